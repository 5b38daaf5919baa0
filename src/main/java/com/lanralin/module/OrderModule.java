/*
 * Wires the order-state shortcuts and count badges found in a root view by plain findViewById
 * lookups. The constructor stores the context, the root and the state counts, then finds the
 * views, attaches one shared click listener and fills the badges through setData. A tap opens
 * OrderListActivity with a pos extra chosen from the tapped view's id. setData can be called again
 * later to refresh the badges from new counts.
 */
package com.lanralin.module;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetec.utils.NoDoubleClickListener;
import com.lanralin.R;
import com.lanralin.module.bean.StateAndCountBean;
import com.lanralin.order.OrderListActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderModule {
    private LinearLayout mLlAllOrder;
    private RelativeLayout mRlNopay;
    private RelativeLayout mRlReceipt;
    private RelativeLayout mRlNouse;
    private RelativeLayout mRlEvaluate;
    private TextView mTvNopayN;
    private TextView mTvReceiptN;
    private TextView mTvNouseN;
    private TextView mTvEvaluateN;

    private Context mContext;
    private View mRootView;
    private List<StateAndCountBean> mStateCount = new ArrayList<>();

    public OrderModule(Context mContext, View mRootView, List<StateAndCountBean> mStateCount) {
        this.mContext = mContext;
        this.mRootView = mRootView;
        this.mStateCount = mStateCount;
        initView();
    }

    private void initView() {
        mLlAllOrder = (LinearLayout) mRootView.findViewById(R.id.ll_all_order);
        mRlNopay = (RelativeLayout) mRootView.findViewById(R.id.rl_nopay);
        mRlReceipt = (RelativeLayout) mRootView.findViewById(R.id.rl_receipt);
        mRlNouse = (RelativeLayout) mRootView.findViewById(R.id.rl_nouse);
        mRlEvaluate = (RelativeLayout) mRootView.findViewById(R.id.rl_evaluate);

        mTvNopayN = (TextView) mRootView.findViewById(R.id.tv_nopay_num);
        mTvReceiptN = (TextView) mRootView.findViewById(R.id.tv_receipt_num);
        mTvNouseN = (TextView) mRootView.findViewById(R.id.tv_nouse_num);

        mTvEvaluateN = (TextView) mRootView.findViewById(R.id.tv_evaluate_num);
        initListener();

        setData(mStateCount);

    }

    /**
     * All five shortcuts share one listener, and its switch on the view id tells them apart.
     */
    private void initListener() {
        mLlAllOrder.setOnClickListener(listener);
        mRlNopay.setOnClickListener(listener);
        mRlReceipt.setOnClickListener(listener);
        mRlNouse.setOnClickListener(listener);
        mRlEvaluate.setOnClickListener(listener);
        mLlAllOrder.setOnClickListener(listener);

    }

    /**
     * 刷新订单数量
     */
    private void refreshOrderNumber(StateAndCountBean mBean) {
        // Badge states run from 0 to 3 (nopay, receipt, nouse, evaluate), one less than the tab
        // sent on click, and any other state is ignored. Example: state 2 with number 4 shows "4"
        // on mTvNouseN.
        if (mBean.getState() == 0) {
            setTextView(mTvNopayN, mBean.getNumber());
        } else if (mBean.getState() == 1) {
            setTextView(mTvReceiptN, mBean.getNumber());
        } else if (mBean.getState() == 2) {
            setTextView(mTvNouseN, mBean.getNumber());
        } else if (mBean.getState() == 3) {
            setTextView(mTvEvaluateN, mBean.getNumber());
        }
    }

    /**
     * Replaces the stored counts and updates only the badges whose state appears in the list. A
     * badge with no matching entry keeps its previous value.
     */
    public void setData(List<StateAndCountBean> mStateCount) {
        this.mStateCount = mStateCount;
        for (int i = 0; i < mStateCount.size(); i++) {
            StateAndCountBean mBean = mStateCount.get(i);
            refreshOrderNumber(mBean);
        }
    }

    /**
     * 显示textview
     */
    private void setTextView(TextView textView, int number) {
        // Counts of zero or less hide the badge; positive counts are shown as plain digits.
        if (number > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(number));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Maps the tapped view to a list tab: all 0, nopay 1, receipt 2, nouse 3, evaluate 4.
            // An unmatched id keeps 0, so the list still opens, on tab 0.
            int state = 0;
            switch (v.getId()) {
                case R.id.ll_all_order:
                    state = 0;
                    break;
                case R.id.rl_nopay:
                    state = 1;
                    break;
                case R.id.rl_receipt:
                    state = 2;
                    break;
                case R.id.rl_nouse:
                    state = 3;
                    break;
                case R.id.rl_evaluate:
                    state = 4;
                    break;
                default:
                    break;
            }
            // The pos value is passed as a string, matching what the fragment's clickCK sends.
            Intent it = new Intent(mContext, OrderListActivity.class);
            it.putExtra("pos", String.valueOf(state));
            mContext.startActivity(it);
        }
    };
}
