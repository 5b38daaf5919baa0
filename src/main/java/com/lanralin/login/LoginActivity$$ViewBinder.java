/*
 * Binds the login screen's radio group, its two radio buttons and the pager into LoginActivity
 * fields by id. bind fails if any id is missing from the layout, and unbind nulls the same four
 * fields. No click listeners are attached here; the activity adds its own change listeners.
 */
package com.lanralin.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.lanralin.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rp_login_type, "field 'mRpLoginType'");
    target.mRpLoginType = finder.castView(view, R.id.rp_login_type, "field 'mRpLoginType'");
    view = finder.findRequiredView(source, R.id.rb_login_radio01, "field 'mRbLoginRadio01'");
    target.mRbLoginRadio01 = finder.castView(view, R.id.rb_login_radio01, "field 'mRbLoginRadio01'");
    view = finder.findRequiredView(source, R.id.rb_login_radio02, "field 'mRbLoginRadio02'");
    target.mRbLoginRadio02 = finder.castView(view, R.id.rb_login_radio02, "field 'mRbLoginRadio02'");
    view = finder.findRequiredView(source, R.id.vp_login, "field 'mVpLogin'");
    target.mVpLogin = finder.castView(view, R.id.vp_login, "field 'mVpLogin'");
  }

  /**
   * Only the field references are cleared; listeners the activity added to these views stay in
   * place.
   */
  @Override public void unbind(T target) {
    target.mRpLoginType = null;
    target.mRbLoginRadio01 = null;
    target.mRbLoginRadio02 = null;
    target.mVpLogin = null;
  }
}
