/*
 * Butter Knife view binder for PreferentialActivity. bind looks up the list, its container, the
 * swipe-refresh wrapper and the empty-list text by id, failing if any is missing from the layout,
 * and casts each into the matching activity field. No click handlers are attached. unbind nulls
 * the same four fields, so the activity must not use them after unbinding.
 */
package com.lanralin.mycenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanralin.R;
import com.lanralin.widget.SwipeRefreshView;

public class PreferentialActivity$$ViewBinder<T extends com.lanralin.mycenter.PreferentialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_preferential_list, "field 'mRvPreferentialList'");
    target.mRvPreferentialList = finder.castView(view, R.id.rv_preferential_list, "field 'mRvPreferentialList'");
    view = finder.findRequiredView(source, R.id.lin_preferential, "field 'mLinPreferential'");
    target.mLinPreferential = finder.castView(view, R.id.lin_preferential, "field 'mLinPreferential'");
    // castView checks the found view against the field type, which here is the app's
    // SwipeRefreshView.
    view = finder.findRequiredView(source, R.id.srv_preferential, "field 'mSrvPreferential'");
    target.mSrvPreferential = finder.castView(view, R.id.srv_preferential, "field 'mSrvPreferential'");
    view = finder.findRequiredView(source, R.id.tv_list_null, "field 'mTvListNull'");
    target.mTvListNull = finder.castView(view, R.id.tv_list_null, "field 'mTvListNull'");
  }

  @Override public void unbind(T target) {
    target.mRvPreferentialList = null;
    target.mLinPreferential = null;
    target.mSrvPreferential = null;
    target.mTvListNull = null;
  }
}
