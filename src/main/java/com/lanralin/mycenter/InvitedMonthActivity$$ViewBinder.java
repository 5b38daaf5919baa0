/*
 * Binds the six view fields of the monthly-cashback activity to the views with matching layout
 * ids, and clears them again on unbind. bind looks up each view through the given Finder with
 * findRequiredView and then casts it to the field's type with castView. The quoted field name goes
 * with each call so that a failed lookup or cast can report which field it was. unbind comes after
 * bind and sets every field to null, so the activity no longer holds its views.
 */
package com.lanralin.mycenter;

import android.view.View;

import com.lanralin.R;

public class InvitedMonthActivity$$ViewBinder<T extends com.lanralin.mycenter.InvitedMonthActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up and assigned in the order the fields are declared. findRequiredView needs
   * the view to exist in source, so a layout without one of these ids fails here instead of
   * leaving a null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_invited_month_people, "field 'mTvInviteMonthPeople'");
    target.mTvInviteMonthPeople = finder.castView(view, R.id.tv_invited_month_people, "field 'mTvInviteMonthPeople'");
    view = finder.findRequiredView(source, R.id.tv_invited_month_money, "field 'mTvInviteMonthMoney'");
    target.mTvInviteMonthMoney = finder.castView(view, R.id.tv_invited_month_money, "field 'mTvInviteMonthMoney'");
    view = finder.findRequiredView(source, R.id.rv_invited_person_list, "field 'mRvInvitePersonList'");
    target.mRvInvitePersonList = finder.castView(view, R.id.rv_invited_person_list, "field 'mRvInvitePersonList'");
    view = finder.findRequiredView(source, R.id.srl_fg_list, "field 'mSrlfgList'");
    target.mSrlfgList = finder.castView(view, R.id.srl_fg_list, "field 'mSrlfgList'");
    view = finder.findRequiredView(source, R.id.tv_list_null, "field 'mTvListNull'");
    target.mTvListNull = finder.castView(view, R.id.tv_list_null, "field 'mTvListNull'");
    view = finder.findRequiredView(source, R.id.img_invited_month_bescription, "field 'mImgInvitedMonthBescription'");
    target.mImgInvitedMonthBescription = finder.castView(view, R.id.img_invited_month_bescription, "field 'mImgInvitedMonthBescription'");
  }

  /**
   * Nulls exactly the six fields that bind filled, so adding a field to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.mTvInviteMonthPeople = null;
    target.mTvInviteMonthMoney = null;
    target.mRvInvitePersonList = null;
    target.mSrlfgList = null;
    target.mTvListNull = null;
    target.mImgInvitedMonthBescription = null;
  }
}
