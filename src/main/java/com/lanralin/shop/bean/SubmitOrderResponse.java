/*
 * Groups the result of an order submission: the total, the order lines, recommended goods, freight
 * and an array of order ids. It holds no logic; TotalPrice is a string while Freight is a float,
 * so combining them needs a parse.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;
import java.util.List;

public class SubmitOrderResponse implements Serializable {

    private String TotalPrice;
    /**
     * Serializing an instance also serializes these list elements, so GoodsItemBena must be
     * Serializable as well.
     */
    private List<OrderItemsBean> OrderItems;
    private List<GoodsItemBena> RecommendGoods;
    private float Freight;
    /**
     * The getter returns this same array, so a change made through it shows in the response.
     */
    private String[] OrderIds;

    public String[] getOrderIds() {
        return OrderIds;
    }

    public void setOrderIds(String[] OrderIds) {
        this.OrderIds = OrderIds;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public List<OrderItemsBean> getOrderItems() {
        return OrderItems;
    }

    public void setOrderItems(List<OrderItemsBean> OrderItems) {
        this.OrderItems = OrderItems;
    }

    public List<GoodsItemBena> getRecommendGoods() {
        return RecommendGoods;
    }

    public void setRecommendGoods(List<GoodsItemBena> RecommendGoods) {
        this.RecommendGoods = RecommendGoods;
    }

    public float getFreight() {
        return Freight;
    }

    public void setFreight(float Freight) {
        this.Freight = Freight;
    }
}
