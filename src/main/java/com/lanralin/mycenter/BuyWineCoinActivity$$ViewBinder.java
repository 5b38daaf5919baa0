/*
 * Binds the seven view fields of BuyWineCoinActivity and its click handler. bind fetches each
 * required view by id and casts it into its field. For the time text view and the withdraw view it
 * also installs a debouncing click listener that passes the clicked view to clickCK, which
 * switches on the id. unbind clears only the seven fields; the two click listeners stay on their
 * views.
 */
package com.lanralin.mycenter;

import android.view.View;

import com.lanralin.R;

public class BuyWineCoinActivity$$ViewBinder<T extends com.lanralin.mycenter.BuyWineCoinActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_buy_wince_content_title, "field 'mTvBuyWinceContentTitle'");
    target.mTvBuyWinceContentTitle = finder.castView(view, R.id.tv_buy_wince_content_title, "field 'mTvBuyWinceContentTitle'");
    view = finder.findRequiredView(source, R.id.tv_buy_wince_all_money, "field 'mTvBuyWinceAllMoney'");
    target.mTvBuyWinceAllMoney = finder.castView(view, R.id.tv_buy_wince_all_money, "field 'mTvBuyWinceAllMoney'");
    // This view is both a field and a click source, so the same looked-up view gets the listener
    // below.
    view = finder.findRequiredView(source, R.id.tv_buy_wince_time, "field 'mTvBuyWinceTime' and method 'clickCK'");
    target.mTvBuyWinceTime = finder.castView(view, R.id.tv_buy_wince_time, "field 'mTvBuyWinceTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_buy_wince_list, "field 'mRvBuyWinceList'");
    target.mRvBuyWinceList = finder.castView(view, R.id.rv_buy_wince_list, "field 'mRvBuyWinceList'");
    view = finder.findRequiredView(source, R.id.srl_buy_wince_list, "field 'mSrlBuyWinceList'");
    target.mSrlBuyWinceList = finder.castView(view, R.id.srl_buy_wince_list, "field 'mSrlBuyWinceList'");
    view = finder.findRequiredView(source, R.id.tv_list_null, "field 'mTvListNull'");
    target.mTvListNull = finder.castView(view, R.id.tv_list_null, "field 'mTvListNull'");
    view = finder.findRequiredView(source, R.id.ed_buy_wince, "field 'mEdBuyWince'");
    target.mEdBuyWince = finder.castView(view, R.id.ed_buy_wince, "field 'mEdBuyWince'");
    // The withdraw view has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.tv_main_content_withdraw, "method 'clickCK'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCK(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTvBuyWinceContentTitle = null;
    target.mTvBuyWinceAllMoney = null;
    target.mTvBuyWinceTime = null;
    target.mRvBuyWinceList = null;
    target.mSrlBuyWinceList = null;
    target.mTvListNull = null;
    target.mEdBuyWince = null;
  }
}
