/*
 * Popup content holding an image with a delete icon. Building the object inflates the layout and
 * wires both the outer layout and the delete icon to dismiss the popup. Those clicks act on the
 * PopupWindow handed in through setPopwindow, so it must be set before the view can be clicked.
 */
package com.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zalnetec.R;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zennevo.BasicPopmodule;

public class PopShowMipcaModule extends BasicPopmodule {
    public Context mContext;

    private void initView() {
        // A throwaway LinearLayout serves as the parent so the root's layout parameters are
        // applied, while attachToRoot false keeps the view unattached until the popup shows it.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_mipca_module, new LinearLayout(mContext), false);
        setListener();
    }

    private RelativeLayout mRelPopShowDialogModule;
    private ImageView mImgShowDialogBg;
    private RelativeLayout mRelPopShowDialogModuleLayout;
    private String mPics;

    private void setListener() {
        mRelPopShowDialogModule = (RelativeLayout) mContentView.findViewById(R.id.rel_pop_show_dialog_module);
        mRelPopShowDialogModuleLayout = (RelativeLayout) mContentView.findViewById(R.id.rel_pop_show_mipca_module_layout);
        mImgShowDialogBg = (ImageView) mContentView.findViewById(R.id.img_show_mipca_bg);
        ImageView mImgShowDialogDelete = (ImageView) mContentView.findViewById(R.id.img_show_mipca_delete);


        // A tap on the outer layout closes the popup the same way the delete icon does;
        // NoDoubleClickListener filters repeated taps.
        mRelPopShowDialogModule.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopwindows.dismiss();
            }
        });
        mImgShowDialogDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopwindows.dismiss();
            }
        });
    }

    @Override
    public void setPopwindow(PopupWindow pop) {
        this.mPopwindows = pop;
    }

    @Override
    public View getView() {
        return mContentView;
    }

    /**
     * mContext must be assigned before initView, because inflation uses it.
     */
    public PopShowMipcaModule(Context mContext) {
        this.mContext = mContext;
        initView();
    }
}
