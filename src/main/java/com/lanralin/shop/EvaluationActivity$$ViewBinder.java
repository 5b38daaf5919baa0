/*
 * Connects EvaluationActivity's view fields to the views of its inflated layout and wires the
 * picture-filter text to clickCK. bind finds each required id in source, casts the view to the
 * field's type and assigns it. unbind resets those fields to null.
 */
package com.lanralin.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class EvaluationActivity$$ViewBinder<T extends com.lanralin.shop.EvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids makes binding fail at that
    // step with the quoted description.
    view = finder.findRequiredView(source, R.id.rb_evaluation_list, "field 'mRbEvaluationList'");
    target.mRbEvaluationList = finder.castView(view, R.id.rb_evaluation_list, "field 'mRbEvaluationList'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_score, "field 'mTvEvaluationScore'");
    target.mTvEvaluationScore = finder.castView(view, R.id.tv_evaluation_score, "field 'mTvEvaluationScore'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_bask_single, "field 'mTvEvaluationBaskSingle' and method 'clickCK'");
    target.mTvEvaluationBaskSingle = finder.castView(view, R.id.tv_evaluation_bask_single, "field 'mTvEvaluationBaskSingle'");
    // Debounced so that rapid repeat taps don't toggle the filter several times; clickCK takes no
    // view, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCK();
      }
    });
    view = finder.findRequiredView(source, R.id.srl_evaluation_list, "field 'mSrlEvaluationList'");
    target.mSrlEvaluationList = finder.castView(view, R.id.srl_evaluation_list, "field 'mSrlEvaluationList'");
    view = finder.findRequiredView(source, R.id.rv_evaluation_list, "field 'mRvEvaluationList'");
    target.mRvEvaluationList = finder.castView(view, R.id.rv_evaluation_list, "field 'mRvEvaluationList'");
    view = finder.findRequiredView(source, R.id.tv_list_null, "field 'mTvListNull'");
    target.mTvListNull = finder.castView(view, R.id.tv_list_null, "field 'mTvListNull'");
  }

  /**
   * Listeners set in bind remain on the views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mRbEvaluationList = null;
    target.mTvEvaluationScore = null;
    target.mTvEvaluationBaskSingle = null;
    target.mSrlEvaluationList = null;
    target.mRvEvaluationList = null;
    target.mTvListNull = null;
  }
}
