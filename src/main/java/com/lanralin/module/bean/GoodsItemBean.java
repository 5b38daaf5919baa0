/*
 * Plain Serializable holder for one goods item. Each private field has a getter and setter that
 * only read or write it, with no checks or conversion.
 */
package com.lanralin.module.bean;

import java.io.Serializable;

public class GoodsItemBean implements Serializable {
    private int AppraiseCount;//评论数量
    private String GoodRate;//好评率
    private String MarketPrice;//市场价格
    /**
     * Int fields such as this one default to 0 when never set, while String fields stay null.
     */
    private int Inventory;
    /**
     * RecommendedAdapter hands this value to the details screen as the goods_id extra.
     */
    private String GoodsId;
    private String Name;
    /**
     * The image address is passed straight to Glide when a row is bound.
     */
    private String Pic;
    /**
     * Kept as text, like MarketPrice, and shown after a ¥ prefix without being parsed.
     */
    private String Price;
    private String strSaleVolume;

    public int getAppraiseCount() {
        return AppraiseCount;
    }

    public void setAppraiseCount(int appraiseCount) {
        AppraiseCount = appraiseCount;
    }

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

    public int getInventory() {
        return Inventory;
    }

    public void setInventory(int inventory) {
        Inventory = inventory;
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

    public String getStrSaleVolume() {
        return strSaleVolume;
    }

    public void setStrSaleVolume(String strSaleVolume) {
        this.strSaleVolume = strSaleVolume;
    }
}
