/*
 * Holds one order line's data as plain fields with getters and setters and no logic, covering the
 * order's identity, state, prices, the goods and delivery flags. Serializable lets it travel
 * inside SubmitOrderResponse's OrderItems list. Prices and counts are strings, while Freight is a
 * float and State an int, so any arithmetic or comparison on the strings needs parsing first.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

public class OrderItemsBean implements Serializable {

    private String CreateTime;
    private String OrderId;
    /**
     * State is the numeric status and StrState beside it is a text form; nothing here keeps the
     * two in step, so setting one leaves the other unchanged.
     */
    private int State;
    private String StrState;
    /**
     * TotalPrice, Price, BuyCount and MarketPrice are strings, so a value such as "12.50" must be
     * parsed before it is summed or multiplied.
     */
    private String TotalPrice;
    private String GoodsId;
    private String Name;
    private String Pic;
    private String Price;
    private String BuyCount;
    private String MarketPrice;
    private float Freight;
    /**
     * Each boolean field starts with "Is", so its getter reads isIs..., for example isIsPayFirst;
     * renaming a field changes the accessor name its callers use.
     */
    private boolean IsHasExpress;
    private boolean IsPayFirst;
    private boolean IsBindedAll;
    private boolean IsRealCode;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getStrState() {
        return StrState;
    }

    public void setStrState(String StrState) {
        this.StrState = StrState;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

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

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(String BuyCount) {
        this.BuyCount = BuyCount;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String MarketPrice) {
        this.MarketPrice = MarketPrice;
    }

    public float getFreight() {
        return Freight;
    }

    public void setFreight(float Freight) {
        this.Freight = Freight;
    }

    public boolean isIsHasExpress() {
        return IsHasExpress;
    }

    public void setIsHasExpress(boolean IsHasExpress) {
        this.IsHasExpress = IsHasExpress;
    }

    public boolean isIsPayFirst() {
        return IsPayFirst;
    }

    public void setIsPayFirst(boolean IsPayFirst) {
        this.IsPayFirst = IsPayFirst;
    }

    public boolean isIsBindedAll() {
        return IsBindedAll;
    }

    public void setIsBindedAll(boolean IsBindedAll) {
        this.IsBindedAll = IsBindedAll;
    }

    public boolean isIsRealCode() {
        return IsRealCode;
    }

    public void setIsRealCode(boolean IsRealCode) {
        this.IsRealCode = IsRealCode;
    }
}
