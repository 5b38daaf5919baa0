/*
 * One bound bank card as returned by the server. All four fields are strings.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;

/**
 * 已绑定的银行卡：持卡人姓名、银行名称、卡号，以及绑定时所选银行的id
 */
public class GetMyBankCardsResponseBean implements Serializable {
    private String RealName;
    private String Name;
    /**
     * The card number stays a string, so leading zeros and long digit runs are kept exactly.
     */
    private String BankCardNumber;
    private String BankCardId;

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBankCardNumber() {
        return BankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        BankCardNumber = bankCardNumber;
    }

    public String getBankCardId() {
        return BankCardId;
    }

    public void setBankCardId(String bankCardId) {
        BankCardId = bankCardId;
    }
}
