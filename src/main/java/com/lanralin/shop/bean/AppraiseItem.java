/*
 * Holds one goods review: the reviewer's avatar, name and level icon, when it was written, a
 * numeric score, the text and any photos, each through a plain getter and setter.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

/**
 * 商品评价
 */
public class AppraiseItem implements Serializable {
    private String HeadPic;//评价人头像
    private String RealName;//评价人名称
    private String LevelPic;//会员等级图标
    private String CreateTime;//评价时间
    /**
     * A double, so an unset score reads as 0.0.
     */
    private double Score;//评分
    private String Content;//评价内容
    /**
     * The getter returns this same array, and it stays null until a setter stores one.
     */
    private String[] Pics;//晒单图片

    public String getHeadPic() {
        return HeadPic;
    }

    public void setHeadPic(String headPic) {
        HeadPic = headPic;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getLevelPic() {
        return LevelPic;
    }

    public void setLevelPic(String levelPic) {
        LevelPic = levelPic;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String[] getPics() {
        return Pics;
    }

    public void setPics(String[] pics) {
        Pics = pics;
    }
}
