/*
 * Drives an image carousel. The constructor finds the dot row and the ViewPager inside the banner
 * view, and getBannerAd or getBannerShop builds one ImageView per image and sets the adapter.
 * start then advances the page every four seconds from a background executor, passing each change
 * through a Handler so the pager moves on the constructing thread. A tap either follows the ad's
 * action or opens GalleryActivity, depending on the slider mode given to the constructor.
 */
package com.lanralin.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zalnetec.utils.RouteManager;
import com.lanralin.R;
import com.lanralin.module.bean.AdsModelBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BannerController {

    /**
     * Seconds between automatic page changes; the first change comes after a fixed 3-second delay.
     */
    private static final int PERIOD = 4;

    private LinearLayout mLayoutDots;   //放置圆点的容器
    /**
     * Up to six dot indicators; images past the sixth get no dot, and every dot index access is
     * bounds-checked.
     */
    private List<ImageView> mDots;
    private ViewPager mVpBanner;
    private List<ImageView> mImgViews;
    private int count = 1;
    /**
     * Must be filled by getBannerAd or getBannerShop before start's first tick, because ScrollTask
     * uses its size as the modulus.
     */
    private List<AdsModelBean> mAdList;
    ScheduledExecutorService mExecutorService;
    Context mContext;
    /**
     * Cleared by start and not set back by this class.
     */
    public boolean isToStarts = true;
    private int mCurrentItem;
    /**
     * Click mode: 10 routes to the ad's action, 20 opens the gallery, and any other value makes
     * taps do nothing.
     */
    private int mHomeSlider;
   /**
    * Image list handed to GalleryActivity in mode 20; getBigShopImage appends to it without
    * clearing.
    */
   List<AdsModelBean> mBigImgList = new ArrayList<>();

    public BannerController(View banner, int mSlider) {
        mContext = banner.getContext();
        mHomeSlider = mSlider;
        mLayoutDots = (LinearLayout) banner.findViewById(R.id.layout_dots);
        mVpBanner = (ViewPager) banner.findViewById(R.id.vp_viewpager);
        mExecutorService = Executors.newSingleThreadScheduledExecutor();
        initAdData();
    }

    public void start() {
        isToStarts = false;
        mExecutorService.scheduleAtFixedRate(new ScrollTask(), 3, PERIOD, TimeUnit.SECONDS);
    }

    public void stop() {
        // After shutdown the executor rejects new tasks, so start cannot be called again on this
        // instance, and the periodic run already scheduled stops.
        mExecutorService.shutdown();
    }

    private void initAdData() {
        mDots = new ArrayList<>();
        mDots.add((ImageView) mLayoutDots.findViewById(R.id.img_dot1));
        mDots.add((ImageView) mLayoutDots.findViewById(R.id.img_dot2));
        mDots.add((ImageView) mLayoutDots.findViewById(R.id.img_dot3));
        mDots.add((ImageView) mLayoutDots.findViewById(R.id.img_dot4));
        mDots.add((ImageView) mLayoutDots.findViewById(R.id.img_dot5));
        mDots.add((ImageView) mLayoutDots.findViewById(R.id.img_dot6));
        mVpBanner.addOnPageChangeListener(new BannerChangeListener());
    }

    /**
     * Builds a fresh ImageView per entry, loading its pic through Glide, and makes the matching
     * dot visible; dots past the list length keep whatever visibility the layout gives them.
     */
    private void addDynamicView() {
        mImgViews = new ArrayList<>();
        for (int i = 0; i < mAdList.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            Glide.with(mContext).load(mAdList.get(i).getPic()).into(imageView);
            mImgViews.add(imageView);
            if (i < mDots.size()) {
                mDots.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    public void getBannerAd(List<AdsModelBean> mAdsBean) {

        this.mAdList = mAdsBean;
        addDynamicView();
        mVpBanner.setAdapter(new BannerAdapter());
    }

    public void getBannerShop(List<String> mAdsBean) {

        // Wraps each URL in an AdsModelBean with only pic set, so the rest of the controller
        // treats shop images like ads.
        List<AdsModelBean> mFillList = new ArrayList<>();

        for (int i = 0; i < mAdsBean.size(); i++) {
            AdsModelBean mAd = new AdsModelBean();
            mAd.setPic(mAdsBean.get(i));
            mFillList.add(mAd);
        }

        this.mAdList = mFillList;

        addDynamicView();
        mVpBanner.setAdapter(new BannerAdapter());
    }

    public void getBigShopImage(List<String> mAdsBean) {

        for (int i = 0; i < mAdsBean.size(); i++) {
            AdsModelBean mAd = new AdsModelBean();
            mAd.setPic(mAdsBean.get(i));
            mBigImgList.add(mAd);
        }
    }


    private class BannerChangeListener implements ViewPager.OnPageChangeListener {

        private int oldPosition = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Records the page so ScrollTask continues from where the user swiped.
            mCurrentItem = position;
            if (position < mDots.size()) {
                mDots.get(position).setImageResource(R.drawable.ic_focus_select);
            }
            if (oldPosition < mDots.size()) {
                mDots.get(oldPosition).setImageResource(R.drawable.ic_focus);
            }

            oldPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImgViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Returns the prebuilt view for this position instead of making a new one, so
            // destroyItem removes that same view; the click listener keeps this position to pick
            // the ad or the gallery start index.
            ImageView iv = mImgViews.get(position);
            //跳转内链
            iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (mHomeSlider == 10) {
                        RouteManager.startActivity(mContext, mAdList.get(position).getToAction());
                    } else if (mHomeSlider == 20) {

                        // Collects the pic URLs of mBigImgList in order; position becomes the
                        // gallery's start index, so that list must hold the banner's images in the
                        // same order.
                        ArrayList<String> imgList = new ArrayList<>();
                        for (AdsModelBean mBean : mBigImgList) {

                            imgList.add(mBean.getPic());
                        }
                        Intent intent = new Intent(mContext, GalleryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", position);
                        bundle.putSerializable("image", imgList);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }

                }
            });

            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mImgViews.get(position));
        }


    }

    private class ScrollTask implements Runnable {

        @Override
        public void run() {
            synchronized (mVpBanner) {
                // Wraps back to the first page: with 3 images, item 2 becomes (2+1)%3 = 0.
                mCurrentItem = (mCurrentItem + 1) % mAdList.size();
                // The pager is only touched on the handler's thread, never on this executor
                // thread.
                mHandler.obtainMessage().sendToTarget();
            }

        }

    }

    /**
     * Created with the no-argument constructor during field initialization, so it binds to the
     * looper of the thread constructing the controller, and that thread must have one.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mVpBanner.setCurrentItem(mCurrentItem);
        }

    };


}
