/*
 * Binds the web view field of AboutWeActivity: bind looks up the required view by id and casts it
 * into the field, and unbind sets the field back to null.
 */
package com.lanralin.mycenter;

import android.view.View;

import com.lanralin.R;

public class AboutWeActivity$$ViewBinder<T extends com.lanralin.mycenter.AboutWeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_we_web, "field 'mAboutWeWeb'");
    target.mAboutWeWeb = finder.castView(view, R.id.about_we_web, "field 'mAboutWeWeb'");
  }

  @Override public void unbind(T target) {
    target.mAboutWeWeb = null;
  }
}
