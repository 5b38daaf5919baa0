/*
 * Sends GET and POST requests through OkHttp.send with two login headers built from SIG and
 * MEMBER_ID. GET puts the parameters in the query string and POST puts them in the body. The
 * values are read each time a request is built, so a change applies to requests sent after it.
 */
package com.squareup.okhttp;

import okhttp3.Request;

/**
 * 带登录签名的请求：每个请求都带上 SIG（Authorization: Basic SIG）和 MEMBER_ID（MemberId），
 * 登录后由登录页从 AccountMgr 设置，退出登录时清空。tag 用来取消请求（OkHttp.cancel）。
 */
public class AuzHttp {

    /**
     * Shared, changeable login signature; every request built after a change carries the new
     * value.
     */
    public static String SIG = "";

    public static String MEMBER_ID = "";

    public static void get(String url, Params params, DataJson_Cb<?> callback, Object tag) {
        // GET sends only the text fields of params; files added to Params are left out of a query
        // string.
        OkHttp.send(signed(new Request.Builder().url(params.toUrl(url))), callback, tag);
    }

    public static void post(String url, Params params, DataJson_Cb<?> callback, Object tag) {
        OkHttp.send(signed(new Request.Builder().url(url).post(params.toBody())), callback, tag);
    }

    private static Request.Builder signed(Request.Builder request) {
        // A null value is sent as an empty string, so a header never reads "null"; header()
        // replaces any earlier value of the same name.
        return request.header("Authorization", "Basic " + (SIG == null ? "" : SIG))
                .header("MemberId", MEMBER_ID == null ? "" : MEMBER_ID);
    }
}
