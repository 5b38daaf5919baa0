/*
 * Builds the content view for a filter popup made of a category list plus reset and confirm
 * buttons. The constructor inflates the layout and wires every view, and the owner supplies the
 * PopupWindow through setPopwindow. Each of the three clickable views only dismisses the popup,
 * and no data is passed to the adapter here.
 */
package com.lanralin.shop.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetec.utils.NoDoubleClickListener;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;
import com.lanralin.shop.adapter.PopShopAdapter;

/**
 * Description：筛选
 */

public class PopShopModule extends BasicPopmodule {

    private Context mContext;
    /**
     * Created in setListener and attached to the category list; nothing in this class gives it
     * data.
     */
    private PopShopAdapter mAdapter;
    private String mUrl;

    @Override
    public void setPopwindow(PopupWindow pop) {
        this.mPopwindows = pop;
    }

    @Override
    public View getView() {
        return mContentView;
    }

    public PopShopModule(Context ctx) {
        this.mContext = ctx;
        initView();
    }

    private void initView() {
        // A throwaway LinearLayout parent with attachToRoot false lets the root's layout params
        // resolve while the view stays detached.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_shop_module, new LinearLayout(mContext), false);
        setListener();
    }

    public void setListener() {
        View mVwPopShopModuleBlank = mContentView.findViewById(R.id.vw_pop_shop_module_blank);
        RecyclerView mRvPopShopModule = (RecyclerView) mContentView.findViewById(R.id.rv_pop_shop_module);//分类
        TextView mTvShopModuleReset = (TextView) mContentView.findViewById(R.id.tv_shop_module_reset);//重置
        TextView mTvPopShopModuleDetermine = (TextView) mContentView.findViewById(R.id.tv_pop_shop_module_determine);//确定
        mRvPopShopModule.setLayoutManager(new LinearLayoutManager(mContext));
        mRvPopShopModule.setAdapter(mAdapter = new PopShopAdapter(mContext));
        // Dispatches on the view id; every branch dismisses through mPopwindows, so setPopwindow
        // must be called before any click.
        NoDoubleClickListener mListener = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                switch (v.getId()) {
                    case R.id.vw_pop_shop_module_blank://空白处
                        mPopwindows.dismiss();
                        break;
                    // Reset and confirm close the popup exactly as a tap on the blank area does;
                    // no selection is read or cleared here.
                    case R.id.tv_shop_module_reset://重置
                        mPopwindows.dismiss();
                        break;
                    case R.id.tv_pop_shop_module_determine://确定
                        mPopwindows.dismiss();
                        break;
                }
            }
        };
        mVwPopShopModuleBlank.setOnClickListener(mListener);
        mTvShopModuleReset.setOnClickListener(mListener);
        mTvPopShopModuleDetermine.setOnClickListener(mListener);
    }
}
