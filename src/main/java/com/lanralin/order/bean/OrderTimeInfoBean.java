/*
 * Holds one timed step of an order as a title string and a content string, each with a plain
 * getter and setter and no checks.
 */
package com.lanralin.order.bean;

import java.io.Serializable;

/**
 * 功能描述：订单的一条操作时间记录
 */
public class OrderTimeInfoBean implements Serializable {
    private String Title;
    private String Content;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
