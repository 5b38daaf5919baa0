/*
 * One invited customer, with avatar, name and phone, and the rebate that customer earned for the
 * inviter.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;

/**
 * 邀请的一位顾客：头像、名称、手机号及为邀请人带来的返利
 */
public class CustomerCommission implements Serializable {
    private String HeadPic;
    private String Name;
    private String Mobile;
    /**
     * Money is a string, so parse it before summing rebates.
     */
    private String Money;

    public String getHeadPic() {
        return HeadPic;
    }

    public void setHeadPic(String headPic) {
        HeadPic = headPic;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }
}
