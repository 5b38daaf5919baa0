/*
 * Wraps a NewBannerCycle built on the given root view and forwards ad lists to it through
 * setAdData.
 */
package com.lanralin.module;

import android.content.Context;
import android.view.View;

import com.lanralin.module.bean.AdsModelBean;
import com.lanralin.view.NewBannerCycle;

import java.util.List;

/**
 * 描述:广告
 */

public class HomeSliderModule {
    Context mContext;
    private View mRootView;
    public NewBannerCycle mNewCycle;

    public HomeSliderModule(Context context, View rootView) {
        mContext = context;
        mRootView = rootView;
        initView();
    }

    private void initView() {
        if (mNewCycle == null) {
            mNewCycle = new NewBannerCycle(mRootView, 10);
        }
    }


    public void setAdData(List<AdsModelBean> mAdsBean) {
        // The banner is created in the constructor, so setAdData is usable right after
        // construction. startsTime runs only while isToStarts is true, before the new views are
        // added.
        if (mNewCycle.isToStarts) {
            mNewCycle.startsTime();
        }
        mNewCycle.addDynamicView(mAdsBean);
    }

}
