package com.lanralin.shop.bean;

import java.io.Serializable;

/**
 * 加入购物车或下单的商品项
 */
public class BuyGoodsItemsBean implements Serializable {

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
