/*
 * Connects the order details screen's fields to views in its layout and sends the clicks of eight
 * views to one handler. bind looks up each view by id through the finder and casts it to the
 * field's type. It stores the result on the target, and for the eight clickable ids it also
 * installs a listener that forwards the clicked view to target.clickCK. unbind later clears the
 * same 36 fields that bind filled.
 */
package com.lanralin.order;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

/**
 * The type parameter T lets this binder serve OrderDetailsActivity or any subclass of it, since
 * every field and the clickCK handler are reached through T.
 */
public class OrderDetailsActivity$$ViewBinder<T extends com.lanralin.order.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per binding, and source is the object the finder searches. Every lookup here is
     * required, so the first id missing from the layout stops binding with an error. Any fields
     * after that point are then left unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. Each listener works on the view handed to
        // doClick, not on this variable, so reusing it does not mix up the handlers.
        View view;
        // The last argument only describes this binding in the error message raised when the id is
        // absent; it does not change the lookup.
        view = finder.findRequiredView(source, R.id.tv_order_details_stat, "field 'mTvOrderDetailsStat'");
        // castView converts the view to the field's declared type. If the layout holds a different
        // widget class under this id, binding fails here with an error naming the field.
        target.mTvOrderDetailsStat = finder.castView(view, R.id.tv_order_details_stat, "field 'mTvOrderDetailsStat'");
        view = finder.findRequiredView(source, R.id.tv_order_details_stat_btn, "field 'mTvOrderDetailsStatBtn' and method 'clickCK'");
        target.mTvOrderDetailsStatBtn = finder.castView(view, R.id.tv_order_details_stat_btn, "field 'mTvOrderDetailsStatBtn'");
        // A DebouncingOnClickListener lets one click through and ignores further clicks until that
        // one has been handled. The block is shared across all such listeners, so a quick double
        // tap cannot open two screens from two different views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view goes to the same clickCK, which tells them apart by the id
                // of p0, the clicked view.
                target.clickCK(p0);
            }
        });
        // The phone icon and the phone text below each get both a field and the shared click
        // handler.
        view = finder.findRequiredView(source, R.id.img_order_details_phone, "field 'mImgOrderDetailsPhone' and method 'clickCK'");
        target.mImgOrderDetailsPhone = finder.castView(view, R.id.img_order_details_phone, "field 'mImgOrderDetailsPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCK(p0);
            }
        });
        // Bound exactly like the phone icon above; clickCK decides separately what a click on this
        // id does.
        view = finder.findRequiredView(source, R.id.tv_order_details_phone, "field 'mTvOrderDetailsPhone' and method 'clickCK'");
        target.mTvOrderDetailsPhone = finder.castView(view, R.id.tv_order_details_phone, "field 'mTvOrderDetailsPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCK(p0);
            }
        });
        // From here down to the QR container, the views are display fields only and get no click
        // handling.
        view = finder.findRequiredView(source, R.id.tv_order_details_send, "field 'mTvOrderDetailsSend'");
        target.mTvOrderDetailsSend = finder.castView(view, R.id.tv_order_details_send, "field 'mTvOrderDetailsSend'");
        view = finder.findRequiredView(source, R.id.tv_order_details_consignee, "field 'mTvOrderDetailsConsignee'");
        target.mTvOrderDetailsConsignee = finder.castView(view, R.id.tv_order_details_consignee, "field 'mTvOrderDetailsConsignee'");
        view = finder.findRequiredView(source, R.id.tv_order_details_consignee_phone, "field 'mTvOrderDetailsConsigneePhone'");
        target.mTvOrderDetailsConsigneePhone = finder.castView(view, R.id.tv_order_details_consignee_phone, "field 'mTvOrderDetailsConsigneePhone'");
        view = finder.findRequiredView(source, R.id.tv_order_details_address, "field 'mTvOrderDetailsAddress'");
        target.mTvOrderDetailsAddress = finder.castView(view, R.id.tv_order_details_address, "field 'mTvOrderDetailsAddress'");
        view = finder.findRequiredView(source, R.id.img_order_details_submit, "field 'mImgOrderDetailsSubmit'");
        target.mImgOrderDetailsSubmit = finder.castView(view, R.id.img_order_details_submit, "field 'mImgOrderDetailsSubmit'");
        view = finder.findRequiredView(source, R.id.tv_order_details_content, "field 'mTvOrderDetailsContent'");
        target.mTvOrderDetailsContent = finder.castView(view, R.id.tv_order_details_content, "field 'mTvOrderDetailsContent'");
        view = finder.findRequiredView(source, R.id.tv_order_details_price, "field 'mTvOrderDetailsPrice'");
        target.mTvOrderDetailsPrice = finder.castView(view, R.id.tv_order_details_price, "field 'mTvOrderDetailsPrice'");
        view = finder.findRequiredView(source, R.id.tv_order_details_number, "field 'mTvOrderDetailsNumber'");
        target.mTvOrderDetailsNumber = finder.castView(view, R.id.tv_order_details_number, "field 'mTvOrderDetailsNumber'");
        view = finder.findRequiredView(source, R.id.tv_order_details_all_price, "field 'mTvOrderDetailsAllPrice'");
        target.mTvOrderDetailsAllPrice = finder.castView(view, R.id.tv_order_details_all_price, "field 'mTvOrderDetailsAllPrice'");
        // The QR container is only stored as a field; clicks are handled by the QR image inside
        // it, bound next.
        view = finder.findRequiredView(source, R.id.rel_order_details_qrcode, "field 'mRelOrderDetailsQrcode'");
        target.mRelOrderDetailsQrcode = finder.castView(view, R.id.rel_order_details_qrcode, "field 'mRelOrderDetailsQrcode'");
        // The QR image gets a field and the click handler.
        view = finder.findRequiredView(source, R.id.img_order_details_qrcode, "field 'mImgOrderDetailsQrcode' and method 'clickCK'");
        target.mImgOrderDetailsQrcode = finder.castView(view, R.id.img_order_details_qrcode, "field 'mImgOrderDetailsQrcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCK(p0);
            }
        });
        // The complaints text gets a field and the click handler.
        view = finder.findRequiredView(source, R.id.tv_order_details_complaints, "field 'mTvOrderDetailsComplaints' and method 'clickCK'");
        target.mTvOrderDetailsComplaints = finder.castView(view, R.id.tv_order_details_complaints, "field 'mTvOrderDetailsComplaints'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCK(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_details_qrcode_content, "field 'mTvOrderDetailsQrcodeContent'");
        target.mTvOrderDetailsQrcodeContent = finder.castView(view, R.id.tv_order_details_qrcode_content, "field 'mTvOrderDetailsQrcodeContent'");
        view = finder.findRequiredView(source, R.id.tv_order_details_time, "field 'mTvOrderDetailsTime'");
        target.mTvOrderDetailsTime = finder.castView(view, R.id.tv_order_details_time, "field 'mTvOrderDetailsTime'");
        view = finder.findRequiredView(source, R.id.tv_order_details_coding, "field 'mTvOrderDetailsCoding'");
        target.mTvOrderDetailsCoding = finder.castView(view, R.id.tv_order_details_coding, "field 'mTvOrderDetailsCoding'");
        view = finder.findRequiredView(source, R.id.tv_order_details_operation_state, "field 'mTvOrderDetailsOperationState'");
        target.mTvOrderDetailsOperationState = finder.castView(view, R.id.tv_order_details_operation_state, "field 'mTvOrderDetailsOperationState'");
        view = finder.findRequiredView(source, R.id.lin_order_details_invoice, "field 'mLinOrderDetailsInvoice'");
        target.mLinOrderDetailsInvoice = finder.castView(view, R.id.lin_order_details_invoice, "field 'mLinOrderDetailsInvoice'");
        // The invoice text gets a field and the handler. The activity toggles this view's
        // clickable state per order, and that state decides whether this listener is reached.
        view = finder.findRequiredView(source, R.id.tv_order_details_invoice, "field 'mTvOrderDetailsInvoice' and method 'clickCK'");
        target.mTvOrderDetailsInvoice = finder.castView(view, R.id.tv_order_details_invoice, "field 'mTvOrderDetailsInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCK(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_details_coupons_title, "field 'mTvOrderDetailsCouponsTitle'");
        target.mTvOrderDetailsCouponsTitle = finder.castView(view, R.id.tv_order_details_coupons_title, "field 'mTvOrderDetailsCouponsTitle'");
        view = finder.findRequiredView(source, R.id.tv_order_details_coupons, "field 'mTvOrderDetailsCoupons'");
        target.mTvOrderDetailsCoupons = finder.castView(view, R.id.tv_order_details_coupons, "field 'mTvOrderDetailsCoupons'");
        view = finder.findRequiredView(source, R.id.tv_order_details_payment_title, "field 'mTvOrderDetailsPaymentTitle'");
        target.mTvOrderDetailsPaymentTitle = finder.castView(view, R.id.tv_order_details_payment_title, "field 'mTvOrderDetailsPaymentTitle'");
        view = finder.findRequiredView(source, R.id.tv_order_details_payment, "field 'mTvOrderDetailsPayment'");
        target.mTvOrderDetailsPayment = finder.castView(view, R.id.tv_order_details_payment, "field 'mTvOrderDetailsPayment'");
        view = finder.findRequiredView(source, R.id.rel_order_details_freight, "field 'mRelOrderDetailsFreight'");
        target.mRelOrderDetailsFreight = finder.castView(view, R.id.rel_order_details_freight, "field 'mRelOrderDetailsFreight'");
        view = finder.findRequiredView(source, R.id.tv_order_details_freight, "field 'mTvOrderDetailsFreight'");
        target.mTvOrderDetailsFreight = finder.castView(view, R.id.tv_order_details_freight, "field 'mTvOrderDetailsFreight'");
        view = finder.findRequiredView(source, R.id.tv_order_express_company, "field 'mTvOrderExpressCompany'");
        target.mTvOrderExpressCompany = finder.castView(view, R.id.tv_order_express_company, "field 'mTvOrderExpressCompany'");
        view = finder.findRequiredView(source, R.id.lin_order_transport_layout, "field 'mLinOrderTransportLayout'");
        target.mLinOrderTransportLayout = finder.castView(view, R.id.lin_order_transport_layout, "field 'mLinOrderTransportLayout'");
        // The scroll container and the three empty-state views after it have their visibility
        // swapped by the activity when a load fails or succeeds.
        view = finder.findRequiredView(source, R.id.vn_order_details, "field 'mVnOrderDetails'");
        target.mVnOrderDetails = finder.castView(view, R.id.vn_order_details, "field 'mVnOrderDetails'");
        // This is the empty-state panel that replaces the order content.
        view = finder.findRequiredView(source, R.id.rel_nullset, "field 'mRelNullset'");
        target.mRelNullset = finder.castView(view, R.id.rel_nullset, "field 'mRelNullset'");
        view = finder.findRequiredView(source, R.id.nullset_tv, "field 'mNullsetTv'");
        target.mNullsetTv = finder.castView(view, R.id.nullset_tv, "field 'mNullsetTv'");
        view = finder.findRequiredView(source, R.id.nullset_img, "field 'mNullsetImg'");
        target.mNullsetImg = finder.castView(view, R.id.nullset_img, "field 'mNullsetImg'");
        // The purchase-money title and value are shown or hidden by the activity depending on the
        // order's payment entries.
        view = finder.findRequiredView(source, R.id.tv_order_details_buy_money_title, "field 'mTvOrderDetailsBuyMoneytitle'");
        target.mTvOrderDetailsBuyMoneytitle = finder.castView(view, R.id.tv_order_details_buy_money_title, "field 'mTvOrderDetailsBuyMoneytitle'");
        view = finder.findRequiredView(source, R.id.tv_order_details_buy_money, "field 'mTvOrderDetailsBuyMoney'");
        target.mTvOrderDetailsBuyMoney = finder.castView(view, R.id.tv_order_details_buy_money, "field 'mTvOrderDetailsBuyMoney'");
        // This id and the retry text below have no field on the target, so each only gets a
        // listener. This one is the whole goods row.
        view = finder.findRequiredView(source, R.id.rel_list_order_details_module, "method 'clickCK'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCK(p0);
            }
        });
        // The retry text inside the empty-state panel only gets a listener.
        view = finder.findRequiredView(source, R.id.tv_nullset_update, "method 'clickCK'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCK(p0);
            }
        });
    }

    /**
     * Clears the fields set by bind so the target no longer holds references to the layout's
     * views. The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order in which bind assigned them.
        target.mTvOrderDetailsStat = null;
        target.mTvOrderDetailsStatBtn = null;
        target.mImgOrderDetailsPhone = null;
        target.mTvOrderDetailsPhone = null;
        target.mTvOrderDetailsSend = null;
        target.mTvOrderDetailsConsignee = null;
        target.mTvOrderDetailsConsigneePhone = null;
        target.mTvOrderDetailsAddress = null;
        target.mImgOrderDetailsSubmit = null;
        target.mTvOrderDetailsContent = null;
        target.mTvOrderDetailsPrice = null;
        target.mTvOrderDetailsNumber = null;
        target.mTvOrderDetailsAllPrice = null;
        target.mRelOrderDetailsQrcode = null;
        target.mImgOrderDetailsQrcode = null;
        target.mTvOrderDetailsComplaints = null;
        target.mTvOrderDetailsQrcodeContent = null;
        target.mTvOrderDetailsTime = null;
        target.mTvOrderDetailsCoding = null;
        target.mTvOrderDetailsOperationState = null;
        target.mLinOrderDetailsInvoice = null;
        target.mTvOrderDetailsInvoice = null;
        target.mTvOrderDetailsCouponsTitle = null;
        target.mTvOrderDetailsCoupons = null;
        target.mTvOrderDetailsPaymentTitle = null;
        target.mTvOrderDetailsPayment = null;
        target.mRelOrderDetailsFreight = null;
        target.mTvOrderDetailsFreight = null;
        target.mTvOrderExpressCompany = null;
        target.mLinOrderTransportLayout = null;
        target.mVnOrderDetails = null;
        target.mRelNullset = null;
        target.mNullsetTv = null;
        target.mNullsetImg = null;
        target.mTvOrderDetailsBuyMoneytitle = null;
        target.mTvOrderDetailsBuyMoney = null;
    }
}
