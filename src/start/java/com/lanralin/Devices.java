package com.lanralin;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Vibrator;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's devices, as Robolectric's shadows, set up by the start and by each test before the
 * app runs (Robolectric resets them for every test): a back camera whose preview delivers frames
 * of 640x480 in NV21 (Robolectric's default parameters) with a torch and continuous focus, the
 * NFC feature and its adapter, the beep's media info (res/raw/beep.wav lasts 150 ms) and a
 * vibrator.
 */
public final class Devices {

    public static void install() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // The shadow keeps a camera's parameters from its first opening for the next ones.
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("flash-mode-values", "auto,on,off,torch");
        parameters.set("focus-mode-values", "auto,continuous-picture");
        camera.release();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        shadowOf((Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE)).setHasVibrator(true);
    }
}
