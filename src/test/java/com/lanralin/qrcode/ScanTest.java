/*
 * Drives the QR scanner end to end under Robolectric. scanner() opens it from the home page's
 * entry and grants the camera permission on the way, and preview() fires the surface callbacks.
 * scanned() then encodes a text as a QR code with ZXing and paints it into an NV21 frame the size
 * of the camera's preview. It feeds that frame through the shadow camera's preview callback and
 * returns the intent for QrcodeResultsActivity that the scanner starts, and scan() builds that
 * activity from the intent. The tests cover the torch toggle, the vibration and beep on a hit, the
 * server's answers for known and unknown codes, and the orders the results screen builds, which
 * paying() reads back from the server.
 */
package com.lanralin.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.lanralin.shop.Shop;
import com.squareup.okhttp.Params;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner as the home page opens it, fed the preview frames its camera would deliver, and the results it opens. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class, so the stub server is up before any test opens a screen that
        // calls it.
        stubserver.StubServer.start();
    }

    @Test
    public void aFrameWithTheQrCodeOfKnownGoodsOpensTheirResults() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener records each MediaPlayer shadow as it is made, so it must be set before
        // scanner() runs; players.get(0) is then the first player the scanner created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MipcaActivityCapture scanner = scanner();
        Camera camera = CameraManager.getCamera();
        View light = scanner.findViewById(R.id.img_right_image);
        light.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        // A second passes between the taps so that the second tap gets through, since the app's
        // listeners let one click through a second (see Shop.tap); the first tap turns the flash
        // to torch and the second turns it off.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        light.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        QrcodeResultsActivity results = scan(scanner, "LRL2001000001");
        // The shadow Vibrator keeps the last duration asked for, here 200 ms on a recognised
        // frame.
        assertEquals(200, shadowOf((Vibrator) scanner.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // The first player is no longer just PREPARED, so the beep went past loading once the code
        // was read.
        assertNotEquals(ShadowMediaPlayer.State.PREPARED, players.get(0).getState());
        View root = results.getWindow().getDecorView();
        // The goods name arrives with the server's answer after the screen opens, so it is awaited
        // before the price is checked.
        Screens.await(() -> Screens.shows(root, "拉菲传奇波尔多红葡萄酒"));
        assertTrue(Screens.shows(root, "¥298.00"));
    }

    @Test
    public void aFrameWithAnUnknownCodeShowsTheServersMessage() throws Exception {
        QrcodeResultsActivity results = scan(scanner(), "LRL9999000001");
        // The server's message echoes the unknown code back in full.
        assertTrue(Screens.shows(results.getWindow().getDecorView(), "未识别的商品码：LRL9999000001"));
    }

    @Test
    public void buildingAnOrderFromTheScannedGoodsCreatesItAndOpensItsPayment() throws Exception {
        // The order is built for this account, so the server ties the scanned code to that
        // account's order.
        Screens.login(RuntimeEnvironment.getApplication(), "13900139000", "654321");
        QrcodeResultsActivity results = scan(scanner(), "LRL2002000001");
        TextView pay = (TextView) results.findViewById(R.id.tv_qrcode_result_pay2);
        assertEquals("去付款", pay.getText().toString());
        pay.performClick();
        // The results screen finishes once the order is created, and the intent it started carries
        // the new order ids under payorderid; one scanned code gives exactly one id.
        Screens.await(results::isFinishing);
        Intent payment = Screens.started(results, OrderPayActivity.class);
        List<?> orderIds = (List<?>) payment.getSerializableExtra("payorderid");
        assertEquals(1, orderIds.size());

        // The server now has the code in that order, one bottle to pay.
        JSONObject scanned = paying("LRL2002000001");
        // paying() takes the first paying order that the server lists for the code, so its id must
        // equal the one given to the payment screen.
        assertEquals(orderIds.get(0), scanned.getString("OrderId"));
        assertEquals(1, scanned.getIntValue("BuyCount"));
    }

    @Test
    public void aSecondScanFromTheResultsAddsUpAndPayingBuildsOneOrderOfBoth() throws Exception {
        Screens.login(RuntimeEnvironment.getApplication(), "13800138000", "123456");
        MipcaActivityCapture scanner = scanner();
        // A controller is used here instead of scan(), so the same activity instance can later
        // receive the second scan through newIntent.
        ActivityController<QrcodeResultsActivity> controller = Robolectric.buildActivity(QrcodeResultsActivity.class, scanned(scanner, "LRL2006000001")).setup();
        QrcodeResultsActivity results = controller.get();
        View root = results.getWindow().getDecorView();
        assertTrue(Screens.shows(root, "数量 X 1"));

        // 继续扫码 opens a new scanner from the results screen, and preview() must run on it again
        // before it can take a frame.
        Shop.tap(root, "继续扫码");
        Intent second = scanned(preview(Screens.next(results, MipcaActivityCapture.class)), "LRL2006000002");
        // Android hands a CLEAR_TOP intent to the singleTop screen already open, as its new intent.
        assertTrue((second.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Confirms that the manifest declares the results screen singleTop, which makes
        // controller.newIntent the path a device would take instead of a second instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, results.getPackageManager().getActivityInfo(results.getComponentName(), 0).launchMode);
        controller.newIntent(second);
        // The second code adds into the screen already shown, so the quantity goes from 1 to 2.
        Screens.await(() -> Screens.shows(root, "数量 X 2"));

        Shop.tap(root, "去付款");
        Screens.await(results::isFinishing);
        List<?> orderIds = (List<?>) shadowOf(results).getNextStartedActivity().getSerializableExtra("payorderid");
        assertEquals(1, orderIds.size());
        // Both scanned codes point to the single order that was built, and the server reports a
        // BuyCount of 2 for each, as the results screen showed.
        for (String code : new String[]{"LRL2006000001", "LRL2006000002"}) {
            JSONObject order = paying(code);
            assertEquals(orderIds.get(0), order.getString("OrderId"));
            assertEquals(2, order.getIntValue("BuyCount"));
        }
    }

    /** The order to pay that the server now puts the code in. */
    private static JSONObject paying(String code) throws Exception {
        // The code is sent to Code/ScanGoods and the first entry of PayingOrders is taken; if that
        // array is empty, get(0) throws instead of returning null.
        return JSON.parseObject(Screens.call("Code/ScanGoods", new Params().add("Code", code))).getJSONArray("PayingOrders").getJSONObject(0);
    }

    /** The scanner from the home page's scan entry, as a user opens it: the first tap asks for the camera, which the user allows, the second opens it; then its preview surface appears. */
    static MipcaActivityCapture scanner() {
        Activity main = Screens.main();
        View entry = main.findViewById(R.id.left_image);
        // The first tap only asks for the camera, and the shadow records the request. Idling the
        // main looper runs the work the tap posted.
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With CAMERA now granted, the second tap actually starts MipcaActivityCapture.
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return preview(Screens.next(main, MipcaActivityCapture.class));
    }

    /** The scanner once its preview surface appears. */
    private static MipcaActivityCapture preview(MipcaActivityCapture scanner) {
        SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.preview_view);
        // Robolectric's fake holder never creates a surface on its own, so each callback
        // registered on it is told by hand that the surface exists, before any frame is fed.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return scanner;
    }

    /** Shows the QR code of the text to the camera and answers the results screen the scanner opens. */
    static QrcodeResultsActivity scan(MipcaActivityCapture scanner, String text) throws Exception {
        // setup() takes the results activity through create, start, resume and visible, so its
        // views and requests are live when it is returned.
        return Robolectric.buildActivity(QrcodeResultsActivity.class, scanned(scanner, text)).setup().get();
    }

    /** Shows the QR code of the text to the camera and answers the intent for the results that the scanner starts. */
    private static Intent scanned(MipcaActivityCapture scanner, String text) throws Exception {
        // The frame goes straight to the preview callback set on the camera, and the scanner
        // finishing shows that it decoded the frame and started the results screen.
        shadowOf(CameraManager.getCamera()).invokePreviewCallback(frame(text));
        Screens.await(scanner::isFinishing);
        return Screens.started(scanner, QrcodeResultsActivity.class);
    }

    /** The preview frame of the camera (NV21, its preview size) while a QR code of the text fills half its height. */
    private static byte[] frame(String text) throws Exception {
        Camera.Size size = CameraManager.getCamera().getParameters().getPreviewSize();
        // The code's side is half the preview height; for a 640x480 preview that is 240 pixels,
        // and the encoder gives back a matrix at least that large.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        // NV21 holds width*height luma bytes plus half as many chroma bytes; for 640x480 that is
        // 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // The Y plane is filled white and the interleaved VU plane is set to 128, which means no
        // colour, so only the code's dark modules stand out.
        Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        // The code is centred: with a 240-pixel code in 640x480, left is 200 and top is 120.
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Each dark module is written as luminance 0 at row top+y and column left+x of
                    // the Y plane, and the chroma plane is left untouched.
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
