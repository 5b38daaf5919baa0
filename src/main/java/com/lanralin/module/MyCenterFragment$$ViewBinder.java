/*
 * Wires MyCenterFragment's layout to its fields and to its click handler. bind finds each required
 * view by resource id in source, casts it to the type of the field it fills, and stores it on the
 * target. It also attaches a debouncing listener to thirteen views, and every one of those
 * listeners forwards to target.clickCK. unbind nulls the twenty-six view fields that bind
 * assigned. Because it writes the target's fields directly, this class must stay in the same
 * package as the fragment, whose bound fields are package-private.
 */
package com.lanralin.module;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

/**
 * T is bounded by MyCenterFragment rather than fixed to it, so the same binder can fill the fields
 * that a subclass inherits.
 */
public class MyCenterFragment$$ViewBinder<T extends MyCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * For the fragment, source is the inflated root view passed to ButterKnife.bind. The single
   * local view is reused for every lookup, so each lookup must stay paired with its own cast or
   * listener before the next findRequiredView overwrites it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string only names the field in that exception's message. A layout missing any of these ids
    // therefore fails at bind time, not later with a NullPointerException.
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'mRlRootView'");
    // castView casts to the field's declared type, which is inferred from the assignment. A view
    // of another class, for example a TextView where LinearLayout is declared, fails here with an
    // exception that names the field.
    target.mRlRootView = finder.castView(view, R.id.ll_root_view, "field 'mRlRootView'");
    // A view that carries both a field and the click handler is looked up only once, and the
    // description names both uses so a failure message points at each of them.
    view = finder.findRequiredView(source, R.id.rel_include_login, "field 'mRelIncludeLogin' and method 'clickCK'");
    target.mRelIncludeLogin = finder.castView(view, R.id.rel_include_login, "field 'mRelIncludeLogin'");
    // DebouncingOnClickListener drops a click on any debounced view that arrives before the main
    // thread runs its re-enable step. A quick double tap therefore does not call clickCK twice in
    // the same pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Each listener passes the clicked view itself, and clickCK tells the thirteen sources
        // apart by v.getId().
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.img_include_personal, "field 'mImgIncludePersonal'");
    target.mImgIncludePersonal = finder.castView(view, R.id.img_include_personal, "field 'mImgIncludePersonal'");
    view = finder.findRequiredView(source, R.id.tv_include_login_name, "field 'mTvIncludeLoginName'");
    target.mTvIncludeLoginName = finder.castView(view, R.id.tv_include_login_name, "field 'mTvIncludeLoginName'");
    view = finder.findRequiredView(source, R.id.tv_include_login_level, "field 'mTvIncludeLoginLevel'");
    target.mTvIncludeLoginLevel = finder.castView(view, R.id.tv_include_login_level, "field 'mTvIncludeLoginLevel'");
    view = finder.findRequiredView(source, R.id.tv_my_service, "field 'mTvMyService' and method 'clickCK'");
    target.mTvMyService = finder.castView(view, R.id.tv_my_service, "field 'mTvMyService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_more, "field 'mTvMyMore' and method 'clickCK'");
    target.mTvMyMore = finder.castView(view, R.id.tv_my_more, "field 'mTvMyMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_include_is_login, "field 'mTvIncludeIsLogin'");
    target.mTvIncludeIsLogin = finder.castView(view, R.id.tv_include_is_login, "field 'mTvIncludeIsLogin'");
    view = finder.findRequiredView(source, R.id.tv_my_more_title, "field 'mTvMyMoreTitle'");
    target.mTvMyMoreTitle = finder.castView(view, R.id.tv_my_more_title, "field 'mTvMyMoreTitle'");
    // This is the swipe-to-refresh container; the fragment registers itself as its refresh
    // listener later, in initView, not here.
    view = finder.findRequiredView(source, R.id.srl_list, "field 'mSrlList'");
    target.mSrlList = finder.castView(view, R.id.srl_list, "field 'mSrlList'");
    view = finder.findRequiredView(source, R.id.tv_my_invite, "field 'mTvMyInvite' and method 'clickCK'");
    target.mTvMyInvite = finder.castView(view, R.id.tv_my_invite, "field 'mTvMyInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_invite_men, "field 'mTvMyInviteMen' and method 'clickCK'");
    target.mTvMyInviteMen = finder.castView(view, R.id.tv_my_invite_men, "field 'mTvMyInviteMen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_invite_men_title, "field 'mTvMyInviteMenTitle'");
    target.mTvMyInviteMenTitle = finder.castView(view, R.id.tv_my_invite_men_title, "field 'mTvMyInviteMenTitle'");
    view = finder.findRequiredView(source, R.id.tv_my_on, "field 'mTvMyOn' and method 'clickCK'");
    target.mTvMyOn = finder.castView(view, R.id.tv_my_on, "field 'mTvMyOn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nopay_num, "field 'mTvNopayNum'");
    target.mTvNopayNum = finder.castView(view, R.id.tv_nopay_num, "field 'mTvNopayNum'");
    view = finder.findRequiredView(source, R.id.tv_receipt_num, "field 'mTvReceiptNum'");
    target.mTvReceiptNum = finder.castView(view, R.id.tv_receipt_num, "field 'mTvReceiptNum'");
    view = finder.findRequiredView(source, R.id.tv_fg_nouse_num, "field 'mTvFgNouseNum'");
    target.mTvFgNouseNum = finder.castView(view, R.id.tv_fg_nouse_num, "field 'mTvFgNouseNum'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_num, "field 'mTvEvaluateNum'");
    target.mTvEvaluateNum = finder.castView(view, R.id.tv_evaluate_num, "field 'mTvEvaluateNum'");
    view = finder.findRequiredView(source, R.id.main_invite_layout, "field 'mMainInviteLayout' and method 'clickCK'");
    target.mMainInviteLayout = finder.castView(view, R.id.main_invite_layout, "field 'mMainInviteLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_invite_people, "field 'mMainInvitePeople'");
    target.mMainInvitePeople = finder.castView(view, R.id.main_invite_people, "field 'mMainInvitePeople'");
    view = finder.findRequiredView(source, R.id.main_invite_money, "field 'mMainInviteMoney'");
    target.mMainInviteMoney = finder.castView(view, R.id.main_invite_money, "field 'mMainInviteMoney'");
    view = finder.findRequiredView(source, R.id.tv_my_invite_title, "field 'mTvMyInviteTitle'");
    target.mTvMyInviteTitle = finder.castView(view, R.id.tv_my_invite_title, "field 'mTvMyInviteTitle'");
    view = finder.findRequiredView(source, R.id.tv_my_service_title, "field 'mTvMyServiceTitle'");
    target.mTvMyServiceTitle = finder.castView(view, R.id.tv_my_service_title, "field 'mTvMyServiceTitle'");
    view = finder.findRequiredView(source, R.id.tv_settings_opinion_title, "field 'mTvSettingOpinionTitle'");
    target.mTvSettingOpinionTitle = finder.castView(view, R.id.tv_settings_opinion_title, "field 'mTvSettingOpinionTitle'");
    view = finder.findRequiredView(source, R.id.tv_my_on_title, "field 'mTvMyOnTitle'");
    target.mTvMyOnTitle = finder.castView(view, R.id.tv_my_on_title, "field 'mTvMyOnTitle'");
    // From here on the views have only a click handler and no field. The found view is used once
    // for setOnClickListener and then dropped.
    view = finder.findRequiredView(source, R.id.tv_settings_opinion, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all_order, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nopay, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_receipt, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nouse, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_evaluate, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order. The click listeners stay attached
   * to the views, and the six handler-only views have no field to clear.
   */
  @Override public void unbind(T target) {
    target.mRlRootView = null;
    target.mRelIncludeLogin = null;
    target.mIvHead = null;
    target.mImgIncludePersonal = null;
    target.mTvIncludeLoginName = null;
    target.mTvIncludeLoginLevel = null;
    target.mTvMyService = null;
    target.mTvMyMore = null;
    target.mTvIncludeIsLogin = null;
    target.mTvMyMoreTitle = null;
    target.mSrlList = null;
    target.mTvMyInvite = null;
    target.mTvMyInviteMen = null;
    target.mTvMyInviteMenTitle = null;
    target.mTvMyOn = null;
    target.mTvNopayNum = null;
    target.mTvReceiptNum = null;
    target.mTvFgNouseNum = null;
    target.mTvEvaluateNum = null;
    target.mMainInviteLayout = null;
    target.mMainInvitePeople = null;
    target.mMainInviteMoney = null;
    target.mTvMyInviteTitle = null;
    target.mTvMyServiceTitle = null;
    target.mTvSettingOpinionTitle = null;
    target.mTvMyOnTitle = null;
  }
}
