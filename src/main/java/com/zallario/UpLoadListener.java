package com.zallario;

/**
 * 上传结果：成功时 response 是服务器返回的 data（含 resultList），失败时是提示文字。主线程回调。
 */
public interface UpLoadListener {
    void onComplete(boolean isSuccess, String response);
}
