/*
 * Carries one message as ten String fields with plain getters and setters. No field is parsed or
 * checked here, so numbers, flags, times and JSON all stay as text.
 */
package com.lanralin.module.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {
    private String MsgID;//消息id
    private String MsgTitle;//消息题目
    private String MsgItemName;//消息题目内容
    /**
     * The accessor pair is getIsReaded and setIsReaded. Because the value is a String, it is
     * compared as text rather than as a boolean.
     */
    private String isReaded;//消息是否阅读
    private String ToAction;//H5链接地址
    private String ImgSrc;//图片地址链接
    /**
     * Stored as received, with any markup included, and rendering it is left to whoever shows it.
     */
    private String MsgContent;//消息内容，可能包含html标签
    private String SendedTime;//发送时间
    /**
     * Held as raw text, and turning it into objects is left to the reader.
     */
    private String DialogData;//Json 数据
    /**
     * Because this is a String, a category is matched by text, so "1000" is used and not the
     * number 1000.
     */
    private String Category;//分类：交易消息1000 信任与安全消息2000系统通知3000

    public String getMsgID() {
        return MsgID;
    }

    public void setMsgID(String msgID) {
        MsgID = msgID;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        MsgTitle = msgTitle;
    }

    public String getMsgItemName() {
        return MsgItemName;
    }

    public void setMsgItemName(String msgItemName) {
        MsgItemName = msgItemName;
    }

    public String getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(String isReaded) {
        this.isReaded = isReaded;
    }

    public String getToAction() {
        return ToAction;
    }

    public void setToAction(String toAction) {
        ToAction = toAction;
    }

    public String getImgSrc() {
        return ImgSrc;
    }

    public void setImgSrc(String imgSrc) {
        ImgSrc = imgSrc;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    public String getSendedTime() {
        return SendedTime;
    }

    public void setSendedTime(String sendedTime) {
        SendedTime = sendedTime;
    }

    public String getDialogData() {
        return DialogData;
    }

    public void setDialogData(String dialogData) {
        DialogData = dialogData;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }
}
