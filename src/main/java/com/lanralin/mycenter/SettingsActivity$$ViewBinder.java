/*
 * Connects SettingsActivity's four text views by id and sends clicks on the cache, agreement,
 * about and update views to clickCK; unbind clears the four fields.
 */
package com.lanralin.mycenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class SettingsActivity$$ViewBinder<T extends com.lanralin.mycenter.SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field and method names in its
    // message.
    view = finder.findRequiredView(source, R.id.tv_settings_cache, "field 'mTvSettingsCache' and method 'clickCK'");
    target.mTvSettingsCache = finder.castView(view, R.id.tv_settings_cache, "field 'mTvSettingsCache'");
    // Each listener forwards the clicked view so that clickCK can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_settings_agreement, "field 'mTvSettingsAgreement' and method 'clickCK'");
    target.mTvSettingsAgreement = finder.castView(view, R.id.tv_settings_agreement, "field 'mTvSettingsAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_settings_about_we, "field 'mTvSettingsAboutWe' and method 'clickCK'");
    target.mTvSettingsAboutWe = finder.castView(view, R.id.tv_settings_about_we, "field 'mTvSettingsAboutWe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    // The version label is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_check_update_text_view, "field 'mTvCheckUpdateTextView'");
    target.mTvCheckUpdateTextView = finder.castView(view, R.id.tv_check_update_text_view, "field 'mTvCheckUpdateTextView'");
    // The update row is looked up only to attach a click listener; no field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_check_update_layout, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
  }

  /**
   * Listeners stay attached; only the stored references are nulled.
   */
  @Override public void unbind(T target) {
    target.mTvSettingsCache = null;
    target.mTvSettingsAgreement = null;
    target.mTvSettingsAboutWe = null;
    target.mTvCheckUpdateTextView = null;
  }
}
