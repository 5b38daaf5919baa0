/*
 * Runs a self-advancing image banner on a ViewPager, with indicator dots in a RadioGroup. The
 * constructor wires the listeners; addDynamicView loads the ads, installs the adapter and builds
 * the dots; startsTime starts a Timer whose ticks post to mHandler, which steps the pager one
 * page. The adapter and page listener map any pager position to an image by position modulo the
 * image count. Touches pause the ticks, and detaching from the window stops the Timer until
 * reattachment restarts it.
 */
package com.lanralin.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.zalnetec.utils.RouteManager;
import com.lanralin.R;
import com.lanralin.module.bean.AdsModelBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NewBannerCycle {

    Context mContext;
    private ViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private Timer mTimer;
    private List<ImageView> mList;
    private List<AdsModelBean> mAdList;
    private String[] mImageIds;
    /**
     * Holds the pager position, not the image index; the image is mIndex modulo the image count.
     */
    private int mIndex = 0;
    private int mPreIndex = 0;
    /**
     * False while a finger is down or moving, so timer ticks send nothing.
     */
    private boolean isContinue = true;
    /**
     * Stays true until startsTime runs; the attach listener uses it so that only a banner started
     * before is restarted.
     */
    public boolean isToStarts = true;
    private int mHomeSlider;

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 comes from the timer task; moving one page forward here fires
                // onPageSelected, which updates the dot.
                case 1:
                    NewBannerCycle.this.mIndex++;
                    System.out.println("==========index: " + mIndex);
                    mViewPager.setCurrentItem(mIndex);
                    break;
                default:
                    break;
            }
        }
    };
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:        //按下
                case MotionEvent.ACTION_MOVE:        //移动
                    isContinue = false;
                    break;
                default:
                    isContinue = true;
                    break;
            }
            // Returning false leaves the event to the ViewPager, so manual swiping still works.
            return false;
        }
    };
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {
            NewBannerCycle.this.mIndex = position;
            // For example, with 5 images, position 12 marks dot 2.
            setCurrentDot(NewBannerCycle.this.mIndex % mImageIds.length);
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageScrollStateChanged(int arg0) {

        }
    };

    PagerAdapter pagerAdapter = new PagerAdapter() {

        public int getCount() {
            // A near-endless count lets the pager keep moving forward, wrapping from the last
            // image back to the first.
            return Integer.MAX_VALUE;
        }

        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        public Object instantiateItem(ViewGroup container, final int position) {
            // With 3 images, position 7 shows image 1, and the click handler reads the ad at that
            // same index.
            final int mPos = position % mImageIds.length;
            ImageView imageView = new ImageView(mContext);
            Glide.with(mContext).load(mImageIds[mPos]).into(imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView, 0);
            mList.add(imageView);  // removed again in destroyItem
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks open the ad's action only when the slider value passed to the
                    // constructor is 10.
                    if (mHomeSlider == 10) {
                        RouteManager.startActivity(mContext, mAdList.get(mPos).getToAction());
                    }
                }
            });
            return imageView;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mList.remove(object);
        }
    };

    public NewBannerCycle(View banner, int mSlider){
        mContext = banner.getContext();
        this.mHomeSlider = mSlider;
        mList = new ArrayList<>();
        mViewPager = (ViewPager) banner.findViewById(R.id.vp_viewpager);
        mRadioGroup = (RadioGroup) banner.findViewById(R.id.rg_group);
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        mViewPager.setOnTouchListener(onTouchListener);
        mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Restarts only when no Timer is running, so a second Timer is not created.
                if (!isToStarts && mTimer == null) {
                    startsTime();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                // Drops an already queued tick, so the pager is not moved while off screen.
                mHandler.removeMessages(1);
            }
        });
    }

    private void initRadioButton(int length) {
        mRadioGroup.removeAllViews();
        for (int i = 0; i < length; i++) {
            ImageView imageview = new ImageView(mContext);
            imageview.setImageResource(R.drawable.rg_selector);
            imageview.setPadding(20, 0, 0, 0);
            mRadioGroup.addView(imageview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Disabling the first dot marks the first page as current.
            mRadioGroup.getChildAt(0).setEnabled(false);
        }
    }

    private void setCurrentDot(int i) {
        // The current dot is shown disabled and the previous one is re-enabled; an index with no
        // child is skipped.
        if (mRadioGroup.getChildAt(i) != null) {
            mRadioGroup.getChildAt(i).setEnabled(false);
        }
        if (mRadioGroup.getChildAt(mPreIndex) != null) {
            mRadioGroup.getChildAt(mPreIndex).setEnabled(true);
        } else {
            // When the previous dot is missing, mPreIndex keeps its old value.
            return;
        }

        mPreIndex = i;
    }

    public void addDynamicView(List<AdsModelBean> mAdsBean) {
        // An empty list leaves the previous images, adapter and dots in place.
        if (mAdsBean.isEmpty()) {
            return;
        }
        // Kept so a click can look up the ad at its image's index.
        mAdList = mAdsBean;
        mImageIds = new String[mAdsBean.size()];
        for (int i = 0; i < mAdsBean.size(); i++) {
            mImageIds[i] = mAdsBean.get(i).getPic();
        }
        mIndex = 0;
        // Runs before initRadioButton, so it acts on whatever dots the group holds at this point.
        setCurrentDot(mIndex % mImageIds.length);
        mViewPager.setAdapter(pagerAdapter);
        initRadioButton(mImageIds.length);
    }


    public void startsTime() {
        isToStarts = false;
        mTimer = new Timer();
        // The task runs on the Timer's own thread, so it only posts a message and leaves the view
        // work to mHandler.
        TimerTask mTask = new TimerTask() {

            @Override
            public void run() {
                if (isContinue) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        };
        // First tick after 2 seconds, then one every 4 seconds.
        mTimer.schedule(mTask, 2000, 4000);
    }
}
