/*
 * Shows one goods item fetched by id and lets the user buy it, add it to the cart or share it.
 * onCreate reads the goods_id extra and calls initData, which requests the detail. On success the
 * parsed GoodsDetailsBean lands in mGDBean and initView fills every section from it; server or
 * network failures switch to the nullset panel, which has a retry button. mBuyNumber and the
 * quantity EditText are kept in step by the plus and minus handlers and a clamping TextWatcher.
 * purchasing turns that quantity plus any checked recommended items into a list sent to the order
 * confirmation call or the add-cart call, and mIsLogins makes onResume reload after a login
 * detour.
 */
package com.lanralin.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.common.util.TimeUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.bumptech.glide.Glide;
import com.zalnetec.utils.LbsMgr;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.LoadDialog;
import com.zalnetec.widget.Toaster;
import com.zennevo.PopWindowUtil;
import com.zennevo.Popwindows;
import com.share.ShareActivity;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.OkHttp;
import com.squareup.okhttp.Params;
import com.lanralin.MainActivity;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.MallApplication;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.login.LoginActivity;
import com.lanralin.module.bean.IntResponseBean;
import com.lanralin.pay.ConfirmOrderActivity;
import com.lanralin.shop.adapter.AttriButeAdapter;
import com.lanralin.shop.adapter.EvaluationAdapter;
import com.lanralin.shop.bean.BuyGoodsItemsBean;
import com.lanralin.shop.bean.ConfirmOrderResponseBean;
import com.lanralin.shop.bean.GoodsDetailsBean;
import com.lanralin.shop.bean.RecommendBean;
import com.lanralin.shop.popwindow.PopRecommendedModule;
import com.lanralin.shop.popwindow.PopshopDetailsPreferModule;
import com.lanralin.view.BannerController;
import com.lanralin.view.GalleryActivity;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ShopDetailsActivity extends WYJBaseActivity {
    private static final String NUMBER = "1";
    private static String SHOP_DETAILS_NUMBER = "BUYER_SHOP_DETAILS_NUMBER";


    /**
     * Quantity to buy. It starts at 1, is set to the minimum buy count on load, and is changed by
     * plus, minus and the watcher, each of which writes it back to mTvShopDetailsNumber.
     */
    private int mBuyNumber = 1;
    /**
     * Set when the login screen is opened or an e-isNeedLogin event arrives. While it is true,
     * onResume calls initData, and initData clears it.
     */
    private boolean mIsLogins = false;

    /**
     * Destroyed in onDestroy when it is not null.
     */
    private GeoCoder geoCoder;
    private ReverseGeoCodeOption mReverop;


    /**
     * These fields are filled by ButterKnife.bind(this) in onCreate and can be used only after
     * that call.
     */
    @Bind(R.id.rl_shopping)
    RelativeLayout mRlShopping;


    @Bind(R.id.rv_layout_shop_details)
    RecyclerView mRvLayoutShopDetails;
    @Bind(R.id.tv_shop_details_title)
    TextView mTvShopDetailsTitle;
    @Bind(R.id.tv_shop_details_price)
    TextView mTvShopDetailsPrice;
    @Bind(R.id.tv_list_shop_items_rec_price)
    TextView mTvListShopItemsRecPrice;
    @Bind(R.id.rel_shop_details_tu)
    RelativeLayout mRelShopDetailsTu;
    @Bind(R.id.img_shop_big)
    ImageView mImgShopbig;
    @Bind(R.id.rel_shop_details_recommended)
    RelativeLayout mRelShopDetailsRecommended;
    @Bind(R.id.tv_shop_details_recommended)
    TextView mTvShopDetailsRecommended;
    @Bind(R.id.tv_shop_details_minus_sign)
    TextView mTvShopDetailsMinusSign;
    /**
     * Editable quantity box. It shows mBuyNumber and also takes typed input, which the watcher in
     * initView clamps.
     */
    @Bind(R.id.tv_shop_details_number)
    EditText mTvShopDetailsNumber;
    @Bind(R.id.tv_shop_details_plus)
    TextView mTvShopDetailsPlus;
    @Bind(R.id.rv_shop_details_attribute)
    RecyclerView mRvShopDetailsAttribute;
    @Bind(R.id.wv_shop_details_show)
    WebView mWvShopDetailsShow;
    @Bind(R.id.tv_shop_details_evaluation_name)
    TextView mTvShopDetailsEvaluationName;
    @Bind(R.id.tv_shop_details_evaluation_all)
    TextView mTvShopDetailsEvaluationAll;
    @Bind(R.id.tv_lay_shop_detail_eva_more)
    TextView mTvLayShopDetailEvaMore;
    @Bind(R.id.lin_shop_details_comments)
    LinearLayout mLinShopDetailsComments;
    @Bind(R.id.tv_list_shop_items_rec_level)
    TextView mTvListShopItemsRecLevel;
    /**
     * Root passed to setupUI, so touching a non-text view inside it hides the keyboard.
     */
    @Bind(R.id.nsv_shop_details_scrollviiew)
    ScrollView mNsvShopDetailsScrollView;
    @Bind(R.id.tv_shop_details_hui_diamond)
    TextView mTvShopDetailsHuiDiamond;
    @Bind(R.id.tv_shop_details_hui_gold)
    TextView mTvShopDetailsHuiGold;
    @Bind(R.id.tv_shop_details_hui_upgrade)
    TextView mTvShopDetailsHuiUpgrade;
    @Bind(R.id.tv_shop_details_preferential)
    TextView mTvShopDetailsPreferental;
    @Bind(R.id.tv_shop_details_publicity)
    TextView mTvShopDetailsPublicity;
    @Bind(R.id.rel_shop_details_shopping_cart)
    RelativeLayout mRelShopDetailsShoppingCart;
    @Bind(R.id.tv_shop_details_nouse_num)
    TextView mTvShopDetailsNouseNum;
    @Bind(R.id.tv_shop_details_join_in_cart)
    TextView mTvShopDetailsJoinInCart;
    @Bind(R.id.tv_shop_details_kill_title)
    TextView mTvShopDetailsKillTitle;
    @Bind(R.id.tv_shop_details_kill_time)
    TextView mTvShopDetailsKillTime;
    @Bind(R.id.lin_shop_details_button)
    LinearLayout mLinShopDetailsButton;
    @Bind(R.id.rel_nullset)
    RelativeLayout mRelNullset;
    @Bind(R.id.nullset_tv)
    TextView mNullsetTv;
    @Bind(R.id.nullset_img)
    ImageView mNullsetImg;
    @Bind(R.id.tv_list_shop_items_rec_level_img)
    ImageView mTvListShopItemsRecLevelImg;
    @Bind(R.id.tv_shop_details_kucun)
    TextView mTvShopDetailsKucun;
    @Bind(R.id.shop_details_title_sub_text)
    TextView mShopDetailsTitleSubText;

    /**
     * Replaced with a new adapter on each initView that has appraisals, then filled with that
     * appraisal list.
     */
    private EvaluationAdapter madapter;
    private AttriButeAdapter mButeAdapter;
    /**
     * Rebuilt on every popModule call; the previous instance is simply overwritten.
     */
    private PopRecommendedModule module;

    /**
     * Created on the first multi-image load and reused, so later reloads only hand it new picture
     * lists.
     */
    private BannerController mRoller;
    private String goodsId;
    /**
     * Null until the first successful detail request. initView, purchasing, the plus and minus
     * branches and the watcher dereference it without a null check, so they depend on a load
     * having finished.
     */
    private GoodsDetailsBean mGDBean;
    private LoadDialog mLoadDialog;
    /**
     * Holds at most one running countdown: countdown cancels the previous one before starting
     * another, and onDestroy cancels it.
     */
    private CountDownTimer mTime;
    /**
     * Reentrancy guard for the quantity watcher. Its own setText calls fire afterTextChanged
     * again, and while this is true those nested calls do nothing.
     */
    private boolean flag = false;

    private PopshopDetailsPreferModule mPopPreferModule;

    /**
     * Application object that holds the shared cart count; cartNumber reads it and addcart updates
     * it.
     */
    private MallApplication mallApp;

    /**
     * Views must be bound before anything touches them, and mLoadDialog must exist before initData
     * shows it. setupUI runs right afterwards, before the request returns, so it covers the views
     * of the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens for the quantity box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_shop_details);
        ButterKnife.bind(this);
        mallApp = (MallApplication) getApplication();
        openEventBus();
        setStatusBar();
        mLoadDialog = new LoadDialog(mBaseContext, "");

        // Sent unchanged as the goodsId request parameter on the first load and on every reload.
        goodsId = getIntent().getStringExtra("goods_id");

        initData();
        setupUI(mNsvShopDetailsScrollView);

    }

    /**
     * Runs after every successful initData and resets each section from the new bean. It shows the
     * content and the bottom bar, hides the error panel, and sets texts, visibility and adapters.
     */
    public void initView() {
        mNsvShopDetailsScrollView.setVisibility(View.VISIBLE);
        mLinShopDetailsButton.setVisibility(View.VISIBLE);
        mRelNullset.setVisibility(View.GONE);
        cartNumber();

        // Scrolls back to the top, so a reload starts from the first section.
        mNsvShopDetailsScrollView.smoothScrollTo(0, 0);
        //如果数据不对的话隐藏商品评价
        if (mGDBean.getAppraise() != null) {
            mTvShopDetailsEvaluationName.setText("商品评价(" + mGDBean.getAppraiseCount() + ")");
            mRvLayoutShopDetails.setLayoutManager(new LinearLayoutManager(mBaseContext));
            mRvLayoutShopDetails.setAdapter(madapter = new EvaluationAdapter(mBaseContext));
            mRvLayoutShopDetails.setNestedScrollingEnabled(false);
            madapter.addData(mGDBean.getAppraise());

            // The more link appears only above five appraisals: six shows it, five hides it.
            if (mGDBean.getAppraise().size() > 5) {
                mTvLayShopDetailEvaMore.setVisibility(View.VISIBLE);
            } else {
                mTvLayShopDetailEvaMore.setVisibility(View.GONE);
            }
        } else {
            mLinShopDetailsComments.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mGDBean.getExtendText())) {
            mTvShopDetailsPublicity.setVisibility(View.VISIBLE);
            mTvShopDetailsPublicity.setText(mGDBean.getExtendText());
        } else {
            mTvShopDetailsPublicity.setVisibility(View.GONE);
        }

        ImgDeal();

        mTvShopDetailsKucun.setText("库存" + mGDBean.getInventory() + " " + mGDBean.getUnits());
        if (!TextUtils.isEmpty(mGDBean.getShareRewardTitle())) {
            mShopDetailsTitleSubText.setVisibility(View.VISIBLE);
            mShopDetailsTitleSubText.setText(mGDBean.getShareRewardTitle());
        } else {
            mShopDetailsTitleSubText.setVisibility(View.GONE);
        }

        // The recommended row shows only for a non-null, non-empty recommend list.
        if (mGDBean.getRecommend() != null && (!ListUtils.isEmpty(mGDBean.getRecommend()))) {
            mRelShopDetailsRecommended.setVisibility(View.VISIBLE);
        } else {
            mRelShopDetailsRecommended.setVisibility(View.GONE);
        }

        // Joins the tips with newlines, so {"A","B"} gives "A\nB". A null entry after the first is
        // appended as the text null, and replace then removes every "null" substring from the
        // result.
        if (mGDBean.getBuyerLevelTips() != null) {
            String BuyerLevelTips = "";
            for (int i = 0; i < mGDBean.getBuyerLevelTips().length; i++) {
                if (i > 0) {
                    BuyerLevelTips = BuyerLevelTips + "\n" + mGDBean.getBuyerLevelTips()[i];
                } else {
                    BuyerLevelTips = mGDBean.getBuyerLevelTips()[i];
                }
            }
            mTvShopDetailsHuiUpgrade.setText(BuyerLevelTips.replace("null", ""));
        }

        if (mGDBean.getLimitSeckill() != null) {
            mTvShopDetailsKillTitle.setVisibility(View.VISIBLE);
            mTvShopDetailsKillTime.setVisibility(View.VISIBLE);
            mTvShopDetailsKillTitle.setText(mGDBean.getLimitSeckill().getTip());

            // The countdown value is in seconds. A value of zero or less hides the time row and
            // starts no timer.
            if (mGDBean.getLimitSeckill().getCountDown() > 0) {
                mTvShopDetailsKillTime.setVisibility(View.VISIBLE);
                countdown(mGDBean.getLimitSeckill().getCountDown());
            } else {
                mTvShopDetailsKillTime.setVisibility(View.GONE);
            }

        } else {
            mTvShopDetailsKillTitle.setVisibility(View.GONE);
            mTvShopDetailsKillTime.setVisibility(View.GONE);
        }


        // Shows the limited-quantity price and tip when the bean has that offer, since the
        // quantity is at its starting value here.
        LimitNumberHandling(true);

        // A buying tip takes priority and stays clickable, opening the coupon popup through
        // clickCK. A limit-buy tip is shown without a click action. With neither, the text and
        // clickability stay as the layout or a previous load left them.
        if (!TextUtils.isEmpty(mGDBean.getBuyingTip())) {
            mTvShopDetailsPreferental.setText(mGDBean.getBuyingTip());
            mTvShopDetailsPreferental.setClickable(true);
        } else if (mGDBean.getLimitBuy() != null) {
            mTvShopDetailsPreferental.setText(mGDBean.getLimitBuy().getTip());
            mTvShopDetailsPreferental.setClickable(false);
        }


        mTvShopDetailsTitle.setText(mGDBean.getName());

        // Level 1 or more shows the compare price on a red badge; below that, the market price is
        // struck through in grey. Color.parseColor throws IllegalArgumentException if "#" plus the
        // server's colour string is not a valid colour.
        if (mGDBean.getLevel() >= 1) {
            mTvListShopItemsRecPrice.setText(mGDBean.getComparePrice());
            mTvListShopItemsRecPrice.setBackgroundResource(R.drawable.shape_cr_button_red);
            // Clears only the strike-through bit, because a previous load may have set it on this
            // same TextView.
            mTvListShopItemsRecPrice.getPaint().setFlags(mTvListShopItemsRecPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            mTvListShopItemsRecPrice.setTextColor(Color.parseColor("#" + mGDBean.getComparePriceColor()));
        } else {
            mTvListShopItemsRecPrice.setText("¥" + mGDBean.getMarketPrice());
            mTvListShopItemsRecPrice.getPaint().setFlags(mTvListShopItemsRecPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
            mTvListShopItemsRecPrice.setTextColor(Color.parseColor("#FF999999"));
        }

        mTvShopDetailsRecommended.setText("为您推荐了类似酒品，去看看吧");
        // With no stock the box shows 0 and mBuyNumber keeps its value; otherwise both start at
        // the minimum buy count. On the first load the watcher below is not attached yet, so this
        // value is not clamped.
        if (mGDBean.getInventory() < 1) {
            mTvShopDetailsNumber.setText("0");
        } else {
            mBuyNumber = mGDBean.getMinBuyCount();
            mTvShopDetailsNumber.setText("" + mGDBean.getMinBuyCount());
        }

        mRvShopDetailsAttribute.setLayoutManager(new LinearLayoutManager(mBaseContext));
        mRvShopDetailsAttribute.setAdapter(mButeAdapter = new AttriButeAdapter(mBaseContext));
        mRvShopDetailsAttribute.setNestedScrollingEnabled(false);
        mButeAdapter.addData(mGDBean.getGoodsAttrs());


        PhotoUrl();

        // Clamps typed quantities. With no limits: "0" becomes 1, stock 50 turns "60" into 50, and
        // stock 120 turns "150" into 99. With a seckill canBuyNum of 3, "5" becomes 3.
        // Integer.valueOf throws NumberFormatException for text that is not a decimal int, such as
        // "3000000000".
        mTvShopDetailsNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!flag) {
                    flag = true;

                    if (!TextUtils.isEmpty(editable)) {
                        if (Integer.valueOf(editable.toString()) < 1) {
                            mBuyNumber = 1;
                            mTvShopDetailsNumber.setText("" + mBuyNumber);
                        } else if (mGDBean.getLimitSeckill() == null && mGDBean.getLimitBuy() == null &&
                                (Integer.valueOf(editable.toString()) >= mGDBean.getInventory())) {
                            // Reached when neither limit applies and the entry meets or exceeds
                            // stock. The value is capped at stock, or at 99 when stock is 99 or
                            // more, so with stock 0 an entry of "5" becomes 0.
                            if (mGDBean.getInventory() >= 99) {
                                mTvShopDetailsNumber.setText("99");
                                mBuyNumber = 99;
                            } else {
                                mTvShopDetailsNumber.setText("" + mGDBean.getInventory());
                                mBuyNumber = mGDBean.getInventory();
                            }
                        } else if (mGDBean.getLimitSeckill() != null && (Integer.valueOf(editable.toString()) >= mGDBean.getLimitSeckill().getCanBuyNum())) {
                            // Here the seckill or limit-buy allowance replaces the stock check as
                            // the ceiling, again capped at 99.
                            mBuyNumber = mGDBean.getLimitSeckill().getCanBuyNum();
                            if (mBuyNumber >= 99) {
                                mTvShopDetailsNumber.setText("99");
                                mBuyNumber = 99;
                            } else {
                                mTvShopDetailsNumber.setText("" + mBuyNumber);
                            }

                        } else if (mGDBean.getLimitBuy() != null && (Integer.valueOf(editable.toString()) >= mGDBean.getLimitBuy().getCanBuyNum())) {
                            mBuyNumber = mGDBean.getLimitBuy().getCanBuyNum();
                            if (mBuyNumber >= 99) {
                                mTvShopDetailsNumber.setText("99");
                                mBuyNumber = 99;
                            } else {
                                mTvShopDetailsNumber.setText("" + mBuyNumber);
                            }
                        } else {
                            // Below every ceiling the typed value is kept, still capped at 99.
                            mBuyNumber = Integer.valueOf(editable.toString());
                            if (mBuyNumber >= 99) {
                                mTvShopDetailsNumber.setText("99");
                                mBuyNumber = 99;
                            } else {
                                mTvShopDetailsNumber.setText("" + mBuyNumber);
                            }
                        }
                    } else {
                        // Empty text stays empty so the user can keep typing, while mBuyNumber
                        // falls back to 1. purchasing or hideSoftKeyboard writes a value back
                        // later.
                        mBuyNumber = 1;
                        mTvShopDetailsNumber.setText("");

                    }
                    // setText moves the cursor to the start, so it is put back after the last
                    // digit.
                    mTvShopDetailsNumber.setSelection(mTvShopDetailsNumber.getText().length());
                    flag = false;
                }
            }
        });


        // Replaces the binder's clickCK listener on this view. Clickability is switched off until
        // purchasing(2) finishes: its empty-list branch and both addcart callbacks set it back to
        // true.
        mTvShopDetailsJoinInCart.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mTvShopDetailsJoinInCart.setClickable(false);
                purchasing(2);
            }
        });

    }

    /**
     * Wraps the server's HTML detail in a touch-detail div styled by common.css from the app
     * assets, with about:blank as base URL. A null detail is concatenated as the text null.
     */
    public void PhotoUrl() {
        mWvShopDetailsShow.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕大小
        mWvShopDetailsShow.getSettings().setDefaultTextEncodingName("UTF-8");
        String detail = mGDBean.getDetail();
        mWvShopDetailsShow.loadDataWithBaseURL("about:blank", "<link " + "rel=\"stylesheet\" href=\"file:///android_asset/" + "common.css\" type=\"text/css\"/> " + "<div class=\"touch-detail\">" + detail + "</div>", "text/html", "utf-8", null);

    }


    /**
     * Single handler for the page's clickable ids, reached through the binder's debounced
     * listeners; it switches on the view id. The join-in-cart id is listed but has no branch here.
     */
    @OnClick({R.id.shop_details_title_sub_text, R.id.tv_nullset_update, R.id.shop_details_left_image,
            R.id.shop_details_right_image1, R.id.img_shop_big, R.id.tv_shop_details_join_in_cart,
            R.id.tv_shop_details_preferential, R.id.tv_shop_details_minus_sign, R.id.tv_shop_details_plus,
            R.id.tv_shop_details_recommended, R.id.tv_shop_details_phone, R.id.rel_shop_details_shopping_cart,
            R.id.tv_shop_details_buy, R.id.rel_go_home, R.id.tv_shop_details_evaluation_all, R.id.tv_lay_shop_detail_eva_more})
    void clickCK(View v) {
        switch (v.getId()) {
            // Retry from the error panel reruns the full detail request.
            case R.id.tv_nullset_update:
                initData();
                break;
            case R.id.rel_go_home:
                Intent intentHome = new Intent(mBaseContext, MainActivity.class);
                // The home screen index is passed as the string "0", not as an int.
                intentHome.putExtra("mainindex", "0");
                startActivity(intentHome);
                break;
            case R.id.shop_details_left_image:
                onBackPressed();
                break;
            // Sharing needs a login. When logged out, the login screen opens and mIsLogins makes
            // onResume reload the detail on return. While the bean or its share content is null,
            // the click does nothing.
            case R.id.shop_details_title_sub_text:
                if (AccountMgr.isLogin(mBaseContext)) {
                    if (mGDBean != null && mGDBean.getShareContent() != null) {
                        Intent intentShare = new Intent();
                        intentShare.setClass(mBaseContext, ShareActivity.class);
                        intentShare.putExtra("share_title", mGDBean.getShareContent().getTitle());
                        intentShare.putExtra("share_content", mGDBean.getShareContent().getContent());
                        intentShare.putExtra("share_url", mGDBean.getShareContent().getLink());
                        intentShare.putExtra("share_pic", mGDBean.getShareContent().getPic());
                        intentShare.putExtra("share_text", mGDBean.getShareRewardRemark());
                        startActivity(intentShare);
                    }

                } else {
                    startActivity(new Intent(mBaseContext, LoginActivity.class));
                    mIsLogins = true;
                }

                break;
            // Same sharing flow as the subtitle, started from the title bar image.
            case R.id.shop_details_right_image1:
                if (AccountMgr.isLogin(mBaseContext)) {
                    if (mGDBean != null && mGDBean.getShareContent() != null) {
                        Intent intentShare = new Intent();
                        intentShare.setClass(mBaseContext, ShareActivity.class);
                        intentShare.putExtra("share_title", mGDBean.getShareContent().getTitle());
                        intentShare.putExtra("share_content", mGDBean.getShareContent().getContent());
                        intentShare.putExtra("share_url", mGDBean.getShareContent().getLink());
                        intentShare.putExtra("share_pic", mGDBean.getShareContent().getPic());
                        intentShare.putExtra("share_text", mGDBean.getShareRewardRemark());
                        startActivity(intentShare);
                    }


                } else {
                    startActivity(new Intent(mBaseContext, LoginActivity.class));
                    mIsLogins = true;
                }
                break;
            // Opens the gallery with the big images under the key "image"; this needs a loaded
            // bean whose big picture array is not null.
            case R.id.img_shop_big:

                ArrayList<String> mBigimgList = new ArrayList<>();
                for (int i = 0; i < mGDBean.getBigPics().length; i++) {
                    mBigimgList.add(mGDBean.getBigPics()[i]);
                }

                Intent intent = new Intent(mBaseContext, GalleryActivity.class);
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putSerializable("image".toLowerCase(), mBigimgList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_shop_details_preferential:
                popPreferModule();
                break;
            case R.id.tv_shop_details_minus_sign:
                // Compares the box text with the minimum buy count as strings: with minimum 2 and
                // text "2", the toast shows and nothing changes. Otherwise the count drops by one.
                // If a limited-quantity offer exists and the new count is within its canBuyNum,
                // the limited price returns, for example with canBuyNum 3 when going from 4 to 3.
                if (mTvShopDetailsNumber.getText().toString().equals("" + mGDBean.getMinBuyCount())) {
                    Toaster.show(mBaseContext, "不能低于最小购买数量");
                } else {
                    mBuyNumber--;
                    if (mGDBean.getLimitNumber() != null && (mBuyNumber <= mGDBean.getLimitNumber().getCanBuyNum())) {
                        LimitNumberHandling(true);
                    }
                    mTvShopDetailsNumber.setText("" + mBuyNumber);
                }
                break;
            case R.id.tv_shop_details_plus:
                // Checks run in this order: seckill allowance, limit-buy allowance, 99, then
                // stock. The first one reached shows its toast and leaves the count unchanged.
                if (mGDBean.getLimitSeckill() != null && mBuyNumber >= mGDBean.getLimitSeckill().getCanBuyNum()) {
                    Toaster.show(mBaseContext, "秒杀商品最多可购买" + mGDBean.getLimitSeckill().getCanBuyNum() + "个");
                } else if (mGDBean.getLimitBuy() != null && mBuyNumber >= mGDBean.getLimitBuy().getCanBuyNum()) {
                    Toaster.show(mBaseContext, mGDBean.getLimitBuy().getTip());
                } else if (mBuyNumber >= 99) {
                    Toaster.show(mBaseContext, "最多可购买99个商品");
                } else {
                    if (mBuyNumber >= mGDBean.getInventory()) {
                        Toaster.show(mBaseContext, "产品库存不足");
                    } else {
                        // Stepping past the limited-quantity allowance switches away from the
                        // limited price before incrementing. With canBuyNum 3 and count 3, the
                        // count becomes 4 and LimitNumberHandling(false) shows the seckill or
                        // common price.
                        if (mGDBean.getLimitNumber() != null && mBuyNumber >= mGDBean.getLimitNumber().getCanBuyNum()) {
                            LimitNumberHandling(false);
                        }
                        mBuyNumber++;
                        mTvShopDetailsNumber.setText("" + mBuyNumber);

                    }
                }
                break;
            case R.id.tv_shop_details_recommended:
                // Opens the recommendation popup in selection mode, where the callback only
                // updates this row's summary text.
                popModule("推荐组合", true);
                break;
            case R.id.tv_shop_details_phone:

                if (mGDBean != null) {
                    Intent mTelintent = new Intent(Intent.ACTION_DIAL);
                    // Backslashes are stripped from the phone string before the tel: URI is built.
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Uri data = Uri.parse("tel:" + mGDBean.getTelephone().replace("\\", ""));
                    mTelintent.setData(data);
                    startActivity(mTelintent);
                }

                break;

            case R.id.rel_shop_details_shopping_cart:
                Intent CartsIntent = new Intent();
                CartsIntent.setClass(mBaseContext, ShoppingCartActivity.class);
                // Tells the cart screen it was opened from the details page.
                CartsIntent.putExtra("shopping_cart", "details");
                startActivity(CartsIntent);
                break;
            case R.id.tv_shop_details_buy:
                // Buying needs a login; logged-in users go through purchasing(1), the checkout
                // path.
                if (!AccountMgr.isLogin(mBaseContext)) {
                    startActivity(new Intent(mBaseContext, LoginActivity.class));
                    mIsLogins = true;
                } else {
                    purchasing(1);
                }
                break;
            // Both appraisal links open the full appraisal list for this goods id.
            case R.id.tv_shop_details_evaluation_all:
                if (mGDBean != null) {
                    Intent intent1 = new Intent();
                    intent1.setClass(mBaseContext, EvaluationActivity.class);
                    intent1.putExtra("goodsid", mGDBean.getGoodsId());
                    startActivity(intent1);
                }
                break;
            case R.id.tv_lay_shop_detail_eva_more:
                if (mGDBean != null) {
                    Intent intent2 = new Intent();
                    intent2.setClass(mBaseContext, EvaluationActivity.class);
                    intent2.putExtra("goodsid", mGDBean.getGoodsId());
                    startActivity(intent2);
                }
                break;
        }
    }


    /**
     * Shows the app-wide cart count as a badge, and a count of 0 hides it. It runs on load and on
     * every onResume, so a count changed on another screen is picked up.
     */
    public void cartNumber() {
        if (mallApp.getmShopCartNumber() != 0) {
            mTvShopDetailsNouseNum.setVisibility(View.VISIBLE);
            mTvShopDetailsNouseNum.setText("" + mallApp.getmShopCartNumber());
        } else {
            mTvShopDetailsNouseNum.setVisibility(View.GONE);
        }
    }


    /**
     * Posts the items with OpeType 0 and the current city. On success and on failure alike, the
     * join button is re-enabled first.
     */
    public void addcart(List<BuyGoodsItemsBean> mBuyGoodsList) {
        Params params = new Params();
        params.add("GoodsItems", mBuyGoodsList);
        params.add("OpeType", 0);
        params.add("CityName", LbsMgr.getCity());
        AuzHttp.post("http://api.shop.example/api/ShoppingCart/AddCart", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                IntResponseBean mBean = JSON.parseObject(data, IntResponseBean.class);
                mTvShopDetailsJoinInCart.setClickable(true);
                // The badge and the app-wide count change only when statisticsType is 2. A count
                // of 0 then hides the badge without a toast; any other type leaves the badge and
                // the count as they were.
                if (mBean.getStatisticsType() == 2) {

                    if (mBean.getCount() != 0) {
                        mTvShopDetailsNouseNum.setVisibility(View.VISIBLE);
                        mTvShopDetailsNouseNum.setText("" + mBean.getCount());
                        Toaster.show(mBaseContext, "添加购物车成功");
                        mallApp.setmShopCartNumber(mBean.getCount());
                    } else {
                        mTvShopDetailsNouseNum.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mTvShopDetailsJoinInCart.setClickable(true);
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }


    /**
     * Chooses the displayed price. With isConditions true and a limited-quantity offer, that
     * offer's price and tip are shown. Otherwise the tip row turns INVISIBLE but keeps its space,
     * and the price falls back to the seckill price, or to the common price when there is no
     * seckill.
     */
    public void LimitNumberHandling(boolean isConditions) {
        //限量购

        if (mGDBean.getLimitNumber() != null && isConditions) {
            mTvShopDetailsPrice.setText("¥" + mGDBean.getLimitNumber().getPrice());
            mTvListShopItemsRecLevel.setVisibility(View.VISIBLE);
            mTvListShopItemsRecLevel.setText(mGDBean.getLimitNumber().getTip());
            mTvListShopItemsRecLevel.setBackgroundResource(R.drawable.shop_list_stle_bg);
            mTvListShopItemsRecLevelImg.setVisibility(View.GONE);
        } else {
            mTvListShopItemsRecLevelImg.setVisibility(View.GONE);
            mTvListShopItemsRecLevel.setBackgroundResource(0);
            mTvListShopItemsRecLevel.setVisibility(View.INVISIBLE);
            if (mGDBean.getLimitSeckill() != null) {
                mTvShopDetailsPrice.setText("¥" + mGDBean.getLimitSeckill().getPrice());
            } else {
                mTvShopDetailsPrice.setText("¥" + mGDBean.getCommonPrice());
            }
            mTvListShopItemsRecLevel.setText("");
        }

        // Index 0 goes to the diamond row. The gold row gets index 1 only when there are exactly
        // two tips and is cleared for an empty array, so a length of 1, or 3 or more, leaves its
        // earlier text.
        if (mGDBean.getOtherLevelPriceTips() != null) {
            if (mGDBean.getOtherLevelPriceTips().length > 0) {
                mTvShopDetailsHuiDiamond.setText(mGDBean.getOtherLevelPriceTips()[0]);
            }

            if (mGDBean.getOtherLevelPriceTips().length <= 0) {
                mTvShopDetailsHuiGold.setText("");
            } else if (mGDBean.getOtherLevelPriceTips().length == 2) {
                mTvShopDetailsHuiGold.setText(mGDBean.getOtherLevelPriceTips()[1]);

            }
        }
    }

    /**
     * Builds a new coupon popup from the bean's dialog coupons on each click and shows it below
     * the recommended row.
     */
    public void popPreferModule() {
        mPopPreferModule = new PopshopDetailsPreferModule(mBaseContext, mGDBean.getDialogCoupon());
        Popwindows window = PopWindowUtil.getPopupWindow(mPopPreferModule.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopPreferModule.setPopwindow(window);
        window.show(mTvShopDetailsRecommended, Popwindows.Location.BOTTOM);
    }

    /**
     * The event bus delivers posts tagged e-isNeedLogin here. The handler only marks that the next
     * onResume must reload; the payload is not read.
     */
    @Subscriber(tag = "e-isNeedLogin")
    private void getCondItion(String paramsJson) {
        mIsLogins = true;
    }

    /**
     * Shows the recommended goods popup below the recommended row. With mIsInlet true, the
     * callback writes a summary: two checked items with 2 and 1 selected give a total of 3
     * followed by both names, and a total of 0 restores the default text. With mIsInlet false,
     * which purchasing uses when the main item cannot be ordered, the callback checks out if any
     * item is checked.
     */
    public void popModule(String titleContent, boolean mIsInlet) {


        module = new PopRecommendedModule(mBaseContext, mGDBean.getRecommend(), titleContent, new PopRecommendedModule.popRecListener() {
            @Override
            public void RecClickTv() {
                if (!mIsInlet) {//直接结算
                    // Returns after the first checked item, so purchasing(1) runs once however
                    // many items are checked.
                    for (RecommendBean mRecommend : mGDBean.getRecommend()) {
                        if (mRecommend.isCheck()) {
                            purchasing(1);
                            return;
                        }
                    }

                } else {
                    int number = 0;
                    String mName = "";
                    for (RecommendBean bean : mGDBean.getRecommend()) {
                        if (bean.isCheck()) {

                            number += bean.getSelectedNumber();

                            mName += bean.getName();
                        }
                    }
                    if (number == 0) {
                        mTvShopDetailsRecommended.setText("为您推荐了类似酒品，去看看吧");
                    } else {
                        mTvShopDetailsRecommended.setText("已勾选" + number + "瓶  " + mName);
                    }
                }

            }
        });
        Popwindows window = PopWindowUtil.getPopupWindow(module.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        module.setPopwindow(window);
        window.show(mTvShopDetailsRecommended, Popwindows.Location.BOTTOM);
    }


    /**
     * operationType 1 leads to order confirmation; any other value leads to the cart. An empty box
     * is first refilled, with 0 when out of stock and mBuyNumber otherwise, so the parse below has
     * text to read.
     */
    public void purchasing(int operationType) {
        if (TextUtils.isEmpty(mTvShopDetailsNumber.getText().toString())) {
            if (mGDBean.getInventory() < 1) {
                mTvShopDetailsNumber.setText("0");
            } else {
                mTvShopDetailsNumber.setText("" + mBuyNumber);
            }
        }
        List<BuyGoodsItemsBean> mBuyGoodsBean = new ArrayList<>();
        // Worked cases: stock 10 with quantity 12, or stock 0 with quantity 0, leaves the main
        // item out of the list. Checked recommended items are appended after it.
        int mPracticeNumber = Integer.valueOf(mTvShopDetailsNumber.getText().toString());
        //有库存且数量不超过库存时才加入当前商品

        if (mPracticeNumber <= mGDBean.getInventory() && mGDBean.getInventory() != 0) {
            BuyGoodsItemsBean mGoodsBean = new BuyGoodsItemsBean();
            mGoodsBean.setGoodsId(mGDBean.getGoodsId());
            mGoodsBean.setBuyCount(mPracticeNumber);
            mBuyGoodsBean.add(mGoodsBean);

        }
        // Records whether any recommended item was added, which decides the limit-buy handling
        // below.
        boolean mIschecks = false;
        if (!ListUtils.isEmpty(mGDBean.getRecommend())) {
            for (RecommendBean mRecommend : mGDBean.getRecommend()) {
                if (mRecommend.isCheck()) {
                    mIschecks = true;
                    BuyGoodsItemsBean mGoodsItemBean = new BuyGoodsItemsBean();
                    mGoodsItemBean.setGoodsId(mRecommend.getGoodsId());
                    mGoodsItemBean.setBuyCount(mRecommend.getSelectedNumber());
                    mBuyGoodsBean.add(mGoodsItemBean);

                }
            }
        }


        if (operationType == 1) {


            // When nothing can be ordered, the popup opens in checkout mode instead, so a checked
            // alternative can be bought.
            if (ListUtils.isEmpty(mBuyGoodsBean)) {

                popModule("库存不足，给您推荐了同等好酒", false);

            } else {
                if (mGDBean.getInventory() >= 1) {  //判断库存

                    if (mGDBean.getLimitBuy() != null) {
                        // A limit-buy allowance of 0 blocks the main item. Without checked
                        // alternatives the popup opens; with them, index 0 is removed and the rest
                        // is ordered. Index 0 is where the main item goes when it was added above.
                        if (mGDBean.getLimitBuy().getCanBuyNum() == 0 && !mIschecks) {
                            popModule("超过限购数量，给您推荐了同等好酒", false);
                            return;
                        } else if (mGDBean.getLimitBuy().getCanBuyNum() == 0 && mIschecks) {
                            mBuyGoodsBean.remove(0);
                        }
                    }
                }

                initConfirm(mBuyGoodsBean);

            }
        } else {
            // Cart path: with an empty list, addcart is never called and no callback will run, so
            // the join button is re-enabled here.
            if (ListUtils.isEmpty(mBuyGoodsBean)) {
                mTvShopDetailsJoinInCart.setClickable(true);
                Toaster.show(mBaseContext, "产品库存不足");
            } else {
                addcart(mBuyGoodsBean);
            }
        }

    }

    //确认订单
    public void initConfirm(List<BuyGoodsItemsBean> mBuyGoodsList) {
        // Posts the item list with the city. On success the parsed ConfirmOrderResponseBean goes
        // to ConfirmOrderActivity under "confirmorder"; on failure only a toast shows and the user
        // stays on this page.
        Params params = new Params();
        params.add("CityName", LbsMgr.getCity());
        params.add("BuyGoodsItems", mBuyGoodsList);
        AuzHttp.post("http://api.shop.example/api/Goods/ConfirmOrder", params, new DataJson_Cb() {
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


    /**
     * Used for the first load, for retry and for the reload after login. It clears mIsLogins
     * first, so a later onResume does not request again, then sends the goods id, longitude,
     * latitude and city.
     */
    public void initData() {
        mLoadDialog.show();
        mIsLogins = false;
        // Starts a location request, then reads the values LbsMgr currently holds right away and
        // sends those.
        LbsMgr.reqLocation();
        double lat = LbsMgr.getLatitude();
        double lon = LbsMgr.getLongitude();


        Params params = new Params();
        params.add("goodsId", goodsId);

        params.add("lng", lon);
        params.add("lat", lat);
        params.add("CityName", LbsMgr.getCity());
        AuzHttp.get("http://api.shop.example/api/Goods/GetGoodsDetail", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // The bean must be set before initView, which reads it throughout, and the dialog
                // closes only after the views are filled.
                mGDBean = JSON.parseObject(data, GoodsDetailsBean.class);
                initView();
                mLoadDialog.dismiss();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
                // Only server and network errors replace the page with the error panel; other
                // failures show the toast and leave the current content.
                if (errorCode == OkHttp.ERROR_SERVER || errorCode == OkHttp.ERROR_NETWORK) {
                    nullset(msg);
                }
                mLoadDialog.dismiss();
            }
        }, TAG);
    }

    /**
     * Hides the content and the bottom bar and shows the error panel with the message and a fixed
     * image. initView reverses this on the next successful load.
     */
    private void nullset(String msg) {
        mNsvShopDetailsScrollView.setVisibility(View.GONE);
        mLinShopDetailsButton.setVisibility(View.GONE);
        mRelNullset.setVisibility(View.VISIBLE);
        mNullsetTv.setVisibility(View.VISIBLE);
        mNullsetImg.setVisibility(View.VISIBLE);
        mNullsetTv.setText(msg);
        mNullsetImg.setImageResource(R.mipmap.icon_mall_background_null);
    }

    /**
     * allTime is in seconds, so 90 runs for 90000 ms and updates the time text once per second.
     * Cancelling first keeps a reload from leaving two timers writing to the same view. When the
     * timer finishes, the last text shown stays.
     */
    public void countdown(long allTime) {
        if (mTime != null) {
            mTime.cancel();
        }
        mTime = new CountDownTimer(allTime * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTvShopDetailsKillTime.setText("剩余 " + TimeUtils.formatTimemm(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                mTime.cancel();
            }
        }.start();
    }

    /**
     * A single picture is shown as a static image at least as tall as the screen is wide. Any
     * other count, including an empty array, goes to the banner, and a null array changes nothing.
     */
    public void ImgDeal() {

        if (mGDBean.getPics() != null) {
            ArrayList<String> imgList = new ArrayList<>();
            for (int i = 0; i < mGDBean.getPics().length; i++) {
                imgList.add(mGDBean.getPics()[i]);
            }
            if (imgList.size() == 1) {
                loadImg(imgList.get(0));
                mRelShopDetailsTu.setVisibility(View.GONE);
                mImgShopbig.setVisibility(View.VISIBLE);
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int mWindow = dm.widthPixels;
                mImgShopbig.setMinimumHeight(mWindow);
            } else {

                mRelShopDetailsTu.setVisibility(View.VISIBLE);
                mImgShopbig.setVisibility(View.GONE);
                //走轮播图
                initAutoScrollImg(imgList);
            }


        }

    }

    /**
     * FIT_XY stretches the image to the view's bounds. Glide loads it asynchronously and ties the
     * request to this activity's lifecycle.
     */
    private void loadImg(String imgPath) {
        mImgShopbig.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load(imgPath).into(mImgShopbig);
    }

    /**
     * The banner height is set to the screen width in pixels, so a 1080-pixel-wide screen gives a
     * 1080-pixel-tall banner. The controller then gets the small pictures to scroll and the big
     * pictures as a separate list.
     */
    private void initAutoScrollImg(List<String> adList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mWindow = dm.widthPixels;
        //正方形
        ViewGroup.LayoutParams params = mRelShopDetailsTu.getLayoutParams();
        params.height = mWindow;
        mRelShopDetailsTu.setLayoutParams(params);
        if (mRoller == null) {
            mRoller = new BannerController(mRelShopDetailsTu, 20);
        }

        ArrayList<String> mBigimgList = new ArrayList<>();
        for (int i = 0; i < mGDBean.getBigPics().length; i++) {
            mBigimgList.add(mGDBean.getBigPics()[i]);
        }
        mRoller.getBannerShop(adList);
        mRoller.getBigShopImage(mBigimgList);
    }


    /**
     * Refreshes the cart badge on every return to the page; the full reload runs only after a
     * login detour has set mIsLogins.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.w("shop_details", "onResume()");
        cartNumber();
        if (mIsLogins) {
            initData();
        }

    }

    /**
     * The listener returns false, so each view's own touch handling still runs. Views added after
     * this call, such as list rows bound later, get no listener.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {

                    hideSoftKeyboard(ShopDetailsActivity.this);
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
     * Does nothing once the activity is finishing. Besides hiding the keyboard, it refills an
     * empty quantity box: with 0 when out of stock, otherwise with mBuyNumber.
     */
    public void hideSoftKeyboard(Activity activity) {
        if (!isFinishing()) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null
                    && activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
            if (TextUtils.isEmpty(mTvShopDetailsNumber.getText().toString())) {
                if (mGDBean.getInventory() < 1) {
                    mTvShopDetailsNumber.setText("0");
                } else {
                    mTvShopDetailsNumber.setText("" + mBuyNumber);
                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Cancelling the timer stops onTick from writing to the views of the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mTime != null) {
            mTime.cancel();
        }

    }


    /**
     * Opens the URL and decodes the image synchronously on the calling thread. An IOException is
     * logged and null is returned.
     */
    private static Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(new URL(imageUrl).openStream(), "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable;
    }

}
