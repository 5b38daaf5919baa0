/*
 * Builds the content view for a coupon popup that shows a title, an optional tip and a list of
 * coupons, all taken from a DialogCouponBean. The constructor runs initView to inflate and wire
 * the views, then fills the adapter, the title and the tip from the bean. Tapping a coupon opens
 * its action through RouteManager and dismisses the popup, while the blank area and the close
 * image only dismiss it. The owner supplies the PopupWindow through setPopwindow.
 */
package com.lanralin.shop.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.RouteManager;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;
import com.lanralin.shop.adapter.PopDetailsPreferAdapter;
import com.lanralin.shop.bean.DialogCouponBean;

/**
 * Description：优惠
 */

public class PopshopDetailsPreferModule extends BasicPopmodule {

    private Context mContext;
    /**
     * Kept after construction so the item click handler can look up the tapped coupon's action.
     */
    private DialogCouponBean mdialogCoupon;
    private PopDetailsPreferAdapter mAdapter;
    private TextView mTvPopShopDetailsPreferTopTitle;
    private TextView mTvPopShopDetailsPreferTip;

    @Override
    public void setPopwindow(PopupWindow pop) {
        this.mPopwindows = pop;
    }

    @Override
    public View getView() {
        return mContentView;
    }

    public PopshopDetailsPreferModule(Context mContext, DialogCouponBean mBean) {
        this.mContext = mContext;
        this.mdialogCoupon = mBean;
        // Must come before the lines below, which use mAdapter and the two text views that
        // setListener assigns.
        initView();
        mAdapter.addData(mdialogCoupon.getCoupons());
        mTvPopShopDetailsPreferTopTitle.setText(mdialogCoupon.getTitle());
        // TextUtils.isEmpty is true for both null and zero-length text; in that case the tip view
        // is set to GONE so it takes no space instead of showing blank text.
        if (TextUtils.isEmpty(mdialogCoupon.getTip())){
            mTvPopShopDetailsPreferTip.setVisibility(View.GONE);
        }else {
            mTvPopShopDetailsPreferTip.setVisibility(View.VISIBLE);
            mTvPopShopDetailsPreferTip.setText(mdialogCoupon.getTip());
        }
    }

    private void initView() {
        // Inflated against a throwaway LinearLayout parent with attachToRoot false, so the root's
        // layout params resolve without the view being attached.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_shop_details_prefer_module, new LinearLayout(mContext), false);
        setListener();
    }

    public void setListener() {
        View mVwPopShopPreferModuleBlank = mContentView.findViewById(R.id.vw_pop_shop_prefer_module_blank);
        ImageView mImgPopShopDetailsPrefer = (ImageView) mContentView.findViewById(R.id.img_pop_shop_details_prefer);
        RecyclerView mRvPopShopDetailsPreferRec = (RecyclerView) mContentView.findViewById(R.id.rv_pop_shop_details_prefer_rec);
        mTvPopShopDetailsPreferTopTitle = (TextView) mContentView.findViewById(R.id.tv_pop_shop_details_prefer_top_title);//标题
        mTvPopShopDetailsPreferTip = (TextView) mContentView.findViewById(R.id.tv_pop_shop_details_prefer_tip);//提示
        mRvPopShopDetailsPreferRec.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created here, empty, and is filled only after initView returns to the
        // constructor.
        mRvPopShopDetailsPreferRec.setAdapter(mAdapter = new PopDetailsPreferAdapter(mContext));
        // The position indexes mdialogCoupon.getCoupons(), the same list given to the adapter in
        // the constructor. The route starts before the popup is dismissed.
        mAdapter.setPreferListItemClickListener(new PopDetailsPreferAdapter.PreferListItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RouteManager.startActivity(mContext, mdialogCoupon.getCoupons().get(position).getToAction());
                mPopwindows.dismiss();
            }
        });
        // The blank area and the close image share one listener that dispatches on the view id;
        // both branches only dismiss, so setPopwindow must be called before any click.
        NoDoubleClickListener mListener = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                switch (v.getId()) {
                    case R.id.vw_pop_shop_prefer_module_blank://空白处
                        mPopwindows.dismiss();
                        break;
                    case R.id.img_pop_shop_details_prefer://关闭
                        mPopwindows.dismiss();
                        break;
                }
            }
        };
        mVwPopShopPreferModuleBlank.setOnClickListener(mListener);
        mImgPopShopDetailsPrefer.setOnClickListener(mListener);
    }
}
