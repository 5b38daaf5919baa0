/*
 * Drives RouteManager.startActivity with JSON routes. A plain route opens the page named in "page"
 * at once, with each "property" entry passed as an extra under its lower-cased key. A route
 * flagged isNeedLogin opens nothing; one second later, the whole JSON goes to EventBus subscribers
 * tagged "e-isNeedLogin".
 */
package com.zalnetec.utils;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouteManagerTest {

    private String mNeedLogin;

    /**
     * EventBus calls this private method by reflection only after the test registers itself, and
     * the tag must match the one the route posts on.
     */
    @Subscriber(tag = "e-isNeedLogin")
    private void onNeedLogin(String json) {
        mNeedLogin = json;
    }

    @Test
    public void opensTheNamedPageWithLowerCasedExtras() {
        Application app = RuntimeEnvironment.getApplication();
        RouteManager.startActivity(app, "{\"isNeedLogin\":false,\"page\":\"" + ShareActivity.class.getName()
                + "\",\"property\":{\"Title\":\"好酒\",\"ShareUrl\":\"http://m.shop.example/g/1\"}}");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("好酒", started.getStringExtra("title"));
        assertEquals("http://m.shop.example/g/1", started.getStringExtra("shareurl"));
    }

    @Test
    public void aPageThatNeedsLoginIsPostedASecondLaterAndNothingOpens() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        String json = "{\"isNeedLogin\":true,\"page\":\"" + ShareActivity.class.getName() + "\"}";
        RouteManager.startActivity(app, json);

        // Advancing the main looper 900 ms and then 100 ms more pins the post to the one-second
        // mark. It has not arrived at 900 ms and has arrived by 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(900, TimeUnit.MILLISECONDS);
        assertNull(mNeedLogin);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(json, mNeedLogin);
        assertNull(shadowOf(app).getNextStartedActivity());
        // This removes the test from the shared default bus, so later tests do not reach it.
        EventBus.getDefault().unregister(this);
    }
}
