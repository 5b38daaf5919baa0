/*
 * Holds order items, recommended goods and a String array of states and counts in one Serializable
 * object with plain accessors.
 */
package com.lanralin.module.bean;

import com.lanralin.shop.bean.GoodsItemBena;
import com.lanralin.shop.bean.OrderItemsBean;

import java.io.Serializable;
import java.util.List;

public class MainOrderBean implements Serializable {
    private List<OrderItemsBean> Orders;
    /**
     * Typed with GoodsItemBena from the shop bean package, not this package's GoodsItemBean, so
     * this list cannot be passed to RecommendedAdapter.addData as it is.
     */
    private List<GoodsItemBena> RecommendGoods;
    private String[] StateAndCounts;

    public String[] getStateAndCounts() {
        return StateAndCounts;
    }

    public void setStateAndCounts(String[] stateAndCounts) {
        StateAndCounts = stateAndCounts;
    }

    public List<OrderItemsBean> getOrders() {
        return Orders;
    }

    public void setOrders(List<OrderItemsBean> orders) {
        Orders = orders;
    }

    public List<GoodsItemBena> getRecommendGoods() {
        return RecommendGoods;
    }

    public void setRecommendGoods(List<GoodsItemBena> recommendGoods) {
        RecommendGoods = recommendGoods;
    }
}
