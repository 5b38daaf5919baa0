/*
 * Holds three constant string tags for login, logout and QR code result.
 */
package com.zalnetec.utils;

public class ETag {
    public static final String ETag_UserLogin = "e-userlogin";
    public static final String ETag_Logout = "e-logout";
    public static final String QrcodeResult = "e-qrcode-result";

}
