/*
 * Shows the goods of an order on a payment screen as a RecyclerView list, with a picture, name,
 * price and buy count per row and no click handling. addData replaces the held list when given a
 * non-empty input, and clearData empties it; each triggers a full refresh.
 */
package com.lanralin.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanralin.R;
import com.lanralin.order.bean.OrderGoodsItemBean;

import java.util.ArrayList;
import java.util.List;

public class PayAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<OrderGoodsItemBean> mList = new ArrayList<>();

    public PayAdapter(Context context) {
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
     * Null or empty input is ignored, so the previous rows stay; otherwise the new list's elements
     * are copied into mList.
     */
    public void addData(List<OrderGoodsItemBean> list) {

        if (list != null && list.size() != 0) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_pay_items, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;

        final OrderGoodsItemBean mAskBean = mList.get(position);

        // When a load fails, Glide shows the default image resource in place of the picture.
        Glide.with(mContext).load(mAskBean.getPic()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImgOrderPay);

        mViewHolder.mTvOrderPayContent.setText(mAskBean.getName());
        mViewHolder.mTvOrderPayPrice.setText("¥" + mAskBean.getPrice());
        // This uses a lower-case x prefix, unlike the submit list, so a buy count of 2 renders as
        // x2.
        mViewHolder.mTvOrderPayNumber.setText("x" + mAskBean.getBuyCount() );


    }

    /**
     * Holds the four row views, looked up once per inflated row so that binding does not search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mContainer;

        ImageView mImgOrderPay;
        TextView mTvOrderPayContent;
        TextView mTvOrderPayPrice;
        TextView mTvOrderPayNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mContainer = itemView;

            mImgOrderPay = (ImageView) itemView.findViewById(R.id.img_order_pay);
            mTvOrderPayContent = (TextView) itemView.findViewById(R.id.tv_order_pay_content);
            mTvOrderPayPrice = (TextView) itemView.findViewById(R.id.tv_order_pay_price);
            mTvOrderPayNumber = (TextView) itemView.findViewById(R.id.tv_order_pay_number);
        }
    }


}
