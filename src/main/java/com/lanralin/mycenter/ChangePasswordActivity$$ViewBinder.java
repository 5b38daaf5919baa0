/*
 * Binds the password-change screen. The current, new and confirmation fields and the submit label
 * are looked up by id, cast and stored on the target. The submit label also gets a click listener
 * that calls clickCK. Because that label serves as both a field and a click target, its
 * description names both. unbind nulls all four fields but leaves the listener attached.
 */
package com.lanralin.mycenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_change_password_now, "field 'mEtChangePasswordNow'");
    target.mEtChangePasswordNow = finder.castView(view, R.id.et_change_password_now, "field 'mEtChangePasswordNow'");
    view = finder.findRequiredView(source, R.id.et_change_password_new, "field 'mEtChangePasswordNew'");
    target.mEtChangePasswordNew = finder.castView(view, R.id.et_change_password_new, "field 'mEtChangePasswordNew'");
    view = finder.findRequiredView(source, R.id.et_change_password_new_again, "field 'mEtChangePasswordNewAgain'");
    target.mEtChangePasswordNewAgain = finder.castView(view, R.id.et_change_password_new_again, "field 'mEtChangePasswordNewAgain'");
    view = finder.findRequiredView(source, R.id.tv_change_password, "field 'mTvChangePassword' and method 'clickCK'");
    target.mTvChangePassword = finder.castView(view, R.id.tv_change_password, "field 'mTvChangePassword'");
    // ButterKnife's debouncing listener filters out rapid repeat taps before calling clickCK.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtChangePasswordNow = null;
    target.mEtChangePasswordNew = null;
    target.mEtChangePasswordNewAgain = null;
    target.mTvChangePassword = null;
  }
}
