/*
 * Connects the views of the complaint screen's layout to the activity's fields and routes taps to
 * its handler. bind looks up each id in the source and stores the cast view in the matching field
 * of the target. For seven of the nine views it also installs a click listener that calls
 * target.clickCK with the tapped view, so clickCK has to branch on the view id. unbind clears the
 * same nine fields but leaves the listeners on the views.
 */
package com.lanralin.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class OrderComplaintsActivity$$ViewBinder<T extends OrderComplaintsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; each view's listener is set right after its lookup, before the
    // variable moves on to the next view.
    View view;
    // findRequiredView throws an exception naming this description when the layout has no view
    // with this id, so a renamed or removed id breaks the screen at bind time.
    view = finder.findRequiredView(source, R.id.tv_complaints_type, "field 'mtvComplaintsType' and method 'clickCK'");
    // castView casts to the field's declared type, so a view of another class in the layout fails
    // here rather than later when the field is used.
    target.mtvComplaintsType = finder.castView(view, R.id.tv_complaints_type, "field 'mtvComplaintsType'");
    // The debouncing listener drops a second tap that arrives before the main thread gets back to
    // its message queue, so a fast double tap reaches clickCK once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    // The content field, and the photo title at the end, are only stored; they get no click
    // listener.
    view = finder.findRequiredView(source, R.id.et_complaints_content, "field 'mEtComplaintsContent'");
    target.mEtComplaintsContent = finder.castView(view, R.id.et_complaints_content, "field 'mEtComplaintsContent'");
    view = finder.findRequiredView(source, R.id.img_complaints_photo01, "field 'mImgComplaintsPhoto01' and method 'clickCK'");
    target.mImgComplaintsPhoto01 = finder.castView(view, R.id.img_complaints_photo01, "field 'mImgComplaintsPhoto01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_complaints_photo02, "field 'mImgComplaintsPhoto02' and method 'clickCK'");
    target.mImgComplaintsPhoto02 = finder.castView(view, R.id.img_complaints_photo02, "field 'mImgComplaintsPhoto02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_complaints_photo03, "field 'mImgComplaintsPhoto03' and method 'clickCK'");
    target.mImgComplaintsPhoto03 = finder.castView(view, R.id.img_complaints_photo03, "field 'mImgComplaintsPhoto03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_complaints_delete01, "field 'mImgComplaintsDelete01' and method 'clickCK'");
    target.mImgComplaintsDelete01 = finder.castView(view, R.id.img_complaints_delete01, "field 'mImgComplaintsDelete01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_complaints_delete02, "field 'mImgComplaintsDelete02' and method 'clickCK'");
    target.mImgComplaintsDelete02 = finder.castView(view, R.id.img_complaints_delete02, "field 'mImgComplaintsDelete02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_complaints_delete03, "field 'mImgComplaintsDelete03' and method 'clickCK'");
    target.mImgComplaintsDelete03 = finder.castView(view, R.id.img_complaints_delete03, "field 'mImgComplaintsDelete03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complaints_photo_title, "field 'mTvComplaintsPhotoTitle'");
    target.mTvComplaintsPhotoTitle = finder.castView(view, R.id.tv_complaints_photo_title, "field 'mTvComplaintsPhotoTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the nine fields that bind set, so any code reading them after unbind sees
    // null.
    target.mtvComplaintsType = null;
    target.mEtComplaintsContent = null;
    target.mImgComplaintsPhoto01 = null;
    target.mImgComplaintsPhoto02 = null;
    target.mImgComplaintsPhoto03 = null;
    target.mImgComplaintsDelete01 = null;
    target.mImgComplaintsDelete02 = null;
    target.mImgComplaintsDelete03 = null;
    target.mTvComplaintsPhotoTitle = null;
  }
}
