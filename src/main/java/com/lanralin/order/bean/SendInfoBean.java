/*
 * Holds an order's delivery details: send type, a send time kept as text, the sender's name and
 * mobile, and a nested ExpressInfoBean for courier tracking. It has getters and setters only, with
 * no checks.
 */
package com.lanralin.order.bean;

import java.io.Serializable;

/**
 * 功能描述：配送信息
 */
 @SuppressWarnings("unused") public class SendInfoBean implements Serializable{

    private int SendGoodsType;
    private String StrSendTime;
    private String Sender;
    private String Mobile;
    /**
     * Null until set; OrderBean reaches courier data through SendInfo and then ExpressInfo, so
     * code reading it may need a null check at both levels.
     */
    private ExpressInfoBean ExpressInfo;

    public String getSender() {
        return Sender;
    }

    public void setSender(String sender) {
        Sender = sender;
    }

    public int getSendGoodsType() {
        return SendGoodsType;
    }

    public void setSendGoodsType(int SendGoodsType) {
        this.SendGoodsType = SendGoodsType;
    }

    public String getStrSendTime() {
        return StrSendTime;
    }

    public void setStrSendTime(String StrSendTime) {
        this.StrSendTime = StrSendTime;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public ExpressInfoBean getExpressInfo() {
        return ExpressInfo;
    }

    public void setExpressInfo(ExpressInfoBean ExpressInfo) {
        this.ExpressInfo = ExpressInfo;
    }

}
