/*
 * Shows the order center: a title bar, shortcuts into the order list filtered by state, a count
 * badge per state, the latest orders and recommended goods. For a logged-in account, onCreateView
 * calls initData, which fetches the order summary over HTTP. On success it stores the state counts
 * and recommended goods, builds the two display modules and fills them. Pull to refresh and two
 * event-bus tags trigger the same reload. While logged out, the new-order block is hidden and no
 * request is made.
 */
package com.lanralin.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.basicactivity.BasicFrgment;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.bean.JReceiverPojo;
import com.lanralin.module.bean.MainOrderBean;
import com.lanralin.order.OrderListActivity;
import com.lanralin.shop.bean.GoodsItemBena;
import com.lanralin.shop.bean.OrderItemsBean;
import com.lanralin.widget.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class OrderFragment extends BasicFrgment {
    @Bind(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @Bind(R.id.ll_new_order)
    LinearLayout mLlNewOrder;
    @Bind(R.id.ll_all_order)
    LinearLayout mLlAllOrder;
    @Bind(R.id.rl_nopay)
    RelativeLayout mRlNopay;
    @Bind(R.id.rl_receipt)
    RelativeLayout mRlReceipt;
    @Bind(R.id.rl_nouse)
    RelativeLayout mRlNouse;
    @Bind(R.id.rl_evaluate)
    RelativeLayout mRlEvaluate;
    @Bind(R.id.tv_nopay_num)
    TextView mTvNopayN;
    @Bind(R.id.tv_receipt_num)
    TextView mTvReceiptN;
    @Bind(R.id.tv_fg_nouse_num)
    TextView mTvFgNouseN;
    @Bind(R.id.tv_evaluate_num)
    TextView mTvEvaluateN;
    @Bind(R.id.srl_main_oeder_list)
    SwipeRefreshView mSrlMainOrderList;
    private List<OrderItemsBean> mOrderItemBean = new ArrayList<>();
    private List<GoodsItemBena> mGoodItemBean = new ArrayList<>();
    /**
     * State counts from the last successful load, held as decimal strings. The field is null until
     * the first response arrives, and initView reads it, so initView may only run after it is set.
     */
    private String[] mStateCount;
    /**
     * Both modules are rebuilt on each successful load and are null before the first one.
     */
    OrderNewModule mOrderNewModule;
    OrderLikeModule mOrderLikeModule;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, root);
        openEventBus();
        initHead();
        // Logged-out users send no request, and the new-order block stays hidden until a later
        // load succeeds.
        if (AccountMgr.isLogin(mBaseContext)) {
            initData();
        } else {
            mLlNewOrder.setVisibility(View.GONE);
        }
        return root;
    }


    private void initHead() {
        // The title bar is looked up inside mLlRootView, so the layout must contain a view with id
        // titlebar there.
        TitleHolder holder = new TitleHolder(ButterKnife.findById(mLlRootView, com.lanralin.R.id.titlebar));
        holder.defineTitle("订单中心");
        holder.setLeftVisiblity(View.GONE);
    }

    private void initView() {
        mOrderNewModule = new OrderNewModule(mBaseContext, mLlRootView);
        mOrderLikeModule = new OrderLikeModule(mBaseContext, mLlRootView);
        initListener();
    }

    private void initListener() {
        mSrlMainOrderList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden before the reload is sent, so it never waits for the
                // response.
                mSrlMainOrderList.setRefreshing(false);
                if (AccountMgr.isLogin(mBaseContext)) {
                    initData();
                } else {
                    mLlNewOrder.setVisibility(View.GONE);
                }
            }
        });
        // Each entry must parse as an integer, or Integer.valueOf throws. Example:
        // {"3","0","1","5"} shows 3 on the nopay badge, hides the receipt badge, and shows 1 on
        // the nouse badge and 5 on the evaluate badge.
        for (int i = 0; i < mStateCount.length; i++) {
            refreshOrderNumber(Integer.valueOf(mStateCount[i]), i);
        }
    }


    @OnClick({com.lanralin.R.id.ll_all_order, com.lanralin.R.id.rl_nopay, com.lanralin.R.id.rl_receipt, com.lanralin.R.id.rl_nouse, com.lanralin.R.id.rl_evaluate})
    void clickCK(View v) {
        // The state becomes the pos extra, as a string: all 0, nopay 1, receipt 2, nouse 3,
        // evaluate 4. Tapping rl_receipt opens OrderListActivity with pos "2". An unknown id
        // starts nothing.
        int state = 0;
        Intent it = new Intent(mBaseContext, OrderListActivity.class);
        switch (v.getId()) {
            case R.id.ll_all_order:
                state = 0;
                it.putExtra("pos", String.valueOf(state));
                startActivity(it);
                break;
            case R.id.rl_nopay:
                state = 1;
                it.putExtra("pos", String.valueOf(state));
                startActivity(it);
                break;
            case R.id.rl_receipt:
                state = 2;
                it.putExtra("pos", String.valueOf(state));
                startActivity(it);
                break;
            case R.id.rl_nouse:
                state = 3;
                it.putExtra("pos", String.valueOf(state));
                startActivity(it);
                break;
            case R.id.rl_evaluate:
                state = 4;
                it.putExtra("pos", String.valueOf(state));
                startActivity(it);
                break;
            default:
                break;
        }
    }


    /**
     * 刷新订单数量
     */
    private void refreshOrderNumber(int mStateCount, int index) {
        // The index is one less than the tab that clickCK sends: index 0 fills the nopay badge,
        // which opens tab 1. Indexes past 3 are ignored.
        if (index == 0) {
            setTextView(mTvNopayN, mStateCount);
        } else if (index == 1) {
            setTextView(mTvReceiptN, mStateCount);
        } else if (index == 2) {
            setTextView(mTvFgNouseN, mStateCount);
        } else if (index == 3) {
            setTextView(mTvEvaluateN, mStateCount);
        }
    }

    /**
     * 显示textview
     */
    private void setTextView(TextView textView, int number) {
        // Zero or negative counts hide the badge instead of showing 0. For example, 12 shows "12"
        // and 0 hides it.
        if (number > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(number + "");
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches the order summary with empty params, tagging the request with TAG.
     */
    public void initData() {
        Params params = new Params();
        AuzHttp.get("http://api1.store.example/api/Order/Index", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                MainOrderBean mBean = JSON.parseObject(data,
                        MainOrderBean.class);
                // The old recommendations are dropped only when the response brings new ones. An
                // empty or missing list keeps the earlier goods and passes them on again.
                if (!ListUtils.isEmpty(mBean.getRecommendGoods())) {
                    mGoodItemBean.clear();
                }
                mStateCount = mBean.getStateAndCounts();
                if (mBean.getRecommendGoods() != null) {
                    mGoodItemBean.addAll(mBean.getRecommendGoods());
                }
                mLlNewOrder.setVisibility(View.VISIBLE);
                // initView reads mStateCount, set just above, and builds fresh modules, so the
                // badges and lists reflect this response.
                initView();
                if (mOrderNewModule != null) {
                    mOrderNewModule.setInitData(mBean.getOrders());
                }
                if (mOrderLikeModule != null) {
                    mOrderLikeModule.setInitData(mGoodItemBean);
                }


            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the current content stays as it is, and the server message is shown.
                Toaster.show(mBaseContext, msg);

            }
        }, TAG);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning while logged out hides the new-order block but does not reload. A logged-in
        // return keeps the last loaded content.
        if (!AccountMgr.isLogin(mBaseContext)) {
            mLlNewOrder.setVisibility(View.GONE);
        }

    }

    /**
     * Reloads the summary when an event with this tag arrives. The Boolean payload is not read,
     * and no login check is made.
     */
    @Subscriber(tag = "e-orderlistdelete")
    private void getCondItion(Boolean mBean) {
        initData();
    }

    /**
     * 收到系统消息时刷新
     */
    @Subscriber(tag = "e-BuyerFxService")
    private void onGetSysMsg(JReceiverPojo jReceiverPojo) {
        // Reloads on every message with this tag, whatever its content.
        initData();
    }
}
