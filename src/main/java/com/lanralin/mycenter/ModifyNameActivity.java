/*
 * Lets the user edit their real name. The field is filled in advance from AccountMgr, and the
 * title bar's confirm button checks the text and posts it to the server. A successful save stores
 * the new name locally under 'real_name' and closes the screen. A failure only shows the server's
 * message and leaves the screen open.
 */
package com.lanralin.mycenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalnetec.utils.EmojiFilter;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.WYJBaseActivity;

/**
 * 修改姓名界面
 */
public class ModifyNameActivity extends WYJBaseActivity {

    @Bind(R.id.et_registered_password_login)
    EditText mEtRegisteredPasswordLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_name);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
    }

    private void initHead() {
        TitleHolder _TitleHolder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        _TitleHolder.defineTitle("姓名");
        _TitleHolder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        _TitleHolder.defineRight("确定", new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The checks run in order: empty, then emoji, then length. Only text that passes
                // all three is sent.
                final String msgStr = mEtRegisteredPasswordLogin.getText().toString();
                if (TextUtils.isEmpty(msgStr)) {
                    Toaster.show(mBaseContext, "姓名不能为空");
                } else {
                    if (EmojiFilter.containsEmoji(msgStr)){
                        Toaster.show(getApplicationContext(), "存在特殊字符");
                        return;
                    } else if (msgStr.length() > 16) {
                        Toaster.show(getApplicationContext(), "昵称长度不能大于20");
                        return;
                    } else {
                        updateName(msgStr);
                    }
                }
            }
        });

        // Shows the name currently stored, so the user edits the existing value.
        mEtRegisteredPasswordLogin.setText(AccountMgr.getRealName(mBaseContext));
    }


    /**
     * msgStr is final so the success callback can store the same text that was sent.
     */
    public void updateName(final String msgStr) {
        Params params = new Params();
        params.add("realName", msgStr);
        AuzHttp.post("http://api1.shop.example/api/Member/SaveRealName", params,
                new DataJson_Cb() {
                    @Override
                    public void onSuccess(String json) {
                        Toaster.show(mBaseContext, "修改成功");
                        // The local copy changes only after the server accepts the name, so on
                        // failure the stored name stays as it was.
                        AccountMgr.putString(mBaseContext, "real_name", msgStr);
                        finish();
                    }
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        Toaster.show(mBaseContext, msg);
                    }
                }, TAG);
    }
}
