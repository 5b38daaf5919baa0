/*
 * Binds the service-centre activity's views from the given source. Each required view is looked up
 * by id, cast to its field's type and stored on the target. The call-button row gets a click
 * listener that forwards to clickCK. unbind clears the three view fields, but the click listener
 * stays on its view.
 */
package com.lanralin.mycenter;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class CenterServiceActivity$$ViewBinder<T extends CenterServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout ids
    // and the target's fields must stay in step.
    view = finder.findRequiredView(source, R.id.epl_center_service, "field 'mEplCenterService'");
    target.mEplCenterService = finder.castView(view, R.id.epl_center_service, "field 'mEplCenterService'");
    view = finder.findRequiredView(source, R.id.tv_center_service_phone, "field 'mTvCenterServicePhone'");
    target.mTvCenterServicePhone = finder.castView(view, R.id.tv_center_service_phone, "field 'mTvCenterServicePhone'");
    view = finder.findRequiredView(source, R.id.sv_center_service, "field 'mSvCenterService'");
    target.mSvCenterService = finder.castView(view, R.id.sv_center_service, "field 'mSvCenterService'");
    view = finder.findRequiredView(source, R.id.rel_center_service, "method 'clickCK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCK(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEplCenterService = null;
    target.mTvCenterServicePhone = null;
    target.mSvCenterService = null;
  }
}
