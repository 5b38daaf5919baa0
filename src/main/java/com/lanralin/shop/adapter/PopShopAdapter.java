/*
 * Shows the values of one goods attribute as a list and highlights the value whose id equals the
 * checked id passed to addData. addData replaces the list and the checked id together and always
 * notifies, while clearData empties the list without changing the checked id. Taps on a value's
 * text are reported with the adapter position. Nothing in the adapter changes the checked id on a
 * tap, so moving the highlight needs another addData call.
 */
package com.lanralin.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.shop.bean.AttrVal;

import java.util.ArrayList;
import java.util.List;

public class PopShopAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<AttrVal> mList = new ArrayList<>();
    private ShopListItemClickListener mShopItemClickListener;
    /**
     * Id of the highlighted value, compared with each AttrVal's id during binding; when it is
     * null, no row matches.
     */
    private String mCheckID;

    public PopShopAdapter(Context context) {
        mContext = context;
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * The list and the checked id are replaced in one call, so the highlight always refers to the
     * new list.
     */
    public void addData(List<AttrVal> list, String checkID) {
        mList.clear();
        mCheckID = checkID;
        if (list == null || list.size() == 0) {
            notifyDataSetChanged();
        } else {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_pop_shop_module, null);
        return new ViewHolder(view, mShopItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        AttrVal mBean = mList.get(position);
        mViewHolder.mTvPersonalDataModifyBtn.setText(mBean.getAttrValName());

        // equals is called on getAttrValId, so each value's id must be non-null. A row is
        // highlighted only when its id equals mCheckID; every other row gets the default colour,
        // which also resets recycled holders.
        if (mBean.getAttrValId().equals(mCheckID)) {
            mViewHolder.mTvPersonalDataModifyBtn.setTextColor(Color.parseColor("#FFd43d4e"));
        } else {
            mViewHolder.mTvPersonalDataModifyBtn.setTextColor(Color.parseColor("#FF333333"));
        }

    }

    public void setShopListItemClickListener(ShopListItemClickListener mFirstItemClickListener) {
        mShopItemClickListener = mFirstItemClickListener;
    }

    public interface ShopListItemClickListener {
        void onItemClick(View v, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mContainer;
        TextView mTvPersonalDataModifyBtn;
        TextView mTvPersonalDataModify;

        private ShopListItemClickListener mListener;

        public ViewHolder(View itemView, ShopListItemClickListener shopListItemClickListener) {
            super(itemView);
            mContainer = itemView;

            mTvPersonalDataModifyBtn = (TextView) itemView.findViewById(R.id.tv_personal_data_modify_btn);
            mTvPersonalDataModify = (TextView) itemView.findViewById(R.id.tv_personal_data_modify);

            mListener = shopListItemClickListener;
            // Only the value text reports taps, and the holder keeps the listener that was set
            // when it was created.
            mTvPersonalDataModifyBtn.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
