/*
 * Fades the top search background and the gap view in step with the scroll offset passed to
 * changeView. The constructor finds both views once.
 */
package com.lanralin.module;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanralin.R;

/**
 * 描述:首页顶部
 */

public class HomePositioningModule {
    private Context mContext;
    private View mRootView;
    private RelativeLayout mSearchBg;
    private View mViewGap;


    public HomePositioningModule(Context ctx, View rootView) {
        mContext = ctx;
        mRootView = rootView;
        initView();
    }

    public void initView() {
        mSearchBg = (RelativeLayout) mRootView.findViewById(R.id.ll_search_bg);
        mViewGap = mRootView.findViewById(R.id.v_top_gap);

        updateCity();
    }


    public void updateCity() {
    }

    public void changeView(int y) {
        // Alpha is y/255, so y 128 gives about 0.5. Offsets of 5 or less force both views fully
        // transparent.
        float per = y / 255.0f;
        mSearchBg.setAlpha(per);
        mViewGap.setAlpha(per);
        if (y <= 5) {
            mViewGap.setAlpha(0);
            mSearchBg.setAlpha(0);

        }
    }
}
