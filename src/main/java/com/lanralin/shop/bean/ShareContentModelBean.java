/*
 * Holds what a share action sends: a title, body text, a link and a picture, each a string with a
 * plain getter and setter and no checks.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

/**
 * 分享内容
 */
public class ShareContentModelBean implements Serializable {
    private String Title;//分享标题
    private String Content;//分享内容
    private String Link;//分享链接
    private String Pic;//分享图片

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

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }
}
