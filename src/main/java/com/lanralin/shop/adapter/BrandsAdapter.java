/*
 * Feeds a ListView from a list of cities, inflating or reusing one row per city and showing a
 * letter header only on the first city of each letter group; getPositionForSection finds that
 * first row by scanning the list. It relies on cities with the same first letter being next to
 * each other.
 */
package com.lanralin.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.shop.bean.AllCityBean;

import java.util.List;

/**
 * 按拼音首字母排列的城市列表，每组的第一个城市上方显示该组字母
 */
public class BrandsAdapter extends BaseAdapter {
    private List<AllCityBean> mList;

    public BrandsAdapter(List<AllCityBean> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_select_city_item, parent, false);
        }
        TextView mTvLetter = (TextView) convertView.findViewById(R.id.tv_select_city_letter);
        TextView mTvName = (TextView) convertView.findViewById(R.id.tv_select_city_name);
        AllCityBean mBean = mList.get(position);
        // 每组字母只在该组第一个城市上显示
        if (position == getPositionForSection(mBean.getSortLetter().charAt(0))) {
            mTvLetter.setVisibility(View.VISIBLE);
            mTvLetter.setText(mBean.getSortLetter());
        } else {
            mTvLetter.setVisibility(View.GONE);
        }
        mTvName.setText(mBean.getName());
        return convertView;
    }

    /**
     * 首字母为section的第一个城市的位置，没有则返回-1
     */
    public int getPositionForSection(int section) {
        // A linear scan from the start, run once for every row drawn.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSortLetter().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
