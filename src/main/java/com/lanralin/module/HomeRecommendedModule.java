/*
 * Sets up a two-column grid of recommended goods inside a given root view and refills it through
 * setData. setData clears the adapter before adding the new list, so the grid shows only the
 * latest goods.
 */
package com.lanralin.module;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.trinea.android.common.util.ListUtils;

import com.lanralin.R;
import com.lanralin.module.adapter.RecommendedAdapter;
import com.lanralin.module.bean.GoodsItemBean;

import java.util.List;

/**
 * 描述:推荐
 */
public class HomeRecommendedModule {
    private Context mContext;
    private View mRootView;
    private RecyclerView mRvFragmentMainRecommended;
    private RecommendedAdapter mAdapter;

    public HomeRecommendedModule(Context ctx, View rootView) {
        mContext = ctx;
        mRootView = rootView;
        initView();
    }

    private void initView() {
        mRvFragmentMainRecommended = (RecyclerView) mRootView.findViewById(R.id.rv_fragment_main_recommended);
        mRvFragmentMainRecommended.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Nested scrolling is turned off so the grid moves with its enclosing scroll container
        // instead of scrolling on its own.
        mRvFragmentMainRecommended.setNestedScrollingEnabled(false);
        mAdapter = new RecommendedAdapter(mContext);
        mRvFragmentMainRecommended.setAdapter(mAdapter);
    }


    public void setData(List<GoodsItemBean> mGIBean) {
        if (!ListUtils.isEmpty(mGIBean) || mGIBean != null) {
            mAdapter.clearData();
            mAdapter.addData(mGIBean);

        }

    }
}
