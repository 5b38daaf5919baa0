/*
 * Robolectric test checking what the application class's onCreate leaves behind.
 */
package com.app;

import cn.trinea.android.common.util.SDCardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MApplicationTest {

    @Test
    public void onCreateFillsVersionAndTheAppFolders() {
        // Robolectric has created the manifest's application and run its onCreate.
        assertSame(RuntimeEnvironment.getApplication(), MApplication.getContext());
        assertEquals("1.1.8", MApplication.VERSION_NAME);
        assertEquals(20, MApplication.VERSION_CODE);
        // The user folder is checked only by its path suffix, while the image and cache folders
        // must actually exist as directories.
        assertTrue(SDCardUtils.getUserDir().getPath().endsWith("com.lanralin/Default"));
        assertTrue(SDCardUtils.getImageDir().isDirectory());
        assertTrue(SDCardUtils.getCacheDir().isDirectory());
    }
}
