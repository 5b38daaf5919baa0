package com.lanralin.nfcutils;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import com.lanralin.Screens;
import com.lanralin.qrcode.QrcodeResultsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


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
        Intent open = Screens.started(main, NfcActivity.class);
        ActivityController<NfcActivity> controller = Robolectric.buildActivity(NfcActivity.class, open).setup();
        NfcActivity nfc = controller.get();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(nfc);
        assertSame(nfc, shadowOf(adapter).getEnabledActivity());

        // The phone reads the tag and hands it to the page through its foreground dispatch.
        byte[] id = {0x04, (byte) 0xA2, 0x24, (byte) 0xB2, (byte) 0xC1, 0x5E, (byte) 0x80};
        Intent tag = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_ID, id)
                .putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(id, new int[]{TagTechnology.NFC_A}, new Bundle[]{new Bundle()}, 0));
        Intent dispatched = new Intent(shadowOf(shadowOf(adapter).getIntent()).getSavedIntent());
        dispatched.fillIn(tag, 0);
        controller.newIntent(dispatched);
        Screens.await(nfc::isFinishing);
        QrcodeResultsActivity results = Screens.next(nfc, QrcodeResultsActivity.class);
        Screens.await(() -> Screens.shows(results.getWindow().getDecorView(), "茅台飞天53度"));
    }
}
