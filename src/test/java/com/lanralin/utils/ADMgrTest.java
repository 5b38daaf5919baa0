/*
 * Checks ADMgr's saved ad round trip on the application context. Nothing saved reads as null, and
 * a saved ad reads back with the same picture and action. getClear then removes it, so the next
 * read is null again.
 */
package com.lanralin.utils;

import com.lanralin.app.bean.AdvertisingEnty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ADMgrTest {

    @Test
    public void keepsAndReturnsTheSavedAdAndGetClearEmptiesIt() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The store starts empty, so reading before any save must give null rather than an empty
        // ad.
        assertNull(ADMgr.getADList(context));

        AdvertisingEnty ad = new AdvertisingEnty();
        ad.setPic("http://img.shop.example/ads/welcome.png");
        ad.setToAction("{\"isNeedLogin\":false,\"page\":\"com.lanralin.MainActivity\"}");
        ADMgr.saveADEnty(context, ad);

        // Only the picture and the action are compared, so the read-back need not be the same
        // object as the one saved.
        AdvertisingEnty saved = ADMgr.getADList(context);
        assertEquals(ad.getPic(), saved.getPic());
        assertEquals(ad.getToAction(), saved.getToAction());

        ADMgr.getClear(context);
        assertNull(ADMgr.getADList(context));
    }
}
