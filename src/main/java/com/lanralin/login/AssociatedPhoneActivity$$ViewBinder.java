/*
 * Wires the phone-association screen's views to its activity. bind looks up each required view in
 * the source by id and casts it into the matching field of the target. For three of those views it
 * also attaches a debouncing click listener that forwards to the target's clickCK. unbind clears
 * the fields that bind filled. bind must run after the layout is in place, because
 * findRequiredView fails on a missing id and puts the quoted description in its error message.
 */
package com.lanralin.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnetec.widget.CircleImageView;
import com.lanralin.R;

public class AssociatedPhoneActivity$$ViewBinder<T extends AssociatedPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cv_at_phone_head, "field 'mCvAtPhoneHead'");
    target.mCvAtPhoneHead = finder.castView(view, R.id.cv_at_phone_head, "field 'mCvAtPhoneHead'");
    view = finder.findRequiredView(source, R.id.tv_at_phone_name, "field 'mTvAtPhoneName'");
    target.mTvAtPhoneName = finder.castView(view, R.id.tv_at_phone_name, "field 'mTvAtPhoneName'");
    view = finder.findRequiredView(source, R.id.tv_at_phone_title, "field 'mTvAtPhoneTitle'");
    target.mTvAtPhoneTitle = finder.castView(view, R.id.tv_at_phone_title, "field 'mTvAtPhoneTitle'");
    view = finder.findRequiredView(source, R.id.et_at_phone_login, "field 'mEtAtPhoneLogin'");
    target.mEtAtPhoneLogin = finder.castView(view, R.id.et_at_phone_login, "field 'mEtAtPhoneLogin'");
    view = finder.findRequiredView(source, R.id.et_at_phone_login_verification_code, "field 'mEtAtPhoneLoginVerificationCode'");
    target.mEtAtPhoneLoginVerificationCode = finder.castView(view, R.id.et_at_phone_login_verification_code, "field 'mEtAtPhoneLoginVerificationCode'");
    // The description names both the field and the clickCK method, so a failed lookup reports
    // every binding that relied on this view.
    view = finder.findRequiredView(source, R.id.tv_at_phone_login_to_obtain, "field 'mTvAtPhoneLoginToObtain' and method 'clickCK'");
    target.mTvAtPhoneLoginToObtain = finder.castView(view, R.id.tv_at_phone_login_to_obtain, "field 'mTvAtPhoneLoginToObtain'");
    // DebouncingOnClickListener ignores further clicks until the current click's event cycle has
    // finished, so a fast double tap reaches clickCK only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_at_phone_content, "field 'mTvAtPhoneContent' and method 'clickCK'");
    target.mTvAtPhoneContent = finder.castView(view, R.id.tv_at_phone_content, "field 'mTvAtPhoneContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    // The complete button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_at_phone_complete, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
  }

  /**
   * Only the seven field references are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mCvAtPhoneHead = null;
    target.mTvAtPhoneName = null;
    target.mTvAtPhoneTitle = null;
    target.mEtAtPhoneLogin = null;
    target.mEtAtPhoneLoginVerificationCode = null;
    target.mTvAtPhoneLoginToObtain = null;
    target.mTvAtPhoneContent = null;
  }
}
