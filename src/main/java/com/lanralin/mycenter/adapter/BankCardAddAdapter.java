/*
 * Shows bank-card entries in a RecyclerView, each row with a Glide-loaded picture and a name, and
 * reports taps on a row to a caller-supplied listener. addData appends rows to an internal list
 * and clearData empties it, and each one triggers a full refresh. The listener is handed to each
 * ViewHolder when the holder is created, so setBankAdapterListener has to be called before rows
 * are created for those rows to report clicks.
 */
package com.lanralin.mycenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanralin.R;
import com.lanralin.mycenter.bean.BankModelBean;

import java.util.ArrayList;
import java.util.List;

public class BankCardAddAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: addData copies callers' elements into it, so later changes to a
     * caller's list do not show here.
     */
    private List<BankModelBean> mList = new ArrayList<>();
    private Context mContext;
    private BankCardListener mBankListener;

    public BankCardAddAdapter(Context context) {
        mContext = context;
    }

    public void clearData() {

        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<BankModelBean> list) {
        // A null or empty list is ignored and triggers no refresh.
        if (list != null && list.size() != 0) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.list_bank_card, null);
        // The holder keeps the listener that is set at creation time, even if
        // setBankAdapterListener is later called with another one.
        return new ViewHolder(view, mBankListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        final BankModelBean mAskBean = mList.get(position);
        // If the picture fails to load, Glide shows the default card image instead.
        Glide.with(mContext).load(mAskBean.getPic()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImgBankCardBg);
        mViewHolder.mTvBankCardName.setText(mAskBean.getName());
    }


    public void setBankAdapterListener(BankCardListener listener) {
        mBankListener = listener;
    }

    public interface BankCardListener {
        void onItemClick(View view, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mImgBankCardBg;

        TextView mTvBankCardName;

        RelativeLayout mRelListBankCard;

        View mContainer;

        private BankCardListener mListener;

        public ViewHolder(View itemView, BankCardListener listener) {
            super(itemView);

            mContainer = itemView;
            mImgBankCardBg = (ImageView) itemView.findViewById(R.id.img_bank_card_bg);
            mTvBankCardName = (TextView) itemView.findViewById(R.id.tv_bank_card_name);
            mRelListBankCard = (RelativeLayout) itemView.findViewById(R.id.rel_list_bank_card);
            mListener = listener;
            // Only this inner layout reports clicks through the listener, not the whole item view.
            mRelListBankCard.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition gives the row's position at tap time, not the one from the
                // earlier bind, and can be RecyclerView.NO_POSITION while a layout is pending.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
