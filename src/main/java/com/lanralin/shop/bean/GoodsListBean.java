/*
 * Describes one product row in a goods list: ID, name, picture, current and market prices, stock,
 * review count and good-review rate, and sales volume text. It also holds compare and common
 * prices with a color, a limit tip, extra text and a member level. Each accessor reads or writes
 * one field as given, with no conversion or check, so prices and sales volume stay as the text
 * received.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

public class GoodsListBean implements Serializable {

    /**
     * 商品ID
     */
    private String GoodsId;

    /**
     * 商品名称
     */
    private String Name;

    /**
     * 商品图片路径
     */
    private String Pic;

    /**
     * 商品现价
     */
    private String Price;

    /**
     * 库存
     */
    private int Stock;

    /**
     * 商品累计评价数
     */
    private int AppraiseCount;

    /**
     * 好评百分比
     */
    private float GoodRate;

    /**
     * 市场价
     */
    private String MarketPrice;

    /**
     * 限购时提示
     */
    private String LimitTip;

    /**
     * 扩展文字描述
     */
    private String ExtendText;

    /**
     * 销量
     */
    private String strSaleVolume;

    /**
     * 比较价格
     */
    private String ComparePrice;

    /**
     * 普通价格
     */
    private String CommonPrice;

    /**
     * 比较价格颜色
     */
    private String ComparePriceColor;

    /**
     * 会员标签
     */
    private int Level;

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

    /**
     * Stock plays the role that Inventory plays in GoodsItemBena and GoodsDetailsBean. It is 0
     * until set.
     */
    public int getStock() {
        return Stock;
    }

    public void setStock(int stock) {
        Stock = stock;
    }

    public int getAppraiseCount() {
        return AppraiseCount;
    }

    public void setAppraiseCount(int appraiseCount) {
        AppraiseCount = appraiseCount;
    }

    /**
     * GoodRate is a float here, while GoodsItemBena holds the same value as a String.
     */
    public float getGoodRate() {
        return GoodRate;
    }

    public void setGoodRate(float goodRate) {
        GoodRate = goodRate;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getLimitTip() {
        return LimitTip;
    }

    public void setLimitTip(String limitTip) {
        LimitTip = limitTip;
    }

    public String getExtendText() {
        return ExtendText;
    }

    public void setExtendText(String extendText) {
        ExtendText = extendText;
    }

    /**
     * strSaleVolume begins with a lowercase letter, so its accessors are getStrSaleVolume and
     * setStrSaleVolume. The volume is held as text, not a number.
     */
    public String getStrSaleVolume() {
        return strSaleVolume;
    }

    public void setStrSaleVolume(String strSaleVolume) {
        this.strSaleVolume = strSaleVolume;
    }

    /**
     * ComparePrice and ComparePriceColor go together for showing a compared price. Nothing here
     * ties them to Price or CommonPrice.
     */
    public String getComparePrice() {
        return ComparePrice;
    }

    public void setComparePrice(String comparePrice) {
        ComparePrice = comparePrice;
    }

    public String getCommonPrice() {
        return CommonPrice;
    }

    public void setCommonPrice(String commonPrice) {
        CommonPrice = commonPrice;
    }

    public String getComparePriceColor() {
        return ComparePriceColor;
    }

    public void setComparePriceColor(String comparePriceColor) {
        ComparePriceColor = comparePriceColor;
    }

    /**
     * Member level tag, 0 when never set. This class has no mapping from it to a level name.
     */
    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }
}
