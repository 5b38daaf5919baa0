/*
 * Shows spend and rate pairs from CashbackRatesBean items, one pair per row. addData appends a
 * non-empty list and then refreshes the whole list. Nothing here removes rows, so each call adds
 * to what is already shown.
 */
package com.lanralin.mycenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.mycenter.bean.CashbackRatesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利说明适配器
 */
public class DescriptionAdapter extends RecyclerView.Adapter {

    /**
     * Grows only through addData; rows keep the order in which they were added.
     */
    private List<CashbackRatesBean> mList = new ArrayList<>();
    private Context mContext;

    public DescriptionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addData(List<CashbackRatesBean> list) {
        // A null or empty list is skipped with no refresh.
        if (list != null && list.size() != 0) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.list_center_description_items, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        final CashbackRatesBean mAskBean = mList.get(position);

        // The spend value goes to the money view and the rate to the proportion view of the same
        // row.
        mViewHolder.mTvTimeMoney.setText(mAskBean.getSpend());
        mViewHolder.mTvTimeProportion.setText(mAskBean.getRate());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvTimeMoney;

        TextView mTvTimeProportion;

        View mContainer;

        public ViewHolder(View itemView) {
            super(itemView);

            mContainer = itemView;
            mTvTimeMoney = (TextView) itemView.findViewById(R.id.tv_time_money);
            mTvTimeProportion = (TextView) itemView.findViewById(R.id.tv_time_proportion);
        }
    }
}
