/*
 * Shows a history of coin entries: each row has a time, a signed and coloured amount, a source and
 * a remark. addData appends and notifies even for null, refresh replaces the rows and updata
 * empties them. The sign and colour of the amount depend on the type code returned by getInexType.
 */
package com.lanralin.mycenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.mycenter.bean.WineCoinItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒币适配器
 */
public class WineCoinAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Filled only through addData; refresh and updata clear it first.
     */
    private List<WineCoinItem> mList = new ArrayList<>();

    public WineCoinAdapter(Context context) {
        mContext = context;

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void updata() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<WineCoinItem> list) {
        // A null list adds nothing, but the redraw below still happens, so refresh(null) shows an
        // empty list.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void refresh(List<WineCoinItem> list) {
        mList.clear();
        addData(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_buy_wince_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        final WineCoinItem mAskBean = mList.get(position);
        // Every space in the creation time becomes a line break, so a date and a time separated by
        // one space show on two lines.
        mViewHolder.mTvBuyWinceTimeItem.setText(mAskBean.getCreateTime().replace(" ", "\n"));
        // With the literal first, a null type is safe to compare; a null type, or any code other
        // than "0" and "1", skips both branches and leaves the amount view's text and colour
        // unchanged.
        if ("0".equals(mAskBean.getInexType())) {
            // Example: type "0" with a money value of 5 shows "+5", and type "1" shows "-5".
            mViewHolder.mTvBuyWinceTitleItem.setText("+" + mAskBean.getMoney());
            // The colour strings are ARGB with a leading FF, so both colours are fully opaque.
            mViewHolder.mTvBuyWinceTitleItem.setTextColor(Color.parseColor("#FFd43d4e"));
        } else if ("1".equals(mAskBean.getInexType())) {
            mViewHolder.mTvBuyWinceTitleItem.setText("-" + mAskBean.getMoney());
            mViewHolder.mTvBuyWinceTitleItem.setTextColor(Color.parseColor("#FF666666"));
        }
        // Source and remark are set on every bind, whatever the type code.
        mViewHolder.mTvBuyWincePriceItem.setText(mAskBean.getWineCoinSource());
        mViewHolder.mTvBuyWinceRemarkItem.setText(mAskBean.getRemark());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvBuyWinceTimeItem;
        TextView mTvBuyWincePriceItem;
        TextView mTvBuyWinceTitleItem;
        TextView mTvBuyWinceRemarkItem;

        View mContainer;

        public ViewHolder(View itemView) {
            super(itemView);

            mContainer = itemView;
            mTvBuyWinceTimeItem = (TextView) itemView.findViewById(R.id.tv_buy_wince_time_item);
            mTvBuyWincePriceItem = (TextView) itemView.findViewById(R.id.tv_buy_wince_price_item);
            mTvBuyWinceTitleItem = (TextView) itemView.findViewById(R.id.tv_buy_wince_title_item);
            mTvBuyWinceRemarkItem = (TextView) itemView.findViewById(R.id.tv_buy_wince_remark_item);
        }
    }
}
