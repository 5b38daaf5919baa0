/*
 * Dispatch popup payload: the order, its distance, the dispatcher, a contact phone, a tip and the
 * delivery address.
 */
package com.lanralin.module.bean;

import java.io.Serializable;

/**
 * 派单推送弹窗的数据
 */
public class PushDalogBean implements Serializable {

    private String OrderId;//订单id
    private String Distance;//距离，单位米
    private String Sender;//派单人
    private String Mobile;//联系电话
    private String Tip;//提示
    private String Address;//收货地址

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    /**
     * Distance is text in metres, so parse it before any numeric use; for example "850" means 850
     * metres.
     */
    public String getDistance() {
        return Distance;
    }

    public void setDistance(String Distance) {
        this.Distance = Distance;
    }

    public String getSender() {
        return Sender;
    }

    public void setSender(String Sender) {
        this.Sender = Sender;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String Tip) {
        this.Tip = Tip;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
}
