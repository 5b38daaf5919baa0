/*
 * Wires the registration screen's seven views into its activity. bind finds each view by ID in the
 * given source and casts it into the matching field. It also attaches click handlers to the code
 * button, the next button and the agreement text, all of which call clickCK; unbind nulls the same
 * seven fields. The activity calls bind right after setContentView, so the fields are set before
 * onCreate uses them.
 */
package com.lanralin.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class RegisteredActivity$$ViewBinder<T extends RegisteredActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID makes findRequiredView fail with the quoted description, so the layout must
    // contain every view bound here.
    view = finder.findRequiredView(source, R.id.tv_login_registered_phone, "field 'mTvLoginRegisteredPhone'");
    target.mTvLoginRegisteredPhone = finder.castView(view, R.id.tv_login_registered_phone, "field 'mTvLoginRegisteredPhone'");
    view = finder.findRequiredView(source, R.id.et_registered_login, "field 'mEtRegisteredLogin'");
    target.mEtRegisteredLogin = finder.castView(view, R.id.et_registered_login, "field 'mEtRegisteredLogin'");
    view = finder.findRequiredView(source, R.id.et_registered_login_verification_code, "field 'mEtRegisteredLoginVerificationCode'");
    target.mEtRegisteredLoginVerificationCode = finder.castView(view, R.id.et_registered_login_verification_code, "field 'mEtRegisteredLoginVerificationCode'");
    view = finder.findRequiredView(source, R.id.tv_registered_login_to_obtain, "field 'mTvRegisteredLoginToObtain' and method 'clickCK'");
    target.mTvRegisteredLoginToObtain = finder.castView(view, R.id.tv_registered_login_to_obtain, "field 'mTvRegisteredLoginToObtain'");
    // All three clickable views share clickCK, which switches on the view ID; the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.clickCK(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_registered_login_next, "field 'mTvRegisteredLoginNext' and method 'clickCK'");
    target.mTvRegisteredLoginNext = finder.castView(view, R.id.tv_registered_login_next, "field 'mTvRegisteredLoginNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.clickCK(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_register_agree, "field 'mTvRegisterAgree' and method 'clickCK'");
    target.mTvRegisterAgree = finder.castView(view, R.id.tv_register_agree, "field 'mTvRegisterAgree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.clickCK(view);
        }
      });
    // The referrer field gets no listener; onCreate may prefill it from the launching intent.
    view = finder.findRequiredView(source, R.id.et_registered_login_recommended, "field 'mEtRegisteredLoginRecommended'");
    target.mEtRegisteredLoginRecommended = finder.castView(view, R.id.et_registered_login_recommended, "field 'mEtRegisteredLoginRecommended'");
  }

  /**
   * Clears the view references so the activity holds none after unbinding; the listeners stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.mTvLoginRegisteredPhone = null;
    target.mEtRegisteredLogin = null;
    target.mEtRegisteredLoginVerificationCode = null;
    target.mTvRegisteredLoginToObtain = null;
    target.mTvRegisteredLoginNext = null;
    target.mTvRegisterAgree = null;
    target.mEtRegisteredLoginRecommended = null;
  }
}
