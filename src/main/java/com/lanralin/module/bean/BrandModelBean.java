/*
 * One brand shown on the home page, with its id, display name and image URL. It is serializable so
 * it can be passed between screens.
 */
package com.lanralin.module.bean;

import java.io.Serializable;

/**
 * 首页品牌
 */
public class BrandModelBean implements Serializable {
    private String BrandId;//品牌id
    private String Name;//品牌名
    private String Pic;//品牌图片

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String brandId) {
        BrandId = brandId;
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
}
