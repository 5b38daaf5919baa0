/*
 * Shows brand entries in a four-column grid. The grid is filled from two paths: the EventBus
 * subscriber tagged e-BrandInitData and the public indexOne call. The root view is inflated and
 * bound once, then kept across view recreation, so later onCreateView calls only detach it from
 * its old parent and register for events again. Both data paths call initView first, which
 * installs a fresh adapter, so each delivery replaces whatever the grid showed before.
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

public class BrandModuleFragment extends BasicFrgment {

    @Bind(R.id.rv_fg_brand_list)
    RecyclerView mRvFgbrandList;
    private int mStatus;
    private BrandAdapter mAdapter;
    List<BrandModelBean> mBrandBean = new ArrayList<BrandModelBean>();
    /**
     * Inflated layout cached on the fragment. It is non-null after the first onCreateView, which
     * lets later calls reuse it instead of inflating and binding again.
     */
    private View mRootView;
    private GridLayoutManager mGridlayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(mRootView != null){
            openEventBus();
            // A cached view can still be attached to the previous container, and Android rejects
            // adding a view that already has a parent, so it is removed first.
            ViewGroup parent = (ViewGroup)mRootView.getParent();
            if(parent != null){
                parent.removeView(mRootView);
            }
        }else{
            mRootView = inflater.inflate(R.layout.fg_brand_listview,container,false);
            ButterKnife.bind(this,mRootView);
            Log.w("devtag","FG starts BrandModuleFragment");
            openEventBus();
            initView();
        }



        return mRootView;
    }

    private void  initView(){
        mGridlayout=new GridLayoutManager(mBaseContext,4);
        mRvFgbrandList.setLayoutManager(mGridlayout);
        mAdapter=new BrandAdapter(mBaseContext);
        mRvFgbrandList.setAdapter(mAdapter);
        mRvFgbrandList.setNestedScrollingEnabled(false);
    }

    @Subscriber(tag = "e-BrandInitData")
    private void getItemdata(ModelFgBean brands){

        initView();
        // Status 0 shows the whole list. Any other value skips the first eight entries: 12 brands
        // give indices 8 to 11, and eight or fewer give an empty list.
        if(brands.getBrandstatic() == 0){
            Log.w("devtag","FG EventBus");
            mAdapter.addData(brands.getBrands());
        }else{
            List<BrandModelBean> mBean=new ArrayList<BrandModelBean>();
            mBean.clear();
            for (int i=8;i<=brands.getBrands().size()-1;i++){
                mBean.add(brands.getBrands().get(i));

            }


            mRvFgbrandList.invalidate();
            mRvFgbrandList.postInvalidate();

            mAdapter.addData(mBean);
        }


    }


    public void indexOne(ModelFgBean brands){
        Log.w("devtag","FG EventBus 第一页");

        initView();
        List<BrandModelBean> mBean=new ArrayList<BrandModelBean>();
        mBean.clear();
        // Takes at most the first eight entries. The size check stops a list of 5 from reading
        // past its end.
        for (int i=0;i<8 && i<brands.getBrands().size();i++){
            mBean.add(brands.getBrands().get(i));

        }

        mRvFgbrandList.invalidate();
        mRvFgbrandList.postInvalidate();

        mAdapter.addData(mBean);




    }


}
