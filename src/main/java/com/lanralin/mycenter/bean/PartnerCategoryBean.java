/*
 * Category code with its display name, serializable for use in lists and intents.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;

/**
 * 分类：分类代码及其名称
 */
public class PartnerCategoryBean implements Serializable {
    private int Category;
    private String CategoryName;

    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }
}
