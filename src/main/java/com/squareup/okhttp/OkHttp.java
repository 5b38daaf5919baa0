/*
 * Sends every request through one shared client. send adds the version header and the tag and
 * queues the call. The response is read as {code, msg, data}, and deliver passes the result to the
 * callback on the main thread. HTTP errors and unreadable bodies become ERROR_SERVER, and I/O
 * failures become ERROR_NETWORK. A call cancelled with cancel(tag) gets no callback, because both
 * outcomes check isCanceled before delivering.
 */
package com.squareup.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.simple.eventbus.EventBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求底层：一个 OkHttpClient，服务器返回 {"code":0,"msg":"...","data":...}，
 * code 0 为成功，把 data 交给 onSuccess；其他 code 交给 onFailure，4 和 6（登录失效）另发 AuzEvent。
 * 网络故障报 -11，服务器返回的不是这种格式报 10000。回调都在主线程。
 */
public class OkHttp {

    /** 网络故障 */
    public static final int ERROR_NETWORK = -11;
    /** 服务器返回无法识别 */
    public static final int ERROR_SERVER = 10000;

    /**
     * Moves callbacks from OkHttp's worker threads to the main thread.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    /** 版本名，随每个请求发送 */
    public static String version = "";

    /**
     * One client shared by every request, so all calls use the same connection pool and timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /** 不带登录签名的 POST */
    public static void post(String url, Params params, DataJson_Cb<?> callback, Object tag) {
        // No login headers are added, unlike AuzHttp.post.
        send(new Request.Builder().url(url).post(params.toBody()), callback, tag);
    }

    public static void downloadFileFromUrl(String url, DownLoadCallback.DownLoadCallBackListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(DownLoadCallback.obtain(listener));
    }

    /** 取消这个 tag 下还没结束的请求，它们不再回调 */
    public static void cancel(Object tag) {
        // Both queued and running calls are checked. tag must not be null, and calls sent without
        // a tag never match.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    static void send(Request.Builder request, final DataJson_Cb<?> callback, Object tag) {
        // The tag set here is what cancel(tag) compares against.
        request.header("Version", version).tag(tag);
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call also ends in onFailure, so it is skipped to keep cancelled
                // requests silent.
                if (!call.isCanceled()) {
                    deliver(callback, ERROR_NETWORK, "网络故障，请检查网络!", null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // These defaults remain for a response outside 2xx and for a body that is not a
                // JSON object.
                int code = ERROR_SERVER;
                String msg = "服务器繁忙，请稍后再试";
                String data = null;
                try {
                    if (response.isSuccessful()) {
                        // The body can be read only once, and an empty or non-object body ends in
                        // the RuntimeException branch.
                        JSONObject json = JSON.parseObject(response.body().string());
                        // getIntValue gives 0 when "code" is missing, so such a body counts as
                        // success.
                        code = json.getIntValue("code");
                        msg = json.getString("msg");
                        // getString returns an object or array data as its JSON text, and null
                        // when data is absent.
                        data = json.getString("data");
                    }
                } catch (IOException e) {
                    code = ERROR_NETWORK;
                    msg = "网络故障，请检查网络!";
                } catch (RuntimeException e) {
                    // 不是 {"code","msg","data"}：按服务器错误报
                } finally {
                    // Closing in finally frees the connection on every path, including parse
                    // failures.
                    response.close();
                }
                if (!call.isCanceled()) {
                    deliver(callback, code, msg, data);
                }
            }
        });
    }

    private static void deliver(final DataJson_Cb<?> callback, final int code, final String msg, final String data) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // onFinish runs after either branch, so callers can put shared cleanup there.
                if (code == 0) {
                    callback.onSuccess(data);
                } else {
                    // The AuzEvent is posted before onFailure, so login-expiry handlers run first.
                    if (code == 4 || code == 6) {
                        EventBus.getDefault().post(new AuzEvent(code, msg));
                    }
                    callback.onFailure(code, msg);
                }
                callback.onFinish();
            }
        });
    }
}
