/*
 * Passes each scroll position change of the ScrollView to up to two listeners. The
 * ScrollViewListener gets the view with new and old offsets, and the OnScrollListener gets only
 * the new vertical offset. Each listener lives in one field, so setting it again replaces the old
 * one and null switches it off.
 */
package com.lanralin.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll changes to the listeners set on it.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener mScrollViewListener;
    private OnScrollListener mOnScrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    public void setScrollViewListener2(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The ScrollView is updated first, so listeners see the new offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(y);
        }
    }

    /**
     * Receives the vertical scroll offset in pixels after each change.
     */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
