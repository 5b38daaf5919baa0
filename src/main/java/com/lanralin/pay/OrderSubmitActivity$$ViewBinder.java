/*
 * Wires the order-submit screen to its layout. bind looks up five views in the source by resource
 * id and stores each in the matching field of the target activity. It also gives the cancel text
 * and the go-home area click listeners that both forward to the target's clickCK, which tells them
 * apart by view id. unbind sets those five fields back to null, so they are usable only between
 * the two calls.
 */
package com.lanralin.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class OrderSubmitActivity$$ViewBinder<T extends OrderSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.rv_order_submit, "field 'mRvOrderSubmit'");
    target.mRvOrderSubmit = finder.castView(view, R.id.rv_order_submit, "field 'mRvOrderSubmit'");
    view = finder.findRequiredView(source, R.id.tv_order_submit_price, "field 'mTvOrderSubmitPrice'");
    target.mTvOrderSubmitPrice = finder.castView(view, R.id.tv_order_submit_price, "field 'mTvOrderSubmitPrice'");
    // This view is both a field and a click target, so its listener is attached here, before view
    // is reassigned by the next lookup.
    view = finder.findRequiredView(source, R.id.tv_order_submit_cancel, "field 'mTvOrdersubmitCancel' and method 'clickCK'");
    target.mTvOrdersubmitCancel = finder.castView(view, R.id.tv_order_submit_cancel, "field 'mTvOrdersubmitCancel'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches clickCK once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_order_submit_like, "field 'mRvOrderSubmitLike'");
    target.mRvOrderSubmitLike = finder.castView(view, R.id.rv_order_submit_like, "field 'mRvOrderSubmitLike'");
    view = finder.findRequiredView(source, R.id.tv_order_submit_freight, "field 'mTvOrderSubmitFreight'");
    target.mTvOrderSubmitFreight = finder.castView(view, R.id.tv_order_submit_freight, "field 'mTvOrderSubmitFreight'");
    // The go-home area is only a click target; no field keeps it, so unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.rel_go_home, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRvOrderSubmit = null;
    target.mTvOrderSubmitPrice = null;
    target.mTvOrdersubmitCancel = null;
    target.mRvOrderSubmitLike = null;
    target.mTvOrderSubmitFreight = null;
  }
}
