/*
 * Lists the items of an order being submitted in a RecyclerView, showing a picture, name, price
 * and buy count per row. A tap on a row opens ShopDetailsActivity for that goods id. Rows come
 * from addData, which appends to what is already held, and clearData empties them; each change
 * redraws all rows.
 */
package com.lanralin.pay.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lanralin.shop.bean.OrderItemsBean;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<OrderItemsBean> mList = new ArrayList<>();

    public OrderSubmitAdapter(Context context) {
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
     * Unlike the replacing addData of the other two adapters here, this one appends: calling it
     * twice with the same two items shows four rows unless clearData runs in between. Null or
     * empty input changes nothing.
     */
    public void addData(List<OrderItemsBean> list) {

        if (list != null && list.size() != 0) {
            mList.addAll(list);
            notifyDataSetChanged();
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent leaves the layout_ attributes on the root in the XML unapplied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_order_submit, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;

        final OrderItemsBean mAskBean = mList.get(position);

        // If the picture fails to load, Glide shows the default image resource instead.
        Glide.with(mContext).load(mAskBean.getPic()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImglistOrderSubmit);

        mViewHolder.mTvListOrderContent.setText(mAskBean.getName());
        mViewHolder.mTvListOrderPrice.setText("¥" + mAskBean.getPrice());
        // The count gets a capital X prefix, so a buy count of 3 shows as X3.
        mViewHolder.mTvListOrderNumber.setText("X" + mAskBean.getBuyCount());




        // The listener is set again on every bind, so a recycled row navigates to the item it now
        // shows, through the final mAskBean it captures.
        mViewHolder.mRelOrderSubmit.setOnClickListener(new NoDoubleClickListener() {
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

        ImageView mImglistOrderSubmit;
        TextView mTvListOrderContent;
        TextView mTvListOrderPrice;
        TextView mTvListOrderNumber;
        RelativeLayout mRelOrderSubmit;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mContainer = itemView;

            mImglistOrderSubmit = (ImageView) itemView.findViewById(R.id.img_list_order_submit);
            mTvListOrderContent = (TextView) itemView.findViewById(R.id.tv_list_order_content);
            mTvListOrderPrice = (TextView) itemView.findViewById(R.id.tv_list_order_price);
            mTvListOrderNumber = (TextView) itemView.findViewById(R.id.tv_list_order_number);
            mRelOrderSubmit = (RelativeLayout) itemView.findViewById(R.id.rel_order_submit);
        }
    }


}
