/*
 * Builds the content view for a popup that shows one image loaded from the given string, with a
 * close icon. The constructor stores its arguments, then inflates and wires the view at once, so
 * getView is ready right after construction. setPopwindow must receive the popup before any tap,
 * because both click handlers dismiss it. Tapping the image reports dialogClickTv and tapping the
 * close icon reports dialogDismiss, each followed by dismissing the popup. zoomBitmap is a
 * separate scaling helper.
 */
package com.lanralin.module.popwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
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

public class PopShowDialogModule extends BasicPopmodule {

    public Context mContext;
    private ImageView mImgShowDialogBg;
    private RelativeLayout mRelPopShowDialogModule;
    private RelativeLayout mRelPopShowDialogModuleLayout;
    private String mPics;
    private DisplayMetrics mDisplayMetrics;
    /**
     * Called with no null check in both click handlers, so it must not be null.
     */
    private popDialogListener poplistener;

    public PopShowDialogModule(Context context,String pics,DisplayMetrics displayMetrics,popDialogListener popdialoglistener) {
        mContext = context;
        mPics=pics;
        mDisplayMetrics = displayMetrics;
        poplistener=popdialoglistener;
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
        // Inflating against a throwaway LinearLayout with attachToRoot false applies the root's
        // layout attributes without adding the view to any parent.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_dialog_module,new LinearLayout(mContext),false);
        setListener();

    }

    private void setListener() {

        mRelPopShowDialogModule = (RelativeLayout) mContentView.findViewById(R.id.rel_pop_show_dialog_module);
        mRelPopShowDialogModuleLayout = (RelativeLayout) mContentView.findViewById(R.id.rel_pop_show_dialog_module_layout);
        mImgShowDialogBg = (ImageView) mContentView.findViewById(R.id.img_show_dialog_bg);
        ImageView mImgShowDialogDelete = (ImageView) mContentView.findViewById(R.id.img_show_dialog_delete);

        Glide.with(mContext).load(mPics).error(R.mipmap.img_defaultidcard).into(mImgShowDialogBg);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRelPopShowDialogModuleLayout.getLayoutParams();
        // Width is four fifths of the screen width and height equals it, with integer division: at
        // 1080 px wide the box is 1080 - 216 = 864 by 1080.
        layoutParams.width = mDisplayMetrics.widthPixels-mDisplayMetrics.widthPixels/5;
        layoutParams.height = mDisplayMetrics.widthPixels;
        mRelPopShowDialogModuleLayout.setLayoutParams(layoutParams);

        mImgShowDialogBg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener is told first and the popup is dismissed second; this relies on
                // setPopwindow having been called.
                poplistener.dialogClickTv();
                mPopwindows.dismiss();
            }
        });

        mImgShowDialogDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                poplistener.dialogDismiss();
                mPopwindows.dismiss();
            }
        });


    }



    /**
     *
     * 计算缩放倍数
     *
     *利用Matrix类的postScale方法对图片进行缩放
     *
     * bitmap:要缩放的图片
     *
     * newWidth：图片欲显示的宽度
     *
     * newHeight：欲显示的高度
     *
     *
     * 返回值:经过缩放后的图片
     */
    public Bitmap zoomBitmap(Bitmap bitmap, int newWidth, int newHeight) {

        int width = bitmap.getWidth();

        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis gets its own factor, so the aspect ratio is not kept: 200x100 scaled to
        // 100x100 gives 0.5 and 1.0. The float cast stops integer division from cutting these to
        // 0.
        float scaleWidth = ((float) newWidth / width);
        float scaleHeight = ((float) newHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }



    public  interface popDialogListener{
        void dialogClickTv();
        void dialogDismiss();

    }


}
