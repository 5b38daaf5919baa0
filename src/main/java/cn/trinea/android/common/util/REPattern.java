/*
 * Checks mobile number strings against one precompiled pattern.
 */
package cn.trinea.android.common.util;

import java.util.regex.Pattern;

/**
 * 常用格式校验
 */
public class REPattern {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为11位手机号码（1开头，第二位3-9）
     */
    public static boolean isMobileNO(String mobile) {
        // matches() requires the whole string to fit the pattern. Null is rejected before a
        // matcher is built.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
