/*
 * Opens a goods page's reviews against StubServer, keeps only those with pictures, and taps the
 * second picture of the oldest such review. The gallery must open on that picture, with both of
 * the review's pictures loaded from the server. A single tap, sent as a down event and then an up
 * event, must close it.
 */
package com.lanralin.view;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.shop.EvaluationActivity;
import com.lanralin.shop.Shop;
import com.lanralin.shop.ShopDetailsActivity;
import com.lanralin.view.images.ZoomImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void aReviewsPictureOpensTheGalleryAtThatPictureWithAllOfThemFromTheServer() throws Exception {
        // A goods page's reviews with pictures; the oldest of them has two.
        ShopDetailsActivity details = Shop.details("拉菲传奇波尔多红葡萄酒");
        Shop.tap(details.findViewById(R.id.tv_shop_details_evaluation_all));
        EvaluationActivity reviews = Screens.next(details, EvaluationActivity.class);
        RecyclerView list = (RecyclerView) reviews.findViewById(R.id.rv_evaluation_list);
        // This tab limits the list to reviews with pictures, which the count bounds below then
        // check.
        Shop.tap(reviews.findViewById(R.id.tv_evaluation_bask_single));
        // Waits until the filtered list is in, accepting any count from 4 to 9; the oldest review
        // is the last row.
        Screens.await(() -> list.getAdapter().getItemCount() >= 4 && list.getAdapter().getItemCount() < 10);
        int oldest = list.getAdapter().getItemCount() - 1;
        // The row needs to be scrolled into view before its view holder exists, and the await
        // covers the layout pass that creates it.
        list.scrollToPosition(oldest);
        Screens.await(() -> list.findViewHolderForAdapterPosition(oldest) != null);
        list.findViewHolderForAdapterPosition(oldest).itemView.findViewById(R.id.img_shop_details_comments_two).performClick();

        GalleryActivity gallery = Screens.next(reviews, GalleryActivity.class);
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.viewpager);
        // Both pages must be attached before their pictures are checked, since the pager adds its
        // child views after the adapter is set.
        Screens.await(() -> pager.getAdapter() != null && pager.getChildCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        // The gallery opens at index 1 because the second of the review's two pictures was tapped.
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page shows the 64x64 picture the server made for its URL.
            ZoomImageView page = (ZoomImageView) pager.getChildAt(i);
            assertEquals(64, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
        }

        // A single tap on a picture closes the gallery.
        View picture = pager.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap rather than a drag or a long press;
        // finishing is then awaited rather than asserted at once.
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Screens.await(gallery::isFinishing);
    }
}
