/*
 * Wires two views of the seconds-kill layout into the activity's fields. bind looks up each view
 * by id, fails if it is absent and casts it to the field's type. unbind nulls both fields.
 */
package com.lanralin.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanralin.R;

public class SecondsKillActivity$$ViewBinder<T extends SecondsKillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error message when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_second_kill_list_time, "field 'mTvSecondKillListTime'");
    target.mTvSecondKillListTime = finder.castView(view, R.id.tv_second_kill_list_time, "field 'mTvSecondKillListTime'");
    view = finder.findRequiredView(source, R.id.rv_second_kill_list, "field 'mRvSecondKillList'");
    target.mRvSecondKillList = finder.castView(view, R.id.rv_second_kill_list, "field 'mRvSecondKillList'");
  }

  /**
   * Clearing both fields drops the activity's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mTvSecondKillListTime = null;
    target.mRvSecondKillList = null;
  }
}
