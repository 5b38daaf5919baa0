/*
 * Shows up to eight brand entries in a four-column grid, fed by the EventBus subscriber tagged
 * e-BrandInitData2. Each onCreateView inflates and binds a new view and registers for events.
 * initView builds an adapter seeded with a copy of mBrandBean, the last slice received, so a
 * recreated view shows the same entries without waiting for another event.
 */
package com.lanralin.module;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.basicactivity.BasicFrgment;
import com.lanralin.R;
import com.lanralin.module.adapter.BrandAdapter;
import com.lanralin.module.bean.BrandModelBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class BrandModuleFragmentThree extends BasicFrgment {

    @Bind(R.id.rv_fg_brand_list)
    RecyclerView mRvFgbrandList;
    private int mStatus;
    private BrandAdapter mAdapter;
    /**
     * Holds the most recent slice of up to eight entries. It lives on the fragment rather than the
     * view, so it outlasts view recreation.
     */
    List<BrandModelBean> mBrandBean=new ArrayList<BrandModelBean>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fg_brand_listview,container,false);
        ButterKnife.bind(this,rootView);
        openEventBus();
        initView();
        Log.w("devtag","FG starts BrandModuleFragmentThree");


        return rootView;
    }

    private void  initView(){

        mRvFgbrandList.setLayoutManager(new GridLayoutManager(mBaseContext,4));
        mAdapter=new BrandAdapter(mBaseContext);
        mAdapter.addData(new ArrayList<BrandModelBean>(mBrandBean));
        mRvFgbrandList.setAdapter(mAdapter);
    }

    @Subscriber(tag = "e-BrandInitData2")
    private void getItemdata1(List<BrandModelBean> brands){
        Log.w("devtag","FG EventBus BrandModuleFragmentThree");

        List<BrandModelBean> mBean=new ArrayList<BrandModelBean>();
        mBean.clear();
        for (int i=0;i<8 && i<brands.size();i++){
            mBean.add(brands.get(i));

        }

        // Replacing rather than appending keeps mBrandBean equal to the latest slice: two events
        // of 10 brands leave 8 entries here, not 16.
        mBrandBean.clear();
        mBrandBean.addAll(mBean);
        mAdapter.addData(mBean);

    }



}
