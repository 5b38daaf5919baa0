/*
 * Shows an order-confirmation screen built from a ConfirmOrderResponseBean passed in the launching
 * intent, lets the user set the consignee, delivery time and payment mode, and then posts the
 * order. The goods list drives everything: partialUpdate and updateUI walk it to total the price,
 * freight and item count, and to decide whether the time row is usable and whether cash on
 * delivery is offered. SendGoodsType, mIsFast, mBuyCount and mMaxBuyCount carry that decision into
 * FranStock, popModuleTime and submit. Any address change or "e-algorithm" event ends in
 * collectId, which posts the current goods and city back to the server; the reply replaces mCOBean
 * and the views are recomputed. The consignee data lives in one shared mAddressBean that the
 * location lookup, popups and event subscribers all write into, and submit checks it before
 * sending.
 */
package com.lanralin.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zalnetec.utils.LbsMgr;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.TextColorUtil;
import com.zalnetec.utils.TextDrawable;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.zennevo.PopWindowUtil;
import com.zennevo.Popwindows;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.MallApplication;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.module.bean.IntResponseBean;
import com.lanralin.mycenter.bean.NewCityBean;
import com.lanralin.mycenter.bean.NewProvinceBean;
import com.lanralin.pay.adapter.ConfirmAdapter;
import com.lanralin.shop.bean.AddressBean;
import com.lanralin.shop.bean.BuyGoodsItem;
import com.lanralin.shop.bean.BuyGoodsItemsBean;
import com.lanralin.shop.bean.ConfirmGoodsItemBean;
import com.lanralin.shop.bean.ConfirmOrderResponseBean;
import com.lanralin.shop.bean.SubmitOrderResponse;
import com.lanralin.shop.popwindow.PopModuleAddress;
import com.lanralin.shop.popwindow.PopModuleTime;
import com.lanralin.view.SercodeMgr;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ConfirmOrderActivity extends WYJBaseActivity {

    @Bind(R.id.tv_confirm_order_name)
    TextView mTvConfirmOrderName;

    @Bind(R.id.tv_confirm_order_phone)
    TextView mTvConfirmOrderPhone;

    @Bind(R.id.tv_confirm_order_address)
    TextView mTvConfirmOrderAddress;

    /**
     * Delivery time row: it is clickable and shows an arrow only while every item's buy count fits
     * getFranStock; otherwise it is fixed to the express tip.
     */
    @Bind(R.id.tv_confirm_order_time)
    TextView mTvConfirmOrderTime;

    @Bind(R.id.rv_layout_confirm_order)
    RecyclerView mRvConfirmOrder;

    /**
     * Shows the item count and order total; TextColorUtil recolours the part after the colon with
     * color_main.
     */
    @Bind(R.id.tv_confirm_order_all_monery)
    TextView mTvConfirmOrderAllMonery;

    @Bind(R.id.lin_confirm_order)
    LinearLayout mLinConfirmOrder;

    @Bind(R.id.vw_confirm_order_view)
    View mVwConfirmOrderView;

    @Bind(R.id.rel_confirm_order_shop_freight)
    RelativeLayout mRelConfirmOrderShopFreight;

    @Bind(R.id.tv_confirm_order_shop_freight_price)
    TextView mTvConfirmOrderShopFreightPrice;

    @Bind(R.id.tv_confirm_cash_delivery)
    TextView mTvConfirmCashDelivery;

    @Bind(R.id.tv_confirm_online_payment)
    TextView mTvConfirmOnlinePayment;

    @Bind(R.id.tv_confirm_sweet_title)
    TextView mTvConfirmSweetTitle;

    @Bind(R.id.rel_confirm_order_information)
    RelativeLayout mRelConfirmOrderInformation;

    @Bind(R.id.tv_confirm_order_buy)
    TextView mTvConfirmOrderBuy;

    private BuyGoodsItem mBuyGoodsItem = new BuyGoodsItem();
    private List<BuyGoodsItem> mBuyList = new ArrayList<>();
    /**
     * Server reply the screen is built from. It is set from the intent in onCreate and replaced on
     * every initConfirm success, so a goods list held elsewhere can go stale after a refresh.
     */
    private ConfirmOrderResponseBean mCOBean;
    /**
     * True when some item has a zero fast-send limit or a buy count above it. It is passed to
     * PopModuleTime and makes FranStock ask for a time instead of defaulting to instant delivery.
     */
    private boolean mIsFast = false;
    /**
     * Delivery type sent with the order. 100 means no choice yet and blocks submit; 0 is set for
     * the instant option and 3 when stock is short. The time popup stores whatever type it
     * reports, and type 1 is the one that also sends SetSendTime.
     */
    private int SendGoodsType = 100;
    /**
     * Set whenever the inputs to the time popup change, so popModuleTime builds a fresh
     * PopModuleTime instead of reusing the old one; popModuleTime clears it.
     */
    private boolean mTimeOptionsChanged = false;
    /**
     * Running item count shown in the total text. partialUpdate only adds to it, so it must be
     * zero before that method runs, as it is after field initialisation and after initConfirm
     * resets it.
     */
    private int mBuyNumber = 0;
    private AddressBean mAddressBean = new AddressBean();
    /**
     * Date string from the time popup, sent only when SendGoodsType is 1.
     */
    private String SetSendTime;
    /**
     * Together with mMaxBuyCount, holds the buy count and fast-send limit of the last item found
     * over its limit, both handed to PopModuleTime. updateUI zeroes them when no item is over.
     */
    private int mBuyCount = 0;
    private int mMaxBuyCount = 0;
    private boolean mFlag = false;
    private ConfirmAdapter mAdapter;
    /**
     * Sent as IsPayFirst. True is set by the online-payment option and routes to OrderPayActivity
     * after submit; false is set by the cash-on-delivery option.
     */
    private boolean mIsPayFirst = false;
    /**
     * Whether every item's buy count is within getFranStock; partialUpdate recomputes it and
     * FranStock reads it.
     */
    private boolean mIsFranStock = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_confirm_order);
        // Binding fills the @Bind fields that initView uses, so it must run first.
        ButterKnife.bind(this);
        openEventBus();

        setStatusBar();
        // The intent must carry a ConfirmOrderResponseBean under "confirmorder". initView and
        // every later computation read mCOBean, so this must come before initView.
        mCOBean = (ConfirmOrderResponseBean) getIntent().getExtras().getSerializable("confirmorder");
        initHead();
        initView();
        // Attaches keyboard-hiding touch listeners across the whole content layout; see setupUI.
        setupUI(mLinConfirmOrder);
    }

    private void initHead() {
        TitleHolder mTitleHolder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        mTitleHolder.defineTitle("确认订单");
        mTitleHolder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * 初始化界面
     */
    public void initView() {
        // Pre-fills the consignee from the stored account. Name and mobile are shown only when
        // both are non-empty; otherwise a red prompt replaces the name and the phone view is
        // hidden but keeps its space. Both values are copied into mAddressBean either way, so
        // submit later validates whatever the account holds.
        if (!TextUtils.isEmpty(AccountMgr.getRealName(mBaseContext)) && !TextUtils.isEmpty(AccountMgr.getMobile(mBaseContext))) {
            mAddressBean.setName(AccountMgr.getRealName(mBaseContext));
            mAddressBean.setMobile(AccountMgr.getMobile(mBaseContext));
            mTvConfirmOrderName.setText(mAddressBean.getName());
            mTvConfirmOrderPhone.setText(mAddressBean.getMobile());
            mTvConfirmOrderPhone.setVisibility(View.VISIBLE);
            mTvConfirmOrderName.setTextColor(Color.parseColor("#FF666666"));
        } else {
            mAddressBean.setName(AccountMgr.getRealName(mBaseContext));
            mAddressBean.setMobile(AccountMgr.getMobile(mBaseContext));
            mTvConfirmOrderName.setText("请完善收货人信息");
            mTvConfirmOrderName.setTextColor(Color.parseColor("#FFd43d4e"));
            mTvConfirmOrderPhone.setVisibility(View.INVISIBLE);
        }

        // Starts an asynchronous reverse-geocode of the last known position; the address text and
        // mAddressBean are filled when the callback arrives.
        reverseGeocode(LbsMgr.getLatitude(), LbsMgr.getLongitude(), mTvConfirmOrderAddress);

        mRvConfirmOrder.setLayoutManager(new LinearLayoutManager(mBaseContext));
        mRvConfirmOrder.setAdapter(mAdapter = new ConfirmAdapter(mBaseContext));

        //禁止嵌套
        mRvConfirmOrder.setNestedScrollingEnabled(false);
        // Feeds the adapter the goods and the express tip before totals are computed.
        mAdapter.addData(mCOBean.getGoodsItems(), mCOBean.getExpressSendTip());

        //选择配送方式
        partialUpdate();
        // Order matters here: partialUpdate has just set mIsFranStock and mIsFast, which FranStock
        // reads to pick the delivery mode.
        FranStock();
    }

    /**
     * 部分更新
     */
    public void partialUpdate() {
        // Recomputes totals from mCOBean's goods. mIsFranStock starts true and turns false once
        // any item's buy count exceeds getFranStock. Only items with an inventory of at least 1
        // count toward the price and the item number. A limit-number item pays the offer price
        // only when its whole buy count fits getCanBuyNum; otherwise the whole count pays the
        // normal price. For example, with can-buy 2 and price 10, buying 3 costs 30, while buying
        // 2 at offer price 8 costs 16.
        mIsFranStock = true;
        float mAllPrice = 0;
        float mFreightAll = 0;
        for (ConfirmGoodsItemBean mConfir : mCOBean.getGoodsItems()) {
            if (mConfir.getBuyCount() > mConfir.getFranStock()) {
                mIsFranStock = false;
            }
            if (mConfir.getInventory() >= 1) {
                if(mConfir.getLimitNumber()!=null){
                    if(mConfir.getBuyCount() > mConfir.getLimitNumber().getCanBuyNum()){
                        // Prices are strings parsed with Float.valueOf, so a non-numeric price
                        // throws NumberFormatException.
                        mAllPrice = mAllPrice + mConfir.getBuyCount() * Float.valueOf(mConfir.getPrice());
                    }else{
                        mAllPrice = mAllPrice + mConfir.getBuyCount() * Float.valueOf(mConfir.getLimitNumber().getPrice());
                    }
                }else if(mConfir.getLimitSeckill() != null){
                    // Seckill items always pay the seckill price, whatever the count.
                    mAllPrice = mAllPrice + mConfir.getBuyCount() * Float.valueOf(mConfir.getLimitSeckill().getPrice());
                }else{
                    mAllPrice = mAllPrice + mConfir.getBuyCount() * Float.valueOf(mConfir.getPrice());
                }
                mBuyNumber = mBuyNumber + mConfir.getBuyCount();
            }
            //计算总运费
            if (mConfir.getFreight() != 0) {
                // Freight is charged per unit and counted for every item, whatever its inventory:
                // buying 2 with freight 5 adds 10.
                mFreightAll = mFreightAll + mConfir.getBuyCount() * mConfir.getFreight();
            }
            //配送
            if (mConfir.getFastMaxBuyCount() == 0 || mConfir.getBuyCount() > mConfir.getFastMaxBuyCount()) {
                // An item with a zero fast-send limit, or a buy count above it, switches the order
                // to scheduled delivery; for example, limit 3 with a buy of 4. This method only
                // sets the flag, and updateUI is what clears it. The count and limit kept are
                // those of the last such item.
                mIsFast = true;
                mBuyCount = mConfir.getBuyCount();
                mMaxBuyCount = mConfir.getFastMaxBuyCount();
            }
        }
        // The freight row and its divider appear only when freight is non-zero, formatted to two
        // decimals; for example, 10 shows as "¥ 10.00".
        if (mFreightAll != 0) {
            mVwConfirmOrderView.setVisibility(View.VISIBLE);
            mRelConfirmOrderShopFreight.setVisibility(View.VISIBLE);
            DecimalFormat myformat = new DecimalFormat("0.00");
            mTvConfirmOrderShopFreightPrice.setText("¥ " + myformat.format(mFreightAll));
        } else {
            mVwConfirmOrderView.setVisibility(View.GONE);
            mRelConfirmOrderShopFreight.setVisibility(View.GONE);
        }
        // The total text is written only when some priced goods were counted, so if every item
        // lacks inventory the previous text stays. Freight is added into the total here.
        if (mAllPrice > 0) {
            if (mFreightAll != 0) {
                mAllPrice = mAllPrice + mFreightAll;
            }
            DecimalFormat myformat = new DecimalFormat("0.00");
            mTvConfirmOrderAllMonery.setText("共" + mBuyNumber + "件商品" + " " + "订单总额" + ":" + "¥" + myformat.format(mAllPrice));
            TextColorUtil.setTextColor(mBaseContext, mTvConfirmOrderAllMonery, mTvConfirmOrderAllMonery.getText().toString(), ":", R.color.color_main);
        }

        // When the server sends no tip, the tip line is hidden rather than left blank.
        if (!TextUtils.isEmpty(mCOBean.getBuyTips())) {
            mTvConfirmSweetTitle.setVisibility(View.VISIBLE);
            mTvConfirmSweetTitle.setText(mCOBean.getBuyTips());
        } else {
            mTvConfirmSweetTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 是否有存货
     */
    public void FranStock() {
        // Applies the outcome of partialUpdate. With enough stock the time row is clickable with
        // an arrow, and mIsFast chooses between two types. Type 100 forces the user to choose a
        // time. Type 0 is instant delivery with the fast-send tip and also marks the time popup
        // for rebuilding. Without enough stock, the row is frozen on the express tip with type 3.
        if (mIsFranStock) {//有库存
            TextDrawable.drawable(mBaseContext, mTvConfirmOrderTime, R.drawable.icon_arrow_right, 2);
            mTvConfirmOrderTime.setClickable(true);
            if (mIsFast) {
                SendGoodsType = 100;
                mTvConfirmOrderTime.setText("请选择您的送货时间");
            } else {
                SendGoodsType = 0;
                mTvConfirmOrderTime.setText("即时送货，" + mCOBean.getFastSendTip());
                mTimeOptionsChanged = true;
            }
        } else {  //无库存
            // Clearing the drawables and clickability stops the row from reacting to taps while
            // stock is short.
            mTvConfirmOrderTime.setCompoundDrawables(null, null, null, null);
            mTvConfirmOrderTime.setClickable(false);
            mTvConfirmOrderTime.setText(mCOBean.getExpressSendTip());
            SendGoodsType = 3;
        }
        // Stock also decides which payment modes are offered.
        onlineCash(mIsFranStock);
    }

    /**
     * @param IsCanPayAfter 是否有库存(即是否选择货到付款手动形式)
     */
    public void onlineCash(boolean IsCanPayAfter) {
        // With stock, both modes are shown and the ticks follow the current mIsPayFirst. Without
        // stock, only online payment remains and it is forced on. So when stock returns, online
        // payment stays selected until the user picks cash.
        if (IsCanPayAfter) {//有库存
            mTvConfirmCashDelivery.setVisibility(View.VISIBLE);
            mTvConfirmOnlinePayment.setVisibility(View.VISIBLE);
            if (mIsPayFirst) {
                TextDrawable.drawable(mBaseContext, mTvConfirmCashDelivery, R.drawable.icon_selectagreed_un, 0);
                TextDrawable.drawable(mBaseContext, mTvConfirmOnlinePayment, R.drawable.icon_selectagreed, 0);
            } else {
                TextDrawable.drawable(mBaseContext, mTvConfirmCashDelivery, R.drawable.icon_selectagreed, 0);
                TextDrawable.drawable(mBaseContext, mTvConfirmOnlinePayment, R.drawable.icon_selectagreed_un, 0);
                mIsPayFirst = false;
            }
        } else {
            mTvConfirmCashDelivery.setVisibility(View.GONE);
            mTvConfirmOnlinePayment.setVisibility(View.VISIBLE);
            TextDrawable.drawable(mBaseContext, mTvConfirmOnlinePayment, R.drawable.icon_selectagreed, 0);
            mIsPayFirst = true;
        }
    }

    /**
     * 获取算法成功
     */
    @Subscriber(tag = "e-algorithm")
    private void getCondItion(int position) {
        // Events tagged "e-algorithm" trigger a full recompute through updateUI, which also
        // re-requests the order from the server.
        updateUI(position);
    }

    /**
     * One handler serves the five views wired by the binder, dispatched on view id. The payment
     * cases only swap the two tick icons and set mIsPayFirst. The buy case disables the button
     * first, so a second tap cannot start another submit while one is pending. Submit's callbacks,
     * or the popups it opens, make the button clickable again.
     */
    @OnClick({R.id.rel_confirm_order_information, R.id.tv_confirm_order_time, R.id.tv_confirm_cash_delivery
            , R.id.tv_confirm_online_payment, R.id.tv_confirm_order_buy})
    void confirmClick(View v) {
        switch (v.getId()) {
            case R.id.rel_confirm_order_information:
                popModuleAddress(true);
                break;
            case R.id.tv_confirm_order_time:
                popModuleTime();
                break;
            case R.id.tv_confirm_cash_delivery:
                TextDrawable.drawable(mBaseContext, mTvConfirmCashDelivery, R.drawable.icon_selectagreed, 0);
                TextDrawable.drawable(mBaseContext, mTvConfirmOnlinePayment, R.drawable.icon_selectagreed_un, 0);
                mIsPayFirst = false;
                break;
            case R.id.tv_confirm_online_payment:
                TextDrawable.drawable(mBaseContext, mTvConfirmOnlinePayment, R.drawable.icon_selectagreed, 0);
                TextDrawable.drawable(mBaseContext, mTvConfirmCashDelivery, R.drawable.icon_selectagreed_un, 0);
                mIsPayFirst = true;
                break;
            case R.id.tv_confirm_order_buy:
                mTvConfirmOrderBuy.setClickable(false);
                submit();
                break;
        }

    }

    //改变ui
    public void updateUI(int position) {
        // Works like partialUpdate but resets mBuyNumber itself and also updates the delivery mode
        // from the new counts. Here fast-send depends only on buy counts above getFastMaxBuyCount,
        // so a limit of 0 triggers it for any positive count. With stock, types 100 and 3 first
        // reset to 100, meaning "choose a time". Then, if some item is over its limit, an instant
        // choice (0) is reverted to 100. Otherwise types 1 and 100 become instant (0), and the
        // stored count and limit are zeroed.
        boolean mIsStock = true;
        float mAllPrice = 0;
        float mFreightAll = 0;
        mBuyNumber = 0;
        boolean mIsMax = false;
        for (ConfirmGoodsItemBean mConfir : mCOBean.getGoodsItems()) {
            if (mConfir.getBuyCount() > mConfir.getFranStock()) {
                mIsStock = false;
            }
            //计算总量
            if (mConfir.getInventory() >= 1) {
                if(mConfir.getLimitNumber()!=null){
                    if(mConfir.getBuyCount() > mConfir.getLimitNumber().getCanBuyNum()){
                        mAllPrice = mAllPrice + mConfir.getBuyCount() * Float.valueOf(mConfir.getPrice());
                    }else{
                        mAllPrice = mAllPrice + mConfir.getBuyCount() * Float.valueOf(mConfir.getLimitNumber().getPrice());
                    }
                }else if(mConfir.getLimitSeckill() != null){
                    mAllPrice = mAllPrice + mConfir.getBuyCount() * Float.valueOf(mConfir.getLimitSeckill().getPrice());
                }else{
                    mAllPrice = mAllPrice + mConfir.getBuyCount() * Float.valueOf(mConfir.getPrice());
                }
                mBuyNumber = mBuyNumber + mConfir.getBuyCount();
            }
            //计算总运费
            if (mConfir.getFreight() != 0) {
                mFreightAll = mFreightAll + mConfir.getBuyCount() * mConfir.getFreight();
            }
            //配送
            if (mConfir.getBuyCount() > mConfir.getFastMaxBuyCount()) {
                mBuyCount = mConfir.getBuyCount();
                mMaxBuyCount = mConfir.getFastMaxBuyCount();
                mIsMax = true;
            }
        }
        //是否有库存
        if (mIsStock) {
            TextDrawable.drawable(mBaseContext, mTvConfirmOrderTime, R.drawable.icon_arrow_right, 2);
            if (SendGoodsType == 100 || SendGoodsType == 3) {
                mTvConfirmOrderTime.setClickable(true);
                mTvConfirmOrderTime.setText("请选择您的送货时间");
                SendGoodsType = 100;
                mTimeOptionsChanged = true;
            }
            if (mIsMax) {
                mIsFast = true;
                mTimeOptionsChanged = true;
                if (SendGoodsType == 0) {
                    SendGoodsType = 100;
                    mTvConfirmOrderTime.setText("请选择您的送货时间");
                    mTimeOptionsChanged = true;
                }
            } else {
                mIsFast = false;
                mBuyCount = 0;
                mMaxBuyCount = 0;
                // The earlier step already turned 3 into 100, so returning from short stock with
                // no item over its limit ends at instant delivery, type 0.
                if (SendGoodsType == 1 || SendGoodsType == 100) {
                    SendGoodsType = 0;
                    mTvConfirmOrderTime.setText("即时送货，" + mCOBean.getFastSendTip());
                    mIsFast = false;
                    mTimeOptionsChanged = true;
                }
            }
        } else {
            mTvConfirmOrderTime.setCompoundDrawables(null, null, null, null);
            mTvConfirmOrderTime.setClickable(false);
            mTvConfirmOrderTime.setText(mCOBean.getExpressSendTip());
            SendGoodsType = 3;
        }
        onlineCash(mIsStock);


        // Unlike partialUpdate, the total text is written even when the goods total is zero, with
        // freight folded in.
        if (mFreightAll != 0) {
            mVwConfirmOrderView.setVisibility(View.VISIBLE);
            mRelConfirmOrderShopFreight.setVisibility(View.VISIBLE);
            DecimalFormat myformat = new DecimalFormat("0.00");
            mTvConfirmOrderShopFreightPrice.setText("¥ " + myformat.format(mFreightAll));
            mAllPrice = mAllPrice + mFreightAll;
        } else {
            mVwConfirmOrderView.setVisibility(View.GONE);
            mRelConfirmOrderShopFreight.setVisibility(View.GONE);
        }
        DecimalFormat myformat = new DecimalFormat("0.00");
        mTvConfirmOrderAllMonery.setText("共" + mBuyNumber + "件商品" + " " + "订单总额" + ":" + "¥" + myformat.format(mAllPrice));
        TextColorUtil.setTextColor(mBaseContext, mTvConfirmOrderAllMonery, mTvConfirmOrderAllMonery.getText().toString(), ":", R.color.color_main);
        // Posts the updated counts to the server; its reply re-runs partialUpdate and FranStock
        // over the fresh bean.
        collectId();
    }

    /**
     * 加载数据
     */
    public void initConfirm(List<BuyGoodsItemsBean> mBuyGoodsList) {
        // Asks the server to re-price the given goods for the current city. On success the reply
        // replaces mCOBean and the adapter gets the new goods. mBuyNumber is zeroed before
        // partialUpdate because that method only adds to it. On failure the server message is
        // toasted and the screen keeps its previous values.
        Params params = new Params();
        params.add("CityName", mAddressBean.getCityName());//城市名称
        params.add("BuyGoodsItems", mBuyGoodsList);
        AuzHttp.post("http://api1.shop-api.example/api/Goods/ConfirmOrder", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                mCOBean = JSON.parseObject(data, ConfirmOrderResponseBean.class);
                mAdapter.addData(mCOBean.getGoodsItems(), mCOBean.getExpressSendTip());
                mBuyNumber = 0;
                partialUpdate();
                FranStock();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);

    }

    /**
     * Address popup; it is built once and reused when submit reopens it with false.
     */
    private PopModuleAddress maddress;

    /**
     * With true, a new popup is created around mAddressBean and the server's consign address. With
     * false, the existing one is shown again, so false needs an earlier true call. Showing the
     * popup also makes the info row and buy button clickable again after submit disabled them.
     */
    public void popModuleAddress(boolean isUpdataNew) {
        if (isUpdataNew) {
            maddress = new PopModuleAddress(mBaseContext, mAddressBean, mCOBean.getConsignAddr(), new PopModuleAddress.popRecListener() {
                @Override
                public void RecClickTv(String address, String name, String mobile, String house) {
                    // Manual edit: copies the four fields into the shared bean, then renders the
                    // name and phone with the same rule as initView.
                    mAddressBean.setAddress(address);
                    mAddressBean.setName(name);
                    mAddressBean.setMobile(mobile);
                    mAddressBean.setHouse(house);
                    if (!TextUtils.isEmpty(mAddressBean.getName()) && !TextUtils.isEmpty(mAddressBean.getMobile())) {
                        mTvConfirmOrderName.setText(mAddressBean.getName());
                        mTvConfirmOrderPhone.setText(mAddressBean.getMobile());
                        mTvConfirmOrderPhone.setVisibility(View.VISIBLE);
                        mTvConfirmOrderName.setTextColor(Color.parseColor("#FF666666"));
                    } else {
                        mTvConfirmOrderName.setText("请完善收货人信息");
                        mTvConfirmOrderName.setTextColor(Color.parseColor("#FFd43d4e"));
                        mTvConfirmOrderPhone.setVisibility(View.INVISIBLE);
                    }
                    // The address line needs both a street address and a city. Concatenating a
                    // null part yields the text "null", which is stripped, so a null zone name
                    // simply drops out of the line.
                    if (!TextUtils.isEmpty(mAddressBean.getAddress()) && !TextUtils.isEmpty(mAddressBean.getCityName())) {
                        String mAddressStr = mAddressBean.getProvince() + mAddressBean.getCityName() + mAddressBean.getZoneName() + " " + mAddressBean.getAddress();
                        mTvConfirmOrderAddress.setText(mAddressStr.replace("null", ""));
                    } else {
                        mTvConfirmOrderAddress.setText("请填写您的收货地址");
                    }
                }

                @Override
                public void AcquiescenceTv(String address, String name, String mobile, String cityname, double lat, double lng, String province, String zoneName) {
                    // Default-address path. An address of exactly two space-separated parts keeps
                    // only the second, so "A B" becomes "B"; one part, or three or more, are kept
                    // whole. House is rebuilt as province, city and zone joined by spaces, which
                    // submit checks as the region.
                    String[] mAddress = address.split(" ");
                    if (mAddress.length == 2) {
                        mAddressBean.setAddress(mAddress[1]);
                    } else {
                        mAddressBean.setAddress(address);
                    }
                    mAddressBean.setName(name);
                    mAddressBean.setMobile(mobile);
                    mAddressBean.setHouse(province + " " + cityname + " " + zoneName);
                    mAddressBean.setLat(lat);
                    mAddressBean.setLog(lng);
                    mAddressBean.setProvince(province);
                    mAddressBean.setCityName(cityname);
                    mAddressBean.setZoneName(zoneName);
                    // The region id comes from the server's consign address rather than a local
                    // lookup.
                    mAddressBean.setRegionid(mCOBean.getConsignAddr().getRegionId());

                    mTvConfirmOrderPhone.setVisibility(View.VISIBLE);

                    mTvConfirmOrderName.setText(mAddressBean.getName());
                    mTvConfirmOrderPhone.setText(mAddressBean.getMobile());
                    mTvConfirmOrderAddress.setText(mAddressBean.getProvince() + mAddressBean.getCityName() + mAddressBean.getZoneName() + " " + mAddressBean.getAddress());
                    // Re-prices the order for the chosen address.
                    collectId();
                }
            });
        }
        // A new Popwindows wrapper is made on every show and handed to the module before it is
        // anchored below the name view.
        Popwindows maddressPopwindow = PopWindowUtil.getPopupWindow(maddress.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        maddress.setPopwindow(maddressPopwindow);
        maddressPopwindow.show(mTvConfirmOrderName, Popwindows.Location.BOTTOM);
        mRelConfirmOrderInformation.setClickable(true);
        mTvConfirmOrderBuy.setClickable(true);
    }

    //重新加载集合
    public void collectId() {
        // Rebuilds the id and count pairs from the current goods and sends them to initConfirm.
        // This is the shared refresh step after any address or quantity change.
        List<BuyGoodsItemsBean> mBuyGoods = new ArrayList<>();
        for (int i = 0; i < mCOBean.getGoodsItems().size(); i++) {
            BuyGoodsItemsBean mBean = new BuyGoodsItemsBean();
            mBean.setBuyCount(mCOBean.getGoodsItems().get(i).getBuyCount());
            mBean.setGoodsId(mCOBean.getGoodsItems().get(i).getGoodsId());
            mBuyGoods.add(mBean);
        }
        initConfirm(mBuyGoods);
    }


    /**
     * 获取定位城市
     */
    @Subscriber(tag = "e-location-map")
    private void getpoiInfo(PoiInfo poiInfo) {
        // Location-picker result (tag "e-location-map"). The address is the POI name, with its
        // address in parentheses when present; a missing location stores 0, 0. The phoneNum field
        // is split on spaces: with exactly three parts, the first is the province and the third
        // the zone, and the region id is looked up by zone, so "P C Z" gives province P and zone
        // Z. Otherwise province and zone are cleared and the id is looked up by city.
        if (TextUtils.isEmpty(poiInfo.address)) {
            mAddressBean.setAddress(poiInfo.name);
        } else {
            mAddressBean.setAddress(poiInfo.name + "(" + poiInfo.address + ")");
        }
        if (poiInfo.location != null) {
            mAddressBean.setLat(poiInfo.location.latitude);
            mAddressBean.setLog(poiInfo.location.longitude);
        } else {
            mAddressBean.setLat(0);
            mAddressBean.setLog(0);
        }
        String[] regionStr = poiInfo.phoneNum.split(" ");
        if (regionStr.length == 3) {
            mAddressBean.setCityName(poiInfo.city);
            mAddressBean.setZoneName(regionStr[2]);
            mAddressBean.setProvince(regionStr[0]);
            regionidNum(null, regionStr[2]);
        } else {
            mAddressBean.setCityName(poiInfo.city);
            mAddressBean.setZoneName("");
            mAddressBean.setProvince("");
            regionidNum(poiInfo.city, null);
        }
        // The whole phoneNum string becomes the house text that submit checks as the region.
        mAddressBean.setHouse(poiInfo.phoneNum);
        mTvConfirmOrderName.setText(mAddressBean.getName());
        mTvConfirmOrderPhone.setText(mAddressBean.getMobile());
        mTvConfirmOrderAddress.setText(mAddressBean.getProvince() + mAddressBean.getCityName() + mAddressBean.getZoneName() + " " + mAddressBean.getAddress());
        // Opens a freshly built address popup holding the new values, then re-prices for the new
        // city.
        popModuleAddress(true);
        collectId();
    }

    /**
     * 获取定位
     */
    @Subscriber(tag = "e-Region")
    private void getpoiInfo(AddressBean mAddrBean) {
        // Region-picker result (tag "e-Region"). Copies the location fields and region id but
        // leaves name, mobile and house untouched, then refreshes the address line and re-prices.
        mAddressBean.setProvince(mAddrBean.getProvince());
        mAddressBean.setCityName(mAddrBean.getCityName());
        mAddressBean.setZoneName(mAddrBean.getZoneName());
        mAddressBean.setLat(mAddrBean.getLat());
        mAddressBean.setLog(mAddrBean.getLog());
        mAddressBean.setRegionid(mAddrBean.getRegionid());
        mAddressBean.setAddress(mAddrBean.getAddress());
        mTvConfirmOrderAddress.setText(mAddressBean.getProvince() + mAddressBean.getCityName() + mAddressBean.getZoneName() + " " + mAddressBean.getAddress());
        collectId();
    }

    /**
     * Time popup; it is rebuilt only when mTimeOptionsChanged is set or none exists yet.
     */
    private PopModuleTime mModuleTime;

    public void popModuleTime() {
        // The flag is cleared before rebuilding, so later calls reuse this popup until FranStock
        // or updateUI flags it again.
        if (mModuleTime == null || mTimeOptionsChanged) {
            mTimeOptionsChanged = false;
            mModuleTime = new PopModuleTime(mBaseContext, mBuyCount, mMaxBuyCount, mIsFast, 3, mCOBean.getFastSendTip(), mCOBean.getCanSendBeginTime(), mCOBean.getCanSendEndTime(), new PopModuleTime.popTimeListener() {
                @Override
                public void RecClickTv(String content, int type, String mDateshow) {
                    // Type 0 shows the content as an instant slot, and any other type shows it as
                    // a scheduled arrival. The type becomes SendGoodsType and the date string
                    // becomes SetSendTime, which submit sends only for type 1.
                    if (type == 0) {
                        mTvConfirmOrderTime.setText("即时送货，" + content);
                    } else {
                        String mContent = "定时送货，预计" + content + "可送达";
                        mTvConfirmOrderTime.setText(mContent);
                    }
                    SendGoodsType = type;
                    SetSendTime = mDateshow;
                }
            });
        }
        Popwindows moduTimePopwindow = PopWindowUtil.getPopupWindow(mModuleTime.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mModuleTime.setPopwindow(moduTimePopwindow);
        moduTimePopwindow.show(mTvConfirmOrderTime, Popwindows.Location.BOTTOM);
        // Re-enables the time row and buy button, which submit may have disabled before reopening
        // this popup.
        mTvConfirmOrderTime.setClickable(true);
        mTvConfirmOrderBuy.setClickable(true);
    }

    /**
     * Builds the goods list for the request, then validates in a fixed order: name, mobile,
     * address, house (the region text), and finally a chosen time. The first failure toasts a
     * prompt, disables the relevant row, and after one second reopens the address or time popup,
     * which restores clickability. The buy button stays disabled until then. Only when every check
     * passes is the order posted.
     */
    public void submit() {
        // mBuyList is cleared and refilled on each call, so a retry does not duplicate items.
        mBuyList.clear();
        for (ConfirmGoodsItemBean mGoodsItem : mCOBean.getGoodsItems()) {
            BuyGoodsItem mBuyGoodsItem = new BuyGoodsItem();
            mBuyGoodsItem.setGoodsId(mGoodsItem.getGoodsId());
            mBuyGoodsItem.setBuyCount(mGoodsItem.getBuyCount());
            mBuyList.add(mBuyGoodsItem);
        }
        if (TextUtils.isEmpty(mAddressBean.getName())) {
            mRelConfirmOrderInformation.setClickable(false);
            Toaster.show(mBaseContext, "请填写收货人姓名");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the popup was never built, a new one must be made, because
                    // popModuleAddress(false) reuses the existing instance.
                    if (maddress == null) {
                        popModuleAddress(true);
                    } else {
                        popModuleAddress(false);
                    }
                }
            }, 1000);
        } else if (TextUtils.isEmpty(mAddressBean.getMobile())) {
            mRelConfirmOrderInformation.setClickable(false);
            Toaster.show(mBaseContext, "请填写收货人电话");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (maddress == null) {
                        popModuleAddress(true);
                    } else {
                        popModuleAddress(false);
                    }
                }
            }, 1000);
        } else if (TextUtils.isEmpty(mAddressBean.getAddress())) {
            mRelConfirmOrderInformation.setClickable(false);
            Toaster.show(mBaseContext, "请填写收货人地址");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (maddress == null) {
                        popModuleAddress(true);
                    } else {
                        popModuleAddress(false);
                    }
                }
            }, 1000);
        } else if (TextUtils.isEmpty(mAddressBean.getHouse())) {
            mRelConfirmOrderInformation.setClickable(false);
            Toaster.show(mBaseContext, "请选择收货人所在区域");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (maddress == null) {
                        popModuleAddress(true);
                    } else {
                        popModuleAddress(false);
                    }
                }
            }, 1000);
        } else if (SendGoodsType == 100) {
            // Type 100 means no delivery time was picked, so the time popup opens after the delay.
            mTvConfirmOrderTime.setClickable(false);
            Toaster.show(mBaseContext, "请填写您的收货时间");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popModuleTime();
                }
            }, 1000);
        } else {
            Params params = new Params();
            params.add("CityName", mAddressBean.getCityName());
            params.add("Lng", mAddressBean.getLog());
            params.add("Lat", mAddressBean.getLat());
            params.add("BuyGoodsItems", mBuyList);
            params.add("SendGoodsType", SendGoodsType);
            // SetSendTime is added only for type 1, so instant (0) and short-stock (3) orders omit
            // it.
            if (SendGoodsType == 1) {
                params.add("SetSendTime", SetSendTime);
            }
            // IsPayFirst is sent to the server and also decides below which screen follows.
            params.add("IsPayFirst", mIsPayFirst);
            params.add("Name", mAddressBean.getName());
            params.add("Mobile", mAddressBean.getMobile());
            params.add("Address", mAddressBean.getAddress());
            params.add("ProvinceName", mAddressBean.getProvince());
            params.add("ZoneName", mAddressBean.getZoneName());
            params.add("RegionId", mAddressBean.getRegionid());
            AuzHttp.post("https://api1.shop-api.example/api/Order/SubmitOrder", params, new DataJson_Cb() {
                @Override
                public void onSuccess(String data) {
                    SubmitOrderResponse mSubmitBean = JSON.parseObject(data, SubmitOrderResponse.class);
                    mTvConfirmOrderBuy.setClickable(true);
                    Intent intent = new Intent();
                    // Pay-first orders go to OrderPayActivity with the returned order ids, copied
                    // from the array into an ArrayList passed as a Serializable extra. Otherwise
                    // the whole response goes to OrderSubmitActivity.
                    if (mIsPayFirst) {
                        intent.setClass(mBaseContext, OrderPayActivity.class);
                        List<String> orderIds = new ArrayList<String>();
                        for(int i=0;i<mSubmitBean.getOrderIds().length;i++){
                            orderIds.add(mSubmitBean.getOrderIds()[i]);
                        }
                        intent.putExtra("payorderid", (Serializable) orderIds);
                        startActivity(intent);
                    } else {
                        intent.setClass(mBaseContext, OrderSubmitActivity.class);
                        intent.putExtra("msubmitbean", mSubmitBean);
                        startActivity(intent);
                    }
                    // Refreshes the cart count after a successful order.
                    NotRead();
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // On failure the button is re-enabled so the user can retry.
                    Toaster.show(mBaseContext, msg);
                    mTvConfirmOrderBuy.setClickable(true);
                }
            }, TAG);
        }
    }

    /**
     * Fetches member statistics, reads the "list" array from the reply, and stores the count of
     * the entry with statistics type 2 as the application's shop-cart number.
     */
    public void NotRead() {
        Params params = new Params();
        AuzHttp.get("http://api1.shop-api.example/api/Member/GetStatisticsCount", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                String str = JSON.parseObject(data).getString("list");
                List<IntResponseBean> mListBean = JSON.parseArray(str, IntResponseBean.class);
                for (IntResponseBean mList : mListBean) {
                    if (mList.getStatisticsType() == 2) {
                        MallApplication mallApp = (MallApplication) getApplication();
                        mallApp.setmShopCartNumber(mList.getCount());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        }, TAG);
    }

    /**
     * 地理反编码
     */
    private GeoCoder geoCoder;
    private ReverseGeoCodeOption mReverop;

    /**
     * The geocoder and option are created once and reused, and the result arrives asynchronously
     * in the listener. On an error or an empty POI list, the view shows the fill-in prompt and
     * mAddressBean is left as is. Otherwise the first POI and the address component fill the bean.
     * House is built as province, city and district joined by spaces, and the region id is looked
     * up by district.
     */
    public void reverseGeocode(final double latitude, final double longitude, final TextView textView) {
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        LatLng pointLat = new LatLng(latitude, longitude);
        if (mReverop == null) {
            mReverop = new ReverseGeoCodeOption();
        }
        // The single reused option is pointed at the new position before each request.
        mReverop.location(pointLat);
        geoCoder.reverseGeoCode(mReverop);
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseResult) {
                if (reverseResult == null || reverseResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    textView.setText("请填写您的收货地址");
                } else {
                    if (reverseResult.getPoiList() == null || reverseResult.getPoiList().isEmpty()) {
                        textView.setText("请填写您的收货地址");
                    } else {
                        List<PoiInfo> list = reverseResult.getPoiList();
                        mAddressBean.setLog(longitude);
                        mAddressBean.setLat(latitude);
                        mAddressBean.setAddress(list.get(0).name + "(" + list.get(0).address + ")");
                        ReverseGeoCodeResult.AddressComponent address = reverseResult.getAddressDetail();
                        mAddressBean.setCityName(address.city);
                        mAddressBean.setProvince(address.province);
                        mAddressBean.setZoneName(address.district);
                        mAddressBean.setHouse(address.province + " " + address.city + " " + address.district);
                        regionidNum(null, address.district);
                        textView.setText(address.province + address.city + address.district + " " + list.get(0).name + "(" + list.get(0).address + ")");
                    }
                }
            }
        });
    }

    /**
     * 获取地址Id
     */
    public void regionidNum(String city, String zoneName) {
        // Walks the province, city and zone tree from SercodeMgr. With a zone name it matches zone
        // names only; with a null zone name it matches city names, so city must then be non-null.
        // The first exact match sets the region id and returns. With no match, the previous id is
        // kept.
        List<NewProvinceBean> mProvince = SercodeMgr.getAllData(mBaseContext);
        for (int i = 0; i < mProvince.size(); i++) {
            List<NewCityBean> cityList = mProvince.get(i).getChildrens();
            for (int j = 0; j < cityList.size(); j++) {
                if (zoneName != null) {
                    List<NewCityBean> zoneList = cityList.get(j).getChildrens();
                    for (int k = 0; k < zoneList.size(); k++) {
                        if (zoneName.equals(zoneList.get(k).getName())) {
                            mAddressBean.setRegionid(zoneList.get(k).getRegionId());
                            return;
                        }
                    }
                } else {
                    if (city.equals(cityList.get(j).getName())) {
                        mAddressBean.setRegionid(cityList.get(j).getRegionId());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Calls LbsMgr.reqLocation on every resume, not only on first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LbsMgr.reqLocation();
    }

    /**
     * Recursively gives every non-EditText view under the given one a touch listener that hides
     * the keyboard. Returning false leaves the touch to the view's own handling, so clicks still
     * work. EditTexts get no listener, so tapping one does not close the keyboard.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(ConfirmOrderActivity.this);
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * Besides hiding the keyboard when something has focus, this raises any item with a buy count
     * of 0 and an inventory of at least 1 to a count of 1. It calls updateUI for each such item,
     * and each call also posts a refresh, so two such items cause two updateUI calls. It runs on
     * every touch of a non-text view.
     */
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
        for (int i = 0; i < mCOBean.getGoodsItems().size(); i++) {
            if (mCOBean.getGoodsItems().get(i).getBuyCount() == 0 && mCOBean.getGoodsItems().get(i).getInventory() >= 1) {
                mCOBean.getGoodsItems().get(i).setBuyCount(1);
                updateUI(i);
            }
        }
        // Notifies the adapter after the loop, even when no count changed.
        mAdapter.getUpdata(0);
    }
}
