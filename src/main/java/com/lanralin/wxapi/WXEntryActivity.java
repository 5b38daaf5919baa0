package com.lanralin.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 用于接收微信回调
 */
public class WXEntryActivity extends WXCallbackActivity {
    
}
