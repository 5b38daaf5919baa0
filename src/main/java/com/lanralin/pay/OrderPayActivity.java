/*
 * Checkout screen that loads the payment summary for the order ids passed in the Intent, shows
 * freight, the order list and the amount left after voucher and coin deductions, lets the user
 * pick WeChat, Alipay or offline payment, then sends the pay request. onCreate binds the views and
 * calls initData, whose success callback stores mBean and runs initView. initView sets mAllPrice
 * and mIsdeduction, which clickCK and initpay later read together with the chosen method in
 * mIsPayOrWX and mIsOfflinePay. The server reply either goes to the Alipay or WeChat SDK or opens
 * PaySuccessfulActivity. A later "e-PayResult" event also opens that screen after a delay.
 */
package com.lanralin.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.zalnetec.async.AsyncWorker;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.TextColorUtil;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.IPUtils;
import com.lidroid.util.TitleHolder;
import com.pay.AliPayResult;
import com.pay.AlipayParams;
import com.pay.PayResult;
import com.pay.PayUtil;
import com.pay.WxpayParams;
import com.share.ShareUtils;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.pay.adapter.PayAdapter;
import com.lanralin.pay.bean.PayingBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 结算支付页面
 */

public class OrderPayActivity extends WYJBaseActivity {

    /**
     * ButterKnife.bind in onCreate fills the fields below through the ViewBinder; they must not be
     * package-private-breaking private, or the binder cannot assign them.
     */
    @Bind(R.id.tv_order_pay_all_price)
    TextView mTvOrderPayAllPrice;//总价
    @Bind(R.id.rv_pay_list)
    RecyclerView mRvPayList;//订单
    @Bind(R.id.rel_order_pay_envelope)
    RelativeLayout mRelOrderPayEnvelope;//使用红包
    @Bind(R.id.tv_order_pay_envelope)
    TextView mTvOrderPayEnvelope;
    @Bind(R.id.img_order_pay_check_weixin)
    ImageView mImgOrderPayCheckWeiXin;//微信支付
    @Bind(R.id.tv_order_pay_price_weixin)
    TextView mTvOrderPayPriceWeiXin;//微信支付金额
    @Bind(R.id.img_order_pay_check_alipay)
    ImageView mImgOrderPayCheckAlipay;//支付宝
    @Bind(R.id.tv_order_pay_price_alipay)
    TextView mTvOrderPayPriceAlipay;//支付宝支付金额
    @Bind(R.id.tv_pay_registered)
    TextView mTvPayRegistered;//立即支付
    @Bind(R.id.tv_order_pay_freight)
    TextView mTvOrderPayFreight;//运费
    @Bind(R.id.rel_order_pay_buy_money)
    RelativeLayout mRelOrderPayBuyMoney;
    @Bind(R.id.tv_order_pay_buy_money)
    TextView mTvOrderPayBuyMoney;
    @Bind(R.id.tv_pay_offline)
    TextView mTvPayOffline;//线下支付
    @Bind(R.id.rel_order_pay_offline)
    RelativeLayout mRelOrderPayOffline;//线下支付
    @Bind(R.id.img_order_pay_check_offline)
    ImageView mImgOrderPayCheckOffline;//线下支付
    @Bind(R.id.tv_order_pay_price_offline)
    TextView mTvOrderPayPriceOffline;//线下支付




    /**
     * Created in initView, so it exists only after the summary request has succeeded.
     */
    private PayAdapter mAdapter;

    /**
     * Stays null until initData's request succeeds; initpay returns early on the online path while
     * it is null.
     */
    private PayingBean mBean;

    /**
     * Replaced in initData by the "payorderid" extra and sent as OrderIds in both the summary and
     * the pay request.
     */
    private List<String> mPayOrderID = new ArrayList<>();

    // 1 微信, 2 支付宝, 3 线下支付
    private int mIsPayOrWX;

    /**
     * Amount left to pay after deductions, rounded to two decimals; 0 when a voucher or coin
     * covers the full total.
     */
    private double mAllPrice;
    /**
     * Set in initView when a deduction covers everything left. When true, the WeChat and Alipay
     * rows refuse selection, and the pay button works without a chosen method.
     */
    private boolean mIsdeduction = false;
    /**
     * Set only by the offline row and cleared by the WeChat and Alipay rows. initpay uses it to
     * send the short offline request.
     */
    private boolean mIsOfflinePay = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in it.
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        // Runs last because its callback writes into the views bound above.
        initData();
    }

    private void initHead() {
        TitleHolder title = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        title.defineTitle("订单支付");
        // Back arrow uses a listener that ignores quick repeat taps.
        title.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

    }


    public void initData() {
        Params params = new Params();
        // Unchecked cast; the extra must hold a list of id strings.
        mPayOrderID = (List<String>) getIntent().getSerializableExtra("payorderid");
        params.add("OrderIds", mPayOrderID);
        // On failure only a toast is shown, so mBean stays null and initView never runs.
        AuzHttp.post("http://api1.shop.example/api/Order/GoPayingByOrderIds", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                mBean = JSON.parseObject(data, PayingBean.class);
                initView();
            }

            @Override
            public void onFailure(int code, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    public void initView() {
        // Freight row appears only for an amount above zero.
        if (mBean.getFreight() > 0) {
            mTvOrderPayFreight.setVisibility(View.VISIBLE);
            mTvOrderPayFreight.setText("运费¥" + mBean.getFreight());
        } else {
            mTvOrderPayFreight.setVisibility(View.GONE);
        }


        mRvPayList.setLayoutManager(new LinearLayoutManager(mBaseContext));
        mRvPayList.setAdapter(mAdapter = new PayAdapter(mBaseContext));
        mAdapter.addData(mBean.getOrders());

        TextColorUtil.setTextColor(mBaseContext, mTvOrderPayAllPrice, "订单金额 ¥" + mBean.getTotalPrice(), " ", R.color.color_main);

        // Voucher step. With total 100 and voucher 30, 100 > 30, so the row shows 抵扣30元 and
        // mAllPrice becomes 70.00. With voucher 100 or 120 the test fails, mIsdeduction is set,
        // the row shows 抵扣100.0元 (Float formatting) and mAllPrice is 0.
        if (mBean.getVouchers() != null) {
            mRelOrderPayEnvelope.setVisibility(View.VISIBLE);
            boolean i = Float.valueOf(mBean.getTotalPrice()) > Float.valueOf(mBean.getVouchers().getMoney());
            if (i) {
                mTvOrderPayEnvelope.setText("抵扣" + mBean.getVouchers().getMoney() + "元");
                double chaAllPrice = Double.valueOf(mBean.getTotalPrice()) - Double.valueOf(mBean.getVouchers().getMoney());
                // new BigDecimal(double) keeps the exact binary value of the difference. setScale
                // with HALF_UP then rounds it to cents; for example, 100 − 30.1 gives 69.90.
                BigDecimal bg = new BigDecimal(chaAllPrice);
                mAllPrice = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } else {
                mIsdeduction = true;
                mTvOrderPayEnvelope.setText("抵扣" + Float.valueOf(mBean.getTotalPrice()) + "元");
                mAllPrice = 0;
            }
        } else {
            mAllPrice = Double.valueOf(mBean.getTotalPrice());
            mRelOrderPayEnvelope.setVisibility(View.GONE);
        }

        // Coin step runs after the voucher step and works on the amount already reduced. With
        // 70.00 left and coin 20, mAllPrice becomes 50.00; with coin 80, or with 0 already left,
        // it falls to the full-deduction branch. The row is hidden only when the value is exactly
        // the string "0".
        if (!"0".equals(mBean.getWineCoinMoney())) {
            mRelOrderPayBuyMoney.setVisibility(View.VISIBLE);
            boolean i = (float) mAllPrice > Float.valueOf(mBean.getWineCoinMoney());
            if (i) {
                mTvOrderPayBuyMoney.setText("抵扣" + Float.valueOf(mBean.getWineCoinMoney()) + "元");
                double chaAllPrice = mAllPrice - Double.valueOf(mBean.getWineCoinMoney());
                BigDecimal bg = new BigDecimal(chaAllPrice);
                mAllPrice = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } else {
                mIsdeduction = true;
                // The label shows the full coin amount, even when it is larger than the amount
                // that was left.
                mTvOrderPayBuyMoney.setText("抵扣" + Float.valueOf(mBean.getWineCoinMoney()) + "元");
                mAllPrice = 0;
            }
        } else {
            mRelOrderPayBuyMoney.setVisibility(View.GONE);
        }

    }

    /**
     * Called through the ViewBinder's debouncing listeners for the three payment rows and the pay
     * button.
     */
    @OnClick({R.id.rel_order_pay_weixin, R.id.rel_order_pay_alipay, R.id.rel_order_pay_offline, R.id.tv_pay_registered})
    void clickCK(View view) {
        switch (view.getId()) {
            case R.id.rel_order_pay_weixin://微信支付
                // A full deduction leaves nothing to pay online, so this row cannot be selected.
                if (mIsdeduction) {
                    Toaster.show(mBaseContext, "已全额抵扣，请点击确认");
                    return;
                }
                mIsPayOrWX = 1;
                mIsOfflinePay = false;
                mImgOrderPayCheckWeiXin.setBackgroundResource(R.drawable.icon_selected);
                mImgOrderPayCheckAlipay.setBackgroundResource(R.drawable.icon_notchecked);
                mImgOrderPayCheckOffline.setBackgroundResource(R.drawable.icon_notchecked);
                mTvOrderPayPriceAlipay.setVisibility(View.GONE);
                mTvOrderPayPriceWeiXin.setVisibility(View.VISIBLE);
                // Only the chosen method's row shows the amount to pay; the other price label is
                // hidden.
                TextColorUtil.setTextColor(mBaseContext, mTvOrderPayPriceWeiXin, "支付:¥" + mAllPrice, ":", R.color.color_main);
                break;
            case R.id.rel_order_pay_alipay://支付宝支付
                if (mIsdeduction) {
                    Toaster.show(mBaseContext, "已全额抵扣，请点击确认");
                    return;
                }
                mIsPayOrWX = 2;
                mIsOfflinePay = false;
                mImgOrderPayCheckWeiXin.setBackgroundResource(R.drawable.icon_notchecked);
                mImgOrderPayCheckAlipay.setBackgroundResource(R.drawable.icon_selected);
                mImgOrderPayCheckOffline.setBackgroundResource(R.drawable.icon_notchecked);
                mTvOrderPayPriceWeiXin.setVisibility(View.GONE);
                mTvOrderPayPriceAlipay.setVisibility(View.VISIBLE);
                TextColorUtil.setTextColor(mBaseContext, mTvOrderPayPriceAlipay, "支付:¥" + mAllPrice, ":", R.color.color_main);

                break;
            // Offline can be chosen even after a full deduction, and it shows no price label.
            case R.id.rel_order_pay_offline://线下支付
                mImgOrderPayCheckWeiXin.setBackgroundResource(R.drawable.icon_notchecked);
                mImgOrderPayCheckAlipay.setBackgroundResource(R.drawable.icon_notchecked);
                mImgOrderPayCheckOffline.setBackgroundResource(R.drawable.icon_selected);
                mTvOrderPayPriceWeiXin.setVisibility(View.GONE);
                mTvOrderPayPriceAlipay.setVisibility(View.GONE);
                mIsPayOrWX = 3;
                mIsOfflinePay = true;
                break;
            case R.id.tv_pay_registered://立即支付

                // mIsPayOrWX starts at 0. The request goes ahead only when a method is chosen or a
                // deduction covers everything.
                if (!mIsdeduction && mIsPayOrWX != 1 && mIsPayOrWX != 2 && mIsPayOrWX != 3) {
                    Toaster.show(mBaseContext, "请选择一种支付方式");
                    return;
                }

                if (mIsPayOrWX == 1) {
                    // WeChat payment needs the WeChat app package installed, so the request is not
                    // sent without it.
                    if (!ShareUtils.isAvilible(mBaseContext, "com.tencent.mm")) {
                        Toaster.show(mBaseContext, "请先安装微信应用");
                        return;
                    }
                }


                initpay();

                break;
        }
    }

    public void initpay() {
        Params params = new Params();
        params.add("OrderIds", mPayOrderID);
        // Offline without a full deduction sends only OrderIds and IsOfflinePay: no amounts,
        // voucher id or IP, and no mBean check. Offline with a full deduction takes the else path
        // instead.
        if (mIsOfflinePay && !mIsdeduction) {
            params.add("IsOfflinePay", mIsOfflinePay);
        } else {
            if (mBean == null) {
                return;
            }
            // After a full deduction, both amount keys carry mAllPrice, which is 0. Otherwise only
            // the chosen method's key is sent.
            if (mIsdeduction) {
                params.add("TenpayAmount", mAllPrice);
                params.add("AlipayAmount", mAllPrice);
            } else {
                if (mIsPayOrWX == 1) {
                    params.add("TenpayAmount", mAllPrice);
                } else if (mIsPayOrWX == 2) {
                    params.add("AlipayAmount", mAllPrice);
                }
            }
            // The voucher id goes as a one-item list whenever the summary included a voucher.
            if (mBean.getVouchers() != null) {
                List<String> mListVids = new ArrayList<>();
                mListVids.add(mBean.getVouchers().getVid());
                params.add("Vids", mListVids);
            }

            params.add("IP", IPUtils.getHostIp());
        }

        // The reply is checked for alipayParas first, then wxParas. If neither is present, the
        // payment counts as finished and the success screen opens right away.
        AuzHttp.post("https://api1.shop.example/api/Pay/Paying", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {

                JSONObject jsonObject = JSON.parseObject(data);
                AlipayParams mAlipayParams = jsonObject.getObject("alipayParas", AlipayParams.class);
                WxpayParams mWxpayParams = jsonObject.getObject("wxParas", WxpayParams.class);
                if (mAlipayParams != null) {
                    PayUtil.getInstance().aliPay(mBaseContext, mAlipayParams);
                } else if (mWxpayParams != null) {
                    mWXPay(mWxpayParams);
                } else {
                    // The orders list is told to refresh with false under "e-orderlistdelete".
                    // paytypes is "offline" only for method 3 without a full deduction.
                    EventBus.getDefault().post(false, "e-orderlistdelete");
                    Intent intent = new Intent();
                    intent.setClass(mBaseContext, PaySuccessfulActivity.class);
                    if (mIsdeduction) {
                        intent.putExtra("paytypes", "online");
                    } else {
                        if (mIsPayOrWX == 3) {
                            intent.putExtra("paytypes", "offline");
                        } else {
                            intent.putExtra("paytypes", "online");
                        }
                    }


                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }


    /**
     * Copies the server's prepay fields into a WeChat PayReq and sends it through the SDK.
     * registerApp with the same appid comes before sendReq. The result does not come back to this
     * method.
     */
    public void mWXPay(WxpayParams mWxpayParams) {
        IWXAPI api = WXAPIFactory.createWXAPI(mBaseContext, mWxpayParams.getAppid());
        api.registerApp(mWxpayParams.getAppid());
        PayReq request = new PayReq();
        request.appId = mWxpayParams.getAppid();
        request.partnerId = mWxpayParams.getPartnerid();
        request.prepayId = mWxpayParams.getPrepayid();
        request.nonceStr = mWxpayParams.getNoncestr();
        request.timeStamp = mWxpayParams.getTimestamp();
        request.packageValue = mWxpayParams.getPackageX();
        request.sign = mWxpayParams.getSign();
        request.extData = "";
        api.sendReq(request);
    }


    /**
     * payV2 blocks until the Alipay flow ends, so it runs on AsyncWorker. context is cast to
     * Activity, so callers must pass one.
     */
    public void aliPay(final Context context, final AlipayParams params) {
        // 必须异步调用
        AsyncWorker.execute(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(params.getResult(), true);
                AliPayResult payResult = new AliPayResult(result);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                Log.w("paydebug", "resultStatus" + resultStatus);
                // Status "9000" opens the success screen. "6001" or "6002" shows the memo and
                // posts a failed PayResult. Any other status shows a failure toast and posts a
                // failed PayResult with the memo.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.w("paydebug", "OrderPayActivity 直接回调");
                    Intent paysuccess = new Intent();
                    paysuccess.setClass(mBaseContext, PaySuccessfulActivity.class);
                    paysuccess.putExtra("paytypes", "online");
                    startActivity(paysuccess);
                    finish();
                } else if (TextUtils.equals(resultStatus, "6001") || TextUtils.equals(resultStatus, "6002")) {
                    Toaster.show(context, payResult.getMemo());
                    EventBus.getDefault().post(new PayResult(false, "需要登录"));
                } else {
                    Toaster.show(context, "支付失败 " + payResult.getMemo());
                    EventBus.getDefault().post(new PayResult(false, "支付失败 " + payResult.getMemo()));
                }
            }
        });
    }









    /**
     * Only logs; it does not reload the summary or check payment state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.w("paydebug", "OrderPayActivity onResume");
    }

    /**
     * The PayResult parameter hides the field of the same name and is not read. Every event under
     * this tag leads to the success screen with "online".
     */
    @Subscriber(tag = "e-PayResult")
    private void getCondItion(PayResult mBean) {
        Log.w("paydebug", "OrderPayActivity e-PayResult回调");
        // The Handler uses the calling thread's looper and waits 1000 ms before refreshing the
        // list, opening PaySuccessfulActivity and finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                EventBus.getDefault().post(false, "e-orderlistdelete");
                Log.w("paydebug", "OrderPayActivity e-PayResult finish()");
                Intent paysuccess = new Intent();
                paysuccess.setClass(mBaseContext, PaySuccessfulActivity.class);
                paysuccess.putExtra("paytypes", "online");
                startActivity(paysuccess);
                finish();

            }
        }, 1000);
    }







}
