/*
 * Pools OkHttp download callbacks and passes their outcome to a listener. obtain takes an instance
 * from a shared pool of capacity ten, or builds a new one, and binds the listener. Each completion
 * path clears the listener and releases the instance through recycle, so an instance must not be
 * touched after its call ends. Failures reach the listener on OkHttp.uiHandler; responses reach it
 * on the thread that calls onResponse.
 */
package com.squareup.okhttp;

import com.zalnetec.utils.Pools;
import com.lidroid.util.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownLoadCallback implements Callback {
    private DownLoadCallBackListener mCB;

    private static final Pools.SimplePool<DownLoadCallback> sPool = new Pools.SimplePool<DownLoadCallback>(10);

    private DownLoadCallback(DownLoadCallBackListener callback) {
        mCB = callback;
    }

    public void setRespondCallBack(DownLoadCallBackListener callback) {
        mCB = callback;
    }

    /**
     * Pool access is synchronized because obtain and recycle can run on different threads. A
     * pooled instance is rebound to the new listener; when the pool gives none, a fresh instance
     * is created.
     */
    public static DownLoadCallback obtain(DownLoadCallBackListener callback){
        DownLoadCallback cbacks;
        synchronized (sPool) {
            cbacks = sPool.acquire();
        }
        if(cbacks != null){
            cbacks.setRespondCallBack(callback);
        }else{
            cbacks = new DownLoadCallback(callback);
        }
        return cbacks;
    }

    public void recycle(){
        mCB = null;
        synchronized (sPool) {
            sPool.release(this);
        }
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // Cancellation and closed-socket errors are matched by message text and end quietly: the
        // instance is recycled and the listener is never told.
        if ("Canceled".equalsIgnoreCase(e.getMessage()) || "Socket closed".equalsIgnoreCase(e.getMessage())) {
            recycle();
            return;
        }

        OkHttp.uiHandler.post(new Runnable() {
            @Override
            public void run() {
            	
            	// The listener is captured before recycle clears mCB, so it is still called after
            	// this instance has gone back to the pool.
            	final DownLoadCallBackListener cb = mCB;
            	recycle();
                if (cb != null) {
                	
                    cb.onFailure(OkHttp.ERROR_NETWORK, "网络故障，请检查网络!");
                }
            }
        });
    }

	@Override
	public void onResponse(Call call, Response response) {
    	// Same capture-then-recycle order as the failure path, but the response is handed over
    	// directly rather than posted to the UI handler.
    	final DownLoadCallBackListener cb = mCB;
    	recycle();
        if (cb != null) {
            cb.onResponse(response);
        } else {
            Logger.e("找不到回调了");
        }
	}

	public interface DownLoadCallBackListener{
		void onFailure(int code,String msg);
		void onResponse(final Response response);
	}

}
