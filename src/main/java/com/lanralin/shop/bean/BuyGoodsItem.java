/*
 * Names one product by ID together with the quantity to buy. BuyCount is 0 until setBuyCount is
 * called, and nothing here checks that it is positive.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

public class BuyGoodsItem implements Serializable {

    /**
     * 商品ID
     */
    private String GoodsId;

    /**
     * 购买数量
     */
    private int BuyCount;

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public int getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(int buyCount) {
        BuyCount = buyCount;
    }
}
