/*
 * Carries the result of one scan: the partner, how many items were scanned, a tip message, arrays
 * of scan operations and order ids, the scanned goods, and orders split into lists for choosing,
 * paying, validation and completion. It has only getters and setters with no checks, so fields
 * that are never set stay null, or 0 for ScanedNumber. GoodsItems fits the goods adapters'
 * BaseGoodsItemBean rows, and the order lists fit PayOrderAdapter's ChooseOrderItemBean rows.
 */
package com.lanralin.qrcode.bean;

import java.io.Serializable;
import java.util.List;

public class ScanGoodsItemBean implements Serializable {

    private String Partner;
    private int ScanedNumber;
    private String Tip;
    private String[] ScanOpes;
    private String[] OrderId;
    /**
     * Each BaseGoodsItemBean matches the row type used by CodeResultAdapter and ValidationAdapter.
     */
    private List<BaseGoodsItemBean> GoodsItems;
    /**
     * All four order lists share the ChooseOrderItemBean type, so any of them can be passed to
     * PayOrderAdapter.addData.
     */
    private List<ChooseOrderItemBean> ChooseOrderItems;
    private List<ChooseOrderItemBean> PayingOrders;
    private List<ChooseOrderItemBean> InValidationOrders;
    private List<ChooseOrderItemBean> CompletedOrders;

    /**
     * Returns the stored list itself, so a caller that adds to it changes this bean; it stays null
     * until it is set.
     */
    public List<BaseGoodsItemBean> getGoodsItems() {
        return GoodsItems;
    }

    public void setGoodsItems(List<BaseGoodsItemBean> goodsItems) {
        GoodsItems = goodsItems;
    }

    public String getPartner() {
        return Partner;
    }

    public void setPartner(String partner) {
        Partner = partner;
    }

    public String[] getScanOpes() {
        return ScanOpes;
    }

    public void setScanOpes(String[] scanOpes) {
        ScanOpes = scanOpes;
    }

    /**
     * Hands back the stored array itself, not a copy, so writing into it changes this bean.
     */
    public String[] getOrderId() {
        return OrderId;
    }

    public void setOrderId(String[] orderId) {
        OrderId = orderId;
    }

    public List<ChooseOrderItemBean> getChooseOrderItems() {
        return ChooseOrderItems;
    }

    public void setChooseOrderItems(List<ChooseOrderItemBean> chooseOrderItems) {
        ChooseOrderItems = chooseOrderItems;
    }

    public int getScanedNumber() {
        return ScanedNumber;
    }

    public void setScanedNumber(int scanedNumber) {
        ScanedNumber = scanedNumber;
    }

    public List<ChooseOrderItemBean> getPayingOrders() {
        return PayingOrders;
    }

    public void setPayingOrders(List<ChooseOrderItemBean> payingOrders) {
        PayingOrders = payingOrders;
    }

    public List<ChooseOrderItemBean> getInValidationOrders() {
        return InValidationOrders;
    }

    public void setInValidationOrders(List<ChooseOrderItemBean> inValidationOrders) {
        InValidationOrders = inValidationOrders;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    public List<ChooseOrderItemBean> getCompletedOrders() {
        return CompletedOrders;
    }

    public void setCompletedOrders(List<ChooseOrderItemBean> completedOrders) {
        CompletedOrders = completedOrders;
    }
}
