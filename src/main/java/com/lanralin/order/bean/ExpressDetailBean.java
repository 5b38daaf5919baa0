/*
 * Holds one entry of a shipment's tracking history as two strings, the message text and its time,
 * with a getter and setter for each and no checks or parsing.
 */
package com.lanralin.order.bean;

import java.io.Serializable;

/**
 * 功能描述：物流跟踪的一条记录
 */
public class ExpressDetailBean implements Serializable {
    private String Context;//物流信息
    private String Time;//时间

    public String getContext() {
        return Context;
    }

    public void setContext(String context) {
        Context = context;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }
}
