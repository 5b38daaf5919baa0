/*
 * Shows the personal-center tab: a header with the member's avatar, name and role, per-item
 * description titles, a monthly invite cash-back summary, order-status badges, and entries to
 * related screens. onResume and pull-to-refresh both run initView. When an account is logged in,
 * initView starts the member-info request, whose callbacks chain into readinfo and then
 * getitemmodule, plus the month-data request. Otherwise it hides the member-only text and shows a
 * default avatar. Request results land in the bound views and in mListBean, which clickCK later
 * reads for the invite link. Order badges are filled when mHandler gets message 6 and reads the
 * list held by mHelper, while two event-bus subscribers refresh the month data and the title-bar
 * message count.
 */
package com.lanralin.module;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import com.alibaba.fastjson.JSONObject;
import com.basicactivity.BasicFrgment;
import com.bumptech.glide.Glide;
import com.zalnetec.async.WeakHandler;
import com.zalnetec.utils.TextColorUtil;
import com.zalnetec.widget.CircleImageView;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.login.LoginActivity;
import com.lanralin.login.bean.LoginInformation;
import com.lanralin.message.MessageActivity;
import com.lanralin.module.bean.ItemModelBean;
import com.lanralin.mycenter.AboutWeActivity;
import com.lanralin.mycenter.CenterServiceActivity;
import com.lanralin.mycenter.FeedbackActivity;
import com.lanralin.mycenter.InvitedMonthActivity;
import com.lanralin.mycenter.InvitedPersonActivity;
import com.lanralin.mycenter.PersonalDataActivity;
import com.lanralin.mycenter.SettingsActivity;
import com.lanralin.order.OrderListActivity;
import com.lanralin.view.MainActivityHelper;
import com.lanralin.view.WebViewActivity;
import com.lanralin.widget.SwipeRefreshView;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 *
 * Description: 模块——我的
 */
public class MyCenterFragment extends BasicFrgment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * This is the outer layout; initHead and getMessageNum both search it for the title bar by
     * R.id.titlebar.
     */
    @Bind(R.id.ll_root_view)
    LinearLayout mRlRootView;
    @Bind(R.id.rel_include_login)
    RelativeLayout mRelIncludeLogin;
    @Bind(R.id.iv_head)
    CircleImageView mIvHead;
    @Bind(R.id.img_include_personal)
    ImageView mImgIncludePersonal;
    @Bind(R.id.tv_include_login_name)
    TextView mTvIncludeLoginName;
    @Bind(R.id.tv_include_login_level)
    TextView mTvIncludeLoginLevel;
    @Bind(R.id.tv_my_service)
    TextView mTvMyService;
    @Bind(R.id.tv_my_more)
    TextView mTvMyMore;
    /**
     * Login prompt, visible only while logged out. readinfo hides it, and initView's logged-out
     * branch shows it again.
     */
    @Bind(R.id.tv_include_is_login)
    TextView mTvIncludeIsLogin;


    @Bind(R.id.tv_my_more_title)
    TextView mTvMyMoreTitle;


    /**
     * Pull-to-refresh container. Its listener is this fragment, and it is set again on every
     * initView call.
     */
    @Bind(R.id.srl_list)
    SwipeRefreshView mSrlList;
    @Bind(R.id.tv_my_invite)
    TextView mTvMyInvite;
    @Bind(R.id.tv_my_invite_men)
    TextView mTvMyInviteMen;
    @Bind(R.id.tv_my_invite_men_title)
    TextView mTvMyInviteMenTitle;
    @Bind(R.id.tv_my_on)
    TextView mTvMyOn;


    /**
     * Badges for four order states; mHandler shows each one only when its count is non-zero.
     */
    @Bind(R.id.tv_nopay_num)
    TextView mTvNopayNum;
    @Bind(R.id.tv_receipt_num)
    TextView mTvReceiptNum;
    @Bind(R.id.tv_fg_nouse_num)
    TextView mTvFgNouseNum;
    @Bind(R.id.tv_evaluate_num)
    TextView mTvEvaluateNum;

    /**
     * Item descriptions from getitemmodule, null until that request succeeds. Indexes 0 to 5
     * supply the six titles, and index 0 also supplies the web address that the invite entry
     * opens.
     */
    private List<ItemModelBean> mListBean;


    /**
     * Monthly cash-back panel, shown only for a logged-in account. A click opens the month screen,
     * or the login screen when logged out.
     */
    @Bind(R.id.main_invite_layout)
    LinearLayout mMainInviteLayout;
    @Bind(R.id.main_invite_people)
    TextView mMainInvitePeople;
    @Bind(R.id.main_invite_money)
    TextView mMainInviteMoney;


    @Bind(R.id.tv_my_invite_title)
    TextView mTvMyInviteTitle;
    @Bind(R.id.tv_my_service_title)
    TextView mTvMyServiceTitle;
    @Bind(R.id.tv_settings_opinion_title)
    TextView mTvSettingOpinionTitle;
    @Bind(R.id.tv_my_on_title)
    TextView mTvMyOnTitle;


    /**
     * Created in onCreateView and given mHandler, which is an instance field set at construction
     * and so already non-null by then. The message-6 branch of mHandler reads this helper's list,
     * and initView calls NotRead on every resume.
     */
    private MainActivityHelper mHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.fragment_mycenter, container, false);
        openEventBus();
        // Binding must come before initHead, which searches mRlRootView for the title bar and
        // would fail on a null field.
        ButterKnife.bind(this, root);
        initHead();
        //订单未读数
        mHelper = new MainActivityHelper(mBaseContext,mHandler);
        return root;
    }

    /**
     * 初始化头部栏
     */
    public void initHead() {
        // TitleHolder wraps the included title bar; getMessageNum later builds another one over
        // the same view to add the message icon.
        TitleHolder holder = new TitleHolder(ButterKnife.findById(mRlRootView, R.id.titlebar));
        holder.defineTitle("个人中心");
        // This tab has no back target, so the left button is hidden.
        holder.setLeftVisiblity(View.GONE);
    }



    /**
     * Runs on every onResume and every pull-to-refresh, so each visit sends the unread-count,
     * member-info and month-data requests again. The login check then chooses between loading
     * member data and resetting the header to its logged-out state.
     */
    public void initView() {
        mHelper.NotRead();
        mSrlList.setOnRefreshListener(this);
        mSrlList.setColorSchemeColors(getResources().getColor(R.color.color_main));


        if (AccountMgr.isLogin(mBaseContext)) {

            //请求服务器
            memberinfo();
            //月份数据的获取
            initMonthData();
            // The title views are left as they are here; getitemmodule, reached through readinfo,
            // shows each one whose text arrives.
            mMainInviteLayout.setVisibility(View.VISIBLE);

        } else {

            // Logged out: each member-only text is hidden and the login prompt shown, undoing
            // whatever an earlier logged-in resume made visible.
            mTvMyInviteTitle.setVisibility(View.GONE);

            mTvIncludeLoginLevel.setVisibility(View.GONE);
            mTvIncludeLoginName.setVisibility(View.GONE);

            mTvMyInviteMenTitle.setVisibility(View.GONE);

            mTvMyServiceTitle.setVisibility(View.GONE);

            mTvSettingOpinionTitle.setVisibility(View.GONE);

            mTvMyOnTitle.setVisibility(View.GONE);

            mTvIncludeIsLogin.setVisibility(View.VISIBLE);
            mTvMyMoreTitle.setVisibility(View.GONE);

            mMainInviteLayout.setVisibility(View.GONE);

            // Loads a local default avatar; the error drawable applies only if that resource
            // cannot be loaded.
            Glide.with(mBaseContext).load(R.mipmap.icon_defaulthead_img).error(R.mipmap.img_defaultidcard).into(mIvHead);

        }
    }

    /**
     * Fetches the member profile. Both callbacks end in readinfo, so the header is redrawn from
     * stored account data whether the request succeeds or fails.
     */
    public void memberinfo() {
        final Params params = new Params();

        AuzHttp.get("http://api.example/api/Member/GetMemberInfo", params, new DataJson_Cb() {

            @Override
            public void onSuccess(String str) {
                LoginInformation mLoginBean = JSON.parseObject(str, LoginInformation.class);

                // The parsed bean's sign is replaced with the one already stored, so putUser below
                // keeps the current sign instead of whatever the response held.
                mLoginBean.setSign(AccountMgr.getSignStr(mBaseContext));


                AccountMgr.putUser(mBaseContext, mLoginBean);

                // Copies the stored sign and member id into AuzHttp's static fields, where any
                // later AuzHttp call in the process, such as getitemmodule from readinfo, can read
                // them.
                AuzHttp.SIG = AccountMgr.getSignStr(mBaseContext);
                AuzHttp.MEMBER_ID = AccountMgr.getMemberId(mBaseContext);

                AccountMgr.putMemberRole(mBaseContext, mLoginBean.getMemberRole());
                //本人登陆,用户信息获取成功

                readinfo();
            }

            @Override
            public void onFailure(int errNo, String strMsg) {

                // On failure the stored account is left unchanged and the header is drawn from it.
                readinfo();

            }

        }, TAG);
    }

    /**
     * Switches the header to its logged-in form using AccountMgr's stored values, then starts the
     * item-description request and the avatar load.
     */
    public void readinfo() {

        mTvIncludeLoginLevel.setVisibility(View.VISIBLE);
        mTvIncludeLoginName.setVisibility(View.VISIBLE);
        mTvIncludeIsLogin.setVisibility(View.GONE);

        // A missing role name hides the level text rather than showing an empty label.
        if (!TextUtils.isEmpty(AccountMgr.getRoleName(mBaseContext))) {
            mTvIncludeLoginLevel.setText(AccountMgr.getRoleName(mBaseContext));
        } else {
            mTvIncludeLoginLevel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(AccountMgr.getRealName(mBaseContext))) {
            mTvIncludeLoginName.setText(AccountMgr.getRealName(mBaseContext));
        } else {

            // Without a real name, the mobile number is shown as the display name.
            mTvIncludeLoginName.setText(AccountMgr.getMobile(mBaseContext));

        }
        //描述请求服务器
        getitemmodule();

        // If the head-picture address fails to load, Glide shows the default id-card image
        // instead.
        Glide.with(mBaseContext).load(AccountMgr.getHeadPic(mBaseContext)).error(R.mipmap.img_defaultidcard).into(mIvHead);

    }

    /**
     * Single handler for the thirteen ids in this annotation and in the view binder, and v.getId()
     * picks the branch. Login-gated entries send a logged-out user to LoginActivity instead. The
     * service, feedback, about and settings entries open without any login check.
     */
    @OnClick({R.id.rel_include_login, R.id.tv_my_service, R.id.tv_my_more, R.id.tv_my_on, R.id.tv_my_invite_men, R.id.tv_my_invite, R.id.tv_settings_opinion, R.id.ll_all_order,
            R.id.rl_nopay, R.id.rl_receipt, R.id.rl_nouse, R.id.rl_evaluate, R.id.main_invite_layout})
    void clickCK(View v) {
        // intent is retargeted with setClass by each branch. it is pre-aimed at the order list and
        // is used only by the five order branches.
        Intent intent = new Intent();
        Intent it = new Intent(mBaseContext, OrderListActivity.class);
        //跳转
        switch (v.getId()) {

            case R.id.main_invite_layout:
                if (AccountMgr.isLogin(mBaseContext)) {
                    intent.setClass(mBaseContext, InvitedMonthActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mBaseContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_my_invite:
                //生成会员

                if (AccountMgr.isLogin(mBaseContext)) {

                    // The invite entry needs getitemmodule to have stored at least one item with
                    // non-empty content. Otherwise the click does nothing, even when logged in.
                    if (!ListUtils.isEmpty(mListBean) && !TextUtils.isEmpty(mListBean.get(0).getContent())) {

                        Intent intent1 = new Intent();
                        intent1.setClass(mBaseContext, WebViewActivity.class);
                        // The first item's content is passed as the page address, and both share
                        // extras are set to true for WebViewActivity.
                        intent1.putExtra("url", mListBean.get(0).getContent());
                        intent1.putExtra("title", "生成会员卡");
                        intent1.putExtra("hasshare", true);
                        intent1.putExtra("isshare", true);

                        startActivity(intent1);

                    }
                } else {
                    intent.setClass(mBaseContext, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_my_invite_men:
                //我的邀请人
                if (AccountMgr.isLogin(mBaseContext)) {
                    intent.setClass(mBaseContext, InvitedPersonActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mBaseContext, LoginActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.tv_my_service:
                //中心服务
                intent.setClass(mBaseContext, CenterServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_settings_opinion:
                //意见反馈
                intent.setClass(mBaseContext, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_on:
                //关于我们
                intent.setClass(mBaseContext, AboutWeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_more:
                //设置
                intent.setClass(mBaseContext, SettingsActivity.class);
                startActivity(intent);
                break;

            case R.id.rel_include_login:
                //个人中心
                if (AccountMgr.isLogin(mBaseContext)) {
                    intent.setClass(mBaseContext, PersonalDataActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mBaseContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;

            // The five order entries differ only in the pos extra, which is sent as a string: all
            // orders 0, unpaid 1, awaiting shipment 2, awaiting receipt 3, awaiting review 4. A
            // click on rl_nopay, for example, sends "1".
            case R.id.ll_all_order:
                //全部订单
                if (AccountMgr.isLogin(mBaseContext)) {
                    int state = 0;
                    it.putExtra("pos", String.valueOf(state));
                    startActivity(it);
                } else {
                    intent.setClass(mBaseContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_nopay:
                //未付款
                if (AccountMgr.isLogin(mBaseContext)) {
                    int state = 1;
                    it.putExtra("pos", String.valueOf(state));
                    startActivity(it);
                } else {
                    intent.setClass(mBaseContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_receipt:
                //待发货
                if (AccountMgr.isLogin(mBaseContext)) {
                    int state = 2;
                    it.putExtra("pos", String.valueOf(state));
                    startActivity(it);
                } else {
                    intent.setClass(mBaseContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_nouse:
                //待收货
                if (AccountMgr.isLogin(mBaseContext)) {
                    int state = 3;
                    it.putExtra("pos", String.valueOf(state));
                    startActivity(it);
                } else {
                    intent.setClass(mBaseContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_evaluate:
                //待评价
                if (AccountMgr.isLogin(mBaseContext)) {
                    int state = 4;
                    it.putExtra("pos", String.valueOf(state));
                    startActivity(it);
                } else {
                    intent.setClass(mBaseContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;

        }

    }

    /**
     * Reloading here means that returning from the login, profile or settings screens refreshes
     * the header with no extra wiring.
     */
    @Override
    public void onResume() {
        super.onResume();

        initView();
    }

    //SWipe
    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when the requests finish, so it never waits
        // on a callback.
        mSrlList.setRefreshing(false);
        //获取数据
        initView();
    }


    /**
     * Event-bus subscriber for tag e-mycenter. The int payload is ignored, and only the month
     * figures are requested again.
     */
    @Subscriber(tag = "e-mycenter")
    private void getItemdata(int position) {

        initMonthData();
    }

    /**
     * 未读消息数：标题栏右边的消息图标，点击进入消息中心
     */
    @Subscriber(tag = "e-ChangedresNum")
    private void getMessageNum(int num) {
        // A new TitleHolder is built over the same title bar for each event, setting the
        // right-hand message icon with count num. Tapping it opens MessageActivity.
        new TitleHolder(ButterKnife.findById(mRlRootView, R.id.titlebar)).defineRightNum(R.drawable.center_message, num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mBaseContext, MessageActivity.class));
            }
        });
    }


    //各条目说明的获取
    public void getitemmodule() {
        final Params params = new Params();

        // Fetches the item descriptions, keeps the result in mListBean for clickCK, and fills up
        // to six title views from it.
        AuzHttp.get("http://api.example/api/Other/GetMemberItemRemark", params, new DataJson_Cb() {

            @Override
            public void onSuccess(String str) {

                // The array is read from the response's list field as text, then parsed separately
                // into ItemModelBean objects.
                String listJson = JSON.parseObject(str).getString("list");
                mListBean = JSON.parseArray(listJson, ItemModelBean.class);

                // A title is shown only when its index exists and its text is non-empty, and none
                // are hidden here. With three items, for example, the invite, invited-people and
                // service titles can be set, while the opinion, about and more titles keep their
                // current state.
                if (mListBean != null && !ListUtils.isEmpty(mListBean)) {

                    if (!TextUtils.isEmpty(mListBean.get(0).getTitle())) {
                        mTvMyInviteTitle.setVisibility(View.VISIBLE);
                        mTvMyInviteTitle.setText(mListBean.get(0).getTitle());
                    }

                    if (mListBean.size() > 1 && !TextUtils.isEmpty(mListBean.get(1).getTitle())) {
                        mTvMyInviteMenTitle.setVisibility(View.VISIBLE);
                        mTvMyInviteMenTitle.setText(mListBean.get(1).getTitle());
                    }
                    if (mListBean.size() > 2 && !TextUtils.isEmpty(mListBean.get(2).getTitle())) {
                        mTvMyServiceTitle.setVisibility(View.VISIBLE);
                        mTvMyServiceTitle.setText(mListBean.get(2).getTitle());
                    }
                    if (mListBean.size() > 3 && !TextUtils.isEmpty(mListBean.get(3).getTitle())) {
                        mTvSettingOpinionTitle.setVisibility(View.VISIBLE);
                        mTvSettingOpinionTitle.setText(mListBean.get(3).getTitle());
                    }
                    if (mListBean.size() > 4 && !TextUtils.isEmpty(mListBean.get(4).getTitle())) {
                        mTvMyOnTitle.setVisibility(View.VISIBLE);
                        mTvMyOnTitle.setText(mListBean.get(4).getTitle());
                    }

                    if (mListBean.size() > 5 && !TextUtils.isEmpty(mListBean.get(5).getTitle())) {
                        mTvMyMoreTitle.setVisibility(View.VISIBLE);
                        mTvMyMoreTitle.setText(mListBean.get(5).getTitle());
                    }
                }
            }

            // A failed request leaves both the titles and mListBean as they were.
            @Override
            public void onFailure(int errNo, String strMsg) {
            }
        }, TAG);
    }

    //月份会员邀请返现数据的获取
    public void initMonthData() {
        // Requests the first page of ten entries with IsHaveReward false, then shows the month's
        // performance and predicted cash-back.
        final Params params = new Params();
        params.add("PageSize", 10);
        params.add("PageIndex", 1);
        params.add("IsHaveReward", false);

        AuzHttp.get("http://api.example/api/Member/GetCashBackWithMonth", params, new DataJson_Cb() {

            @Override
            public void onSuccess(String str) {

                JSONObject obj = JSON.parseObject(str);

                // getIntValue yields 0 when the key is absent, so the text then reads 本月业绩:¥0. A
                // performance of 1200 gives 本月业绩:¥1200.
                int performance = obj.getIntValue("performance");
                String predictCashback = obj.getString("predictCashback");
                TextColorUtil.setTextColor(mBaseContext, mMainInvitePeople,
                        "本月业绩:¥" + performance, ":", R.color.color_main);

                TextColorUtil.setTextColor(mBaseContext, mMainInviteMoney,
                        "预估返现:¥" + predictCashback, ":", R.color.color_main);


            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Unlike the other requests, a failure here is shown to the user as a toast
                // carrying the server message.
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    /**
     * Sets a title view from text. Non-empty text is shown; empty or null text hides the view and
     * clears it.
     */
    public void gettitle(String titler, TextView mTv) {

        if (!TextUtils.isEmpty(titler)) {

            mTv.setVisibility(View.VISIBLE);
            mTv.setText(titler);
        } else {
            mTv.setVisibility(View.GONE);
            mTv.setText("");
        }
    }

    /**
     * Handles results for mHelper. Returning false from a Handler.Callback means the message is
     * not marked as handled by the callback.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // 订单未读数已获取
                case 6:
                    // A non-empty list is expected to hold at least six entries. Indexes 2 to 5
                    // feed the unpaid, awaiting-shipment, awaiting-receipt and awaiting-review
                    // badges, and indexes 0 and 1 are not read.
                    if (!ListUtils.isEmpty(mHelper.getmListBean())) {

                        // A zero count hides the badge; a count of 3 at index 2 shows the text 3
                        // on the unpaid badge.
                        if (mHelper.getmListBean().get(2).getCount() == 0) {
                            mTvNopayNum.setVisibility(View.GONE);
                        } else {
                            mTvNopayNum.setVisibility(View.VISIBLE);
                            mTvNopayNum.setText(mHelper.getmListBean().get(2).getCount() + "");
                        }

                        if (mHelper.getmListBean().get(3).getCount() == 0) {
                            mTvReceiptNum.setVisibility(View.GONE);
                        } else {
                            mTvReceiptNum.setVisibility(View.VISIBLE);
                            mTvReceiptNum.setText(mHelper.getmListBean().get(3).getCount() + "");
                        }

                        if (mHelper.getmListBean().get(4).getCount() == 0) {
                            mTvFgNouseNum.setVisibility(View.GONE);
                        } else {
                            mTvFgNouseNum.setVisibility(View.VISIBLE);
                            mTvFgNouseNum.setText(mHelper.getmListBean().get(4).getCount() + "");
                        }

                        if (mHelper.getmListBean().get(5).getCount() == 0) {
                            mTvEvaluateNum.setVisibility(View.GONE);
                        } else {
                            mTvEvaluateNum.setVisibility(View.VISIBLE);
                            mTvEvaluateNum.setText(mHelper.getmListBean().get(5).getCount() + "");
                        }

                    } else {
                        // With an empty or missing list, all four badges are hidden.
                        mTvNopayNum.setVisibility(View.GONE);
                        mTvReceiptNum.setVisibility(View.GONE);
                        mTvFgNouseNum.setVisibility(View.GONE);
                        mTvEvaluateNum.setVisibility(View.GONE);
                    }
                    break;
            }
            return false;
        }
    });

}
