package com.lanralin;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanralin.app.AccountMgr;
import com.lanralin.login.bean.LoginInformation;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.zalnetec.utils.Base64;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: waiting for the server, finding shown texts, logging in. */
public final class Screens {

    /** Runs the main looper, in real and in Robolectric's time, until the condition holds (5 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting");
    }

    /** Whether a shown TextView under root has this text. */
    public static boolean shows(View root, String text) {
        if (!root.isShown()) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs in through the server's LoginByPwd and keeps the login as the login screen does. */
    public static void login(final Context context, String mobile, String password) throws Exception {
        Params params = new Params();
        params.add("Account", mobile);
        params.add("Password", Base64.encode(password.getBytes()));
        AuzHttp.post("https://api.shop.example/api/Account/LoginByPwd", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                AccountMgr.putUser(context, JSON.parseObject(data, LoginInformation.class));
                AuzHttp.SIG = AccountMgr.getSignStr(context);
                AuzHttp.MEMBER_ID = AccountMgr.getMemberId(context);
                AccountMgr.loginSuccess(context);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                fail(msg);
            }
        }, "login");
        await(() -> AccountMgr.isLogin(context));
    }
}
