/*
 * Copies views out of a layout source into MainFragment's fields by resource id, and routes clicks
 * on four views to the fragment's rbAskCK handler. For each binding, bind first looks up the view
 * and then casts it to the field's type. Two of the click targets are also stored as fields, and
 * two are listeners only. Fields must not be read before bind has run, and unbind later clears
 * them again, setting each one back to null.
 */
package com.lanralin.module;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;
import com.lanralin.utils.FlowGroupView;
import com.lanralin.utils.MyMainViewPager;
import com.lanralin.utils.ObservableScrollView;

/**
 * Typed on T extends MainFragment, so the same binder can fill the package-visible fields of
 * MainFragment or any subclass.
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView/castView pair fails fast if the id is missing from the source or the
   * view has a different type. The quoted description string is what ButterKnife puts into that
   * error, which helps a maintainer see which field broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRootView'");
    target.mRlRootView = finder.castView(view, R.id.rl_root_view, "field 'mRlRootView'");
    view = finder.findRequiredView(source, R.id.nsv_view, "field 'mNsv'");
    target.mNsv = finder.castView(view, R.id.nsv_view, "field 'mNsv'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'mSrlList'");
    target.mSrlList = finder.castView(view, R.id.srl_list, "field 'mSrlList'");
    view = finder.findRequiredView(source, R.id.vp_brand, "field 'mVpBrand'");
    target.mVpBrand = finder.castView(view, R.id.vp_brand, "field 'mVpBrand'");
    view = finder.findRequiredView(source, R.id.rp_solve_list, "field 'mRpSolveList'");
    target.mRpSolveList = finder.castView(view, R.id.rp_solve_list, "field 'mRpSolveList'");
    view = finder.findRequiredView(source, R.id.radio01, "field 'mRadio01'");
    target.mRadio01 = finder.castView(view, R.id.radio01, "field 'mRadio01'");
    view = finder.findRequiredView(source, R.id.radio02, "field 'mRadio02'");
    target.mRadio02 = finder.castView(view, R.id.radio02, "field 'mRadio02'");
    view = finder.findRequiredView(source, R.id.img_fragment_main_tip, "field 'mImgFragmentMainTip'");
    target.mImgFragmentMainTip = finder.castView(view, R.id.img_fragment_main_tip, "field 'mImgFragmentMainTip'");
    view = finder.findRequiredView(source, R.id.lin_main_recommend_hot, "field 'mLinMainRecommendHot'");
    target.mLinMainRecommendHot = finder.castView(view, R.id.lin_main_recommend_hot, "field 'mLinMainRecommendHot'");
    view = finder.findRequiredView(source, R.id.rel_layout_home_ad, "field 'mRelLayoutHomeAd'");
    target.mRelLayoutHomeAd = finder.castView(view, R.id.rel_layout_home_ad, "field 'mRelLayoutHomeAd'");
    view = finder.findRequiredView(source, R.id.rel_fragment_main_seckill, "field 'mRelFragmentMainSeckill'");
    target.mRelFragmentMainSeckill = finder.castView(view, R.id.rel_fragment_main_seckill, "field 'mRelFragmentMainSeckill'");
    view = finder.findRequiredView(source, R.id.tv_fragment_main_seckill, "field 'mTvFragmentMainSeckill'");
    target.mTvFragmentMainSeckill = finder.castView(view, R.id.tv_fragment_main_seckill, "field 'mTvFragmentMainSeckill'");
    view = finder.findRequiredView(source, R.id.img_fragment_main_seckill, "field 'mImgFragmentMainSeckill'");
    target.mImgFragmentMainSeckill = finder.castView(view, R.id.img_fragment_main_seckill, "field 'mImgFragmentMainSeckill'");
    view = finder.findRequiredView(source, R.id.fg_main_hot, "field 'mfgMainHot'");
    target.mfgMainHot = finder.castView(view, R.id.fg_main_hot, "field 'mfgMainHot'");
    view = finder.findRequiredView(source, R.id.main_hot_search, "field 'mMainHotSearch'");
    target.mMainHotSearch = finder.castView(view, R.id.main_hot_search, "field 'mMainHotSearch'");
    // main_invite_layout is both stored and clickable, so its description names the field and the
    // method together.
    view = finder.findRequiredView(source, R.id.main_invite_layout, "field 'mMainInviteLayout' and method 'rbAskCK'");
    target.mMainInviteLayout = finder.castView(view, R.id.main_invite_layout, "field 'mMainInviteLayout'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap does
    // not launch the same screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All four listeners call the same handler, and rbAskCK tells them apart by the tapped
          // view's id.
          target.rbAskCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_invite_people, "field 'mTextViewInvitePeople'");
    target.mTextViewInvitePeople = finder.castView(view, R.id.main_invite_people, "field 'mTextViewInvitePeople'");
    view = finder.findRequiredView(source, R.id.main_invite_money, "field 'mTvMainInviteMoney'");
    target.mTvMainInviteMoney = finder.castView(view, R.id.main_invite_money, "field 'mTvMainInviteMoney'");
    view = finder.findRequiredView(source, R.id.lin_main_content_search, "field 'mLinMainContentSearch' and method 'rbAskCK'");
    target.mLinMainContentSearch = finder.castView(view, R.id.lin_main_content_search, "field 'mLinMainContentSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rbAskCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_content_text, "field 'mMainContentText'");
    target.mMainContentText = finder.castView(view, R.id.main_content_text, "field 'mMainContentText'");
    view = finder.findRequiredView(source, R.id.fl_hot_layout, "field 'mFlHotLayout'");
    target.mFlHotLayout = finder.castView(view, R.id.fl_hot_layout, "field 'mFlHotLayout'");
    // left_image has no field in the fragment. It is looked up only to attach the listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.left_image, "method 'rbAskCK'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rbAskCK(p0);
        }
      });
    // rel_right_image_layout is also listener-only, and in rbAskCK it leads to the member-card
    // flow.
    view = finder.findRequiredView(source, R.id.rel_right_image_layout, "method 'rbAskCK'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.rbAskCK(p0);
        }
      });
  }

  /**
   * Clears the 21 fields set in bind so the fragment stops holding the view tree. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mRlRootView = null;
    target.mNsv = null;
    target.mSrlList = null;
    target.mVpBrand = null;
    target.mRpSolveList = null;
    target.mRadio01 = null;
    target.mRadio02 = null;
    target.mImgFragmentMainTip = null;
    target.mLinMainRecommendHot = null;
    target.mRelLayoutHomeAd = null;
    target.mRelFragmentMainSeckill = null;
    target.mTvFragmentMainSeckill = null;
    target.mImgFragmentMainSeckill = null;
    target.mfgMainHot = null;
    target.mMainHotSearch = null;
    target.mMainInviteLayout = null;
    target.mTextViewInvitePeople = null;
    target.mTvMainInviteMoney = null;
    target.mLinMainContentSearch = null;
    target.mMainContentText = null;
    target.mFlHotLayout = null;
  }
}
