/*
 * Wires the payment-result screen to its layout. bind finds four views by id and fills the
 * matching fields of the target activity. It hooks the cancel text and the go-home area to the
 * target's clickCK through listeners that drop rapid repeat clicks. unbind sets the four fields
 * back to null.
 */
package com.lanralin.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class PaySuccessfulActivity$$ViewBinder<T extends PaySuccessfulActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from the source, so the
    // layout must define all of them.
    view = finder.findRequiredView(source, R.id.tv_pay_successful_title, "field 'mTvPaySuccessfulTitle'");
    target.mTvPaySuccessfulTitle = finder.castView(view, R.id.tv_pay_successful_title, "field 'mTvPaySuccessfulTitle'");
    // This view is both stored and clickable, so its listener goes onto it before view is reused
    // for the next lookup.
    view = finder.findRequiredView(source, R.id.tv_pay_successful_cancel, "field 'mTvPaySuccessfulCancel' and method 'clickCK'");
    target.mTvPaySuccessfulCancel = finder.castView(view, R.id.tv_pay_successful_cancel, "field 'mTvPaySuccessfulCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_pay_successful_like, "field 'mRvPaySuccessfulLike'");
    target.mRvPaySuccessfulLike = finder.castView(view, R.id.rv_pay_successful_like, "field 'mRvPaySuccessfulLike'");
    view = finder.findRequiredView(source, R.id.tv_pay_onffline_phone, "field 'mTvPayOnfflinePhone'");
    target.mTvPayOnfflinePhone = finder.castView(view, R.id.tv_pay_onffline_phone, "field 'mTvPayOnfflinePhone'");
    // The go-home area has no field, only a click listener, so unbind leaves it alone.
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
    target.mTvPaySuccessfulTitle = null;
    target.mTvPaySuccessfulCancel = null;
    target.mRvPaySuccessfulLike = null;
    target.mTvPayOnfflinePhone = null;
  }
}
