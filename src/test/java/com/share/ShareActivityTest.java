/*
 * Opens personal data as a logged-in member against StubServer and shares from its right title
 * text. The share screen must receive the title, content, url and picture from the server as its
 * extras. Pressing a platform button with no such app installed must raise a failure toast and
 * leave the screen open.
 */
package com.share;

import android.app.Activity;
import android.content.Intent;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.mycenter.PersonalDataActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void sharingFromPersonalDataCarriesTheServersContentToTheStandInWhichHasNoPlatformApp() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        Activity main = Screens.main();
        main.findViewById(R.id.rb_me).performClick();
        // The login row is shown only once the me tab has loaded, so clicking earlier could miss
        // it.
        Screens.await(() -> main.findViewById(R.id.rel_include_login).isShown());
        main.findViewById(R.id.rel_include_login).performClick();
        PersonalDataActivity personal = Screens.next(main, PersonalDataActivity.class);

        while (shadowOf(personal).getNextStartedActivity() != null) {
            // drops the storage permission request the screen makes on start
        }
        personal.findViewById(R.id.right_text).performClick();
        // The share screen starts only after the server's share content arrives, so the start is
        // awaited.
        Screens.await(() -> shadowOf(personal).peekNextStartedActivity() != null);
        ShareActivity share = Screens.next(personal, ShareActivity.class);
        Intent intent = share.getIntent();
        assertEquals("好酒不贵，就在酒庄商城", intent.getStringExtra("share_title"));
        assertEquals("我在酒庄商城买酒，注册即送20元优惠券", intent.getStringExtra("share_content"));
        assertEquals("http://m.shop.example/share/app", intent.getStringExtra("share_url"));
        assertEquals("http://img.shop.example/share/app.png", intent.getStringExtra("share_pic"));

        // Without the platform's app the share fails, and the screen must show the failure toast
        // and stay open rather than finish.
        share.findViewById(R.id.tv_share_wechat).performClick();
        Screens.await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(share.isFinishing());
    }
}
