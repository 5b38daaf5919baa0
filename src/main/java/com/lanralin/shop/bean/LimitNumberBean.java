/*
 * Holds a purchase limit for a goods item: how many may still be bought, the limited price as
 * text, and a hint to show.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

/**
 * 限购信息
 */
public class LimitNumberBean implements Serializable {
    /**
     * Defaults to 0 when never set.
     */
    private int CanBuyNum;//可购买数量
    private String Price;//限购价格
    private String Tip;//限购提示

    public int getCanBuyNum() {
        return CanBuyNum;
    }

    public void setCanBuyNum(int canBuyNum) {
        CanBuyNum = canBuyNum;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }
}
