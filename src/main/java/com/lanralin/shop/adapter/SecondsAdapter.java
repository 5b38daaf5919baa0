/*
 * Shows flash-sale goods as rows with a picture, name, sale price, crossed-out market price and a
 * limit tip; tapping a row opens ShopDetailsActivity for that goods id. Unlike the other list
 * adapters here, addData appends to what is already shown. refresh clears first and then appends,
 * and updata only clears.
 */
package com.lanralin.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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
import com.lanralin.shop.bean.GetSeckillGoodsResBean;

import java.util.ArrayList;
import java.util.List;

public class SecondsAdapter extends RecyclerView.Adapter {
    private List<GetSeckillGoodsResBean> mList = new ArrayList<>();
    private Context mContext;

    public SecondsAdapter(Context ctx) {
        this.mContext = ctx;
    }

    /**
     * Notifies once after clearing and again in addData when the list is not null; with a null
     * list the adapter ends up empty.
     */
    public void refresh(List<GetSeckillGoodsResBean> list) {
        mList.clear();
        notifyDataSetChanged();
        addData(list);
    }

    /**
     * Appends, so calling this twice with the same list shows each item twice; a null list changes
     * nothing and sends no notification.
     */
    public void addData(List<GetSeckillGoodsResBean> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }

    }

    /**
     * Same effect as refresh with a null list: zero rows.
     */
    public void updata() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params on the row's root are ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.second_kill_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        final GetSeckillGoodsResBean mAskBean = mList.get(position);
        Glide.with(mContext).load(mAskBean.getPic()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImgSecondKillListItems);

        mViewHolder.mTvSecondKillListTitle.setText(mAskBean.getName());
        mViewHolder.mTvSecondKillListPrice.setText("¥" + mAskBean.getPrice());
        mViewHolder.mTvSecondKillListMarkPrice.setText("¥" + mAskBean.getMarketPrice());
        // ORs the strike-through flag into the current paint flags, so the other flags are kept
        // and setting it again when a holder is rebound has no further effect.
        mViewHolder.mTvSecondKillListMarkPrice.getPaint().setFlags(mViewHolder.mTvSecondKillListMarkPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mViewHolder.mTvSecondKillListTip.setText(mAskBean.getLimitTip());
        // The listener is set again on each bind and captures this position's bean, so a reused
        // holder opens the goods it is showing now.
        mViewHolder.mRelSecondKillList.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext,ShopDetailsActivity.class);
                intent.putExtra("goods_id",mAskBean.getGoodsId());
                mContext.startActivity(intent);
            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        View mContainer;
        RelativeLayout mRelSecondKillList;
        ImageView mImgSecondKillListItems;
        TextView mTvSecondKillListTitle;
        TextView mTvSecondKillListPrice;
        TextView mTvSecondKillListMarkPrice;
        TextView mTvSecondKillListTip;
        TextView mTvSecondKillListButton;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView;
            mRelSecondKillList = (RelativeLayout) itemView.findViewById(R.id.rel_second_kill_list);
            mImgSecondKillListItems = (ImageView) itemView.findViewById(R.id.img_second_kill_list_items);
            mTvSecondKillListTitle = (TextView) itemView.findViewById(R.id.tv_second_kill_list_title);
            mTvSecondKillListPrice = (TextView) itemView.findViewById(R.id.tv_second_kill_list_price);
            mTvSecondKillListMarkPrice = (TextView) itemView.findViewById(R.id.tv_second_kill_list_mark_price);
            mTvSecondKillListTip = (TextView) itemView.findViewById(R.id.tv_second_kill_list_tip);
            mTvSecondKillListButton = (TextView) itemView.findViewById(R.id.tv_second_kill_list_button);

        }

    }
}
