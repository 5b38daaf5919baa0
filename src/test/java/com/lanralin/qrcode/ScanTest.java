package com.lanralin.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.pay.OrderPayActivity;
import com.lanralin.qrcode.camera.CameraManager;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The scanner as the home page opens it, fed the preview frames its camera would deliver, and the results it opens. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void aFrameWithTheQrCodeOfKnownGoodsOpensTheirResults() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MipcaActivityCapture scanner = scanner();
        Camera camera = CameraManager.getCamera();
        View light = scanner.findViewById(R.id.img_right_image);
        light.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        light.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        QrcodeResultsActivity results = scan(scanner, "LRL2001000001");
        assertEquals(200, shadowOf((Vibrator) scanner.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertNotEquals(ShadowMediaPlayer.State.PREPARED, players.get(0).getState());
        View root = results.getWindow().getDecorView();
        Screens.await(() -> Screens.shows(root, "拉菲传奇波尔多红葡萄酒"));
        assertTrue(Screens.shows(root, "¥298.00"));
    }

    @Test
    public void aFrameWithAnUnknownCodeShowsTheServersMessage() throws Exception {
        QrcodeResultsActivity results = scan(scanner(), "LRL9999000001");
        assertTrue(Screens.shows(results.getWindow().getDecorView(), "未识别的商品码：LRL9999000001"));
    }

    @Test
    public void buildingAnOrderFromTheScannedGoodsCreatesItAndOpensItsPayment() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        QrcodeResultsActivity results = scan(scanner(), "LRL2002000001");
        TextView pay = (TextView) results.findViewById(R.id.tv_qrcode_result_pay2);
        assertEquals("去付款", pay.getText().toString());
        pay.performClick();
        Screens.await(results::isFinishing);
        Intent payment = shadowOf(results).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), payment.getComponent().getClassName());
        List<?> orderIds = (List<?>) payment.getSerializableExtra("payorderid");
        assertEquals(1, orderIds.size());

        // The server now has the code in that order, one bottle to pay.
        JSONObject[] scanned = new JSONObject[1];
        AuzHttp.post("http://api1.shop.example/api/Code/ScanGoods", new Params().add("Code", "LRL2002000001"), new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                scanned[0] = JSON.parseObject(data).getJSONArray("PayingOrders").getJSONObject(0);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                fail(msg);
            }
        }, "test");
        Screens.await(() -> scanned[0] != null);
        assertEquals(orderIds.get(0), scanned[0].getString("OrderId"));
        assertEquals(1, scanned[0].getIntValue("BuyCount"));
    }

    /** The scanner from the home page's scan entry, as a user opens it: the first tap asks for the camera, which the user allows, the second opens it; then its preview surface appears. */
    static MipcaActivityCapture scanner() {
        Activity main = Screens.main();
        View entry = main.findViewById(R.id.left_image);
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MipcaActivityCapture scanner = Screens.next(main, MipcaActivityCapture.class);
        SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return scanner;
    }

    /** Shows the QR code of the text to the camera and answers the results screen the scanner opens. */
    static QrcodeResultsActivity scan(MipcaActivityCapture scanner, String text) throws Exception {
        shadowOf(CameraManager.getCamera()).invokePreviewCallback(frame(text));
        Screens.await(scanner::isFinishing);
        return Screens.next(scanner, QrcodeResultsActivity.class);
    }

    /** The preview frame of the camera (NV21, its preview size) while a QR code of the text fills half its height. */
    private static byte[] frame(String text) throws Exception {
        Camera.Size size = CameraManager.getCamera().getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
