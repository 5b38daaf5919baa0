/*
 * Carries a failure code and the server's message; OkHttp creates it and posts it on EventBus.
 */
package com.squareup.okhttp;

/**
 * 服务器说登录已失效时发到 EventBus 的事件（code 4：账号在别处登录；6：登录已失效）。
 */
public class AuzEvent {

    private final int code;
    private final String msg;

    public AuzEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
