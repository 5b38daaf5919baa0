/*
 * Wires the views of ConfirmOrderActivity's layout into its fields and routes clicks on five of
 * them to confirmClick. bind looks up each id in the given source, casts the view to the field's
 * declared type and stores it on the target. unbind later sets the same fifteen fields to null, so
 * the target no longer holds the views.
 */
package com.lanralin.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.lanralin.R;

public class ConfirmOrderActivity$$ViewBinder<T extends com.lanralin.pay.ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: ButterKnife's findRequiredView throws when the id is absent from
   * source, and the message names the field. So a layout missing any of these ids fails at bind
   * time instead of leaving a null field. The local view variable is reused for every lookup, so
   * each listener must be attached before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm_order_name, "field 'mTvConfirmOrderName'");
    target.mTvConfirmOrderName = finder.castView(view, R.id.tv_confirm_order_name, "field 'mTvConfirmOrderName'");
    view = finder.findRequiredView(source, R.id.tv_confirm_order_phone, "field 'mTvConfirmOrderPhone'");
    target.mTvConfirmOrderPhone = finder.castView(view, R.id.tv_confirm_order_phone, "field 'mTvConfirmOrderPhone'");
    view = finder.findRequiredView(source, R.id.tv_confirm_order_address, "field 'mTvConfirmOrderAddress'");
    target.mTvConfirmOrderAddress = finder.castView(view, R.id.tv_confirm_order_address, "field 'mTvConfirmOrderAddress'");
    // This id backs both a field and the click handler, so the same view is cast for the field and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.tv_confirm_order_time, "field 'mTvConfirmOrderTime' and method 'confirmClick'");
    target.mTvConfirmOrderTime = finder.castView(view, R.id.tv_confirm_order_time, "field 'mTvConfirmOrderTime'");
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap
    // reaches confirmClick once. The clicked view is passed on so confirmClick can switch on its
    // id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_layout_confirm_order, "field 'mRvConfirmOrder'");
    target.mRvConfirmOrder = finder.castView(view, R.id.rv_layout_confirm_order, "field 'mRvConfirmOrder'");
    view = finder.findRequiredView(source, R.id.tv_confirm_order_all_monery, "field 'mTvConfirmOrderAllMonery'");
    target.mTvConfirmOrderAllMonery = finder.castView(view, R.id.tv_confirm_order_all_monery, "field 'mTvConfirmOrderAllMonery'");
    view = finder.findRequiredView(source, R.id.lin_confirm_order, "field 'mLinConfirmOrder'");
    target.mLinConfirmOrder = finder.castView(view, R.id.lin_confirm_order, "field 'mLinConfirmOrder'");
    view = finder.findRequiredView(source, R.id.vw_confirm_order_view, "field 'mVwConfirmOrderView'");
    // There is no castView here because the field is declared as a plain View, so the found view
    // is assigned as is.
    target.mVwConfirmOrderView = view;
    view = finder.findRequiredView(source, R.id.rel_confirm_order_shop_freight, "field 'mRelConfirmOrderShopFreight'");
    target.mRelConfirmOrderShopFreight = finder.castView(view, R.id.rel_confirm_order_shop_freight, "field 'mRelConfirmOrderShopFreight'");
    view = finder.findRequiredView(source, R.id.tv_confirm_order_shop_freight_price, "field 'mTvConfirmOrderShopFreightPrice'");
    target.mTvConfirmOrderShopFreightPrice = finder.castView(view, R.id.tv_confirm_order_shop_freight_price, "field 'mTvConfirmOrderShopFreightPrice'");
    view = finder.findRequiredView(source, R.id.tv_confirm_cash_delivery, "field 'mTvConfirmCashDelivery' and method 'confirmClick'");
    target.mTvConfirmCashDelivery = finder.castView(view, R.id.tv_confirm_cash_delivery, "field 'mTvConfirmCashDelivery'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_online_payment, "field 'mTvConfirmOnlinePayment' and method 'confirmClick'");
    target.mTvConfirmOnlinePayment = finder.castView(view, R.id.tv_confirm_online_payment, "field 'mTvConfirmOnlinePayment'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_sweet_title, "field 'mTvConfirmSweetTitle'");
    target.mTvConfirmSweetTitle = finder.castView(view, R.id.tv_confirm_sweet_title, "field 'mTvConfirmSweetTitle'");
    view = finder.findRequiredView(source, R.id.rel_confirm_order_information, "field 'mRelConfirmOrderInformation' and method 'confirmClick'");
    target.mRelConfirmOrderInformation = finder.castView(view, R.id.rel_confirm_order_information, "field 'mRelConfirmOrderInformation'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirmClick(p0);
      }
    });
    // The buy button's handler also disables the button before submitting, so this debounce and
    // that flag together keep one tap from posting twice.
    view = finder.findRequiredView(source, R.id.tv_confirm_order_buy, "field 'mTvConfirmOrderBuy' and method 'confirmClick'");
    target.mTvConfirmOrderBuy = finder.castView(view, R.id.tv_confirm_order_buy, "field 'mTvConfirmOrderBuy'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirmClick(p0);
      }
    });
  }

  /**
   * Clears the same fields bind set, in the same order. The click listeners are not removed and
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvConfirmOrderName = null;
    target.mTvConfirmOrderPhone = null;
    target.mTvConfirmOrderAddress = null;
    target.mTvConfirmOrderTime = null;
    target.mRvConfirmOrder = null;
    target.mTvConfirmOrderAllMonery = null;
    target.mLinConfirmOrder = null;
    target.mVwConfirmOrderView = null;
    target.mRelConfirmOrderShopFreight = null;
    target.mTvConfirmOrderShopFreightPrice = null;
    target.mTvConfirmCashDelivery = null;
    target.mTvConfirmOnlinePayment = null;
    target.mTvConfirmSweetTitle = null;
    target.mRelConfirmOrderInformation = null;
    target.mTvConfirmOrderBuy = null;
  }
}
