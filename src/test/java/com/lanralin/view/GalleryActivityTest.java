package com.lanralin.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lanralin.R;
import com.lanralin.Screens;
import com.lanralin.shop.adapter.EvaluationAdapter;
import com.lanralin.shop.bean.AppraiseItem;
import com.lanralin.view.images.ZoomImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @BeforeClass
    public static void server() {
        stubserver.StubServer.start();
    }

    @Test
    public void aReviewsPictureOpensTheGalleryAtThatPictureWithAllOfThemFromTheServer() throws Exception {
        // A review row of a goods page, as its list binds it (the goods pages are their area's).
        Activity goods = Screens.main();
        AppraiseItem review = new AppraiseItem();
        review.setPics(new String[]{"http://img.shop.example/goods/2001.png", "http://img.shop.example/goods/2002.png",
                "http://img.shop.example/goods/2003.png"});
        EvaluationAdapter reviews = new EvaluationAdapter(goods);
        reviews.refresh(Collections.singletonList(review));
        RecyclerView.ViewHolder row = reviews.onCreateViewHolder(null, 0);
        reviews.onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.img_shop_details_comments_two).performClick();

        GalleryActivity gallery = Screens.next(goods, GalleryActivity.class);
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.viewpager);
        Screens.await(() -> pager.getAdapter() != null && pager.getChildCount() == 3);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page shows the 64x64 picture the server made for its URL.
            ZoomImageView page = (ZoomImageView) pager.getChildAt(i);
            assertEquals(64, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
        }

        // A single tap on a picture closes the gallery.
        View picture = pager.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Screens.await(gallery::isFinishing);
    }
}
