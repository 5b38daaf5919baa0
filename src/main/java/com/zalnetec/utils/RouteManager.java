/*
 * Opens activities by class name, starting from either a JSON string or a RouteBean. Both paths
 * build a Bundle of string extras and end in jumpActivity, which checks the network, resolves the
 * class by reflection and starts it with FLAG_ACTIVITY_NEW_TASK. If the JSON has isNeedLogin set
 * to true, the method instead posts the raw JSON on the EventBus tag e-isNeedLogin after one
 * second, and no page opens.
 */
package com.zalnetec.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zalnetec.bean.RouteBean;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.OtherUtils;

import java.util.Iterator;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 路由管理类
 * <p/>
 */
public class RouteManager {

    /**
     * 跳转页面
     *
     * @param ctx             上下文
     * @param p             参数JSON
     */
    public static void startActivity(Context ctx, final String p) {
        // A malformed JSON or a missing isNeedLogin or page key throws here; the exception is only
        // printed and no page opens.
        try {
            JSONObject tmp = new JSONObject(p);
            Bundle bundle = new Bundle();
            if (tmp.getBoolean("isNeedLogin")) {
                //处理登录
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(p, "e-isNeedLogin");
                    }
                }, 1000);
            } else {
                if (tmp.has("property")) {
                    // property must read as a non-empty string and then parse as an object;
                    // otherwise getJSONObject throws and the jump is abandoned.
                    if (!TextUtils.isEmpty(tmp.getString("property"))) {
                        JSONObject obj = tmp.getJSONObject("property");
                        Iterator<?> keys = obj.keys();
                        while (keys.hasNext()) {
                            String key = keys.next().toString();
                            String str = obj.getString(key);
                            // Keys are lowercased, so property {"OrderId":"7"} becomes the extra
                            // orderid = "7".
                            bundle.putString(key.toLowerCase(), str);
                        }
                    }
                }
                jumpActivity(ctx, tmp.getString("page"), bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转页面
     *
     * @param ctx             上下文
     * @param clazzName       目的地Activity类名
     * @param bean            参数
     */
    public static void startActivity(Context ctx, String clazzName, RouteBean bean) {
        // Overwrites the caller's bean class name before delegating.
        bean.setClazz(clazzName);
        startActivity(ctx, bean);
    }

    /**
     * 跳转页面
     *
     * @param ctx  上下文
     * @param bean 参数
     */
    public static void startActivity(Context ctx, RouteBean bean) {

        // A null or empty class name shows a toast and starts nothing.
        if (TextUtils.isEmpty(bean.getClazz())) {
            Toaster.show(ctx, "配置文件错误，不能启动页面");
        } else {

            Bundle bundle = new Bundle();
            for (RouteBean.RouteParamsBean bean2 : bean.getParams()) {
                // Keys are kept as given; if a key repeats, the last value wins, because putString
                // replaces the earlier one.
                bundle.putString(bean2.getKey(), bean2.getValue());
            }
            jumpActivity(ctx, bean.getClazz(), bundle);

        }
    }

    public static void jumpActivity(Context ctx, String clazzName, Bundle bundle) {
        //判断网络是否连接
        if (!OtherUtils.isNetworkAvailable(ctx)) {
            Toaster.show(ctx, "网络连接异常，请检查您的网络");
        } else {
            try {
                // The class needs a public no-argument constructor, since an instance is created
                // only to obtain its Class; any failure is printed and nothing starts.
                Class<?> clazz = Class.forName(clazzName);
                Object newOne = clazz.newInstance();
                Intent intent = new Intent();
                intent.setClass(ctx, newOne.getClass());
                // NEW_TASK lets ctx be a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //intent带参数
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                //启动新Activity
                ctx.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
