/*
 * First registration step, where the user enters a phone number, requests an SMS code, optionally
 * gives a referrer and can open the user agreement. clickCK dispatches taps. The code button
 * validates the number, then starts a 60-second countdown and posts the code request. The next
 * button checks that number and code are filled and asks the server to verify the code. On success
 * the phone, code, referrer and any incoming account are handed to RegisteredPasswordActivity and
 * this screen closes, and the timer field is shared by the countdown, the send-failure callback
 * and onDestroy.
 */
package com.lanralin.login;

import android.content.Intent;
import android.graphics.Color;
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

import com.zalnetec.utils.CacheTool.MD5Util;
import com.zalnetec.utils.KAlertDialog;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.TextColorUtil;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.OkHttp;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.mycenter.UserAgreementActivity;

/**
 * 注册页面
 */

public class RegisteredActivity extends WYJBaseActivity{
    @Bind(R.id.tv_login_registered_phone)
     TextView mTvLoginRegisteredPhone;
    @Bind(R.id.et_registered_login)
     EditText mEtRegisteredLogin;
    @Bind(R.id.et_registered_login_verification_code)
     EditText mEtRegisteredLoginVerificationCode;
    @Bind(R.id.tv_registered_login_to_obtain)
     TextView mTvRegisteredLoginToObtain;
    @Bind(R.id.tv_registered_login_next)
     TextView mTvRegisteredLoginNext;
    @Bind(R.id.tv_register_agree)
     TextView mTvRegisterAgree;
    @Bind(R.id.et_registered_login_recommended)
     EditText mEtRegisteredLoginRecommended;
    private KAlertDialog mAlertDialog;
    private CountDownTimer timer;

    /**
     * The initial values act as sentinels; onCreate overwrites both with intent extras and then
     * compares them against these same strings.
     */
    String mRecommended = "contact";  //推荐人
    private String mACCOUNT = "account";   //前个页面传过来的账号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_phone);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        // getStringExtra returns null when the extra is absent, and null differs from "contact",
        // so any value other than the sentinel itself, null included, goes into the referrer
        // field.
        mRecommended = getIntent().getStringExtra("contact");
        mACCOUNT = getIntent().getStringExtra("account");
        if(!"contact".equals(mRecommended)){
            mEtRegisteredLoginRecommended.setText(mRecommended);
        }

        // Created with empty content; dialog fills in the text and buttons before showing it.
        mAlertDialog = new KAlertDialog(mBaseContext, "");
        mAlertDialog.setCancelable(false);
        mTvLoginRegisteredPhone.setTextColor(Color.parseColor("#FFd43d4e"));

        TextColorUtil.setTextColor(mBaseContext, mTvRegisterAgree, "我已阅读并同意 《示例商城用户协议》", " ", R.color.color_main);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from touching views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initHead() {
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("快速注册");
        holder.defineLeft(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.tv_registered_login_to_obtain,R.id.tv_registered_login_next,R.id.tv_register_agree})
    void clickCK(View btn){
        switch (btn.getId()){
            case R.id.tv_registered_login_to_obtain:
                // Unlike the next button, this path also checks the number's format before any
                // code is requested.
                if (mEtRegisteredLogin.getText().toString().equals("")){
                    Toaster.show(mBaseContext,"请输入手机号码");
                }else {
                    boolean isMobile = REPattern.isMobileNO(mEtRegisteredLogin.getText().toString());
                    if (!isMobile){
                        Toaster.show(mBaseContext,"请输入正确的手机号码");
                    }else {
                        reqCheckPhoneNum();
                    }
                }
                break;
            case R.id.tv_register_agree:
                Intent intent = new Intent(mBaseContext,UserAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_registered_login_next:
                String phone = mEtRegisteredLogin.getText().toString();
                // Only emptiness is checked here; the number's format and the code itself are left
                // to the server check in validCode.
                if(TextUtils.isEmpty(phone)){
                    Toaster.show(mBaseContext,"请输入手机号码");
                    return;
                }
                String identifyCode = mEtRegisteredLoginVerificationCode.getText().toString();
                if(TextUtils.isEmpty(identifyCode)){
                    Toaster.show(mBaseContext,"请输入验证码");
                    return;
                }
                validCode();
                break;
        }
    }

    public void validCode(){
        Params params = new Params();
        params.add("Account",mEtRegisteredLogin.getText().toString());
        params.add("ValidCode",mEtRegisteredLoginVerificationCode.getText().toString());
        // The server verifies the code against the account before the flow moves on; on failure
        // the server message is shown and the screen stays.
        AuzHttp.post("http://api.shop.example/api/Account/ValidCode",params,new DataJson_Cb<String>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext,msg);
            }

            @Override
            public void onSuccess(String data) {
                Intent intent = new Intent();
                intent.setClass(mBaseContext,RegisteredPasswordActivity.class);
                intent.putExtra("register_phone", mEtRegisteredLogin.getText().toString());
                intent.putExtra("register_verification", mEtRegisteredLoginVerificationCode.getText().toString());
                intent.putExtra("register_recommended",mEtRegisteredLoginRecommended.getText().toString());
                // Passes the account only when it differs from the sentinel; a null from a missing
                // extra also differs and is passed as null.
                if(!"account".equals(mACCOUNT)){
                    intent.putExtra("register_account",mACCOUNT);
                }
                startActivity(intent);
                // Finishing removes this step from the back stack, so going back from the password
                // screen skips it.
                RegisteredActivity.this.finish();
            }
        }, TAG);
    }
    /**
     * setTimerCount runs first because the send-failure callback cancels timer and needs it set.
     */
    private void reqCheckPhoneNum() {
        setTimerCount();
        reqSendIdentifyCode();
    }

    /**
     * Both buttons dismiss the dialog; the left one also clears the phone field so a different
     * number can be entered.
     */
    public void dialog(){
        mAlertDialog.setContentText("该号码已经注册，是否前往登录");
        mAlertDialog.setRightTxt("立即登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.setLeftTxt("注册新号码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                mEtRegisteredLogin.setText("");
            }
        });
        mAlertDialog.show();
    }


    private void setTimerCount(){
         // A 60-second countdown with one-second ticks; 12800 ms left shows (12s), and the button
         // stays disabled until onFinish restores it.
         timer = new CountDownTimer(60 * 1000, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvRegisteredLoginToObtain.setText("重获验证码" + "(" + millisUntilFinished / 1000 + "s)");
                    mTvRegisteredLoginToObtain.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    timer.cancel();
                    mTvRegisteredLoginToObtain.setEnabled(true);
                    mTvRegisteredLoginToObtain.setText("重获验证码");
                }
            };
            timer.start();
    }
    /**
     * 发送验证码
     */
    private void reqSendIdentifyCode() {
        String phone = mEtRegisteredLogin.getText().toString();
        Params params = new Params();
        params.add("Mobile", phone);
        // The token is the MD5 of "phone=", the number and a fixed suffix, so it differs per
        // number.
        String phoneToken = MD5Util.getMD5("phone=" + phone + "{TOKEN_SALT}");
        params.add("Token",phoneToken );
        // This screen sends type 1, while the password-recovery screen sends 3 to the same
        // endpoint.
        params.add("Type", 1);
        OkHttp.post("http://api.shop.example/api/SMS/PostCaptcha",params, new DataJson_Cb<String>() {

            @Override
            public void onSuccess(String data) {
                mTvRegisteredLoginToObtain.setEnabled(false);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);

                // Cancels the countdown and restores the button right away, so a failed request
                // can be retried.
                timer.cancel();
                mTvRegisteredLoginToObtain.setText("重获验证码");
                mTvRegisteredLoginToObtain.setEnabled(true);
            }

        }, TAG);
    }
}
