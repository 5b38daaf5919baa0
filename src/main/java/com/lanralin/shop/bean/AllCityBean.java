/*
 * Holds one city of the selectable list as its name and the sort letter used for grouping.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

/**
 * 城市列表中的城市
 */
public class AllCityBean implements Serializable {
    private String Name;//城市名称
    /**
     * BrandsAdapter reads only the first char of this, so it must be non-empty.
     */
    private String SortLetter;//拼音首字母

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSortLetter() {
        return SortLetter;
    }

    public void setSortLetter(String sortLetter) {
        SortLetter = sortLetter;
    }
}
