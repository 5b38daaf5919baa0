/*
 * Home carousel ad entry: an image URL plus the route to follow on tap, serializable for passing
 * between screens.
 */
package com.lanralin.module.bean;

import java.io.Serializable;

/**
 * 首页轮播广告
 */
public class AdsModelBean implements Serializable {
    private String Pic;//广告图片
    private String ToAction;//跳转路由

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getToAction() {
        return ToAction;
    }

    public void setToAction(String toAction) {
        ToAction = toAction;
    }
}
