/*
 * Shows recommended goods in the rv_pay_successful_like list inside the given root view. The
 * constructor looks the list up once, and setInitData fills it.
 */
package com.lanralin.module;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.trinea.android.common.util.ListUtils;

import com.lanralin.R;
import com.lanralin.pay.adapter.OrderLikeAdapter;
import com.lanralin.shop.bean.GoodsItemBena;

import java.util.ArrayList;
import java.util.List;

public class OrderLikeModule {

    private RecyclerView mRvOrderLike;
    private OrderLikeAdapter mAdapter;

    private Context mContext;
    private View mRootView;
    private List<GoodsItemBena> mGoodItemBean = new ArrayList<>();

    public OrderLikeModule(Context mContext, View mRootView) {
        this.mContext = mContext;
        this.mRootView = mRootView;
        initView();
    }

    private void initView() {
        mRvOrderLike = (RecyclerView) mRootView.findViewById(R.id.rv_pay_successful_like);
    }

    /**
     * Each non-empty call installs a new adapter, so earlier items are replaced. An empty or null
     * list leaves the list as it was. Nested scrolling is turned off so the outer container
     * scrolls instead of the list.
     */
    public void setInitData(List<GoodsItemBena> mGoodItemBean) {
        if (!ListUtils.isEmpty(mGoodItemBean)) {
            mRvOrderLike.setLayoutManager(new LinearLayoutManager(mContext));
            mRvOrderLike.setAdapter(mAdapter = new OrderLikeAdapter(mContext));
            mRvOrderLike.setNestedScrollingEnabled(false);
            mAdapter.addData(mGoodItemBean);
        }

    }
}
