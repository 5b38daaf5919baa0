/*
 * Owns the single scanning camera through static state: init creates the one manager, openDriver
 * opens the back camera and binds it to a preview surface, startPreview and stopPreview toggle the
 * preview, and requestPreviewFrame hands exactly one frame to a Handler. The camera field and the
 * previewing flag guard each call, so calls made while closed or out of order do nothing.
 * closeDriver stops the preview and releases the camera so it can be opened again.
 */
package com.lanralin.qrcode.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * 扫码用的摄像头（android.hardware.Camera）：打开、在预览界面上显示预览，
 * 并把单帧预览数据（NV21）交给解码的 Handler。
 */
public final class CameraManager {

    /**
     * Created only by init; get returns null until init has run.
     */
    private static CameraManager cameraManager;
    /**
     * Static so getCamera works without a manager instance; it is set only after openDriver fully
     * succeeds and cleared by closeDriver.
     */
    private static Camera camera;
    private Camera.Size previewSize;
    private boolean previewing;

    private CameraManager() {
    }

    /**
     * The context is not used; repeated calls keep the first manager.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * 当前打开的摄像头，未打开时为 null
     */
    public static Camera getCamera() {
        return camera;
    }

    /**
     * 打开后置摄像头并把预览显示在 holder 上；已打开时不重复打开。
     */
    public void openDriver(SurfaceHolder holder, SurfaceView surfaceView) throws IOException {
        if (camera != null) {
            return;
        }
        // Camera.open opens the first back-facing camera and returns null when the device has
        // none.
        Camera opened = Camera.open();
        if (opened == null) {
            throw new IOException("no back camera");
        }
        try {
            opened.setPreviewDisplay(holder);
            Camera.Parameters parameters = opened.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                opened.setParameters(parameters);
            }
            // 竖屏显示
            opened.setDisplayOrientation(90);
            // Read after the parameters are applied; requestPreviewFrame reports this size as the
            // frame width and height. The 90-degree display rotation does not rotate the frame
            // bytes.
            previewSize = opened.getParameters().getPreviewSize();
        } catch (IOException | RuntimeException e) {
            // Release the half-set-up camera before rethrowing so it is not left held and camera
            // stays null.
            opened.release();
            throw e;
        }
        camera = opened;
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clear any pending one-shot callback so no frame is delivered after stopping.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 取下一帧预览：handler 收到消息 what，obj 为 NV21 数据，arg1/arg2 为宽高。
     */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // A one-shot callback delivers only the next frame, so the caller must request again
            // for each frame it wants.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    handler.obtainMessage(what, previewSize.width, previewSize.height, data).sendToTarget();
                }
            });
        }
    }
}
