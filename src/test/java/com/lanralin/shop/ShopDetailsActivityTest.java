/*
 * Exercises the goods details page with an account logged in before each test. The tests cover the
 * server's goods data and the gallery, coupon popup and share screens the page opens. They also
 * cover adding to the cart, the server's per-person limit, and buying now into
 * ConfirmOrderActivity. The last test shows how the delivery-time choices change with the count.
 * Cart effects are checked against the server through Shop.inCart, not only on screen.
 */
package com.lanralin.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.pay.ConfirmOrderActivity;
import com.lanralin.view.GalleryActivity;
import com.share.ShareActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailsActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Before
    public void login() throws Exception {
        // Because this runs before each test, cart calls use this account's cart instead of the
        // logged-out one.
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
    }

    @Test
    public void theDetailsShowTheServersGoodsAndAddToTheAccountsCart() throws Exception {
        ShopDetailsActivity details = Shop.details("拉菲传奇波尔多红葡萄酒");
        View root = details.getWindow().getDecorView();
        assertEquals("¥298.00", ((TextView) details.findViewById(R.id.tv_shop_details_price)).getText().toString());
        assertEquals("库存120 瓶", ((TextView) details.findViewById(R.id.tv_shop_details_kucun)).getText().toString());
        assertTrue(Screens.shows(root, "法国"));
        assertTrue(Screens.shows(root, "商品评价(12)"));

        Shop.tap(((ViewPager) details.findViewById(R.id.vp_viewpager)).getChildAt(0));
        Intent gallery = Screens.started(details, GalleryActivity.class);
        // Tapping the pager's first page passes both big images to the gallery, not only the one
        // tapped.
        assertEquals(Arrays.asList("http://img.shop.example/goods/2001-big.png", "http://img.shop.example/goods/2001-2-big.png"),
                gallery.getSerializableExtra("image"));

        Shop.tap(details.findViewById(R.id.tv_shop_details_preferential));
        PopupWindow coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Screens.shows(coupons.getContentView(), "新人专享券"));
        Shop.tap(coupons.getContentView().findViewById(R.id.img_pop_shop_details_prefer));

        Shop.tap(details.findViewById(R.id.shop_details_right_image1));
        Intent share = Screens.started(details, ShareActivity.class);
        assertEquals("拉菲传奇波尔多红葡萄酒", share.getStringExtra("share_title"));

        // The cart count is read from the server first, since the account's cart may already hold
        // this goods.
        int before = Shop.inCart("2001");
        // One plus takes the count from 1 to 2, so adding grows the cart by 2.
        Shop.tap(details.findViewById(R.id.tv_shop_details_plus));
        Shop.tap(details.findViewById(R.id.tv_shop_details_join_in_cart));
        Screens.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 2, Shop.inCart("2001"));
        TextView badge = (TextView) details.findViewById(R.id.tv_shop_details_nouse_num);
        assertTrue(badge.isShown());
        // The badge can count other goods as well, so it is checked as at least this goods' count,
        // not equal to it.
        assertTrue(Integer.parseInt(badge.getText().toString()) >= before + 2);
    }

    @Test
    public void addingPastTheGoodsLimitShowsTheServersMessage() throws Exception {
        Activity main = Shop.home("茅台");
        Shop.tap(main.findViewById(R.id.fl_hot_layout), "茅台");
        ShopListActivity list = Screens.next(main, ShopListActivity.class);
        Screens.await(() -> Screens.shows(list.getWindow().getDecorView(), "茅台飞天53度"));
        Shop.tap(list.getWindow().getDecorView(), "茅台飞天53度");
        ShopDetailsActivity details = Screens.next(list, ShopDetailsActivity.class);
        Screens.await(() -> Screens.shows(details.getWindow().getDecorView(), "茅台飞天53度"));

        EditText number = (EditText) details.findViewById(R.id.tv_shop_details_number);
        number.setText("99");
        // The field may not keep 99 as typed, so the count actually added is read back from it
        // instead of being assumed.
        int canBuy = Integer.parseInt(number.getText().toString());
        Shop.tap(details.findViewById(R.id.tv_shop_details_join_in_cart));
        Screens.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(canBuy, Shop.inCart("2005"));

        Shop.tap(details.findViewById(R.id.tv_shop_details_join_in_cart));
        // A second add would pass the per-person limit, so the server refuses it with its message
        // and the cart count does not change.
        Screens.await(() -> "茅台飞天53度每人限购2瓶".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(canBuy, Shop.inCart("2005"));
    }

    @Test
    public void buyNowConfirmsTheGoodsAndTheirTotal() throws Exception {
        ShopDetailsActivity details = Shop.details("张裕解百纳干红");
        // One plus makes 2 bottles, and the confirm screen's total of ¥138.00 works out to ¥69.00
        // each.
        Shop.tap(details.findViewById(R.id.tv_shop_details_plus));
        Shop.tap(details.findViewById(R.id.tv_shop_details_buy));
        // The wait lets the confirm screen's start arrive before Screens.next takes it.
        Screens.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = Screens.next(details, ConfirmOrderActivity.class);
        View root = confirm.getWindow().getDecorView();
        assertTrue(Screens.shows(root, "张裕解百纳干红"));
        assertEquals("共2件商品 订单总额:¥138.00", ((TextView) confirm.findViewById(R.id.tv_confirm_order_all_monery)).getText().toString());
    }

    @Test
    public void aCountRaisedPastTheInstantLimitAfterAScheduledTimeIsOfferedNoInstantDelivery() throws Exception {
        ShopDetailsActivity details = Shop.details("拉菲传奇波尔多红葡萄酒");
        // Five taps raise the count from 1 to 6, still within the amount sent at once.
        for (int i = 1; i < 6; i++) {
            Shop.tap(details.findViewById(R.id.tv_shop_details_plus));
        }
        Shop.tap(details.findViewById(R.id.tv_shop_details_buy));
        Screens.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = Screens.next(details, ConfirmOrderActivity.class);
        TextView time = (TextView) confirm.findViewById(R.id.tv_confirm_order_time);
        // With 6 bottles, instant delivery is offered first; the popup is then used to pick
        // scheduled delivery and is closed again.
        Screens.await(() -> time.getText().toString().startsWith("即时送货"));
        Shop.tap(time);
        Shop.tap(Shop.popup().findViewById(R.id.tv_pop_shop_time_timing));
        Shop.tap(Shop.popup().findViewById(R.id.img_shop_details_rec_delete));
        assertTrue(time.getText().toString().startsWith("定时送货"));

        // 7 bottles are past the goods' 6 that are sent at once.
        Shop.tap(confirm.findViewById(R.id.tv_confirm_plus));
        Shop.tap(time);
        // At 7 bottles the time popup hides the lightning option and still shows scheduled
        // delivery.
        assertFalse(Shop.popup().findViewById(R.id.tv_pop_shop_time_lightning).isShown());
        assertTrue(Shop.popup().findViewById(R.id.tv_pop_shop_time_timing).isShown());
    }
}
