/*
 * Reads the three values of an Alipay payment result from its map. A null map or a missing key
 * leaves the matching field null, so callers must allow null from every getter.
 */
package com.pay;

import java.util.Map;

/**
 * 支付宝支付的返回结果，取自 PayTask.payV2 返回的 resultStatus、result、memo
 */
public class AliPayResult {

	private String resultStatus;
	private String result;
	private String memo;

	public AliPayResult(Map<String, String> rawResult) {
		// With a null map the object is still created, with all three fields null.
		if (rawResult == null) {
			return;
		}
		resultStatus = rawResult.get("resultStatus");
		result = rawResult.get("result");
		memo = rawResult.get("memo");
	}

	/** 状态码，9000 为支付成功 */
	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}
}
