/*
 * Shows a list of goods in a RecyclerView, each row with a picture, a name, a price and a
 * struck-through market price. The caller hands a whole list to addData, which replaces the held
 * rows and asks the view to redraw, and clearData empties them. onCreateViewHolder inflates the
 * row layout once and caches its views in a ViewHolder. onBindViewHolder then fills those views
 * from the bean at the given position.
 */
package com.lanralin.qrcode.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanralin.R;
import com.lanralin.qrcode.bean.BaseGoodsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目名称：lanralin
 * 类的描述：  二维码扫码 结果
 */

public class CodeResultAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Owned by the adapter: addData copies the caller's items into it, so later changes to the
     * caller's list don't show until addData is called again.
     */
    private List<BaseGoodsItemBean> mList= new ArrayList<>();
    public CodeResultAdapter(Context ctx) {
        mContext = ctx;
    }
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces rather than appends: the old rows are dropped first, and a null list leaves the
     * adapter empty, just as clearData would.
     */
    public void addData(List<BaseGoodsItemBean> list) {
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
        View view = LayoutInflater.from(mContext).inflate(
               R.layout.list_qr_code_result_body,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final  ViewHolder mViewHolder=(ViewHolder)holder;
        BaseGoodsItemBean mBean=mList.get(position);
        // Glide loads the picture into the row's image, and if the load fails the default drawable
        // is shown instead.
        Glide.with(mContext)
                .load(mBean.getPic())
                .error(R.mipmap.img_defaultidcard)
                .into(mViewHolder.mImgQrcodeResultItems);
        mViewHolder.mTvQrcodeResultTitleItems.setText(mBean.getName());
        // Prices are shown as the ¥ sign joined to the bean's value, so a price of 12.5 is shown
        // as "¥12.5".
        mViewHolder.mTvQrcodeResultPriceItems.setText("\u00a5"+mBean.getPrice());
        mViewHolder.mTvQrcodeResultRecPriceItems.setText("\u00a5"+mBean.getMarketPrice());
        // OR-ing the strike-through bit into the current paint flags keeps the other flags; a
        // recycled holder already has the bit, so setting it again changes nothing.
        mViewHolder.mTvQrcodeResultRecPriceItems.getPaint()
                .setFlags(mViewHolder.mTvQrcodeResultRecPriceItems.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        View mContainer;
        ImageView mImgQrcodeResultItems;
        TextView mTvQrcodeResultTitleItems;
        TextView mTvQrcodeResultPriceItems;
        TextView mTvQrcodeResultRecPriceItems;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer=itemView;
            mImgQrcodeResultItems=itemView.findViewById(R.id.img_qrcode_result_items);
            mTvQrcodeResultTitleItems=itemView.findViewById(R.id.tv_qrcode_result_title_items);
            mTvQrcodeResultPriceItems=itemView.findViewById(R.id.tv_qrcode_result_price_items);
            mTvQrcodeResultRecPriceItems=itemView.findViewById(R.id.tv_qrcode_result_rec_price_items);
        }
    }
}
