/*
 * Builds the content view for a tip popup that shows one image loaded from the given string, with
 * a default image if loading fails. The view is inflated, sized and wired in the constructor. The
 * popup must be passed to setPopwindow before any tap, because taps on the outer container and on
 * the close icon both do nothing but dismiss it. No listener is notified.
 */
package com.lanralin.module.popwindow;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;

public class PopTipModule extends BasicPopmodule {

    private Context mContext;
    private String mCharacteristic;
    private DisplayMetrics mDisplayMetrics;

    public PopTipModule(Context context,String characteristic,DisplayMetrics displayMetrics) {
        mContext = context;
        mCharacteristic=characteristic;
        mDisplayMetrics = displayMetrics;
        initView();
    }

    @Override
    public void setPopwindow(PopupWindow popwindows) {
        mPopwindows =popwindows;
    }

    @Override
    public View getView() {
        return this.mContentView;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_main_tip_module,new LinearLayout(mContext),false);
        setListener();

    }

    private void setListener() {

        RelativeLayout mRelPopShowTipModule = (RelativeLayout) mContentView.findViewById(R.id.rel_pop_show_tip_module);
        RelativeLayout mRelPopShowTipModuleLayout = (RelativeLayout) mContentView.findViewById(R.id.rel_pop_show_tip_module_layout);

        ImageView mImgShowTipDelete = (ImageView) mContentView.findViewById(R.id.img_show_tip_delete);
        ImageView mImgShowMainTipBg = (ImageView) mContentView.findViewById(R.id.img_show_main_tip_bg);

        Glide.with(mContext).load(mCharacteristic).error(R.mipmap.img_defaultidcard).into(mImgShowMainTipBg);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRelPopShowTipModuleLayout.getLayoutParams();
        layoutParams.width = mDisplayMetrics.widthPixels-mDisplayMetrics.widthPixels/5;
        // Width is four fifths of the screen width and height is five fourths of it, each with
        // integer division: at 1080 px wide the box is 864 by 1350.
        layoutParams.height = mDisplayMetrics.widthPixels+mDisplayMetrics.widthPixels/4;
        mRelPopShowTipModuleLayout.setLayoutParams(layoutParams);

        // A tap on the outer container closes the tip just as the close icon does.
        mRelPopShowTipModule.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopwindows.dismiss();
            }
        });
        mImgShowTipDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopwindows.dismiss();
            }
        });


    }



}
