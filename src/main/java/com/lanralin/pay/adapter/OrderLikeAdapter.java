/*
 * Shows GoodsItemBena goods in a RecyclerView, with each row holding a picture, name, price, a
 * struck-through market price and an optional limit tip. addData replaces the whole list and
 * clearData empties it, and each refreshes every row. RecyclerView then asks getItemCount, builds
 * rows in onCreateViewHolder and fills them in onBindViewHolder. A tap on a row opens
 * ShopDetailsActivity with that item's goods id.
 */
package com.lanralin.pay.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnetec.utils.NoDoubleClickListener;
import com.lanralin.R;
import com.lanralin.shop.ShopDetailsActivity;
import com.lanralin.shop.bean.GoodsItemBena;

import java.util.ArrayList;
import java.util.List;

public class OrderLikeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The adapter owns this list, and addData copies elements into it rather than keeping the
     * caller's list.
     */
    private List<GoodsItemBena> mList = new ArrayList<>();

    public OrderLikeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void clearData() {

        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored and leaves the current rows in place, so in this class only
     * clearData can empty the list.
     */
    public void addData(List<GoodsItemBena> list) {

        if (list != null && list.size() != 0) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the row root in the XML are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_shop_items, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;

        final GoodsItemBena mAskBean = mList.get(position);

        Glide.with(mContext).load(mAskBean.getPic()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImgListShopItems);

        mViewHolder.mTvListShopItemsTitle.setText(mAskBean.getName());
        mViewHolder.mTvListShopItemsPrice.setText("¥" + mAskBean.getPrice());
        mViewHolder.mTvListShopItemsRecPrice.setText("¥" + mAskBean.getMarketPrice());
        // OR-ing in the strike-through bit keeps the paint's other flags. Setting it again on a
        // recycled row changes nothing.
        mViewHolder.mTvListShopItemsRecPrice.getPaint().setFlags(mViewHolder.mTvListShopItemsRecPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        //限购信息
        if (!TextUtils.isEmpty(mAskBean.getLimitTip())) {
            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.VISIBLE);
            mViewHolder.mTvConfirmLimitTitle.setText(mAskBean.getLimitTip());
        } else {
            // Both branches set visibility because rows are recycled: without GONE here, a row
            // reused from an item that had a tip would keep showing that tip.
            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
        }


        // A new listener is set on each bind, so a recycled row opens the goods id of the item now
        // bound, captured by the final mAskBean.
        mViewHolder.mRelListShopItems.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ShopDetailsActivity.class);
                intent.putExtra("goods_id", mAskBean.getGoodsId());
                mContext.startActivity(intent);
            }
        });


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View mContainer;

        ImageView mImgListShopItems;
        TextView mTvListShopItemsTitle;
        TextView mTvListShopItemsPrice;
        TextView mTvListShopItemsRecPrice;

        RelativeLayout mRelListShopItems;
        TextView mTvConfirmLimitTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mContainer = itemView;

            mImgListShopItems = (ImageView) itemView.findViewById(R.id.img_list_shop_items);
            mTvListShopItemsTitle = (TextView) itemView.findViewById(R.id.tv_list_shop_items_title);
            mTvListShopItemsPrice = (TextView) itemView.findViewById(R.id.tv_list_shop_items_price);
            mTvListShopItemsRecPrice = (TextView) itemView.findViewById(R.id.tv_list_shop_items_rec_price);
            mRelListShopItems = (RelativeLayout) itemView.findViewById(R.id.rel_list_shop_items);
            mTvConfirmLimitTitle = (TextView) itemView.findViewById(R.id.tv_confirm_limit_title);
        }
    }


}
