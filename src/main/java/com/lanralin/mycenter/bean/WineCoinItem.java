/*
 * Describes one wine-coin record: creation time, amount, an InexType marker, its source, a title
 * and a remark, all stored as strings with plain accessors.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;

public class WineCoinItem implements Serializable{

    private String CreateTime;
    /**
     * The amount is text rather than a number, so any parsing or formatting is left to whoever
     * reads this bean.
     */
    private String Money;
    private String InexType;
    private String WineCoinSource;
    private String Title;
    private String Remark;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getInexType() {
        return InexType;
    }

    public void setInexType(String inexType) {
        InexType = inexType;
    }

    public String getWineCoinSource() {
        return WineCoinSource;
    }

    public void setWineCoinSource(String wineCoinSource) {
        WineCoinSource = wineCoinSource;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
