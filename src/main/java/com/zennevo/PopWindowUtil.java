/*
 * Builds Popwindows instances that take focus and close when touched outside. The one-argument
 * form wraps the window to its content size by delegating to the three-argument form. That form
 * takes an explicit width and height, applies the touch and background setup, and returns the
 * window unshown for the caller to position.
 */
package com.zennevo;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

public class PopWindowUtil {

    /**
     * @param view 弹出View
     * @return 最新的Popwindow 用来消失隐藏 特殊部分
     */
    public static Popwindows getPopupWindow(View view) {
        return getPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static Popwindows getPopupWindow(View view, final int width,
                                            final int height) {
        Popwindows popwindows = new Popwindows(view, width, height);

        popwindows.setTouchable(true);

        popwindows.setOutsideTouchable(true);

        popwindows.setFocusable(true);

        // A transparent drawable gives the window a background without drawing anything visible.
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        popwindows.setBackgroundDrawable(cd);
        // A touch outside the window's bounds dismisses it and is consumed; every other event
        // returns false, so the window handles it normally.
        popwindows.setTouchInterceptor(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popwindows.dismiss();
                    return true;
                }
                return false;
            }
        });
        return popwindows;
    }

}
