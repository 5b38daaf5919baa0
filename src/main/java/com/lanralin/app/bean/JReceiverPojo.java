/*
 * Push message envelope. Category says which popup the message is for, and ModelData stays a JSON
 * string whose shape depends on that category.
 */
package com.lanralin.app.bean;

import java.io.Serializable;

/**
 * 极光推送消息：分类和弹窗数据
 */
public class JReceiverPojo implements Serializable {

    private String Category;//分类：200 派单 201 物流
    private String ModelData;//弹窗数据，JSON文本

    /**
     * Category is a string, so compare it as text, for example "200", not as a number.
     */
    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getModelData() {
        return ModelData;
    }

    public void setModelData(String ModelData) {
        this.ModelData = ModelData;
    }
}
