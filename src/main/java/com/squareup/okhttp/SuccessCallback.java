/*
 * Hands a string data callback its data as a Boolean: only "true", in any case, gives true.
 */
package com.squareup.okhttp;

/**
 * data 为 true/false 的请求回调。
 */
public abstract class SuccessCallback<T> extends DataJson_Cb<T> {

    @Override
    public final void onSuccess(String data) {
        onSuccess(Boolean.valueOf(data));
    }

    public abstract void onSuccess(Boolean data);
}
