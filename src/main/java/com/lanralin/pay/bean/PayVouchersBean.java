/*
 * Describes one voucher offered at payment: its id, a numeric type, the amount as a string and
 * whether it is the default choice.
 */
package com.lanralin.pay.bean;

import java.io.Serializable;

public class PayVouchersBean implements Serializable{


    private String Vid;
    private int VouchType;
    private String Money;
    private boolean isDefaultPay;

    public String getVid() {
        return Vid;
    }

    public void setVid(String vid) {
        Vid = vid;
    }

    public int getVouchType() {
        return VouchType;
    }

    public void setVouchType(int vouchType) {
        VouchType = vouchType;
    }


    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }


    public boolean isDefaultPay() {
        return isDefaultPay;
    }

    /**
     * The getter isDefaultPay and the setter setDefaultPay follow the boolean bean naming and read
     * and write the same flag.
     */
    public void setDefaultPay(boolean defaultPay) {
        isDefaultPay = defaultPay;
    }
}
