/*
 * Runs a camera screen that decodes QR codes and routes each result. When the preview surface
 * exists, initCamera opens the shared CameraManager driver and creates a CaptureActivityHandler
 * that receives this activity; onPause stops that handler before closing the driver. handleDecode
 * takes each decoded Result, beeps and vibrates, then does one of three things: it posts the text
 * on the event bus, opens registration with an invite account, or sends the code to the ScanGoods
 * endpoint through qrcoderesult. Both outcomes of that request open QrcodeResultsActivity and
 * finish this screen. The static MallApplication.QR_CODE flag, cleared in onCreate, lets only one
 * lookup start per screen creation.
 */
package com.lanralin.qrcode;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.zennevo.PopWindowUtil;
import com.zennevo.Popwindows;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.view.PopShowMipcaModule;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.MallApplication;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.login.RegisteredActivity;
import com.lanralin.nfcutils.NfcActivity;
import com.lanralin.qrcode.bean.ScanGoodsItemBean;
import com.lanralin.qrcode.camera.CameraManager;
import com.lanralin.qrcode.decoding.CaptureActivityHandler;
import com.lanralin.qrcode.decoding.InactivityTimer;
import com.lanralin.qrcode.utils.CameraUtils;
import com.lanralin.qrcode.view.ViewfinderView;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Registers itself as the SurfaceHolder callback so the camera can start once the preview surface
 * exists.
 */
public class MipcaActivityCapture extends WYJBaseActivity implements
        SurfaceHolder.Callback {
    private ImageView mLeftCK, mRightCK;
    /**
     * Null until initCamera succeeds, and null again after onPause; getHandler exposes it as it
     * is.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide whether to
     * start the camera at once or wait for the callback.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    /**
     * characterSet is reset to null in every onResume and passed to the handler; resulttitle is
     * only read, as the title extra after a successful lookup.
     */
    private String characterSet, resulttitle;
    /**
     * Tracks whether the right button turned the flashlight on, so each tap flips it.
     */
    private boolean islight = false;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private SurfaceView surfaceView;
    private boolean playBeep;
    private boolean vibrate;
    private static final long VIBRATE_DURATION = 200L;
    private static final float BEEP_VOLUME = 0.10f;
    private static final String MQRCODE = "qrcode";
    /**
     * Flags of the launching intent; the value 1 sends decode results to the event bus instead of
     * to the lookup.
     */
    private int mFlags;
    private TextView mTvCaptureNfc, mTvContentHelp;
    private PopShowMipcaModule mipcaModule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        // The camera manager is initialized here, before onResume can open its driver.
        CameraManager.init(getApplication());
        // Clears the shared one-request flag so the first qualifying decode on this screen can
        // start a lookup.
        MallApplication.QR_CODE = 0;
        viewfinderView = (ViewfinderView) findViewById(R.id.vv_viewfinder_view);
        mLeftCK = (ImageView) findViewById(R.id.img_left_image);
        mRightCK = (ImageView) findViewById(R.id.img_right_image);
        mTvCaptureNfc = (TextView) findViewById(R.id.tv_capture_nfc);
        mTvContentHelp = (TextView) findViewById(R.id.tv_content_help);
        mFlags = getIntent().getFlags();
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        openEventBus();
        setStatusBar();
        listenerck();
    }

    public void listenerck() {
        mLeftCK.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        mRightCK.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The icon follows the state: after the light is turned off, icon_flashopen is
                // shown; after it is turned on, icon_flashopen_off is shown.
                if (islight) {
                    CameraUtils.turnLightOff(CameraManager.getCamera());
                    islight = false;
                    Glide.with(mBaseContext).load(R.drawable.icon_flashopen).into(mRightCK);
                } else {
                    CameraUtils.turnLightOn(CameraManager.getCamera());
                    islight = true;
                    Glide.with(mBaseContext).load(R.drawable.icon_flashopen_off).into(mRightCK);
                }
            }
        });
        mTvContentHelp.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The help popup content is built once and reused, while a new popup window wraps
                // it on every tap.
                if (mipcaModule == null)
                    mipcaModule = new PopShowMipcaModule(mBaseContext);
                Popwindows mMenuWindow = PopWindowUtil.getPopupWindow(
                        mipcaModule.getView(),
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                mipcaModule.setPopwindow(mMenuWindow);
                mMenuWindow.show(v, Popwindows.Location.TOP);
            }
        });
        // The NFC entry is shown only on devices that report the NFC system feature; its click
        // handler is attached either way.
        boolean isNfc = getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
        if (isNfc) {
            mTvCaptureNfc.setVisibility(View.VISIBLE);
        } else {
            mTvCaptureNfc.setVisibility(View.GONE);
        }
        mTvCaptureNfc.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(mBaseContext,NfcActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, the camera starts now; otherwise surfaceCreated
        // starts it once the surface exists.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Any ringer mode other than normal, such as silent or vibrate, turns the beep off;
        // vibration stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is stopped and dropped before the driver closes, so the next
        // initCamera creates a fresh one.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // The beep player is released here rather than in onPause, so a paused screen keeps its
        // prepared sound.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public void handleDecode(Result result, Bitmap barcode) {
        // Activity is reported and feedback given before the text is examined, so even an empty
        // result beeps.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String resultString = result.getText();
        if (resultString.equals("")) {
            Toaster.show(mBaseContext, "解析失败");
        } else {
            // With launch flags exactly 1 the text goes to event bus subscribers of
            // e-qrcode-result-index, and no lookup starts and the flag stays unchanged.
            if (mFlags == 1) {
                EventBus.getDefault().post(resultString, "e-qrcode-result-index");
            } else {
                // Only texts longer than 28 characters that contain Account take the invite path;
                // for example a 20-character code, or a 40-character code without Account, goes to
                // the lookup.
                if (resultString.length() > 28) {
                    if (resultString.indexOf("Account") != -1) {
                        // A logged-in user only sees a toast, and this screen stays open.
                        if (AccountMgr.isLogin(mBaseContext)) {
                            Toaster.show(mBaseContext, "已登录用户不可再绑定推荐人");
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(mBaseContext, RegisteredActivity.class);
                            StringTokenizer st = new StringTokenizer(resultString, "inviteid=");
                            st.nextToken();
                            // When the text contains "inviteid=", for example
                            // "...Account...inviteid=abc", "abc" is passed, taken from the last
                            // occurrence. Otherwise an empty account is passed.
                            int inviteIndex = resultString.lastIndexOf("inviteid=");
                            intent.putExtra("account", inviteIndex == -1 ? "" :
                                    resultString.substring(inviteIndex).replace("inviteid=", ""));
                            startActivity(intent);
                        }
                    } else {
                        // The flag is set before the request starts, so further decodes are
                        // dropped while it is 1 and only one lookup runs.
                        if (MallApplication.QR_CODE == 0) {
                            MallApplication.QR_CODE = 1;
                            qrcoderesult(resultString);
                        }
                    }
                } else {
                    if (MallApplication.QR_CODE == 0) {
                        MallApplication.QR_CODE = 1;
                        qrcoderesult(resultString);
                    }
                }
            }
        }
    }

    public void qrcoderesult(final String resultString) {
        // The order id is always sent empty, so the request is keyed only by the scanned code.
        String mResultOrderID = "";
        Params params = new Params();
        params.add("Code", resultString);
        params.add("OrderId", mResultOrderID);
        // Success and failure both open the result screen with CLEAR_TOP and finish this one; they
        // differ only in the bean and the title passed.
        AuzHttp.post("http://api1.shop.example/api/Code/ScanGoods", params, new DataJson_Cb() {
                    @Override
                    public void onSuccess(String data) {
                        // The reply body is parsed into the scan bean that the result screen
                        // receives.
                        ScanGoodsItemBean mScanBean = JSON.parseObject(data, ScanGoodsItemBean.class);
                        Intent intent = new Intent();
                        intent.setClass(mBaseContext, QrcodeResultsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("mscanbean", mScanBean);
                        intent.putExtra("resultstring", resultString);
                        intent.putExtra("resulttitle", resulttitle);
                        intent.putExtra("sweepyard", MQRCODE);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // On failure the bean extra is null and the server message becomes the
                        // title.
                        ScanGoodsItemBean mScanBean = null;
                        Intent intent = new Intent();
                        intent.setClass(mBaseContext, QrcodeResultsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("mscanbean", mScanBean);
                        intent.putExtra("resultstring", resultString);
                        intent.putExtra("resulttitle", msg);
                        intent.putExtra("sweepyard", MQRCODE);
                        startActivity(intent);
                        finish();
                    }
                }, TAG);
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // Any IOException or RuntimeException while opening the driver posts 0 under e-Captrue
            // and returns before a handler exists, leaving getHandler null.
            CameraManager.get().openDriver(surfaceHolder, surfaceView);
        } catch (IOException | RuntimeException ioe) {
            EventBus.getDefault().post(0, "e-Captrue");
            return;
        }
        // An existing handler is kept, so calling initCamera again while one is running does not
        // create a second one.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard prevents a second initCamera if the callback fires while the surface is
        // already marked present.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume register the callback and wait for a new
        // surface.
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null before the camera starts, after a failed open, and after onPause.
     */
    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    private void initBeepSound() {
        // The player is built at most once and only while beeping is on; a later onResume that
        // allows beeping builds it then.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding on completion lets the next decode replay the beep from the start.
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Receives the 0 that initCamera posts when the camera fails to open.
     */
    @Subscriber(tag = "e-Captrue")
    private void Captrue(Integer ischeck) {

    }
}
