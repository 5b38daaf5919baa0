/*
 * Follows the home tab's seckill entry to SecondsKillActivity and checks that it lists the stub
 * server's active seckill goods in order, with their price and a time-left label. It then opens
 * one of them and checks that the details page shows the seckill price and the per-person limit.
 */
package com.lanralin.shop;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SecondsKillActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void theHomePagesSeckillShowsTheActiveGoodsAndTheTimeLeft() throws Exception {
        Activity main = Shop.home("拉菲传奇波尔多红葡萄酒");
        Shop.tap(main.findViewById(R.id.rel_fragment_main_seckill));
        SecondsKillActivity seckill = Screens.next(main, SecondsKillActivity.class);
        View root = seckill.getWindow().getDecorView();
        Screens.await(() -> Screens.shows(root, "限时秒杀"));
        RecyclerView goods = (RecyclerView) seckill.findViewById(R.id.rv_second_kill_list);
        // names() reads only the list's attached children, so both items must be laid out on
        // screen.
        assertEquals(Arrays.asList("张裕解百纳干红", "五粮液普五"), Shop.names(goods, R.id.tv_second_kill_list_title));
        assertTrue(Screens.shows(root, "¥69.00"));
        String left = ((TextView) seckill.findViewById(R.id.tv_second_kill_list_time)).getText().toString();
        // The time left changes as the clock runs, so only its prefix is checked, and the failure
        // message gives the actual text.
        assertTrue(left, left.startsWith("剩余时间"));

        Shop.tap(root, "张裕解百纳干红");
        ShopDetailsActivity details = Screens.next(seckill, ShopDetailsActivity.class);
        Screens.await(() -> "¥69.00".equals(((TextView) details.findViewById(R.id.tv_shop_details_price)).getText().toString()));
        assertEquals("秒杀价，限购2瓶", ((TextView) details.findViewById(R.id.tv_shop_details_kill_title)).getText().toString());
    }
}
