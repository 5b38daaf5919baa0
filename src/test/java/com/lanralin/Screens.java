package com.lanralin;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanralin.app.AccountMgr;
import com.lanralin.login.bean.LoginInformation;
import com.lanralin.utils.ADMgr;
import com.photo.PhotoPickerActivity;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.OkHttp;
import com.squareup.okhttp.Params;
import com.zalnetec.utils.Base64;
import com.zalnetec.utils.PreferencesUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.simple.eventbus.EventBus;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: opening screens as the app does, waiting for the server, finding shown texts, logging in. */
public final class Screens {

    /** A later start without a saved ad: the launcher opens the main screen, which is set up and returned. */
    public static Activity main() {
        settle();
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
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The app's own intent that started the last activity from this one, which must be of that type. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the home page's banner of that index (from 0), as a user who holds the slider, moves to it and taps it. */
    public static void tapBanner(Activity main, int index) throws Exception {
        ViewPager banners = (ViewPager) main.findViewById(R.id.vp_viewpager);
        await(() -> banners.getAdapter() != null && banners.getWidth() > 0);
        banners.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        banners.setCurrentItem(index, false);
        await(() -> !banners.isLayoutRequested());
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                banners.getChildAt(i).performClick();
            }
        }
    }

    /**
     * A photo the phone holds, saved to MediaStore as a camera saves it: the slot's tap opens the
     * picker, the user picks the photo and the picker's result goes back to the screen. Answers its file.
     */
    public static String pickPhoto(Activity screen, int slot) throws Exception {
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "bottle.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = screen.getContentResolver();
        try (OutputStream out = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a looper turn
        screen.findViewById(slot).performClick();
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = next(screen, PhotoPickerActivity.class);
        ListView photos = (ListView) picker.findViewById(R.id.lv_photo_picker);
        await(() -> photos.getChildCount() > 0);
        photos.performItemClick(photos.getChildAt(0), 0, photos.getItemIdAtPosition(0));
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultIntent().getStringArrayListExtra("picker_result").get(0);
    }

    /**
     * Ends what earlier tests left running, as a phone that closed their screens would: their
     * screens hear no more events, and their requests are answered before this test logs in (an
     * answer after this test's login would carry the server's "logged in elsewhere" and log it out).
     */
    private static void settle() {
        try {
            Field field = EventBus.class.getDeclaredField("mSubscribers");
            field.setAccessible(true);
            for (Object subscriber : new ArrayList<>((List<?>) field.get(EventBus.getDefault()))) {
                Activity screen = subscriber instanceof Activity ? (Activity) subscriber
                        : subscriber instanceof Fragment ? ((Fragment) subscriber).getActivity() : null;
                if (screen != null && screen.getApplication() != RuntimeEnvironment.getApplication()) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        quiet();
    }

    /** Waits until no request is on its way, and delivers the answers. */
    public static void quiet() {
        try {
            Field field = OkHttp.class.getDeclaredField("client");
            field.setAccessible(true);
            Dispatcher requests = ((OkHttpClient) field.get(null)).dispatcher();
            for (int i = 0; i < 200 && requests.runningCallsCount() + requests.queuedCallsCount() > 0; i++) {
                Thread.sleep(50);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Taps the view as a user does: one that is drawn with no area (laid out of its bar) can't be tapped. */
    public static void click(View view) {
        assertTrue("no area to tap: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** Whether a shown TextView under root has this text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The shown TextView under root that has this text, or null. */
    public static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Makes the server call with the app's AuzHttp and its current login; answers the data, or "refused: " and the message. */
    public static String call(String route, Params params) throws Exception {
        final String[] answer = {null};
        AuzHttp.post("https://api.shop.example/api/" + route, params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                answer[0] = String.valueOf(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                answer[0] = "refused: " + msg;
            }
        }, "test");
        await(() -> answer[0] != null);
        return answer[0];
    }

    /** Logs in through the server's LoginByPwd and keeps the login as the login screen does (an earlier login ended first). */
    public static void login(final Context context, String mobile, String password) throws Exception {
        settle();
        AccountMgr.logout(context);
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
