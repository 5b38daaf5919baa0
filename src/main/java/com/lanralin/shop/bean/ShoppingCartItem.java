/*
 * Holds one cart entry: its goods, prices, stock, whether it can be bought, and a checked flag, as
 * fields with getters and setters and no logic. BuyCount and Inventory are ints while the prices
 * stay strings, so comparing a count with stock needs no parsing but computing a total does.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

public class ShoppingCartItem implements Serializable {

    private String CartId;
    private int BuyCount;
    private String MarketPrice;
    private String GoodsId;
    private String Name;
    private String Pic;
    private String Price;
    private String QrCode;
    private float Freight;
    private boolean IsCanBuy;
    private String Tip;
    private int Inventory;

    /**
     * Ischeckbox starts false, so every new entry is unselected until setIscheckbox(true) runs.
     */
    private boolean Ischeckbox = false;

    public String getCartId() {
        return CartId;
    }

    public void setCartId(String CartId) {
        this.CartId = CartId;
    }

    public int getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(int BuyCount) {
        this.BuyCount = BuyCount;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String MarketPrice) {
        this.MarketPrice = MarketPrice;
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

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String QrCode) {
        this.QrCode = QrCode;
    }

    public float getFreight() {
        return Freight;
    }

    public void setFreight(float Freight) {
        this.Freight = Freight;
    }

    public boolean isIscheckbox() {
        return Ischeckbox;
    }

    /**
     * The parameter is lower-case ischeckbox, so the plain assignment reaches the field Ischeckbox
     * without needing this.
     */
    public void setIscheckbox(boolean ischeckbox) {
        Ischeckbox = ischeckbox;
    }

    /**
     * The getter is named isIsCanBuy because the field itself begins with Is.
     */
    public boolean isIsCanBuy() {
        return IsCanBuy;
    }

    public void setIsCanBuy(boolean IsCanBuy) {
        this.IsCanBuy = IsCanBuy;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String Tip) {
        this.Tip = Tip;
    }

    public int getInventory() {
        return Inventory;
    }

    public void setInventory(int Inventory) {
        this.Inventory = Inventory;
    }
}
