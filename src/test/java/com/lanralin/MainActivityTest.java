/*
 * Screen tests of the main activity against the stub server, which the BeforeClass method starts
 * once for the class. Each test opens the main screen through Screens.main, which goes through the
 * splash screen as a returning user would. Tests that need member data log in first through
 * Screens.login. Expected texts are the stub server's answers, and they arrive asynchronously, so
 * the checks wait through Screens.await instead of asserting at once.
 */
package com.lanralin;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import com.lanralin.app.AccountMgr;
import com.lanralin.login.LoginActivity;
import com.squareup.okhttp.AuzEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void theHomeTabShowsTheServersBannersAndGoods() throws Exception {
        Activity activity = Screens.main();
        View root = activity.getWindow().getDecorView();
        // The first good name is awaited, and after that the other texts are asserted directly,
        // because they are assumed to arrive in the same answer.
        Screens.await(() -> Screens.shows(root, "拉菲传奇波尔多红葡萄酒"));
        assertTrue(Screens.shows(root, "张裕解百纳干红"));
        assertTrue(Screens.shows(root, "搜索酒品、品牌"));
        ViewPager banners = (ViewPager) activity.findViewById(R.id.vp_viewpager);
        assertTrue(banners.getAdapter().getCount() >= 3);
    }

    @Test
    public void switchingTabsShowsEachTabsScreen() throws Exception {
        // The message, wallet, order and profile tabs show member data, so the login has to come
        // before the screen opens.
        Screens.login(RuntimeEnvironment.getApplication(), "13800138000", "123456");
        Activity activity = Screens.main();
        View root = activity.getWindow().getDecorView();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_main);

        // Each radio button must move the pager to its own index, from 1 to 4 in the order
        // message, ask, order, me, and the awaited text proves that the tab's screen loaded its
        // data.
        activity.findViewById(R.id.rb_message).performClick();
        assertEquals(1, pager.getCurrentItem());
        Screens.await(() -> Screens.shows(root, "您的订单 O20261201001 已发货"));

        activity.findViewById(R.id.rb_ask).performClick();
        assertEquals(2, pager.getCurrentItem());
        Screens.await(() -> Screens.shows(root, "提现到银行卡"));

        activity.findViewById(R.id.rb_order).performClick();
        assertEquals(3, pager.getCurrentItem());
        Screens.await(() -> Screens.shows(root, "长城五星赤霞珠"));

        activity.findViewById(R.id.rb_me).performClick();
        assertEquals(4, pager.getCurrentItem());
        Screens.await(() -> Screens.shows(root, "张三"));
    }

    @Test
    public void theShowDialogPopupAppearsOnlyForItsAudience() throws Exception {
        // The seed's popup is for logged-in members.
        Activity loggedOut = Screens.main();
        Screens.await(() -> Screens.shows(loggedOut.getWindow().getDecorView(), "拉菲传奇波尔多红葡萄酒"));
        // Null means no popup was shown in this test so far, checked only after the home data has
        // loaded, so a late popup is not missed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        Screens.login(RuntimeEnvironment.getApplication(), "13800138000", "123456");
        // A second main screen is opened after login, and its popup is awaited, because it appears
        // only after the server answers.
        Screens.main();
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
    }

    @Test
    public void sessionEndedWhileLoggedInLogsOutAndOpensLogin() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13800138000", "123456");
        Activity activity = Screens.main();
        // Drains the intents queued while the screen started, so that started() afterwards sees
        // only what the event caused.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops what the screen opened while starting
        }
        // No looper is run between the post and the checks, so the logout and the start of
        // LoginActivity must both happen during post itself.
        EventBus.getDefault().post(new AuzEvent(6, "登录已失效，请重新登录"));
        assertFalse(AccountMgr.isLogin(activity));
        Screens.started(activity, LoginActivity.class);
    }
}
