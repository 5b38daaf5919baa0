/*
 * Binds the advertising screen's countdown label and ad image to the activity's fields, and sends
 * clicks on both to skipCK through a debouncing listener; unbind only clears the two fields.
 */
package com.lanralin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AdvertisingActivity$$ViewBinder<T extends AdvertisingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this field and method if the layout has no
    // view with this id, so a layout change surfaces here.
    view = finder.findRequiredView(source, R.id.advertising_page_times, "field 'mPageTimesTextView' and method 'skipCK'");
    target.mPageTimesTextView = finder.castView(view, R.id.advertising_page_times, "field 'mPageTimesTextView'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not run skipCK twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.advertising_page_image, "field 'madvertisingPageImageView' and method 'skipCK'");
    target.madvertisingPageImageView = finder.castView(view, R.id.advertising_page_image, "field 'madvertisingPageImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipCK(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay on the views; only the activity's references are dropped.
    target.mPageTimesTextView = null;
    target.madvertisingPageImageView = null;
  }
}
