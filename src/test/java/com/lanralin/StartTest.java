/*
 * Drives the app's launch path under Robolectric against a stub server. The splash screen finishes
 * at once and hands off to the guide pages on a first start, or to the ad screen when the
 * first-start flag is off and an ad with a cached picture file exists. launch() returns the intent
 * the splash screen started. Each test builds the next activity from that intent and follows taps
 * until the main screen's intent appears. Both tests share the app's preferences and the server
 * started once for the class.
 */
package com.lanralin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanralin.app.bean.AdvertisingEnty;
import com.lanralin.utils.ADMgr;
import com.zalnetec.utils.CacheTool.MD5Util;
import com.zalnetec.utils.PreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import cn.trinea.android.common.util.SDCardUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JUnit runs this static method once, before any test in the class.
     */
    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    /**
     * Builds SplashActivity with the package's own launcher intent, as a home-screen tap would,
     * and runs it through setup, which covers create, start and resume. It then asserts that the
     * activity finished itself and returns the intent it started, which is null if it started
     * nothing.
     */
    private static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash must finish during setup; if it did not, the callers' getComponent would run
        // on a null intent.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageOpensMainOnTheHomeTab() throws Exception {
        Intent guide = launch();
        assertEquals(GuidePageActivity.class.getName(), guide.getComponent().getClassName());

        ActivityController<GuidePageActivity> controller = Robolectric.buildActivity(GuidePageActivity.class, guide).setup();
        Activity activity = controller.get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewflipper);
        // The guide has two pages, so index 1 is the last one.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // Waits until the pager has laid out both page views. Every child is then clicked, so the
        // test does not depend on which child is the last page.
        Screens.await(() -> pager.getChildCount() == 2);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        Intent main = Screens.started(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        // The finished guide goes away as Android takes it down, and the app keeps running.
        controller.pause().stop().destroy();
        // Extra "0" selects the home tab, which the rb_main check below confirms.
        assertEquals("0", main.getStringExtra("mainindex"));
        // FIRST_ENTER reads as true when absent, so false here proves the guide stored it.
        assertFalse(PreferencesUtil.getInstance(activity).getBoolean("FIRST_ENTER", true));

        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Builds main from the guide's own intent, so the tab comes from the "mainindex" extra.
        assertTrue(((RadioButton) home.findViewById(R.id.rb_main)).isChecked());
        // The launcher also asked for the next start's welcome ad and kept it.
        Screens.await(() -> ADMgr.getADList(home) != null);
        assertEquals("http://img.shop.example/ads/welcome.png", ADMgr.getADList(home).getPic());
    }

    @Test
    public void aLaterStartWithACachedAdCountsDownAndSkipOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With FIRST_ENTER false before launch, the splash takes the later-start path instead of
        // the guide.
        PreferencesUtil.getInstance(app).put("FIRST_ENTER", false);
        AdvertisingEnty ad = new AdvertisingEnty();
        ad.setPic("http://img.shop.example/ads/old.png");
        ADMgr.saveADEnty(app, ad);
        // Creates an empty file named by the MD5 of the picture URL in the user directory, so the
        // ad's picture counts as cached. createNewFile returns false if the file already exists,
        // which fails the test.
        assertTrue(new File(SDCardUtils.getUserDir(), MD5Util.encode(ad.getPic())).createNewFile());

        Intent advertising = launch();
        assertEquals(AdvertisingActivity.class.getName(), advertising.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(AdvertisingActivity.class, advertising).setup().get();
        TextView skip = (TextView) activity.findViewById(R.id.advertising_page_times);
        // The label must be one digit, then "s", then the skip text, for example "3s跳过". A
        // two-digit count would not match.
        Screens.await(() -> skip.getText().toString().matches("\\ds跳过"));

        skip.performClick();
        // Lets ButterKnife's click debouncer, one static switch, turn on again for the tests after this one.
        shadowOf(Looper.getMainLooper()).idle();
        // Skip must start MainActivity and finish the ad screen.
        Intent main = Screens.started(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }
}
