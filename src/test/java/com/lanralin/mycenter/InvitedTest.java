/*
 * Before each test, logs in member 13800138000 and opens the main screen on its member centre tab.
 * It then finds that tab's page inside the view pager and waits for its invite section. The tests
 * open the invited-people screen and the monthly cashback screen from that page. Each compares the
 * shown figures with the answer server() gets from the same route for the logged-in member. The
 * cashback test also opens the help popup and checks its text.
 */
package com.lanralin.mycenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanralin.R;
import com.lanralin.Screens;
import com.squareup.okhttp.Params;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The people member 10001 invited (10002) and this month's cashback on them, from the member centre tab. */
@RunWith(RobolectricTestRunner.class)
public class InvitedTest {

    /**
     * Set anew by memberCentre before each test.
     */
    private Activity main;
    /** The member centre tab's view (the home tab has a main_invite_layout too). */
    private View centre;

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Before
    public void memberCentre() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13800138000", "123456");
        main = Screens.main();
        main.findViewById(R.id.rb_me).performClick();
        // The pager's page that holds the login header is the centre tab. If more than one
        // matches, the last one is kept. If none matches, centre stays null and the wait below
        // throws.
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.vp_main);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).findViewById(R.id.rel_include_login) != null) {
                centre = tabs.getChildAt(i);
            }
        }
        // Waiting until the invite section is shown ensures the member's data has loaded before a
        // test clicks inside it.
        Screens.await(() -> centre.findViewById(R.id.main_invite_layout).isShown());
    }

    /** What the server answers the logged-in member now, for comparing with the screen. */
    static JSONObject server(String route) throws Exception {
        // Both routes are asked with the same paging arguments: the first page of ten.
        return JSON.parseObject(Screens.call(route, new Params().add("PageSize", 10).add("PageIndex", 1).add("IsHaveReward", false)));
    }

    private static View help() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Before any popup exists this returns an empty detached View. Screens.shows then finds
        // nothing and the await keeps polling instead of failing on null.
        return popup == null ? new View(RuntimeEnvironment.getApplication()) : popup.getContentView();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theInvitedPeopleShowTheServersCustomersAndCommission() throws Exception {
        centre.findViewById(R.id.tv_my_invite_men).performClick();
        InvitedPersonActivity invited = Screens.next(main, InvitedPersonActivity.class);
        View root = invited.getWindow().getDecorView();
        // The invited member's name appearing shows that the list has loaded from the server.
        Screens.await(() -> Screens.shows(root, "李四"));

        JSONObject answer = server("Partner/GetCustomers");
        // The totals are compared as the exact strings the server returns, so the screen must not
        // reformat them.
        assertEquals(answer.getString("totalCustomer"), shown(invited, R.id.tv_invited_person_people));
        assertEquals(answer.getString("totalCommission"), shown(invited, R.id.tv_invited_person_money));
        assertTrue(Screens.shows(root, "13900139000"));
        // Only the first list entry's money is checked, and only for being present somewhere on
        // the screen.
        assertTrue(Screens.shows(root, answer.getJSONArray("list").getJSONObject(0).getString("Money")));
    }

    @Test
    public void theMonthsCashbackShowsTheServersFiguresAndItsHelp() throws Exception {
        centre.findViewById(R.id.main_invite_layout).performClick();
        InvitedMonthActivity month = Screens.next(main, InvitedMonthActivity.class);
        View root = month.getWindow().getDecorView();
        Screens.await(() -> Screens.shows(root, "李四"));

        JSONObject answer = server("Member/GetCashBackWithMonth");
        assertEquals(answer.getString("performance"), shown(month, R.id.tv_invited_month_people));
        assertEquals(answer.getString("predictCashback"), shown(month, R.id.tv_invited_month_money));
        JSONObject person = answer.getJSONArray("list").getJSONObject(0);
        assertTrue(Screens.shows(root, person.getString("Spend")));
        assertTrue(Screens.shows(root, person.getString("Performance")));

        // The description icon opens the help popup that help() reads.
        month.findViewById(R.id.img_invited_month_bescription).performClick();
        Screens.await(() -> Screens.shows(help(), "月业绩满¥5000"));
        assertTrue(Screens.shows(help(), "8%"));
        // The three help lines are checked as one string, including the final newline.
        assertTrue(Screens.shows(help(), "每月1日结算上月返现，返现以酒币发放\n返现按您邀请的人当月的订单金额计算\n月业绩越高，返现比例越高\n"));
    }
}
