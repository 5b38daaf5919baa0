/*
 * Shows and edits the signed-in member's profile. It loads the stored head picture and real name
 * from AccountMgr, and routes taps through clickCK to password change, nickname, bank card, photo
 * picking or logout. A picked photo comes back through onActivityResult; uploadImg then sends the
 * file, and on success updatePic saves the returned URL to the server, to AccountMgr and to the
 * ImageView. The title bar's right button fetches share content and opens ShareActivity with its
 * first entry. onResume re-runs initView, and an e-userlogin event closes the screen.
 */
package com.lanralin.mycenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.photo.PhotoPickerActivity;
import com.share.ShareActivity;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.zallario.ImgUpload;
import com.zallario.UpLoadListener;
import com.zallario.bean.UploadBean;
import com.lanralin.MainActivity;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.MallApplication;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.shop.bean.ShareContentModelBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PersonalDataActivity extends WYJBaseActivity {

    //SD卡存储读写权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, while myPermission checks only the write
     * one to decide whether to ask.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Bind(R.id.img_personal_data_photo)
    ImageView mImgPersonalDataPhoto;
    @Bind(R.id.rel_personal_data_photo)
    RelativeLayout mRelPersonalDataPhoto;
    @Bind(R.id.rel_personal_data_name)
    RelativeLayout mRelPersonalDataName;
    @Bind(R.id.tv_personal_data_name)
    TextView mTvPersonalDataName;
    @Bind(R.id.rel_personal_data_modify)
    RelativeLayout mRelPersonalDataModify;
    @Bind(R.id.tv_login_exit)
    TextView mTvLoginExit;

    private Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        // Binding must come before initView, which writes into the bound ImageView and TextView.
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        initView();
        myPermission();
    }


    private void initHead() {
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("个人资料");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        // Each tap on the right button sends a fresh network request through shareContent.
        holder.defineRight("分享", new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                shareContent();
            }
        });
    }


    public void myPermission() {
        int permission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When write access is missing, the system permission dialog is started and a toast asks
        // the user to allow it. The request is asynchronous, so onCreate carries on either way.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
            Toaster.show(mBaseContext, "存储服务已关闭，请允许后再操作");
        }
    }

    //初始化页面
    public void initView() {
        // This runs from onCreate and again from onResume. Glide falls back to the default head
        // icon when the stored picture cannot be loaded.
        Glide.with(mBaseContext).load(AccountMgr.getHeadPic(mBaseContext)).error(R.mipmap.icon_defaulthead_img).into(mImgPersonalDataPhoto);
        mTvPersonalDataName.setText(AccountMgr.getRealName(mBaseContext));
    }

    @OnClick({R.id.rel_personal_data_photo, R.id.tv_personal_data_name_btn, R.id.tv_personal_data_modify_btn,
            R.id.tv_login_exit, R.id.tv_bank_card_btn})
    void clickCK(View v) {
        // One Intent is built up front and given a target class in each case, except the bank card
        // case, which creates its own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_personal_data_modify_btn:
                intent.setClass(mBaseContext, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login_exit:
                //设置登陆状态为false
                AccountMgr.logout(mBaseContext);
                //设置默认跳转方式  0 直接跳到首页  1 购物车
                MallApplication.JUMP_TYPE = 0;
                // These are static fields on AuzHttp. They outlive this activity, so they are
                // reset here along with AccountMgr.logout.
                AuzHttp.SIG = "";
                AuzHttp.MEMBER_ID = "";
                // Subscribers registered under these exact tag strings receive 0 and true.
                EventBus.getDefault().post(0, "e-InitBadge");
                EventBus.getDefault().post(true, "e-maindata");
                intent.setClass(mBaseContext, MainActivity.class);
                // mainindex is put as the String "0", not an int, so it must be read back with
                // getStringExtra.
                intent.putExtra("mainindex", "0");
                startActivity(intent);
                // finish drops this screen, so Back from MainActivity does not return to the
                // logged-out profile.
                finish();
                break;
            case R.id.rel_personal_data_photo:
                intent.setClass(mBaseContext, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                // This asks for single selection with at most one photo, which is why
                // onActivityResult reads only index 0 of the result list.
                intent.putExtra("select_mode", MODE_SINGLE);
                intent.putExtra("max_num", 1);
                // PICK_PHOTO has the same value, 1, as REQUEST_EXTERNAL_STORAGE. Permission
                // results arrive through a different callback, so the two do not collide.
                startActivityForResult(intent, PICK_PHOTO);
                break;
            //修改昵称
            case R.id.tv_personal_data_name_btn:
                intent.setClass(mBaseContext, ModifyNameActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_bank_card_btn:
                startActivity(new Intent(mBaseContext, RevenueAddCardActivity.class));
                break;
        }
    }

    public void shareContent() {
        Params params = new Params();
        // This requests share content of type 1, sent as the first element of an indexed
        // shareToTypes array.
        params.add("shareToTypes[0]", "1");
        AuzHttp.get("http://api.shop-service.example/api/Member/GetShareContent", params, new DataJson_Cb() {

            @Override
            public void onSuccess(String data) {

                JSONObject mShareObj = JSON.parseObject(data);
                String listJson = mShareObj.getString("list");
                List<ShareContentModelBean> mModule = JSON.parseArray(listJson, ShareContentModelBean.class);
                // Only the first entry of the list array is used. A null or empty list does
                // nothing and shows no message.
                if (!ListUtils.isEmpty(mModule)) {
                    Intent intent = new Intent();
                    intent.setClass(mBaseContext, ShareActivity.class);
                    intent.putExtra("share_title", mModule.get(0).getTitle());
                    intent.putExtra("share_content", mModule.get(0).getContent());
                    intent.putExtra("share_url", mModule.get(0).getLink());
                    intent.putExtra("share_pic", mModule.get(0).getPic());
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    private static final int PICK_PHOTO = 1;
    /**
     * MODE_SINGLE and MODE_MULTI are values for the picker's select_mode extra; this screen sends
     * MODE_SINGLE.
     */
    public static final int MODE_MULTI = 1;
    public static final int MODE_SINGLE = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_PHOTO:
                // Only a confirmed pick is handled, and a cancelled picker is ignored.
                // picker_result holds the chosen paths, and with single mode index 0 is the one
                // photo.
                if (resultCode == RESULT_OK) {
                    ArrayList<String> photos = data.getStringArrayListExtra("picker_result");
                    uploadImg(photos.get(0));
                }
                break;
        }
    }

    /**
     * Any e-userlogin event closes this screen, whatever the status value is.
     */
    @Subscriber(tag = "e-userlogin")
    private void loginChange(boolean status) {
        finish();
    }


    public void uploadImg(String urlPath) {

        // ImgUpload takes a list, so the single path is wrapped in one. The member id goes along
        // with the upload.
        List<String> photoPathList = new ArrayList<>();
        photoPathList.add(urlPath);

        new ImgUpload(mBaseContext, "http://api.shop-service.example/api/UploadFile/UploadFiles", photoPathList, AccountMgr.getMemberId(mBaseContext), new UpLoadListener() {

            @Override
            public void onComplete(boolean isSuccess, String response) {
                if (isSuccess) {
                    // A successful transfer still carries a per-file flag. The first resultList
                    // entry must report isSuccess before its fullPath is used; otherwise the same
                    // retry toast as a failed transfer is shown.
                    String respon = JSON.parseObject(response).getString("resultList");
                    List<UploadBean> uploadBeen = JSON.parseArray(respon, UploadBean.class);
                    if (uploadBeen.get(0).getIsSuccess()) {
                        String imgUrl = uploadBeen.get(0).getFullPath();
                        // The upload only stores the file. updatePic then asks the server to use
                        // that URL as the head picture.
                        updatePic(imgUrl);
                    } else {
                        Toaster.show(getApplicationContext(), "上传失败，请重试");
                    }
                } else {
                    Toaster.show(getApplicationContext(), "上传失败，请重试");
                }
            }
        }, TAG)
                .setBusinessModule(7)
                .doUpload();
    }

    public void updatePic(final String imgUrl) {
        //创建请求参数
        Params params = new Params();
        //添加url参数
        params.add("pic", imgUrl);
        AuzHttp.post("http://api.shop-service.example/api/Member/SaveHeadPic", params, new DataJson_Cb() {

            @Override
            public void onSuccess(String data) {
                // The local head_pic value changes only after the server accepts the new picture,
                // which keeps the local and server copies in step. Glide then shows the new URL
                // directly.
                AccountMgr.putString(getApplicationContext(), "head_pic", imgUrl);
                // 设置头像
                Toaster.show(getApplicationContext(), "修改头像成功");
                Glide.with(mBaseContext).load(imgUrl).error(R.mipmap.icon_defaulthead_img).into(mImgPersonalDataPhoto);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume shows values that were changed in other screens while this
        // one was paused.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
