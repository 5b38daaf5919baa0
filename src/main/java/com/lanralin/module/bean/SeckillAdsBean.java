/*
 * Flash-sale ad with an image, a countdown in seconds, an in-app route, and a web link with its
 * page title.
 */
package com.lanralin.module.bean;

import java.io.Serializable;

/**
 * 秒杀广告
 */
public class SeckillAdsBean implements Serializable {
    private String Pic;//广告图片
    private long CountDown;//剩余秒数
    private String ToAction;//跳转路由
    private String Link;//H5链接
    private String Title;//H5标题

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    /**
     * CountDown is in seconds, while TimeUtils.formatTimemm takes milliseconds. Multiply by 1000
     * first: 3723 s becomes 3723000 ms, which shows as 01:02:03.
     */
    public long getCountDown() {
        return CountDown;
    }

    public void setCountDown(long countDown) {
        CountDown = countDown;
    }

    public String getToAction() {
        return ToAction;
    }

    public void setToAction(String toAction) {
        ToAction = toAction;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
