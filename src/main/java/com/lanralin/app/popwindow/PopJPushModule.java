/*
 * Builds the content of a popup announcing an order being dispatched nearby, showing distance,
 * sender, phone, tip and address. It follows the same sequence as the logistics popup: the
 * constructor inflates and binds at once, and the caller wraps getView in a popup and returns it
 * via setPopwindow before showing. The clickable views either dismiss, or open the order details
 * and then dismiss. Distance text comes from caluate.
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
import com.zennevo.BasicPopmodule;
import com.lanralin.R;
import com.lanralin.module.bean.PushDalogBean;
import com.lanralin.order.OrderDetailsActivity;

/**
 * 作用：极光推送
 */
public class PopJPushModule extends BasicPopmodule {

    private PushDalogBean mBean = new PushDalogBean();
    private poppushleListener poplistener;
    private Context mContext;

    /**
     * 极光推送监听
     */
    public interface poppushleListener {
        void GrabClickTv(String orderId);
    }

    public PopJPushModule(Context Ctx, PushDalogBean mDalog, poppushleListener poplistener) {
        this.mContext = Ctx;
        this.poplistener = poplistener;
        this.mBean = mDalog;
        // Called last; mDalog must be non-null because setListener reads its distance, sender,
        // mobile, tip, address and order id here.
        initView();
    }

    @Override
    public void setPopwindow(PopupWindow popwindows) {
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
        // The throwaway LinearLayout parent only supplies layout parameters; attachToRoot false
        // keeps the inflated view detached.
        mContentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_grabsingle_module, new LinearLayout(mContext), false);
        setListener();
    }

    private void setListener() {
        final View mVwBlank = mContentView.findViewById(R.id.vw_pop_blank);
        final ImageView mImgPopGra = (ImageView) mContentView
                .findViewById(R.id.img_pop_gra);
        final TextView mTvPopGraDistance = (TextView) mContentView
                .findViewById(R.id.tv_pop_gra_distance);
        final TextView mTvPopGraName = (TextView) mContentView
                .findViewById(R.id.tv_pop_gra_name);
        final TextView mTvPopGraPhone = (TextView) mContentView
                .findViewById(R.id.tv_pop_gra_phone);
        final TextView mTvPopGraPrompt = (TextView) mContentView
                .findViewById(R.id.tv_pop_gra_prompt);
        final TextView mTvPopGraGoodsAddress = (TextView) mContentView
                .findViewById(R.id.tv_pop_gra_goods_address);
        final TextView mTvPopGraGoodsLocation = (TextView) mContentView
                .findViewById(R.id.tv_pop_gra_goods_location);
        final TextView mTvPopGraRegistered = (TextView) mContentView
                .findViewById(R.id.tv_pop_gra_registered);

        // The raw distance is turned into a float and formatted by caluate, so a distance of 1500
        // shows as "1.5km".
        mTvPopGraDistance.setText("正在派单，距您" + caluate(Float.valueOf(mBean.getDistance())));
        mTvPopGraName.setText("派单人:" + mBean.getSender());
        mTvPopGraPhone.setText("联系电话:" + mBean.getMobile());
        mTvPopGraPrompt.setText(mBean.getTip());
        mTvPopGraGoodsAddress.setText(mBean.getAddress());

        mImgPopGra.setOnClickListener(new NoDoubleClickListener() {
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
                // Needed because an activity started from a context that is not an Activity must
                // run in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("order_id", mBean.getOrderId());
                mContext.startActivity(intent);
                mPopwindows.dismiss();
            }
        });
    }

    /**
     * Treats the input as metres. Values above 1000 are divided by 1000 and suffixed km, so 1500
     * gives "1.5km". 1000 itself is not above the threshold and gives "1000.0m", since
     * float-to-string keeps a trailing .0 on whole numbers; 250 likewise gives "250.0m".
     */
    private String caluate(float detailsItem) {
        if (detailsItem > 1000) {
            detailsItem = detailsItem / 1000;
            return detailsItem + "km";
        } else {
            return detailsItem + "m";
        }
    }
}
