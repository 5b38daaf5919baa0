/*
 * Connects ToJoinInActivity's twelve annotated fields to views in its layout, and routes clicks on
 * five of them to the activity's clickCK method. bind has to run after the content view is set,
 * because each view is found by ID under the source passed in. unbind then clears the same twelve
 * fields so the activity stops holding the views.
 */
package com.lanralin.mycenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

/**
 * The type bound lets this binder write the package-private fields of ToJoinInActivity or any
 * subclass of it.
 */
public class ToJoinInActivity$$ViewBinder<T extends ToJoinInActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Views are found in a fixed order. findRequiredView throws when an ID is missing, and the
     * description string goes into that error. So every ID here must exist in the layout the
     * activity has set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and clickCK because this one view serves both. The
        // string is only used to build the error message.
        view = finder.findRequiredView(source, R.id.et_to_join_city_name, "field 'mEtToJoinCityName' and method 'clickCK'");
        // castView casts the found view to the field's declared type, so the widget in the layout
        // must be compatible with TextView.
        target.mEtToJoinCityName = finder.castView(view, R.id.et_to_join_city_name, "field 'mEtToJoinCityName'");
        // The listener goes on the same View that was just bound. clickCK receives that view and
        // switches on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickCK(p0);
            }
        });
        // Views with no click handler are only found and cast, and no listener is attached to
        // them.
        view = finder.findRequiredView(source, R.id.et_to_join_people_name, "field 'mEtToJoinPeopleName'");
        target.mEtToJoinPeopleName = finder.castView(view, R.id.et_to_join_people_name, "field 'mEtToJoinPeopleName'");
        view = finder.findRequiredView(source, R.id.et_to_join_people_phone, "field 'mEtToJoinPeoplePhone'");
        target.mEtToJoinPeoplePhone = finder.castView(view, R.id.et_to_join_people_phone, "field 'mEtToJoinPeoplePhone'");
        view = finder.findRequiredView(source, R.id.et_to_join_address, "field 'mEtToJoinAddress'");
        target.mEtToJoinAddress = finder.castView(view, R.id.et_to_join_address, "field 'mEtToJoinAddress'");
        // Both ID-card images forward to clickCK, which records which side was tapped before
        // opening the photo picker.
        view = finder.findRequiredView(source, R.id.img_to_join_certificate_positive, "field 'mImgToJoinCertificatePositive' and method 'clickCK'");
        target.mImgToJoinCertificatePositive = finder.castView(view, R.id.img_to_join_certificate_positive, "field 'mImgToJoinCertificatePositive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickCK(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_to_join_certificate_reverse, "field 'mImgToJoinCertificateReverse' and method 'clickCK'");
        target.mImgToJoinCertificateReverse = finder.castView(view, R.id.img_to_join_certificate_reverse, "field 'mImgToJoinCertificateReverse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickCK(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_to_join_submit, "field 'mTvToJoinSubmit' and method 'clickCK'");
        target.mTvToJoinSubmit = finder.castView(view, R.id.tv_to_join_submit, "field 'mTvToJoinSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickCK(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_to_join_type_title, "field 'mTvToJoinTypeTitle' and method 'clickCK'");
        target.mTvToJoinTypeTitle = finder.castView(view, R.id.tv_to_join_type_title, "field 'mTvToJoinTypeTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickCK(p0);
            }
        });
        // mRelToJoinType is declared as a TextView, so whatever widget carries this ID must be a
        // TextView or a subclass.
        view = finder.findRequiredView(source, R.id.rel_to_join_type, "field 'mRelToJoinType'");
        target.mRelToJoinType = finder.castView(view, R.id.rel_to_join_type, "field 'mRelToJoinType'");
        view = finder.findRequiredView(source, R.id.tv_to_apply, "field 'mTvToApply'");
        target.mTvToApply = finder.castView(view, R.id.tv_to_apply, "field 'mTvToApply'");
        view = finder.findRequiredView(source, R.id.tv_to_audit, "field 'mTvToAudit'");
        target.mTvToAudit = finder.castView(view, R.id.tv_to_audit, "field 'mTvToAudit'");
        view = finder.findRequiredView(source, R.id.tv_to_cooperation, "field 'mTvToCooperation'");
        target.mTvToCooperation = finder.castView(view, R.id.tv_to_cooperation, "field 'mTvToCooperation'");
    }

    /**
     * Only the field references are cleared. The click listeners set in bind stay attached to the
     * views.
     */
    @Override public void unbind(T target) {
        target.mEtToJoinCityName = null;
        target.mEtToJoinPeopleName = null;
        target.mEtToJoinPeoplePhone = null;
        target.mEtToJoinAddress = null;
        target.mImgToJoinCertificatePositive = null;
        target.mImgToJoinCertificateReverse = null;
        target.mTvToJoinSubmit = null;
        target.mTvToJoinTypeTitle = null;
        target.mRelToJoinType = null;
        target.mTvToApply = null;
        target.mTvToAudit = null;
        target.mTvToCooperation = null;
    }
}
