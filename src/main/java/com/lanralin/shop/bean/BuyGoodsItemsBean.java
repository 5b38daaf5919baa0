package com.lanralin.shop.bean;

/**
 * 加入购物车或下单的商品项：商品ID和购买数量，即 BuyGoodsItem
 */
public class BuyGoodsItemsBean extends BuyGoodsItem {
}
