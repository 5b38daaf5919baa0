/*
 * Summarizes one product for list display, such as the recommended goods in
 * GetCartItemsResponseBean. It holds the ID, name, picture, prices, review count and rate, stock,
 * freight and a limit tip. The accessors just read or write one field each, with no checks.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

public class GoodsItemBena implements Serializable {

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
     * 累计评价数
     */
    private int AppraiseCount;

    /**
     * 好评率
     */
    private String GoodRate;

    /**
     * 库存
     */
    private int Inventory;
    /**
     * 运费
     */
    private float Freight;

    /**
     * 限购提示
     */
    private String LimitTip;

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

    public int getAppraiseCount() {
        return AppraiseCount;
    }

    public void setAppraiseCount(int appraiseCount) {
        AppraiseCount = appraiseCount;
    }

    /**
     * GoodRate is kept as a String here, unlike the float in GoodsListBean and GoodsDetailsBean.
     * It is passed on as text, and any numeric use needs parsing.
     */
    public String getGoodRate() {
        return GoodRate;
    }

    public void setGoodRate(String goodRate) {
        GoodRate = goodRate;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }

    /**
     * Inventory and AppraiseCount are ints that read 0 when unset, so a 0 cannot tell an empty
     * value from a missing one.
     */
    public int getInventory() {
        return Inventory;
    }

    public void setInventory(int inventory) {
        Inventory = inventory;
    }

    /**
     * Freight is a float while Price is a String.
     */
    public float getFreight() {
        return Freight;
    }

    public void setFreight(float freight) {
        Freight = freight;
    }

    public String getLimitTip() {
        return LimitTip;
    }

    public void setLimitTip(String limitTip) {
        LimitTip = limitTip;
    }
}
