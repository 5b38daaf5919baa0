/*
 * Switches a camera's flash to continuous torch or off by reading its parameters, changing the
 * flash mode and writing them back.
 */
package com.lanralin.qrcode.utils;

import android.hardware.Camera;

import java.util.List;

/**
 * 闪光灯开关
 */
public final class CameraUtils {

    private CameraUtils() {
    }

    public static void turnLightOn(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    public static void turnLightOff(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    /**
     * 摄像头未打开或不支持该模式时不做任何事
     */
    private static void setFlashMode(Camera camera, String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // A null list means the camera reports no flash modes; either way an unsupported mode is
        // silently skipped.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
