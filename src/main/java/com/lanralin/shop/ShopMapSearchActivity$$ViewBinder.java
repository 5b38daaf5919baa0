/*
 * Binds the shop map search activity's views by id and routes clicks from four of them to one
 * shared handler. bind looks up each required view in source, casts it to the type of the matching
 * target field and assigns it; it fails if any id is missing. The location-settings button, city
 * selector, search-cancel button and my-location icon also get a click listener that calls
 * target.clickCK, which tells them apart by view id. unbind only drops the field references again,
 * so no field may be used between unbind and the next bind.
 */
package com.lanralin.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.lanralin.R;

public class ShopMapSearchActivity$$ViewBinder<T extends com.lanralin.shop.ShopMapSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup; each pair of lines first finds the view by id and
    // then casts it to the declared field type, and the quoted text only names what needed the
    // view if the lookup fails.
    View view;
    view = finder.findRequiredView(source, R.id.mp_map_bdidu, "field 'mMapBaidu'");
    target.mMapBaidu = finder.castView(view, R.id.mp_map_bdidu, "field 'mMapBaidu'");
    view = finder.findRequiredView(source, R.id.img_marker, "field 'mImgMarker'");
    target.mImgMarker = finder.castView(view, R.id.img_marker, "field 'mImgMarker'");
    view = finder.findRequiredView(source, R.id.rv_shop_map, "field 'mRvShopMap'");
    target.mRvShopMap = finder.castView(view, R.id.rv_shop_map, "field 'mRvShopMap'");
    // The description names clickCK as well because this view also gets a click listener; the same
    // field-plus-listener pattern repeats for the city selector, the cancel button and the
    // my-location icon.
    view = finder.findRequiredView(source, R.id.tv_map_location_btn, "field 'mTvMapLocationBtn' and method 'clickCK'");
    target.mTvMapLocationBtn = finder.castView(view, R.id.tv_map_location_btn, "field 'mTvMapLocationBtn'");
    // DebouncingOnClickListener filters rapid repeat taps before doClick passes the tapped View on
    // to clickCK.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_city_select, "field 'mTvCitySelect' and method 'clickCK'");
    target.mTvCitySelect = finder.castView(view, R.id.tv_city_select, "field 'mTvCitySelect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_shop_map_search, "field 'mEtShopMapSearch'");
    target.mEtShopMapSearch = finder.castView(view, R.id.et_shop_map_search, "field 'mEtShopMapSearch'");
    view = finder.findRequiredView(source, R.id.tv_shop_map_search_cancel, "field 'mTvShopMapSearchCancel' and method 'clickCK'");
    target.mTvShopMapSearchCancel = finder.castView(view, R.id.tv_shop_map_search_cancel, "field 'mTvShopMapSearchCancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_top_layout, "field 'mRelTopLayout'");
    target.mRelTopLayout = finder.castView(view, R.id.rel_top_layout, "field 'mRelTopLayout'");
    view = finder.findRequiredView(source, R.id.img_my_now_location, "field 'ImgMyNowLocation' and method 'clickCK'");
    target.ImgMyNowLocation = finder.castView(view, R.id.img_my_now_location, "field 'ImgMyNowLocation'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickCK(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_shop_map2, "field 'mRvShopMap2'");
    target.mRvShopMap2 = finder.castView(view, R.id.rv_shop_map2, "field 'mRvShopMap2'");
    view = finder.findRequiredView(source, R.id.rel_top_layout_list, "field 'mRelTopLayoutList'");
    target.mRelTopLayoutList = finder.castView(view, R.id.rel_top_layout_list, "field 'mRelTopLayoutList'");
  }

  /**
   * Clears all eleven field references set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mMapBaidu = null;
    target.mImgMarker = null;
    target.mRvShopMap = null;
    target.mTvMapLocationBtn = null;
    target.mTvCitySelect = null;
    target.mEtShopMapSearch = null;
    target.mTvShopMapSearchCancel = null;
    target.mRelTopLayout = null;
    target.ImgMyNowLocation = null;
    target.mRvShopMap2 = null;
    target.mRelTopLayoutList = null;
  }
}
