/*
 * Attaches the account login fragment's views and click handling. bind finds five required views
 * in the source by resource id, casts each into the matching field of the target, and gives the
 * three text buttons a debouncing listener that passes the tapped view to the target's clickCK.
 * unbind sets the same five fields back to null.
 */
package com.lanralin.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

// Generated code from Butter Knife. Do not modify!
public class accountLoginFragment$$ViewBinder<T extends com.lanralin.login.fragment.accountLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source; the quoted description names
    // the field in that error, so a renamed layout id fails when the fragment binds rather than
    // later.
    view = finder.findRequiredView(source, R.id.et_account_login, "field 'mEtAccountLogin'");
    target.mEtAccountLogin = finder.castView(view, R.id.et_account_login, "field 'mEtAccountLogin'");
    view = finder.findRequiredView(source, R.id.et_account_login_fg_password, "field 'mEtAccountLoginFgPassword'");
    target.mEtAccountLoginFgPassword = finder.castView(view, R.id.et_account_login_fg_password, "field 'mEtAccountLoginFgPassword'");
    view = finder.findRequiredView(source, R.id.tv_account_login, "field 'mTvAccountLogin' and method 'clickCK'");
    target.mTvAccountLogin = finder.castView(view, R.id.tv_account_login, "field 'mTvAccountLogin'");
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so one quick double tap starts a single login or screen change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account_login_registered, "field 'mTvAccountLoginRegistered' and method 'clickCK'");
    target.mTvAccountLoginRegistered = finder.castView(view, R.id.tv_account_login_registered, "field 'mTvAccountLoginRegistered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account_login_back, "field 'mTvAccountLoginBack' and method 'clickCK'");
    target.mTvAccountLoginBack = finder.castView(view, R.id.tv_account_login_back, "field 'mTvAccountLoginBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
  }

  /**
   * Clears the same fields that bind set, so after this call the fragment must not touch its views
   * until it is bound again.
   */
  @Override public void unbind(T target) {
    target.mEtAccountLogin = null;
    target.mEtAccountLoginFgPassword = null;
    target.mTvAccountLogin = null;
    target.mTvAccountLoginRegistered = null;
    target.mTvAccountLoginBack = null;
  }
}
