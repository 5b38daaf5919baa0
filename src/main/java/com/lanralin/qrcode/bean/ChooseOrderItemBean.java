/*
 * Holds one order as listed for payment: its id, creation time, bought quantity, name, scanned
 * count and pay-first flag. It also carries a checkbinding flag that the pay list's check box
 * reads and writes. Being Serializable, it can be put into an Intent or Bundle.
 */
package com.lanralin.qrcode.bean;

import java.io.Serializable;

public class ChooseOrderItemBean implements Serializable{

    /**
     * Defaults to true, so a newly built order shows as ticked until the user unchecks it.
     */
    private boolean checkbinding=true;
    private String OrderId;
    private String CreateTime;
    /**
     * BuyCount is a String and is shown as given, while ScanedCount is an int.
     */
    private String BuyCount;
    private String Name;
    private int ScanedCount;
    private boolean IsPayFirst;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(String buyCount) {
        BuyCount = buyCount;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isCheckbinding() {
        return checkbinding;
    }

    public void setCheckbinding(boolean checkbinding) {
        this.checkbinding = checkbinding;
    }

    public int getScanedCount() {
        return ScanedCount;
    }

    public void setScanedCount(int scanedCount) {
        ScanedCount = scanedCount;
    }

    public boolean isIsPayFirst() {
        return IsPayFirst;
    }

    public void setIsPayFirst(boolean IsPayFirst) {
        this.IsPayFirst = IsPayFirst;
    }
}
