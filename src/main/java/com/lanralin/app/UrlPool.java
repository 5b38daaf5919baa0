/*
 * Collects the server endpoint addresses the app calls, each built by appending a relative path to
 * one private base address. Every field is a public static final String made only from constants,
 * so the class holds no state and callers just read a field and pass it to whatever sends the
 * request. Because these are compile-time constants, Java copies their values into the calling
 * classes when they are compiled. A change to the base or to a path therefore takes effect only
 * after those callers are rebuilt.
 */
package com.lanralin.app;

/**
 * Url连接池
 *
 */
public final class UrlPool {

    /**
     * The base ends with a slash and every path below starts without one, so each concatenation
     * yields exactly one separator; a path given a leading slash would produce a double slash.
     * Paths follow a controller/action layout, so one action name can appear under different
     * controllers: GOODS_LIST and GET_ACTIVE both end in GetGoodsList, yet they resolve to
     * distinct endpoints under Goods and Active.
     */
    private static final String API = "http://api.shop.example/";

    // 首页基础信息
    public static final String GET_HOME = API + "api/Index/Home";

    // 弹出框控制
    public static final String SHOW_DIALOG = API + "api/Index/ShowDialog";

    // 获取验证码
    public static final String POSTCAPTCHA = API + "api/SMS/PostCaptcha";

    // 验证验证码是否正确
    public static final String VALID_CODE = API + "api/Account/ValidCode";

    // 重置密码
    public static final String FIND_LOGIN_PASSWORD = API + "api/Account/FindLoginPassword";

    // 注册
    public static final String REGISTER = API + "api/Account/Register";

    // 登录账号
    public static final String LOGIN_ACCOUNT = API + "api/Account/LoginByPwd";

    // 验证码登录
    public static final String LOGIN_BY_PHONE = API + "api/Account/LoginByCode";

    // 第三方登录接口
    public static final String GET_THIRD_INFO_BY_TOKEN = API + "api/Account/GetThirdInfoByToken";

    // 商品列表
    public static final String GOODS_LIST = API + "api/Goods/GetGoodsList";

    // 商品分类页面筛选条件
    public static final String GET_CONDITION = API + "api/Goods/GetCondition";

    // 商品搜索首页
    public static final String GOODS_SEARCH_INDEX = API + "api/Goods/SearchIndex";

    // 商品详情
    public static final String GOODS_DETAIL = API + "api/Goods/GetGoodsDetail";

    // 商品确认订单
    public static final String POST_CONFIRM_ORDER = API + "api/Goods/ConfirmOrder";

    // 获取所有城市
    public static final String GET_ALL_CITY = API + "api/Other/GetAllCity";

    // 更新版本信息
    public static final String UPDATE_CHECK = API + "api/Other/UpdateCheck";

    // 活动页面获取数据 GetGoodsList
    public static final String GET_ACTIVE = API + "api/Active/GetGoodsList";

    // 获取所有银行列表
    public static final String GET_BANKS = API + "api/Capital/GetBanks";

    // 绑定我的银行卡号
    public static final String BINDING_BANK_CARD = API + "api/Capital/BindingBankCard";

    // 我的银行卡列表
    public static final String GET_MY_BANK = API + "api/Capital/GetMyBankCards";

    // 代理商的品类
    public static final String GET_PARTNER_CATEGORY = API + "api/Member/GetPartnerCategory";

    // 购物车商品列表
    public static final String GET_CART_ITEMS = API + "api/ShoppingCart/GetCartItems";

    // 加入购物车接口
    public static final String ADD_CART = API + "api/ShoppingCart/AddCart";

    // 删除购物车商品
    public static final String DEL_CART_ITEMS = API + "api/ShoppingCart/DelCartItems";

    // 获取优惠券
    public static final String GET_VOUCHER = API + "api/Voucher/GetVoucher";

    // 提交订单接口
    public static final String SUBMIT_ORDER = API + "api/Order/SubmitOrder";

    // 订单首页
    public static final String ORDER_INDEX = API + "api/Order/Index";

    // 扫码获取商品
    public static final String SCANGOODS = API + "api/Code/ScanGoods";

    // 支付接口
    public static final String PAYING = API + "api/Pay/Paying";

    // 订单页面支付接口
    public static final String PAYING_BY_ORDER = API + "api/Order/GoPayingByOrderIds";

    // 上传头像
    public static final String SAVE_HEADPIC = API + "api/Member/SaveHeadPic";

    // 保存真实姓名
    public static final String SAVE_REAL_NAME = API + "api/Member/SaveRealName";

    // 开发票
    public static final String CREATE_INVOICE = API + "api/Order/CreateInvoice";

    // 撤销订单
    public static final String CANCEL_ORDER = API + "api/Order/CancelOrder";

    // 订单详情
    public static final String GET_ORDER_DETAIL = API + "api/Order/GetOrderDetail";

    // 扫码建立订单
    public static final String BUILDING_ORDER = API + "api/Code/ScanBuildingOrder";

    // 提交申述
    public static final String SUBMIT_APPEAL = API + "api/Order/SubmitAppeal";

    // 确认收货
    public static final String POST_CONFIRM_RECEIPT = API + "api/Order/ConfirmReceipt";

    // 评论商品
    public static final String ADD_APPRAISE = API + "api/Order/AddAppraise";

    // 获取商品的推荐
    public static final String GET_RECOMMENDS = API + "api/Goods/GetRecommend";

    // 上传文件
    public static final String UPLOAD_FILES = API + "api/UploadFile/UploadFiles";

    // 获取订单列表
    public static final String GET_ORDER_LIST = API + "api/Order/GetOrderList";

    // 获取会员信息
    public static final String GET_MEMBER_INFO = API + "api/Member/GetMemberInfo";

    // 获取提示信息
    public static final String GET_MEMBER_ITEM_REMARK = API + "api/Other/GetMemberItemRemark";

    // 获取酒币信息
    public static final String GET_WINE_COIN_INFO = API + "api/Member/GetWineCoinInfo";

    // 酒币提现
    public static final String CAPITAL_CASHWINECOIN = API + "api/Capital/CashWineCoin";

    // 提交反馈
    public static final String ADD_FEEDBACK = API + "api/Other/AddFeedback";

    // 修改密码
    public static final String UPDATE_PASSWORD = API + "api/Member/UpdatePassword";

    // 获得城市列表
    public static final String GET_CITY = API + "api/Other/GetCity";

    // 获得问题列表
    public static final String GET_QUESTION = API + "api/Other/GetQuestions";

    // 获得按月返现列表
    public static final String GET_CASHBACK_WITH_MONTH = API + "api/Member/GetCashBackWithMonth";

    // 获得按月返现帮助
    public static final String WITH_MONTH_HELP = API + "api/Member/GetCashBackWithMonthHelp";

    // 获得商品评论
    public static final String GET_APPRAISE = API + "api/Goods/GetAppraise";

    // 获得欢迎页广告图
    public static final String WELCOME_ADS = API + "api/Index/GetBuyerWelcomeAds";

    // 消息中心
    public static final String MESSAGE_CENTER = API + "api/MessageCenter/MessageCenter";

    // 获得未读消息
    public static final String GET_NOT_READ = API + "api/MessageCenter/GetNotRead";

    // 获得代理商信息
    public static final String GET_ATTEST_INFO = API + "api/Member/GetPartnerAttestInfo";

    // 提交代理商认证信息
    public static final String ATTEST_INFO = API + "api/Member/SubmitPartnerAttestInfo";

    // 获得支付宝授权登录信息
    public static final String GET_ALIPAY_AUTHSTR = API + "api/Account/GetAlipayAuthStr";

    // 获得支付宝信息
    public static final String GET_ALIPAY_MEMBER_INFO = API + "api/Account/GetAlipayMemberInfo";

    // 获得分享内容
    public static final String GET_SHARE_CONTENT = API + "api/Member/GetShareContent";

    // 获得金额状态统计
    public static final String GET_STATISTICS_COUNT = API + "api/Member/GetStatisticsCount";

    //成功分享后回调
    public static final String SHARED_CALL_BACK = API + "api/Member/SharedCallBack";

    //获取客户已购零售商
    public static final String GET_PARTNER_GETCUSTOMERS = API + "api/Partner/GetCustomers";

}
