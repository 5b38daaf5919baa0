/*
 * Checks that NetCacheUtils.getBitmapFromNet saves a picture into a file in the app cache
 * directory. The test waits for the file to fill, then checks that the saved image is 64 by 64
 * pixels.
 */
package com.zalnetec.utils;

import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetCacheUtilsTest {

    @BeforeClass
    public static void startServer() {
        // This runs once, before any test in the class.
        StubServer.start();
    }

    @Test
    public void downloadsAPictureTheSeedNames() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        new NetCacheUtils().getBitmapFromNet("http://img.shop.example/head/10001.png", file);
        // The loop polls at most 400 times at 25 ms, about 10 seconds, and stops once the file has
        // bytes. Each round idles the main looper, because Robolectric runs tasks posted there
        // only when the looper is idled.
        for (int i = 0; i < 400 && file.length() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the image header is decoded, into outWidth and outHeight, so an empty or
        // undecodable file fails both assertions.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), size);
        assertEquals(64, size.outWidth);
        assertEquals(64, size.outHeight);
    }
}
