/*
 * Logs a member in, opens the main screen on its member centre tab and checks what the tab shows.
 * It first checks the member's texts and two section titles. It then checks that the four order
 * badges agree with the counts the stub server reports for the same member. Because the tab fills
 * its views asynchronously, every check that depends on server data runs inside Screens.await and
 * is polled until it holds.
 */
package com.lanralin.module;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.mycenter.CentreTab;
import com.squareup.okhttp.Params;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCenterFragmentTest {

    @BeforeClass
    public static void server() {
        // The screens and Screens.call in these tests talk to this stub server, so it is started
        // before the class's first test.
        stubserver.StubServer.start();
    }

    @Test
    public void theCentreShowsTheMembersDataOrderCountsAndEntryRemarks() throws Exception {
        final Activity main = CentreTab.show("13800138000", "123456");
        final View root = main.getWindow().getDecorView();
        // A label of the tab's lower section serves as the sign that the tab has rendered; the
        // plain assertions after it rely on that wait.
        Screens.await(() -> Screens.shows(root, "客服中心"));
        assertTrue(Screens.shows(root, "张三"));
        assertTrue(Screens.shows(root, "个人会员"));
        assertEquals("会员卡", text(main, R.id.tv_my_invite_title));
        assertEquals("更多", text(main, R.id.tv_my_more_title));

        // The badges of orders to pay, to ship, to receive and to evaluate: types 3 to 6 of the server's counts.
        final JSONArray counts = JSON.parseObject(Screens.call("Member/GetStatisticsCount", new Params())).getJSONArray("list");
        // The badges are in the same order as the server's list from index 2 onward. For example,
        // i = 0 reads counts[2] for the to-pay badge and i = 3 reads counts[5] for the evaluate
        // badge.
        final int[] badges = {R.id.tv_nopay_num, R.id.tv_receipt_num, R.id.tv_fg_nouse_num, R.id.tv_evaluate_num};
        Screens.await(() -> {
            for (int i = 0; i < badges.length; i++) {
                int count = counts.getJSONObject(i + 2).getIntValue("Count");
                TextView badge = (TextView) main.findViewById(badges[i]);
                // A zero count fails while its badge is visible. Any other count fails while its
                // badge is hidden or shows other text, so a count of 3 needs a visible "3".
                // Returning false makes await poll again.
                if (count == 0 ? badge.isShown() : !badge.isShown() || !badge.getText().toString().equals(String.valueOf(count))) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * The view must be a TextView, otherwise the cast throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
