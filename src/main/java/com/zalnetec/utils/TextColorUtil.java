package com.zalnetec.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.widget.TextView;

/**
 * 关键字高亮、染色
 */

public class TextColorUtil {

    private static final String TAG_COLOR = "setColorSpan() Error:";
    private static final String ERROR_TIPS = "Please check the following error:\nTextView is null ?" + "\nTextView.getText() is null ?" + "\nstartIndex/endIndex is out of bounds ?";


    /**
     * 设置关键字着色
     *
     * @param context     Context 上下文
     * @param textView    TextView
     * @param totalText   完整的字符串
     * @param humpText    需要被着色的关键字
     * @param finalString 截取到某个字符串为止
     * @param colorId     着色Id 如：R.color.TextColorMain
     */
    public static void setTextColor(Context context, TextView textView, String totalText, String humpText,
                                    String finalString, int colorId) {
        // 设置关键字着色
        ForegroundColorSpan color = new ForegroundColorSpan(context.getResources().getColor(colorId));
        SpannableStringBuilder builder = new SpannableStringBuilder(totalText);
        // The check below needs start >= 0, so when the keyword is not found the TextView keeps
        // its old text.
        int start = totalText.indexOf(humpText);
        int end = totalText.length();
        if (!TextUtils.isEmpty(finalString)) {
            // Colouring stops just before the last occurrence of finalString. For "共3件商品" with "3"
            // and "件": start 1, end 2, so only "3" is coloured. finalString must occur after
            // humpText, or setSpan throws.
            end = totalText.lastIndexOf(finalString);
        }
        if (start >= 0) {
            // 着色段 含头不含尾
            builder.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }

    }
    /**
     * 设置关键字着色
     *
     * @param textView    TextView
     * @param totalText   完整的字符串
     * @param humpText    需要被着色的关键字
     * @param finalString 截取到某个字符串为止
     * @param colorId     颜色值
     */
    public static void setTextColor(TextView textView, String totalText, String humpText,
                                    String finalString, int colorId) {
        // 设置关键字着色
        ForegroundColorSpan color = new ForegroundColorSpan(colorId);
        SpannableStringBuilder builder = new SpannableStringBuilder(totalText);
        int start = totalText.indexOf(humpText);
        int end = totalText.length();
        if (!TextUtils.isEmpty(finalString)) {
            end = totalText.lastIndexOf(finalString);
        }
        if (start >= 0) {
            // 着色段 含头不含尾
            builder.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }
    }

    /**
     * 设置关键字部分着色
     *
     * @param textView  TextView
     * @param totalText 完整的字符串
     * @param humpText  需要被着色的关键字 例如which
     * @param colorId   颜色值
     */
    public static void setTextColor(TextView textView, String totalText, String humpText, int colorId) {
        // 设置关键字着色
        ForegroundColorSpan color = new ForegroundColorSpan(colorId);
        SpannableStringBuilder builder = new SpannableStringBuilder(totalText);
        // Nothing checks that humpText was found. If it is missing, start is -1 and setSpan
        // throws. For "Total: 12" with "12", the range is 7..9.
        int start = totalText.indexOf(humpText);
        int end = totalText.length();
        builder.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 设置关键字部分着色,使用资源id
     *
     * @param context   Context 上下文
     * @param textView  TextView
     * @param totalText 完整的字符串
     * @param humpText  需要被着色的关键字 例如which
     * @param colorId   着色Id 如：R.color.TextColorMain
     */
    public static void setTextColor(Context context, TextView textView, String totalText, String humpText, int colorId) {
        // 设置关键字着色
        ForegroundColorSpan color = new ForegroundColorSpan(context.getResources().getColor(colorId));
        SpannableStringBuilder builder = new SpannableStringBuilder(totalText);
        // Same rule as the colour-value overload: humpText must occur in totalText.
        int start = totalText.indexOf(humpText);
        int end = totalText.length();
        builder.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 从指定位置起设置着色
     *
     * @param textView   TextView
     * @param totalText  完整的字符串
     * @param startIndex 着色起始位置
     * @param colorId    颜色值
     */
    public static void setTextColor(TextView textView, String totalText, int startIndex, int colorId) {
        ForegroundColorSpan color = new ForegroundColorSpan(colorId);
        SpannableStringBuilder builder = new SpannableStringBuilder(totalText);
        // startIndex must be between 0 and totalText.length().
        builder.setSpan(color, startIndex, totalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 设置字体大小
     *
     * @param textView
     * @param totalText
     * @param startSubstring
     * @param endSubstring
     */
    public static void setTextSize(TextView textView, String totalText, String startSubstring, String endSubstring) {
        // Default enlargement is 1.35 times the normal size.
        setTextSize(textView, totalText, startSubstring, endSubstring, 1.35f);
    }

    public static void setTextSize(TextView textView, String totalText, String startSubstring, String endSubstring, float i) {
        SpannableString sp = new SpannableString(totalText);
        // Both indices are shifted by one, so the first character of startSubstring is skipped and
        // the first character of endSubstring is included. For "$12.50" with "$" and ".": range
        // 1..4, so "12." is enlarged.
        sp.setSpan(new RelativeSizeSpan(i), totalText.indexOf(startSubstring) + 1, totalText.indexOf(endSubstring) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }

    /**
     * 给TextView现有文本设置ForegroundColorSpan
     *
     * @param context  Context
     * @param tv       TextView
     * @param start    start index
     * @param end      end index
     * @param colorRes color resource
     */
    public static void setColorSpan(Context context, TextView tv, int start, int end, int colorRes) {
        // end must be strictly less than the text length, so a span can never reach the last
        // character. Any rejected call only logs a warning.
        if (tv == null || TextUtils.isEmpty(tv.getText()) || tv.getText().length() <= start || tv.getText().length() <= end) {
            Log.w(TAG_COLOR, ERROR_TIPS);
            return;
        }
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(colorRes));
        // Wraps the current text, so spans already on it are kept.
        SpannableString spanString = new SpannableString(tv.getText());
        spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanString);
    }
}
