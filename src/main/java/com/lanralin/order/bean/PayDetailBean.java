/*
 * Holds one payment line of an order: an int code in Para that says which kind of line it is, plus
 * a title and a content string to show.
 */
package com.lanralin.order.bean;

import java.io.Serializable;

/**
 * 功能描述：订单的一项支付明细（Para 4 为优惠券，6 为酒币）
 */
public class PayDetailBean implements Serializable {
    /**
     * Defaults to 0 when never set.
     */
    private int Para;
    private String Title;
    private String Content;

    public int getPara() {
        return Para;
    }

    public void setPara(int para) {
        Para = para;
    }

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
