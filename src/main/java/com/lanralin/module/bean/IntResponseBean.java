/*
 * Pairs a statistic type code with its count as two ints, both 0 until set, and the accessors only
 * read and write them.
 */
package com.lanralin.module.bean;

import java.io.Serializable;

public class IntResponseBean implements Serializable {
    private int StatisticsType; //1.待支付  2.待发货，3.待收货的统计数量
    private int Count; //订单数量

    public int getStatisticsType() {
        return StatisticsType;
    }

    public void setStatisticsType(int statisticsType) {
        StatisticsType = statisticsType;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
