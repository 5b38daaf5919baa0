/*
 * Shows one order's details, loaded from the order API by the id passed in the starting intent
 * under "order_id", and lets the user act on the order according to its state. onResume and a bus
 * event tagged "e-BuyerFxService" call initData, which fetches the order as JSON, parses it into
 * mOrderBean and passes it to initView to fill the bound views. A server or network failure swaps
 * the content for an empty-state panel instead. clickCK reads the same mOrderBean to choose which
 * screen to open or which dialog to show. The cancel and receipt dialogs share one KAlertDialog,
 * and their successful requests reload the order and post "e-orderlistdelete".
 */
package com.lanralin.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalnetec.utils.KAlertDialog;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.TextColorUtil;
import com.zalnetec.widget.LoadDialog;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.OkHttp;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.app.bean.JReceiverPojo;
import com.lanralin.order.bean.ExpressDetailBean;
import com.lanralin.order.bean.OrderBean;
import com.lanralin.pay.OrderPayActivity;
import com.lanralin.qrcode.MipcaActivityCapture;
import com.lanralin.shop.ShopDetailsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 订单详情
 */
@SuppressWarnings("deprecation")
public class OrderDetailsActivity extends WYJBaseActivity {
    /**
     * Labels for the state button, indexed as initView uses them: 0 is cancel (state 0), 1 is
     * inspect goods (states 1 and 2), 2 is pay (state 3) and 3 is review (state 4).
     */
    private final static String[] PRODUCT_STRCODE = {"取消", "去验货", "去付款", "去评价"};

    /**
     * These fields are filled by ButterKnife.bind in onCreate from the ids named in each
     * annotation. They are null before bind runs.
     */
    @Bind(R.id.tv_order_details_stat)
    TextView mTvOrderDetailsStat;
    @Bind(R.id.tv_order_details_stat_btn)
    TextView mTvOrderDetailsStatBtn;
    @Bind(R.id.img_order_details_phone)
    ImageView mImgOrderDetailsPhone;
    @Bind(R.id.tv_order_details_phone)
    TextView mTvOrderDetailsPhone;
    @Bind(R.id.tv_order_details_send)
    TextView mTvOrderDetailsSend;
    @Bind(R.id.tv_order_details_consignee)
    TextView mTvOrderDetailsConsignee;
    @Bind(R.id.tv_order_details_consignee_phone)
    TextView mTvOrderDetailsConsigneePhone;
    @Bind(R.id.tv_order_details_address)
    TextView mTvOrderDetailsAddress;
    @Bind(R.id.img_order_details_submit)
    ImageView mImgOrderDetailsSubmit;
    @Bind(R.id.tv_order_details_content)
    TextView mTvOrderDetailsContent;
    @Bind(R.id.tv_order_details_price)
    TextView mTvOrderDetailsPrice;
    @Bind(R.id.tv_order_details_number)
    TextView mTvOrderDetailsNumber;
    @Bind(R.id.tv_order_details_all_price)
    TextView mTvOrderDetailsAllPrice;
    @Bind(R.id.rel_order_details_qrcode)
    RelativeLayout mRelOrderDetailsQrcode;
    @Bind(R.id.img_order_details_qrcode)
    ImageView mImgOrderDetailsQrcode;
    @Bind(R.id.tv_order_details_complaints)
    TextView mTvOrderDetailsComplaints;
    @Bind(R.id.tv_order_details_qrcode_content)
    TextView mTvOrderDetailsQrcodeContent;
    @Bind(R.id.tv_order_details_time)
    TextView mTvOrderDetailsTime;
    @Bind(R.id.tv_order_details_coding)
    TextView mTvOrderDetailsCoding;
    @Bind(R.id.tv_order_details_operation_state)
    TextView mTvOrderDetailsOperationState;
    @Bind(R.id.lin_order_details_invoice)
    LinearLayout mLinOrderDetailsInvoice;
    @Bind(R.id.tv_order_details_invoice)
    TextView mTvOrderDetailsInvoice;
    @Bind(R.id.tv_order_details_coupons_title)
    TextView mTvOrderDetailsCouponsTitle;
    @Bind(R.id.tv_order_details_coupons)
    TextView mTvOrderDetailsCoupons;
    @Bind(R.id.tv_order_details_payment_title)
    TextView mTvOrderDetailsPaymentTitle;
    @Bind(R.id.tv_order_details_payment)
    TextView mTvOrderDetailsPayment;
    @Bind(R.id.rel_order_details_freight)
    RelativeLayout mRelOrderDetailsFreight;
    @Bind(R.id.tv_order_details_freight)
    TextView mTvOrderDetailsFreight;
    @Bind(R.id.vn_order_details)
    NestedScrollView mVnOrderDetails;
    @Bind(R.id.rel_nullset)
    RelativeLayout mRelNullset;
    @Bind(R.id.nullset_tv)
    TextView mNullsetTv;
    @Bind(R.id.nullset_img)
    ImageView mNullsetImg;
    @Bind(R.id.tv_order_details_buy_money_title)
    TextView mTvOrderDetailsBuyMoneytitle;
    @Bind(R.id.tv_order_details_buy_money)
    TextView mTvOrderDetailsBuyMoney;
    @Bind(R.id.tv_order_express_company)
    TextView mTvOrderExpressCompany;
    @Bind(R.id.lin_order_transport_layout)
    LinearLayout mLinOrderTransportLayout;
    /**
     * The last order loaded by initData. It stays null until the first successful response, and
     * initView and most clickCK cases read it, so they assume a load has succeeded.
     */
    private OrderBean mOrderBean;
    private LoadDialog mLoadDialog;
    /**
     * The order id from the launching intent. It is read once in onCreate and sent with every
     * reload.
     */
    private String mOrderID;
    /**
     * The number dialled from the phone icon. initView sets it from the sender's or the service
     * phone, and leaves it unchanged when the order has no consignee info.
     */
    private String mMobilePhone;
    /**
     * A single dialog reused for both the cancel and the receipt confirmations. Each show resets
     * its texts and both of its buttons.
     */
    private KAlertDialog mAlertDialog;

    /**
     * Sets up the layout, the binding and the dialogs, but loads no data. The first load happens
     * in onResume, which always follows onCreate, so mOrderID and mLoadDialog are ready by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // This must follow setContentView so the bound ids can be found in the inflated layout.
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        mLoadDialog = new LoadDialog(mBaseContext, "");
        // This is null if the starting intent carries no "order_id" extra.
        mOrderID = getIntent().getStringExtra("order_id");

        mAlertDialog = new KAlertDialog(mBaseContext, "");
        // The dialog is not cancelable, so it closes only through one of its two buttons, and each
        // button dismisses it.
        mAlertDialog.setCancelable(false);
        initHead();
    }

    private void initHead() {
        // The title bar's back button uses a listener that filters double taps, so one tap leads
        // to one onBackPressed.
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("订单详情");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Fetches the order and redraws the screen. It is called from onResume, after a cancel or
     * receipt succeeds, from the retry text and from the bus event, so each call refetches and
     * reruns initView over the same views.
     */
    public void initData() {
        // The loading dialog is dismissed in both callbacks, however the request ends.
        mLoadDialog.show();
        Params params = new Params();
        params.add("orderId", mOrderID);
        AuzHttp.get("http://api.orders-backend.example/api/Order/GetOrderDetail", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                //对数据的处理
                mOrderBean = JSON.parseObject(data, OrderBean.class);
                // initView runs before the dialog closes, so the views are filled while it is
                // still showing.
                initView();
                mLoadDialog.dismiss();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
                // Only server and network errors switch to the empty-state panel. Other error
                // codes just show the toast and leave the current content in place.
                if (errorCode == OkHttp.ERROR_SERVER || errorCode == OkHttp.ERROR_NETWORK) {
                    nullset(msg);
                }
                mLoadDialog.dismiss();
            }
        }, TAG);
    }

    /**
     * Hides the order content and shows the empty-state panel with the error message and a fixed
     * image. The retry text in that panel calls initData, and a later successful load makes
     * initView hide the panel again.
     */
    private void nullset(String msg) {
        mVnOrderDetails.setVisibility(View.GONE);
        mRelNullset.setVisibility(View.VISIBLE);
        mNullsetTv.setVisibility(View.VISIBLE);
        mNullsetImg.setVisibility(View.VISIBLE);
        mNullsetTv.setText(msg);
        mNullsetImg.setImageResource(R.mipmap.icon_mall_background_null);
    }

    /**
     * Fills every section from mOrderBean, which must be non-null. Sections set their visibility
     * per branch, so a view whose condition matches no branch keeps whatever state an earlier load
     * or the layout left it in.
     */
    public void initView() {
        mVnOrderDetails.setVisibility(View.VISIBLE);
        mRelNullset.setVisibility(View.GONE);
        TextColorUtil.setTextColor(mBaseContext, mTvOrderDetailsStat, "订单状态: " + mOrderBean.getStrState(), " ", R.color.color_main);
        // The button is shown by default, and the branches below hide it for states that need no
        // action.
        mTvOrderDetailsStatBtn.setVisibility(View.VISIBLE);
        // 状态按钮的文字随订单状态而定
        if (mOrderBean.getState() == 0) {
            // State 0: pay-first orders get no button, and other orders get the cancel label,
            // which clickCK turns into the cancel dialog.
            if (mOrderBean.isIsPayFirst()) {
                mTvOrderDetailsStatBtn.setVisibility(View.GONE);
            } else {
                mTvOrderDetailsStatBtn.setVisibility(View.VISIBLE);
                mTvOrderDetailsStatBtn.setText(PRODUCT_STRCODE[0]);
            }

        } else if (mOrderBean.getState() == 1) {
            // State 1: a pay-first order with a real code goes to goods inspection, and a
            // pay-first order without one gets a confirm-receipt label. An order that is not
            // pay-first also goes to inspection. clickCK repeats this same split, so the two must
            // change together.
            if (mOrderBean.isIsPayFirst()) {
                if (mOrderBean.isIsRealCode()) {
                    mTvOrderDetailsStatBtn.setText(PRODUCT_STRCODE[1]);
                } else {
                    mTvOrderDetailsStatBtn.setText("确认收货");
                }
            } else {
                mTvOrderDetailsStatBtn.setText(PRODUCT_STRCODE[1]);
            }
        } else if (mOrderBean.getState() == 2) {
            mTvOrderDetailsStatBtn.setText(PRODUCT_STRCODE[1]);
        } else if (mOrderBean.getState() == 3) {
            mTvOrderDetailsStatBtn.setText(PRODUCT_STRCODE[2]);
        } else if (mOrderBean.getState() == 4) {
            mTvOrderDetailsStatBtn.setText(PRODUCT_STRCODE[3]);
        } else if (mOrderBean.getState() == -1 || mOrderBean.getState() == -2 || mOrderBean.getState() == 5) {
            // States -1, -2 and 5 hide the button. Any other unlisted state keeps the button
            // visible with its previous text.
            mTvOrderDetailsStatBtn.setVisibility(View.GONE);
        }
        // Without consignee info this whole block is skipped, including the sender and courier
        // part, and mMobilePhone keeps its earlier value.
        if (mOrderBean.getConsignInfo() != null) {
            // Order type 1 has no delivery address, so the consignee line shows a fixed text and
            // the phone and address are hidden.
            if (mOrderBean.getOrderType() == 1) {
                mTvOrderDetailsConsignee.setText("收货人:当面扫码生成订单");
                mTvOrderDetailsConsigneePhone.setVisibility(View.GONE);
                mTvOrderDetailsAddress.setVisibility(View.GONE);
                mMobilePhone = mOrderBean.getServicePhone();
            } else {
                mTvOrderDetailsConsigneePhone.setVisibility(View.VISIBLE);
                mTvOrderDetailsAddress.setVisibility(View.VISIBLE);
                mTvOrderDetailsConsignee.setText("收货人:" + mOrderBean.getConsignInfo().getName());
                mTvOrderDetailsConsigneePhone.setText(mOrderBean.getConsignInfo().getMobile());
                mTvOrderDetailsAddress.setText("收货地址:" + mOrderBean.getConsignInfo().getAddress());
            }
            // With sender info, the contact phone text is hidden and the sender's details are
            // shown. Without it, the customer service phone is shown instead.
            if (mOrderBean.getSendInfo() != null) {
                mTvOrderDetailsSend.setVisibility(View.VISIBLE);
                mTvOrderDetailsSend.setText("派单人:" + mOrderBean.getSendInfo().getSender());
                mTvOrderDetailsPhone.setVisibility(View.GONE);
                // A courier record replaces the dispatch time with the company name and tracking
                // number, then fills the tracking list. initTransInfo needs getExpressInfo to be
                // non-null, which this check ensures.
                if (mOrderBean.getSendInfo().getExpressInfo() != null) {
                    mTvOrderDetailsTime.setVisibility(View.GONE);
                    mTvOrderExpressCompany.setVisibility(View.VISIBLE);
                    mTvOrderExpressCompany.setText(mOrderBean.getSendInfo().getExpressInfo().getExpressComName() + ":" + mOrderBean.getSendInfo().getExpressInfo().getExpressNo());
                    initTransInfo();
                } else {
                    mTvOrderDetailsTime.setVisibility(View.VISIBLE);
                    mTvOrderDetailsTime.setText("派单时间:" + mOrderBean.getSendInfo().getStrSendTime());
                    mTvOrderExpressCompany.setVisibility(View.GONE);
                }
                // The icon dials the sender in this branch and the service phone in the other, so
                // after this block mMobilePhone follows whether sendInfo is present.
                mMobilePhone = mOrderBean.getSendInfo().getMobile();
            } else {
                // The tracking list is hidden too, since without sender info there is no courier
                // record to show.
                mLinOrderTransportLayout.setVisibility(View.GONE);
                mTvOrderExpressCompany.setVisibility(View.GONE);
                mTvOrderDetailsSend.setVisibility(View.GONE);
                mTvOrderDetailsPhone.setVisibility(View.VISIBLE);
                mTvOrderDetailsPhone.setText("联系客服:"+mOrderBean.getServicePhone());
                mTvOrderDetailsTime.setVisibility(View.GONE);
                mMobilePhone = mOrderBean.getServicePhone();
            }
        }
        // Glide loads the picture asynchronously and shows the default image if loading fails.
        if (mOrderBean.getOrderGoodsItem() != null) {
            //图片
            Glide.with(mBaseContext)
                    .load(mOrderBean.getOrderGoodsItem().getPic())
                    .error(R.mipmap.img_defaultidcard)
                    .into(mImgOrderDetailsSubmit);

            mTvOrderDetailsContent.setText(mOrderBean.getOrderGoodsItem().getName());
            mTvOrderDetailsPrice.setText("¥" + mOrderBean.getOrderGoodsItem().getPrice());
            mTvOrderDetailsNumber.setText("x" + mOrderBean.getOrderGoodsItem().getBuyCount());
        }
        // The freight row appears only for a non-zero freight; for example, 8 is shown as " ¥8".
        if (mOrderBean.getFreight() != 0) {
            mRelOrderDetailsFreight.setVisibility(View.VISIBLE);
            mTvOrderDetailsFreight.setText(" ¥" + mOrderBean.getFreight());
            TextColorUtil.setTextColor(mBaseContext, mTvOrderDetailsFreight, mTvOrderDetailsFreight.getText().toString(), " ", R.color.color_main);
        } else {
            mRelOrderDetailsFreight.setVisibility(View.GONE);
        }
        // Collects the text of the payment entries that are neither coupon nor purchase-money
        // entries, for use in the payment line.
        String Payment = "";
        // With payment details, the total line is replaced by the payment line. The coupon and
        // purchase-money rows start hidden and appear only if a matching entry exists.
        if (!ListUtils.isEmpty(mOrderBean.getPayDetail())) {
            mTvOrderDetailsAllPrice.setVisibility(View.GONE);
            mTvOrderDetailsPaymentTitle.setVisibility(View.VISIBLE);
            mTvOrderDetailsPayment.setVisibility(View.VISIBLE);
            mTvOrderDetailsCouponsTitle.setVisibility(View.GONE);
            mTvOrderDetailsCoupons.setVisibility(View.GONE);
            mTvOrderDetailsBuyMoneytitle.setVisibility(View.GONE);
            mTvOrderDetailsBuyMoney.setVisibility(View.GONE);
            // An entry of kind 4 fills the coupon row and one of kind 6 fills the purchase-money
            // row; if several share a kind, the last one wins. Every other entry adds its title
            // and content to Payment. For example, entries (1, "Balance", "10") and (4, "", "5
            // off") give the coupon text "5 off" and Payment "Balance10".
            for (int i = 0; i < mOrderBean.getPayDetail().size(); i++) {
                if (mOrderBean.getPayDetail().get(i).getPara() == 4) {
                    mTvOrderDetailsCouponsTitle.setVisibility(View.VISIBLE);
                    mTvOrderDetailsCoupons.setVisibility(View.VISIBLE);
                    mTvOrderDetailsCoupons.setText(mOrderBean.getPayDetail().get(i).getContent());
                } else if (mOrderBean.getPayDetail().get(i).getPara() == 6) {
                    mTvOrderDetailsBuyMoneytitle.setVisibility(View.VISIBLE);
                    mTvOrderDetailsBuyMoney.setVisibility(View.VISIBLE);
                    mTvOrderDetailsBuyMoney.setText(mOrderBean.getPayDetail().get(i).getContent());
                } else {
                    Payment = Payment + mOrderBean.getPayDetail().get(i).getTitle() + mOrderBean.getPayDetail().get(i).getContent();
                }
            }
            // A null title or content is concatenated as the text "null", and removing it keeps
            // only the real text. For example, title "Cash" with null content adds just "Cash".
            Payment = Payment.replace("null", "");
            // If nothing is left, only the amount is shown. Otherwise the collected text goes in
            // brackets before the amount, for example "(Balance10) ¥25" for a real payment of 25.
            if (TextUtils.isEmpty(Payment) || "".equals(Payment)) {
                TextColorUtil.setTextColor(mBaseContext, mTvOrderDetailsPayment, " ¥" + mOrderBean.getRealPayMoney(), " ", R.color.color_main);
            } else {
                TextColorUtil.setTextColor(mBaseContext, mTvOrderDetailsPayment, "(" + Payment + ") ¥" + mOrderBean.getRealPayMoney(), " ", R.color.color_main);
            }

        } else {
            // Without payment details only the total line is shown, for example "总计:¥30" for a
            // total price of 30.
            mTvOrderDetailsAllPrice.setVisibility(View.VISIBLE);
            mTvOrderDetailsCouponsTitle.setVisibility(View.GONE);
            mTvOrderDetailsCoupons.setVisibility(View.GONE);
            mTvOrderDetailsPaymentTitle.setVisibility(View.GONE);
            mTvOrderDetailsPayment.setVisibility(View.GONE);
            mTvOrderDetailsBuyMoneytitle.setVisibility(View.GONE);
            mTvOrderDetailsBuyMoney.setVisibility(View.GONE);
            TextColorUtil.setTextColor(mBaseContext, mTvOrderDetailsAllPrice, "总计:¥" + mOrderBean.getTotalPrice(), ":", R.color.color_main);
        }


        // States 1 to 3 show the QR section with the order's tip. States 4 and 5 replace it with
        // the invoice row, and states 0, -1 and -2 hide both. The invoice row is left untouched
        // for states 1 to 3.
        if (mOrderBean.getState() == 2 || mOrderBean.getState() == 3 || mOrderBean.getState() == 1) {
            mRelOrderDetailsQrcode.setVisibility(View.VISIBLE);
            mTvOrderDetailsQrcodeContent.setText(mOrderBean.getTip());
        } else if (mOrderBean.getState() == 4 || mOrderBean.getState() == 5) {
            mRelOrderDetailsQrcode.setVisibility(View.GONE);
            mLinOrderDetailsInvoice.setVisibility(View.VISIBLE);
            // An order that already has an invoice gets a non-clickable label, so the invoice
            // screen can no longer be opened from it.
            if (mOrderBean.isIsHasInvoice()) {
                mTvOrderDetailsInvoice.setText("已开发票");
                mTvOrderDetailsInvoice.setClickable(false);
            } else {
                mTvOrderDetailsInvoice.setText("开发票");
                mTvOrderDetailsInvoice.setClickable(true);
            }
        } else if (mOrderBean.getState() == 0 || mOrderBean.getState() == -1 || mOrderBean.getState() == -2) {
            mRelOrderDetailsQrcode.setVisibility(View.GONE);
            mLinOrderDetailsInvoice.setVisibility(View.GONE);
        }

        mTvOrderDetailsCoding.setText("订单编号:" + mOrderBean.getOrderId());

        // Each time entry becomes one line prefixed with a newline, so two entries give
        // "\nT1C1\nT2C2" and the text starts with an empty line. "null" parts are dropped as for
        // payments, and an empty list leaves the previous text.
        String StrOrderInfo = "";
        if (!ListUtils.isEmpty(mOrderBean.getOrderTimeInfo())) {
            for (int i = 0; i < mOrderBean.getOrderTimeInfo().size(); i++) {
                StrOrderInfo = StrOrderInfo + "\n" + mOrderBean.getOrderTimeInfo().get(i).getTitle() + mOrderBean.getOrderTimeInfo().get(i).getContent();
            }
            mTvOrderDetailsOperationState.setText(StrOrderInfo.replace("null", ""));
        }
    }

    /**
     * 订单物流
     */
    private void initTransInfo() {
        // Shows the tracking list and requires sendInfo and its express info to be non-null. Old
        // rows are removed only when there are new rows to add, so a reload does not duplicate
        // them. With an empty list, the layout is shown with whatever rows it already had.
        mLinOrderTransportLayout.setVisibility(View.VISIBLE);
        if (!ListUtils.isEmpty(mOrderBean.getSendInfo().getExpressInfo().getExpressDetail())) {
            mLinOrderTransportLayout.removeAllViews();
            for (int i = 0; i < mOrderBean.getSendInfo().getExpressInfo().getExpressDetail().size(); i++) {
                ExpressDetailBean mExBean = mOrderBean.getSendInfo().getExpressInfo().getExpressDetail().get(i);
                // The row is inflated with attachToRoot false, so it takes the parent's layout
                // params but is attached only by the addView below.
                View transView = LayoutInflater.from(mBaseContext).inflate(R.layout.item_trans_info, mLinOrderTransportLayout, false);
                ImageView view = (ImageView) transView.findViewById(R.id.iv_transport);
                TextView mTvTransContext = (TextView) transView.findViewById(R.id.tv_trans_context);
                TextView mTvTransTime = (TextView) transView.findViewById(R.id.tv_trans_time);
                mTvTransContext.setText(mExBean.getContext());
                mTvTransTime.setText(mExBean.getTime());
                mLinOrderTransportLayout.addView(transView);
            }
        }
    }

    /**
     * One handler for all eight clickable views, chosen by id. The debouncing listeners that call
     * it drop rapid repeat clicks, and most cases read mOrderBean, so they rely on a completed
     * load.
     */
    @OnClick({R.id.tv_order_details_stat_btn, R.id.img_order_details_phone, R.id.tv_order_details_phone,
            R.id.rel_list_order_details_module, R.id.img_order_details_qrcode, R.id.tv_order_details_complaints,
            R.id.tv_order_details_invoice, R.id.tv_nullset_update})
    void clickCK(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_order_details_stat_btn:
                // Mirrors the label chosen in initView: state 0 asks to cancel, state 1 scans or
                // confirms receipt using the same split, 2 scans, 3 pays and 4 reviews. A state
                // with no branch does nothing.
                if (mOrderBean.getState() == 0) {
                    dialog(mOrderBean.getOrderId());
                } else if (mOrderBean.getState() == 1) {
                    if (mOrderBean.isIsPayFirst()) {
                        if (mOrderBean.isIsRealCode()) {
                            startActivity(new Intent(mBaseContext, MipcaActivityCapture.class));
                        } else {
                            ReceDialog(mOrderBean.getOrderId());
                        }
                    } else {
                        startActivity(new Intent(mBaseContext, MipcaActivityCapture.class));
                    }
                } else if (mOrderBean.getState() == 2) {
                    startActivity(new Intent(mBaseContext, MipcaActivityCapture.class));
                } else if (mOrderBean.getState() == 3) {
                    intent.setClass(mBaseContext, OrderPayActivity.class);
                    Bundle bundle = new Bundle();
                    List<String> OrderIds = new ArrayList<String>();
                    OrderIds.add(mOrderBean.getOrderId());
                    // The pay screen takes a list of order ids, here holding only this one, passed
                    // as a Serializable extra.
                    intent.putExtra("payorderid", (Serializable) OrderIds);
                    startActivity(intent);
                } else if (mOrderBean.getState() == 4 && mOrderBean.getOrderGoodsItem() != null) {
                    // Reviewing needs the goods item, so a state 4 order without one does nothing.
                    intent.setClass(mBaseContext, OrderEvaluationActivity.class);
                    intent.putExtra("ordergoodsitembean", mOrderBean.getOrderGoodsItem());
                    intent.putExtra("orderid", mOrderBean.getOrderId());
                    startActivity(intent);
                }
                break;
            case R.id.img_order_details_phone:
                // Nothing happens until initView has set a number. ACTION_DIAL only opens the
                // dialler with the number filled in, so no call permission is needed, and
                // backslashes are removed before the tel: URI is built.
                if (!TextUtils.isEmpty(mMobilePhone)) {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mMobilePhone.replace("\\", ""));
                    intent1.setData(data);
                    startActivity(intent1);
                }
                break;
            case R.id.rel_list_order_details_module:
                // Opens the product page for the ordered goods; without a goods item the tap is
                // ignored.
                if (mOrderBean.getOrderGoodsItem() != null) {
                    intent.setClass(mBaseContext, ShopDetailsActivity.class);
                    intent.putExtra("goods_id", mOrderBean.getOrderGoodsItem().getGoodsId());
                    startActivity(intent);
                }
                break;
            case R.id.img_order_details_qrcode:
                startActivity(new Intent(mBaseContext, MipcaActivityCapture.class));
                break;
            case R.id.tv_order_details_complaints:
                intent.setClass(mBaseContext, OrderComplaintsActivity.class);
                intent.putExtra("ordersid", mOrderBean.getOrderId());
                startActivity(intent);
                break;
            case R.id.tv_order_details_invoice:
                intent.setClass(mBaseContext, InvoiceActivity.class);
                intent.putExtra("orderid", mOrderBean.getOrderId());
                startActivity(intent);
                break;
            case R.id.tv_nullset_update:
                // Retry from the empty-state panel reloads the same order.
                initData();
                break;
        }
    }

    /**
     * Cancel confirmation. Both buttons are set again on each call because the shared dialog may
     * still hold the receipt dialog's handlers.
     */
    public void dialog(final String orderid) {
        mAlertDialog.setTitleText("确定取消订单？");
        mAlertDialog.setContentText("订单取消之后将不会再派送");
        mAlertDialog.setRightTxt("是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                cancelOrder(orderid);
            }
        });
        mAlertDialog.setLeftTxt("否", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * Sends the id as a one-element list under "OrderIds". On success the screen reloads to show
     * the new state and posts true tagged "e-orderlistdelete" to subscribers of that tag. On
     * failure only the message is shown.
     */
    public void cancelOrder(final String orderid) {
        final List<String> mListOrder = new ArrayList<>();
        mListOrder.add(orderid);
        Params params = new Params();
        params.add("OrderIds", mListOrder);
        AuzHttp.post("http://api.orders-backend.example/api/Order/CancelOrder", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                initData();
                EventBus.getDefault().post(true, "e-orderlistdelete");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }


    /**
     * Receipt confirmation, reached for pay-first state 1 orders without a real code. It reuses
     * the shared dialog in the same way as dialog().
     */
    public void ReceDialog(final String orderid) {
        mAlertDialog.setTitleText("确定已收到货？");
        mAlertDialog.setContentText("订单确认收货后交易状态将变成待评价");
        mAlertDialog.setRightTxt("是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                confirmReceipt(orderid);
            }
        });
        mAlertDialog.setLeftTxt("否", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * Unlike cancelOrder, this sends a single "OrderId" value. It shows a success toast before
     * reloading and posting the same bus event.
     */
    public void confirmReceipt(final String orderid) {
        Params params = new Params();
        params.add("OrderId", orderid);
        AuzHttp.post("http://api.orders-backend.example/api/Order/ConfirmReceipt", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                Toaster.show(mBaseContext, "确认收货成功");
                initData();
                EventBus.getDefault().post(true, "e-orderlistdelete");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is reloaded on every return to the screen, so changes made in the pay, review,
        // invoice or scanner screens show up when the user comes back.
        initData();
    }

    /**
     * Any bus event with this tag reloads the order; the payload itself is not read.
     */
    @Subscriber(tag = "e-BuyerFxService")
    private void onGetSysMsg(JReceiverPojo pojo) {
        initData();
    }
}
