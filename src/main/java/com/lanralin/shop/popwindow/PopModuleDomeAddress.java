/*
 * Supplies the content view of a popup that only shows the pop_dome_address layout. setListener is
 * empty, so the popup registers no click handlers of its own, and the host decides when to dismiss
 * it.
 */
package com.lanralin.shop.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zennevo.BasicPopmodule;
import com.lanralin.R;

public class PopModuleDomeAddress extends BasicPopmodule {
    private Context mContext;
    public PopModuleDomeAddress(Context ctx) {
        this.mContext = ctx;
        initView();
    }

    @Override
    public void setPopwindow(PopupWindow pop) {
        mPopwindows = pop;
    }

    @Override
    public View getView() { return mContentView; }

    private void initView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_dome_address,
                new LinearLayout(mContext), false);
        setListener();
    }

    public void setListener() {}
}
