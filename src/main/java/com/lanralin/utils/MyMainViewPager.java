/*
 * A ViewPager with no behaviour of its own; both constructors pass straight to ViewPager so it can
 * be created in code or from layout XML.
 */
package com.lanralin.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页品牌分页
 */
public class MyMainViewPager extends ViewPager {

    public MyMainViewPager(Context context) {
        super(context);
    }

    public MyMainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
