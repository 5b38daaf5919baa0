/*
 * Carries one goods entry of an order confirmation: id, picture, name and price as strings, plus
 * stock, chosen and maximum quantities, freight and two limit beans. It is a plain holder with
 * paired getters and setters and no checks between fields. Java serialization of it works only if
 * its LimitNumber and LimitBuy values are serializable too.
 */
package com.lanralin.pay.bean;

import com.lanralin.shop.bean.LimitBuyBean;
import com.lanralin.shop.bean.LimitNumberBean;

import java.io.Serializable;

public class ConfirmBean implements Serializable{


    private String GoodsId;
    private String pic;
    private String Name;
    /**
     * Price is held as text, so arithmetic on it needs a parse first, while Freight is a float.
     */
    private String Price;

    private int Inventory;
    /**
     * No setter compares selectedNumber with Inventory or FastMaxBuyCount, so whatever value is
     * set is kept as is.
     */
    private int selectedNumber;//最终购买数量
    private int FastMaxBuyCount;//最大购买数量
    private float Freight;

    private LimitNumberBean LimitNumber;
    private LimitBuyBean LimitBuy;


    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public int getInventory() {
        return Inventory;
    }

    public void setInventory(int inventory) {
        Inventory = inventory;
    }

    public int getSelectedNumber() {
        return selectedNumber;
    }

    public void setSelectedNumber(int selectedNumber) {
        this.selectedNumber = selectedNumber;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }


    public int getFastMaxBuyCount() {
        return FastMaxBuyCount;
    }

    public void setFastMaxBuyCount(int fastMaxBuyCount) {
        FastMaxBuyCount = fastMaxBuyCount;
    }


    public float getFreight() {
        return Freight;
    }

    public void setFreight(float freight) {
        Freight = freight;
    }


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
}
