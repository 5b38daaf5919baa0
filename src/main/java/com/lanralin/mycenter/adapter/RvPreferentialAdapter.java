/*
 * Shows voucher rows with a title, effective-date text, usage-range text and an amount. addData
 * appends a non-null list, refresh replaces the rows and clearData empties them, and every one of
 * the three ends in a full redraw. addData notifies even when it is given null, so refresh(null)
 * leaves an empty list on screen.
 */
package com.lanralin.mycenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.mycenter.bean.VoucherModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券适配器
 */
public class RvPreferentialAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Rows are appended in the order the lists arrive; refresh and clearData are the only ways to
     * drop them.
     */
    private List<VoucherModel> mList = new ArrayList<>();

    public RvPreferentialAdapter(Context context) {
        mContext = context;

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void refresh(List<VoucherModel> list) {
        mList.clear();
        // addData supplies the notification, so refresh needs no call of its own.
        addData(list);
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<VoucherModel> list) {
        // A null list adds nothing, but the notification below still runs so that a preceding
        // clear is shown.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_preferential_items, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        final VoucherModel mAskBean = mList.get(position);
        mViewHolder.mTvListPreferentialType.setText(mAskBean.getTitle());
        mViewHolder.mTvListPreferentialTime.setText(mAskBean.getStrEffectiveDate());
        mViewHolder.mTvListPreferentialInstructions.setText(mAskBean.getStrUseRange());
        // Concatenating with an empty string turns the amount into text, so setText receives a
        // CharSequence whatever numeric type getMoney returns.
        mViewHolder.mTvListPreferentialPrice.setText(mAskBean.getMoney() + "");
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvListPreferentialType;
        TextView mTvListPreferentialTime;
        TextView mTvListPreferentialInstructions;
        TextView mTvListPreferentialPrice;

        View mContainer;

        public ViewHolder(View itemView) {
            super(itemView);

            mContainer = itemView;
            mTvListPreferentialType = (TextView) itemView.findViewById(R.id.tv_list_preferential_type);
            mTvListPreferentialTime = (TextView) itemView.findViewById(R.id.tv_list_preferential_time);
            mTvListPreferentialInstructions = (TextView) itemView.findViewById(R.id.tv_list_preferential_instructions);
            mTvListPreferentialPrice = (TextView) itemView.findViewById(R.id.tv_list_preferential_price);
        }
    }

}
