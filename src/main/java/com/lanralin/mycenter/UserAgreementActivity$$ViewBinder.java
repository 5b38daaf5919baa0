/*
 * Binds UserAgreementActivity's mLuckWeb field to the WebView with the lucky_web id and clears it
 * on unbind; a missing id makes bind fail.
 */
package com.lanralin.mycenter;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lanralin.R;

public class UserAgreementActivity$$ViewBinder<T extends com.lanralin.mycenter.UserAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lucky_web, "field 'mLuckWeb'");
    target.mLuckWeb = finder.castView(view, R.id.lucky_web, "field 'mLuckWeb'");
  }

  @Override public void unbind(T target) {
    target.mLuckWeb = null;
  }
}
