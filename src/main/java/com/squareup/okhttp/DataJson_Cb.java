package com.squareup.okhttp;

/**
 * 请求回调：onSuccess 收到服务器返回的 data（JSON 文本），onFailure 收到错误码和提示，
 * 两者之后都会调 onFinish。都在主线程回调。
 */
public abstract class DataJson_Cb<T> {

    public abstract void onSuccess(String data);

    public abstract void onFailure(int errorCode, String msg);

    public void onFinish() {
    }
}
