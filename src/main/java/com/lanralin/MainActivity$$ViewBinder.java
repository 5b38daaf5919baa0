/*
 * Copies views from a layout into the activity's fields. The bind method finds each required view
 * by id, casts it to the field's type and stores it on the target. The unbind method clears the
 * same eight fields. The activity's fields must therefore be settable from this package, and bind
 * must run before any of them is read.
 */
package com.lanralin;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MainActivity$$ViewBinder<T extends com.lanralin.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Butter Knife's findRequiredView throws if the id is absent, and the quoted field name goes
    // into that error message. So a layout lacking any of these ids fails at bind time, not later
    // on first use.
    view = finder.findRequiredView(source, R.id.vp_main, "field 'mMainViewPager'");
    target.mMainViewPager = finder.castView(view, R.id.vp_main, "field 'mMainViewPager'");
    view = finder.findRequiredView(source, R.id.rg_bottom, "field 'mRbBottom'");
    target.mRbBottom = finder.castView(view, R.id.rg_bottom, "field 'mRbBottom'");
    view = finder.findRequiredView(source, R.id.rb_main, "field 'mRbMain'");
    target.mRbMain = finder.castView(view, R.id.rb_main, "field 'mRbMain'");
    view = finder.findRequiredView(source, R.id.rb_message, "field 'mRbMessage'");
    target.mRbMessage = finder.castView(view, R.id.rb_message, "field 'mRbMessage'");
    view = finder.findRequiredView(source, R.id.rb_order, "field 'mRbOrder'");
    target.mRbOrder = finder.castView(view, R.id.rb_order, "field 'mRbOrder'");
    view = finder.findRequiredView(source, R.id.rb_me, "field 'mRbMe'");
    target.mRbMe = finder.castView(view, R.id.rb_me, "field 'mRbMe'");
    view = finder.findRequiredView(source, R.id.tv_nouse_num, "field 'mTvNouseNum'");
    target.mTvNouseNum = finder.castView(view, R.id.tv_nouse_num, "field 'mTvNouseNum'");
    view = finder.findRequiredView(source, R.id.tv_nouse_num1, "field 'mTvNouseNum1'");
    target.mTvNouseNum1 = finder.castView(view, R.id.tv_nouse_num1, "field 'mTvNouseNum1'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity keeps no references to views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mMainViewPager = null;
    target.mRbBottom = null;
    target.mRbMain = null;
    target.mRbMessage = null;
    target.mRbOrder = null;
    target.mRbMe = null;
    target.mTvNouseNum = null;
    target.mTvNouseNum1 = null;
  }
}
