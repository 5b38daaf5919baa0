/*
 * Carries the cart query reply as two independent lists: the items in the cart, and recommended
 * products as GoodsItemBena. Either list is null until set, and each getter returns the stored
 * list itself.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;
import java.util.List;

public class GetCartItemsResponseBean implements Serializable {

    /**
     * 购物车商品列表
     */
    private List<ShoppingCartItem> CartGoods;

    /**
     * 推荐商品列表
     */
    private List<GoodsItemBena> RecommendGoods;


    public List<ShoppingCartItem> getCartGoods() {
        return CartGoods;
    }

    public void setCartGoods(List<ShoppingCartItem> cartGoods) {
        CartGoods = cartGoods;
    }

    public List<GoodsItemBena> getRecommendGoods() {
        return RecommendGoods;
    }

    public void setRecommendGoods(List<GoodsItemBena> recommendGoods) {
        RecommendGoods = recommendGoods;
    }
}
