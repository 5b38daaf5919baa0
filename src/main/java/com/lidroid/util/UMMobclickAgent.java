/*
 * Routes Umeng MobclickAgent analytics calls through one static context. init and the
 * context-taking onResume and onPause store that context. onEvent and the no-argument lifecycle
 * calls reuse whichever context was stored last.
 */
package com.lidroid.util;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟埋点统计工具
 * <p>
 * onEvent(String eventID)
 * 
 */
public class UMMobclickAgent {

    private static Context mContext;

    /**
     * 保存上报使用的上下文
     * @param ctx
     */
    public static void init(Context ctx){
       mContext = ctx;
    }

    /**
     * Events are dropped with an error log if no context has been stored yet.
     */
    public static void onEvent(String id){
        if(mContext != null)
            MobclickAgent.onEvent(mContext, id);
        else 
            Log.e("bcf", "上下文为空，无法上传埋点信息");            
    }
    
    /**
     * 在onResume()中调用 UMMobclickAgent.onResume();
     * 或 UMMobclickAgent.onResume(ctx);
     * @param ctx
     */
    public static void onResume(Context ctx){
        // Storing the context here also gives later onEvent calls a context without a separate
        // init.
        mContext = ctx;
        MobclickAgent.onResume(mContext);
    }
    
    /**
     * 在onPause()中调用 UMMobclickAgent.onPause();
     */
    public static void onPause(Context ctx){
        mContext = ctx;
        MobclickAgent.onPause(mContext);
    }
    
    /**
     * Uses the last stored context with no null check, so init or onResume(ctx) should have run
     * first.
     */
    public static void onResume(){
        MobclickAgent.onResume(mContext);
    }
    
    public static void onPause(){
        MobclickAgent.onPause(mContext);
    }

    

   
}
