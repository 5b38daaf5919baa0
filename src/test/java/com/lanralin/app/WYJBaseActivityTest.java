/*
 * Logs in a seeded member, opens the main screen's message tab and taps two system messages in
 * turn. Each tap must show a popup owned by the main screen that holds the message's details. The
 * first popup's button closes it and opens order details with the order id. The second popup
 * closes when its blank area is tapped. popupOf picks the latest popup and checks that it is
 * showing and belongs to the screen.
 */
package com.lanralin.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.order.OrderDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WYJBaseActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void tappingAPushMessageShowsItsPopupOnTheResumedScreen() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        Activity main = Screens.main();
        main.findViewById(R.id.rb_message).performClick();
        // Waits until the list holds the order's logistics message before taking view holders by
        // position.
        Screens.await(() -> Screens.shows(main.getWindow().getDecorView(), "您的订单 O20261208004 物流有更新"));
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_system_message);
        // Drains the started-activity queue, so the next started intent can only come from the
        // popup.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the screen opened while starting
        }

        // Category 200: the dispatch popup, whose button opens the order.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PopupWindow dispatch = popupOf(main);
        assertTrue(Screens.shows(dispatch.getContentView(), "派单人:王师傅"));
        assertTrue(Screens.shows(dispatch.getContentView(), "正在派单，距您1.5km"));
        dispatch.getContentView().findViewById(R.id.tv_pop_gra_registered).performClick();
        // One tap on the button both dismisses the popup and starts the order screen.
        assertFalse(dispatch.isShowing());
        Intent order = Screens.started(main, OrderDetailsActivity.class);
        assertEquals("O20261208004", order.getStringExtra("order_id"));

        // Category 201: the logistics popup.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        PopupWindow logistics = popupOf(main);
        assertTrue(Screens.shows(logistics.getContentView(), "物流单号: SF1234567890"));
        // The blank view around the content dismisses the logistics popup.
        logistics.getContentView().findViewById(R.id.vw_pop_blank).performClick();
        assertFalse(logistics.isShowing());
    }

    /** The popup last shown, which must be the screen's own. */
    private static PopupWindow popupOf(Activity screen) {
        // The shadow application returns the most recently shown popup of the whole app. The
        // isShowing and context checks make sure it is the live one built on this activity, not an
        // earlier closed popup or one built on the application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertSame(screen, popup.getContentView().getContext());
        return popup;
    }
}
