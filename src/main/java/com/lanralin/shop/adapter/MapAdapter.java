/*
 * Lists Baidu map POI results, each row showing the place name and its address, and reports row
 * taps through MapAdapterListener. addData always replaces the list, and the flag passed with it
 * decides whether the first row gets a distinct icon. Each ViewHolder captures the listener that
 * is current when it is created, so setMapAdapterListener must be called before the rows are laid
 * out.
 */
package com.lanralin.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bumptech.glide.Glide;
import com.lanralin.R;

import java.util.ArrayList;
import java.util.List;

public class MapAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private MapAdapterListener mMapListener;
    private List<PoiInfo> mItems = new ArrayList<>();
    /**
     * When true, row 0 is drawn with icon_selectadd01 instead of icon_selectadd02.
     */
    private boolean mIsKeyOrGps;

    public MapAdapter(Context context) {
        mContext = context;
    }

    /**
     * Clears the old items and stores the flag before adding, so the flag applies to the whole new
     * list.
     */
    public void addData(List<PoiInfo> list, boolean IsKeyOrGps) {
        mItems.clear();
        mIsKeyOrGps = IsKeyOrGps;
        if (list.size() == 0 && list == null) {
        } else {
            mItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location, null);
        // Passes the listener's current value; a later setMapAdapterListener call does not reach
        // holders that already exist.
        return new ViewHolder(view, mMapListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        PoiInfo mPoiInfo = mItems.get(position);
        mViewHolder.mTvItemLocationAddress.setText(mPoiInfo.name);
        mViewHolder.mTvItemLocationAddressRent.setText(mPoiInfo.address);
        // Every row first gets the default icon and row 0 is then overridden when the flag is set.
        // This resets a recycled holder that earlier showed the first-row icon.
        Glide.with(mContext).load(R.drawable.icon_selectadd02).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImgItemLocation);
        if (position == 0 && mIsKeyOrGps) {
            Glide.with(mContext).load(R.drawable.icon_selectadd01).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImgItemLocation);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setMapAdapterListener(MapAdapterListener mListener) {
        mMapListener = mListener;
    }

    public interface MapAdapterListener {
        void onItemClick(View v, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mContainer;
        ImageView mImgItemLocation;
        TextView mTvItemLocationAddress;
        TextView mTvItemLocationAddressRent;
        RelativeLayout mRelLocationItems;

        private MapAdapterListener mListener;

        public ViewHolder(View itemView, MapAdapterListener mMapListener) {
            super(itemView);
            mContainer = itemView;

            mImgItemLocation = (ImageView) itemView.findViewById(R.id.img_item_location);
            mTvItemLocationAddress = (TextView) itemView.findViewById(R.id.tv_item_location_address);
            mTvItemLocationAddressRent = (TextView) itemView.findViewById(R.id.tv_item_location_address_rent);
            mRelLocationItems = (RelativeLayout) itemView.findViewById(R.id.rel_location_items);

            this.mListener = mMapListener;
            // Only the inner RelativeLayout is clickable, not the whole row view.
            mRelLocationItems.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition is read at tap time, so it reflects later inserts and
                // removals, and it can be NO_POSITION (-1) while an item is being removed; the
                // listener receives the value unchanged.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
