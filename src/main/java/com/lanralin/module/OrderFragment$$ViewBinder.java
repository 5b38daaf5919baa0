/*
 * Binds OrderFragment's view fields and click handlers to views in its inflated layout. bind looks
 * up twelve views by id in source, casts each to its field's type and stores it on target. Five of
 * them also get a listener that forwards taps to target.clickCK. unbind clears the same twelve
 * fields so the fragment no longer holds the views; the listeners stay on the views.
 */
package com.lanralin.module;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;
import com.lanralin.widget.SwipeRefreshView;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is not in source, and the quoted text names the field, and
   * the method if any, in that failure message. A layout lacking any of these ids therefore stops
   * binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'");
    target.mLlRootView = finder.castView(view, R.id.ll_root_view, "field 'mLlRootView'");
    view = finder.findRequiredView(source, R.id.ll_new_order, "field 'mLlNewOrder'");
    target.mLlNewOrder = finder.castView(view, R.id.ll_new_order, "field 'mLlNewOrder'");
    // This view is stored in a field and is also clickable, so its description names both the
    // field and clickCK.
    view = finder.findRequiredView(source, R.id.ll_all_order, "field 'mLlAllOrder' and method 'clickCK'");
    target.mLlAllOrder = finder.castView(view, R.id.ll_all_order, "field 'mLlAllOrder'");
    // The debouncing listener filters rapid repeat taps, then passes the tapped view to clickCK,
    // whose switch on the view id picks the order list tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nopay, "field 'mRlNopay' and method 'clickCK'");
    target.mRlNopay = finder.castView(view, R.id.rl_nopay, "field 'mRlNopay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_receipt, "field 'mRlReceipt' and method 'clickCK'");
    target.mRlReceipt = finder.castView(view, R.id.rl_receipt, "field 'mRlReceipt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nouse, "field 'mRlNouse' and method 'clickCK'");
    target.mRlNouse = finder.castView(view, R.id.rl_nouse, "field 'mRlNouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_evaluate, "field 'mRlEvaluate' and method 'clickCK'");
    target.mRlEvaluate = finder.castView(view, R.id.rl_evaluate, "field 'mRlEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    // The four count badges are plain fields with no listener; the fragment fills them from the
    // state counts it loads.
    view = finder.findRequiredView(source, R.id.tv_nopay_num, "field 'mTvNopayN'");
    target.mTvNopayN = finder.castView(view, R.id.tv_nopay_num, "field 'mTvNopayN'");
    view = finder.findRequiredView(source, R.id.tv_receipt_num, "field 'mTvReceiptN'");
    target.mTvReceiptN = finder.castView(view, R.id.tv_receipt_num, "field 'mTvReceiptN'");
    view = finder.findRequiredView(source, R.id.tv_fg_nouse_num, "field 'mTvFgNouseN'");
    target.mTvFgNouseN = finder.castView(view, R.id.tv_fg_nouse_num, "field 'mTvFgNouseN'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_num, "field 'mTvEvaluateN'");
    target.mTvEvaluateN = finder.castView(view, R.id.tv_evaluate_num, "field 'mTvEvaluateN'");
    view = finder.findRequiredView(source, R.id.srl_main_oeder_list, "field 'mSrlMainOrderList'");
    target.mSrlMainOrderList = finder.castView(view, R.id.srl_main_oeder_list, "field 'mSrlMainOrderList'");
  }

  /**
   * Nulls every field that bind set, in the same order. After this, any use of these fields throws
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mLlRootView = null;
    target.mLlNewOrder = null;
    target.mLlAllOrder = null;
    target.mRlNopay = null;
    target.mRlReceipt = null;
    target.mRlNouse = null;
    target.mRlEvaluate = null;
    target.mTvNopayN = null;
    target.mTvReceiptN = null;
    target.mTvFgNouseN = null;
    target.mTvEvaluateN = null;
    target.mSrlMainOrderList = null;
  }
}
