package com.lanralin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanralin.app.AccountMgr;
import com.lanralin.login.bean.LoginInformation;
import com.lanralin.utils.ADMgr;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.zalnetec.utils.Base64;
import com.zalnetec.utils.PreferencesUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: opening screens as the app does, waiting for the server, finding shown texts, logging in. */
public final class Screens {

    /** A later start without a saved ad: the launcher opens the main screen, which is set up and returned. */
    public static Activity main() {
        // A new process starts with ButterKnife's clicks on; a test that ended between a click and the
        // runnable that turns them on again would leave them off for the tests after it.
        try {
            Field clicksOn = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicksOn.setAccessible(true);
            clicksOn.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Devices.install();
        PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).put("FIRST_ENTER", false);
        ADMgr.getClear(RuntimeEnvironment.getApplication());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash, MainActivity.class);
    }

    /** The activity the app started last from this one, which must be of that type, set up from the app's own intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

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
