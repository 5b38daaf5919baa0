/*
 * Groups the response's sections into one Serializable object: lists of ads, brands, recommended
 * ads, recommended goods and seckill ads, plus several strings, a keyword array and an int.
 * Accessors only read and write the fields. Getters hand back the held list or array itself, not a
 * copy, so a caller that changes it also changes the bean.
 */
package com.lanralin.module.bean;

import java.io.Serializable;
import java.util.List;

public class HomeResponseBean implements Serializable {
    /**
     * Every list field is null until its setter runs.
     */
    private List<AdsModelBean> Ads;
    private List<BrandModelBean> Brands;
    private List<RecommendAdsBean> RecommendAds;
    /**
     * Holds the same GoodsItemBean type that RecommendedAdapter.addData takes, so a null or empty
     * list here adds no rows there.
     */
    private List<GoodsItemBean> Recommends;
    private String Characteristics;//为您严选的背景图片
    private String Characteristic_Detail;//为您严选详情
    private String UpdateForAds;//广告弹窗版本号
    private List<SeckillAdsBean> SeckillAds;//秒杀商品
    private String SearchPlaceHolder;
    /**
     * Stored as an array rather than a list, and null until set. setHotKeyWords stores the
     * caller's array without copying it.
     */
    private String[] HotKeyWords;
    /**
     * Defaults to 0 when absent, so an unset value cannot be told apart from an explicit zero.
     */
    private int InvitedNum;//推荐人
    private String InvitedReward;//推荐奖励金额

    public List<AdsModelBean> getAds() {
        return Ads;
    }

    public void setAds(List<AdsModelBean> ads) {
        Ads = ads;
    }

    public List<BrandModelBean> getBrands() {
        return Brands;
    }

    public void setBrands(List<BrandModelBean> brands) {
        Brands = brands;
    }

    public List<RecommendAdsBean> getRecommendAds() {
        return RecommendAds;
    }

    public void setRecommendAds(List<RecommendAdsBean> recommendAds) {
        RecommendAds = recommendAds;
    }

    public List<GoodsItemBean> getRecommends() {
        return Recommends;
    }

    public void setRecommends(List<GoodsItemBean> recommends) {
        Recommends = recommends;
    }

    public String getCharacteristics() {
        return Characteristics;
    }

    public void setCharacteristics(String characteristics) {
        Characteristics = characteristics;
    }

    public String getCharacteristic_Detail() {
        return Characteristic_Detail;
    }

    public void setCharacteristic_Detail(String characteristic_Detail) {
        Characteristic_Detail = characteristic_Detail;
    }

    public String getUpdateForAds() {
        return UpdateForAds;
    }

    public void setUpdateForAds(String updateForAds) {
        UpdateForAds = updateForAds;
    }

    public List<SeckillAdsBean> getSeckillAds() {
        return SeckillAds;
    }

    public void setSeckillAds(List<SeckillAdsBean> seckillAds) {
        SeckillAds = seckillAds;
    }

    public String getSearchPlaceHolder() {
        return SearchPlaceHolder;
    }

    public void setSearchPlaceHolder(String searchPlaceHolder) {
        SearchPlaceHolder = searchPlaceHolder;
    }

    public String[] getHotKeyWords() {
        return HotKeyWords;
    }

    public void setHotKeyWords(String[] hotKeyWords) {
        HotKeyWords = hotKeyWords;
    }

    public int getInvitedNum() {
        return InvitedNum;
    }

    public void setInvitedNum(int invitedNum) {
        InvitedNum = invitedNum;
    }

    public String getInvitedReward() {
        return InvitedReward;
    }

    public void setInvitedReward(String invitedReward) {
        InvitedReward = invitedReward;
    }
}
