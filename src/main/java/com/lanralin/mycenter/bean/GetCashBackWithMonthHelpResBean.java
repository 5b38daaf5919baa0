/*
 * Carries cashback help content: an array of tip lines and a list of spend-to-rate tiers, which
 * PopDescriptionModule joins into one text and hands to its adapter.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;
import java.util.List;

public class GetCashBackWithMonthHelpResBean implements Serializable {
    private String[] CashbackTip;
    private List<CashbackRatesBean> CashbackRates;

    public String[] getCashbackTip() {
        return CashbackTip;
    }

    public void setCashbackTip(String[] cashbackTip) {
        CashbackTip = cashbackTip;
    }

    public List<CashbackRatesBean> getCashbackRates() {
        return CashbackRates;
    }

    public void setCashbackRates(List<CashbackRatesBean> cashbackRates) {
        CashbackRates = cashbackRates;
    }
}
