/*
 * Launch screen that picks the first real screen and then finishes. onCreate starts location and
 * fires an asynchronous request for the launch ad. It then routes using the ad stored by an
 * earlier launch: the guide page on first entry, the ad page if a stored ad exists, otherwise the
 * main page. Because the request completes later, an ad fetched now only shows on a later launch.
 * loadWelcomeAd stores that ad, or clears the stored one when the response has no picture.
 */
package com.lanralin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.basicactivity.BasicActivity;
import com.lanralin.app.UrlPool;
import com.lanralin.app.bean.AdvertisingEnty;
import com.lanralin.utils.ADMgr;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.zalnetec.utils.CacheTool.MD5Util;
import com.zalnetec.utils.LbsMgr;
import com.zalnetec.utils.NetCacheUtils;
import com.zalnetec.utils.PreferencesUtil;

import java.io.File;

import cn.trinea.android.common.util.SDCardUtils;

/**
 * 启动入口：第一次打开进引导页；之后有保存的启动广告就进广告页，没有就进首页。
 * 同时发起定位，并向服务器要下一次启动显示的广告。
 */
public class SplashActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 每次启动都定位：首页、购物车按定位的城市取数据
        new LbsMgr().init(getApplicationContext());
        LbsMgr.reqLocation();
        loadWelcomeAd(getApplicationContext());
        // Reads the ad saved by an earlier launch. The request just sent completes later, so its
        // result is for next time.
        AdvertisingEnty ad = ADMgr.getADList(this);
        Intent intent;
        // The flag defaults to true, so the guide page shows until something stores false under
        // FIRST_ENTER.
        if (PreferencesUtil.getInstance(this).getBoolean("FIRST_ENTER", true)) {
            intent = new Intent(this, GuidePageActivity.class);
        } else if (ad != null) {
            intent = new Intent(this, AdvertisingActivity.class);
            // The ad is passed to the ad page as a Serializable extra.
            intent.putExtra("advertisings", ad);
        } else {
            intent = new Intent(this, MainActivity.class);
            // The tab index is passed as the string "0", not as an int.
            intent.putExtra("mainindex", "0");
        }
        startActivity(intent);
        // finish() removes the splash screen from the back stack, so Back does not return to it.
        finish();
    }

    /**
     * 保存广告，并把图片缓存到 AdvertisingActivity 查找的位置（文件名是图片地址的 MD5）。
     * 用 Application 作 tag，页面关闭后请求照样完成。
     */
    private static void loadWelcomeAd(final Context context) {
        AuzHttp.get(UrlPool.WELCOME_ADS, new Params(), new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // An empty response or an ad without a picture clears the stored ad. The next
                // launch that is not a first entry then goes straight to the main page.
                AdvertisingEnty ad = JSON.parseObject(data, AdvertisingEnty.class);
                if (ad == null || TextUtils.isEmpty(ad.getPic())) {
                    ADMgr.getClear(context);
                    return;
                }
                ADMgr.saveADEnty(context, ad);
                new NetCacheUtils().getBitmapFromNet(ad.getPic(),
                        new File(SDCardUtils.getUserDir(), MD5Util.encode(ad.getPic())));
            }

            // Failures are ignored, and the ad stored earlier stays for the next launch.
            @Override
            public void onFailure(int errorCode, String msg) {
            }
        }, context);
    }
}
