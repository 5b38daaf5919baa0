/*
 * Binds MyBuyWineFragment's eight view fields by ID from the source given to bind, routes clicks
 * on two views to the fragment's clickCK, and nulls the fields in unbind. The time text view is
 * both a field and a click target, while the withdraw view is only a click target with no field,
 * so clickCK tells the two apart by view ID.
 */
package com.lanralin.module;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class MyBuyWineFragment$$ViewBinder<T extends com.lanralin.module.MyBuyWineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is absent; castView casts the view to the field's
    // declared type, and the quoted string names the field or method in any error message.
    view = finder.findRequiredView(source, R.id.lin_buy_wince, "field 'mLinBuyWince'");
    target.mLinBuyWince = finder.castView(view, R.id.lin_buy_wince, "field 'mLinBuyWince'");
    view = finder.findRequiredView(source, R.id.tv_buy_wince_content_title, "field 'mTvBuyWinceContentTitle'");
    target.mTvBuyWinceContentTitle = finder.castView(view, R.id.tv_buy_wince_content_title, "field 'mTvBuyWinceContentTitle'");
    view = finder.findRequiredView(source, R.id.tv_buy_wince_all_money, "field 'mTvBuyWinceAllMoney'");
    target.mTvBuyWinceAllMoney = finder.castView(view, R.id.tv_buy_wince_all_money, "field 'mTvBuyWinceAllMoney'");
    view = finder.findRequiredView(source, R.id.tv_buy_wince_time, "field 'mTvBuyWinceTime' and method 'clickCK'");
    target.mTvBuyWinceTime = finder.castView(view, R.id.tv_buy_wince_time, "field 'mTvBuyWinceTime'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a quick double tap runs clickCK once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickCK(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_buy_wince_list, "field 'mRvBuyWinceList'");
    target.mRvBuyWinceList = finder.castView(view, R.id.rv_buy_wince_list, "field 'mRvBuyWinceList'");
    view = finder.findRequiredView(source, R.id.srl_buy_wince_list, "field 'mSrlBuyWinceList'");
    target.mSrlBuyWinceList = finder.castView(view, R.id.srl_buy_wince_list, "field 'mSrlBuyWinceList'");
    view = finder.findRequiredView(source, R.id.tv_list_null, "field 'mTvListNull'");
    target.mTvListNull = finder.castView(view, R.id.tv_list_null, "field 'mTvListNull'");
    view = finder.findRequiredView(source, R.id.ed_buy_wince, "field 'mEdBuyWince'");
    target.mEdBuyWince = finder.castView(view, R.id.ed_buy_wince, "field 'mEdBuyWince'");
    // No field is assigned for this view; only its click listener is set.
    view = finder.findRequiredView(source, R.id.tv_main_content_withdraw, "method 'clickCK'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickCK(view);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.mLinBuyWince = null;
    target.mTvBuyWinceContentTitle = null;
    target.mTvBuyWinceAllMoney = null;
    target.mTvBuyWinceTime = null;
    target.mRvBuyWinceList = null;
    target.mSrlBuyWinceList = null;
    target.mTvListNull = null;
    target.mEdBuyWince = null;
  }
}
