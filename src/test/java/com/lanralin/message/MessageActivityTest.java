/*
 * Logs in a seeded member, opens the member tab of the main screen and finds the member centre's
 * header by climbing from one of its views to the ancestor with id ll_root_view. It waits until
 * the header's message icon is visible and its unread counter agrees with the bottom bar's badge
 * in both visibility and text. It then taps the icon and expects the message centre to list an
 * order message.
 */
package com.lanralin.message;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void theCentresMessageIconShowsTheUnreadCountAndOpensTheMessageCentre() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        Activity main = Screens.main();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the screen opened while starting
        }
        main.findViewById(R.id.rb_me).performClick();
        View centre = main.findViewById(R.id.tv_my_more);
        // The id tv_nouse_num appears more than once, so the lookup runs under the centre's own
        // root to reach its counter rather than the tab bar's.
        while (centre.getId() != R.id.ll_root_view) {
            centre = (View) centre.getParent();
        }
        View icon = centre.findViewById(R.id.right_image1);
        TextView count = (TextView) centre.findViewById(R.id.tv_nouse_num);
        // The main screen's unread count, as the server answered it, beside the icon.
        TextView tabBadge = (TextView) ((View) main.findViewById(R.id.rg_bottom).getParent()).findViewById(R.id.tv_nouse_num);
        // The counters need not be visible; they only have to agree with each other.
        Screens.await(() -> icon.getVisibility() == View.VISIBLE && count.getVisibility() == tabBadge.getVisibility()
                && count.getText().toString().equals(tabBadge.getText().toString()));

        icon.performClick();
        MessageActivity messages = Screens.next(main, MessageActivity.class);
        Screens.await(() -> Screens.shows(messages.getWindow().getDecorView(), "您的订单 O20261208004 正在派送"));
    }
}
