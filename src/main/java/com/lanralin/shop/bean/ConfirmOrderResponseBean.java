/*
 * Models the reply for confirming checkout from the cart: the product lines as
 * ConfirmGoodsItemBean items, the delivery address, whether pay-after is allowed, shipping-time
 * bounds and tip texts. The accessors read or write one field each, with no checks or copying. The
 * list returned by getGoodsItems is therefore the same object that was set, and changes made
 * through it show in this bean.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车->结算确认
 */
public class ConfirmOrderResponseBean implements Serializable {

    /**
     * 结算里的商品信息
     */
    private List<ConfirmGoodsItemBean> GoodsItems;

    /**
     * 是否可以支付后零售
     */
    private boolean IsCanPayAfter;

    /**
     * 购买提示
     */
    private String BuyTips;
    /**
     * 最后可发货时间
     */
    private int EndSendTime;

    /**
     * 普通物流配送提示
     */
    private String ExpressSendTip;

    /**
     * 快速发货提示
     */
    private String FastSendTip;

    /**
     * 可发货开始时间
     */
    private int CanSendBeginTime;

    /**
     * 可发货结束时间
     */
    private int CanSendEndTime;

    /**
     * 商品起拍数量
     */
    private int MinBuyCount;

    /**
     * 收货地址
     */
    private ConsignAddrBean ConsignAddr;

    /**
     * EndSendTime, CanSendBeginTime and CanSendEndTime are plain ints whose unit is not fixed
     * here. All three read 0 if never set.
     */
    public int getEndSendTime() {
        return EndSendTime;
    }

    public void setEndSendTime(int endSendTime) {
        EndSendTime = endSendTime;
    }

    public int getMinBuyCount() {
        return MinBuyCount;
    }

    public void setMinBuyCount(int minBuyCount) {
        MinBuyCount = minBuyCount;
    }

    public String getExpressSendTip() {
        return ExpressSendTip;
    }

    public void setExpressSendTip(String expressSendTip) {
        ExpressSendTip = expressSendTip;
    }

    /**
     * May return null when no items were set, because the field has no initializer.
     */
    public List<ConfirmGoodsItemBean> getGoodsItems() {
        return GoodsItems;
    }

    public void setGoodsItems(List<ConfirmGoodsItemBean> goodsItems) {
        GoodsItems = goodsItems;
    }

    public ConsignAddrBean getConsignAddr() {
        return ConsignAddr;
    }

    public void setConsignAddr(ConsignAddrBean consignAddr) {
        ConsignAddr = consignAddr;
    }

    public String getFastSendTip() {
        return FastSendTip;
    }

    public void setFastSendTip(String fastSendTip) {
        FastSendTip = fastSendTip;
    }

    /**
     * The getter name repeats Is, following the field name IsCanPayAfter. It returns false until
     * it is set.
     */
    public boolean isIsCanPayAfter() {
        return IsCanPayAfter;
    }

    public void setIsCanPayAfter(boolean IsCanPayAfter) {
        this.IsCanPayAfter = IsCanPayAfter;
    }

    public String getBuyTips() {
        return BuyTips;
    }

    public void setBuyTips(String buyTips) {
        BuyTips = buyTips;
    }

    public int getCanSendBeginTime() {
        return CanSendBeginTime;
    }

    public void setCanSendBeginTime(int canSendBeginTime) {
        CanSendBeginTime = canSendBeginTime;
    }

    public int getCanSendEndTime() {
        return CanSendEndTime;
    }

    public void setCanSendEndTime(int canSendEndTime) {
        CanSendEndTime = canSendEndTime;
    }
}
