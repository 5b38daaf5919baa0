/*
 * A share panel with four platform buttons and a close control. onCreate reads the title, text,
 * link and picture from the intent, and each button shares them to one platform through UMeng.
 * mListener closes the panel only on success and leaves it open after a failure or cancel.
 * Activity results are passed on to UMShareAPI so that platform apps can report back.
 */
package com.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanralin.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalnetec.widget.Toaster;

/**
 * 分享面板：微信、朋友圈、QQ、微博。
 * 读取 share_title、share_content、share_url、share_pic；没有 share_url 时只分享图片。
 */
public class ShareActivity extends Activity implements View.OnClickListener {

    private String mTitle;
    private String mContent;
    private String mUrl;
    private String mPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        mTitle = getIntent().getStringExtra("share_title");
        mContent = getIntent().getStringExtra("share_content");
        mUrl = getIntent().getStringExtra("share_url");
        mPic = getIntent().getStringExtra("share_pic");
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_friends).setOnClickListener(this);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_share_weibo).setOnClickListener(this);
        findViewById(R.id.rel_share_layout_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every id not matched, which in practice is the close control, finishes the panel without
        // sharing.
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_friends:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_share_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_share_weibo:
                share(SHARE_MEDIA.SINA);
                break;
            default:
                finish();
                break;
        }
    }

    private void share(SHARE_MEDIA platform) {
        ShareAction action = new ShareAction(this).setPlatform(platform).setCallback(mListener);
        // An empty or missing picture gives no image; the picture string is passed to UMImage as
        // it is.
        UMImage image = TextUtils.isEmpty(mPic) ? null : new UMImage(this, mPic);
        // Without a link, only the image is shared and the title and text are not used.
        if (TextUtils.isEmpty(mUrl)) {
            action.withMedia(image);
        } else {
            // With a link, a web card is sent with the title, text and the image as its thumbnail.
            UMWeb web = new UMWeb(mUrl);
            web.setTitle(mTitle);
            web.setDescription(mContent);
            web.setThumb(image);
            action.withMedia(web);
        }
        action.share();
    }

    private final UMShareListener mListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toaster.show(ShareActivity.this, "分享成功");
            // Only success closes the panel, so after an error or cancel the user can try another
            // platform.
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toaster.show(ShareActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toaster.show(ShareActivity.this, "分享已取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Platform apps return through this activity; handing their result to UMShareAPI is what
        // lets mListener be called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
