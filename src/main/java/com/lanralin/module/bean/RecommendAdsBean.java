/*
 * Describes one recommended ad slot: a position number plus picture, icon, title, price, link and
 * action strings. All fields have plain accessors and no checks.
 */
package com.lanralin.module.bean;

import java.io.Serializable;

public class RecommendAdsBean implements Serializable {
    /**
     * This is the only int field and is 0 until set, while every other field is a String that
     * stays null until set.
     */
    private int Position;
    private String Pic;
    private String Icon;//价格图标
    /**
     * Stored as a String rather than a boolean, so whoever reads it decides what counts as set.
     */
    private String IsOnlyShowPic;
    private String Title;
    private String Link;//GoodsID
    /**
     * Stored as text rather than a number, like the price in GoodsItemBean.
     */
    private String Price;
    private String ToAction;//H5链接

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getIsOnlyShowPic() {
        return IsOnlyShowPic;
    }

    public void setIsOnlyShowPic(String isOnlyShowPic) {
        IsOnlyShowPic = isOnlyShowPic;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getToAction() {
        return ToAction;
    }

    public void setToAction(String toAction) {
        ToAction = toAction;
    }
}
