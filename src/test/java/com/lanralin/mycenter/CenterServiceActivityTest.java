/*
 * Opens the customer service screen from the member centre tab without logging in, and waits for
 * the server's question groups. It then checks the order of the groups, expands the second group
 * and checks one of its answers. Finally it taps the call row and checks the dial intent that this
 * starts.
 */
package com.lanralin.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.mycenter.bean.ServiceQuestionBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CenterServiceActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void theQuestionsListShowsTheServersEntriesAndTheCallButtonDials() throws Exception {
        // A null mobile skips the login, so the screen must load its questions without a member.
        Activity main = CentreTab.show(null, null);
        CenterServiceActivity service = CentreTab.open(main, R.id.tv_my_service, CenterServiceActivity.class);
        final View root = service.getWindow().getDecorView();
        Screens.await(() -> Screens.shows(root, "配送问题"));
        ExpandableListView list = (ExpandableListView) service.findViewById(R.id.epl_center_service);
        // Groups are compared through the adapter's beans, so the test checks their order and not
        // just whether the text is present.
        assertEquals("账户问题", ((ServiceQuestionBean) list.getExpandableListAdapter().getGroup(0)).getQuestionTypeName());
        assertEquals("配送问题", ((ServiceQuestionBean) list.getExpandableListAdapter().getGroup(1)).getQuestionTypeName());

        // While all groups are collapsed, flat position 1 is the second group's header, so this
        // click expands that group.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Screens.await(() -> Screens.shows(root, "多久可以收到货？"));
        assertTrue(Screens.shows(root, "付款后48小时内发货，一般3至5天送达。"));

        assertTrue(Screens.shows(root, "400-800-8888"));
        CentreTab.tap(service, R.id.rel_center_service);
        // The call row opens the dialer with the number filled in, rather than placing the call.
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8888", dial.getDataString());
    }
}
