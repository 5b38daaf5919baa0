/*
 * Holds the content for the popup opened from a buying tip: a title, a tip text and the list of
 * usable platform coupons. ConfirmGoodsItemBean and GoodsDetailsBean refer to it.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;
import java.util.List;

public class DialogCouponBean implements Serializable {

    /**
     * 标题
     */
    private String Title;

    /**
     * 提示
     */
    private String Tip;

    /**
     * 可用代金券
     */
    private List<PlatformCouponBean> Coupons;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<PlatformCouponBean> getCoupons() {
        return Coupons;
    }

    public void setCoupons(List<PlatformCouponBean> coupons) {
        Coupons = coupons;
    }
}
