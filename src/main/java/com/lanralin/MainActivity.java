/*
 * Main screen: a five-page pager that cannot be swiped, switched by a bottom radio group, with
 * badge counters for unread messages and cart items. onCreate binds the views, builds the pages in
 * initView and then opens the page named by the "mainindex" intent extra. A helper sends its
 * results back through mHandler: what 16 carries popup data, 6 the unread count and 5 the cart
 * count. EventBus subscribers handle cart badge refreshes, login-gated routing, the new-user gift
 * dialog and session-expiry logout. onResume consumes the static MallApplication.JUMP_TYPE once,
 * with 100 meaning no jump is pending.
 */
package com.lanralin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.zalnetec.async.AsyncWorker;
import com.zalnetec.async.WeakHandler;
import com.zalnetec.utils.KAlertDialog;
import com.zalnetec.utils.RouteManager;
import com.zalnetec.widget.NoScrollViewPager;
import com.zalnetec.widget.Toaster;
import com.zennevo.PopWindowUtil;
import com.squareup.okhttp.AuzEvent;
import com.squareup.okhttp.OkHttp;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.JPushSet;
import com.lanralin.app.MallApplication;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.login.LoginActivity;
import com.lanralin.module.MainFragment;
import com.lanralin.module.MessageFragment;
import com.lanralin.module.MyBuyWineFragment;
import com.lanralin.module.MyCenterFragment;
import com.lanralin.module.MyShoppingCart;
import com.lanralin.module.adapter.MyFragmentPagerAdapter;
import com.lanralin.module.bean.ShowDialogResponse;
import com.lanralin.module.popwindow.PopShowDialogModule;
import com.lanralin.mycenter.PreferentialActivity;
import com.lanralin.upgrade.UpgradeCodeName;
import com.lanralin.utils.statusbar.StatusBarUtil;
import com.lanralin.view.MainActivityHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends WYJBaseActivity {
    @Bind(R.id.vp_main)
    NoScrollViewPager mMainViewPager;
    @Bind(R.id.rg_bottom)
    RadioGroup mRbBottom;
    @Bind(R.id.rb_main)
    RadioButton mRbMain;
    @Bind(R.id.rb_order)
    RadioButton mRbOrder;
    @Bind(R.id.rb_me)
    RadioButton mRbMe;

    @Bind(R.id.rb_message)
    RadioButton mRbMessage;
    @Bind(R.id.tv_nouse_num)
    TextView mTvNouseNum;
    @Bind(R.id.tv_nouse_num1)
    TextView mTvNouseNum1;
    /**
     * Assigned in initView. The unread-count case in mHandler checks it for null before forwarding
     * the count.
     */
    private MyCenterFragment mCenterFragment;
    /**
     * Built when the field is initialised, so it already exists when initView adds it as page 0.
     */
    private MainFragment mMainFragment = new MainFragment();
    private MessageFragment mMessageFragment;
    private MyBuyWineFragment mMyBuyWineFragment;
    private MyShoppingCart mCartFragment;
    private String mItemCheck = "0";
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast, because the current time minus 0 is far above 2000.
     */
    private long mClickFirstTime = 0;

    private MainActivityHelper mHelper;
    private MallApplication mallApp;

    /**
     * Receives results from MainActivityHelper, which gets this handler in initView. The
     * isFinishing check stops views from being touched after the activity has begun to close.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isFinishing()) {
                switch (msg.what) {
                    case 16://获取弹出框数据
                        // For popup data, arg1 picks the audience: 0 shows the popup to everyone,
                        // 1 only to logged-out users, 2 only to logged-in users. In each case the
                        // response needs a non-empty picture or H5 url. Any other arg1 shows
                        // nothing.
                        if (mHelper.getmResponse() != null)
                            if (msg.arg1 == 0) {
                                if (!TextUtils.isEmpty(mHelper.getmResponse().getPic()) || !TextUtils.isEmpty(mHelper.getmResponse().getH5Url()))
                                    showpopwindow(mHelper.getmResponse());
                            } else if (msg.arg1 == 1) {
                                if (!AccountMgr.isLogin(mBaseContext) && (!TextUtils.isEmpty(mHelper.getmResponse().getPic()) || !TextUtils.isEmpty(mHelper.getmResponse().getH5Url()))) {
                                    showpopwindow(mHelper.getmResponse());
                                }
                            } else if (msg.arg1 == 2) {
                                if (AccountMgr.isLogin(mBaseContext) && (!TextUtils.isEmpty(mHelper.getmResponse().getPic()) || !TextUtils.isEmpty(mHelper.getmResponse().getH5Url()))) {
                                    showpopwindow(mHelper.getmResponse());
                                }
                            }
                        break;
                    case 6:
                        Log.w("debugtag", "未读消息");
                        // arg1 is the unread count. Zero makes the badge INVISIBLE, which keeps
                        // its layout space. Any other value shows the number, for example 7 shows
                        // "7".
                        if (msg.arg1 == 0) {
                            mTvNouseNum.setVisibility(View.INVISIBLE);
                        } else {
                            mTvNouseNum.setVisibility(View.VISIBLE);
                            mTvNouseNum.setText(msg.arg1 + "");
                        }
                        // The count is forwarded on the "e-ChangedresNum" tag only once initView
                        // has created the center fragment.
                        if (mCenterFragment != null)
                            EventBus.getDefault().post(msg.arg1, "e-ChangedresNum");
                        break;
                    case 5:
                        // Stores the cart count on the application as well, so getCartMainNumber
                        // can redraw the badge later without a new request.
                        initBadgeView(msg.arg1);
                        mallApp.setmShopCartNumber(msg.arg1);
                        break;
                    default:
                        break;
                }
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        openEventBus();
        mallApp = (MallApplication) getApplication();
        // Stores the app's version name in the static OkHttp.version field.
        OkHttp.version = UpgradeCodeName.getVerName(mBaseContext);

        EventBus.getDefault().post(MallApplication.UPDATA_IS, "e-BuyerEdition");
        initView();
        // initView runs first so that the pager adapter and the radio-group listener exist. The
        // launching intent must carry "mainindex" as a decimal string. Integer.valueOf throws on a
        // missing or non-numeric value, and numbers outside 0–4 leave the page unchanged.
        IndexPages(Integer.valueOf(getIntent().getStringExtra("mainindex")));
        // Adjusts push state off the main thread.
        AsyncWorker.execute(mSetJPushRunnable);
    }

    /**
     * Logged in with push stopped: resumes push. Logged out: resets through JPushSet. Logged in
     * with push already running: does nothing.
     */
    private Runnable mSetJPushRunnable = new Runnable() {
        @Override
        public void run() {
            if (AccountMgr.isLogin(mBaseContext) && JPushInterface.isPushStopped(mBaseContext)) {
                //设置极光
                JPushInterface.resumePush(mBaseContext);//恢复接收极光推送
                Log.w("debugtag", "设置极光推送==true");
            } else if (!AccountMgr.isLogin(mBaseContext)) {
                JPushSet.reset(mBaseContext);
                Log.w("debugtag", "设置极光推送==false");
            }
        }
    };

    /**
     * On API 21 and later, clears translucent status, lets content lay out beneath the status bar
     * and makes the bar transparent. On older versions it does nothing.
     */
    private void initHeadLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * Page order here fixes the indices that IndexPages, onResume and the radio listener rely on:
     * 0 main, 1 message, 2 buy-wine, 3 cart, 4 center.
     */
    private void initView() {
        // Created before the pages, and it shares mHandler, so the popup data requested by
        // showDialogData arrives in the handler callback.
        mHelper = new MainActivityHelper(mBaseContext, mHandler);
        mHelper.showDialogData();
        List<Fragment> fragment = new ArrayList<>();
        fragment.add(mMainFragment);
        //购物车
        mCartFragment = new MyShoppingCart();
        Bundle bundle = new Bundle();
        // The key is already lower case, so toLowerCase leaves it unchanged.
        bundle.putString("shopping_cart_fg".toLowerCase(), "main");
        mCartFragment.setArguments(bundle);
        //消息
        mMessageFragment = new MessageFragment();
        //直购
        mMyBuyWineFragment = new MyBuyWineFragment();
        fragment.add(mMessageFragment);
        fragment.add(mMyBuyWineFragment);
        fragment.add(mCartFragment);
        fragment.add(mCenterFragment = new MyCenterFragment());

        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragment);
        // The limit equals the page count (5), so the pager keeps every page alive and switching
        // pages does not recreate them.
        mMainViewPager.setOffscreenPageLimit(fragment.size());
        mMainViewPager.setAdapter(pagerAdapter);

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 100 means no jump is pending. 50 re-applies the intent's "mainindex". Any other value is
        // used directly as the pager index, with the home button checked and the page-0 status
        // bar. Resetting JUMP_TYPE to 100 makes the jump happen only once.
        if (MallApplication.JUMP_TYPE != 100) {
            if (MallApplication.JUMP_TYPE == 50) {
                IndexPages(Integer.valueOf(getIntent().getStringExtra("mainindex")));
            } else {
                mRbMain.setChecked(true);
                mMainViewPager.setCurrentItem(MallApplication.JUMP_TYPE);
                setStatusBar(0);
            }
            MallApplication.JUMP_TYPE = 100;
        }
        // Asks the helper for the unread count on every resume. The reply comes back as handler
        // message 6.
        mHelper.NotRead();
    }

    /**
     * The listener from initListener is already installed when this runs from onCreate. Checking a
     * button that was not checked can therefore also run that listener, which posts its own
     * events.
     */
    public void IndexPages(int index) {
        if (index == 0) {//首页
            mMainViewPager.setCurrentItem(0);
            mRbMain.setChecked(true);
            EventBus.getDefault().post(true, "e-maindata");
            setStatusBar(0);
        } else if (index == 1) {//消息
            mMainViewPager.setCurrentItem(1);
            mRbMessage.setChecked(true);
            setStatusBar(1);
        } else if (index == 2) {
            EventBus.getDefault().post(2, "e-buywine");
            mMainViewPager.setCurrentItem(2);
            mRbMain.setChecked(false);
            mRbMessage.setChecked(false);
            mRbOrder.setChecked(false);
            mRbMe.setChecked(false);
            setStatusBar(2);
        } else if (index == 3) {//购物车
            EventBus.getDefault().post(3, "e-CartInitData");
            mMainViewPager.setCurrentItem(3);
            mRbOrder.setChecked(true);
            setStatusBar(3);
        } else if (index == 4) {
            mMainViewPager.setCurrentItem(4);
            mRbMe.setChecked(true);
            // Indices other than 0–4 match no branch and change nothing.
            setStatusBar(4);
        }
    }

    private PopShowDialogModule mPopModule;

    //弹出弹窗
    public void showpopwindow(final ShowDialogResponse Condition) {
        // The screen metrics go to the popup module, which uses them for sizing.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The module and its click action are built from the Condition passed on the first call.
        // Later calls only wrap the same view in a new full-screen window.
        if (mPopModule == null) {
            mPopModule = new PopShowDialogModule(mBaseContext, Condition.getPic(), dm, new PopShowDialogModule.popDialogListener() {
                @Override
                public void dialogClickTv() {
                    RouteManager.startActivity(mBaseContext, Condition.getToAction());

                }

                @Override
                public void dialogDismiss() {

                }
            });
        }

        com.zennevo.Popwindows window = PopWindowUtil.getPopupWindow(mPopModule.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopModule.setPopwindow(window);
        // Shows the window over the activity's content root, using the BOTTOM location.
        window.show(getWindow().getDecorView().findViewById(android.R.id.content), com.zennevo.Popwindows.Location.BOTTOM);
    }


    /**
     * Ignores the posted int and redraws from the count stored on the application by handler
     * message 5.
     */
    @Subscriber(tag = "e-CartMainNumber")
    private void getCartMainNumber(int mBean) {
        initBadgeView(mallApp.getmShopCartNumber());
    }

    /**
     * A positive count shows it, for example 3 shows "3". Zero or a negative count hides the badge
     * with GONE, which collapses its space, unlike the INVISIBLE message badge.
     */
    private void initBadgeView(int num) {
        if (num > 0) {
            mTvNouseNum1.setVisibility(View.VISIBLE);
            mTvNouseNum1.setText(num + "");
        } else {
            mTvNouseNum1.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the cart badge whatever value is posted. The count stored on the application is left
     * as it is.
     */
    @Subscriber(tag = "e-ConditionBean")
    private void getInitBadge(int mBean) {
        initBadgeView(0);
    }

    private void initListener() {
        mRbBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Intent intent = new Intent();
                // Page 0 and the cart page open without login. The message page and the rb_ask
                // page need a login.
                if (checkedId == R.id.rb_main) {
                    mMainViewPager.setCurrentItem(0);
                    EventBus.getDefault().post(true, "e-maindata");
                    setStatusBar(0);
                } else if (checkedId == R.id.rb_message) {
                    if (AccountMgr.isLogin(mBaseContext)) {
                        EventBus.getDefault().post(true, "e-mainmessage");
                        mMainViewPager.setCurrentItem(1);
                        setStatusBar(1);
                        mTvNouseNum.setVisibility(View.INVISIBLE);
                    } else {
                        // Checking the home button sends the group back into this listener with
                        // rb_main, which shows page 0 before the login screen opens.
                        mRbMain.setChecked(true);
                        intent.setClass(mBaseContext, LoginActivity.class);
                        startActivity(intent);
                    }
                } else if (checkedId == R.id.rb_ask) {
                    if (AccountMgr.isLogin(mBaseContext)) {
                        EventBus.getDefault().post(2, "e-buywine");
                        mMainViewPager.setCurrentItem(2);
                        setStatusBar(2);
                        mRbMain.setChecked(false);
                        mRbMessage.setChecked(false);
                        mRbOrder.setChecked(false);
                        mRbMe.setChecked(false);
                    } else {
                        mRbMain.setChecked(true);
                        intent.setClass(mBaseContext, LoginActivity.class);
                        startActivity(intent);
                    }
                } else if (checkedId == R.id.rb_order) {//购物车
                    EventBus.getDefault().post(3, "e-CartInitData");
                    mMainViewPager.setCurrentItem(3);
                    setStatusBar(3);
                } else if (checkedId == R.id.rb_me) {
                    // The center page always opens. Its refresh event is posted only for a
                    // logged-in user, and the unread count is re-requested either way.
                    if (AccountMgr.isLogin(mBaseContext)) {
                        EventBus.getDefault().post(4, "e-mycenter");
                    }
                    mMainViewPager.setCurrentItem(4);
                    mHelper.NotRead();
                    setStatusBar(4);
                }
            }
        });
    }

    /**
     * Page 0 gets color_old_red with mode flag false, and its system UI visibility is then
     * replaced with LAYOUT_STABLE, clearing other flags set there. Every other page gets
     * color_white with mode flag true.
     */
    protected void setStatusBar(int type) {
        if (type == 0) {
            StatusBarUtil.setStatusBarMode(this, false, R.color.color_old_red);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            StatusBarUtil.setStatusBarMode(this, true, R.color.color_white);
        }
    }

    @Subscriber(tag = "e-isNeedLogin")
    private void getCondItion(String paramsJson) {
        if (AccountMgr.isLogin(mBaseContext)) {
            try {
                JSONObject tmp = new JSONObject(paramsJson);
                Bundle bundle = new Bundle();
                if (tmp.has("property") && !TextUtils.isEmpty(tmp.getString("property"))) {
                    JSONObject routeObject = tmp.getJSONObject("property");
                    Iterator<?> it = routeObject.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        String value = routeObject.getString(key);
                        bundle.putString(key.toLowerCase(), value);
                    }
                }
                RouteManager.jumpActivity(mBaseContext, tmp.getString("page"), bundle);//传的activity信号
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A logged-out user gets the login screen instead, and the route request is dropped.
            startActivity(new Intent(mBaseContext, LoginActivity.class));
        }
    }

    @Subscriber(tag = "e-register")
    private void getRegister(Boolean isSendVoucher) {
        // The event arrives as a Boolean that is unboxed here. Only true shows the gift dialog,
        // whose right button opens PreferentialActivity and then dismisses the dialog.
        if (isSendVoucher) {
            final KAlertDialog dialog = new KAlertDialog(mBaseContext, "恭喜您!获得一个新用户专享大礼包，现在去看看吧");
            dialog.setRightTxt("去查看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mBaseContext, PreferentialActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Android delivers empty result arrays when a permission request is interrupted, so there
        // is nothing to handle. Request code 3 is consumed with no action, and other codes go to
        // the superclass.
        if (grantResults.length == 0) return;
        switch (requestCode) {
            case 3:
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. From 0, a press at 10000 shows the toast and records
        // 10000. A press at 11500 gives 1500, which is not above 2000, so it exits; exactly 2000
        // also counts as the second press.
        if (secondTime - mClickFirstTime > 2000) {
            Toast.makeText(mBaseContext, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mClickFirstTime = secondTime;
        } else {
            Glide.get(mBaseContext).clearMemory();//清理
            // Before the default back handling, clears Glide's memory cache, sends a local
            // "exit_app" broadcast to any registered receivers and requests garbage collection.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
                    new Intent("exit_app"));
            System.gc();
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscriber
    private void onAuzEventCome(AuzEvent event) {
        // Codes 6 and 4 end the session. The login check means a repeated event after logout does
        // nothing, so login screens do not stack.
        if (6 == event.getCode() || 4 == event.getCode()) {
            if (AccountMgr.isLogin(mBaseContext)) {
                AccountMgr.logout(mBaseContext);
                Toaster.show(mBaseContext, event.getMsg());
                startActivity(new Intent(mBaseContext, LoginActivity.class));
            }
        }
    }
}
