/*
 * Submitted partner application as returned by the server, read back to show its review state and
 * the details the applicant entered. Status uses the codes listed on its field. The region id is
 * numeric, and CityName joins the province and city with a space.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;

/**
 * 已提交的合作商申请：审核状态及原因、合作城市("省 市")及其地区id、申请人、类型、地址、身份证正反面图片
 */
public class JoinBean implements Serializable {
    private int Status;//0.待审核 1.已通知培训 2.审核通过 3.审核未通过
    private String Reason;
    /**
     * RegionId is an int here, while CityItemBean and NewCityBean keep region ids as strings.
     * Convert one side before comparing them.
     */
    private int RegionId;
    private String CityName;
    private String RealName;
    private String Mobile;
    private int Category;
    private String Address;
    private String IDCardFaceImg;
    private String IDCardBackImg;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getIDCardFaceImg() {
        return IDCardFaceImg;
    }

    public void setIDCardFaceImg(String IDCardFaceImg) {
        this.IDCardFaceImg = IDCardFaceImg;
    }

    public String getIDCardBackImg() {
        return IDCardBackImg;
    }

    public void setIDCardBackImg(String IDCardBackImg) {
        this.IDCardBackImg = IDCardBackImg;
    }
}
