/*
 * Wires OrderListFragment's three annotated view fields to views found by id in the source, and
 * clears those fields again on unbind.
 */
package com.lanralin.order.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanralin.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout that lacks one fails binding instead of
    // leaving the field null; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.srl_fg_order_list, "field 'mSrlFgOrderList'");
    target.mSrlFgOrderList = finder.castView(view, R.id.srl_fg_order_list, "field 'mSrlFgOrderList'");
    view = finder.findRequiredView(source, R.id.rv_fg_order_list, "field 'mRvFgOrderList'");
    target.mRvFgOrderList = finder.castView(view, R.id.rv_fg_order_list, "field 'mRvFgOrderList'");
    view = finder.findRequiredView(source, R.id.tv_list_null, "field 'mTvListNull'");
    target.mTvListNull = finder.castView(view, R.id.tv_list_null, "field 'mTvListNull'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after unbind drops the fragment's references to the views.
    target.mSrlFgOrderList = null;
    target.mRvFgOrderList = null;
    target.mTvListNull = null;
  }
}
