/*
 * Holds one goods item in a flash-sale list: id, name, picture, sale and market price, and a
 * purchase-limit hint, all strings with plain getters and setters.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

/**
 * 秒杀活动商品
 */
public class GetSeckillGoodsResBean implements Serializable {
    private String GoodsId;//商品ID
    private String Name;//商品名称
    private String Pic;//商品图片
    /**
     * Both prices are text as set; compare or subtract them only after parsing.
     */
    private String Price;//秒杀价
    private String MarketPrice;//市场价
    private String LimitTip;//限购提示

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

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getLimitTip() {
        return LimitTip;
    }

    public void setLimitTip(String limitTip) {
        LimitTip = limitTip;
    }
}
