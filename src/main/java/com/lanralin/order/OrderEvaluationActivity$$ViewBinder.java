/*
 * Binds the views of an OrderEvaluationActivity to its fields, wires its click handling, and
 * clears those fields again on unbind. bind looks up each view id in source and casts it to the
 * type of the matching field. It attaches a debouncing click listener to the three photo slots,
 * the three delete icons and the submit button, and each listener forwards to target.clickCK.
 * unbind sets the same fourteen fields to null so the target drops its references to the views.
 */
package com.lanralin.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

/**
 * Implements ButterKnife.ViewBinder for the evaluation screen; the type bound lets bind and unbind
 * read and write the activity's package-private view fields directly.
 */
public class OrderEvaluationActivity$$ViewBinder<T extends com.lanralin.order.OrderEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is absent, findRequiredView throws an error naming the quoted field. castView throws
   * if the view is not of the field's type. Either failure stops binding at that lookup, so the
   * layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; after each findRequiredView it holds the view just found, and the
    // listener registration that follows relies on that.
    View view;
    view = finder.findRequiredView(source, R.id.img_order_evaluation_pay, "field 'mImgOrderEvaluationPay'");
    target.mImgOrderEvaluationPay = finder.castView(view, R.id.img_order_evaluation_pay, "field 'mImgOrderEvaluationPay'");
    view = finder.findRequiredView(source, R.id.tv_order_evaluation_content, "field 'mTvOrderEvaluationContent'");
    target.mTvOrderEvaluationContent = finder.castView(view, R.id.tv_order_evaluation_content, "field 'mTvOrderEvaluationContent'");
    view = finder.findRequiredView(source, R.id.tv_order_evaluation_price, "field 'mTvOrderEvaluationPrice'");
    target.mTvOrderEvaluationPrice = finder.castView(view, R.id.tv_order_evaluation_price, "field 'mTvOrderEvaluationPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_evaluation_number, "field 'mTvOrderEvaluationNumber'");
    target.mTvOrderEvaluationNumber = finder.castView(view, R.id.tv_order_evaluation_number, "field 'mTvOrderEvaluationNumber'");
    view = finder.findRequiredView(source, R.id.rb_evaluation_list, "field 'mRbEvaluationList'");
    target.mRbEvaluationList = finder.castView(view, R.id.rb_evaluation_list, "field 'mRbEvaluationList'");
    view = finder.findRequiredView(source, R.id.et_order_evaluation, "field 'mEtOrderEvaluation'");
    target.mEtOrderEvaluation = finder.castView(view, R.id.et_order_evaluation, "field 'mEtOrderEvaluation'");
    // From here the description also names clickCK, so a failed lookup reports both the field and
    // the handler that needed the view.
    view = finder.findRequiredView(source, R.id.img_evaluation_photo01, "field 'mImgEvaluationPhoto01' and method 'clickCK'");
    target.mImgEvaluationPhoto01 = finder.castView(view, R.id.img_evaluation_photo01, "field 'mImgEvaluationPhoto01'");
    // The listener goes on the same view that was just cast; DebouncingOnClickListener drops a
    // second click that arrives before the first has been handled, then calls doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every bound click goes to the single handler clickCK, which tells the source apart by
          // the view's id.
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_evaluation_delete01, "field 'mImgEvaluationDelete01' and method 'clickCK'");
    target.mImgEvaluationDelete01 = finder.castView(view, R.id.img_evaluation_delete01, "field 'mImgEvaluationDelete01'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_evaluation_photo02, "field 'mImgEvaluationPhoto02' and method 'clickCK'");
    target.mImgEvaluationPhoto02 = finder.castView(view, R.id.img_evaluation_photo02, "field 'mImgEvaluationPhoto02'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_evaluation_delete02, "field 'mImgEvaluationDelete02' and method 'clickCK'");
    target.mImgEvaluationDelete02 = finder.castView(view, R.id.img_evaluation_delete02, "field 'mImgEvaluationDelete02'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_evaluation_photo03, "field 'mImgEvaluationPhoto03' and method 'clickCK'");
    target.mImgEvaluationPhoto03 = finder.castView(view, R.id.img_evaluation_photo03, "field 'mImgEvaluationPhoto03'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_evaluation_delete03, "field 'mImgEvaluationDelete03' and method 'clickCK'");
    target.mImgEvaluationDelete03 = finder.castView(view, R.id.img_evaluation_delete03, "field 'mImgEvaluationDelete03'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    // Submit shares the same handler, so a quick second tap on it is dropped by the debouncer
    // before it reaches clickCK.
    view = finder.findRequiredView(source, R.id.tv_order_evaluation_submit, "field 'mTvOrderEvaluationSubmit' and method 'clickCK'");
    target.mTvOrderEvaluationSubmit = finder.castView(view, R.id.tv_order_evaluation_submit, "field 'mTvOrderEvaluationSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    // The photo title has no click handler, so only its field is bound.
    view = finder.findRequiredView(source, R.id.tv_evaluation_photo_title, "field 'mTvEvaluationPhotoTitle'");
    target.mTvEvaluationPhotoTitle = finder.castView(view, R.id.tv_evaluation_photo_title, "field 'mTvEvaluationPhotoTitle'");
  }

  /**
   * Nulls exactly the fields that bind set; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mImgOrderEvaluationPay = null;
    target.mTvOrderEvaluationContent = null;
    target.mTvOrderEvaluationPrice = null;
    target.mTvOrderEvaluationNumber = null;
    target.mRbEvaluationList = null;
    target.mEtOrderEvaluation = null;
    target.mImgEvaluationPhoto01 = null;
    target.mImgEvaluationDelete01 = null;
    target.mImgEvaluationPhoto02 = null;
    target.mImgEvaluationDelete02 = null;
    target.mImgEvaluationPhoto03 = null;
    target.mImgEvaluationDelete03 = null;
    target.mTvOrderEvaluationSubmit = null;
    target.mTvEvaluationPhotoTitle = null;
  }
}
