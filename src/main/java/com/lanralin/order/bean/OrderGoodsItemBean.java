/*
 * Carries one line of an order: which goods it is, its name, picture and price as text, and how
 * many were bought; each field is set and read through a plain getter and setter.
 */
package com.lanralin.order.bean;

import java.io.Serializable;

/**
 * 订单中的商品
 */
public class OrderGoodsItemBean implements Serializable {
    private String GoodsId;//商品ID
    private String Name;//商品名称
    private String Pic;//商品图片
    /**
     * Price stays a string exactly as set, so any total over BuyCount must parse it first.
     */
    private String Price;//商品价格
    private int BuyCount;//购买数量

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

    public int getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(int buyCount) {
        BuyCount = buyCount;
    }
}
