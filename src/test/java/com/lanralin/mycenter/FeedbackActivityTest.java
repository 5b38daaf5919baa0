/*
 * Opens the feedback screen from the member centre tab, first submits an empty form and checks
 * that it is refused and the screen stays open. It then fills in a content and a phone, submits,
 * and waits for the screen to finish with the thanks toast. Finally it finds the stored entry in
 * the server's seed by its content and checks the member id and mobile recorded with it.
 */
package com.lanralin.mycenter;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.lanralin.R;
import com.lanralin.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneRefused() throws Exception {
        Activity main = CentreTab.show("13900139000", "654321");
        final FeedbackActivity feedback = CentreTab.open(main, R.id.tv_settings_opinion, FeedbackActivity.class);
        // Nothing has been typed yet, so this tap must be refused with a toast while the screen
        // stays open.
        CentreTab.tap(feedback, R.id.right_text);
        assertEquals("反馈的内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // The nanoTime suffix makes the content unique, so the lookup below can match only this
        // submission among the stored feedbacks.
        String content = "希望多上一些白葡萄酒 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText(content);
        ((EditText) feedback.findViewById(R.id.et_feedback_phone)).setText("13900139000");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        CentreTab.tap(feedback, R.id.right_text);
        Screens.await(feedback::isFinishing);
        assertEquals("感谢您对我们的宝贵意见", ShadowToast.getTextOfLatestToast());

        // The running server's state: its seed, put in the system properties as a java.util.Map at start.
        Map<?, ?> stored = null;
        // If no entry matches, stored stays null and the assertions below fail with a
        // NullPointerException. If several match, the last one wins.
        for (Object item : (List<?>) ((Map<?, ?>) System.getProperties().get("stubserver.seed")).get("feedbacks")) {
            if (content.equals(((Map<?, ?>) item).get("Content"))) {
                stored = (Map<?, ?>) item;
            }
        }
        assertEquals("10002", stored.get("MemberId"));
        assertEquals("13900139000", stored.get("Mobile"));
    }
}
