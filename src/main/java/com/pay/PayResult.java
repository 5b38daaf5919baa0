/*
 * Outcome of a payment that is posted on the event bus. The constructor sets the success flag and
 * the reason, and the chaining setters add an error code and an order number.
 */
package com.pay;

/**
 * 支付结果类
 * 
 * 
 * 
 */
public class PayResult{
	/** 是否支付成功 */
	public boolean result;
	/** 返回描述信息 */
	public String reason;
	/** 错误码 */
	public int errorCode;
	/** 订单号码 */
	public String payNumber;

	public PayResult(boolean result, String reason) {
		this.result = result;
		this.reason = reason;
	}

	public PayResult setErrorCode(int errorCode) {
		this.errorCode = errorCode;
		return this;
	}
	
	public PayResult setPayNum(String payNum){
		this.payNumber = payNum;
		return this;
	}


}
