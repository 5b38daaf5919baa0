package com.zalnetec.utils;

import android.content.Context;

import com.zalnetec.widget.Toaster;

public class CheckUtil {

    /**
     * A bank card number is 15 to 19 digits whose Luhn checksum holds. An invalid number is told
     * to the user with a toast.
     */
    public static boolean isBankCardNum(Context context, String cardNum) {
        String num = cardNum.replace(" ", "");
        boolean valid = false;
        if (num.matches("\\d{15,19}")) {
            int sum = 0;
            for (int i = 0; i < num.length(); i++) {
                int d = num.charAt(num.length() - 1 - i) - '0';
                if (i % 2 == 1) {
                    d *= 2;
                    if (d > 9) {
                        d -= 9;
                    }
                }
                sum += d;
            }
            valid = sum % 10 == 0;
        }
        if (!valid) {
            Toaster.show(context, "请输入正确的银行卡号");
        }
        return valid;
    }
}
