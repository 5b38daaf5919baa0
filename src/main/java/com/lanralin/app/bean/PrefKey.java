/*
 * Holds the preference key under which the selected car id is stored.
 */
package com.lanralin.app.bean;

public class PrefKey {

    /**
     * 存储 选中的carId
     */
    public static final String SelCarId = "selected_carid";

}
