/*
 * Checks paying orders from the pay screen. Two tests reach it through the member centre's to-pay
 * list. The third places a new order from a goods page, with PayTask's payV2 replaced so the
 * Alipay call reports success. The tests check the amounts and voucher deduction shown, the toast
 * for each payment way, the screen that follows, and the order's State as the server reports it
 * afterwards. The server also records whether a path was reached over TLS, and the third test
 * asserts this for submitting and paying.
 */
package com.lanralin.pay;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.mycenter.CentreTab;
import com.lanralin.order.OrderListActivity;
import com.lanralin.shop.Shop;
import com.lanralin.shop.ShopDetailsActivity;
import com.squareup.okhttp.Params;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying member 13900139000's orders through the billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    /** Alipay as if the payment went through: the test's own answer in place of the stand-in's. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<>();
            // 9000 is Alipay's success status. The result field echoes the order string that was
            // passed in.
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
            return result;
        }
    }

    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /** The pay screen of the member's order to pay that was made at that time, from the member centre's orders to pay. */
    private static OrderPayActivity payScreen(String mobile, String password, String createTime) throws Exception {
        // Logs in with the given credentials and shows the member centre tab.
        Activity main = CentreTab.show(mobile, password);
        // The to-pay entry appears only after the tab has loaded.
        Screens.await(() -> main.findViewById(R.id.rl_nopay) != null && main.findViewById(R.id.rl_nopay).isShown());
        OrderListActivity list = CentreTab.open(main, R.id.rl_nopay, OrderListActivity.class);
        View root = list.getWindow().getDecorView();
        Screens.await(() -> Screens.shows(root, createTime));
        View row = Screens.find(root, createTime);
        // Climbs from the matching text to the row that is a direct child of the list, so the pay
        // button is found in that row only. If the text is not inside a list, the climb fails at
        // the top of the tree.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Shop.tap(row, "去付款");
        return Screens.next(list, OrderPayActivity.class);
    }

    @Test
    public void payingAnOrderThroughTheStandInsLeavesItUnpaid() throws Exception {
        OrderPayActivity pay = payScreen("13900139000", "654321", "2026-12-10 10:00:00");
        Screens.await(() -> "订单金额 ¥568.00".equals(text(pay, R.id.tv_order_pay_all_price)));
        // The voucher that the order carries comes off.
        assertEquals("抵扣30元", text(pay, R.id.tv_order_pay_envelope));

        Shop.tap(pay.findViewById(R.id.rel_order_pay_weixin));
        Shop.tap(pay.findViewById(R.id.tv_pay_registered));
        // This first payment way needs its app installed. Without it, the screen only shows a
        // toast.
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());

        Shop.tap(pay.findViewById(R.id.rel_order_pay_alipay));
        Shop.tap(pay.findViewById(R.id.tv_pay_registered));
        // Without the shadow, the Alipay call reports that the user cancelled. The screen then
        // stays open, starts nothing, and the server keeps the order unpaid with State 3.
        Screens.await(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(3, JSON.parseObject(Screens.call("Order/GetOrderDetail", new Params().add("OrderId", "O20261210015"))).getIntValue("State"));
    }

    @Test
    public void anOrderItsVoucherCoversIsPaidAlsoWhenOfflineWasChosen() throws Exception {
        OrderPayActivity pay = payScreen("13800138000", "123456", "2026-12-12 09:00:00");
        // The voucher covers the whole order, so even with offline payment chosen the order ends
        // paid, with State 0 on the server.
        Screens.await(() -> "抵扣89.0元".equals(text(pay, R.id.tv_order_pay_envelope)));
        Shop.tap(pay.findViewById(R.id.rel_order_pay_offline));
        Shop.tap(pay.findViewById(R.id.tv_pay_registered));
        Screens.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PaySuccessfulActivity result = Screens.next(pay, PaySuccessfulActivity.class);
        assertEquals("您已经支付成功", text(result, R.id.tv_pay_successful_title));
        assertEquals(0, JSON.parseObject(Screens.call("Order/GetOrderDetail", new Params().add("OrderId", "O20261212021"))).getIntValue("State"));
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void aPaidOrderEndsOnThePayResultWithTheServersRecommendations() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        ShopDetailsActivity details = Shop.details("奔富Bin389赤霞珠");
        Shop.tap(details.findViewById(R.id.tv_shop_details_buy));
        Screens.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = Screens.next(details, ConfirmOrderActivity.class);
        // The address is filled from the server, so buying waits until it shows.
        Screens.await(() -> text(confirm, R.id.tv_confirm_order_address).startsWith("北京市"));
        Shop.tap(confirm.findViewById(R.id.tv_confirm_online_payment));
        Shop.tap(confirm.findViewById(R.id.tv_confirm_order_buy));
        Screens.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OrderPayActivity pay = Screens.next(confirm, OrderPayActivity.class);
        Screens.await(() -> "订单金额 ¥568.00".equals(text(pay, R.id.tv_order_pay_all_price)));
        // The member's voucher went on the order paid online.
        assertEquals("抵扣20元", text(pay, R.id.tv_order_pay_envelope));
        // The request that placed the order must have reached the server over TLS.
        assertTrue("the address goes over TLS", stubserver.StubServer.overTls("/api/Order/SubmitOrder"));

        Shop.tap(pay.findViewById(R.id.rel_order_pay_alipay));
        Shop.tap(pay.findViewById(R.id.tv_pay_registered));
        Screens.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PaySuccessfulActivity result = Screens.next(pay, PaySuccessfulActivity.class);
        assertEquals("您已经支付成功", text(result, R.id.tv_pay_successful_title));
        assertTrue("the payment goes over TLS", stubserver.StubServer.overTls("/api/Pay/Paying"));
        RecyclerView recommended = (RecyclerView) result.findViewById(R.id.rv_pay_successful_like);
        // The expected count is whatever this same request returns from the server, so the list's
        // length is checked against the server and not a fixed number.
        int count = JSON.parseArray(Screens.call("Goods/GetRecommend", new Params().add("size", 0))).size();
        // The recommendations load after the result screen opens, so the adapter is polled until
        // it holds that count.
        Screens.await(() -> recommended.getAdapter().getItemCount() == count);
        assertTrue(Screens.shows(recommended, "拉菲传奇波尔多红葡萄酒"));
    }
}
