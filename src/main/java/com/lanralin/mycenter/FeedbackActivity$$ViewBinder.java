/*
 * Binds the feedback screen's content and phone fields by id onto the target activity. Lookup
 * fails with the quoted field name if either view is absent or of the wrong type. unbind clears
 * both fields. No click handlers are bound.
 */
package com.lanralin.mycenter;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanralin.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'");
    target.mEtFeedbackContent = finder.castView(view, R.id.et_feedback_content, "field 'mEtFeedbackContent'");
    view = finder.findRequiredView(source, R.id.et_feedback_phone, "field 'mEtFeedbackPhone'");
    target.mEtFeedbackPhone = finder.castView(view, R.id.et_feedback_phone, "field 'mEtFeedbackPhone'");
  }

  @Override public void unbind(T target) {
    target.mEtFeedbackContent = null;
    target.mEtFeedbackPhone = null;
  }
}
