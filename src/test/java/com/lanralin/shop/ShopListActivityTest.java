/*
 * Drives the goods list screen through Robolectric against StubServer, which the class starts once
 * before its tests. One test opens the list from a brand on the home screen. It then checks that
 * the filter drawer, the price sort and a place-of-origin filter each replace the list with what
 * the server sends. The other test adds listed goods to the cart while logged out and checks that
 * a goods short of stock is refused. The Screens and Shop helpers tap views, follow started
 * screens and wait on conditions, so each step waits before it asserts.
 */
package com.lanralin.shop;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ShopListActivityTest {

    /**
     * Runs once per class, before any test, so every test's requests find the server up.
     */
    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void aBrandOfTheHomePageAFilterAndASortChangeTheListTheServerSends() throws Exception {
        // Shop.home is given the brand text it should show on the home screen, and the same text
        // is then tapped there to open the list.
        Activity main = Shop.home("奔富");
        Shop.tap(main.getWindow().getDecorView(), "奔富");
        ShopListActivity list = Screens.next(main, ShopListActivity.class);
        View root = list.getWindow().getDecorView();
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.rv_shop_list);
        // Waiting for the title to show keeps the count below from reading the adapter before the
        // server's first page is in.
        Screens.await(() -> Screens.shows(root, "奔富Bin389赤霞珠"));
        assertEquals(1, goods.getAdapter().getItemCount());

        Shop.tap(list.findViewById(R.id.rel_shop_list_screening));
        Screens.await(() -> Screens.shows(root, "全部分类"));
        Shop.tap(root, "全部分类");
        // Choosing all categories widens the list from 1 goods to 6, and the pick must close the
        // drawer again.
        Screens.await(() -> goods.getAdapter().getItemCount() == 6);
        assertFalse(((DrawerLayout) list.findViewById(R.id.drawer_layout)).isDrawerOpen(list.findViewById(R.id.fl_drawer_content)));

        Shop.tap(list.findViewById(R.id.rel_shop_list_price));
        // The price sort only reorders the list, so the wait is on the first title rather than on
        // the count.
        Screens.await(() -> Shop.names(goods, R.id.tv_list_shop_items_title).get(0).equals("茅台飞天53度"));

        Shop.tap(list.findViewById(R.id.rel_shop_list_screening));
        Screens.await(() -> Screens.shows(root, "产地"));
        Shop.tap(root, "产地");
        Screens.await(() -> Screens.shows(root, "澳大利亚"));
        Shop.tap(root, "法国");
        // Filtering by origin leaves exactly one goods, and the screening label on the bar then
        // reads the chosen origin instead of its default.
        Screens.await(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("拉菲传奇波尔多红葡萄酒"), Shop.names(goods, R.id.tv_list_shop_items_title));
        assertEquals("法国", ((TextView) list.findViewById(R.id.tv_shop_list_screening)).getText().toString());
    }

    @Test
    public void theCartButtonOfAListedGoodsAddsToTheLoggedOutCartWithinItsStock() throws Exception {
        Activity main = Shop.home("赤霞珠");
        Shop.tap(main.findViewById(R.id.fl_hot_layout), "赤霞珠");
        ShopListActivity list = Screens.next(main, ShopListActivity.class);
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.rv_shop_list);
        Screens.await(() -> goods.getAdapter().getItemCount() == 2);
        // The cart count for goods 2002 is read first, so the check below holds whatever an
        // earlier test left in the logged-out cart.
        int before = Shop.inCart("2002");

        // The second row is tapped first; its stock refusal must show as a toast, and the cart
        // count below proves it added nothing.
        Shop.tap(goods.getChildAt(1).findViewById(R.id.im_shop_car_bottom));
        Screens.await(() -> "长城五星赤霞珠库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // Only the first row's add succeeds, so the count for 2002 must rise by exactly one.
        Shop.tap(goods.getChildAt(0).findViewById(R.id.im_shop_car_bottom));
        Screens.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, Shop.inCart("2002"));
    }
}
