/*
 * First-run guide that pages through two bundled images with a ViewPager and starts a location
 * request on creation. A tap on the last page saves FIRST_ENTER as false and opens MainActivity.
 * Touches record their coordinates, and initRect builds a rectangle scaled to the screen size.
 */
package com.lanralin;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.basicactivity.BasicActivity;
import com.bumptech.glide.Glide;
import com.zalnetec.utils.LbsMgr;
import com.zalnetec.utils.PreferencesUtil;
import com.photo.utils.MetricsUtil;

public class GuidePageActivity extends BasicActivity implements View.OnTouchListener {

    private ViewPager mGuidePager;
    private int[] mImages = new int[]{R.mipmap.guide_page_one, R.mipmap.guide_page_two};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pager);
        // The location manager is set up with the application context before reqLocation is
        // called.
        new LbsMgr().init(getApplicationContext());
        LbsMgr.reqLocation();
        initViews();
        initRect();

    }

    private void initViews() {
        mGuidePager = (ViewPager) findViewById(R.id.viewflipper);
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        mGuidePager.setAdapter(adapter);
    }

    class GuidePagerAdapter extends PagerAdapter {

        /**
         * How many more getItemPosition calls should answer POSITION_NONE; notifyDataSetChanged
         * sets it to the page count.
         */
        private int mChildCount = 0;

        @Override
        public int getCount() {
            return mImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a fresh full-screen ImageView, stretched with FIT_XY, that Glide fills
            // from the drawable resource id without animation.
            ImageView imageView = new ImageView(mBaseContext.getApplicationContext());
            Glide.with(mBaseContext).load(mImages[position]).dontAnimate().into(imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Only the last page gets a click listener; earlier pages can only be swiped.
            if (position == mImages.length - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabling the view first stops a second tap from starting MainActivity
                        // again.
                        v.setClickable(false);
                        // Saving FIRST_ENTER as false is the only write the guide makes to
                        // preferences.
                        PreferencesUtil.getInstance(mBaseContext).put("FIRST_ENTER", false);
                        Intent mainIntent = new Intent(mBaseContext, MainActivity.class);
                        mainIntent.putExtra("mainindex","0");
                        startActivity(mainIntent);
                        finish();
                    }
                });

            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        // Forces every page to be recreated after notifyDataSetChanged
        @Override
        public int getItemPosition(Object object) {
            // With two pages, the first two calls after notifyDataSetChanged return POSITION_NONE
            // so both pages are rebuilt; later calls fall back to the superclass default.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch continue to other handlers after the position is stored.
        v.performClick();
        x = (int) event.getX();
        y = (int) event.getY();
        return false;
    }

    private int x, y;

    private Rect mStartRect;

    /**
     * Scales fixed fractions of the screen size into pixels; on a 1080 by 1920 screen this gives x
     * from 403 to 691 and y from 1493 to 1845.
     */
    private void initRect() {
        int width = MetricsUtil.getWidthInPx(mBaseContext);
        int height = MetricsUtil.getHeightInPx(mBaseContext);

        int x1 = (int) ((width) * 0.37333333333333335);
        int x2 = (int) ((width) * 0.64);
        int y1 = (int) ((height) * 0.7776049766718507);
        int y2 = (int) ((height) * 0.9611197511664075);
        mStartRect = new Rect(x1, y1, x2, y2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
