/*
 * Uploads local images in one multipart post with the member id, the business module and one
 * "files" part per path. It calls AuzHttp.post with the caller's tag and sends both outcomes to
 * the listener's single onComplete: the server data on success, the message on failure.
 */
package com.zallario;

import android.content.Context;

import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;

import java.io.File;
import java.util.List;

/**
 * 把本地图片一次上传（multipart：MemberId、BusinessModule 和各个文件 files），
 * 服务器为每个文件回一条 UploadBean，放在 data 的 resultList 里。
 */
public class ImgUpload {

    private final String mUrl;
    private final List<String> mPaths;
    private final String mMemberId;
    private final UpLoadListener mListener;
    private final Object mTag;
    /**
     * It stays 0 unless setBusinessModule runs before doUpload, because the value is read only
     * when the params are built.
     */
    private int mBusinessModule;

    public ImgUpload(Context context, String url, List<String> paths, String memberId, UpLoadListener listener, Object tag) {
        mUrl = url;
        mPaths = paths;
        mMemberId = memberId;
        mListener = listener;
        mTag = tag;
    }

    /** 业务模块，服务器按它分目录存放 */
    public ImgUpload setBusinessModule(int businessModule) {
        mBusinessModule = businessModule;
        return this;
    }

    public void doUpload() {
        Params params = new Params().add("MemberId", mMemberId).add("BusinessModule", mBusinessModule);
        for (String path : mPaths) {
            // Every path is added under the same "files" key.
            params.add("files", new File(path));
        }
        AuzHttp.post(mUrl, params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                mListener.onComplete(true, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mListener.onComplete(false, msg);
            }
        }, mTag);
    }
}
