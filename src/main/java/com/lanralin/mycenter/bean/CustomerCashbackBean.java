/*
 * One customer in a monthly cashback list, with the customer's avatar and name, the amount spent
 * and the resulting performance.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;

/**
 * 月度返现中的一位顾客：头像、名称、消费金额及业绩
 */
public class CustomerCashbackBean implements Serializable {
    private String HeadPic;
    private String Name;
    /**
     * Spend and Performance are strings, so parse them before doing any arithmetic.
     */
    private String Spend;
    private String Performance;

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

    public String getSpend() {
        return Spend;
    }

    public void setSpend(String spend) {
        Spend = spend;
    }

    public String getPerformance() {
        return Performance;
    }

    public void setPerformance(String performance) {
        Performance = performance;
    }
}
