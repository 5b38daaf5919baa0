/*
 * Carries a coupon's display text as four string fields with getters and setters and no logic; it
 * is Serializable so it can be passed as serialized data.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

public class PlatformCouponBean implements Serializable{

    private String Title;
    /**
     * The denomination is held as a string, so any number in it must be parsed before use.
     */
    private String StrDenomination;
    private String Description;
    private String ToAction;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getStrDenomination() {
        return StrDenomination;
    }

    public void setStrDenomination(String StrDenomination) {
        this.StrDenomination = StrDenomination;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getToAction() {
        return ToAction;
    }

    public void setToAction(String ToAction) {
        this.ToAction = ToAction;
    }
}
