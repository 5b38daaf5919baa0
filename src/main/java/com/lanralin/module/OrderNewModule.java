/*
 * Shows the latest orders in rv_new_order, or a placeholder with a place-order button when there
 * are none. The constructor finds the views and wires that button. setInitData switches between
 * the list and the placeholder.
 */
package com.lanralin.module;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ListUtils;

import com.zalnetec.utils.NoDoubleClickListener;
import com.lanralin.R;
import com.lanralin.module.adapter.OrderNewModuleAdapter;
import com.lanralin.shop.ShopListActivity;
import com.lanralin.shop.bean.OrderItemsBean;

import java.util.ArrayList;
import java.util.List;

public class OrderNewModule {
    private RecyclerView mRvOrder;
    private RelativeLayout mRelNewOrderNull;
    private TextView mTvPlaceOrder;
    private OrderNewModuleAdapter mAdapter;
    private List<OrderItemsBean> mOrderItemBean = new ArrayList<>();
    private Context mContext;
    private View mRootView;

    public OrderNewModule(Context mContext, View mRootView) {
        this.mContext = mContext;
        this.mRootView = mRootView;
        initView();
    }

    private void initView() {
        mRvOrder = (RecyclerView) mRootView.findViewById(R.id.rv_new_order);
        mRelNewOrderNull = (RelativeLayout) mRootView.findViewById(R.id.rel_new_order_null);
        mTvPlaceOrder=(TextView) mRootView.findViewById(R.id.tv_place_order);
        // The place-order button opens ShopListActivity with both brandid and brandname extras set
        // to empty strings.
        mTvPlaceOrder.setOnClickListener(new NoDoubleClickListener(){

            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ShopListActivity.class);
                intent.putExtra("brandid", "");
                intent.putExtra("brandname", "");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * A non-empty list gets a fresh adapter on each call, so items are replaced across calls
     * rather than appended. A null or empty list hides the list and shows the placeholder. Nested
     * scrolling is off so the surrounding layout does the scrolling.
     */
    public void setInitData(List<OrderItemsBean> mOrderItemBean) {
        if (!ListUtils.isEmpty(mOrderItemBean)) {
            mRvOrder.setVisibility(View.VISIBLE);
            mRelNewOrderNull.setVisibility(View.GONE);
            mRvOrder.setLayoutManager(new LinearLayoutManager(mContext));
            mRvOrder.setAdapter(mAdapter = new OrderNewModuleAdapter(mContext));
            mRvOrder.setNestedScrollingEnabled(false);
            mAdapter.addData(mOrderItemBean);
        }else{
            mRvOrder.setVisibility(View.GONE);
            mRelNewOrderNull.setVisibility(View.VISIBLE);
        }


    }
}
