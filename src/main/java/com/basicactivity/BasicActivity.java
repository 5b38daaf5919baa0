/*
 * Base activity for every page. On create it records itself in the app-wide activity manager. On
 * destroy it cancels requests tagged with its TAG, unregisters from the event bus and removes
 * itself from the manager. Subclasses opt into events by calling openEventBus.
 */
package com.basicactivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lidroid.util.AppManager;

import com.squareup.okhttp.OkHttp;

import org.simple.eventbus.EventBus;

/**
 * 所有页面的基类：上下文、日志标签、事件总线
 */
public class BasicActivity extends FragmentActivity {

    /**
     * Set to this activity in onCreate, and null before that.
     */
    protected Context mBaseContext;

    /**
     * Simple name of the concrete subclass, so each page type has its own log tag and its own
     * request tag for OkHttp.cancel.
     */
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseContext = this;
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * 注册事件总线，页面销毁时注销（销毁时也取消以 TAG 发出的请求）
     */
    protected void openEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Requests tagged with this page's TAG are cancelled before the page goes away.
        OkHttp.cancel(TAG);
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
