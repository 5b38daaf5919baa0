/*
 * Home screen fragment that builds a scrolling page of ad slider, flash-sale banner, brand pager,
 * recommendations, hot-keyword chips and an invite summary. onCreateView binds views, installs
 * listeners, then creates a MainActivityHelper that is given mHandler and asks it to load data. If
 * HomeDataMgr already holds cached home data, that data is shown at once. Load results arrive as
 * handler messages: 5 fills the flash-sale banner and starts its countdown, and 6 fills the
 * remaining sections. Pull-to-refresh and the "e-maindata" event both cancel the countdown and
 * reload. Brand lists are split across one or two child fragments in mVpBrand.
 */
package com.lanralin.module;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.common.util.TimeUtils;

import com.alibaba.fastjson.JSON;
import com.basicactivity.BasicFrgment;
import com.bumptech.glide.Glide;
import com.zalnetec.async.WeakHandler;
import com.zalnetec.utils.KAlertDialog;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.RouteManager;
import com.zalnetec.utils.TextColorUtil;
import com.zalnetec.widget.Toaster;
import com.zennevo.PopWindowUtil;
import com.zennevo.Popwindows;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.login.LoginActivity;
import com.lanralin.module.adapter.MyFragmentPagerAdapter;
import com.lanralin.module.bean.BrandModelBean;
import com.lanralin.module.bean.ItemModelBean;
import com.lanralin.module.bean.ModelFgBean;
import com.lanralin.module.popwindow.PopTipModule;
import com.lanralin.mycenter.InvitedPersonActivity;
import com.lanralin.qrcode.MipcaActivityCapture;
import com.lanralin.search.SearchActivity;
import com.lanralin.shop.ShopListActivity;
import com.lanralin.utils.Constants;
import com.lanralin.utils.FlowGroupView;
import com.lanralin.utils.HomeDataMgr;
import com.lanralin.utils.MyMainViewPager;
import com.lanralin.utils.ObservableScrollView;
import com.lanralin.utils.ScrollViewListener;
import com.lanralin.view.MainActivityHelper;
import com.lanralin.view.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主页
 */
public class MainFragment extends BasicFrgment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Root layout passed to every Home*Module constructor as the container each module works in.
     */
    @Bind(R.id.rl_root_view)
    RelativeLayout mRlRootView;
    private static final int[] PRODUCT_CODE = new int[]{0, 1};

    @Bind(R.id.nsv_view)
    ObservableScrollView mNsv;
    @Bind(R.id.srl_list)
    SwipeRefreshLayout mSrlList;//刷新控制
    /**
     * Height is reset in bindShow on each call: 80dp for up to four brands, 160dp for more.
     */
    @Bind(R.id.vp_brand)
    MyMainViewPager mVpBrand;
    /**
     * Page indicator for mVpBrand, where the page index selects the child at the same index.
     * Message 6 shows it when brands exist, but bindShow hides it again when there are eight or
     * fewer, leaving a single page.
     */
    @Bind(R.id.rp_solve_list)
    RadioGroup mRpSolveList;
    @Bind(R.id.radio01)
    RadioButton mRadio01;
    @Bind(R.id.radio02)
    RadioButton mRadio02;
    /**
     * Shown instead of the flash-sale banner when there are no flash-sale ads. Tapping it opens
     * the popup from showtip.
     */
    @Bind(R.id.img_fragment_main_tip)
    ImageView mImgFragmentMainTip;

    @Bind(R.id.rel_layout_home_ad)
    RelativeLayout mRelLayoutHomeAd;//轮播ad的大布局

    @Bind(R.id.rel_fragment_main_seckill)
    RelativeLayout mRelFragmentMainSeckill;//秒杀的大布局

    @Bind(R.id.tv_fragment_main_seckill)
    TextView mTvFragmentMainSeckill;
    @Bind(R.id.img_fragment_main_seckill)
    ImageView mImgFragmentMainSeckill;
    /**
     * Countdown shown on the flash-sale banner. It is replaced each time countdown() runs, and
     * cancelled on refresh, on the "e-maindata" event and in onDestroyView.
     */
    private CountDownTimer mTime;

    @Bind(R.id.main_hot_search)
    RelativeLayout mMainHotSearch;//热搜

    @Bind(R.id.main_invite_layout)
    LinearLayout mMainInviteLayout;

    @Bind(R.id.main_invite_people)
    TextView mTextViewInvitePeople;

    @Bind(R.id.main_invite_money)
    TextView mTvMainInviteMoney;

    /**
     * Created in initView with mHandler, so its loads report back as messages. Its getmGDBean() is
     * what message handling checks for content.
     */
    private MainActivityHelper mHelper;
    /**
     * Last page reported by mVpBrand, kept so the indicator is only rechecked on a real page
     * change.
     */
    private int mCurrentPage = 0;//当前选中的viewpager
    /**
     * Filled by getitemmodule from the member-card response.
     */
    private List<ItemModelBean> mListBean;
    @Bind(R.id.lin_main_content_search)
    LinearLayout mLinMainContentSearch;
    @Bind(R.id.main_content_text)
    TextView mMainContentText;
    @Bind(R.id.lin_main_recommend_hot)
    LinearLayout mLinMainRecommendHot;//推荐语
    @Bind(R.id.fl_hot_layout)
    FlowGroupView mFlHotLayout;

    @Bind(R.id.fg_main_hot)
    LinearLayout mfgMainHot;
    /**
     * 以下属于module
     */
    private HomePositioningModule mSearchModule;//首页的顶部模块
    private HomeSliderModule mSliderModule;//轮播图模块
    private HomeHotModule mHotModule;//热卖模块
    private HomeRecommendedModule mRecommendedModule;//推荐模块

    /**
     * Message callback for the helper's results. It returns early once the host activity is gone
     * or finishing, so views are not touched after the screen closes. Returning false in every
     * case leaves the message unconsumed.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 5://秒杀广告
                    // When there are no flash-sale ads the banner is hidden and the tip image
                    // shown. Otherwise only the first ad is displayed.
                    if (ListUtils.isEmpty(mHelper.getmGDBean().getSeckillAds()) || mHelper.getmGDBean().getSeckillAds() == null) {
                        mRelFragmentMainSeckill.setVisibility(View.GONE);
                        mImgFragmentMainTip.setVisibility(View.VISIBLE);
                    } else {
                        mImgFragmentMainTip.setVisibility(View.GONE);
                        mRelFragmentMainSeckill.setVisibility(View.VISIBLE);
                        Glide.with(mBaseContext).load(HomeDataMgr.getHomeData(mBaseContext).getSeckillAds().get(0).getPic()).into(mImgFragmentMainSeckill);
                        // getCountDown is in seconds, and countdown() multiplies it by 1000. A
                        // value of 0 or less hides the timer text instead of starting a timer.
                        if (HomeDataMgr.getHomeData(mBaseContext).getSeckillAds().get(0).getCountDown() > 0) {
                            mTvFragmentMainSeckill.setVisibility(View.VISIBLE);
                            countdown(HomeDataMgr.getHomeData(mBaseContext).getSeckillAds().get(0).getCountDown());
                        } else {
                            mTvFragmentMainSeckill.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 6://绑定
                    // Slider and hot modules always get data here, even when it is empty, while
                    // the sections below are hidden when empty.
                    mSliderModule.setAdData(HomeDataMgr.getHomeData(mBaseContext).getAds());
                    mHotModule.setData(HomeDataMgr.getHomeData(mBaseContext).getRecommendAds());

                    // Shows the indicator before bindShow runs. bindShow may then hide it,
                    // depending on how many brands there are.
                    if (!ListUtils.isEmpty(mHelper.getmGDBean().getBrands())) {
                        mRpSolveList.setVisibility(View.VISIBLE);
                        bindShow(mHelper.getmGDBean().getBrands());
                    } else {
                        mRpSolveList.setVisibility(View.GONE);
                    }
                    if (mHelper.getmGDBean().getRecommends() != null && !ListUtils.isEmpty(mHelper.getmGDBean().getRecommends())) {
                        mLinMainRecommendHot.setVisibility(View.VISIBLE);
                        mRecommendedModule.setData(HomeDataMgr.getHomeData(mBaseContext).getRecommends());
                    } else {
                        mLinMainRecommendHot.setVisibility(View.GONE);
                    }
                    // Search hint text comes from the loaded data, not from a fixed string.
                    mMainContentText.setText(mHelper.getmGDBean().getSearchPlaceHolder());
                    // Each hot keyword becomes one tappable chip in mFlHotLayout. With none, the
                    // whole hot-search block is hidden.
                    if (mHelper.getmGDBean().getHotKeyWords() != null && mHelper.getmGDBean().getHotKeyWords().length > 0) {
                        mMainHotSearch.setVisibility(View.VISIBLE);
                        List<String> addStr = new ArrayList<>();
                        for (int i = 0; i < mHelper.getmGDBean().getHotKeyWords().length; i++) {
                            addStr.add(mHelper.getmGDBean().getHotKeyWords()[i]);
                        }
                        // Old chips are removed first, so a repeated message 6 (after a refresh)
                        // does not add duplicates.
                        if (mFlHotLayout.getChildCount() > 0) {
                            mFlHotLayout.removeAllViews();
                        }
                        for (int i = 0; i < addStr.size(); i++) {
                            TextView view = new TextView(mBaseContext);
                            // Final copy captured by the click listener, so each chip opens
                            // ShopListActivity with its own keyword as "shopkey".
                            final String mListStr = addStr.get(i).toString();
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // setMargins takes pixels, so chip spacing does not scale with screen
                            // density.
                            params.setMargins(5, 2, 5, 2);
                            view.setLayoutParams(params);
                            view.setText(mListStr);
                            view.setTextColor(Color.parseColor("#ffffff"));
                            view.setBackgroundResource(R.drawable.text_main_shape);
                            view.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setClass(mBaseContext, ShopListActivity.class);
                                    intent.putExtra("shopkey", mListStr);
                                    startActivity(intent);
                                }
                            });
                            mFlHotLayout.addView(view);
                        }
                    } else {
                        mMainHotSearch.setVisibility(View.GONE);
                    }
                    // The invite summary needs both a logged-in user and a nonzero invited count.
                    // Either one failing hides it.
                    if (!AccountMgr.isLogin(mBaseContext) || (mHelper.getmGDBean().getInvitedNum() == 0)) {
                        mMainInviteLayout.setVisibility(View.GONE);
                    } else {
                        mMainInviteLayout.setVisibility(View.VISIBLE);
                        mTextViewInvitePeople.setText("我邀请的人:" + mHelper.getmGDBean().getInvitedNum() + "人");
                        mTvMainInviteMoney.setText("邀请奖励:" + mHelper.getmGDBean().getInvitedReward() + "元");
                        // Color span range starts after the fixed prefix and ends at length minus
                        // one, before the trailing unit. Example: 3 people gives "我邀请的人:3人",
                        // length 8, so the arguments are 6 and 7. The money line uses the same
                        // idea with a 5-character prefix.
                        TextColorUtil.setColorSpan(mBaseContext, mTextViewInvitePeople, 6, mTextViewInvitePeople.length() - 1, R.color.cl_bt_normal);
                        TextColorUtil.setColorSpan(mBaseContext, mTvMainInviteMoney, 5, mTvMainInviteMoney.length() - 1, R.color.cl_bt_normal);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public MainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initListener and initView use them, and mBaseContext is set
        // before initView passes it to the helper and modules.
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, root);
        mBaseContext = getActivity();
        initListener();
        initView();
        openEventBus();
        return root;
    }

    private void initView() {
        mSrlList.setOnRefreshListener(this);
        mSrlList.setColorSchemeColors(getResources().getColor(R.color.color_main));
        // Helper reports through mHandler, which ties its results to messages 5 and 6 above.
        mHelper = new MainActivityHelper(mBaseContext, mHandler);
        mHelper.initData(1);
        // Module fields outlive the view, so an existing module is kept rather than rebuilt when
        // the view is recreated.
        if (mSearchModule == null) {
            mSearchModule = new HomePositioningModule(mBaseContext, mRlRootView);
        }
        if (mSliderModule == null) {
            mSliderModule = new HomeSliderModule(mBaseContext, mRlRootView);
        }
        if (mHotModule == null) {
            mHotModule = new HomeHotModule(mBaseContext, mRlRootView);
        }
        if (mRecommendedModule == null) {
            mRecommendedModule = new HomeRecommendedModule(mBaseContext, mRlRootView);
        }
        /**
         * 设置轮播的ad高度
         */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取当前控件的布局对象
        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) mRelLayoutHomeAd.getLayoutParams();
        // Ad area height follows the screen width in a 150:320 ratio. Example: a 1080px-wide
        // screen gives 1080*150/320 = 506px after integer division.
        linearParams.height = (dm.widthPixels) * 150 / 320;//设置当前控件布局的高度
        mRelLayoutHomeAd.setLayoutParams(linearParams);//将设置好的布局参数应用到控件中

        /**
         * 设置秒杀信息的高度
         */
        LinearLayout.LayoutParams linearParamsSeckill =
                (LinearLayout.LayoutParams) mRelFragmentMainSeckill.getLayoutParams();
        // Flash-sale height uses a 200:640 ratio, so a 1080px width gives 337px.
        linearParamsSeckill.height = (dm.widthPixels) * 200 / 640;
        mRelFragmentMainSeckill.setLayoutParams(linearParamsSeckill);
        /**
         * 设置热销的高度
         */
        LinearLayout.LayoutParams fgmainhot =
                (LinearLayout.LayoutParams) mfgMainHot.getLayoutParams();
        // Hot-sale block uses a 200:320 ratio, so a 1080px width gives 675px.
        fgmainhot.height = (dm.widthPixels) * 200 / 320;
        mfgMainHot.setLayoutParams(fgmainhot);
        // Cached data fills the page right away, using the same invite rules as message 6, until
        // the fresh load arrives.
        if (HomeDataMgr.haveCache(mBaseContext)) {
            mMainContentText.setText(HomeDataMgr.getHomeData(mBaseContext).getSearchPlaceHolder());
            if (!AccountMgr.isLogin(mBaseContext) || (HomeDataMgr.getHomeData(mBaseContext).getInvitedNum() == 0)) {
                mMainInviteLayout.setVisibility(View.GONE);
            } else {
                mMainInviteLayout.setVisibility(View.VISIBLE);
                mTextViewInvitePeople.setText("我邀请的人:" + HomeDataMgr.getHomeData(mBaseContext).getInvitedNum() + "人");
                mTvMainInviteMoney.setText("邀请奖励:" + HomeDataMgr.getHomeData(mBaseContext).getInvitedReward() + "元");
                TextColorUtil.setColorSpan(mBaseContext, mTextViewInvitePeople, 6, mTextViewInvitePeople.length() - 1, R.color.cl_bt_normal);
                TextColorUtil.setColorSpan(mBaseContext, mTvMainInviteMoney, 5, mTvMainInviteMoney.length() - 1, R.color.cl_bt_normal);
            }
            mSliderModule.setAdData(HomeDataMgr.getHomeData(mBaseContext).getAds());
            mHotModule.setData(HomeDataMgr.getHomeData(mBaseContext).getRecommendAds());
            mRecommendedModule.setData(HomeDataMgr.getHomeData(mBaseContext).getRecommends());
            // Cached brands are bound 500 ms later through a Handler on the calling thread's
            // looper, not inline with the other sections.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    bindShow(HomeDataMgr.getHomeData(mBaseContext).getBrands());
                }
            }, 500);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its ticks stop writing to views that are being destroyed.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroyView();
    }

    private void initListener() {
        //nv自定义滑动事件
        mNsv.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            }
        });

        mNsv.setScrollViewListener2(new ObservableScrollView.OnScrollListener() {

            @Override
            public void onScroll(int scrollY) {
            }
        });
        /**
         * 判断viewpager的滑动页
         */
        mVpBrand.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageSelected(int arg0) {
                // Page index is used as the child index in mRpSolveList, so the group needs at
                // least as many children as pages.
                if (mCurrentPage != arg0) {
                    mCurrentPage = arg0;
                    mRpSolveList.check(mRpSolveList.getChildAt(arg0).getId());
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {


            }
        });
        mImgFragmentMainTip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showtip();
            }
        });
        mRelFragmentMainSeckill.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Acts on the first flash-sale ad. A non-empty toAction goes through RouteManager,
                // otherwise a non-empty link opens WebViewActivity with the ad title. When both
                // are empty the tap does nothing.
                if (!TextUtils.isEmpty(HomeDataMgr.getHomeData(mBaseContext).getSeckillAds().get(0).getToAction())) {
                    RouteManager.startActivity(mBaseContext, HomeDataMgr.getHomeData(mBaseContext).getSeckillAds().get(0).getToAction().toString());
                } else if (!TextUtils.isEmpty(HomeDataMgr.getHomeData(mBaseContext).getSeckillAds().get(0).getLink())) {
                    Intent intent = new Intent();
                    intent.setClass(mBaseContext, WebViewActivity.class);
                    intent.putExtra("url", HomeDataMgr.getHomeData(mBaseContext).getSeckillAds().get(0).getLink());
                    intent.putExtra("title", HomeDataMgr.getHomeData(mBaseContext).getSeckillAds().get(0).getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 为viewpager添加视图
     *
     * @param brands
     */
    public void bindShow(List<BrandModelBean> brands) {
        // Puts the brand list into mVpBrand. Up to 8 brands use one BrandModuleFragment page, with
        // the data sent through EventBus under "e-BrandInitData". More than 8 use two pages, with
        // brandstatic set to 1, and the data is handed over by direct calls 500 ms and 1000 ms
        // later. Example: 6 brands gives a 160dp pager, one page and a hidden indicator; 10 brands
        // gives 160dp and two pages.
        final ModelFgBean modelFgBean = new ModelFgBean();
        modelFgBean.setBrands(brands);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (brands.size() <= 4) {
            LinearLayout.LayoutParams linearParams =
                    (LinearLayout.LayoutParams) mVpBrand.getLayoutParams();
            // 80dp converted to pixels with the device density, so 240px at density 3.
            linearParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
            mVpBrand.setLayoutParams(linearParams);
        } else {
            LinearLayout.LayoutParams linearParams =
                    (LinearLayout.LayoutParams) mVpBrand.getLayoutParams();
            linearParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
            mVpBrand.setLayoutParams(linearParams);
        }
        if (fragment == null) {
            fragment = new ArrayList<>();
        }
        // List is cleared before refilling, so repeated binds replace the pages instead of adding
        // to them.
        fragment.clear();
        if (brands.size() <= 8) {
            mRpSolveList.setVisibility(View.GONE);
            // Page fragment instances are reused across rebinds, and only the adapter is
            // recreated.
            if (mBrandFragment == null) {
                mBrandFragment = new BrandModuleFragment();
            }
            fragment.add(mBrandFragment);
            MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getFragmentManager(), fragment);
            mVpBrand.setAdapter(mAdapter);
            EventBus.getDefault().post(modelFgBean, "e-BrandInitData");
        } else {//设置两个fragment
            modelFgBean.setBrandstatic(1);
            // Index 0 gets the first-page fragment and index 1 the second, which matches the page
            // order the indicator expects.
            for (int i = 0; i < 2; i++) {
                if (i == 1) {
                    if (mBrandFragmentTwo == null) {
                        mBrandFragmentTwo = new BrandModuleFragmentTwo();
                    }
                    fragment.add(mBrandFragmentTwo);
                } else {
                    if (mBrandFragment == null) {
                        mBrandFragment = new BrandModuleFragment();
                    }
                    fragment.add(mBrandFragment);
                }
            }
            MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getFragmentManager(), fragment);
            mVpBrand.setAdapter(mAdapter);
            // Both fragments receive the same bean. The first page is filled at 500 ms and the
            // second at 1000 ms after the adapter is set.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mBrandFragment.indexOne(modelFgBean);
                }
            }, 500);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mBrandFragmentTwo.indexTwo(modelFgBean);
                }
            }, 1000);
        }
    }

    /**
     * Created when the fragment is constructed, so the null checks in bindShow find these already
     * set.
     */
    private BrandModuleFragment mBrandFragment = new BrandModuleFragment();
    private BrandModuleFragmentTwo mBrandFragmentTwo = new BrandModuleFragmentTwo();
    /**
     * Page list shared with each new MyFragmentPagerAdapter and refilled by bindShow.
     */
    private List<Fragment> fragment = new ArrayList<>();

    /**
     * 提示
     */
    public void showtip() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Popup content is the cached characteristic detail, sized with the current screen
        // metrics.
        PopTipModule mModule = new PopTipModule(mBaseContext, HomeDataMgr.getHomeData(mBaseContext).getCharacteristic_Detail(), dm);
        Popwindows window = PopWindowUtil.getPopupWindow(mModule.getView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The module receives the window it is shown in, then the popup is shown anchored at the
        // top of the ad area.
        mModule.setPopwindow(window);
        window.show(mRelLayoutHomeAd, Popwindows.Location.TOP);
    }

    @OnClick({R.id.left_image, R.id.rel_right_image_layout, R.id.main_invite_layout,
            R.id.lin_main_content_search})
    void rbAskCK(View v) {
        // Shared by the search and invite cases, which only set the target class.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_image://二维码
                // On API 23 and up, a failed check has already asked the system for the camera
                // permission with request code QUEST_CODE_CAMERA. This tap only shows a toast, and the scanner
                // opens on a later tap once the permission is granted.
                if (isPermissionGranted(android.Manifest.permission.CAMERA, Constants.QUEST_CODE_CAMERA)) {
                    startActivity(new Intent(mBaseContext, MipcaActivityCapture.class));
                } else {
                    Toaster.show(mBaseContext, "摄像头服务已关闭，请允许后再操作");
                    // isPermissionGranted only returns false on API 23 and up, so this check
                    // always holds when reached. The dialog's right button opens this app's system
                    // settings page, and the left button just closes it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        final KAlertDialog dialog = new KAlertDialog(mBaseContext, "摄像头服务已关闭\", \"摄像头权限已被禁止，请在设置中开启");
                        dialog.setRightTxt("去查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // A "package:" URI points the settings screen at this app. Any
                                    // failure to open it shows a toast, and the dialog is
                                    // dismissed in both cases.
                                    Uri packUri = Uri.parse("package:" + mBaseContext.getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packUri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Toaster.show(mBaseContext, "跳转失败");
                                }
                                dialog.dismiss();
                            }
                        });
                        dialog.setLeftTxt("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
                break;
            case R.id.lin_main_content_search://搜索
                intent.setClass(mBaseContext, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.rel_right_image_layout://会员卡
                // The member card needs a logged-in user. Otherwise the login screen opens
                // instead.
                if (AccountMgr.isLogin(mBaseContext)) {
                    getitemmodule();
                } else {
                    startActivity(new Intent(mBaseContext, LoginActivity.class));
                }
                break;
            case R.id.main_invite_layout://邀请人
                intent.setClass(mBaseContext, InvitedPersonActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 获取会员卡生成链接
     */
    public void getitemmodule() {
        // Plain GET with empty params. TAG is passed as the request tag.
        Params params = new Params();
        AuzHttp.get("http://api1.store.example/api/Other/GetMemberItemRemark", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // The response's "list" field is parsed into mListBean. The first item's content
                // is used as the page URL; an empty list or empty content opens nothing.
                String str = JSON.parseObject(data).getString("list");
                mListBean = JSON.parseArray(str, ItemModelBean.class);
                if (!ListUtils.isEmpty(mListBean) && !TextUtils.isEmpty(mListBean.get(0).getContent())) {
                    Intent intent = new Intent();
                    intent.setClass(mBaseContext, WebViewActivity.class);
                    intent.putExtra("url", mListBean.get(0).getContent());
                    intent.putExtra("title", "生成会员卡");
                    intent.putExtra("hasshare", true);
                    intent.putExtra("isshare", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Shows the failure message as the server or client reported it.
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    /**
     * 判断是否有权限
     */
    protected boolean isPermissionGranted(String permissionName, int questCode) {
        // Below API 23 permissions are granted at install, so this returns true. On newer versions
        // a missing permission triggers a request with questCode and returns false for this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasPermision = mBaseContext.checkSelfPermission(permissionName);
            if (hasPermision != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{permissionName}, questCode);
                return false;
            }

        }
        return true;
    }

    /**
     * 秒杀倒计时
     *
     * @param allTime
     */
    public void countdown(long allTime) {

        // allTime is in seconds and ticks come every second. Example: 3600 becomes a 3,600,000 ms
        // timer whose text is refreshed once per second from the remaining milliseconds.
        mTime = new CountDownTimer(allTime * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                mTvFragmentMainSeckill.setText("距结束  " + TimeUtils.formatTimemm(millisUntilFinished));
            }

            public void onFinish() {
                // When the timer finishes, the text keeps its last tick value, because nothing
                // here clears it.
                if (mTime != null) {
                    mTime.cancel();
                }

            }
        }.start();
    }

    /**
     * 刷新数据
     *
     * @param mBean
     */
    @Subscriber(tag = "e-maindata")
    private void getCondItion(Boolean mBean) {
        // Handles the "e-maindata" event; the Boolean argument is ignored. It does the same as
        // onRefresh: stop the countdown, end the spinner and load page 1 again.
        if (mTime != null) {
            mTime.cancel();
        }
        mSrlList.setRefreshing(false);
        mHelper.initData(1);
    }

    /**
     * The spinner is stopped straight away rather than when new data arrives. The reload then
     * arrives as messages 5 and 6, which rebuild the page.
     */
    @Override
    public void onRefresh() {
        if (mTime != null) {
            mTime.cancel();
        }
        mSrlList.setRefreshing(false);
        mHelper.initData(1);
    }
}
