/*
 * Holder for an Alipay payment: the cost string and the order string that PayUtil passes to payV2.
 */
package com.pay;

public class AlipayParams {

	private String payCost;
	
	private String result;
	
	public String getPayCost() {
		return payCost;
	}
	public void setPayCost(String payCost) {
		this.payCost = payCost;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
}
