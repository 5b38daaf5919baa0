/*
 * Binds the single name EditText of the name-editing activity by its layout id, and nulls it on
 * unbind. findRequiredView fails if the layout lacks that id.
 */
package com.lanralin.mycenter;

import android.view.View;

import com.lanralin.R;

public class ModifyNameActivity$$ViewBinder<T extends com.lanralin.mycenter.ModifyNameActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_registered_password_login, "field 'mEtRegisteredPasswordLogin'");
    target.mEtRegisteredPasswordLogin = finder.castView(view, R.id.et_registered_password_login, "field 'mEtRegisteredPasswordLogin'");
  }

  @Override public void unbind(T target) {
    target.mEtRegisteredPasswordLogin = null;
  }
}
