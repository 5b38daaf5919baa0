/*
 * Serializable launch ad, parsed from the welcome-ad response, stored between launches and handed
 * to the ad page as an intent extra.
 */
package com.lanralin.app.bean;

import java.io.Serializable;

/**
 * 启动页广告
 */
public class AdvertisingEnty implements Serializable {

    private String Pic;//图片地址
    private String ToAction;//点击后的跳转

    /**
     * The picture URL also names the cached image file through its MD5.
     */
    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public String getToAction() {
        return ToAction;
    }

    public void setToAction(String ToAction) {
        this.ToAction = ToAction;
    }
}
