/*
 * Holds a brand list and two int positions, brandstatic and index, both starting at 0. The
 * accessors only read and write them.
 */
package com.lanralin.module.bean;

import java.io.Serializable;
import java.util.List;

public class ModelFgBean implements Serializable{
    /**
     * index 0饰品，1双鞋子，2其他//记录当前位置
     */
    private int brandstatic;
    private List<BrandModelBean> brands;

    /**
     * The explicit 0 matches Java's default, so a new instance looks the same as one after
     * setIndex(0).
     */
    private int index=0;

    public int getBrandstatic() {
        return brandstatic;
    }

    public void setBrandstatic(int brandstatic) {
        this.brandstatic = brandstatic;
    }

    public List<BrandModelBean> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandModelBean> brands) {
        this.brands = brands;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
