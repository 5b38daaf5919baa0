/*
 * Request codes 1 to 3 for location, SMS and camera permission requests, and a four-entry
 * permission array that also holds CALL_PHONE, which has no request code here.
 */
package com.lanralin.utils;

import android.Manifest;

public class Constants {
    public static final int QUEST_CODE_LOCTION = 1;
    public static final int QUEST_CODE_SEND_SMS = 2;
    public static final int QUEST_CODE_CAMERA = 3;

    /**
     * 权限列表*/
    public static final String[] permArray = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.SEND_SMS,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};

}
