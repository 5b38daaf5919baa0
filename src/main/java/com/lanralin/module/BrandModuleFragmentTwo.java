/*
 * Shows the brand entries after the first eight in a four-column grid. Entries are appended from
 * the EventBus subscriber tagged e-BrandInitData1 or from the public indexTwo call. The root view
 * is inflated and bound once and then reused; later onCreateView calls detach it from any old
 * parent and register for events again. The adapter is created once in initView, so each delivery
 * appends to what is already shown.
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
import com.lanralin.module.bean.ModelFgBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class BrandModuleFragmentTwo extends BasicFrgment {

    @Bind(R.id.rv_fg_brand_list)
    RecyclerView mRvFgbrandList;
    private int mStatus;
    private BrandAdapter mAdapter;
    List<BrandModelBean> mBrandBean=new ArrayList<>();
    private View mRootView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if(mRootView != null){
            openEventBus();
            // Removes the cached view from its previous parent so the new container can add it
            // without an error.
            ViewGroup parent=(ViewGroup)mRootView.getParent();
            if(parent != null){
                parent.removeView(mRootView);
            }
        }else{
            mRootView=inflater.inflate(R.layout.fg_brand_listview,container,false);
            ButterKnife.bind(this,mRootView);
            openEventBus();
            initView();
            Log.w("devtag","FG starts BrandModuleFragmentTwo");
        }



        return mRootView;
    }

    private void  initView(){
        mRvFgbrandList.setLayoutManager(new GridLayoutManager(mBaseContext,4));
        mAdapter=new BrandAdapter(mBaseContext);
        mRvFgbrandList.setAdapter(mAdapter);
    }

    @Subscriber(tag = "e-BrandInitData1")
    private void getItemdata1(List<BrandModelBean> brands){
        Log.w("devtag","FG EventBus BrandModuleFragmentTwo");

        List<BrandModelBean> mBean=new ArrayList<BrandModelBean>();
        mBean.clear();

        // Copies indices 8 through size-1: 11 brands give 3 entries, and eight or fewer give an
        // empty list, so nothing new is shown.
        for (int i=8;i<=brands.size()-1;i++){
            mBean.add(brands.get(i));

        }

        mAdapter.addData(mBean);

    }



    public void indexTwo(ModelFgBean brands){
        Log.w("devtag","FG EventBus 第二页");

        List<BrandModelBean> mBean=new ArrayList<BrandModelBean>();
        mBean.clear();

        // Takes the same slice as the subscriber but reads it from the bean's brand list. It needs
        // onCreateView to have run first so that mAdapter exists.
        for (int i=8;i<=brands.getBrands().size()-1;i++){
            mBean.add(brands.getBrands().get(i));

        }

        mAdapter.addData(mBean);

    }




}
