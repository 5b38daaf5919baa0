/*
 * Shows the attributes of a product in a RecyclerView, one row per GoodsAttrsBean with the
 * attribute name and its value in two text views. Callers fill the list with addData, which
 * appends, and empty it with clearData; both trigger a full rebind.
 */
package com.lanralin.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.shop.bean.GoodsAttrsBean;

import java.util.ArrayList;
import java.util.List;

public class AttriButeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The adapter owns this list; addData copies the caller's elements into it, so later changes
     * to the caller's list appear only after another addData call.
     */
    private List<GoodsAttrsBean> mList = new ArrayList<>();

    public AttriButeAdapter(Context context) {
        mContext = context;
    }

    public void clearData(){
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each attribute
     * twice. Null or empty input is ignored and causes no redraw.
     */
    public void addData(List<GoodsAttrsBean> list) {
       if(list == null || list.size() == 0){
       }else{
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_shop_details_attribute, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder mViewHolder = (ViewHolder) holder;
        GoodsAttrsBean mAskBean = mList.get(position);
        mViewHolder.mTvListShopDetailsAttributeName.setText(mAskBean.getAttrName());
        mViewHolder.mTvListShopDetailsAttribute.setText(mAskBean.getAttrValName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View mContainer;
        TextView mTvListShopDetailsAttributeName;
        TextView mTvListShopDetailsAttribute;

        public ViewHolder(View itemView) {
            // The views are looked up once when the holder is created, so binding only has to set
            // text.
            super(itemView);
            mContainer = itemView;
            mTvListShopDetailsAttributeName = (TextView) itemView.findViewById(R.id.tv_list_shop_details_attribute_name);
            mTvListShopDetailsAttribute = (TextView) itemView.findViewById(R.id.tv_list_shop_details_attribute);
        }
    }
}
