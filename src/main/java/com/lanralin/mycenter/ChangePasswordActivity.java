/*
 * Lets a signed-in member change their password. Tapping the submit label checks the new entry
 * locally, then posts the old and new passwords to the server. Validation must pass before
 * modifyPassword runs, because modifyPassword sends the confirmation field as the new password. A
 * true reply logs the account out and opens the login screen in place of this one.
 */
package com.lanralin.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetec.utils.Base64;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.Params;
import com.squareup.okhttp.SuccessCallback;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.login.LoginActivity;

/**
 * @注释 修改密码
 */
public class ChangePasswordActivity extends WYJBaseActivity {

    @Bind(R.id.et_change_password_now)
    EditText mEtChangePasswordNow;
    @Bind(R.id.et_change_password_new)
    EditText mEtChangePasswordNew;
    @Bind(R.id.et_change_password_new_again)
    EditText mEtChangePasswordNewAgain;
    @Bind(R.id.tv_change_password)
    TextView mTvChangePassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
    }


    private void initHead() {
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("修改密码");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.tv_change_password)
    void clickCK(View v) {
        switch (v.getId()) {
            case R.id.tv_change_password:
                validation();
                break;
        }
    }

    /**
     * 验证密码
     */
    private void validation() {
        // Rules are applied in order: the new password needs at least 6 characters, then it must
        // equal the confirmation. Each failure shows one toast and stops. For example, "abc12"
        // fails the length rule before the match is compared. Only the new and confirmation fields
        // are checked.
        if (mEtChangePasswordNew.getText().length() < 6) {
            Toaster.show(mBaseContext, "密码不少于六位！");
        } else if (!mEtChangePasswordNew.getText().toString().equals(mEtChangePasswordNewAgain.getText().toString())) {
            Toaster.show(mBaseContext, "密码不相同，请重新输入");
        } else {
            modifyPassword();
        }
    }

    /**
     * 修改密码
     */
    public void modifyPassword() {
        Params params = new Params();
        // Both passwords are Base64-encoded from their bytes in the platform default charset
        // before being sent as form fields.
        String mOldpassword = Base64.encode(mEtChangePasswordNow.getText().toString().getBytes());
        params.add("OldPassword", mOldpassword);
        // The confirmation value is sent; after validation it equals the new-password field.
        String password = Base64.encode(mEtChangePasswordNewAgain.getText().toString().getBytes());
        params.add("NewPassword", password);
        AuzHttp.post("https://api1.shop.example/api/Member/UpdatePassword", params, new SuccessCallback() {
            @Override
            public void onSuccess(Boolean data) {
                // Only a true result acts. Logging out before starting LoginActivity and finishing
                // makes the member sign in again with the new password.
                if (data) {
                    Toaster.show(mBaseContext, "修改成功,请用新密码重新登录");
                    AccountMgr.logout(mBaseContext);
                    Intent intent = new Intent(mBaseContext, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Failure shows the server message and leaves the form as typed.
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);


    }


}
