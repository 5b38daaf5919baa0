/*
 * Describes a goods item with its price, rating, stock and purchase limits, plus two fields for
 * the item's selection state. Its numbers are floats and ints rather than the strings the order
 * beans use. Serialization covers the whole object graph, so LimitNumberBean and LimitBuyBean must
 * be Serializable too for an instance to serialize.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

public class RecommendBean implements Serializable {

    private String GoodsId;
    private String Name;
    private String Pic;
    /**
     * Price, GoodRate, MarketPrice and Freight are floats, so a sum of several prices can show
     * float rounding, such as 0.1 + 0.2 not coming out exactly 0.3.
     */
    private float Price;
    private int AppraiseCount;
    private float GoodRate;
    private float MarketPrice;
    private int Inventory;

    /**
     * check starts false and selectedNumber starts at 1, so a new instance is unchecked with a
     * quantity of one until a setter changes them.
     */
    private boolean check = false;
    private int selectedNumber = 1;

    private int FastMaxBuyCount;

    private float Freight;
    /**
     * Both limit objects are null until their setters run, so readers must check them before use.
     */
    private LimitNumberBean LimitNumber;
    private LimitBuyBean LimitBuy;

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float Price) {
        this.Price = Price;
    }

    public int getAppraiseCount() {
        return AppraiseCount;
    }

    public void setAppraiseCount(int AppraiseCount) {
        this.AppraiseCount = AppraiseCount;
    }

    public float getGoodRate() {
        return GoodRate;
    }

    public void setGoodRate(float GoodRate) {
        this.GoodRate = GoodRate;
    }

    public float getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(float MarketPrice) {
        this.MarketPrice = MarketPrice;
    }

    public int getInventory() {
        return Inventory;
    }

    public void setInventory(int Inventory) {
        this.Inventory = Inventory;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getSelectedNumber() {
        return selectedNumber;
    }

    public void setSelectedNumber(int selectedNumber) {
        this.selectedNumber = selectedNumber;
    }

    public int getFastMaxBuyCount() {
        return FastMaxBuyCount;
    }

    public void setFastMaxBuyCount(int FastMaxBuyCount) {
        this.FastMaxBuyCount = FastMaxBuyCount;
    }

    public float getFreight() {
        return Freight;
    }

    public void setFreight(float Freight) {
        this.Freight = Freight;
    }

    public LimitNumberBean getLimitNumber() {
        return LimitNumber;
    }

    public void setLimitNumber(LimitNumberBean LimitNumber) {
        this.LimitNumber = LimitNumber;
    }

    public LimitBuyBean getLimitBuy() {
        return LimitBuy;
    }

    public void setLimitBuy(LimitBuyBean LimitBuy) {
        this.LimitBuy = LimitBuy;
    }
}
