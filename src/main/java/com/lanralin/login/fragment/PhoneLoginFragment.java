/*
 * Runs a login screen that offers a phone number plus SMS code, or third-party sign-in through the
 * social SDK (QQ, WEIXIN and SINA platforms) or the Alipay AuthTask. Every tap arrives in clickCK,
 * which either validates the number and requests a code behind a 60-second resend countdown, or
 * starts the matching third-party flow. The third-party flows end in thirdinfobytoken or
 * getAlipayMemberInfo, and the server's reply goes to loginWithThirdParty: a member id of "0"
 * leads to AssociatedPhoneActivity, otherwise the account is stored. A stored login saves the user
 * through AccountMgr, copies the signature and member id into AuzHttp's static fields, refreshes
 * the cart count through NotRead and finishes the host activity. loginType is shared state:
 * clickCK sets it before the asynchronous callbacks that read it.
 */
package com.lanralin.login.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.REPattern;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.basicactivity.BasicFrgment;
import com.zalnetec.utils.CacheTool.MD5Util;
import com.zalnetec.widget.Toaster;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.OkHttp;
import com.squareup.okhttp.Params;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.MallApplication;
import com.lanralin.login.AssociatedPhoneActivity;
import com.lanralin.login.LoginActivity;
import com.lanralin.login.PasswordBackActivity;
import com.lanralin.login.RegisteredActivity;
import com.lanralin.login.bean.LoginInformation;
import com.lanralin.login.bean.LoginResponseBean;
import com.lanralin.module.bean.IntResponseBean;
import com.lanralin.pay.bean.AuthResult;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class PhoneLoginFragment extends BasicFrgment {
    @Bind(R.id.et_phone_login_fg)
    EditText mEtPhoneLoginFg;
    @Bind(R.id.lin_phone_login_fg)
    LinearLayout mLinPhoneLoginFg;
    @Bind(R.id.et_phone_login_verification_code)
    EditText mEtPhoneLoginVerificationCode;
    @Bind(R.id.tv_phone_login_to_obtain)
    TextView mTvPhoneLoginToObtain;
    @Bind(R.id.tv_phone_login)
    TextView mTvPhoneLogin;
    @Bind(R.id.tv_phone_login_registered)
    TextView mTvPhoneLoginRegistered;
    @Bind(R.id.tv_phone_login_back)
    TextView mTvPhoneLoginBack;
    @Bind(R.id.ph_login_fg_title)
    TextView mPhLoginFgTitle;
    /**
     * Created anew on each code request by setTimerCount, so it stays null until the first
     * request. It is cancelled by onDestroyView and by the request's failure callback.
     */
    private CountDownTimer timer;
    //登录类型
    private String loginType;

    //支付宝授权结果消息标志
    private static final int SDK_AUTH_FLAG = 2;
    //第三方登录平台
    private SHARE_MEDIA platform = null;
    /**
     * Views are bound before they are touched. The phone field is prefilled with the last name
     * AccountMgr saved, which clickCK writes when a code login is submitted.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.phone_login_fragment, container, false);
        ButterKnife.bind(this, root);
        if (!TextUtils.isEmpty(AccountMgr.getLastName(mBaseContext))) {
            mEtPhoneLoginFg.setText(AccountMgr.getLastName(mBaseContext));
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick from writing to the button of a destroyed layout. The null check
        // covers a screen where no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Single handler for every click target bound by the generated binder; the view id picks the
     * action. The Intent is built up front, but only the register and password-recovery cases use
     * it.
     */
    @OnClick({R.id.tv_phone_login_to_obtain, R.id.tv_phone_login, R.id.tv_phone_login_registered, R.id.tv_phone_login_back,
            R.id.ph_login_fg_qq, R.id.ph_login_fg_wx, R.id.ph_login_fg_zfb, R.id.ph_login_fg_wb})
    void clickCK(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_phone_login_to_obtain://获取
                // validation only shows a toast and returns nothing, so isPhoneValid repeats the
                // same checks to decide whether to continue. For example, "123" shows the format
                // message and no code is requested.
                validation();
                if (isPhoneValid()) {
                    reqCheckPhoneNum();
                }
                break;
            case R.id.tv_phone_login://登录
               validation();
                if (!isPhoneValid()) {
                    break;
                }
                // The code is only checked for emptiness here; whether it is correct is decided by
                // the server's reply in loginByCode.
                if (mEtPhoneLoginVerificationCode.getText().toString().equals("")) {
                    Toaster.show(mBaseContext, "验证码不能为空");
                } else {
                    // The number is saved before loginByCode sends anything, so it is kept and
                    // prefilled next time even if the server rejects the code.
                    if (!TextUtils.isEmpty(mEtPhoneLoginFg.getText().toString())) {
                        AccountMgr.putLastName(mBaseContext, mEtPhoneLoginFg.getText().toString());
                    }
                    loginByCode();
                }
                break;
            case R.id.tv_phone_login_registered://注册
                intent.setClass(mBaseContext, RegisteredActivity.class);
                intent.putExtra("contact", "contact");
                startActivity(intent);
                break;
            case R.id.tv_phone_login_back://找回密码
                intent.setClass(mBaseContext, PasswordBackActivity.class);
                startActivity(intent);
                break;
            case R.id.ph_login_fg_qq://QQ
                // loginType must be set before authorization starts, because umAuthListener and
                // thirdinfobytoken read it later to choose the id key and the server's type
                // parameter.
                loginType="3";
                // From Android M onward the auth-on-user-info option is set through a
                // UMShareConfig on the activity's share API; older versions set the static Config
                // flag instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(getActivity()).setShareConfig(config);
                } else {
                    Config.isNeedAuth = true;
                }
                platform = SHARE_MEDIA.QQ;
                // The result arrives later in umAuthListener. mShareAPI is a static field on
                // LoginActivity and must already be set when this tap happens.
                LoginActivity.mShareAPI.getPlatformInfo(getActivity(), platform, umAuthListener);
                break;
            case R.id.ph_login_fg_wx://微信
                loginType="5";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(getActivity()).setShareConfig(config);
                }else{
                    Config.isNeedAuth = true;
                }
                platform = SHARE_MEDIA.WEIXIN;
                LoginActivity.mShareAPI.getPlatformInfo(getActivity(),platform,umAuthListener);
                break;
            case R.id.ph_login_fg_zfb://支付宝
                loginType="2";
                alipayLogin();
                break;
            case R.id.ph_login_fg_wb://微博
                loginType="4";
                platform = SHARE_MEDIA.SINA;
                LoginActivity.mShareAPI.getPlatformInfo(getActivity(),platform,umAuthListener);
                break;
        }


    }
    public void validation() {
        if (mEtPhoneLoginFg.getText().toString().equals("")) {
            Toaster.show(mBaseContext, "请输入手机号码");
        } else {
            // The empty case is checked first so the user sees its own message;
            // REPattern.isMobileNO alone decides whether a non-empty number is well formed.
            boolean isMobile = REPattern.isMobileNO(mEtPhoneLoginFg.getText().toString());
            if (! isMobile) {
                Toaster.show(mBaseContext, "请输入正确的手机号码");
            }
        }
    }
    /**
     * Applies the same two checks as validation without the toasts. Both must stay in step, or a
     * number could pass one check and fail the other.
     */
    private boolean isPhoneValid() {
        String phone = mEtPhoneLoginFg.getText().toString();
        return !phone.equals("") && REPattern.isMobileNO(phone);
    }

    /**
     * The countdown starts before the request is sent, so the button is disabled at once. This
     * order also guarantees timer is non-null when the failure callback cancels it.
     */
    private void reqCheckPhoneNum() {
        setTimerCount();
        reqSendIdentifyCode();
    }

    private void reqSendIdentifyCode() {
        String phone = mEtPhoneLoginFg.getText().toString();
        //发送验证码
        Params params = new Params();
        params.add("Mobile", phone);
        // The token is an MD5 digest of "phone=", the number and a fixed suffix, so it changes
        // with every number sent.
        String phoneToken = MD5Util.getMD5("phone=" + phone + "YOUR_SERVER_KEY");
        params.add("Token", phoneToken);
        params.add("Type", 4);//验证码类型
        OkHttp.post("https://api.shopping.example/api/SMS/PostCaptcha", params, new DataJson_Cb(){
            @Override
            public void onSuccess(String data) {
                // On success the button only stays disabled; the countdown's onFinish is what
                // enables it again.
                mTvPhoneLoginToObtain.setEnabled(false);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the message is shown, the countdown is stopped and the button is
                // re-enabled at once, so the user can retry without waiting 60 seconds.
                Toaster.show(mBaseContext, msg);
                timer.cancel();
                mTvPhoneLoginToObtain.setText("重获验证码");
                mTvPhoneLoginToObtain.setEnabled(true);
            }
        }, TAG);
    }

    private void setTimerCount() {
        // Runs 60 seconds with a tick every second. Integer division floors the remaining time, so
        // 45500 ms shows "(45s)". The button is disabled on every tick as well.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                mTvPhoneLoginToObtain.setText("重获验证码(" + millisUntilFinished / 1000 + "s)");
                mTvPhoneLoginToObtain.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Re-enables the button and resets its label so another code can be requested.
                timer.cancel();
                mTvPhoneLoginToObtain.setEnabled(true);
                mTvPhoneLoginToObtain.setText("重获验证码");
            }
        };
        timer.start();
    }
    /**
     * Posts the number and the code. On success the JSON reply becomes the stored user, and the
     * signature and member id are read back from AccountMgr into AuzHttp's static fields. That has
     * to happen before NotRead, so that its request carries them.
     */
    public void loginByCode() {
        Params params=new Params();
        params.add("Account",mEtPhoneLoginFg.getText().toString());
        params.add("ValidCode",mEtPhoneLoginVerificationCode.getText().toString());
        AuzHttp.post("https://api.shopping.example/api/Account/LoginByCode", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {

                LoginInformation mLoginBean= JSON.parseObject(data,LoginInformation.class);
                AccountMgr.putUser(mBaseContext,mLoginBean);
                AuzHttp.SIG = AccountMgr.getSignStr(mBaseContext);
                AuzHttp.MEMBER_ID = AccountMgr.getMemberId(mBaseContext);
                AccountMgr.putMemberRole(mBaseContext,mLoginBean.getMemberRole());
                AccountMgr.loginSuccess(mBaseContext);
                NotRead();
                // Notifies other screens through string-tagged events. Unlike loginWithThirdParty,
                // this path also posts "e-maindata".
                EventBus.getDefault().post(true,"e-orderlistdelete");
                EventBus.getDefault().post(true,"e-maindata");
                // Ends the host activity, so the user leaves the login screen once the session is
                // stored.
                getActivity().finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext,msg);
            }
        } ,TAG);
    }
    //获取统计条数，更新购物车数量
    public void NotRead(){
        // Both callers finish the activity right after calling this, so the callback runs after
        // finish; the application object is captured now for that reason.
        final MallApplication mallApp = (MallApplication)getActivity().getApplication();
        Params params=new Params();
        AuzHttp.get("https://api.shopping.example/api/Member/GetStatisticsCount", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // The reply holds a JSON array under "list". Only entries with statisticsType 2
                // set the cart count; if several match, the last one wins. A failed request is
                // ignored and the old count stays.
                String  listJson = JSON.parseObject(data).getString("list");
                List<IntResponseBean> mListBean = JSON.parseArray(listJson, IntResponseBean.class);
                for (IntResponseBean mList : mListBean) {
                    if (mList.getStatisticsType() == 2) {
                        mallApp.setmShopCartNumber(mList.getCount());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        } ,TAG);
    }
    //支付宝登陆，去跳转授权
    public void alipayLogin(){
        Params params=new Params();
        AuzHttp.get("https://api.shopping.example/api/Account/GetAlipayAuthStr", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // AuthTask.authV2 blocks until the user finishes authorizing, so it runs on a new
                // thread. Its result map reaches mHandler as message SDK_AUTH_FLAG.
                final String  AuthStr = JSON.parseObject(data).getString("authStr");
                Runnable authRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造AuthTask 对象
                        AuthTask authTask = new AuthTask(getActivity());
                        // 调用授权接口，获取授权结果
                        Map<String, String> result = authTask.authV2(AuthStr, true);

                        Message msg = new Message();
                        msg.what = SDK_AUTH_FLAG;
                        msg.obj = result;
                        // Sending through mHandler moves result handling off this worker thread
                        // onto the looper mHandler was created with.
                        mHandler.sendMessage(msg);
                    }
                };

                // 在子线程中调用授权
                Thread authThread = new Thread(authRunnable);
                authThread.start();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        } ,TAG);
    }
    //支付宝授权结果的回调
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Only status "9000" together with result code "200" continues to the member
                    // lookup. Any other outcome, including a cancel, is dropped without a message.
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        //成功后就需要拉取资料了
                        getAlipayMemberInfo(authResult.getAuthCode());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    //拉取支付宝会员资料
    public void getAlipayMemberInfo(String AuthCode){
        // Exchanges the auth code for member data. The parsed bean goes straight to
        // loginWithThirdParty while loginType is still "2" from the tap.
        Params params=new Params();
        params.add("authCode",AuthCode);
        AuzHttp.get("https://api.shopping.example/api/Account/GetAlipayMemberInfo", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                LoginResponseBean mLgResponseBean = JSON.parseObject(data, LoginResponseBean.class);
                loginWithThirdParty(mLgResponseBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        } ,TAG);
    }
    //资料拉取成功后做的事情
    public void loginWithThirdParty( LoginResponseBean mLgResponseBean){
        // A member id of "0" means no linked account: the bean and loginType go to
        // AssociatedPhoneActivity, and this activity finishes without storing anything.
        if (mLgResponseBean.getMemberId().equals("0")) {//没有会员id
            Intent intent = new Intent();
            intent.setClass(getActivity(), AssociatedPhoneActivity.class);
            intent.putExtra("login_response_bean", mLgResponseBean);
            intent.putExtra("login_type", loginType);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
        else {//已有账号
            // Otherwise the reply is copied field by field into a LoginInformation, so it is
            // stored the same way a code login is. Fields not copied here keep their defaults.
            LoginInformation mLoginBean = new LoginInformation();
            mLoginBean.setCategory(mLgResponseBean.getCategory());
            mLoginBean.setMobile(mLgResponseBean.getMobile());      //手机号码
            mLoginBean.setAttestState(mLgResponseBean.getAttestState());//个人会员：[MemberRole=0]-会员当前状态（1.审核中；2.不通过，驳回；3.通过/已认证）
            mLoginBean.setHeadPic(mLgResponseBean.getHeadPic());    //头像地址
            mLoginBean.setIsSendVoucher(mLgResponseBean.isIsSendVoucher());//是否需要下发C码
            mLoginBean.setLevel(mLgResponseBean.getLevel());        //经营者：[MemberRole=1]-会员等级
            mLoginBean.setLevelPic(mLgResponseBean.getHeadPic());   //经营者：[MemberRole=1]-会员等级图标地址
            mLoginBean.setMemberId(mLgResponseBean.getMemberId());  //会员ID
            mLoginBean.setMemberRole(mLgResponseBean.getMemberRole());//角色 0.个人会员；1.经营者；2.平台
            mLoginBean.setQrCode(mLgResponseBean.getQrCode());      //二维码
            mLoginBean.setRealName(mLgResponseBean.getRealName());  //真是姓名
            mLoginBean.setSign(mLgResponseBean.getSign());          //个性签名
            mLoginBean.setTips(mLgResponseBean.getTips());          //错误提示
            AccountMgr.putUser(mBaseContext, mLoginBean);
            AuzHttp.SIG = AccountMgr.getSignStr(mBaseContext);//请求签名
            AuzHttp.MEMBER_ID = AccountMgr.getMemberId(mBaseContext);//请求用的会员id
            AccountMgr.putMemberRole(mBaseContext, mLoginBean.getMemberRole());//保存会员类型
            AccountMgr.loginSuccess(mBaseContext);
            NotRead();
            EventBus.getDefault().post(true, "e-orderlistdelete");
            getActivity().finish();
        }
    }
    //第三方登录
    public void thirdinfobytoken(final String openid,String token,final String name,final String iconurl){
        // Sends the platform's access token and user id, with loginType as the type.
        Params params=new Params();
        params.add("accessToken",token);
        params.add("openId",openid);
        params.add("type",loginType);
        AuzHttp.get("https://api.shopping.example/api/Account/GetThirdInfoByToken", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                Log.w("authlg","请求成功");
                LoginResponseBean mLgResponseBean = JSON.parseObject(data, LoginResponseBean.class);
                // When the server knows no member, the platform's display name and avatar url are
                // copied into the bean, so AssociatedPhoneActivity receives them.
                if(mLgResponseBean.getMemberId().equals("0")) {//没有会员id
                    mLgResponseBean.setRealName(name);
                    mLgResponseBean.setHeadPic(iconurl);
                }
                loginWithThirdParty(mLgResponseBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        } ,TAG);
    }
    //友盟第三方授权登陆
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null data map is ignored. WEIXIN (loginType "5") takes its id from "openid", the
            // other platforms from "uid"; the log lines print the candidate ids.
            if (data != null) {
                Log.w("authlog","封装后的ID uid="+data.get("uid")+"QQ  openid="+data.get("openid"));
                Log.w("authlog","微信  unionid="+data.get("unionid")+"新浪 id="+data.get("id"));
                if (loginType.equals("5")) {//微信
                    thirdinfobytoken(data.get("openid"), data.get("accessToken"), data.get("name"), data.get("iconurl"));
                } else {
                    thirdinfobytoken(data.get("uid"), data.get("accessToken"), data.get("name"), data.get("iconurl"));
                }

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Errors and cancels only show a toast. loginType and platform keep their values until
            // the next tap.
            Toaster.show(mBaseContext, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toaster.show(mBaseContext, "授权取消");
        }
    };
}
