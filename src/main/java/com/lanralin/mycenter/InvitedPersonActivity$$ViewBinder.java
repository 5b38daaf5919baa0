/*
 * Binds the six view fields of the invited-people activity to the views with matching layout ids,
 * and clears them again on unbind. bind finds each required view through the Finder and casts it
 * to its field's type, passing the field name so a failure can report it. The reward TextView
 * bound here is the one the activity uses as its filter switch. unbind runs after bind and nulls
 * every field.
 */
package com.lanralin.mycenter;

import android.view.View;

import com.lanralin.R;

public class InvitedPersonActivity$$ViewBinder<T extends com.lanralin.mycenter.InvitedPersonActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView needs each id to exist in source, so a layout without any of them fails at
   * bind time.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_invited_person_people, "field 'mTvInvitePersonPeople'");
    target.mTvInvitePersonPeople = finder.castView(view, R.id.tv_invited_person_people, "field 'mTvInvitePersonPeople'");
    view = finder.findRequiredView(source, R.id.tv_invited_person_money, "field 'mTvInvitePersonMoney'");
    target.mTvInvitePersonMoney = finder.castView(view, R.id.tv_invited_person_money, "field 'mTvInvitePersonMoney'");
    view = finder.findRequiredView(source, R.id.tv_invited_person_reward, "field 'mTvInvitePersonReward'");
    target.mTvInvitePersonReward = finder.castView(view, R.id.tv_invited_person_reward, "field 'mTvInvitePersonReward'");
    view = finder.findRequiredView(source, R.id.rv_invited_person_list, "field 'mRvInvitePersonList'");
    target.mRvInvitePersonList = finder.castView(view, R.id.rv_invited_person_list, "field 'mRvInvitePersonList'");
    view = finder.findRequiredView(source, R.id.srl_fg_list, "field 'mSrlfgList'");
    target.mSrlfgList = finder.castView(view, R.id.srl_fg_list, "field 'mSrlfgList'");
    view = finder.findRequiredView(source, R.id.tv_list_null, "field 'mTvListNull'");
    target.mTvListNull = finder.castView(view, R.id.tv_list_null, "field 'mTvListNull'");
  }

  /**
   * Clears the same six fields that bind set, so the two methods must change together.
   */
  @Override public void unbind(T target) {
    target.mTvInvitePersonPeople = null;
    target.mTvInvitePersonMoney = null;
    target.mTvInvitePersonReward = null;
    target.mRvInvitePersonList = null;
    target.mSrlfgList = null;
    target.mTvListNull = null;
  }
}
