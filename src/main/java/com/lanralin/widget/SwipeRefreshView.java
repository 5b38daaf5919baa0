/*
 * A SwipeRefreshLayout with no behaviour of its own; both constructors pass straight through so it
 * can be used from code or XML.
 */
package com.lanralin.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新控件
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    public SwipeRefreshView(Context context) {
        super(context);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
