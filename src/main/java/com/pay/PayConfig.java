package com.pay;

/**
 * 支付配置
 * 
 */
public class PayConfig {

	/** 腾讯微信支付申请AppId */
	public static String WX_APP_ID = "";


	/** 支付宝支付申请APPID */
	public static String ALIPAY_APP_ID = "";
}
