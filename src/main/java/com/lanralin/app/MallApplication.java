/*
 * Application subclass. At startup it restores the saved request signature and member id into the
 * HTTP client and saves region data. It also holds static cross-screen flags and the cart count.
 */
package com.lanralin.app;

import com.app.MApplication;
import com.lanralin.view.SercodeMgr;
import com.squareup.okhttp.AuzHttp;

/**
 * 应用类：全局跳转标记和购物车数量
 */
public class MallApplication extends MApplication {

    /** 是否还要检查更新，启动页检查过一次后置为false */
    public static boolean UPDATA_IS = true;

    /** 主页恢复时要切到的页签：100 不切换，50 按启动意图的mainindex，其他值即页签序号 */
    public static int JUMP_TYPE = 100;

    /** 扫码结果是否已处理，0 未处理 1 已处理 */
    public static int QR_CODE = 0;

    /** 购物车商品数量 */
    private int mShopCartNumber;

    @Override
    public void onCreate() {
        super.onCreate();
        // 恢复上次登录的请求签名和会员id
        AuzHttp.SIG = AccountMgr.getSignStr(this);
        // AccountMgr never returns null, so when nobody is logged in both values are empty
        // strings.
        AuzHttp.MEMBER_ID = AccountMgr.getMemberId(this);
        // 地址的省市区（ConfirmOrderActivity、ToJoinInActivity按名称查地区id）
        SercodeMgr.saveAsset(this);
    }

    /**
     * The cart count is an instance field of the application object. It lasts across activity
     * changes, but it is not persisted.
     */
    public int getmShopCartNumber() {
        return mShopCartNumber;
    }

    public void setmShopCartNumber(int mShopCartNumber) {
        this.mShopCartNumber = mShopCartNumber;
    }
}
