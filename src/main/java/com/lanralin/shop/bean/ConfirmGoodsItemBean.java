/*
 * Carries one product line of the checkout confirmation, as listed by
 * ConfirmOrderResponseBean.getGoodsItems. It bundles the product's identity and display data, the
 * chosen quantity, stock counts, purchase bounds and three optional promotion objects for quantity
 * limits, timed purchases and flash sales. Each accessor only reads or writes its own field, so
 * any rule between fields, such as keeping BuyCount between MinBuyCount and the stock or limits,
 * is left to callers. Because the class is Serializable, any nested LimitNumberBean, LimitBuyBean,
 * LimitSeckillBean or DialogCouponBean that is set must also be serializable when an instance is
 * written with Java serialization.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

public class ConfirmGoodsItemBean implements Serializable {
    /**
     * 购买数量
     */
    private int BuyCount;
    /**
     * 商品ID
     */
    private String GoodsId;
    /**
     * 商品名
     */
    private String Name;
    /**
     * 商品图片
     */
    private String Pic;
    /**
     * 价格
     */
    private String Price;
    /**
     * 市场价
     */
    private String MarketPrice;
    /**
     * 二维码地址
     */
    private String QrCode;
    /**
     * 运费费用
     */
    private float Freight;
    /**
     * 限购信息
     */
    private LimitNumberBean LimitNumber;
    /**
     * 限时购时间信息
     */
    private LimitBuyBean LimitBuy;

    /**
     * 商品当前库存数量
     */
    private int FranStock;

    /**
     * 限时抢购
     */
    private LimitSeckillBean LimitSeckill;

    /**
     * 代理费用
     */
    private String AgencyFee;

    /**
     * 普通商品最大购买量
     */
    private int FastMaxBuyCount;

    /**
     * 最小购买数量
     */
    private int MinBuyCount;

    /**
     * 限购提示
     */
    private String LimitTip;

    /**
     * 购买提示
     */
    private String BuyingTip;

    /**
     * 购买提示点击显示的弹窗
     */
    private DialogCouponBean DialogCoupon;

    /**
     * 商品提示
     */
    private String ProductTip;


    /**
     * 商品剩余数量
     */
    private int Inventory;


    /**
     * Returns the remaining-quantity count. It is a separate field from FranStock, and both read 0
     * when they were never set.
     */
    public int getInventory() {
        return Inventory;
    }

    public void setInventory(int inventory) {
        Inventory = inventory;
    }

    public String getAgencyFee() {
        return AgencyFee;
    }

    public void setAgencyFee(String agencyFee) {
        AgencyFee = agencyFee;
    }

    /**
     * Upper bound for an ordinary purchase, stored on its own. It is 0 when unset, so a 0 may mean
     * the value was never filled.
     */
    public int getFastMaxBuyCount() {
        return FastMaxBuyCount;
    }

    public void setFastMaxBuyCount(int fastMaxBuyCount) {
        FastMaxBuyCount = fastMaxBuyCount;
    }

    public int getMinBuyCount() {
        return MinBuyCount;
    }

    public void setMinBuyCount(int minBuyCount) {
        MinBuyCount = minBuyCount;
    }

    public String getLimitTip() {
        return LimitTip;
    }

    public void setLimitTip(String limitTip) {
        LimitTip = limitTip;
    }

    public String getBuyingTip() {
        return BuyingTip;
    }

    public void setBuyingTip(String buyingTip) {
        BuyingTip = buyingTip;
    }

    /**
     * Returns the popup data that goes with BuyingTip. It is null when no dialog was set, so
     * callers check it before opening the popup.
     */
    public DialogCouponBean getDialogCoupon() {
        return DialogCoupon;
    }

    public void setDialogCoupon(DialogCouponBean dialogCoupon) {
        DialogCoupon = dialogCoupon;
    }

    public String getProductTip() {
        return ProductTip;
    }

    public void setProductTip(String productTip) {
        ProductTip = productTip;
    }

    public int getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(int buyCount) {
        BuyCount = buyCount;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }

    /**
     * Freight is a float while Price and MarketPrice are Strings, so any total that combines them
     * needs a conversion first.
     */
    public float getFreight() {
        return Freight;
    }

    public void setFreight(float freight) {
        Freight = freight;
    }

    /**
     * LimitNumber, LimitBuy and LimitSeckill are object fields that stay null unless set. A null
     * return means that rule was not provided for this line.
     */
    public LimitNumberBean getLimitNumber() {
        return LimitNumber;
    }

    public void setLimitNumber(LimitNumberBean limitNumber) {
        LimitNumber = limitNumber;
    }

    public LimitBuyBean getLimitBuy() {
        return LimitBuy;
    }

    public void setLimitBuy(LimitBuyBean limitBuy) {
        LimitBuy = limitBuy;
    }

    public int getFranStock() {
        return FranStock;
    }

    public void setFranStock(int franStock) {
        FranStock = franStock;
    }

    public LimitSeckillBean getLimitSeckill() {
        return LimitSeckill;
    }

    public void setLimitSeckill(LimitSeckillBean limitSeckill) {
        LimitSeckill = limitSeckill;
    }
}
