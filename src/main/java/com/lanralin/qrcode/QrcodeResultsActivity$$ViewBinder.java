/*
 * Binds the scan result screen's views onto a QrcodeResultsActivity and releases them again. bind
 * looks up each required view by id through the Finder, casts it to the type of the target field
 * and stores it. The three pay buttons and the failure retry button also get a debouncing click
 * listener that forwards to the activity's clickCK, so a single handler decides what to do by view
 * id. unbind nulls the thirteen fields that bind set.
 */
package com.lanralin.qrcode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public  class QrcodeResultsActivity$$ViewBinder<T extends QrcodeResultsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, so a missing id fails binding with the quoted
   * field or method name in the message. The view is then cast to the declared field type. The
   * local variable view is reused for every lookup, so each listener below attaches to whichever
   * view was fetched just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_qrcode_result_successful, "field 'mRelQrcodeResultSuccessful'");
    target.mRelQrcodeResultSuccessful = finder.castView(view, R.id.rel_qrcode_result_successful, "field 'mRelQrcodeResultSuccessful'");
    view = finder.findRequiredView(source, R.id.tv_qrcode_result_people_name, "field 'mTvQrcodeResultPeopleName'");
    target.mTvQrcodeResultPeopleName = finder.castView(view, R.id.tv_qrcode_result_people_name, "field 'mTvQrcodeResultPeopleName'");
    view = finder.findRequiredView(source, R.id.tv_qrcode_result_people, "field 'mTvQrcodeResultPeople'");
    target.mTvQrcodeResultPeople = finder.castView(view, R.id.tv_qrcode_result_people, "field 'mTvQrcodeResultPeople'");
    // This view is stored in a field and also given a listener. DebouncingOnClickListener ignores
    // clicks that come in quick succession, so one double tap on a pay button reaches clickCK only
    // once.
    view = finder.findRequiredView(source, R.id.tv_qrcode_result_pay, "field 'mTvQrcodeResultPay' and method 'clickCK'");
    target.mTvQrcodeResultPay = finder.castView(view, R.id.tv_qrcode_result_pay, "field 'mTvQrcodeResultPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qrcode_result_pay1, "field 'mTvQrcodeResultPay1' and method 'clickCK'");
    target.mTvQrcodeResultPay1 = finder.castView(view, R.id.tv_qrcode_result_pay1, "field 'mTvQrcodeResultPay1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qrcode_result_pay2, "field 'mTvQrcodeResultPay2' and method 'clickCK'");
    target.mTvQrcodeResultPay2 = finder.castView(view, R.id.tv_qrcode_result_pay2, "field 'mTvQrcodeResultPay2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_qrcode_result, "field 'mRvQrcodeResult'");
    target.mRvQrcodeResult = finder.castView(view, R.id.rv_qrcode_result, "field 'mRvQrcodeResult'");
    view = finder.findRequiredView(source, R.id.rv_qrcode_result_02, "field 'mRvQrcodeResult02'");
    target.mRvQrcodeResult02 = finder.castView(view, R.id.rv_qrcode_result_02, "field 'mRvQrcodeResult02'");
    view = finder.findRequiredView(source, R.id.rv_qrcode_result_body, "field 'mRvQrcodeResultBody'");
    target.mRvQrcodeResultBody = finder.castView(view, R.id.rv_qrcode_result_body, "field 'mRvQrcodeResultBody'");
    view = finder.findRequiredView(source, R.id.rel_qrcode_rrsult_failure, "field 'mRelQrcodeResultFailure'");
    target.mRelQrcodeResultFailure = finder.castView(view, R.id.rel_qrcode_rrsult_failure, "field 'mRelQrcodeResultFailure'");
    view = finder.findRequiredView(source, R.id.tv_qrcode_result_failure, "field 'mTvQrcodeResultFailure'");
    target.mTvQrcodeResultFailure = finder.castView(view, R.id.tv_qrcode_result_failure, "field 'mTvQrcodeResultFailure'");
    view = finder.findRequiredView(source, R.id.tv_qrcode_result_failure_content, "field 'mTvQrcodeResultFailureContent'");
    target.mTvQrcodeResultFailureContent = finder.castView(view, R.id.tv_qrcode_result_failure_content, "field 'mTvQrcodeResultFailureContent'");
    view = finder.findRequiredView(source, R.id.rel_qrcode_result_images, "field 'mRelQrcodeResultImages'");
    target.mRelQrcodeResultImages = finder.castView(view, R.id.rel_qrcode_result_images, "field 'mRelQrcodeResultImages'");
    // The retry button gets a listener but no field, so unbind has nothing to null for it.
    view = finder.findRequiredView(source, R.id.tv_qrcode_result_btn_failure, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned. The click listeners stay attached to their views
   * and still reference the target.
   */
  @Override public void unbind(T target) {
    target.mRelQrcodeResultSuccessful = null;
    target.mTvQrcodeResultPeopleName = null;
    target.mTvQrcodeResultPeople = null;
    target.mTvQrcodeResultPay = null;
    target.mTvQrcodeResultPay1 = null;
    target.mTvQrcodeResultPay2 = null;
    target.mRvQrcodeResult = null;
    target.mRvQrcodeResult02 = null;
    target.mRvQrcodeResultBody = null;
    target.mRelQrcodeResultFailure = null;
    target.mTvQrcodeResultFailure = null;
    target.mTvQrcodeResultFailureContent = null;
    target.mRelQrcodeResultImages = null;
  }
}
