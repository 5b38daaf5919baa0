/*
 * Shows the profile from a login response passed in the intent and lets the user link a mobile
 * number through an SMS code. onCreate binds the views, reads the response bean and the login
 * type, and then fills the title bar and the body. clickCK routes the three buttons. Requesting a
 * code starts a 60-second countdown on the request button and posts the number with an MD5 token.
 * Completing posts the number and the code, stores the returned account, refreshes the cart count
 * and closes the screen. The timer field is shared by the countdown, the send-code failure path
 * and onDestroy.
 */
package com.lanralin.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.REPattern;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalnetec.utils.CacheTool.MD5Util;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.TextColorUtil;
import com.zalnetec.widget.CircleImageView;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.OkHttp;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.MallApplication;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.login.bean.LoginInformation;
import com.lanralin.login.bean.LoginResponseBean;
import com.lanralin.module.bean.IntResponseBean;
import com.lanralin.mycenter.UserAgreementActivity;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 关联手机号
 */
public class AssociatedPhoneActivity extends WYJBaseActivity {


    @Bind(R.id.cv_at_phone_head)
    CircleImageView mCvAtPhoneHead;
    @Bind(R.id.tv_at_phone_name)
    TextView mTvAtPhoneName;
    @Bind(R.id.tv_at_phone_title)
    TextView mTvAtPhoneTitle;
    @Bind(R.id.et_at_phone_login)
    EditText mEtAtPhoneLogin;
    @Bind(R.id.et_at_phone_login_verification_code)
    EditText mEtAtPhoneLoginVerificationCode;
    @Bind(R.id.tv_at_phone_login_to_obtain)
    TextView mTvAtPhoneLoginToObtain;
    @Bind(R.id.tv_at_phone_content)
    TextView mTvAtPhoneContent;
    /**
     * 接收Bundle
     */
    private LoginResponseBean mLoginResponseBean;
    /**
     * Index into LoginType, parsed from the "login_type" string extra; it must be 0 to 5, or the
     * title lookup in initView throws.
     */
    private int mType;
    /**
     * Indexes 1 and 5 give the same label, and index 0 is empty, which leaves a blank where the
     * account kind would appear in the title.
     */
    String[] LoginType = new String[]{"", "微信账号", "支付宝账号", "QQ账号", "新浪微博账号", "微信账号"};

    /**
     * Replaced by a new timer on every code request; the send-code failure callback and onDestroy
     * cancel it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associated_phone);
        // Binding must come before any use of the @Bind fields, here the prefill below and
        // initView.
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        mLoginResponseBean = (LoginResponseBean) getIntent().getExtras().getSerializable("login_response_bean");
        // Integer.valueOf throws NumberFormatException unless the extra is a decimal integer; for
        // example, "2" selects LoginType[2].
        mType = Integer.valueOf(getIntent().getStringExtra("login_type"));
        // Prefills the number that the complete button saved last time, so a returning user does
        // not retype it.
        if (!TextUtils.isEmpty(AccountMgr.getLastName(mBaseContext))) {
            mEtAtPhoneLogin.setText(AccountMgr.getLastName(mBaseContext));
        }
        initHead();
        initView();
    }

    private void initHead() {
        TitleHolder mHolder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        mHolder.defineTitle("关联手机号");
        mHolder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    public void initView() {

        TextColorUtil.setTextColor(mBaseContext, mTvAtPhoneContent, "若您输入的手机号未注册，将为您直接注册，注册即视为同意 519真快用户协议", " ", R.color.color_blue);
        mTvAtPhoneTitle.setText("关联后，您的" + LoginType[mType] + "和手机账户都可以登录519真快APP");
        // Glide runs only when a head picture URL is present; a failed load shows the default card
        // image instead.
        if (!TextUtils.isEmpty(mLoginResponseBean.getHeadPic())) {
            Glide.with(mBaseContext).load(mLoginResponseBean.getHeadPic())
                    .error(R.mipmap.img_defaultidcard)
                    .into(mCvAtPhoneHead);
        }
        mTvAtPhoneName.setText(mLoginResponseBean.getRealName());
    }


    @OnClick({R.id.tv_at_phone_login_to_obtain, R.id.tv_at_phone_content, R.id.tv_at_phone_complete})
    void clickCK(View view) {
        switch (view.getId()) {
            case R.id.tv_at_phone_login_to_obtain:
                // validation only shows a toast; the isMobileNO check below is what stops the
                // request, so an empty or malformed number never starts the timer.
                validation();
                if (!REPattern.isMobileNO(mEtAtPhoneLogin.getText().toString())) {
                    break;
                }
                reqCheckPhoneNum();
                break;
            case R.id.tv_at_phone_content://用户协议
                startActivity(new Intent(mBaseContext, UserAgreementActivity.class));
                break;
            case R.id.tv_at_phone_complete://完成
                validation();
                if (!REPattern.isMobileNO(mEtAtPhoneLogin.getText().toString())) {
                    break;
                }
                // An empty code is refused here without a request; checking the code's content is
                // left to the server.
                if (mEtAtPhoneLoginVerificationCode.getText().toString().equals("")) {
                    Toaster.show(mBaseContext, "验证码不能为空");
                    break;
                } else {
                    if (!TextUtils.isEmpty(mEtAtPhoneLogin.getText().toString())) {
                        // Saved before the request is sent, so the number is remembered even if
                        // the login then fails.
                        AccountMgr.putLastName(mBaseContext, mEtAtPhoneLogin.getText().toString());
                    }
                    loginByCode();
                }
                break;
        }
    }

    public void loginByCode() {
        Params params = new Params();
        params.add("Account", mEtAtPhoneLogin.getText().toString());
        params.add("ValidCode", mEtAtPhoneLoginVerificationCode.getText().toString());
        AuzHttp.post("https://api.shop.example/api/Account/LoginByCode", params, new DataJson_Cb() {
                    @Override
                    public void onSuccess(String data) {

                        LoginInformation mLoginBean = JSON.parseObject(data, LoginInformation.class);
                        // putUser must run first, because the signature and member id are then
                        // read back from AccountMgr into AuzHttp's static fields.
                        AccountMgr.putUser(mBaseContext, mLoginBean);
                        AuzHttp.SIG = AccountMgr.getSignStr(mBaseContext);
                        AuzHttp.MEMBER_ID = AccountMgr.getMemberId(mBaseContext);
                        AccountMgr.putMemberRole(mBaseContext, mLoginBean.getMemberRole());
                        AccountMgr.loginSuccess(mBaseContext);
                        // Called only after the static AuzHttp fields hold the new account's
                        // values.
                        NotRead();

                        // Posts true under the "e-orderlistdelete" tag on the default EventBus
                        // before the screen closes.
                        EventBus.getDefault().post(true, "e-orderlistdelete");
                        finish();

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        Toaster.show(mBaseContext, msg);
                    }
                },
                TAG);
    }

    public void NotRead() {
        Params params = new Params();
        AuzHttp.get("https://api.shop.example/api/Member/GetStatisticsCount", params, new DataJson_Cb() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject mJ = JSON.parseObject(data);
                        // Expects a "list" array of statistics entries; only type 2 updates the
                        // cart number, and if several type-2 entries arrive, the last one's count
                        // wins.
                        String str = mJ.getString("list");
                        List<IntResponseBean> mListBean = JSON.parseArray(str, IntResponseBean.class);
                        for (IntResponseBean mList : mListBean) {
                            if (mList.getStatisticsType() == 2) {
                                MallApplication mallApp;
                                mallApp = (MallApplication) getApplication();
                                mallApp.setmShopCartNumber(mList.getCount());

                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }
                },
                TAG);
    }


    /**
     * Shows at most one toast: empty input asks for a number, a malformed one asks for a correct
     * number, and a valid number shows nothing. It returns nothing, so callers repeat the
     * isMobileNO check themselves.
     */
    public void validation() {
        if (mEtAtPhoneLogin.getText().toString().equals("")) {
            Toaster.show(mBaseContext, "请输入手机号码");
        } else {
            boolean isMobile = REPattern.isMobileNO(mEtAtPhoneLogin.getText().toString());
            if (!isMobile) {
                Toaster.show(mBaseContext, "请输入正确的手机号码");
            }
        }
    }
    /**
     * 开始倒计时并发送验证码
     */
    private void reqCheckPhoneNum() {

        // The timer starts before the request so that the button is disabled at once; if the send
        // fails, onFailure cancels it and re-enables the button.
        setTimerCount();

        reqSendIdentifyCode();


    }

    private void reqSendIdentifyCode() {
        String phone = mEtAtPhoneLogin.getText().toString();
        Params param = new Params();
        param.add("Mobile", phone);
        // The token is the MD5 of the text "phone=", then the number, then a fixed suffix; for
        // number N, the hashed text is "phone=N" followed by that suffix.
        String token = MD5Util.getMD5("phone=" + phone + "{TOKEN_SALT}");
        param.add("Token", token);
        param.add("Type", 4);

        OkHttp.post("https://api.shop.example/api/SMS/PostCaptcha", param, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // On success the button only stays disabled; the countdown's onFinish is what
                // enables it again.
                mTvAtPhoneLoginToObtain.setEnabled(false);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
                // timer is set here, because reqCheckPhoneNum calls setTimerCount before sending.
                timer.cancel();
                mTvAtPhoneLoginToObtain.setText("重获验证码");
                mTvAtPhoneLoginToObtain.setEnabled(true);

            }
        }, TAG);

    }


    private void setTimerCount() {


        // Runs for 60,000 ms with 1,000 ms ticks; the label uses integer division, so 42,500 ms
        // left shows "(42s)".
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTvAtPhoneLoginToObtain.setText("重获验证码(" + millisUntilFinished / 1000 + "s)");
                // Disabled again on every tick, so the button stays off for the whole countdown.
                mTvAtPhoneLoginToObtain.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // When the minute is up, the button is enabled again and shows the plain retry
                // label.
                timer.cancel();
                mTvAtPhoneLoginToObtain.setEnabled(true);
                mTvAtPhoneLoginToObtain.setText("重获验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // timer stays null until the first code request; cancelling it stops ticks from touching
        // the views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
