/*
 * Logistics popup payload: the order it belongs to, the popup title and text, and the carrier name
 * and tracking number.
 */
package com.lanralin.module.bean;

import java.io.Serializable;

/**
 * 物流推送弹窗的数据
 */
public class LogisticsBean implements Serializable {

    private String OrderId;//订单id
    private String Title;//标题
    private String Tip;//内容
    private String Expresscompany;//物流公司
    private String ExpressNo;//物流单号

    /**
     * Every field here is a string, the order id included, so compare ids as text.
     */
    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String Tip) {
        this.Tip = Tip;
    }

    public String getExpresscompany() {
        return Expresscompany;
    }

    public void setExpresscompany(String Expresscompany) {
        this.Expresscompany = Expresscompany;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public void setExpressNo(String ExpressNo) {
        this.ExpressNo = ExpressNo;
    }
}
