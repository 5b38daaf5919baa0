/*
 * Connects FilterFragmentTwo to its layout: bind stores the list and title views in the fragment's
 * fields and sends clicks on the back image to clickCK, and unbind sets the two fields back to
 * null. The fields and clickCK are reached directly, so they must stay non-private in this
 * package.
 */
package com.lanralin.shop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class FilterFragmentTwo$$ViewBinder<T extends FilterFragmentTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_shop_list_filter_two, "field 'mRvShopListFilterTwo'");
    target.mRvShopListFilterTwo = finder.castView(view, R.id.rv_shop_list_filter_two, "field 'mRvShopListFilterTwo'");
    view = finder.findRequiredView(source, R.id.tv_fiter_module_title, "field 'mTvFilterModuleTitle'");
    target.mTvFilterModuleTitle = finder.castView(view, R.id.tv_fiter_module_title, "field 'mTvFilterModuleTitle'");
    // The back image is looked up only to attach its listener and is never stored, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.img_filter_module_left, "method 'clickCK'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // pops the back stack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCK(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRvShopListFilterTwo = null;
    target.mTvFilterModuleTitle = null;
  }
}
