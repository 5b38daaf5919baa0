/*
 * Binds the cart fragment's views and click handlers for ButterKnife. bind looks up each required
 * view in source by id, casts it to the type of the matching field on the target and stores it
 * there. It also sends clicks on five views to the target's ClickCK through debouncing listeners.
 * unbind only clears the fields that bind set, so it must run after bind; the two views that are
 * bound only for clicks have no field to clear and keep their listeners.
 */
package com.lanralin.module;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;
import com.lanralin.widget.SwipeRefreshView;

/**
 * Generic over T so the same binder serves MyShoppingCart and any subclass, and it writes the
 * target's package-private fields directly.
 */
public class MyShoppingCart$$ViewBinder<T extends com.lanralin.module.MyShoppingCart> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the one view local. The string passed with an id names the field or method
   * in the error that findRequiredView reports when that id is missing from source, so a layout
   * without any of these ids fails here rather than later with a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root_shopping_cart_view, "field 'mLlRootShoppingCartView'");
    target.mLlRootShoppingCartView = finder.castView(view, R.id.ll_root_shopping_cart_view, "field 'mLlRootShoppingCartView'");
    // The field is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.vw_shopping_cart_bottom, "field 'mVwShoppingCartBottom'");
    target.mVwShoppingCartBottom = view;
    view = finder.findRequiredView(source, R.id.rv_shopping_cart, "field 'mRvShoppingCart'");
    target.mRvShoppingCart = finder.castView(view, R.id.rv_shopping_cart, "field 'mRvShoppingCart'");
    view = finder.findRequiredView(source, R.id.rv_order_submit_like, "field 'mRvOrderSubmitLike'");
    target.mRvOrderSubmitLike = finder.castView(view, R.id.rv_order_submit_like, "field 'mRvOrderSubmitLike'");
    view = finder.findRequiredView(source, R.id.rel_shopping_cart_null, "field 'mRelShoppingCartNull'");
    target.mRelShoppingCartNull = finder.castView(view, R.id.rel_shopping_cart_null, "field 'mRelShoppingCartNull'");
    view = finder.findRequiredView(source, R.id.srl_main_shop_cart, "field 'mSrlMainShopCart'");
    target.mSrlMainShopCart = finder.castView(view, R.id.srl_main_shop_cart, "field 'mSrlMainShopCart'");
    // This id has both a field and a click handler, so the same view is first cast into the field
    // and then given a listener.
    view = finder.findRequiredView(source, R.id.cb_shopping_cart_checkbox, "field 'mCbShoppingCartCheckBox' and method 'ClickCK'");
    target.mCbShoppingCartCheckBox = finder.castView(view, R.id.cb_shopping_cart_checkbox, "field 'mCbShoppingCartCheckBox'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shopping_cart_all, "field 'mTvShoppingCartAll' and method 'ClickCK'");
    target.mTvShoppingCartAll = finder.castView(view, R.id.tv_shopping_cart_all, "field 'mTvShoppingCartAll'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shopping_cart_all_price, "field 'mTvShoppingCartAllPrice'");
    target.mTvShoppingCartAllPrice = finder.castView(view, R.id.tv_shopping_cart_all_price, "field 'mTvShoppingCartAllPrice'");
    // One button for both modes: ClickCK chooses checkout or delete from the target's current mode
    // flag.
    view = finder.findRequiredView(source, R.id.tv_shopping_cart_button, "field 'mTvShoppingCartButton' and method 'ClickCK'");
    target.mTvShoppingCartButton = finder.castView(view, R.id.tv_shopping_cart_button, "field 'mTvShoppingCartButton'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_fg_shopping_bottom, "field 'mRelFgShoppingBottom'");
    target.mRelFgShoppingBottom = finder.castView(view, R.id.rel_fg_shopping_bottom, "field 'mRelFgShoppingBottom'");
    view = finder.findRequiredView(source, R.id.lin_pop_cart_layout, "field 'mLinPopCartLayout'");
    target.mLinPopCartLayout = finder.castView(view, R.id.lin_pop_cart_layout, "field 'mLinPopCartLayout'");
    view = finder.findRequiredView(source, R.id.rel_nullset, "field 'mRelNullset'");
    target.mRelNullset = finder.castView(view, R.id.rel_nullset, "field 'mRelNullset'");
    view = finder.findRequiredView(source, R.id.nullset_tv, "field 'mNullsetTv'");
    target.mNullsetTv = finder.castView(view, R.id.nullset_tv, "field 'mNullsetTv'");
    view = finder.findRequiredView(source, R.id.nullset_img, "field 'mNullsetImg'");
    target.mNullsetImg = finder.castView(view, R.id.nullset_img, "field 'mNullsetImg'");
    // No field exists for this view. It is looked up only to attach the click handler, so castView
    // is not called.
    view = finder.findRequiredView(source, R.id.tv_shop_cart_null_btn, "method 'ClickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickCK(p0);
      }
    });
    // The same click-only binding, for the retry control of the error panel.
    view = finder.findRequiredView(source, R.id.tv_nullset_update, "method 'ClickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickCK(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, so the target no longer holds the view hierarchy; the
   * listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mLlRootShoppingCartView = null;
    target.mVwShoppingCartBottom = null;
    target.mRvShoppingCart = null;
    target.mRvOrderSubmitLike = null;
    target.mRelShoppingCartNull = null;
    target.mSrlMainShopCart = null;
    target.mCbShoppingCartCheckBox = null;
    target.mTvShoppingCartAll = null;
    target.mTvShoppingCartAllPrice = null;
    target.mTvShoppingCartButton = null;
    target.mRelFgShoppingBottom = null;
    target.mLinPopCartLayout = null;
    target.mRelNullset = null;
    target.mNullsetTv = null;
    target.mNullsetImg = null;
  }
}
