/*
 * Second step of sign-up: the previous screen passes phone, verification code, inviter and
 * recommender as Intent extras, and the user enters a password twice. clickCK checks the length
 * and the match, then registered posts the form. On success the parsed account is stored,
 * AuzHttp's static sign and member id are refreshed, two EventBus events are posted, and the app
 * opens MainActivity and closes this screen. On failure the server message is shown and the user
 * can retry.
 */
package com.lanralin.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalnetec.utils.Base64;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.MainActivity;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.login.bean.LoginInformation;

import org.simple.eventbus.EventBus;

/**
 * 注册密码
 */
public class RegisteredPasswordActivity extends WYJBaseActivity {
    @Bind(R.id.et_registered_password_login)
    EditText mEtRegisteredPasswordLogin;
    @Bind(R.id.tv_login_registered_password)
    TextView mTvLoginRegisteredPassword;
    @Bind(R.id.et_registered_password_login_again)
    EditText mEtRegisteredPasswordLoginAgain;
    @Bind(R.id.tv_registered_login)
    TextView mTvRegisteredLogin;

    /**
     * These four are filled from Intent extras in onCreate and are null when an extra is missing.
     */
    private String mRegister_Phone;
    private String mRegister_Verification;
    private String register_recommended;
    private String register_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_password);
        // Binding must come before any use of the @Bind fields, such as the colour change below.
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        // The colour string is ARGB hex, so the leading FF makes the text fully opaque.
        mTvLoginRegisteredPassword.setTextColor(Color.parseColor("#FFd43d4e"));
        mRegister_Phone = getIntent().getStringExtra("register_phone");
        mRegister_Verification = getIntent().getStringExtra("register_verification");
        register_recommended = getIntent().getStringExtra("register_recommended");
        register_account = getIntent().getStringExtra("register_account");
    }

    private void initHead() {
        // The left title button goes back through onBackPressed, with NoDoubleClickListener
        // filtering repeated taps.
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("快速注册");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Only the first field's length is checked; the second field then only has to match. For
     * example, "12345" gives the six-character message, while "123456" against "123457" gives the
     * mismatch message and sends nothing.
     */
    @OnClick({R.id.tv_registered_login})
    void clickCK(View v) {
        switch (v.getId()) {
            case R.id.tv_registered_login:
                // The length counts every character, spaces included, so six spaces pass this
                // check.
                if (mEtRegisteredPasswordLogin.getText().length() < 6) {
                    Toaster.show(mBaseContext, "密码不少于六位！");
                } else {
                    if (mEtRegisteredPasswordLogin.getText().toString().equals(mEtRegisteredPasswordLoginAgain.getText().toString())) {
                        registered();
                    } else {
                        Toaster.show(mBaseContext, "密码不相同，请重新输入");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void registered() {
        Params params = new Params();
        params.add("Mobile", mRegister_Phone);
        params.add("ValidCode", mRegister_Verification);
        // InviteId is sent only when the account extra holds text; null or "" leaves the key out.
        if (!TextUtils.isEmpty(register_account) && register_account != null) {
            params.add("InviteId", register_account);
        }
        // The confirmation field is encoded here, which equals the first field after the clickCK
        // check. Its bytes use the platform default charset before Base64.
        String password = Base64.encode((mEtRegisteredPasswordLoginAgain.getText().toString()).getBytes());
        params.add("Password", password);
        // RecommendMobile is likewise omitted when the extra is null or empty.
        if (!TextUtils.isEmpty(register_recommended)) {
            params.add("RecommendMobile", register_recommended);
        }

        AuzHttp.post("https://api.shop.example/api/Account/Register", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // The response data string is mapped onto LoginInformation by fastjson.
                LoginInformation mLoginBean = JSON.parseObject(data, LoginInformation.class);
                // 存用户信息
                AccountMgr.putUser(mBaseContext, mLoginBean);
                // putUser has already stored the user, so these getters read the new account's
                // sign and member id into AuzHttp's static fields for later requests.
                AuzHttp.SIG = AccountMgr.getSignStr(mBaseContext);
                AuzHttp.MEMBER_ID = AccountMgr.getMemberId(mBaseContext);
                AccountMgr.putMemberRole(mBaseContext, mLoginBean.getMemberRole());
                AccountMgr.loginSuccess(mBaseContext);
                // Events go out under string tags; the second carries the voucher flag from the
                // response.
                EventBus.getDefault().post(true, "e-orderlistdelete");
                EventBus.getDefault().post(mLoginBean.isIsSendVoucher(), "e-register");
                Intent intent = new Intent(mBaseContext, MainActivity.class);
                // The tab index is passed as the string "0", not an int.
                intent.putExtra("mainindex", "0");
                startActivity(intent);
                // finish removes this screen so Back from the main screen does not return here.
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The failure message comes straight from the callback.
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }
}
