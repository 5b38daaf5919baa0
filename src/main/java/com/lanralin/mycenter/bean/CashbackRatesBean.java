/*
 * Holds one cashback tier as two text values, a spend figure and its rate, with plain getters and
 * setters.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;

public class CashbackRatesBean implements Serializable {
    private String Spend;
    private String Rate;

    public String getSpend() {
        return Spend;
    }

    public void setSpend(String spend) {
        Spend = spend;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }
}
