/*
 * Binds RegisteredPasswordActivity's views with ButterKnife: bind looks up four views in the
 * source by id, casts each to its field type and assigns it to the target, and gives the submit
 * text view a debounced click that calls clickCK. unbind clears the same four fields, so bind must
 * run before the activity touches them.
 */
package com.lanralin.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class RegisteredPasswordActivity$$ViewBinder<T extends com.lanralin.login.RegisteredPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is absent, and castView
   * fails in the same way when the view is not the declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_login_registered_password, "field 'mTvLoginRegisteredPassword'");
    target.mTvLoginRegisteredPassword = (TextView) finder.castView(view, R.id.tv_login_registered_password, "field 'mTvLoginRegisteredPassword'");
    view = finder.findRequiredView(source, R.id.et_registered_password_login, "field 'mEtRegisteredPasswordLogin'");
    target.mEtRegisteredPasswordLogin = (EditText) finder.castView(view, R.id.et_registered_password_login, "field 'mEtRegisteredPasswordLogin'");
    view = finder.findRequiredView(source, R.id.et_registered_password_login_again, "field 'mEtRegisteredPasswordLoginAgain'");
    target.mEtRegisteredPasswordLoginAgain = (EditText) finder.castView(view, R.id.et_registered_password_login_again, "field 'mEtRegisteredPasswordLoginAgain'");
    // One lookup serves both the field and the click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_registered_login, "field 'mTvRegisteredLogin' and method 'clickCK'");
    target.mTvRegisteredLogin = (TextView) finder.castView(view, R.id.tv_registered_login, "field 'mTvRegisteredLogin'");
    // DebouncingOnClickListener ignores clicks that arrive before its reset runs, so a fast double
    // tap calls clickCK once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickCK(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mTvLoginRegisteredPassword = null;
    target.mEtRegisteredPasswordLogin = null;
    target.mEtRegisteredPasswordLoginAgain = null;
    target.mTvRegisteredLogin = null;
  }
}
