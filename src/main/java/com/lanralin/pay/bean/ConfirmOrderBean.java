/*
 * Groups the confirmed goods list with the consignee address and a delivery time string for one
 * order confirmation. Java serialization of it succeeds only if the list, its elements and the
 * address object are all serializable; ConfirmBean is.
 */
package com.lanralin.pay.bean;

import com.lanralin.shop.bean.ConsignAddrBean;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderBean implements Serializable {
    private List<ConfirmBean> confirmBeen;
    private ConsignAddrBean ConsignAddr;
    private String SendGoodsTime;

    public List<ConfirmBean> getConfirmBeen() {
        return confirmBeen;
    }

    public void setConfirmBeen(List<ConfirmBean> confirmBeen) {
        this.confirmBeen = confirmBeen;
    }

    public ConsignAddrBean getConsignAddr() {
        return ConsignAddr;
    }

    public void setConsignAddr(ConsignAddrBean consignAddr) {
        ConsignAddr = consignAddr;
    }

    public String getSendGoodsTime() {
        return SendGoodsTime;
    }

    public void setSendGoodsTime(String sendGoodsTime) {
        SendGoodsTime = sendGoodsTime;
    }
}
