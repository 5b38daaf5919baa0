/*
 * Voucher shown to the user. Its validity period and usage range arrive as ready-made text, and
 * the face value is an int.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;

/**
 * 优惠券：标题、有效期、使用范围的说明文字及面额
 */
public class VoucherModel implements Serializable {
    private String Title;
    /**
     * The Str prefix marks display text; these are not parsed dates or ids.
     */
    private String StrEffectiveDate;
    private String StrUseRange;
    /**
     * The face value is an int, so fractional amounts cannot be held here.
     */
    private int Money;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getStrEffectiveDate() {
        return StrEffectiveDate;
    }

    public void setStrEffectiveDate(String strEffectiveDate) {
        StrEffectiveDate = strEffectiveDate;
    }

    public String getStrUseRange() {
        return StrUseRange;
    }

    public void setStrUseRange(String strUseRange) {
        StrUseRange = strUseRange;
    }

    public int getMoney() {
        return Money;
    }

    public void setMoney(int money) {
        Money = money;
    }
}
