/*
 * Binds a list of BrandModelBean items to RecyclerView rows that show a brand picture, loaded by
 * Glide, and the brand name, and opens ShopListActivity for the tapped brand. Callers fill the
 * rows through addData, which replaces the whole list, or empty them with clearData, and both
 * report a full data change. The same mContext is used to inflate rows, load images and start the
 * activity.
 */
package com.lanralin.module.adapter;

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
import com.lanralin.module.bean.BrandModelBean;
import com.lanralin.shop.ShopListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌的适配器
 *
 */
public class BrandAdapter extends RecyclerView.Adapter {

    /**
     * Backing list owned by the adapter; addData copies the caller's elements into it, so later
     * changes to the caller's list show up only when addData is called again.
     */
    private List<BrandModelBean> mList = new ArrayList<>();
    private Context mContext;


    public BrandAdapter(Context ctx) {
        this.mContext = ctx;

    }


    /**
     * 清空数据
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }


    /**
     * 添加数据
     *
     * @param list
     */
    public void addData(List<BrandModelBean> list) {
        // A null list is ignored and the current rows stay; a non-null list, even an empty one,
        // replaces every row.
        if (list != null) {
            mList.clear();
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_fragment_main_brand, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        // Indexing mList directly is valid because getItemCount reports mList.size().
        final BrandModelBean mAskBean = mList.get(position);
        /** 店铺图 */
        Glide.with(mContext).load(mAskBean.getPic()).into(mViewHolder.mImgListMainBrand);
        /** 品牌名 */
        mViewHolder.mTvListMainBrand.setText(mAskBean.getName());

        // The listener is replaced on every bind, so a recycled row opens the brand it currently
        // shows, read from the final bean captured here.
        mViewHolder.mRelListMainBrand.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ShopListActivity.class);
                // The extras are keyed "brandid" and "brandname"; the receiving screen has to read
                // the same keys.
                intent.putExtra("brandid", mAskBean.getBrandId());
                intent.putExtra("brandname", mAskBean.getName());
                mContext.startActivity(intent);
            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        View mContainer;
        ImageView mImgListMainBrand;
        TextView mTvListMainBrand;
        RelativeLayout mRelListMainBrand;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView;
            mImgListMainBrand = (ImageView) itemView.findViewById(R.id.img_list_main_brand);
            mTvListMainBrand = (TextView) itemView.findViewById(R.id.tv_list_main_brand);
            mRelListMainBrand = (RelativeLayout) itemView.findViewById(R.id.rel_list_main_brand);
        }
    }
}
