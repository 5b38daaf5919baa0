/*
 * Wraps the views of a title bar layout so a screen can set the title text, left and right icon or
 * text buttons, a count badge and an arrow through one object. The constructor looks up every
 * child once from the given root. Each define method then makes its view visible where needed,
 * sets its content and attaches a click listener. getRightView reports which right-side control is
 * currently showing.
 */
package com.lidroid.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetec.R;

/**
 * 包含在顶部显示的各种视图view
 * <p>
 * 可以设置左边和右边的图标按钮和文字按钮。
 * <p>
 */
public class TitleHolder {
    private RelativeLayout mRlTitleBar;// 標題欄整個布局
    private ImageView mIvLeft;// 左邊圖標按鈕
    private TextView mTvLeft;
    private ImageView mIvRight1;// 右邊圖標按鈕1
    private ImageView mIvRight2;// 右边图标按钮2
    private ImageView mIvArrow;
    private TextView mTvTitle;// 主標題
    private TextView mTvSubTitle;// 副標題
    private TextView mTvRight;// 标题栏右边的文字按钮
    private TextView mTvRightNum;// 右上角的数量显示

    /**
     * Any id missing from the passed layout leaves its field null, and later calls that touch that
     * view throw NullPointerException.
     */
    public TitleHolder(View view) {

        mIvLeft = (ImageView) view.findViewById(R.id.left_image);
        mTvLeft = (TextView) view.findViewById(R.id.left_text);
        mIvRight1 = (ImageView) view.findViewById(R.id.right_image1);
        mIvRight2 = (ImageView) view.findViewById(R.id.right_image2);
        mIvArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        mTvTitle = (TextView) view.findViewById(R.id.title_text);
        mTvSubTitle = (TextView) view.findViewById(R.id.title_sub_text);
        mTvRight = (TextView) view.findViewById(R.id.right_text);
        mTvRightNum = (TextView) view.findViewById(R.id.tv_nouse_num);
        mRlTitleBar = (RelativeLayout) view.findViewById(R.id.titlebar);
    }

    public void defineTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * 设置标题栏右边的文字
     *
     * @param title
     */
    public void defineRight(String title) {
        // Only changes the text; unlike defineRight(String, listener) it leaves visibility alone,
        // so hidden right text stays hidden.
        mTvRight.setText(title);
    }

    /**
     * 设置标题栏的副标题文字
     *
     * @param title
     */
    public void defineSubTitle(String title) {
        mTvSubTitle.setText(title);
    }

    /**
     * 设置标题栏背景色
     *
     * @param color
     */
    public void setTitleBarBg(int color) {
        // The argument goes to setBackgroundResource, so it must be a drawable or color resource
        // id, not a packed ARGB value.
        mRlTitleBar.setBackgroundResource(color);
    }

    /**
     * 设置标题栏标题颜色
     *
     * @param color
     */
    public void setTitleColor(int color) {
        // setTextColor takes a resolved ARGB color here, not a resource id, unlike setTitleBarBg.
        mTvTitle.setTextColor(color);
    }

    /**
     * 设置标题栏右边文字的颜色
     *
     * @param color
     */
    public void setRightColor(int color) {
        mTvRight.setTextColor(color);
    }


    public void defineTitle(String title, int resId) {
        mTvTitle.setText(title);
        // resId is a background resource, with the same rule as setTitleBarBg.
        mRlTitleBar.setBackgroundResource(resId);
    }

    public void defineTitle(String title, View.OnClickListener l) {
        mTvTitle.setText(title);
        mTvTitle.setOnClickListener(l);
    }

    public void defineTitle(String title, View.OnClickListener l, Drawable rightDrawable) {
        mTvTitle.setText(title);
        mTvTitle.setOnClickListener(l);
        // Compound drawables are drawn within their bounds, so without sizing them to the minimum
        // width and height the icon would not appear; rightDrawable must be non-null.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                rightDrawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, rightDrawable, null);

    }

    /**
     * 设置左边图标的可见度
     *
     * @param flag
     */
    public void setLeftVisiblity(int flag) {
        mIvLeft.setVisibility(flag);
    }

    /**
     * @param resId 标题栏左边图标显示的资源id
     * @param l     左边图标的监听事件
     */
    public void defineLeft(int resId, View.OnClickListener l) {
        // Making the icon visible first undoes an earlier setLeftVisiblity or defineLeft(String,
        // listener) call that hid it.
        mIvLeft.setVisibility(View.VISIBLE);
        mIvLeft.setImageResource(resId);
        mIvLeft.setOnClickListener(l);
    }

    public void defineLeft(View.OnClickListener l) {
        mIvLeft.setVisibility(View.VISIBLE);
        mIvLeft.setImageResource(R.drawable.back);
        mIvLeft.setOnClickListener(l);
    }

    public void defineRight1(int resId, View.OnClickListener l) {
        mIvRight1.setVisibility(View.VISIBLE);
        mIvRight1.setImageResource(resId);
        mIvRight1.setOnClickListener(l);
    }

    public void defineRight2(int resId, View.OnClickListener l) {
        mIvRight2.setVisibility(View.VISIBLE);
        mIvRight2.setImageResource(resId);
        mIvRight2.setOnClickListener(l);
    }

    /**
     * @param resId  标题栏右边图标显示的资源id
     * @param resNum 右上角显示的数量，为0时隐藏
     * @param l
     */
    public void defineRightNum(int resId, int resNum, View.OnClickListener l) {
        mIvRight1.setVisibility(View.VISIBLE);
        mIvRight1.setImageResource(resId);
        // A count of 0 hides the badge with INVISIBLE, keeping its layout space; any other value,
        // for example 5, shows the text "5", negative values included.
        if (resNum != 0) {
            mTvRightNum.setVisibility(View.VISIBLE);
            mTvRightNum.setText(resNum + "");
        } else {
            mTvRightNum.setVisibility(View.INVISIBLE);
        }
        mIvRight1.setOnClickListener(l);
    }

    public void defineArrow(int resId) {
        mIvArrow.setVisibility(View.VISIBLE);
        mIvArrow.setImageResource(resId);
    }

    public View getRightView() {
        // Checks in fixed order: icon 1, icon 2, then the right text, returning the first visible
        // one, or null when all three are hidden or gone.
        if (mIvRight1.getVisibility() == View.VISIBLE) {
            return mIvRight1;
        }
        else if (mIvRight2.getVisibility() == View.VISIBLE) {
            return mIvRight2;
        } else if (mTvRight.getVisibility() == View.VISIBLE) {
            return mTvRight;
        } else
            return null;
    }

    public View getTitleView() {
        return mTvTitle;
    }

    public void setRightTextSize(int size) {
        // The int is widened to float and read as scaled sp units by TextView.setTextSize.
        mTvRight.setTextSize(size);
    }

    /**
     * @return 标题栏右边的文字按钮
     */
    public View getRightViewOperation() {
        return mTvRight;
    }

    /**
     * 定义標題欄右邊的文字按鈕
     *
     * @param text
     * @param l
     */
    public void defineRight(String text, View.OnClickListener l) {
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(text);
        mTvRight.setOnClickListener(l);
    }

    /**
     * 定义左邊的文字按鈕，并隐藏左边图标
     *
     * @param text
     * @param l
     */
    public void defineLeft(String text, View.OnClickListener l) {
        // GONE rather than INVISIBLE frees the icon's space so the text button can take its place.
        mIvLeft.setVisibility(View.GONE);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setText(text);
        mTvLeft.setOnClickListener(l);
    }

}
