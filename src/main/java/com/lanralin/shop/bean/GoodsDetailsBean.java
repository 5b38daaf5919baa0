/*
 * Models the product detail reply: identity and pictures, a set of prices including per-level
 * prices, review stats, stock and purchase bounds, shipping times, attributes, recommendations,
 * the delivery address, share data and optional promotion rules. Accessors only get or set their
 * own field, with no validation, defaults or copying, so any array or list they return is the
 * stored object and edits through it change this bean. Fields are declared in several places, some
 * after methods, which Java allows. Prices are Strings and Freight is a float, so no price
 * arithmetic happens here.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailsBean implements Serializable {

    /**
     * 商品ID
     */
    private String GoodsId;
    /**
     * 商品名
     */
    private String Name;
    /**
     * 商品图片
     */
    private String Pic;
    /**
     * 大图描述信息
     */
    private String[] BigPics;
    /**
     * 价格
     */
    private String Price;
    /**
     * 市场价
     */
    private String MarketPrice;
    /**
     * 累计总评论数
     */
    private int AppraiseCount;
    /**
     * 好评率
     */
    private float GoodRate;
    /**
     * 商品库存量
     */
    private int Inventory;
    /**
     * 用户评价列表
     */
    private List<AppraiseItem> Appraise;
    /**
     * 发货时间
     */
    private String SendGoodsTime;
    /**
     * 起拍数量
     */
    private int MinBuyCount;
    /**
     * 商品描述图片
     */
    private String[] Pics;
    /**
     * 商品详情
     */
    private String Detail;
    /**
     * 最后可发货时间
     */
    private int EndSendTime;

    /**
     * 商品电话
     */
    private String Telephone;




    /**
     * 商品属性集合
     */
    private List<GoodsAttrsBean> GoodsAttrs;
    /**
     * 推荐商品集合
     */
    private List<RecommendBean> Recommend;
    /**
     * 价格等级提示
     */
    private String[] BuyerLevelTips;

    /**
     * 商品收货地址
     */
    private ConsignAddrBean ConsignAddr;


    /**
     * 商品普通购买时的费用
     */
    private String CommonPrice;

    /**
     * Returns the stored array directly, so a caller writing into it alters this bean's state. It
     * is null if never set.
     */
    public String[] getBigPics() {
        return BigPics;
    }

    public void setBigPics(String[] bigPics) {
        BigPics = bigPics;
    }

    /**
     * 黄金等级价格
     */
    private String GoldPrice;

    /**
     * 珠宝等级价格
     */
    private String JewelPrice;

    /**
     * 去购物图片地址
     */
    private String GoShoppingPic;

    /**
     * 购买提示
     */
    private String BuyingTip;

    /**
     * 购买提示点击显示的弹窗
     */
    private DialogCouponBean DialogCoupon;

    /**
     * 运费
     */
    private float Freight;

    /**
     * 限购信息
     */
    private LimitNumberBean LimitNumber;

    /**
     * 限时购时间信息
     */
    private LimitBuyBean LimitBuy;

    /**
     * 扩展文字
     */
    private String ExtendText;

    /**
     * 分享内容
     */
    private ShareContentModelBean ShareContent;

    /**
     * 限时抢购
     */
    private LimitSeckillBean LimitSeckill;

    /**
     * 其他等级的商品价格
     */
    private String[] otherLevelPriceTips;

    /**
     * 等级图片
     */
    private String LevelPic;

    /**
     * 高级会员价格
     */
    private String SeniorPrice;
    /**
     * 白金会员价格
     */
    private String PlatinumPrice;

    /**
     * 比较价格
     */
    private String comparePrice;

    /**
     * 比较价格颜色
     */
    private String ComparePriceColor;
    /**
     * 会员级别标签
     */
    private int Level;


    /**
     * 分享奖励标题
     */
    private String ShareRewardTitle;

    /**
     * 分享奖励备注
     */
    private String ShareRewardRemark;

    /**
     * 单位
     */
    private String Units;


    /**
     * Returns the unit text as stored, or null if it was never set.
     */
    public String getUnits() {
        return Units;
    }

    public void setUnits(String units) {
        Units = units;
    }

    /**
     * An int like the field of the same name in ConfirmOrderResponseBean. It is 0 until set, and
     * this class does not define its unit.
     */
    public int getEndSendTime() {
        return EndSendTime;
    }

    public void setEndSendTime(int endSendTime) {
        EndSendTime = endSendTime;
    }

    /**
     * Detail is a single String, kept apart from the Pics and BigPics arrays, and no parsing
     * happens here.
     */
    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    /**
     * Each entry pairs an attribute name with a value name. The list is returned as stored, or
     * null if unset.
     */
    public List<GoodsAttrsBean> getGoodsAttrs() {
        return GoodsAttrs;
    }

    public void setGoodsAttrs(List<GoodsAttrsBean> goodsAttrs) {
        GoodsAttrs = goodsAttrs;
    }

    public List<RecommendBean> getRecommend() {
        return Recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        Recommend = recommend;
    }

    public ConsignAddrBean getConsignAddr() {
        return ConsignAddr;
    }

    public void setConsignAddr(ConsignAddrBean consignAddr) {
        ConsignAddr = consignAddr;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }

    /**
     * AppraiseCount is the total number of reviews, while getAppraise holds only the listed items.
     * Nothing here keeps the list's size equal to this count.
     */
    public int getAppraiseCount() {
        return AppraiseCount;
    }

    public void setAppraiseCount(int appraiseCount) {
        AppraiseCount = appraiseCount;
    }

    /**
     * GoodRate is a float here, while GoodsItemBena stores it as a String, so code that moves
     * values between the two must convert them.
     */
    public float getGoodRate() {
        return GoodRate;
    }

    public void setGoodRate(float goodRate) {
        GoodRate = goodRate;
    }

    /**
     * Stock count, 0 when unset. Nothing here compares it with MinBuyCount or FastMaxBuyCount.
     */
    public int getInventory() {
        return Inventory;
    }

    public void setInventory(int inventory) {
        Inventory = inventory;
    }

    public List<AppraiseItem> getAppraise() {
        return Appraise;
    }

    public void setAppraise(List<AppraiseItem> appraise) {
        Appraise = appraise;
    }

    public String getSendGoodsTime() {
        return SendGoodsTime;
    }

    public void setSendGoodsTime(String sendGoodsTime) {
        SendGoodsTime = sendGoodsTime;
    }

    /**
     * The starting purchase quantity, 0 if never set. A caller that uses it as a floor gets no
     * lower limit from that default.
     */
    public int getMinBuyCount() {
        return MinBuyCount;
    }

    public void setMinBuyCount(int minBuyCount) {
        MinBuyCount = minBuyCount;
    }

    public int getFastMaxBuyCount() {
        return FastMaxBuyCount;
    }

    public void setFastMaxBuyCount(int fastMaxBuyCount) {
        FastMaxBuyCount = fastMaxBuyCount;
    }

    /**
     * Declared after its accessors, but its place in the class body does not change what a Java
     * field means. It defaults to 0.
     */
    private int FastMaxBuyCount;

    public String[] getPics() {
        return Pics;
    }

    public void setPics(String[] pics) {
        Pics = pics;
    }

    /**
     * Tips per buyer level as an array, separate from the otherLevelPriceTips array. Both arrays
     * are returned as stored.
     */
    public String[] getBuyerLevelTips() {
        return BuyerLevelTips;
    }

    public void setBuyerLevelTips(String[] buyerLevelTips) {
        BuyerLevelTips = buyerLevelTips;
    }

    /**
     * CommonPrice, GoldPrice, JewelPrice, SeniorPrice, PlatinumPrice and comparePrice are
     * independent Strings. This class keeps no link between them and Price or Level.
     */
    public String getCommonPrice() {
        return CommonPrice;
    }

    public void setCommonPrice(String commonPrice) {
        CommonPrice = commonPrice;
    }

    public String getGoldPrice() {
        return GoldPrice;
    }

    public void setGoldPrice(String goldPrice) {
        GoldPrice = goldPrice;
    }

    public String getJewelPrice() {
        return JewelPrice;
    }

    public void setJewelPrice(String jewelPrice) {
        JewelPrice = jewelPrice;
    }

    public String getGoShoppingPic() {
        return GoShoppingPic;
    }

    public void setGoShoppingPic(String goShoppingPic) {
        GoShoppingPic = goShoppingPic;
    }

    public String getBuyingTip() {
        return BuyingTip;
    }

    public void setBuyingTip(String buyingTip) {
        BuyingTip = buyingTip;
    }

    /**
     * Popup data for BuyingTip. It is null when absent, so check it before showing the popup.
     */
    public DialogCouponBean getDialogCoupon() {
        return DialogCoupon;
    }

    public void setDialogCoupon(DialogCouponBean dialogCoupon) {
        DialogCoupon = dialogCoupon;
    }

    public float getFreight() {
        return Freight;
    }

    public void setFreight(float freight) {
        Freight = freight;
    }

    /**
     * LimitNumber, LimitBuy and LimitSeckill stay null unless set, and any one of them may be
     * present without the others.
     */
    public LimitNumberBean getLimitNumber() {
        return LimitNumber;
    }

    public void setLimitNumber(LimitNumberBean limitNumber) {
        LimitNumber = limitNumber;
    }

    public LimitBuyBean getLimitBuy() {
        return LimitBuy;
    }

    public void setLimitBuy(LimitBuyBean limitBuy) {
        LimitBuy = limitBuy;
    }

    public String getExtendText() {
        return ExtendText;
    }

    public void setExtendText(String extendText) {
        ExtendText = extendText;
    }

    /**
     * Share payload object, null unless set. The ShareRewardTitle and ShareRewardRemark Strings
     * are stored separately from it.
     */
    public ShareContentModelBean getShareContent() {
        return ShareContent;
    }

    public void setShareContent(ShareContentModelBean shareContent) {
        ShareContent = shareContent;
    }

    public LimitSeckillBean getLimitSeckill() {
        return LimitSeckill;
    }

    public void setLimitSeckill(LimitSeckillBean limitSeckill) {
        LimitSeckill = limitSeckill;
    }

    /**
     * The backing field starts with a lowercase letter, unlike most fields here, and its accessor
     * pair still follows the get/set form.
     */
    public String[] getOtherLevelPriceTips() {
        return otherLevelPriceTips;
    }

    public void setOtherLevelPriceTips(String[] otherLevelPriceTips) {
        this.otherLevelPriceTips = otherLevelPriceTips;
    }

    public String getLevelPic() {
        return LevelPic;
    }

    public void setLevelPic(String levelPic) {
        LevelPic = levelPic;
    }

    public String getSeniorPrice() {
        return SeniorPrice;
    }

    public void setSeniorPrice(String seniorPrice) {
        SeniorPrice = seniorPrice;
    }

    public String getPlatinumPrice() {
        return PlatinumPrice;
    }

    public void setPlatinumPrice(String platinumPrice) {
        PlatinumPrice = platinumPrice;
    }

    /**
     * Reads the lowercase comparePrice field, whereas GoodsListBean stores the same idea in a
     * capitalized ComparePrice.
     */
    public String getComparePrice() {
        return comparePrice;
    }

    public void setComparePrice(String comparePrice) {
        this.comparePrice = comparePrice;
    }

    /**
     * The color for the compare price is kept as a String, and its format is not checked here.
     */
    public String getComparePriceColor() {
        return ComparePriceColor;
    }

    public void setComparePriceColor(String comparePriceColor) {
        ComparePriceColor = comparePriceColor;
    }

    /**
     * Member level tag as an int, 0 if never set. This class has no mapping from it to the
     * per-level price fields.
     */
    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public String getShareRewardTitle() {
        return ShareRewardTitle;
    }

    public void setShareRewardTitle(String shareRewardTitle) {
        ShareRewardTitle = shareRewardTitle;
    }

    public String getShareRewardRemark() {
        return ShareRewardRemark;
    }

    public void setShareRewardRemark(String shareRewardRemark) {
        ShareRewardRemark = shareRewardRemark;
    }
}
