/*
 * Looks up the four required views of the message screen by resource id and assigns them, cast to
 * each field's type, to the activity's fields. unbind sets the same four fields to null. No click
 * listeners are attached here; the list's behaviour is set up by the activity itself.
 */
package com.lanralin.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanralin.R;

// Generated code from Butter Knife. Do not modify!
public class MessageActivity$$ViewBinder<T extends com.lanralin.message.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the layout, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'");
    target.mLlRootView = finder.castView(view, R.id.ll_root_view, "field 'mLlRootView'");
    view = finder.findRequiredView(source, R.id.srl_fg_message_list, "field 'mSrlFgMessageList'");
    target.mSrlFgMessageList = finder.castView(view, R.id.srl_fg_message_list, "field 'mSrlFgMessageList'");
    view = finder.findRequiredView(source, R.id.rv_system_message, "field 'mRvSystemMessage'");
    target.mRvSystemMessage = finder.castView(view, R.id.rv_system_message, "field 'mRvSystemMessage'");
    view = finder.findRequiredView(source, R.id.tv_list_null, "field 'mTvListNull'");
    target.mTvListNull = finder.castView(view, R.id.tv_list_null, "field 'mTvListNull'");
  }

  /**
   * Mirrors bind field for field.
   */
  @Override public void unbind(T target) {
    target.mLlRootView = null;
    target.mSrlFgMessageList = null;
    target.mRvSystemMessage = null;
    target.mTvListNull = null;
  }
}
