/*
 * Lists attribute values as text buttons and reports taps to a ShopListItemClickListener. The
 * listener is handed to each ViewHolder when it is created, so setShopListItemClickListener has to
 * be called before the RecyclerView creates its rows; holders made earlier keep the old listener,
 * which may be null. addData replaces the rows and clearData empties them.
 */
package com.lanralin.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.shop.bean.AttrVal;

import java.util.ArrayList;
import java.util.List;

public class PopShopTwoAdapter extends RecyclerView.Adapter {
    private List<AttrVal> mList = new ArrayList<>();
    private Context mContext;
    private ShopListItemClickListener mShopItemClickListener;

    public PopShopTwoAdapter(Context ctx) {
        this.mContext = ctx;
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<AttrVal> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params set on the layout's root are not
        // applied by the parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_pop_shop_module, null);
        return new ViewHolder(view, mShopItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        AttrVal mBean = mList.get(position);
        // Clears every compound drawable on the button, so only the value's name is shown.
        mViewHolder.mTvPersonalDataModifyBtn.setCompoundDrawables(null,null,null,null);
        mViewHolder.mTvPersonalDataModifyBtn.setText(mBean.getAttrValName());
    }

    /**
     * Only holders created after this call get the new listener.
     */
    public void setShopListItemClickListener(ShopListItemClickListener mFirstItemClickListener) {
        this.mShopItemClickListener = mFirstItemClickListener;
    }

    public interface ShopListItemClickListener {
        public void onItemClick(View v, int position);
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

            this.mListener = shopListItemClickListener;
            mTvPersonalDataModifyBtn.setOnClickListener(this);
        }

        /**
         * getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is waiting for
         * layout, so receivers should check it before using it as an index.
         */
        @Override
        public void onClick(View v) {
            if (null != mListener) {
                mListener.onItemClick(v, this.getAdapterPosition());
            }
        }
    }
}
