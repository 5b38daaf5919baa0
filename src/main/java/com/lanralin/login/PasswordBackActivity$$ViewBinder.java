/*
 * Wires the password-recovery screen's views into its activity. bind looks up six views by ID in
 * the given source, casts each into the matching field, and routes clicks on the two text buttons
 * to clickCK; unbind clears the same six fields. bind must run before the activity touches any of
 * these fields, which happens in onCreate.
 */
package com.lanralin.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class PasswordBackActivity$$ViewBinder<T extends PasswordBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail with the quoted field description, so every ID
    // here must exist in the layout set before binding.
    view = finder.findRequiredView(source, R.id.et_password_back_phone, "field 'mEtPasswordBackPhone'");
    target.mEtPasswordBackPhone = finder.castView(view, R.id.et_password_back_phone, "field 'mEtPasswordBackPhone'");
    view = finder.findRequiredView(source, R.id.et_password_back_phone_validation, "field 'mEtPasswordBackPhoneValidation'");
    target.mEtPasswordBackPhoneValidation = finder.castView(view, R.id.et_password_back_phone_validation, "field 'mEtPasswordBackPhoneValidation'");
    view = finder.findRequiredView(source, R.id.tv_password_back_login_to_obtain, "field 'mTvPasswordBackLoginToObtain' and method 'clickCK'");
    target.mTvPasswordBackLoginToObtain = finder.castView(view, R.id.tv_password_back_login_to_obtain, "field 'mTvPasswordBackLoginToObtain'");
    // Both clickable views share one handler, and clickCK tells them apart by view ID; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.clickCK(view);
        }
      });
    view = finder.findRequiredView(source, R.id.et_password_back_login, "field 'mEtPasswordBackLogin'");
    target.mEtPasswordBackLogin = finder.castView(view, R.id.et_password_back_login, "field 'mEtPasswordBackLogin'");
    view = finder.findRequiredView(source, R.id.et_password_back_login_again, "field 'mEtPasswordBackLoginAgain'");
    target.mEtPasswordBackLoginAgain = finder.castView(view, R.id.et_password_back_login_again, "field 'mEtPasswordBackLoginAgain'");
    view = finder.findRequiredView(source, R.id.tv_password_back_registered, "field 'mTvPasswordBackRegistered' and method 'clickCK'");
    target.mTvPasswordBackRegistered = finder.castView(view, R.id.tv_password_back_registered, "field 'mTvPasswordBackRegistered'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.clickCK(view);
        }
      });
  }

  /**
   * Nulls the fields so the activity keeps no view references after unbinding; the click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mEtPasswordBackPhone = null;
    target.mEtPasswordBackPhoneValidation = null;
    target.mTvPasswordBackLoginToObtain = null;
    target.mEtPasswordBackLogin = null;
    target.mEtPasswordBackLoginAgain = null;
    target.mTvPasswordBackRegistered = null;
  }
}
