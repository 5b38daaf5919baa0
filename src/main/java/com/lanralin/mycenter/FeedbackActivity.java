/*
 * Collects user feedback and an optional contact number and posts them to the server. onCreate
 * binds the two fields and builds the title bar. The title bar's right-hand submit action checks
 * the content and then calls submitData. A successful post thanks the user and closes the screen;
 * a failure shows the server's message and keeps the typed text.
 */
package com.lanralin.mycenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends WYJBaseActivity {

    @Bind(R.id.et_feedback_content)
    EditText mEtFeedbackContent;
    @Bind(R.id.et_feedback_phone)
    EditText mEtFeedbackPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        // 初始化 top管理栏.
        initHead();
    }

    private void initHead() {
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("意见反馈");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        // The only check before submitting is that the content is not empty. The phone field may
        // be blank and is sent as typed.
        holder.defineRight("提交", new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //发起请求网络数据
                if (TextUtils.isEmpty(mEtFeedbackContent.getText().toString())) {
                    Toaster.show(mBaseContext, "反馈的内容不能为空");
                } else {
                    submitData();
                }
            }
        });
    }


    public void submitData() {
        Params params = new Params();
        // Content is non-empty by the time this runs, while mobile may be an empty string.
        params.add("content", mEtFeedbackContent.getText().toString());
        params.add("mobile", mEtFeedbackPhone.getText().toString());
        // The response body is ignored; any success reply counts as accepted.
        AuzHttp.post("http://api1.shop.example/api/Other/AddFeedback", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                Toaster.show(mBaseContext, "感谢您对我们的宝贵意见");
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }


}
