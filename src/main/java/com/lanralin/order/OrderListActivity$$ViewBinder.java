/*
 * Copies the activity's three views into its fields and clears them again. bind finds each id in
 * the given source, fails when a view is missing, and casts the view to the field's type; unbind
 * sets all three fields back to null.
 */
package com.lanralin.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lanralin.R;

public class OrderListActivity$$ViewBinder<T extends com.lanralin.order.OrderListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names its field, so a missing or wrongly typed view can be reported by
   * name.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rp_order_list, "field 'mRpOrderList'");
    target.mRpOrderList = finder.castView(view, R.id.rp_order_list, "field 'mRpOrderList'");
    view = finder.findRequiredView(source, R.id.vp_order_list, "field 'mVpOrderList'");
    target.mVpOrderList = finder.castView(view, R.id.vp_order_list, "field 'mVpOrderList'");
    view = finder.findRequiredView(source, R.id.rel_go_home, "field 'mRelGoHome'");
    target.mRelGoHome = finder.castView(view, R.id.rel_go_home, "field 'mRelGoHome'");
  }

  @Override public void unbind(T target) {
    target.mRpOrderList = null;
    target.mVpOrderList = null;
    target.mRelGoHome = null;
  }
}
