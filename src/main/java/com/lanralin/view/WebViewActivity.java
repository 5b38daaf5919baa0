/*
 * Shows an H5 page in a WebView, taking its address, title and share flags from the launching
 * Intent, and sends a fixed header map with every load that stays on the starting host. Page
 * scripts reach native code through the "androidrec" bridge to share, close the screen, route,
 * dial or reveal a save button. Saving draws the whole measured page into a JPEG on external
 * storage. A save-button tap only reports success and rescans media, while the title-bar share
 * path uploads the file first and opens ShareActivity with the returned image URL, cached in
 * imgUrl so later shares skip the upload. Audio focus is requested in onPause and released in
 * onResume.
 */
package com.lanralin.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.SDCardUtils;

import com.alibaba.fastjson.JSON;
import com.app.MApplication;
import com.basicactivity.BasicActivity;
import com.zalnetec.utils.KAlertDialog;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.RouteManager;
import com.zalnetec.widget.LoadDialog;
import com.lidroid.util.TitleHolder;
import com.share.ShareActivity;
import com.squareup.okhttp.AuzHttp;
import com.zallario.ImgUpload;
import com.zallario.UpLoadListener;
import com.zallario.bean.UploadBean;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 APP的H5展示页
 */

public class WebViewActivity extends BasicActivity {

    private WebView mWeb;
    private RelativeLayout mRlError, mTitleBar;
    private LoadDialog mLoadDialog;
    private ProgressBar mProgressBar;
    private boolean isshare;
    /**
     * Target of the page snapshot; it is rebuilt on every save, always with the same path, so each
     * save overwrites the last image.
     */
    private File file;
    private String picUrl;
    private KAlertDialog mAlertDialog;
    /**
     * Headers sent with the first load, the error retry and any link whose host matches url; links
     * to other hosts load without them.
     */
    Map<String, String> map = new HashMap<>();
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mAudioListener;
    /**
     * Stays null until an upload succeeds; the share button checks it to choose between uploading
     * a fresh snapshot and sharing the cached URL.
     */
    private String imgUrl = null;
    /**
     * Picks the branch in baocunCaozuo: true (save button) only shows a toast, false (share
     * button) uploads the image and then shares it.
     */
    private boolean mIsOnClick = false;

    private TextView webViewSaveButton;

    /**
     * 加载地址
     */
    private String url;
    /**
     * title
     */
    private String mTitle;
    /**
     * 副标题
     */
    private String mDescription;
    /**
     * 分享地址
     */
    private String mShareUrl;
    /**
     * Read only when a title extra is present, so without a title there is no share button.
     */
    private boolean hasShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enableSlowWholeDocumentDraw must run before any WebView is created, so it comes before
        // setContentView inflates the layout; without it, draw() renders only the visible part and
        // the snapshot is cut short.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {     //截图时需要绘制整个页面
            WebView.enableSlowWholeDocumentDraw();
        }

        setContentView(R.layout.activity_webview);
        CookieSyncManager.createInstance(mBaseContext);
        // Clears cookies left from earlier visits before the first load.
        CookieManager.getInstance().removeAllCookie();
        map.put("X-Message-Sender", "529MALL");
        map.put("MemberId", AuzHttp.MEMBER_ID);
        map.put("FromApp", MApplication.APP_TYPE);
        map.put("Authorization", "Basic " + AuzHttp.SIG);
        mLoadDialog = new LoadDialog(mBaseContext, "");
        // initOther must run first: getMsg changes mTitleBar and webViewSetting uses mWeb,
        // mRlError and the save button, which would still be null otherwise.
        initOther();
        getMsg();
        webViewSetting();
        // A missing or empty "url" extra closes the screen without loading anything.
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            mWeb.loadUrl(url, map);
        }
    }

    private void getMsg() {

        mTitleBar.setVisibility(View.GONE);
        mShareUrl = url = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        isshare = getIntent().getBooleanExtra("isshare".toLowerCase(), false);
        // The title bar stays hidden (set just above) unless a title is supplied; only then are
        // the back button, title and optional share button built.
        if (!TextUtils.isEmpty(mTitle)) {
            hasShare = getIntent().getBooleanExtra("hasshare".toLowerCase(), false);
            initTitle();
        }
    }

    private void initTitle() {
        mTitleBar.setVisibility(View.VISIBLE);
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));

        holder.defineLeft(R.drawable.back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        holder.defineTitle(mTitle);
        if (hasShare) {
            holder.defineRight1(R.drawable.ico_top_shopping, new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // First tap, with no uploaded image yet, takes the snapshot-upload-share path;
                    // once uploadImg stores imgUrl, later taps share it directly.
                    if (imgUrl == null) {
                        mIsOnClick = false;
                        baocunCaozuo();
                    } else {
                        share(mTitle, imgUrl);
                    }
                }
            });
        }

    }

    private void initOther() {
        mWeb = (WebView) findViewById(R.id.lucky_web);
        mRlError = (RelativeLayout) findViewById(R.id.rl_error);
        mTitleBar = (RelativeLayout) findViewById(R.id.titlebar);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        webViewSaveButton = (TextView) findViewById(R.id.web_view_save_button);

        mAlertDialog = new KAlertDialog(mBaseContext, "");
        mAlertDialog.setCancelable(false);
    }

    /**
     * 设置回退 覆盖默认的后退键的功能
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back first walks the WebView's history; only when no page is left does the key fall
        // through to the Activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWeb.canGoBack()) {
            mWeb.goBack(); // goBack()表示返回WebView的上一页面
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Settings of WebView
     */

    private void webViewSetting() {
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setRenderPriority(RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(LayoutAlgorithm.NORMAL);
        settings.setLoadWithOverviewMode(true);
        // Every load goes to the network and never to the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Tapping the error overlay hides it and reloads the starting url with headers, not the
        // page that failed.
        mRlError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mRlError.setVisibility(View.GONE);
                mWeb.loadUrl(url, map);
            }
        });

        // Downloads are passed to whatever app handles ACTION_VIEW for the link; the parameter url
        // hides the field of the same name here.
        mWeb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                    long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

        });

        mWeb.addJavascriptInterface(new Js(), "androidrec");
        mWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String Showurl) {
                Log.w("webtrace", "Showurl" + Showurl);
                if (TextUtils.equals(Uri.parse(Showurl).getHost(), Uri.parse(url).getHost())) {
                    mWeb.loadUrl(Showurl, map);// loadUrl也可重新定义referer
                } else {
                    mWeb.loadUrl(Showurl);
                }
                return true;
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                // A repeated form POST is resent at once, without asking the user.
                resend.sendToTarget(); // 表单重复提交的消息，重新发送
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The overlay stays up until the user taps it; later successful loads do not hide
                // it.
                mRlError.setVisibility(View.VISIBLE);
            }

        });

        mWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again, so each new navigation
                // brings it back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            /**
             * 离开网页时弹框
             */
            public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
                // The same mAlertDialog serves beforeunload and confirm prompts; each call
                // replaces both button listeners so the buttons resolve the JsResult of the
                // current prompt. Returning true tells the WebView the page waits for that result.
                mAlertDialog.setContentText(message);
                mAlertDialog.setCancelable(false);
                mAlertDialog.setRightTxt(null, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                        result.confirm();
                    }
                });
                mAlertDialog.setLeftTxt(null, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                        result.cancel();
                    }
                });
                mAlertDialog.show();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Alerts use a fresh system dialog that cannot be cancelled, so the page resumes
                // only through the confirm button.
                new AlertDialog.Builder(mBaseContext).setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setCancelable(false).create().show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                mAlertDialog.setContentText(message);
                mAlertDialog.setRightTxt(null, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                        result.confirm();
                    }
                });
                mAlertDialog.setLeftTxt(null, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                        result.cancel();
                    }
                });
                mAlertDialog.show();
                return true;
            }
        });

        //保存按钮
        webViewSaveButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Set before the call so baocunCaozuo takes the save-only branch rather than
                // uploading.
                mIsOnClick = true;
                baocunCaozuo();
            }
        });
    }

    public void baocunCaozuo() {
        file = new File(SDCardUtils.getSDCardPath(), "/lanralin_vip_img.jpg");
        // The bitmap is null if the page measured empty or memory ran out twice; save then returns
        // false and nothing is reported.
        Bitmap bitmap = screenShot(this, mWeb);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // save recycles the bitmap after compressing it, so it must not be used after this
            // line.
            boolean ret = save(bitmap, file, Bitmap.CompressFormat.JPEG, true); //保存图片到SD卡上
            if (ret) {

                if (mIsOnClick) {
                    Toast.makeText(getApplicationContext(), "保存成功 ", Toast.LENGTH_SHORT).show();

                    //发送广播，更新相册
                    getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + file)));
                } else {
                    // The media-scan broadcast is sent in both branches so the gallery lists the
                    // new file whether it was saved or uploaded.
                    uploadImg(file.getPath());

                    //发送广播，更新相册
                    getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + file)));
                }
            }
        } catch (Exception ex) {
            // Any failure, such as file creation, is only printed; the user sees no message.
            ex.printStackTrace();
        }
    }

    /**
     * Returns false for a null or zero-sized bitmap, otherwise the result of compress at quality
     * 100; an IOException also yields false. With recycle true the bitmap is recycled once
     * written.
     */
    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, boolean recycle) {
        if (isEmptyBitmap(src)) {
            return false;
        }

        boolean ret = false;
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
            ret = src.compress(format, 100, os);
            if (recycle && !src.isRecycled()) {
                src.recycle();
            }
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static Bitmap screenShot(Activity activity, WebView webview) {

        Bitmap bm = null;
        if (webview != null) {
            //设置缓存
            webview.setDrawingCacheEnabled(true);
            webview.buildDrawingCache();

            // Measuring with UNSPECIFIED lets the WebView report its full content size rather than
            // its on-screen size. Example: a page 1080 wide and 5000 tall yields a 1080x5000
            // ARGB_8888 bitmap, 1080*5000*4 = 21,600,000 bytes.
            int measuredWidth = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            webview.measure(measuredWidth, measuredWidth);

            // A zero measured width or height leaves bm null, and so does a null webview.
            if (webview.getMeasuredWidth() > 0
                    && webview.getMeasuredHeight() > 0) {

                try {
                    //创建一个大小为网页实际大小的Bitmap
                    bm = Bitmap.createBitmap(webview.getMeasuredWidth(),
                            webview.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    // One retry after a GC request; if that fails too, null is returned.
                    System.gc();
                    try {
                        bm = Bitmap.createBitmap(webview.getMeasuredWidth(),
                                webview.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError o) {
                        return bm;
                    }
                }

                Canvas bigCanvas = new Canvas(bm);
                Paint paint = new Paint();//关闭抗锯齿
                bigCanvas.drawBitmap(bm, 0, bm.getHeight(), paint);
                // Renders the whole document into the bitmap, which relies on the whole-document
                // drawing enabled in onCreate.
                webview.draw(bigCanvas);                }
        }
        return bm;
    }

    /**
     * Returns the display size in pixels as {width, height}, e.g. {1080f, 1920f} on a 1080x1920
     * screen.
     */
    public static float[] getDeviceDisplaySize(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float[] size = {width, height};
        return size;
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name and returns 0 when the lookup
     * finds no id.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * True for null or when either dimension is zero, so a 0x500 bitmap counts as empty.
     */
    public static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    @Override
    protected void onResume() {
        // Resumes the WebView's timers and scripts, then hands back the audio focus taken in
        // onPause.
        mWeb.onResume();
        super.onResume();
        soundStart();
    }

    private void soundPause() {
        // Requests transient music focus with an empty listener. i counts failed requests, so it
        // stops after the tenth denial; e.g. nine denials then a grant end the loop after ten
        // requests.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            mAudioManager = (AudioManager) mBaseContext.getSystemService(Context.AUDIO_SERVICE);
            mAudioListener = new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                }
            };
            int i = 0;
            while (mAudioManager.requestAudioFocus(mAudioListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                if (++i >= 10)
                    break;
            }

        }
    }

    private void soundStart() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            // mAudioManager is null on the first resume or if no focus was requested, so nothing
            // is abandoned then; clearing it marks the focus as released.
            if (mAudioManager != null) {
                mAudioManager.abandonAudioFocus(mAudioListener);
                mAudioManager = null;
            }
        }
    }

    @Override
    protected void onPause() {
        mWeb.onPause();
        soundPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and emptied before destroy(), so the layout no
        // longer holds the destroyed view.
        mWeb.stopLoading();
        mWeb.reload();
        if (mWeb != null) {
            ViewGroup parent = (ViewGroup) mWeb.getParent();
            if (parent != null) {
                parent.removeView(mWeb);
            }
            mWeb.removeAllViews();
            mWeb.destroy();
        }
        super.onDestroy();
    }

    /**
     * The content text is fixed; share_pic can be null when a page calls goShare before any upload
     * has succeeded.
     */
    private void share(String title, String share_pic) {

        Intent intent = new Intent();
        intent.setClass(mBaseContext, ShareActivity.class);
        intent.putExtra("share_title", title);
        intent.putExtra("share_content", "会员卡");
        intent.putExtra("share_pic", share_pic);
        startActivity(intent);
    }

    /**
     * Methods here run on a WebView background thread, not the UI thread, which is why showbtn
     * posts its view change with runOnUiThread.
     */
    class Js {
        @JavascriptInterface
        public void goShare(String title, String content, String url) {
            // Shares with the page's title and the cached imgUrl.
            share(title, imgUrl);
        }

        @JavascriptInterface
        public void goBack() {
            finish();
        }

        @JavascriptInterface
        public void goLogin() {
        }

        @JavascriptInterface
        public void onLogin(String uName, String uPwd) {
            finish();
        }

        @JavascriptInterface
        public void goRoute(String jumpJson) {
            // The JSON string is handed unchanged to RouteManager, which decides the target
            // screen.
            RouteManager.startActivity(mBaseContext, jumpJson);
        }

        /**
         * 唤醒拨号
         */
        @JavascriptInterface
        public void callPhone(String number) {
            // ACTION_DIAL opens the dialer with the number filled in; the call itself is left to
            // the user.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            startActivity(intent);
        }

        @JavascriptInterface
        public void showbtn() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webViewSaveButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 上传图片，并分享
     */
    public void uploadImg(String urlPath) {
        // The load dialog stays up until onComplete runs, which dismisses it whatever the outcome.
        mLoadDialog.show();
        List<String> photoPathList = new ArrayList<>();
        photoPathList.add(urlPath);
        new ImgUpload(mBaseContext, "https://api.shop.example/api/UploadFile/UploadFiles", photoPathList,
                AccountMgr.getMemberId(mBaseContext), new UpLoadListener() {
            @Override
            public void onComplete(boolean isSuccess, String response) {
                if (isSuccess) {
                    // On success the response's "resultList" field is parsed as an UploadBean
                    // array; with one path uploaded, only the first entry is checked, and a
                    // successful one gives the full image path that is cached and shared.
                    String respon = JSON.parseObject(response).getString("resultList");
                    List<UploadBean> uploadBeen = JSON.parseArray(respon, UploadBean.class);
                    if (uploadBeen.get(0).getIsSuccess()) {
                        imgUrl = uploadBeen.get(0).getFullPath();
                        share(mTitle, imgUrl);
                    }
                }
                mLoadDialog.dismiss();
            }
        }, TAG).setBusinessModule(7).doUpload();
    }

    /**
     * 点击退出按钮，清掉以前缓存
     */
    @Override
    public void onBackPressed() {
        // After default back handling, the WebView database files are deleted; finish() then
        // closes the screen even if the default handling did not.
        super.onBackPressed();
        mBaseContext.deleteDatabase("webview.db");
        mBaseContext.deleteDatabase("webviewCache.db");
        finish();
    }

}
