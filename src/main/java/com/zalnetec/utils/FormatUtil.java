/*
 * Formatting helpers: prices with two decimals, optionally prefixed with a currency sign; string
 * resources filled through String.format; and strings split into space-separated groups of four
 * characters for TextViews.
 */
package com.zalnetec.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.DecimalFormat;

public class FormatUtil {

    static public CharSequence getPriceWithRMB(float price) {
        // The pattern always prints two decimals and no leading zero, so 3.5 gives "3.50" and 0.5
        // gives ".50".
        DecimalFormat f = new DecimalFormat("###.00");
        return new StringBuffer().append("¥ ").append(f.format(price));
    }
    
    
    static public CharSequence getPrice(float price) {
        DecimalFormat f = new DecimalFormat("###.00");
        return f.format(price);
    }

    public static String formatResourceString(Context context, int resourceId,
            Object... objs) {
        String aResStr = context.getResources().getString(resourceId);
        // An empty resource string returns null instead of being formatted.
        if (TextUtils.isEmpty(aResStr))
            return null;

        return String.format(aResStr, objs);
    }

    public static void bankcard4Format(TextView tv, String bankCard4) {
        // Twelve asterisks plus the last four characters make 16, so "1234" becomes "**** ****
        // **** 1234 " with a trailing space. bankCard4 must have at least four characters, or
        // substring throws.
        StringBuilder builder = new StringBuilder("************");
        builder.append(bankCard4.substring(bankCard4.length() - 4));
        String regex = "(.{4})";
        tv.setText(builder.toString().replaceAll(regex, "$1 "));
    }

    public static void str4Format(TextView tv, String str) {
        String regex = "(.{4})";
        // A space follows every complete group of four, so "123456" becomes "1234 56".
        tv.setText(str.replaceAll(regex, "$1 "));
    }
}
