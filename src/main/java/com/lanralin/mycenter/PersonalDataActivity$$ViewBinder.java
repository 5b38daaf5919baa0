/*
 * Butter Knife view binder for PersonalDataActivity. bind looks up each view by id in source,
 * casts it into the matching activity field, and attaches a debounced click listener that calls
 * the target's clickCK on the five clickable ids. Those fields are filled only after bind runs,
 * which ButterKnife.bind(this) in the activity's onCreate triggers before any of them is used.
 * unbind later clears the six view fields.
 */
package com.lanralin.mycenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class PersonalDataActivity$$ViewBinder<T extends com.lanralin.mycenter.PersonalDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id here must exist in activity_personal_data. castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.img_personal_data_photo, "field 'mImgPersonalDataPhoto'");
    target.mImgPersonalDataPhoto = finder.castView(view, R.id.img_personal_data_photo, "field 'mImgPersonalDataPhoto'");
    // This view gets both a field and a click handler, so the same view reference is reused for
    // setOnClickListener right after the cast.
    view = finder.findRequiredView(source, R.id.rel_personal_data_photo, "field 'mRelPersonalDataPhoto' and method 'clickCK'");
    target.mRelPersonalDataPhoto = finder.castView(view, R.id.rel_personal_data_photo, "field 'mRelPersonalDataPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Butter Knife's DebouncingOnClickListener drops a click that arrives too soon after the
        // previous one, then forwards the view to clickCK, which switches on its id.
        @Override public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_personal_data_name, "field 'mRelPersonalDataName'");
    target.mRelPersonalDataName = finder.castView(view, R.id.rel_personal_data_name, "field 'mRelPersonalDataName'");
    view = finder.findRequiredView(source, R.id.tv_personal_data_name, "field 'mTvPersonalDataName'");
    target.mTvPersonalDataName = finder.castView(view, R.id.tv_personal_data_name, "field 'mTvPersonalDataName'");
    view = finder.findRequiredView(source, R.id.rel_personal_data_modify, "field 'mRelPersonalDataModify'");
    target.mRelPersonalDataModify = finder.castView(view, R.id.rel_personal_data_modify, "field 'mRelPersonalDataModify'");
    view = finder.findRequiredView(source, R.id.tv_login_exit, "field 'mTvLoginExit' and method 'clickCK'");
    target.mTvLoginExit = finder.castView(view, R.id.tv_login_exit, "field 'mTvLoginExit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    // These last three ids have no field in the activity. Only their click listeners are kept, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_personal_data_name_btn, "method 'clickCK'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_personal_data_modify_btn, "method 'clickCK'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bank_card_btn, "method 'clickCK'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
  }

  /**
   * Only the six fields are nulled. The listeners set in bind stay on the views and still refer to
   * the target.
   */
  @Override public void unbind(T target) {
    target.mImgPersonalDataPhoto = null;
    target.mRelPersonalDataPhoto = null;
    target.mRelPersonalDataName = null;
    target.mTvPersonalDataName = null;
    target.mRelPersonalDataModify = null;
    target.mTvLoginExit = null;
  }
}
