/*
 * Holds what a payment screen shows for an order: its goods list, total price, a voucher, freight
 * and the WineCoinMoney amount. The amounts use mixed types, with TotalPrice and WineCoinMoney as
 * strings and Freight as a float, so combining them needs conversion. The Orders list has the same
 * element type that PayAdapter displays.
 */
package com.lanralin.pay.bean;

import com.lanralin.order.bean.OrderGoodsItemBean;

import java.io.Serializable;
import java.util.List;

public class PayingBean implements Serializable {

    private List<OrderGoodsItemBean> Orders;
    private String TotalPrice;
    private PayVouchersBean Vouchers;
    private float Freight;
    private String WineCoinMoney;

    public List<OrderGoodsItemBean> getOrders() {
        return Orders;
    }

    public void setOrders(List<OrderGoodsItemBean> orders) {
        Orders = orders;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    public PayVouchersBean getVouchers() {
        return Vouchers;
    }

    public void setVouchers(PayVouchersBean vouchers) {
        Vouchers = vouchers;
    }

    public float getFreight() {
        return Freight;
    }

    public void setFreight(float freight) {
        Freight = freight;
    }

    public String getWineCoinMoney() {
        return WineCoinMoney;
    }

    public void setWineCoinMoney(String wineCoinMoney) {
        WineCoinMoney = wineCoinMoney;
    }
}
