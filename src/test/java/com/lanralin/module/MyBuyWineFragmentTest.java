/*
 * Tests the wine coin tab. A withdrawal lowers the shown balance and adds a history line, an
 * amount over the balance is refused with the server's message naming the balance, and the month
 * filter narrows the record list. wineCoinTab logs in, opens the tab and waits until the balance
 * label can be parsed. balanceOf reads the number after the label's prefix, and withdraw types an
 * amount and taps withdraw.
 */
package com.lanralin.module;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.Screens;
import com.zalnetec.wheelview.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyBuyWineFragmentTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    /** The main screen of the logged-in member on the wine coin tab, its balance shown. */
    private static Activity wineCoinTab(String mobile, String password) throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), mobile, password);
        Activity main = Screens.main();
        main.findViewById(R.id.rb_ask).performClick();
        Screens.await(() -> balanceOf(main) >= 0);
        return main;
    }

    private static double balanceOf(Activity main) {
        String text = ((TextView) main.findViewById(R.id.tv_buy_wince_all_money)).getText().toString();
        // The prefix is four characters, so "购酒币:100.00" yields 100.0. While the prefix is absent
        // the result is -1, which keeps wineCoinTab waiting.
        return text.startsWith("购酒币:") ? Double.parseDouble(text.substring(4)) : -1;
    }

    private static void withdraw(Activity main, String amount) {
        ((EditText) main.findViewById(R.id.ed_buy_wince)).setText(amount);
        main.findViewById(R.id.tv_main_content_withdraw).performClick();
    }

    @Test
    public void withdrawingPartOfTheBalanceLowersItAndAddsAHistoryLine() throws Exception {
        Activity main = wineCoinTab("13900139000", "654321");
        View root = main.getWindow().getDecorView();
        double before = balanceOf(main);

        withdraw(main, "12.5");

        // Compares within 0.001 because the balance is a double; a balance of 100.00 must become
        // 87.50.
        Screens.await(() -> Math.abs(balanceOf(main) - (before - 12.5)) < 0.001);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // A successful withdrawal also clears the amount field.
        assertEquals("", ((EditText) main.findViewById(R.id.ed_buy_wince)).getText().toString());
        Screens.await(() -> Screens.shows(root, "提现到中国建设银行(尾号0122)"));
        // The history line shows the amount negated with two decimals.
        assertTrue(Screens.shows(root, "-12.50"));
    }

    @Test
    public void aWithdrawalOverTheBalanceIsRefusedWithTheServersMessage() throws Exception {
        Activity main = wineCoinTab("13900139000", "654321");
        double before = balanceOf(main);

        // One more than the balance, so 87.5 becomes "88.5".
        withdraw(main, String.valueOf(before + 1));

        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Locale.ROOT keeps a dot in %.2f whatever the default locale is, so 87.5 is formatted as
        // "87.50".
        assertEquals(String.format(Locale.ROOT, "提现金额超过酒币余额%.2f", before), ShadowToast.getTextOfLatestToast());
        assertEquals(before, balanceOf(main), 0.001);
    }

    @Test
    public void theDateFilterShowsOnlyTheChosenMonthsRecords() throws Exception {
        Activity main = wineCoinTab("13800138000", "123456");
        View root = main.getWindow().getDecorView();
        // Waits for the unfiltered list to show this order's record before filtering.
        Screens.await(() -> Screens.shows(root, "订单 O20261201001"));
        Screens.quiet(); // no list answer of the tab's start comes after the filter's

        main.findViewById(R.id.tv_buy_wince_time).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup wheels = (ViewGroup) popup.findViewById(R.id.mv_pop_join_choose);
        // Years run from this one backwards after "全部"; November 2026 holds the seed's invite reward.
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) - 2026 + 1);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(10);
        popup.findViewById(R.id.tv_pop_city_complete).performClick();

        // Waits until the earlier order record leaves the list. The filtered month must then hold
        // the invite record and no withdrawal record.
        Screens.await(() -> !Screens.shows(root, "订单 O20261201001"));
        assertTrue(Screens.shows(root, "邀请李四注册"));
        assertFalse(Screens.shows(root, "提现到银行卡"));
    }
}
