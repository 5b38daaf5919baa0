package com.lanralin.nfcutils;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.pay.OrderPayActivity;
import com.lanralin.qrcode.QrcodeResultsActivity;
import com.lanralin.shop.Shop;
import com.squareup.okhttp.Params;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The NFC page as the home page's banner opens it, and a tag that the phone reads there. */
@RunWith(RobolectricTestRunner.class)
public class NfcActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void aTagWithTheIdOfAKnownCodeOpensItsResults() throws Exception {
        Activity main = Screens.main();
        Screens.tapBanner(main, 4); // the seed's NFC banner
        QrcodeResultsActivity results = read(Screens.started(main, NfcActivity.class), "04A224B2C15E80").get();
        Screens.await(() -> Screens.shows(results.getWindow().getDecorView(), "茅台飞天53度"));
    }

    @Test
    public void payingOnTheFirstResultsAfterASecondScanWasClosedBuildsTheOrderOfItsGoods() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13800138000", "123456");
        Activity main = Screens.main();
        Screens.tapBanner(main, 4);
        QrcodeResultsActivity first = read(Screens.started(main, NfcActivity.class), "04A224B2C15E80").get();
        View root = first.getWindow().getDecorView();
        Screens.await(() -> Screens.shows(root, "去付款"));

        // 继续扫码 opens the NFC page without CLEAR_TOP, so the second tag opens a second results screen on top.
        Shop.tap(first.findViewById(R.id.tv_qrcode_result_pay1));
        ActivityController<QrcodeResultsActivity> second = read(Screens.started(first, NfcActivity.class), "04B3E1C2D45F81");
        Screens.await(() -> Screens.shows(second.get().getWindow().getDecorView(), "拉菲传奇波尔多红葡萄酒"));
        second.get().onBackPressed();
        second.pause().stop().destroy();

        Shop.tap(root, "去付款");
        Screens.await(first::isFinishing);
        List<?> orderIds = (List<?>) Screens.started(first, OrderPayActivity.class).getSerializableExtra("payorderid");
        assertEquals(1, orderIds.size());
        // The server has the first tag's code, one bottle, in that order to pay.
        JSONObject paying = JSON.parseObject(Screens.call("Code/ScanGoods", new Params().add("Code", "04A224B2C15E80")))
                .getJSONArray("PayingOrders").getJSONObject(0);
        assertEquals(orderIds.get(0), paying.getString("OrderId"));
        assertEquals(1, paying.getIntValue("BuyCount"));
    }

    /** The NFC page the app's intent opens, the phone reading a tag of that id there, and the results screen it opens. */
    private static ActivityController<QrcodeResultsActivity> read(Intent open, String hex) throws Exception {
        ActivityController<NfcActivity> controller = Robolectric.buildActivity(NfcActivity.class, open).setup();
        NfcActivity nfc = controller.get();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(nfc);
        assertSame(nfc, shadowOf(adapter).getEnabledActivity());

        // The phone reads the tag and hands it to the page through its foreground dispatch.
        byte[] id = new byte[hex.length() / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Intent tag = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_ID, id)
                .putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(id, new int[]{TagTechnology.NFC_A}, new Bundle[]{new Bundle()}, 0));
        Intent dispatched = new Intent(shadowOf(shadowOf(adapter).getIntent()).getSavedIntent());
        dispatched.fillIn(tag, 0);
        controller.newIntent(dispatched);
        Screens.await(nfc::isFinishing);
        return Robolectric.buildActivity(QrcodeResultsActivity.class, Screens.started(nfc, QrcodeResultsActivity.class)).setup();
    }
}
