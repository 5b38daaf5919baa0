/*
 * Binds the view with id rv_fg_brand_list from the given source into the fragment's mRvFgbrandList
 * field as a RecyclerView. findRequiredView fails if the view is absent. unbind clears the field
 * so the fragment no longer holds the view.
 */
package com.lanralin.module;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanralin.R;

public class BrandModuleFragment$$ViewBinder<T extends BrandModuleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_fg_brand_list, "field 'mRvFgbrandList'");
    target.mRvFgbrandList = (RecyclerView) finder.castView(view, R.id.rv_fg_brand_list, "field 'mRvFgbrandList'");
  }

  @Override public void unbind(T target) {
    target.mRvFgbrandList = null;
  }
}
