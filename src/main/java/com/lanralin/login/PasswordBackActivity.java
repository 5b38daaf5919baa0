/*
 * Lets a user reset a forgotten password with an SMS code. Taps on the two text buttons go through
 * clickCK. The obtain button checks the phone number, starts a 60-second countdown and requests a
 * code. The submit button checks the number, the code and both password fields before posting the
 * reset. validation shows a toast for a bad number, while isPhoneValid repeats the same test
 * silently to decide whether to continue, and the timer field is shared by the countdown, the
 * send-failure callback and onDestroy.
 */
package com.lanralin.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.REPattern;

import com.zalnetec.utils.Base64;
import com.zalnetec.utils.CacheTool.MD5Util;
import com.zalnetec.utils.KAlertDialog;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.OkHttp;
import com.squareup.okhttp.Params;
import com.squareup.okhttp.SuccessCallback;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;

/**
 * 找回密码
 */
public class PasswordBackActivity extends WYJBaseActivity{

    @Bind(R.id.et_password_back_phone)
     EditText mEtPasswordBackPhone;
    @Bind(R.id.et_password_back_phone_validation)
     EditText mEtPasswordBackPhoneValidation;
    @Bind(R.id.tv_password_back_login_to_obtain)
     TextView mTvPasswordBackLoginToObtain;
    @Bind(R.id.et_password_back_login)
     EditText mEtPasswordBackLogin;
    @Bind(R.id.et_password_back_login_again)
     EditText mEtPasswordBackLoginAgain;
    @Bind(R.id.tv_password_back_registered)
     TextView mTvPasswordBackRegistered;

    private KAlertDialog mAlertDialog;
    /**
     * Countdown for the resend button; it is null until the first code request and is replaced on
     * each later request.
     */
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passwrod_back);
        // Binding must follow setContentView, since the generated binder looks views up in the
        // inflated layout.
        ButterKnife.bind(this);

        openEventBus();
        setStatusBar();
        initHead();
    }
    private void initHead() {
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("找回密码");
        holder.defineLeft(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.tv_password_back_login_to_obtain,R.id.tv_password_back_registered})
    void clickCK(View btn){
        switch (btn.getId()){
            case R.id.tv_password_back_login_to_obtain:
                // The toast comes from validation; the silent recheck then stops the flow, so no
                // code is requested for an empty or malformed number.
                validation();
                if (!isPhoneValid()){
                    break;
                }
                mEtPasswordBackPhoneValidation.setClickable(false);
                reqCheckPhoneNum();
                break;
            case R.id.tv_password_back_registered:
                validation();
                if (!isPhoneValid()){
                    break;
                }
                if(mEtPasswordBackPhoneValidation.getText().toString().equals("")){
                    Toaster.show(mBaseContext,"验证码不能为空");
                }else if (mEtPasswordBackLogin.getText().length() < 6){
                    Toaster.show(mBaseContext,"密码不少于六位！");
                }else if(!mEtPasswordBackLogin.getText().toString().equals(mEtPasswordBackLoginAgain.getText().toString())){
                    Toaster.show(mBaseContext,"密码不相同，请重新输入");
                }else {
                    // Only reached when the code is non-empty and both password fields hold the
                    // same text of at least six characters.
                    findPassword();
                }
                break;
        }
    }

    // 与 validation() 的判断一致，不提示
    private boolean isPhoneValid(){
        String phone = mEtPasswordBackPhone.getText().toString();
        return !phone.equals("") && REPattern.isMobileNO(phone);
    }

    public void findPassword(){
        Params params = new Params();
        params.add("Account",mEtPasswordBackPhone.getText().toString());
        // Encodes the confirm field as Base64 of its bytes in the platform default charset; the
        // checks in clickCK have already made it equal to the first password field.
        String password = Base64.encode(mEtPasswordBackLoginAgain.getText().toString().getBytes());
        params.add("Password",password);
        params.add("ValidCode",mEtPasswordBackPhoneValidation.getText().toString());
        AuzHttp.post("https://api.shop.example/api/Account/FindLoginPassword", params, new SuccessCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean data) {
                // A false result neither finishes the screen nor shows a message, so the screen
                // stays open.
                if (data){
                    Toaster.show(mBaseContext, "密码找回成功");
                    PasswordBackActivity.this.finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext,msg);
            }
        },TAG);
    }

    /**
     * Only reports problems by toast and returns nothing, so callers must recheck with
     * isPhoneValid before acting.
     */
    public void validation(){
        if (mEtPasswordBackPhone.getText().toString().equals("")){
            Toaster.show(mBaseContext,"请输入手机号码");
        }else {
            boolean isMobile = REPattern.isMobileNO(mEtPasswordBackPhone.getText().toString());
            if (!isMobile){
                Toaster.show(mBaseContext,"请输入正确的手机号码");
            }
        }
    }
    /**
     * The timer is created before the request because the failure callback cancels it and would
     * otherwise find it null.
     */
    private void reqCheckPhoneNum() {
        setTimerCount();
        reqSendIdentifyCode();
    }

    /**
     * Both buttons dismiss the dialog; the left one also clears the entered SMS code.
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
                mEtPasswordBackPhoneValidation.setText("");
            }
        });
        mAlertDialog.show();
    }


    private void setTimerCount(){
         // Runs 60 seconds with one-second ticks. The label shows whole seconds left, so 45300 ms
         // remaining displays (45s), and the button stays disabled until onFinish re-enables it.
         timer = new CountDownTimer(60 * 1000, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvPasswordBackLoginToObtain.setText("重获验证码" + "(" + millisUntilFinished / 1000 + "s)");
                    mTvPasswordBackLoginToObtain.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    timer.cancel();
                    mTvPasswordBackLoginToObtain.setEnabled(true);
                    mTvPasswordBackLoginToObtain.setText("重获验证码");
                }
            };
            timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    /**
     * 发送验证码
     */
    private void reqSendIdentifyCode() {
        String phone = mEtPasswordBackPhone.getText().toString();
        Params params = new Params();
        params.add("Mobile", phone);
        // The token is the MD5 of the text "phone=" followed by the number and a fixed suffix, so
        // it changes with each number.
        String phoneToken = MD5Util.getMD5("phone=" + phone + "{TOKEN_SALT}");
        params.add("Token",phoneToken );
        // This screen sends type 3, while the registration screen sends type 1 to the same
        // endpoint.
        params.add("Type", 3);
        OkHttp.post("http://api.shop.example/api/SMS/PostCaptcha",params, new DataJson_Cb<String>() {

            @Override
            public void onSuccess(String data) {
                mTvPasswordBackLoginToObtain.setEnabled(false);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);

                // On failure the countdown is stopped and the button restored at once, so the user
                // can retry without waiting out the 60 seconds.
                timer.cancel();
                mTvPasswordBackLoginToObtain.setText("重获验证码");
                mTvPasswordBackLoginToObtain.setEnabled(true);
            }

        }, TAG);
    }
}
