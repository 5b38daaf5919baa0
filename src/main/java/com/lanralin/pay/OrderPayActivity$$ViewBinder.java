/*
 * Connects OrderPayActivity's view fields to the views of its layout and sends clicks on four of
 * those views to the activity's clickCK method. bind looks up each view by resource id through the
 * Finder, casts it to the field's declared type and stores it on the target; unbind sets the same
 * sixteen fields back to null. bind must run before the activity reads any of these fields, and
 * they read as null again after unbind.
 */
package com.lanralin.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

/**
 * T is bounded by OrderPayActivity so the binder can write the activity's package-visible fields
 * and call clickCK directly, without reflection.
 */
public class OrderPayActivity$$ViewBinder<T extends com.lanralin.pay.OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field assignment reads it right after the lookup
    // that set it.
    View view;
    // findRequiredView fails when the id is not present in source. The quoted text only names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_order_pay_all_price, "field 'mTvOrderPayAllPrice'");
    // castView converts the found View to the field's own type, here a TextView, using the same id
    // and text for its error message.
    target.mTvOrderPayAllPrice = finder.castView(view, R.id.tv_order_pay_all_price, "field 'mTvOrderPayAllPrice'");
    view = finder.findRequiredView(source, R.id.rv_pay_list, "field 'mRvPayList'");
    target.mRvPayList = finder.castView(view, R.id.rv_pay_list, "field 'mRvPayList'");
    view = finder.findRequiredView(source, R.id.rel_order_pay_envelope, "field 'mRelOrderPayEnvelope'");
    target.mRelOrderPayEnvelope = finder.castView(view, R.id.rel_order_pay_envelope, "field 'mRelOrderPayEnvelope'");
    view = finder.findRequiredView(source, R.id.tv_order_pay_envelope, "field 'mTvOrderPayEnvelope'");
    target.mTvOrderPayEnvelope = finder.castView(view, R.id.tv_order_pay_envelope, "field 'mTvOrderPayEnvelope'");
    view = finder.findRequiredView(source, R.id.img_order_pay_check_weixin, "field 'mImgOrderPayCheckWeiXin'");
    target.mImgOrderPayCheckWeiXin = finder.castView(view, R.id.img_order_pay_check_weixin, "field 'mImgOrderPayCheckWeiXin'");
    view = finder.findRequiredView(source, R.id.tv_order_pay_price_weixin, "field 'mTvOrderPayPriceWeiXin'");
    target.mTvOrderPayPriceWeiXin = finder.castView(view, R.id.tv_order_pay_price_weixin, "field 'mTvOrderPayPriceWeiXin'");
    view = finder.findRequiredView(source, R.id.img_order_pay_check_alipay, "field 'mImgOrderPayCheckAlipay'");
    target.mImgOrderPayCheckAlipay = finder.castView(view, R.id.img_order_pay_check_alipay, "field 'mImgOrderPayCheckAlipay'");
    view = finder.findRequiredView(source, R.id.tv_order_pay_price_alipay, "field 'mTvOrderPayPriceAlipay'");
    target.mTvOrderPayPriceAlipay = finder.castView(view, R.id.tv_order_pay_price_alipay, "field 'mTvOrderPayPriceAlipay'");
    // The message names both a field and a method because this view is stored in a field and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_pay_registered, "field 'mTvPayRegistered' and method 'clickCK'");
    target.mTvPayRegistered = finder.castView(view, R.id.tv_pay_registered, "field 'mTvPayRegistered'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap does not reach clickCK twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on so clickCK can tell the rows apart by their id.
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_order_pay_freight, "field 'mTvOrderPayFreight'");
    target.mTvOrderPayFreight = finder.castView(view, R.id.tv_order_pay_freight, "field 'mTvOrderPayFreight'");
    view = finder.findRequiredView(source, R.id.rel_order_pay_buy_money, "field 'mRelOrderPayBuyMoney'");
    target.mRelOrderPayBuyMoney = finder.castView(view, R.id.rel_order_pay_buy_money, "field 'mRelOrderPayBuyMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_pay_buy_money, "field 'mTvOrderPayBuyMoney'");
    target.mTvOrderPayBuyMoney = finder.castView(view, R.id.tv_order_pay_buy_money, "field 'mTvOrderPayBuyMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_offline, "field 'mTvPayOffline'");
    target.mTvPayOffline = finder.castView(view, R.id.tv_pay_offline, "field 'mTvPayOffline'");
    // The offline row is handled like the pay button: it is stored in a field and its clicks also
    // go to clickCK.
    view = finder.findRequiredView(source, R.id.rel_order_pay_offline, "field 'mRelOrderPayOffline' and method 'clickCK'");
    target.mRelOrderPayOffline = finder.castView(view, R.id.rel_order_pay_offline, "field 'mRelOrderPayOffline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_order_pay_check_offline, "field 'mImgOrderPayCheckOffline'");
    target.mImgOrderPayCheckOffline = finder.castView(view, R.id.img_order_pay_check_offline, "field 'mImgOrderPayCheckOffline'");
    view = finder.findRequiredView(source, R.id.tv_order_pay_price_offline, "field 'mTvOrderPayPriceOffline'");
    target.mTvOrderPayPriceOffline = finder.castView(view, R.id.tv_order_pay_price_offline, "field 'mTvOrderPayPriceOffline'");
    // The WeChat row has no field on the activity; it is looked up only to attach a click
    // listener.
    view = finder.findRequiredView(source, R.id.rel_order_pay_weixin, "method 'clickCK'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickCK(p0);
        }
      });
    // The Alipay row, like the WeChat row, is bound for clicks only.
    view = finder.findRequiredView(source, R.id.rel_order_pay_alipay, "method 'clickCK'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickCK(p0);
        }
      });
  }

  /**
   * Clears every field that bind assigned, in the same order. The click listeners set in bind stay
   * attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mTvOrderPayAllPrice = null;
    target.mRvPayList = null;
    target.mRelOrderPayEnvelope = null;
    target.mTvOrderPayEnvelope = null;
    target.mImgOrderPayCheckWeiXin = null;
    target.mTvOrderPayPriceWeiXin = null;
    target.mImgOrderPayCheckAlipay = null;
    target.mTvOrderPayPriceAlipay = null;
    target.mTvPayRegistered = null;
    target.mTvOrderPayFreight = null;
    target.mRelOrderPayBuyMoney = null;
    target.mTvOrderPayBuyMoney = null;
    target.mTvPayOffline = null;
    target.mRelOrderPayOffline = null;
    target.mImgOrderPayCheckOffline = null;
    target.mTvOrderPayPriceOffline = null;
  }
}
