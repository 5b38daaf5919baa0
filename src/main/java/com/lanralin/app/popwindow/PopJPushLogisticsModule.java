/*
 * Builds the content of a popup that shows shipping details for an order. The constructor stores
 * the context and bean, then inflates the layout and binds texts and click handlers at once. The
 * caller reads the view with getView, wraps it in a popup and passes that popup back through
 * setPopwindow before showing it. The close image and blank area dismiss the popup; the
 * tv_pop_gra_registered text opens OrderDetailsActivity for the order, then dismisses.
 */
package com.lanralin.app.popwindow;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.TextColorUtil;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;
import com.lanralin.module.bean.LogisticsBean;
import com.lanralin.order.OrderDetailsActivity;

/**
 * 作用：极光推送
 */
public class PopJPushLogisticsModule extends BasicPopmodule {

    /**
     * Replaced by the constructor argument before initView runs, so that argument must be
     * non-null: setListener reads its title, tip, order id and express fields during construction.
     */
    private LogisticsBean mBean = new LogisticsBean();
    private poppushleListener poplistener;
    private Context mContext;

    /**
     * 极光推送监听
     */
    public interface poppushleListener {
        void GrabClickTv(String orderId);
    }

    public PopJPushLogisticsModule(Context Ctx, LogisticsBean mDalog, poppushleListener poplistener) {
        this.mContext = Ctx;
        this.poplistener = poplistener;
        this.mBean = mDalog;
        // Called last because setListener reads mContext and mBean, which must already be
        // assigned.
        initView();
    }

    @Override
    public void setPopwindow(PopupWindow popwindows) {
        // The click handlers read mPopwindows only when tapped, so it stays null until this is
        // called and must be set before the popup is shown.
        mPopwindows = popwindows;
    }


    @Override
    public View getView() {
        return mContentView;
    }

    //************************************************************************
    //--------------------------------获取视图----------------------------------
    //************************************************************************
    private void initView() {
        // A throwaway LinearLayout parent with attachToRoot false lets the inflater apply the
        // layout's root parameters without attaching the view anywhere.
        mContentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_logistics_module, new LinearLayout(mContext), false);
        setListener();
    }

    private void setListener() {
        final View mVwBlank = mContentView.findViewById(R.id.vw_pop_blank);
        final ImageView mImgPopLogistics = (ImageView) mContentView
                .findViewById(R.id.img_pop_logistics);
        final TextView mTvPopGraLogistics = (TextView) mContentView
                .findViewById(R.id.tv_pop_gra_logistics);
        final TextView mTvPopLogisticsPrompt = (TextView) mContentView
                .findViewById(R.id.tv_pop_logistics_prompt);
        final TextView mTvPopLogisticsOrder = (TextView) mContentView
                .findViewById(R.id.tv_pop_logistics_order);
        final TextView mTvPopGraCompany = (TextView) mContentView
                .findViewById(R.id.tv_pop_gra_company);
        final TextView mTvPopGraOrderId = (TextView) mContentView
                .findViewById(R.id.tv_pop_gra_order_id);
        final TextView mTvPopGraRegistered = (TextView) mContentView
                .findViewById(R.id.tv_pop_gra_registered);
        mTvPopGraLogistics.setText(mBean.getTitle());//标题
        mTvPopLogisticsPrompt.setText(mBean.getTip());//内容

        mTvPopLogisticsOrder.setText("订单编号: " + mBean.getOrderId());
        // The text is set first because the color call receives the view's current text, label
        // included.
        TextColorUtil.setTextColor(mContext, mTvPopLogisticsOrder, mTvPopLogisticsOrder.getText().toString(), " ", R.color.color_text1);

        mTvPopGraCompany.setText("物流公司: " + mBean.getExpresscompany());
        TextColorUtil.setTextColor(mContext, mTvPopGraCompany, mTvPopGraCompany.getText().toString(), " ", R.color.color_text1);

        mTvPopGraOrderId.setText("物流单号: " + mBean.getExpressNo());
        TextColorUtil.setTextColor(mContext, mTvPopGraOrderId, mTvPopGraOrderId.getText().toString(), " ", R.color.color_text1);

        mImgPopLogistics.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopwindows.dismiss();
            }
        });

        mVwBlank.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopwindows.dismiss();
            }
        });

        mTvPopGraRegistered.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //跳转订单详情
                Intent intent = new Intent();
                intent.setClass(mContext,OrderDetailsActivity.class);
                // Starting an activity from a context that is not an Activity requires NEW_TASK,
                // so the flag keeps this working whatever context was passed in.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The order id travels under the key "order_id", which the detail screen must read
                // by the same name.
                intent.putExtra("order_id", mBean.getOrderId());
                mContext.startActivity(intent);
                mPopwindows.dismiss();
            }
        });
    }

}
