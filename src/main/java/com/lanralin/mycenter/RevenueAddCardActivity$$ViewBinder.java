/*
 * Connects RevenueAddCardActivity's four view fields to the views in the bound source by id, and
 * routes clicks on the bank label and the submit label into clickCK; unbind later clears the same
 * four fields.
 */
package com.lanralin.mycenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class RevenueAddCardActivity$$ViewBinder<T extends com.lanralin.mycenter.RevenueAddCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every id used here.
    view = finder.findRequiredView(source, R.id.et_add_card_name, "field 'mEtAddCardName'");
    target.mEtAddCardName = finder.castView(view, R.id.et_add_card_name, "field 'mEtAddCardName'");
    view = finder.findRequiredView(source, R.id.tv_add_card_bank, "field 'mTvAddCardBank' and method 'clickCK'");
    target.mTvAddCardBank = finder.castView(view, R.id.tv_add_card_bank, "field 'mTvAddCardBank'");
    // Both clickable views share one handler, which switches on the view id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_add_card_num, "field 'mEtAddCardNum'");
    target.mEtAddCardNum = finder.castView(view, R.id.et_add_card_num, "field 'mEtAddCardNum'");
    view = finder.findRequiredView(source, R.id.tv_add_card_sub, "field 'mTvAddCardSub' and method 'clickCK'");
    target.mTvAddCardSub = finder.castView(view, R.id.tv_add_card_sub, "field 'mTvAddCardSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mEtAddCardName = null;
    target.mTvAddCardBank = null;
    target.mEtAddCardNum = null;
    target.mTvAddCardSub = null;
  }
}
