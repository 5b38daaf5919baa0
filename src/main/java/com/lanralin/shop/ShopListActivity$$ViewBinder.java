/*
 * Wires the views of ShopListActivity's layout into its fields and sends their clicks to its
 * clickCK method. bind looks up each required view in source by id and casts it into the matching
 * field of target. For the clickable ids it attaches a debouncing listener that passes the clicked
 * view to clickCK, which then branches on the view id. unbind clears the stored view fields for a
 * target that bind has filled, and it leaves the click listeners on the views.
 */
package com.lanralin.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class ShopListActivity$$ViewBinder<T extends ShopListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that includes the description string when an id is absent
   * from source, so every id here must exist in the layout. castView reports the same description
   * when the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single View variable is reused for every lookup. Each setOnClickListener applies to the
    // view found just before it, so a lookup and its listener must stay adjacent and in this
    // order.
    view = finder.findRequiredView(source, R.id.rel_shop_list_sorting, "field 'mRelShopListSorting' and method 'clickCK'");
    target.mRelShopListSorting = finder.castView(view, R.id.rel_shop_list_sorting, "field 'mRelShopListSorting'");
    // The debouncing listener drops clicks that arrive before an earlier click has been handled,
    // so rapid taps on a sort header do not start several reloads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_list_sorting, "field 'mTvShopListSorting'");
    target.mTvShopListSorting = finder.castView(view, R.id.tv_shop_list_sorting, "field 'mTvShopListSorting'");
    view = finder.findRequiredView(source, R.id.tv_shop_list_sales, "field 'mTvShopListSales' and method 'clickCK'");
    target.mTvShopListSales = finder.castView(view, R.id.tv_shop_list_sales, "field 'mTvShopListSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_shop_list_price, "field 'mRelShopListPrice' and method 'clickCK'");
    target.mRelShopListPrice = finder.castView(view, R.id.rel_shop_list_price, "field 'mRelShopListPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_list_price, "field 'mTvShopListPrice'");
    target.mTvShopListPrice = finder.castView(view, R.id.tv_shop_list_price, "field 'mTvShopListPrice'");
    // The screening header's click opens the filter drawer in clickCK; its text view is bound
    // separately below so its label and colour can change.
    view = finder.findRequiredView(source, R.id.rel_shop_list_screening, "field 'mRelShopListScreening' and method 'clickCK'");
    target.mRelShopListScreening = finder.castView(view, R.id.rel_shop_list_screening, "field 'mRelShopListScreening'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_list_screening, "field 'mTvShopListScreening'");
    target.mTvShopListScreening = finder.castView(view, R.id.tv_shop_list_screening, "field 'mTvShopListScreening'");
    view = finder.findRequiredView(source, R.id.srl_shop_list, "field 'mSrlShopList'");
    target.mSrlShopList = finder.castView(view, R.id.srl_shop_list, "field 'mSrlShopList'");
    view = finder.findRequiredView(source, R.id.rv_shop_list, "field 'mRvShopList'");
    target.mRvShopList = finder.castView(view, R.id.rv_shop_list, "field 'mRvShopList'");
    view = finder.findRequiredView(source, R.id.fl_drawer_content, "field 'mFlDrawerContent'");
    target.mFlDrawerContent = finder.castView(view, R.id.fl_drawer_content, "field 'mFlDrawerContent'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.tv_list_null, "field 'mTvListNull'");
    target.mTvListNull = finder.castView(view, R.id.tv_list_null, "field 'mTvListNull'");
    // The field is spelled mTvNullsetUpdata while the id is tv_nullset_update; the field name used
    // here must match the activity's field name exactly.
    view = finder.findRequiredView(source, R.id.tv_nullset_update, "field 'mTvNullsetUpdata' and method 'clickCK'");
    target.mTvNullsetUpdata = finder.castView(view, R.id.tv_nullset_update, "field 'mTvNullsetUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_content_text, "field 'mMainContentText'");
    target.mMainContentText = finder.castView(view, R.id.main_content_text, "field 'mMainContentText'");
    // left_image and lin_main_content_search only get click listeners and are not stored, so the
    // activity has no fields for them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.left_image, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_main_content_search, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
  }

  /**
   * Nulls all fourteen fields that bind assigned, so the activity no longer holds the layout's
   * views; the views that only received listeners need no clearing here.
   */
  @Override public void unbind(T target) {
    target.mRelShopListSorting = null;
    target.mTvShopListSorting = null;
    target.mTvShopListSales = null;
    target.mRelShopListPrice = null;
    target.mTvShopListPrice = null;
    target.mRelShopListScreening = null;
    target.mTvShopListScreening = null;
    target.mSrlShopList = null;
    target.mRvShopList = null;
    target.mFlDrawerContent = null;
    target.mDrawerLayout = null;
    target.mTvListNull = null;
    target.mTvNullsetUpdata = null;
    target.mMainContentText = null;
  }
}
