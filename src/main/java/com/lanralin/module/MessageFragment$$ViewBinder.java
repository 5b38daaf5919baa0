/*
 * Binds MessageFragment's four view fields to the views found by ID in the source passed to bind,
 * and clears them again in unbind; the fragment's ButterKnife.bind call in onCreateView runs bind
 * with the inflated root as source.
 */
package com.lanralin.module;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanralin.R;

public class MessageFragment$$ViewBinder<T extends com.lanralin.module.MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is absent, and castView casts the view to the field's
    // declared type; the quoted text names the field in any resulting error message.
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'");
    target.mLlRootView = finder.castView(view, R.id.ll_root_view, "field 'mLlRootView'");
    view = finder.findRequiredView(source, R.id.srl_fg_message_list, "field 'mSrlFgMessageList'");
    target.mSrlFgMessageList = finder.castView(view, R.id.srl_fg_message_list, "field 'mSrlFgMessageList'");
    view = finder.findRequiredView(source, R.id.rv_system_message, "field 'mRvSystemMessage'");
    target.mRvSystemMessage = finder.castView(view, R.id.rv_system_message, "field 'mRvSystemMessage'");
    view = finder.findRequiredView(source, R.id.tv_list_null, "field 'mTvListNull'");
    target.mTvListNull = finder.castView(view, R.id.tv_list_null, "field 'mTvListNull'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields keeps the fragment from holding views after unbinding.
    target.mLlRootView = null;
    target.mSrlFgMessageList = null;
    target.mRvSystemMessage = null;
    target.mTvListNull = null;
  }
}
