/*
 * Feeds a RecyclerView with goods rows. Callers fill the shared mList through addData and empty it
 * through clearData, and each call redraws the whole list. onCreateViewHolder inflates a row and
 * caches its views in ViewHolder. onBindViewHolder copies the GoodsItemBean at that position into
 * those views and wires a click that opens ShopDetailsActivity with the item's goods id.
 */
package com.lanralin.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnetec.utils.NoDoubleClickListener;
import com.lanralin.R;
import com.lanralin.module.bean.GoodsItemBean;
import com.lanralin.shop.ShopDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendedAdapter extends RecyclerView.Adapter {
    private List<GoodsItemBean> mList = new ArrayList<>();
    private Context mContext;

    public RecommendedAdapter(Context ctx) {
        mContext = ctx;
    }

    public void clearData(){
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends and never replaces, so 10 rows plus 5 gives 15. A null or empty list is ignored
     * without a redraw, so this call cannot wipe the rows.
     */
    public void addData(List<GoodsItemBean> mList) {
        //注意不要数据清空
        if (mList != null && mList.size() != 0) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_fragment_main_recommeded, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        final GoodsItemBean mAskBean = mList.get(position);
        // SOURCE keeps the downloaded original on disk, and a failed load shows the default card
        // image instead.
        Glide.with(mContext).load(mAskBean.getPic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImgListFrgMainRec);
        mViewHolder.mTvListFrgMainRecTitle.setText(mAskBean.getName());
        // The price text is shown as given after ¥, so "12.50" becomes ¥12.50 and a null price
        // becomes ¥null.
        mViewHolder.mTvListFrgMainRecPrice.setText("¥"+mAskBean.getPrice());
        mViewHolder.mTvListFrgMainRecMarketPrice.setText("¥"+mAskBean.getMarketPrice());
        // setFlags replaces all paint flags, so anti-aliasing is set again along with the
        // strike-through. It runs on every bind because rows are reused.
        mViewHolder.mTvListFrgMainRecMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);

        // A new listener is set on each bind, so a reused row opens the item now at this position,
        // which is captured through the final mAskBean.
        mViewHolder.mRelListFgMain.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ShopDetailsActivity.class);
                intent.putExtra("goods_id",mAskBean.getGoodsId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Finds each child view once per inflated row, so binding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mContainer;
        RelativeLayout mRelListFgMain;
        ImageView mImgListFrgMainRec;
        TextView mTvListFrgMainRecTitle, mTvListFrgMainRecPrice, mTvListFrgMainRecMarketPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView;
            mRelListFgMain = (RelativeLayout) itemView.findViewById(R.id.rel_list_fg_main);
            mImgListFrgMainRec = (ImageView) itemView.findViewById(R.id.img_list_frg_main_rec);
            mTvListFrgMainRecTitle= (TextView) itemView.findViewById(R.id.tv_list_frg_main_rec_title);
            mTvListFrgMainRecPrice= (TextView) itemView.findViewById(R.id.tv_list_frg_main_rec_price);
            mTvListFrgMainRecMarketPrice= (TextView) itemView.findViewById(R.id.tv_list_frg_main_rec_market_price);
        }
    }
}
