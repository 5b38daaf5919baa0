/*
 * Signs a user in with an account name and password. onCreateView inflates the layout, binds the
 * views and pre-fills the account field with the last saved name. clickCK routes the three buttons
 * either to input checks and reqlogin, or to the registration or password-recovery screen. On
 * success, reqlogin stores the returned user through AccountMgr, copies the sign string and member
 * id into AuzHttp's static fields, posts two EventBus events and finishes the host activity. Just
 * before that, NotRead fetches statistics to set the cart count on MallApplication.
 */
package com.lanralin.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basicactivity.BasicFrgment;
import com.zalnetec.utils.Base64;
import com.zalnetec.widget.Toaster;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.MallApplication;
import com.lanralin.login.PasswordBackActivity;
import com.lanralin.login.RegisteredActivity;
import com.lanralin.login.bean.LoginInformation;
import com.lanralin.module.bean.IntResponseBean;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 账号登录
 */
public class accountLoginFragment extends BasicFrgment {
    @Bind(R.id.et_account_login)
    EditText mEtAccountLogin;
    @Bind(R.id.et_account_login_fg_password)
    EditText mEtAccountLoginFgPassword;
    @Bind(R.id.tv_account_login)
    TextView mTvAccountLogin;
    @Bind(R.id.tv_account_login_registered)
    TextView mTvAccountLoginRegistered;
    @Bind(R.id.tv_account_login_back)
    TextView mTvAccountLoginBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.account_login_fragment, container, false);
        ButterKnife.bind(this, root);
        // A null or empty saved name leaves the field blank; otherwise the last account used is
        // shown again.
        if (!TextUtils.isEmpty(AccountMgr.getLastName(mBaseContext))) {
            mEtAccountLogin.setText(AccountMgr.getLastName(mBaseContext));
        }
        return root;
    }

    @OnClick({R.id.tv_account_login, R.id.tv_account_login_registered, R.id.tv_account_login_back})
    void clickCK(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_account_login:
                // Each empty check breaks out of the switch before reqlogin, and the account is
                // checked first, so at most one toast appears and no request is sent.
                if (TextUtils.isEmpty(mEtAccountLogin.getText().toString())) {
                    Toaster.show(mBaseContext, "请输入账号");
                    break;
                }
                if (TextUtils.isEmpty(mEtAccountLoginFgPassword.getText().toString())) {
                    Toaster.show(mBaseContext, "请输入密码");
                    break;
                }
                // The name is saved before the request is sent, so it is pre-filled next time even
                // when the login fails.
                if (!TextUtils.isEmpty(mEtAccountLogin.getText().toString())) {
                    AccountMgr.putLastName(mBaseContext, mEtAccountLogin.getText().toString());
                }
                reqlogin();
                break;
            case R.id.tv_account_login_registered:
                intent.setClass(mBaseContext, RegisteredActivity.class);
                intent.putExtra("contact", "contact");
                startActivity(intent);
                break;
            case R.id.tv_account_login_back:
                intent.setClass(mBaseContext, PasswordBackActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void reqlogin() {
        String password = mEtAccountLoginFgPassword.getText().toString();
        // The password's bytes in the platform default charset are Base64-encoded before sending;
        // for example "abc" is sent as "YWJj".
        String auzStr = Base64.encode(password.getBytes());

        Params params = new Params();
        params.add("Account", mEtAccountLogin.getText().toString());
        params.add("Password", auzStr);
        AuzHttp.post("https://api.shop.example/api/Account/LoginByPwd", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                LoginInformation mLoginBean = JSON.parseObject(data, LoginInformation.class);
                // The sign string and member id are read back from AccountMgr only after putUser
                // has stored the parsed user. Placing them in AuzHttp's static fields makes them
                // visible to every later AuzHttp call, including the one in NotRead.
                AccountMgr.putUser(mBaseContext, mLoginBean);
                AuzHttp.SIG = AccountMgr.getSignStr(mBaseContext);
                AuzHttp.MEMBER_ID = AccountMgr.getMemberId(mBaseContext);
                AccountMgr.putMemberRole(mBaseContext, mLoginBean.getMemberRole());
                AccountMgr.loginSuccess(mBaseContext);
                NotRead();//请求统计数量
                // Posts true under two tags, so any subscriber registered for "e-orderlistdelete"
                // or "e-maindata" is notified of the new login before this screen closes.
                EventBus.getDefault().post(true, "e-orderlistdelete");
                EventBus.getDefault().post(true, "e-maindata");
                getActivity().finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The server message is shown and the inputs stay as entered, so the user can
                // correct them and tap again.
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }
    //请求统计数量，更新购物车数量
    public void NotRead() {
        // The application is captured when the request is made, so the callback needs no activity.
        // The login success handler finishes the activity right after calling this method.
        final MallApplication mallApp = (MallApplication) getActivity().getApplication();
        Params params = new Params();
        AuzHttp.get("https://api.shop.example/api/Member/GetStatisticsCount", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                JSONObject obj = JSON.parseObject(data);
                String listJson = obj.getString("list");
                List<IntResponseBean> mListBean = JSON.parseArray(listJson, IntResponseBean.class);
                for (IntResponseBean mList : mListBean) {
                    // Only entries whose statistics type is 2 set the cart number. If several
                    // match, the last one wins; if none match, the stored number is left
                    // unchanged.
                    if (mList.getStatisticsType() == 2) {
                        mallApp.setmShopCartNumber(mList.getCount());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        }, TAG);
    }
}
