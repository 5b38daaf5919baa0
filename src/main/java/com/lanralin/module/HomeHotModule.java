/*
 * Fills three advertising image slots inside a given root view and routes taps on them. The
 * constructor looks up the slots once. setData loads each ad's picture with Glide into the slot
 * chosen by its position (0 left, 1 right top, 2 right bottom), then attaches one shared click
 * listener to all three slots. The listener keeps the list passed to setData. On a tap it starts
 * the action of every ad whose position matches the tapped slot, going through
 * NoDoubleClickListener.
 */
package com.lanralin.module;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.trinea.android.common.util.ListUtils;

import com.bumptech.glide.Glide;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.RouteManager;
import com.lanralin.R;
import com.lanralin.module.bean.RecommendAdsBean;

import java.util.List;

/**
 * 描述:正在热卖
 */
public class HomeHotModule {
    private Context mContext;
    private View mRootView;

    private ImageView mImgFgMainAdvertisingLeft, mImgFgMainAdvertisingRightTop, mImgFgMainAdvertisingRightBottom;

    public HomeHotModule(Context context, View rootView) {
        mContext = context;
        mRootView = rootView;
        initView();
    }

    private void initView() {
        mImgFgMainAdvertisingLeft = (ImageView) mRootView.findViewById(R.id.img_fg_main_advertising_left);
        mImgFgMainAdvertisingRightTop = (ImageView) mRootView.findViewById(R.id.img_fg_main_advertising_right_top);
        mImgFgMainAdvertisingRightBottom = (ImageView) mRootView.findViewById(R.id.img_fg_main_advertising_right_bottom);
    }

    public void setData(final List<RecommendAdsBean> mRecBean) {

        if (mRecBean != null || !ListUtils.isEmpty(mRecBean)) {
            // Ads with positions other than 0, 1 or 2 are skipped. If two ads share a position,
            // the later one in the list is loaded last into that slot.
            for (int i = 0; i < mRecBean.size(); i++) {

                if (mRecBean.get(i).getPosition() == 0) {
                    Glide.with(mContext).load(mRecBean.get(i).getPic()).into(mImgFgMainAdvertisingLeft);
                } else if (mRecBean.get(i).getPosition() == 1) {
                    Glide.with(mContext).load(mRecBean.get(i).getPic()).into(mImgFgMainAdvertisingRightTop);
                } else if (mRecBean.get(i).getPosition() == 2) {
                    Glide.with(mContext).load(mRecBean.get(i).getPic()).into(mImgFgMainAdvertisingRightBottom);
                }


            }

        }

        // A new listener is built on each setData call and replaces the previous one on all three
        // views, so taps always use the list from the latest call.
        NoDoubleClickListener mListener = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With a null list, every tap does nothing.
                if (mRecBean == null) return;
                switch (v.getId()) {
                    case R.id.img_fg_main_advertising_left:
                        // Every matching ad is routed, so two ads with position 0 call
                        // RouteManager.startActivity twice from one tap.
                        for (int i = 0; i < mRecBean.size(); i++) {
                            if (mRecBean.get(i).getPosition() == 0) {
                                RouteManager.startActivity(mContext, mRecBean.get(i).getToAction());
                            }
                        }

                        break;
                    case R.id.img_fg_main_advertising_right_top:

                        for (int i = 0; i < mRecBean.size(); i++) {
                            if (mRecBean.get(i).getPosition() == 1) {
                                RouteManager.startActivity(mContext, mRecBean.get(i).getToAction());
                            }
                        }
                        break;
                    case R.id.img_fg_main_advertising_right_bottom:

                        for (int i = 0; i < mRecBean.size(); i++) {
                            if (mRecBean.get(i).getPosition() == 2) {
                                RouteManager.startActivity(mContext, mRecBean.get(i).getToAction());
                            }
                        }
                        break;

                }
            }
        };

        mImgFgMainAdvertisingLeft.setOnClickListener(mListener);
        mImgFgMainAdvertisingRightTop.setOnClickListener(mListener);
        mImgFgMainAdvertisingRightBottom.setOnClickListener(mListener);

    }
}
