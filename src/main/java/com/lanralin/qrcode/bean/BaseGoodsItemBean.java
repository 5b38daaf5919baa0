/*
 * Describes one scanned goods item with its id, name, picture, selling price and market price as
 * strings, plus the array of codes scanned for it; all access is through plain getters and
 * setters.
 */
package com.lanralin.qrcode.bean;

import java.io.Serializable;

/**
 * 扫码结果中的商品，QrCode 为该商品已扫到的码
 */
public class BaseGoodsItemBean implements Serializable {
    private String GoodsId;
    private String Name;
    private String Pic;
    private String Price;
    private String MarketPrice;
    private String[] QrCode;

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

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this bean
     * too.
     */
    public String[] getQrCode() {
        return QrCode;
    }

    public void setQrCode(String[] qrCode) {
        QrCode = qrCode;
    }
}
