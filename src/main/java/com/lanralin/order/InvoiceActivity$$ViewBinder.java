/*
 * Binds InvoiceActivity's views. bind looks up each required view by ID in the source, casts it
 * into the matching target field and wires the four clickable TextViews to target.clickCK. unbind
 * clears the same nine fields. The description strings passed with each lookup name the field and
 * method, and Butter Knife puts them in the error it raises when a required view is missing.
 */
package com.lanralin.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

public class InvoiceActivity$$ViewBinder<T extends com.lanralin.order.InvoiceActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused: each lookup result is cast into a field and, for clickable views,
		// given its listener before the next lookup overwrites it.
		View view;
		// Fields are assigned directly from this class, so they must stay non-private in
		// InvoiceActivity, which is in the same package.
		view = finder.findRequiredView(source, R.id.et_invoice, "field 'mEtInvoice'");
		target.mEtInvoice = finder.castView(view, R.id.et_invoice, "field 'mEtInvoice'");
		view = finder.findRequiredView(source, R.id.img_invoice_delete,
				"field 'mImgInvoiceDelete'");
		target.mImgInvoiceDelete = finder.castView(view, R.id.img_invoice_delete,
				"field 'mImgInvoiceDelete'");
		view = finder.findRequiredView(source, R.id.tv_invoice_drinks,
				"field 'mTvInvoiceDrinks' and method 'clickCK'");
		target.mTvInvoiceDrinks = finder.castView(view, R.id.tv_invoice_drinks,
				"field 'mTvInvoiceDrinks'");
		// DebouncingOnClickListener suppresses repeated clicks in quick succession. It passes the
		// tapped view on, so clickCK can switch on its ID.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_invoice_detail,
				"field 'mTvInvoiceDetail' and method 'clickCK'");
		target.mTvInvoiceDetail = finder.castView(view, R.id.tv_invoice_detail,
				"field 'mTvInvoiceDetail'");
		// Same handler as above; clickCK tells the two content options apart by view ID.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_invoice_recipient_name,
				"field 'mEtInvoiceRecipientName'");
		target.mEtInvoiceRecipientName = finder.castView(view, R.id.et_invoice_recipient_name,
				"field 'mEtInvoiceRecipientName'");
		view = finder.findRequiredView(source, R.id.et_invoice_phone,
				"field 'mEtInvoicePhone'");
		target.mEtInvoicePhone = finder.castView(view, R.id.et_invoice_phone,
				"field 'mEtInvoicePhone'");
		view = finder.findRequiredView(source, R.id.tv_invoice_area,
				"field 'mTvInvoiceArea' and method 'clickCK'");
		target.mTvInvoiceArea = finder.castView(view, R.id.tv_invoice_area,
				"field 'mTvInvoiceArea'");
		// The area label opens the region picker through clickCK.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_invoice_address,
				"field 'mEtInvoiceAddress'");
		target.mEtInvoiceAddress = finder.castView(view, R.id.et_invoice_address,
				"field 'mEtInvoiceAddress'");
		view = finder.findRequiredView(source, R.id.tv_invoice_submit,
				"field 'mTvInvoiceSubmit' and method 'clickCK'");
		target.mTvInvoiceSubmit = finder.castView(view, R.id.tv_invoice_submit,
				"field 'mTvInvoiceSubmit'");
		// Submit also goes through clickCK, which validates before any request is sent.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.clickCK(p0);
			}
		});
	}

	@Override
	public void unbind(final T target) {
		// Only the field references are dropped; the listeners set in bind stay attached to the
		// views.
		target.mEtInvoice = null;
		target.mImgInvoiceDelete = null;
		target.mTvInvoiceDrinks = null;
		target.mTvInvoiceDetail = null;
		target.mEtInvoiceRecipientName = null;
		target.mEtInvoicePhone = null;
		target.mTvInvoiceArea = null;
		target.mEtInvoiceAddress = null;
		target.mTvInvoiceSubmit = null;
	}
}
