/*
 * Holds a timed-purchase limit: how many units can still be bought, and a tip to show. CanBuyNum
 * is 0 until set and is not bounded here.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

public class LimitBuyBean implements Serializable {
    /**
     * 可购数量，剩余可购多少
     */
    private int CanBuyNum;

    /**
     * 显示提示信息
     */
    private String Tip;

    public int getCanBuyNum() {
        return CanBuyNum;
    }

    public void setCanBuyNum(int canBuyNum) {
        CanBuyNum = canBuyNum;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }
}
