/*
 * Tests the logged-in member's shopping cart against the stub server. Each test first writes its
 * own cart lines on the server through lines(). It then reaches the cart either on the main
 * screen's cart tab (cartTab) or from a goods details page. Rows are found by goods name with
 * row() and tapped through Shop.tap. Afterwards each test checks the shown totals, the server's
 * counts through Shop.inCart and the screen opened next. The cart lives on the server and is
 * shared by the tests, so each assertion only concerns goods the test itself has just set.
 */
package com.lanralin.module;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.pay.ConfirmOrderActivity;
import com.lanralin.pay.OrderSubmitActivity;
import com.lanralin.shop.Shop;
import com.lanralin.shop.ShopDetailsActivity;
import com.lanralin.shop.ShoppingCartActivity;
import com.lanralin.shop.bean.SubmitOrderResponse;
import com.squareup.okhttp.Params;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart of member 13900139000, each test with lines of its own put in it first. */
@RunWith(RobolectricTestRunner.class)
public class MyShoppingCartTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Before
    public void login() throws Exception {
        // Logging in before each test makes every cart call below act on this member's cart.
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
    }

    /** Sets the cart's lines of the goods to the counts (goods id, count, ...), as the cart's quantity does. */
    private static void lines(Object... goodsAndCounts) throws Exception {
        // The arguments are read as (id, count) pairs, so an odd number of arguments throws
        // ArrayIndexOutOfBoundsException on the last id. For example, ("2001", 1, "2002", 1)
        // yields two items.
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < goodsAndCounts.length; i += 2) {
            JSONObject item = new JSONObject();
            item.put("GoodsId", goodsAndCounts[i]);
            item.put("BuyCount", goodsAndCounts[i + 1]);
            items.add(item);
        }
        // All pairs go to the server in a single AddCart call.
        Screens.call("ShoppingCart/AddCart", new Params().add("GoodsItems", items).add("OpeType", 1));
    }

    /** The main screen on its cart tab, the goods' rows checked once the cart shows them. */
    private static Activity cartTab(String... names) throws Exception {
        Activity main = Screens.main();
        // Clicking this radio button switches the main screen to its cart tab.
        main.findViewById(R.id.rb_order).performClick();
        for (String name : names) {
            // The cart list is filled from the server after the tab opens, so each row is awaited
            // before its checkbox is tapped; tapping earlier would hit a null row.
            Screens.await(() -> row(main, name) != null);
            Shop.tap(row(main, name).findViewById(R.id.rel_shopping_cart_checkbox));
        }
        return main;
    }

    /** The cart's row of the goods, or null. */
    private static View row(Activity screen, String name) {
        // Only the RecyclerView's attached children are searched, so a row that is not laid out on
        // screen is reported as null just like a missing one.
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.rv_shopping_cart);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.shows(rows.getChildAt(i), name)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    @Test
    public void checkedItemsTotalPriceTimesQuantityAndAQuantityChangesOnTheServer() throws Exception {
        // Both goods start at one unit each, so the checked total of 866.00 is the sum of their
        // two unit prices.
        lines("2001", 1, "2002", 1);
        Activity main = cartTab("拉菲传奇波尔多红葡萄酒", "奔富Bin389赤霞珠");
        assertEquals("合计: ¥866.00", text(main, R.id.tv_shopping_cart_all_price));
        assertEquals("结算(2)", text(main, R.id.tv_shopping_cart_button));

        // The plus tap raises 2002 to two units. The total rises from 866.00 to 1434.00, so that
        // goods costs 568.00 per unit and the other 298.00.
        Shop.tap(row(main, "奔富Bin389赤霞珠").findViewById(R.id.tv_shopping_cart_plus));
        // The new total appears only after the quantity change comes back from the server, hence
        // the wait.
        Screens.await(() -> "合计: ¥1434.00".equals(text(main, R.id.tv_shopping_cart_all_price)));
        assertEquals(2, Shop.inCart("2002"));
        // The units badge must equal the BuyCount summed over every line the server holds, checked
        // or not, rather than over the checked rows only.
        int units = 0;
        for (Object line : JSON.parseObject(Screens.call("ShoppingCart/GetCartItems", new Params())).getJSONArray("CartGoods")) {
            units += ((JSONObject) line).getIntValue("BuyCount");
        }
        assertEquals(String.valueOf(units), text(main, R.id.tv_nouse_num1));
    }

    @Test
    public void deletingCheckedItemsRemovesThemOnTheServer() throws Exception {
        // The cart is reached from the details page of another goods (2003), yet it must list
        // 2006, which shows that it reads the server's cart.
        lines("2006", 1);
        ShopDetailsActivity details = Shop.details("张裕解百纳干红");
        Shop.tap(details.findViewById(R.id.rel_shop_details_shopping_cart));
        ShoppingCartActivity cart = Screens.next(details, ShoppingCartActivity.class);
        Screens.await(() -> row(cart, "五粮液普五") != null);
        // In edit mode the bottom button deletes the checked lines instead of checking them out.
        Shop.tap(cart.getWindow().getDecorView(), "编辑");
        Shop.tap(row(cart, "五粮液普五").findViewById(R.id.rel_shopping_cart_checkbox));
        Shop.tap(cart.findViewById(R.id.tv_shopping_cart_button));
        // The row disappears only after the server has deleted the line; the server count is then
        // zero.
        Screens.await(() -> row(cart, "五粮液普五") == null);
        assertEquals(0, Shop.inCart("2006"));
    }

    @Test
    public void submittingEmptiesThoseCartLinesAndCreatesTheOrders() throws Exception {
        // Two units of 2002 plus one of 2006 give the three items that the confirm screen reports.
        lines("2002", 2, "2006", 1);
        Activity main = cartTab("奔富Bin389赤霞珠", "五粮液普五");
        // Draining the started activities makes peekNextStartedActivity become non-null only after
        // the checkout tap, so the confirm screen is not confused with screens that were opened
        // earlier.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen opened while starting
        }
        Shop.tap(main.findViewById(R.id.tv_shopping_cart_button));
        Screens.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = Screens.next(main, ConfirmOrderActivity.class);
        // The seckill's price of 五粮液 with its freight, and the location's place as the address.
        assertEquals("共3件商品 订单总额:¥2145.00", text(confirm, R.id.tv_confirm_order_all_monery));
        // The address is filled separately from the order lines, so it is awaited rather than read
        // at once.
        Screens.await(() -> text(confirm, R.id.tv_confirm_order_address).startsWith("北京市北京市东城区 "));

        Shop.tap(confirm.findViewById(R.id.tv_confirm_order_buy));
        Screens.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OrderSubmitActivity submitted = Screens.next(confirm, OrderSubmitActivity.class);
        assertEquals("总计¥2145.00", text(submitted, R.id.tv_order_submit_price));
        assertEquals(0, Shop.inCart("2002"));
        assertEquals(0, Shop.inCart("2006"));
        // The submit answer travels in the "msubmitbean" extra. Two order ids mean the cart was
        // split into two orders, and their totals 1136.00 + 1009.00 add up to the 2145.00 shown on
        // the confirm and submitted screens.
        String[] ids = ((SubmitOrderResponse) submitted.getIntent().getSerializableExtra("msubmitbean")).getOrderIds();
        assertEquals(2, ids.length);
        JSONObject first = JSON.parseObject(Screens.call("Order/GetOrderDetail", new Params().add("OrderId", ids[0])));
        JSONObject second = JSON.parseObject(Screens.call("Order/GetOrderDetail", new Params().add("OrderId", ids[1])));
        assertEquals("1136.00", first.getString("TotalPrice"));
        assertEquals("1009.00", second.getString("TotalPrice"));
        // Paid on delivery, so to send; the district's region id is the region asset's.
        assertEquals("待发货", first.getString("StrState"));
        assertEquals("110101", first.getJSONObject("ConsignInfo").getString("RegionId"));
        assertFalse(first.containsKey("Vid"));
        assertTrue(Screens.shows(submitted.getWindow().getDecorView(), "五粮液普五"));
    }

    @Test
    public void aLonePointAsTheCountKeepsTheCountDialogOpenAndTheLineItsCount() throws Exception {
        // The line starts at two units so that an unchanged count can be told apart from a reset
        // to one.
        lines("2003", 2);
        Activity main = cartTab("张裕解百纳干红");
        Shop.tap(row(main, "张裕解百纳干红").findViewById(R.id.tv_shopping_cart_number));
        // The dialog opened by the tap on the count is the latest one that Robolectric recorded.
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.et_dialog_money)).setText(".");
        // A lone "." holds no number, so confirming must show the toast, keep the dialog open and
        // leave the count at 2 both on screen and on the server.
        Shop.tap(count.findViewById(R.id.tv_dialog_right_btn));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertTrue(count.isShowing());
        assertEquals("2", ((TextView) row(main, "张裕解百纳干红").findViewById(R.id.tv_shopping_cart_number)).getText().toString());
        assertEquals(2, Shop.inCart("2003"));
    }

    @Test
    public void backOnTheCartAfterEditingItsCheckoutButtonChecksOutAgain() throws Exception {
        lines("2003", 1);
        ShopDetailsActivity details = Shop.details("张裕解百纳干红");
        Shop.tap(details.findViewById(R.id.rel_shop_details_shopping_cart));
        // Building the cart under an ActivityController, from the intent that the details tap
        // started, lets the test replay leaving the cart and coming back.
        ActivityController<ShoppingCartActivity> controller =
                Robolectric.buildActivity(ShoppingCartActivity.class, Screens.started(details, ShoppingCartActivity.class)).setup();
        ShoppingCartActivity cart = controller.get();
        Screens.await(() -> row(cart, "张裕解百纳干红") != null);
        Shop.tap(cart.getWindow().getDecorView(), "编辑");
        // The user opens the goods from its line and comes back to the cart.
        Shop.tap(row(cart, "张裕解百纳干红").findViewById(R.id.tv_list_shopping_cart_content));
        Screens.started(cart, ShopDetailsActivity.class);
        // Replaying pause, stop, restart, start and resume imitates returning to the cart from the
        // details screen while it is still in edit mode.
        controller.pause().stop().restart().start().resume();
        Screens.quiet();
        // After the return the button reads the checkout label again, and tapping it opens the
        // confirm screen with the line; the line stays in the server's cart at one unit.
        assertEquals("结算", text(cart, R.id.tv_shopping_cart_button));

        Shop.tap(row(cart, "张裕解百纳干红").findViewById(R.id.rel_shopping_cart_checkbox));
        Shop.tap(cart.findViewById(R.id.tv_shopping_cart_button));
        Screens.await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = Screens.next(cart, ConfirmOrderActivity.class);
        assertTrue(Screens.shows(confirm.getWindow().getDecorView(), "张裕解百纳干红"));
        assertEquals(1, Shop.inCart("2003"));
    }
}
