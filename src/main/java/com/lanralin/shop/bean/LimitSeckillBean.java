/*
 * Holds the flash-sale terms for a goods item: remaining buyable count, sale price and hint text,
 * and a countdown.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

/**
 * 秒杀信息
 */
public class LimitSeckillBean implements Serializable {
    private int CanBuyNum;//可购买数量
    private String Price;//秒杀价格
    private String Tip;//秒杀提示
    /**
     * The value only changes through its setter; nothing here counts it down, so a caller must
     * track elapsed time itself.
     */
    private long CountDown;//倒计时，秒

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

    public long getCountDown() {
        return CountDown;
    }

    public void setCountDown(long countDown) {
        CountDown = countDown;
    }
}
