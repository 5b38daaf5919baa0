/*
 * Pairs an order state code with the number of orders in that state.
 */
package com.lanralin.module.bean;

import java.io.Serializable;

/**
 * 订单状态及其数量
 */
public class StateAndCountBean implements Serializable {
    private int State;//0待付款 1待收货 2待使用 3待评价
    private int Number;//数量

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }
}
