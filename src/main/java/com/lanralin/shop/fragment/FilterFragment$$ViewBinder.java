/*
 * Connects FilterFragment's RecyclerView field to its view: bind looks up the id in the source,
 * casts the view and stores it, and unbind sets the field back to null. It writes the field
 * directly, so the field must stay non-private in this package.
 */
package com.lanralin.shop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanralin.R;

public class FilterFragment$$ViewBinder<T extends FilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout given to bind must contain
    // rv_pop_shop_module.
    view = finder.findRequiredView(source, R.id.rv_pop_shop_module, "field 'mRvPopShopModule'");
    target.mRvPopShopModule = finder.castView(view, R.id.rv_pop_shop_module, "field 'mRvPopShopModule'");
  }

  @Override public void unbind(T target) {
    target.mRvPopShopModule = null;
  }
}
