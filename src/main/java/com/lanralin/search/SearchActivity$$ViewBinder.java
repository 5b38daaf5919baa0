/*
 * Connects SearchActivity's view fields and its CKclick handler to the views of an inflated
 * layout. bind looks up each id in source, casts the view to the field's type and stores it on the
 * target. It then routes clicks from the search button, the delete button and the back image to
 * target.CKclick. unbind sets the same fields back to null.
 */
package com.lanralin.search;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;
import com.lanralin.utils.XCFlowLayout;

public class SearchActivity$$ViewBinder<T extends com.lanralin.search.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids makes binding fail at that
    // step with the quoted description.
    view = finder.findRequiredView(source, R.id.et_main_content_text, "field 'mEtMainContentText'");
    target.mEtMainContentText = finder.castView(view, R.id.et_main_content_text, "field 'mEtMainContentText'");
    view = finder.findRequiredView(source, R.id.tv_main_content_search, "field 'mTvMainContentSearch' and method 'CKclick'");
    target.mTvMainContentSearch = finder.castView(view, R.id.tv_main_content_search, "field 'mTvMainContentSearch'");
    // ButterKnife's debouncing listener drops rapid repeat clicks and passes the clicked view on,
    // so CKclick can tell the three buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CKclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_delete, "field 'mTvSearchDelete' and method 'CKclick'");
    target.mTvSearchDelete = finder.castView(view, R.id.tv_search_delete, "field 'mTvSearchDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CKclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_search_layout, "field 'mFlsearchLayout'");
    target.mFlsearchLayout = finder.castView(view, R.id.fl_search_layout, "field 'mFlsearchLayout'");
    view = finder.findRequiredView(source, R.id.fl_search_hot_layout, "field 'mFlSearchHotLayout'");
    target.mFlSearchHotLayout = finder.castView(view, R.id.fl_search_hot_layout, "field 'mFlSearchHotLayout'");
    view = finder.findRequiredView(source, R.id.vw_recent_search_view, "field 'mVwRecentSearchView'");
    // Stored without a cast because the field is declared as a plain View.
    target.mVwRecentSearchView = view;
    view = finder.findRequiredView(source, R.id.rel_recent_search_view, "field 'mRelRecentSearchView'");
    target.mRelRecentSearchView = finder.castView(view, R.id.rel_recent_search_view, "field 'mRelRecentSearchView'");
    // The back image has no field; it is looked up only so its click listener can be attached.
    view = finder.findRequiredView(source, R.id.img_shop_search_left_image, "method 'CKclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CKclick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; listeners already set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.mEtMainContentText = null;
    target.mTvMainContentSearch = null;
    target.mTvSearchDelete = null;
    target.mFlsearchLayout = null;
    target.mFlSearchHotLayout = null;
    target.mVwRecentSearchView = null;
    target.mRelRecentSearchView = null;
  }
}
