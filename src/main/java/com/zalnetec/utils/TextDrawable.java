/*
 * Puts one drawable beside a TextView's text on the side chosen by type, and clears the other
 * three compound drawables.
 */
package com.zalnetec.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TextDrawable {
    /**
     @function 设置TextView中图片相对文字的位置，相当于使用drawableLeft等属性

     * @context Context
     * @TextView textView
     * @Drawable 图片资源id
     * @int type | 0 -> left | 1 -> top | 2 -> right | 3 -> bottom |
     */

    public static void drawable(Context ctx,TextView tv,int drawable,int type){
        Drawable left_drawable = ctx.getResources().getDrawable(drawable);
        // Bounds must be set because setCompoundDrawables draws with the drawable's existing
        // bounds; a 24×24 icon gets (0,0,24,24).
        left_drawable.setBounds(0, 0, left_drawable.getMinimumWidth(), left_drawable.getMinimumHeight());
        // 0 is left, 1 top, 2 right and 3 bottom; any other value leaves the TextView unchanged,
        // although the bounds were already set.
        if(type == 0){
            tv.setCompoundDrawables(left_drawable,null,null,null);
        }else if(type == 1){
            tv.setCompoundDrawables(null,left_drawable,null,null);
        }else if(type == 2){
            tv.setCompoundDrawables(null,null,left_drawable,null);
        }else if(type == 3){
            tv.setCompoundDrawables(null,null,null,left_drawable);
        }
    }

    public static void drawable(TextView tv,Drawable left_drawable,int type){
        // Changes the bounds of the caller's Drawable itself before attaching it.
        left_drawable.setBounds(0, 0, left_drawable.getMinimumWidth(), left_drawable.getMinimumHeight());
        if(type == 0){
            tv.setCompoundDrawables(left_drawable,null,null,null);
        }else if(type == 1){
            tv.setCompoundDrawables(null,left_drawable,null,null);
        }else if(type == 2){
            tv.setCompoundDrawables(null,null,left_drawable,null);
        }else if(type == 3){
            tv.setCompoundDrawables(null,null,null,left_drawable);
        }
    }
}
