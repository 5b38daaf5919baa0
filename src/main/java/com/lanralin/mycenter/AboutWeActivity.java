/*
 * Screen that shows a fixed web page in a WebView below a title bar whose left action goes back.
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

public class AboutWeActivity extends WYJBaseActivity {

    @Bind(R.id.about_we_web)
    WebView mAboutWeWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_we);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        // The page address is fixed in code, and the WebView field is bound by this point, so
        // loadUrl can be called on it directly.
        mAboutWeWeb.loadUrl("http://app.shop.example/Privacy/About");
    }
    
    
    /**
     * 初始化标题
     */
    private void initHead(){
        TitleHolder title = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        title.defineTitle("关于我们");
        title.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }
    
    
    
}
