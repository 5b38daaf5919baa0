/*
 * Base fragment that mirrors the activity base class. It keeps the host context from onAttach, and
 * on destroy it cancels its tagged requests and unregisters from the event bus.
 */
package com.basicactivity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.squareup.okhttp.OkHttp;

import org.simple.eventbus.EventBus;

/**
 * 所有Fragment的基类：上下文、日志标签、事件总线
 */
public class BasicFrgment extends Fragment {

    /**
     * Host context, set in onAttach and null until the fragment is attached.
     */
    protected Context mBaseContext;

    /**
     * Simple name of the concrete subclass, so each fragment type cancels only its own tagged
     * requests.
     */
    protected String TAG = getClass().getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mBaseContext = context;
    }

    /**
     * 注册事件总线，Fragment销毁时注销
     */
    protected void openEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        OkHttp.cancel(TAG);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
