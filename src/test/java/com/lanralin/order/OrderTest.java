package com.lanralin.order;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.order.fragment.OrderListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders of member 13900139000, each test on an order of its own, from the member centre's order entries. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    /** Logs in, opens the member centre tab and taps one of its order entries. */
    private static OrderListActivity orders(int entry) throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        Activity main = Screens.main();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen opened while starting
        }
        main.findViewById(R.id.rb_me).performClick();
        Screens.await(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        main.findViewById(entry).performClick();
        return Screens.next(main, OrderListActivity.class);
    }

    /** The list of the tab that shows that State (0 all). */
    private static RecyclerView tab(OrderListActivity list, int state) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderListFragment && fragment.getArguments().getInt("orderstatic") == state && fragment.getView() != null) {
                return (RecyclerView) fragment.getView().findViewById(R.id.rv_fg_order_list);
            }
        }
        return null;
    }

    /** The shown row of the order created at that time, once the list has it. */
    private static View row(OrderListActivity list, int state, String createTime) throws Exception {
        View[] found = {null};
        Screens.await(() -> {
            RecyclerView rows = tab(list, state);
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                if (Screens.shows(rows.getChildAt(i), createTime)) {
                    found[0] = rows.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void anOrderShowsUnderItsStateAndTheListPages() throws Exception {
        OrderListActivity list = orders(R.id.rl_receipt);
        assertEquals(2, ((android.support.v4.view.ViewPager) list.findViewById(R.id.vp_order_list)).getCurrentItem());
        View order = row(list, 2, "2026-11-08 10:00:00");
        assertTrue(Screens.shows(order, "待发货"));
        assertTrue(Screens.shows(order, "张裕解百纳干红"));
        assertTrue(Screens.shows(order, "取消"));

        list.findViewById(R.id.radio01).performClick();
        Screens.await(() -> tab(list, 0) != null && tab(list, 0).getAdapter().getItemCount() == 10);
        RecyclerView all = tab(list, 0);
        all.smoothScrollToPosition(9);
        Screens.await(() -> all.getAdapter().getItemCount() > 10);
    }
}
