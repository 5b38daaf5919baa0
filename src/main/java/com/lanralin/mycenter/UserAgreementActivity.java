/*
 * Screen that shows the user agreement page in a WebView, with a title bar whose back button calls
 * onBackPressed.
 */
package com.lanralin.mycenter;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalnetec.utils.NoDoubleClickListener;
import com.lidroid.util.TitleHolder;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;

public class UserAgreementActivity extends WYJBaseActivity {
    @Bind(R.id.lucky_web)
    WebView mLuckWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Binding has to happen before loadUrl, because mLuckWeb stays null until then.
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        mLuckWeb.loadUrl("http://app.shop.example/Privacy/BuyerProtocol");
    }

    private void initHead(){
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("用户协议");
        // The back button defers to onBackPressed, so any back handling in the activity or its
        // base class still applies.
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                UserAgreementActivity.this.onBackPressed();
            }
        });
    }
}
