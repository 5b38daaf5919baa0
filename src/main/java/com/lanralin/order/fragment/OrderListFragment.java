/*
 * Shows the orders for one status passed in the arguments, loading them from a remote endpoint ten
 * at a time. Pull-to-refresh and two event-bus tags restart at page 1, and a scroll that stops on
 * the last item loads the next page. Both paths go through getList, whose callback replaces the
 * adapter data on page 1 and appends on later pages. mIsrefresh blocks a second scroll-triggered
 * load until the first one returns, and the last response's count decides whether more pages
 * remain.
 */
package com.lanralin.order.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basicactivity.BasicFrgment;
import com.zalnetec.widget.Toaster;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.bean.JReceiverPojo;
import com.lanralin.order.adapter.SolveListAdapter;
import com.lanralin.shop.bean.OrderItemsBean;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 功能描述：订单列表
 */
public class OrderListFragment extends BasicFrgment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.srl_fg_order_list)
    SwipeRefreshLayout mSrlFgOrderList;
    @Bind(R.id.rv_fg_order_list)
    RecyclerView mRvFgOrderList;
    @Bind(R.id.tv_list_null)
    TextView mTvListNull;
    private SolveListAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;
    /**
     * One-based page number sent as PageIndex; a value above 1 makes a success append instead of
     * replace.
     */
    private int mPageIndex = 1;
    private int mTotalNum;
    private int mLastVisibleItemIndex;
    private boolean mIsrefresh = true;
    private int mStatus;

    public OrderListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fg_order_listview, container, false);
        ButterKnife.bind(this, root);
        openEventBus();
        // The key read is the lowercased literal "orderstatic", so the caller must store the
        // status under that key; getArguments() must not be null here.
        mStatus = getArguments().getInt("OrderStatic".toLowerCase());
        initView();
        // Runs after initView, because getList and its callback use the adapter that initView
        // creates.
        onRefresh();
        return root;
    }

    private void initView() {
        mRvFgOrderList.setLayoutManager(mLayoutManager = new LinearLayoutManager(mBaseContext));
        mRvFgOrderList.setAdapter(mAdapter = new SolveListAdapter(mBaseContext, TAG));

        mSrlFgOrderList.setColorSchemeColors(Color.parseColor("#FE8026"));
        mSrlFgOrderList.setOnRefreshListener(this);

        mRvFgOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动停止且最后一个条目可见时
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLastVisibleItemIndex + 1 == mAdapter.getItemCount()) {
                    //设置正在加载更多
                    //如果真实数据小于数据总数，说明还有数据
                    if (mAdapter.getItemCount() < mTotalNum && mIsrefresh) {
                        // Clearing the flag before the request stops another idle event from
                        // paging again until onSuccess or onFailure sets it back. Example: with 10
                        // items in the adapter and a count of 25, reaching position 9 loads page
                        // 2; at 20 items it loads page 3; at 25 the check fails and loading stops.
                        mIsrefresh = false;
                        onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Keeps the last visible position current so the idle check can compare it with
                // the item count.
                super.onScrolled(recyclerView, dx, dy);
                //拿到当前屏幕可见最大View的position
                mLastVisibleItemIndex = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onRefresh() {
        mPageIndex = 1;
        getList(mStatus);
    }

    /**
     * 上拉加载更多订单
     */
    private void onLoadMore() {
        // The page advances before the request, and onFailure steps it back so a retry asks for
        // the same page.
        mPageIndex++;
        getList(mStatus);
    }

    public void getList(int status) {
        mSrlFgOrderList.setRefreshing(true);
        Params params = new Params();
        params.add("State", status);
        params.add("PageSize", "10");
        params.add("PageIndex", mPageIndex);

        AuzHttp.get("http://api.shop.example/api/Order/GetOrderList", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                mSrlFgOrderList.setRefreshing(false);
                mIsrefresh = true;
                JSONObject obj = JSON.parseObject(data);
                String listJson = obj.getString("list");
                // The response must hold a count field, because getInteger's result is unboxed
                // into the int mTotalNum.
                mTotalNum = obj.getInteger("count");
                List<OrderItemsBean> mOrderListBean = JSON.parseArray(listJson, OrderItemsBean.class);
                // A missing or empty list shows the empty-list text and calls the adapter's
                // updata; otherwise the text is hidden, and page 1 replaces the data while later
                // pages append to it.
                if (mOrderListBean == null || ListUtils.isEmpty(mOrderListBean)) {
                    mAdapter.updata();
                    mTvListNull.setVisibility(View.VISIBLE);
                } else {
                    mTvListNull.setVisibility(View.GONE);
                    if (mPageIndex > 1)
                        mAdapter.addData(mOrderListBean);
                    else
                        mAdapter.refresh(mOrderListBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mSrlFgOrderList.setRefreshing(false);
                mIsrefresh = true;
                if (mPageIndex > 1)
                    mPageIndex--;
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    /**
     * Both subscribers reload from page 1 and ignore the value they receive.
     */
    @Subscriber(tag = "e-orderlistdelete")
    private void getCondItion(Boolean mBean) {
        onRefresh();
    }

    @Subscriber(tag = "e-BuyerFxService")
    private void onGetSysMsg(JReceiverPojo jReceiverPojo) {
        onRefresh();
    }
}
