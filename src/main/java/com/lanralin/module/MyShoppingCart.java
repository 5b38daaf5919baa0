/*
 * Shows the user's cart in a fragment, loads it from the server and keeps the bottom bar's total,
 * count and select-all box in line with each item's check flag. On each resume it resets to
 * checkout mode and runs initHead, initView and initData. The fetch fills mBean, which the click
 * handler and the EventBus subscribers then read and change in place. Quantity changes go to the
 * server through addcart and trigger a reload that puts the saved check flags back, while delete
 * and checkout post the checked items and then reload or open the order screen. The subscribers
 * run only between onResume and onPause.
 */
package com.lanralin.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.basicactivity.BasicFrgment;
import com.zalnetec.utils.LbsMgr;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.TextColorUtil;
import com.zalnetec.widget.LoadDialog;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.OkHttp;
import com.squareup.okhttp.Params;
import com.lanralin.MainActivity;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.MallApplication;
import com.lanralin.login.LoginActivity;
import com.lanralin.module.bean.IntResponseBean;
import com.lanralin.pay.ConfirmOrderActivity;
import com.lanralin.pay.adapter.OrderLikeAdapter;
import com.lanralin.shop.adapter.ShoppingCartAdapter;
import com.lanralin.shop.bean.BuyGoodsItemsBean;
import com.lanralin.shop.bean.ConfirmOrderResponseBean;
import com.lanralin.shop.bean.GetCartItemsResponseBean;
import com.lanralin.shop.bean.ShoppingCartItem;
import com.lanralin.widget.SwipeRefreshView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Cart screen fragment with two modes. In checkout mode (mIsCheckout true) it totals the checked items
 * that can be bought. In delete mode (mIsCheckout false) it removes the checked items. When the
 * "shopping_cart_fg" argument is "details", it shows a back button and hides the bottom spacer
 * view.
 */
public class MyShoppingCart extends BasicFrgment {

    @Bind(R.id.rv_shopping_cart)
    RecyclerView mRvShoppingCart;
    @Bind(R.id.rv_order_submit_like)
    RecyclerView mRvOrderSubmitLike;
    @Bind(R.id.rel_shopping_cart_null)
    LinearLayout mRelShoppingCartNull;
    @Bind(R.id.srl_main_shop_cart)
    SwipeRefreshView mSrlMainShopCart;
    @Bind(R.id.cb_shopping_cart_checkbox)
    ImageView mCbShoppingCartCheckBox;
    @Bind(R.id.vw_shopping_cart_bottom)
    View mVwShoppingCartBottom;
    @Bind(R.id.tv_shopping_cart_all)
    TextView mTvShoppingCartAll;
    @Bind(R.id.tv_shopping_cart_all_price)
    TextView mTvShoppingCartAllPrice;
    @Bind(R.id.tv_shopping_cart_button)
    TextView mTvShoppingCartButton;
    @Bind(R.id.rel_fg_shopping_bottom)
    RelativeLayout mRelFgShoppingBottom;
    @Bind(R.id.ll_root_shopping_cart_view)
    LinearLayout mLlRootShoppingCartView;
    @Bind(R.id.lin_pop_cart_layout)
    LinearLayout mLinPopCartLayout;
    @Bind(R.id.rel_nullset)
    RelativeLayout mRelNullset;
    @Bind(R.id.nullset_tv)
    TextView mNullsetTv;

    private LoadDialog mLoadDialog;
    /**
     * Last parsed cart response, null until the first fetch succeeds. Its item beans hold the
     * check flags that the adapter, initPrice and the action buttons all share. Methods that don't
     * test it for null depend on a load having finished.
     */
    private GetCartItemsResponseBean mBean;
    private ShoppingCartAdapter mCartAdapter;
    private TitleHolder holder;
    private boolean mIsCheckout;//true为结算状态，false为编辑删除状态
    private OrderLikeAdapter mLikeAdapter;
    private MallApplication mallApp;
    private String mShoppingCartFg;
    /**
     * Check flags by position, copied from mBean just before an initData(false) reload and written
     * back by index when the new list arrives, so a quantity edit keeps the user's selection.
     */
    private boolean[] mListBool;
    /**
     * What the next select-all tap will do: true means it checks items, false means it clears
     * them. initPrice recomputes it from the flags after each change.
     */
    private boolean mIsAllButton = true;
    @Bind(R.id.nullset_img)
    ImageView mNullsetImg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_myshopping_cart, container, false);
        ButterKnife.bind(this, root);
        mallApp = (MallApplication) getActivity().getApplication();
        // A null argument, or any value other than "details", is treated as the tab-embedded cart;
        // initHead and initView compare against "details".
        mShoppingCartFg = getArguments().getString("shopping_cart_fg".toLowerCase());
        mIsCheckout = true;
        mLoadDialog = new LoadDialog(mBaseContext, "");
        mRvOrderSubmitLike.setLayoutManager(new LinearLayoutManager(mBaseContext));
        mRvOrderSubmitLike.setAdapter(mLikeAdapter = new OrderLikeAdapter(mBaseContext));
        mRvOrderSubmitLike.setNestedScrollingEnabled(false);

        mRvShoppingCart.setLayoutManager(new LinearLayoutManager(mBaseContext));
        mRvShoppingCart.setAdapter(mCartAdapter = new ShoppingCartAdapter(mBaseContext));
        mRvShoppingCart.setNestedScrollingEnabled(false);
        // Only the title is set up here; the bottom bar and the data are set by reload in
        // onResume.
        initHead();
        return root;
    }

    public static MyShoppingCart newInstance() {
        return new MyShoppingCart();
    }

    /***
     * 初始化头标
     */
    public void initHead() {
        // A new TitleHolder is built on each call, and reload calls this on every resume, so the
        // right button's text and listener are defined again each time.
        holder = new TitleHolder(ButterKnife.findById(mLlRootShoppingCartView, R.id.titlebar));
        holder.defineTitle("购物车");
        if ("details".equals(mShoppingCartFg)) {
            holder.setLeftVisiblity(View.VISIBLE);
            holder.defineLeft(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        } else {
            holder.setLeftVisiblity(View.GONE);
        }
        /**
         *  编辑 完成
         */
        holder.defineRight("编辑", new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                // There is nothing to edit before the first load succeeds.
                if (mBean == null) {
                    return;
                }
                // Both branches clear every check flag and reset the select-all box, so a mode
                // switch never carries a selection over. For example, two items checked for
                // checkout end up unchecked when delete mode starts.
                if (mIsCheckout) {
                    holder.defineRight("完成");
                    mTvShoppingCartAllPrice.setVisibility(View.GONE);
                    mTvShoppingCartButton.setText("删除商品");
                    for (ShoppingCartItem mShopCart : mBean.getCartGoods()) {
                        mShopCart.setIscheckbox(false);
                    }
                    mCbShoppingCartCheckBox.setBackgroundResource(R.drawable.icon_notchecked);
                    mIsCheckout = false;
                    mIsAllButton = true;
                    // The new mode goes to the adapter before notifyDataSetChanged, so the rows
                    // are rebound with it.
                    mCartAdapter.setmIsOperation(mIsCheckout);
                    mCartAdapter.notifyDataSetChanged();
                } else {
                    mTvShoppingCartAllPrice.setVisibility(View.VISIBLE);
                    // With every flag cleared, the total is known to be zero, so it is set
                    // directly instead of through initPrice.
                    mTvShoppingCartAllPrice.setText("合计: ¥0.00");
                    mTvShoppingCartButton.setText("结算");
                    holder.defineRight("编辑");
                    for (ShoppingCartItem mShopCart : mBean.getCartGoods()) {
                        mShopCart.setIscheckbox(false);
                    }
                    mCbShoppingCartCheckBox.setBackgroundResource(R.drawable.icon_notchecked);
                    mIsCheckout = true;
                    mIsAllButton = true;
                    mCartAdapter.setmIsOperation(mIsCheckout);
                    mCartAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /***
     *设置页面
     */
    public void initView() {
        if ("details".equals(mShoppingCartFg)) {
            mVwShoppingCartBottom.setVisibility(View.GONE);
        } else {
            mVwShoppingCartBottom.setVisibility(View.VISIBLE);
        }
        mTvShoppingCartAllPrice.setVisibility(View.VISIBLE);
        mTvShoppingCartAllPrice.setText("合计: ¥0.00");
        TextColorUtil.setTextColor(mBaseContext, mTvShoppingCartAllPrice, mTvShoppingCartAllPrice.getText().toString(),
                " ", R.color.color_main);
        mTvShoppingCartButton.setText("结算");

        mCbShoppingCartCheckBox.setBackgroundResource(R.drawable.icon_notchecked);

        // The refresh spinner is stopped at once instead of waiting for the fetch. reload then
        // resets the mode and the selection before fetching.
        mSrlMainShopCart.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSrlMainShopCart.setRefreshing(false);
                reload();
            }
        });
    }

    /**
     * Back to checkout mode with nothing selected, then a reload with the server's check flags.
     */
    private void reload() {
        // The flags are reset before initHead so that the title button is rebuilt for checkout
        // mode; initData(true) then keeps the check flags that come from the server.
        mIsAllButton = true;
        mIsCheckout = true;
        initHead();
        initView();
        initData(true);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.cb_shopping_cart_checkbox, R.id.tv_shopping_cart_all, R.id.tv_shopping_cart_button, R.id.tv_shop_cart_null_btn,
            R.id.tv_nullset_update})
    void ClickCK(View v) {
        switch (v.getId()) {
            case R.id.tv_shop_cart_null_btn://购物车空，去逛逛
                MallApplication.JUMP_TYPE = 50;
                Intent intent = new Intent(mBaseContext, MainActivity.class);
                intent.putExtra("mainindex", "0");
                startActivity(intent);
                break;
            case R.id.tv_nullset_update:
                initView();
                initData(true);
                break;
            // No break here: a tap on the checkbox falls through to the 'all' label's branch, so
            // both toggle the selection in the same way.
            case R.id.cb_shopping_cart_checkbox://全选

            case R.id.tv_shopping_cart_all://全选
                if (mBean != null && !ListUtils.isEmpty(mBean.getCartGoods())) {
                    if (mIsAllButton) {
                        mIsAllButton = false;
                        mCbShoppingCartCheckBox.setBackgroundResource(R.drawable.checked_red);
                        for (ShoppingCartItem mShopCart : mBean.getCartGoods()) {
                            // In checkout mode only items that can be bought get checked. For
                            // example, with three items of which one can't be bought, two end up
                            // checked, and initPrice still shows the box as full because it skips
                            // items that can't be bought.
                            if (mIsCheckout) {
                                if (mShopCart.isIsCanBuy()) {
                                    mShopCart.setIscheckbox(true);
                                }
                            } else {
                                mShopCart.setIscheckbox(true);
                            }
                        }
                    } else {
                        mIsAllButton = true;
                        mCbShoppingCartCheckBox.setBackgroundResource(R.drawable.icon_notchecked);
                        for (ShoppingCartItem mShopCart : mBean.getCartGoods()) {
                            mShopCart.setIscheckbox(false);
                        }
                    }
                    mCartAdapter.notifyDataSetChanged();
                    // initPrice then recomputes the total, the count and mIsAllButton from the
                    // flags just set.
                    initPrice();
                }
                break;
            case R.id.tv_shopping_cart_button://结算/删除商品:下单结算
                if (mIsCheckout) {
                    initClearing();
                } else {
                    initDelete();
                }
                break;
        }
    }

    //用来监听RecycleView中的数量
    @Subscriber(tag = "e-CartGeneral")
    private void getItemtion(int position) {
        // Runs for an e-CartGeneral event that carries a row position. It sends that item's
        // current buy count and goods id to addcart as a one-item list, and it updates the total
        // from the local counts without waiting for the server.
        List<BuyGoodsItemsBean> mList = new ArrayList<BuyGoodsItemsBean>();
        BuyGoodsItemsBean mBeans = new BuyGoodsItemsBean();
        mBeans.setBuyCount(mBean.getCartGoods().get(position).getBuyCount());
        mBeans.setGoodsId(mBean.getCartGoods().get(position).getGoodsId());
        mList.add(mBeans);
        addcart(mList, position);
        initPrice();
    }


    /**
     * Sets the app-wide cart count to the sum of buy counts over all items, checked or not, and
     * broadcasts e-CartMainNumber. For example, counts 2 and 3 give 5. Then the total is refreshed.
     */
    @Subscriber(tag = "e-CartGeneralClick")
    private void getClicks(int position) {
        //重新设置个人中心数量
        int number = 0;
        for (ShoppingCartItem CartGoods : mBean.getCartGoods()) {
            number += CartGoods.getBuyCount();
        }
        mallApp.setmShopCartNumber(number);
        EventBus.getDefault().post(1, "e-CartMainNumber");
        initPrice();
    }

    /**
     * 获取RecycleView选择器的物品的数量和总金额 isIsCanBuy(是否可以购买)，isIscheckbox（是否由选择）
     */
    public void initPrice() {
        // Example in checkout mode: A is checked and buyable, with count 2 and price "10.5"; B is
        // buyable but unchecked, with count 1; C can't be bought. The total is 2 × 10.5 = 21.00
        // and the count is 2, so the button reads 结算(2). B makes hasUnchecked true, so the box
        // shows as unchecked. C counts on neither side.
        float mAllPrice = 0;//总金额
        int mAllNum = 0;//选择的总数量
        boolean hasUnchecked = false;//是否有未选中的商品
        if (mIsCheckout) {
            for (ShoppingCartItem mShopCart : mBean.getCartGoods()) {
                if (mShopCart.isIscheckbox() && mShopCart.isIsCanBuy()) {
                    // The price arrives as a string and is parsed here. Float.valueOf throws
                    // NumberFormatException on text that is not a number, and the sum is a float
                    // that the "0.00" format rounds to two decimals.
                    mAllPrice += mShopCart.getBuyCount() * Float.valueOf(mShopCart.getPrice());
                    mAllNum += mShopCart.getBuyCount();
                } else {
                    if (mShopCart.isIsCanBuy()) {
                        hasUnchecked = true;
                    }
                }
            }
            DecimalFormat myformat = new DecimalFormat("0.00");
            mTvShoppingCartAllPrice.setVisibility(View.VISIBLE);
            mTvShoppingCartAllPrice.setText("合计: ¥" + myformat.format(mAllPrice));
            TextColorUtil.setTextColor(mBaseContext, mTvShoppingCartAllPrice, mTvShoppingCartAllPrice.getText().toString(),
                    " ", R.color.color_main);
            if (mAllNum != 0) {
                mTvShoppingCartButton.setText("结算(" + mAllNum + ")");
            } else {
                mTvShoppingCartButton.setText("结算");
            }
            //根据是否全部都选择来判断
            if (hasUnchecked) {
                mIsAllButton = true;
                mCbShoppingCartCheckBox.setBackgroundResource(R.drawable.icon_notchecked);
            } else {
                mIsAllButton = false;
                mCbShoppingCartCheckBox.setBackgroundResource(R.drawable.checked_red);
            }
        } else {
            // In delete mode every item counts, buyable or not, so one unchecked item of any kind
            // clears the select-all box.
            for (ShoppingCartItem mShopCart : mBean.getCartGoods()) {
                if (!mShopCart.isIscheckbox()) {
                    hasUnchecked = true;
                }
            }
            mTvShoppingCartAllPrice.setVisibility(View.GONE);
            mTvShoppingCartButton.setText("删除商品");
            //根据是否全部都选择来判断
            if (hasUnchecked) {
                mIsAllButton = true;
                mCbShoppingCartCheckBox.setBackgroundResource(R.drawable.icon_notchecked);
            } else {
                mIsAllButton = false;
                mCbShoppingCartCheckBox.setBackgroundResource(R.drawable.checked_red);
            }
        }
    }

    /**
     * 对商品进行加减入购物车
     */
    public void addcart(List<BuyGoodsItemsBean> mBuyGoodsList, final int position) {
        // The goods list holds each goods id with its current buy count, and OpeType 1 goes with
        // every call made from this screen.
        Params params = new Params();
        params.add("GoodsItems", mBuyGoodsList);//加购物车列表
        params.add("OpeType", 1);//操作类型
        params.add("CityName", LbsMgr.getCity());//城市名称
        AuzHttp.post("https://api1.shopcart.example/api/ShoppingCart/AddCart", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                IntResponseBean mAddBean = JSON.parseObject(data, IntResponseBean.class);
                // Only a response with StatisticsType 2 updates the app-wide count and reloads;
                // any other type leaves the screen as it is.
                if (mAddBean.getStatisticsType() == 2) {
                    mallApp.setmShopCartNumber(mAddBean.getCount());
                    //发送改变个人中心数据
                    EventBus.getDefault().post(1, "e-CartMainNumber");
                    // The flags are saved before initData(false), because that call builds a new
                    // mBean from the response and would otherwise drop every local check.
                    mListBool = new boolean[mBean.getCartGoods().size()];
                    for (int i = 0; i < mBean.getCartGoods().size(); i++) {
                        mListBool[i] = mBean.getCartGoods().get(i).isIscheckbox();
                    }
                    initData(false);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Error code 3 unchecks the item at the event's position, so a refused quantity
                // change also removes that item from the selection. Every failure shows the
                // server's message.
                if (errorCode == 3) {
                    mBean.getCartGoods().get(position).setIscheckbox(false);
                    mCartAdapter.notifyDataSetChanged();
                }
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    /**
     * 刷新页面
     */
    @Subscriber(tag = "e-CartInitData")
    private void getItemdata(int position) {
        // Full reset for an e-CartInitData event; the position argument is not used.
        initHead();
        initView();
        initData(true);
    }

    /**
     * 获取商品列表数据
     */
    public void initData(final boolean mIsType) {
        // When mIsType is true, the check flags from the server response are kept. When it is
        // false, mListBool is written back over them by index, which assumes the same order and no
        // more items than when the snapshot was taken.
        Params params = new Params();
        params.add("cityName", LbsMgr.getCity());
        AuzHttp.get("https://api1.shopcart.example/api/ShoppingCart/GetCartItems", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                mBean = new GetCartItemsResponseBean();
                mBean = JSON.parseObject(data, GetCartItemsResponseBean.class);
                //添加推荐商品列表数据
                mLikeAdapter.addData(mBean.getRecommendGoods());
                // A successful load always hides the error panel that nullset may have shown.
                mSrlMainShopCart.setVisibility(View.VISIBLE);
                mRelFgShoppingBottom.setVisibility(View.VISIBLE);
                mRelNullset.setVisibility(View.GONE);
                if (!ListUtils.isEmpty(mBean.getCartGoods())) {
                    // The mode goes to the adapter before the items, so the rows are built for it.
                    mCartAdapter.setmIsOperation(mIsCheckout);
                    if (!mIsType) {
                        for (int i = 0; i < mBean.getCartGoods().size(); i++) {
                            mBean.getCartGoods().get(i).setIscheckbox(mListBool[i]);
                        }
                    }
                    mRvShoppingCart.invalidate();
                    mRvShoppingCart.postInvalidate();
                    mCartAdapter.addData(mBean.getCartGoods());
                    mRelShoppingCartNull.setVisibility(View.GONE);
                    mRelFgShoppingBottom.setVisibility(View.VISIBLE);
                    mRvShoppingCart.setVisibility(View.VISIBLE);
                    holder.getRightViewOperation().setVisibility(View.VISIBLE);
                } else {
                    // Empty cart: the empty-state view replaces the list and the bottom bar, and
                    // the edit button is hidden so the mode can't be switched.
                    mRelShoppingCartNull.setVisibility(View.VISIBLE);
                    mRelFgShoppingBottom.setVisibility(View.GONE);
                    mRvShoppingCart.setVisibility(View.GONE);
                    holder.getRightViewOperation().setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
                // Only server and network errors replace the cart with the error panel; other
                // failures keep the current content and just show the message.
                if (errorCode == OkHttp.ERROR_SERVER || errorCode == OkHttp.ERROR_NETWORK) {
                    nullset(msg);
                }
            }
        }, TAG);
    }

    /**
     * Shows the error panel in place of the cart and the bottom bar, with the failure message. Its
     * retry control runs initView and initData(true) through ClickCK.
     */
    private void nullset(String msg) {
        mSrlMainShopCart.setVisibility(View.GONE);
        mRelFgShoppingBottom.setVisibility(View.GONE);
        mRelNullset.setVisibility(View.VISIBLE);
        mNullsetTv.setVisibility(View.VISIBLE);
        mNullsetImg.setVisibility(View.VISIBLE);
        mNullsetTv.setText(msg);
        mNullsetImg.setImageResource(R.mipmap.icon_mall_background_null);
    }

    /***
     * 对商品进行删除方法
     */
    public void initDelete() {
        if (mBean != null) {
            List<String> mDeletedata = new LinkedList<String>();//购物车Id数据
            List<String> mGoodsIds = new LinkedList<String>();//商品Id数据

            int mDeleteNum = 0;
            // Collects the cart ids and goods ids of the checked items and sums their buy counts.
            // For example, checked counts of 2 and 3 give 5, which is taken off the app-wide cart
            // number after a successful delete.
            for (ShoppingCartItem mShopCart : mBean.getCartGoods()) {
                if (mShopCart.isIscheckbox()) {
                    mDeleteNum += mShopCart.getBuyCount();
                    mDeletedata.add(mShopCart.getCartId());
                    mGoodsIds.add(mShopCart.getGoodsId());
                }
            }
            if (ListUtils.isEmpty(mGoodsIds)) {
                Toaster.show(mBaseContext, "请勾选您要删除的商品");
            } else {
                //删除操作
                Params params = new Params();
                params.add("CartIds", mDeletedata);
                // Goods ids are sent only when no user is logged in; a logged-in delete sends the
                // cart ids alone.
                if (!AccountMgr.isLogin(mBaseContext)) {
                    params.add("GoodsIds", mGoodsIds);
                }
                // Copied into a final local so the callback can read it.
                final int mAppDelNumber = mDeleteNum;
                AuzHttp.post("https://api1.shopcart.example/api/ShoppingCart/DelCartItems", params, new DataJson_Cb() {
                    @Override
                    public void onSuccess(String data) {
                        mallApp.setmShopCartNumber(mallApp.getmShopCartNumber() - mAppDelNumber);
                        EventBus.getDefault().post(1, "e-CartMainNumber");
                        // After a delete the screen returns to checkout mode and does a full
                        // reload, so the server's flags replace any local selection.
                        mIsCheckout = true;
                        initHead();
                        initView();
                        initData(true);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        Toaster.show(mBaseContext, msg);
                    }
                }, TAG);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The bus is unregistered in onPause, so the subscribers here run only while the fragment
        // is resumed. reload then fetches the cart again each time the user returns to the screen.
        openEventBus();
        reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    /***
     * 对商品进行结算
     */
    public void initClearing() {
        // Tapped before the first load: there is nothing to submit.
        if (mBean == null) {
            return;
        }
        List<BuyGoodsItemsBean> mList = new ArrayList<BuyGoodsItemsBean>();
        for (ShoppingCartItem mShopCart : mBean.getCartGoods()) {
            if (mShopCart.isIscheckbox()) {
                BuyGoodsItemsBean mBeans = new BuyGoodsItemsBean();
                mBeans.setBuyCount(mShopCart.getBuyCount());
                mBeans.setGoodsId(mShopCart.getGoodsId());
                mList.add(mBeans);
            }
        }

        if (!ListUtils.isEmpty(mList)) {
            // A guest is sent to the login screen and the cart stays as it is; only logged-in
            // users reach initConfirm.
            if (AccountMgr.isLogin(mBaseContext)) {
                //发送下单
                initConfirm(mList);
            } else {
                //进入登录界面
                Intent intent = new Intent();
                intent.setClass(mBaseContext, LoginActivity.class);
                startActivity(intent);
            }
        } else {
            Toaster.show(mBaseContext, "请勾选您要结算的商品");
        }
    }

    /**
     * 下单结算
     *
     * @param mBuyGoodsList
     */
    public void initConfirm(List<BuyGoodsItemsBean> mBuyGoodsList) {
        Params params = new Params();
        params.add("CityName", LbsMgr.getCity());
        params.add("BuyGoodsItems", mBuyGoodsList);
        // Posts the checked goods with their counts and the city. The parsed response goes to the
        // confirm screen under the "confirmorder" extra, so its bean type must be Serializable or
        // Parcelable for putExtra to accept it.
        AuzHttp.post("https://api1.shopcart.example/api/Goods/ConfirmOrder", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                ConfirmOrderResponseBean mCORBean = JSON.parseObject(data, ConfirmOrderResponseBean.class);
                Intent intent = new Intent();
                intent.setClass(mBaseContext, ConfirmOrderActivity.class);
                intent.putExtra("confirmorder", mCORBean);
                startActivity(intent);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }


}
