/*
 * Drives the home screen against the stub server and follows its popup to the voucher screen.
 * After logging in, the test waits for the home popup, taps its background image, and checks that
 * the voucher screen lists the logged-in member's vouchers but not another member's. It then taps
 * the title bar's right text and waits for one of the usage questions in a new popup.
 */
package com.lanralin.mycenter;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.lanralin.R;
import com.lanralin.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreferentialActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, because every screen here loads its data from
        // this server.
        stubserver.StubServer.start();
    }

    private static PopupWindow latestPopup() {
        // This is the application's most recent popup, so after the right-text tap it is the usage
        // popup rather than the home one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theHomePopupLeadsToTheMembersVouchersAndTheirQuestions() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13800138000", "123456");
        Activity main = Screens.main();
        // The home popup appears only after the main screen's data arrives, and latestPopup is
        // null until then.
        Screens.await(() -> latestPopup() != null);
        // Empties the queue of started intents, so that Screens.next afterwards finds the voucher
        // screen's intent and not one queued while starting.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen opened while starting
        }
        // The seed's popup for logged-in members routes to the vouchers.
        latestPopup().getContentView().findViewById(R.id.img_show_dialog_bg).performClick();
        PreferentialActivity vouchers = Screens.next(main, PreferentialActivity.class);
        View root = vouchers.getWindow().getDecorView();
        Screens.await(() -> Screens.shows(root, "新人专享券"));
        assertTrue(Screens.shows(root, "节日礼券"));
        assertTrue(Screens.shows(root, "50"));
        // The validity range of the other member's voucher must be absent, which shows the list is
        // per member.
        assertFalse("member 10002's voucher", Screens.shows(root, "2026-11-01至2027-02-28"));

        assertTrue(Screens.shows(root, "使用说明"));
        vouchers.findViewById(R.id.right_text).performClick();
        // The lambda calls latestPopup on each poll, so it reads the usage popup once it has
        // replaced the home one.
        Screens.await(() -> Screens.shows(latestPopup().getContentView(), "优惠券可以叠加吗？"));
    }
}
