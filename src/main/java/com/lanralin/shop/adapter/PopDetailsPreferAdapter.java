/*
 * Shows coupon offers in a pop-up list, each PlatformCouponBean giving a title, a description and
 * a denomination string. addData replaces the contents and always notifies, so null or empty input
 * clears the list on screen. The description's colour depends on whether the coupon has an action,
 * and only taps on that description are reported through PreferListItemClickListener. Each holder
 * captures the listener that is set when it is created.
 */
package com.lanralin.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.shop.bean.PlatformCouponBean;

import java.util.ArrayList;
import java.util.List;

public class PopDetailsPreferAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PlatformCouponBean> mList = new ArrayList<>();
    private PreferListItemClickListener mPreferItemClickListener;

    public PopDetailsPreferAdapter(Context context) {
        mContext = context;
    }

    /**
     * Clears first and notifies whether or not anything was added, so passing null or an empty
     * list leaves the list empty on screen.
     */
    public void addData(List<PlatformCouponBean> list) {
        mList.clear();
        if (list == null || list.size() == 0) {
        } else {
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
        // Inflates against the parent with attachToRoot false, so the row's XML layout params take
        // effect and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_pop_shop_prefer_item, parent, false);
        return new ViewHolder(view, mPreferItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        PlatformCouponBean mBean = mList.get(position);
        mViewHolder.mPopShopPreferType.setText(mBean.getTitle());

        // Both branches show the same description; only its colour changes, depending on whether
        // getToAction is null or empty.
        if (TextUtils.isEmpty(mBean.getToAction())) {
            mViewHolder.mPopShopPreferIsUse.setText(mBean.getDescription());
            mViewHolder.mPopShopPreferIsUse.setTextColor(Color.parseColor("#999999"));
        } else {
            mViewHolder.mPopShopPreferIsUse.setText(mBean.getDescription());
            mViewHolder.mPopShopPreferIsUse.setTextColor(Color.parseColor("#4F94CD"));
        }
        mViewHolder.mPopShopPreferPrice.setText(mBean.getStrDenomination());
    }

    public void setPreferListItemClickListener(PreferListItemClickListener mItemClickListener) {
        mPreferItemClickListener = mItemClickListener;
    }

    public interface PreferListItemClickListener {
        void onItemClick(View v, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mContainer;
        TextView mPopShopPreferType;
        TextView mPopShopPreferIsUse;
        TextView mPopShopPreferPrice;

        private PreferListItemClickListener mListener;

        public ViewHolder(View itemView, PreferListItemClickListener mPreferListener) {
            super(itemView);
            mContainer = itemView;
            mPopShopPreferType = (TextView) mContainer.findViewById(R.id.pop_shop_prefer_type);
            mPopShopPreferIsUse = (TextView) mContainer.findViewById(R.id.pop_shop_prefer_is_use);
            mPopShopPreferPrice = (TextView) mContainer.findViewById(R.id.pop_shop_prefer_price);

            mListener = mPreferListener;
            // Only the description view reports taps; the title and the price are not clickable.
            mPopShopPreferIsUse.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the position at tap time, which can be NO_POSITION (-1) while the row is
                // being removed.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
