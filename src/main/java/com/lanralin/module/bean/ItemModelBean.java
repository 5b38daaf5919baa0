/*
 * Tip list entry whose title is shown and whose content holds a link.
 */
package com.lanralin.module.bean;

import java.io.Serializable;

/**
 * 提示信息条目
 */
public class ItemModelBean implements Serializable {
    private String Title;//标题
    private String Content;//内容(链接)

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
