/*
 * Recolours two index ranges of a TextView's current text with two colour resources and sets a
 * spannable copy back.
 */
package com.zalnetec.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 *
 *  @function 给TextView Xml 布局中特定位置的字符串设置颜色
 */
public class SettingsColorUtils {

    public static void TextViewSettingColor(Context context,TextView v,int first_color,int next_color,
                                            int first_start_location,int first_end_location,int next_start_location,int next_end_location){
        SpannableStringBuilder message_builder = new SpannableStringBuilder(v.getText().toString());
        ForegroundColorSpan first_span = new ForegroundColorSpan(context.getResources().getColor(first_color));
        ForegroundColorSpan next_span = new ForegroundColorSpan(context.getResources().getColor(next_color));
        // The first span is exclusive at both ends and the second inclusive, so text inserted
        // later at the second range's edges also takes next_color. For example, "Total 12 items"
        // with ranges 0–5 and 6–8 colours "Total" and "12".
        message_builder.setSpan(first_span, first_start_location, first_end_location, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message_builder.setSpan(next_span, next_start_location, next_end_location, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        v.setText(message_builder);
    }

}
