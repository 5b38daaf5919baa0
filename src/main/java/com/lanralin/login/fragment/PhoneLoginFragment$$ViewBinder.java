/*
 * Binds the phone-login layout's views to PhoneLoginFragment's fields, sends taps on eight of
 * those views to its clickCK method, and clears the fields again on unbind. bind searches inside
 * the source it is given, so it must run after the layout has been inflated.
 */
package com.lanralin.login.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

/**
 * The type bound lets one binder serve PhoneLoginFragment and any subclass, because it only
 * touches fields and a method declared there.
 */
public class PhoneLoginFragment$$ViewBinder<T extends PhoneLoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted description if the id is missing from source, so
   * every id listed here must exist in the inflated layout. castView then converts the found View
   * to the field's declared type, again naming the field if the types don't match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_login_fg, "field 'mEtPhoneLoginFg'");
    target.mEtPhoneLoginFg = finder.castView(view, R.id.et_phone_login_fg, "field 'mEtPhoneLoginFg'");
    view = finder.findRequiredView(source, R.id.lin_phone_login_fg, "field 'mLinPhoneLoginFg'");
    target.mLinPhoneLoginFg = finder.castView(view, R.id.lin_phone_login_fg, "field 'mLinPhoneLoginFg'");
    view = finder.findRequiredView(source, R.id.et_phone_login_verification_code, "field 'mEtPhoneLoginVerificationCode'");
    target.mEtPhoneLoginVerificationCode = finder.castView(view, R.id.et_phone_login_verification_code, "field 'mEtPhoneLoginVerificationCode'");
    view = finder.findRequiredView(source, R.id.tv_phone_login_to_obtain, "field 'mTvPhoneLoginToObtain' and method 'clickCK'");
    target.mTvPhoneLoginToObtain = finder.castView(view, R.id.tv_phone_login_to_obtain, "field 'mTvPhoneLoginToObtain'");
    // A debounced listener drops a second tap that arrives before the first has been handled, so a
    // quick double tap runs clickCK only once. All eight listeners call the same method, and
    // clickCK tells the views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_login, "field 'mTvPhoneLogin' and method 'clickCK'");
    target.mTvPhoneLogin = finder.castView(view, R.id.tv_phone_login, "field 'mTvPhoneLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_login_registered, "field 'mTvPhoneLoginRegistered' and method 'clickCK'");
    target.mTvPhoneLoginRegistered = finder.castView(view, R.id.tv_phone_login_registered, "field 'mTvPhoneLoginRegistered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_login_back, "field 'mTvPhoneLoginBack' and method 'clickCK'");
    target.mTvPhoneLoginBack = finder.castView(view, R.id.tv_phone_login_back, "field 'mTvPhoneLoginBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ph_login_fg_title, "field 'mPhLoginFgTitle'");
    target.mPhLoginFgTitle = finder.castView(view, R.id.ph_login_fg_title, "field 'mPhLoginFgTitle'");
    // The four views from here on are bound for clicks only and have no field, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ph_login_fg_qq, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ph_login_fg_wx, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ph_login_fg_zfb, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ph_login_fg_wb, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
  }

  /**
   * Nulling the fields drops references to views of a layout that is going away. The click
   * listeners live on those views and are released with them.
   */
  @Override public void unbind(T target) {
    target.mEtPhoneLoginFg = null;
    target.mLinPhoneLoginFg = null;
    target.mEtPhoneLoginVerificationCode = null;
    target.mTvPhoneLoginToObtain = null;
    target.mTvPhoneLogin = null;
    target.mTvPhoneLoginRegistered = null;
    target.mTvPhoneLoginBack = null;
    target.mPhLoginFgTitle = null;
  }
}
