/*
 * Lets a user file a complaint about one order: pick a complaint type from a popup, write text,
 * attach up to three photos and submit. The photo paths live in mPhotoPathList; the three photo
 * slots fill or replace entries through the picker, the delete buttons remove them, and
 * initPhotoLayout redraws the slots after each change. On submit the title bar checks the type and
 * text. It then either uploads the photos and passes the returned URLs through mPathList to
 * initData, or calls initData at once when no photo is attached. initData posts the order and
 * closes the screen on success.
 */
package com.lanralin.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.photo.PhotoPickerActivity;
import com.zennevo.PopWindowUtil;
import com.zennevo.Popwindows;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.zallario.ImgUpload;
import com.zallario.UpLoadListener;
import com.zallario.bean.UploadBean;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.order.popwind.PopComplaintsModule;

import java.util.ArrayList;
import java.util.List;

public class OrderComplaintsActivity extends WYJBaseActivity {
    /**
     * Request code shared by all three photo slots; onActivityResult tells the slots apart through
     * mPickIndex, not through this code.
     */
    private static final int PICK_PHOTO = 1;
    @Bind(R.id.tv_complaints_type)
    TextView mtvComplaintsType;
    @Bind(R.id.et_complaints_content)
    EditText mEtComplaintsContent;
    @Bind(R.id.img_complaints_photo01)
    ImageView mImgComplaintsPhoto01;
    @Bind(R.id.img_complaints_photo02)
    ImageView mImgComplaintsPhoto02;
    @Bind(R.id.img_complaints_photo03)
    ImageView mImgComplaintsPhoto03;
    @Bind(R.id.img_complaints_delete01)
    ImageView mImgComplaintsDelete01;
    @Bind(R.id.img_complaints_delete02)
    ImageView mImgComplaintsDelete02;
    @Bind(R.id.img_complaints_delete03)
    ImageView mImgComplaintsDelete03;
    @Bind(R.id.tv_complaints_photo_title)
    TextView mTvComplaintsPhotoTitle;
    /**
     * Local paths of the chosen photos in slot order, at most three because only three slots open
     * the picker; index i is shown in slot i+1.
     */
    private ArrayList<String> mPhotoPathList = new ArrayList<>();
    /**
     * URLs that the latest upload returned for the files that succeeded; initData sends them as
     * Pics, and the list is empty until an upload has completed.
     */
    private ArrayList<String> mPathList = new ArrayList<>();
    /**
     * Read from the launching intent's "ordersid" extra; null if that extra is absent.
     */
    private String mOrderid;
    /**
     * Set only by the type popup's callback, so it stays 0 until the user picks a type.
     */
    private int mAppealType;//申诉类型
    /**
     * Zero-based slot the picker was opened from, read back when the picker returns.
     */
    private int mPickIndex;
    /**
     * Passed as select_mode to the picker; every slot opens it in single mode with max_num 1.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which fills the @Bind fields through
        // the generated view binder and fails if a required id is missing.
        setContentView(R.layout.activity_order_complaints);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        mOrderid = getIntent().getStringExtra("ordersid");
        initHead();
    }

    private void initHead() {
        // The left title button goes back; the right one runs the submit checks below.
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("我要投诉");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        holder.defineRight("提交", new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The checks run in order and stop at the first failure. The type text is set only
                // by the popup, so empty text means no type was chosen; the content is checked
                // next, and the photo count then decides whether an upload must come first.
                if (TextUtils.isEmpty(mtvComplaintsType.getText().toString())) {
                    Toaster.show(mBaseContext, "申诉类型不能为空");
                } else if (TextUtils.isEmpty(mEtComplaintsContent.getText().toString())) {
                    Toaster.show(mBaseContext, "申诉内容不能为空");
                } else if (mPhotoPathList.size() != 0) {
                    // Uploads first, so that initData runs from the upload callback once mPathList
                    // holds the returned URLs.
                    uploadImg();
                } else {
                    initData();
                }
            }
        });
    }

    @OnClick({R.id.tv_complaints_type, R.id.img_complaints_photo01, R.id.img_complaints_delete01, R.id.img_complaints_photo02, R.id.img_complaints_delete02, R.id.img_complaints_photo03, R.id.img_complaints_delete03})
    void clickCK(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_complaints_photo01:
                mPickIndex = 0;
                intent.setClass(mBaseContext, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", MODE_SINGLE);
                intent.putExtra("max_num", 1);
                startActivityForResult(intent, PICK_PHOTO);
                break;
            case R.id.img_complaints_delete01:
                if (mPhotoPathList.size() > 0) {
                    mPhotoPathList.remove(0);
                    initPhotoLayout();
                }
                break;
            case R.id.img_complaints_photo02:
                mPickIndex = 1;
                intent.setClass(mBaseContext, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", MODE_SINGLE);
                intent.putExtra("max_num", 1);
                startActivityForResult(intent, PICK_PHOTO);
                break;
            case R.id.img_complaints_delete02:
                if (mPhotoPathList.size() > 1) {
                    // Removing shifts later paths down: with [a, b, c], delete02 leaves [a, c],
                    // and the redraw shows c in slot 2 and the add icon in slot 3.
                    mPhotoPathList.remove(1);
                    initPhotoLayout();
                }
                break;
            case R.id.img_complaints_photo03:
                mPickIndex = 2;
                intent.setClass(mBaseContext, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", MODE_SINGLE);
                intent.putExtra("max_num", 1);
                startActivityForResult(intent, PICK_PHOTO);
                break;
            case R.id.img_complaints_delete03:
                if (mPhotoPathList.size() > 2) {
                    mPhotoPathList.remove(2);
                    initPhotoLayout();
                }
                break;
            case R.id.tv_complaints_type:
                // The popup callback gets both the numeric type and its label. The label goes into
                // mtvComplaintsType, which the submit check reads, and the number is kept for
                // initData.
                PopComplaintsModule popComplaintsModule = new PopComplaintsModule(mBaseContext, new PopComplaintsModule.popComplaintListener() {
                    @Override
                    public void complaintClickTv(int mAppealType, String content) {
                        // Qualified with the class name because the callback's parameter shadows
                        // the field.
                        OrderComplaintsActivity.this.mAppealType = mAppealType;
                        mtvComplaintsType.setText(content);
                    }
                });
                // Full-width popup shown above the type text; the module is handed the window it
                // lives in.
                Popwindows pop = PopWindowUtil.getPopupWindow(popComplaintsModule.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popComplaintsModule.setPopwindow(pop);
                pop.show(mtvComplaintsType, Popwindows.Location.TOP);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker adds nothing. The picker is started with max_num 1, so only the first
        // returned path is read.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> photoPathList = data.getStringArrayListExtra("picker_result");
            // All three photo slots start the same request, so the tapped slot is kept in
            // mPickIndex: a filled slot is replaced and the add slot appends.
            if (mPickIndex < mPhotoPathList.size()) {
                mPhotoPathList.set(mPickIndex, photoPathList.get(0));
            } else {
                mPhotoPathList.add(photoPathList.get(0));
            }
            initPhotoLayout();
        }
    }

    //上传图片
    public void uploadImg() {
        // Sends every path in mPhotoPathList together with the member id; doUpload starts the
        // request once the listener and business module are set.
        ImgUpload imgUpload = new ImgUpload(mBaseContext, "http://api.shop.example/api/UploadFile/UploadFiles", mPhotoPathList, AccountMgr.getMemberId(mBaseContext), new UpLoadListener() {
            @Override
            public void onComplete(boolean result, String msg) {
                if (result) {
                    // A successful response is JSON whose resultList holds one entry per file;
                    // each entry says whether that file succeeded and, if so, gives its full path.
                    String respon = JSON.parseObject(msg).getString("resultList");
                    List<UploadBean> uploadBeen = JSON.parseArray(respon, UploadBean.class);
                    // Cleared so that a repeated submit does not append URLs from an earlier
                    // upload.
                    mPathList.clear();
                    for (int i = 0; i < uploadBeen.size(); i++) {
                        // Only successful files add a URL. A failed file shows a toast but does
                        // not stop the loop, so with three photos and one failure initData sends
                        // two URLs.
                        if (uploadBeen.get(i).getIsSuccess()) {
                            String imgUrl = uploadBeen.get(i).getFullPath();
                            mPathList.add(imgUrl);
                            Toaster.show(getApplicationContext(), "成功");
                        } else {
                            Toaster.show(getApplicationContext(), "上传失败，请重试");
                        }
                    }
                     // Runs after the loop whatever each file's outcome, as long as the request as
                     // a whole reported success; an overall failure only shows a toast and leaves
                     // the screen open for another try.
                     initData();
                } else {
                    Toaster.show(getApplicationContext(), "上传失败，请重试");
                }

            }
        }, TAG).setBusinessModule(7);
        imgUpload.doUpload();
    }
    public void initData(){
        // Posts the order id, the chosen type number, the text and the current mPathList.
        Params params = new Params();
        params.add("OrderId", mOrderid);
        params.add("AppealType", mAppealType);
        params.add("Content", mEtComplaintsContent.getText().toString());
        params.add("Pics", mPathList);
        AuzHttp.post("http://api.shop.example/api/Order/SubmitAppeal", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                Toaster.show(mBaseContext,"提交成功");
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext,msg);
            }
        }, TAG);
    }


    private void initPhotoLayout() {
        // Redraws the slots from the path count. Each filled slot shows its photo with a visible
        // delete button, the next slot shows the add icon and later slots are hidden; with one
        // photo, slot 1 shows it and slot 2 shows the add icon.
        int size = mPhotoPathList.size();
        // Decoded on every redraw and set first on slots that are about to be filled; Glide then
        // loads the photo over it asynchronously.
        Bitmap addimg = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_takepic);
        if (size == 0) {
            mImgComplaintsDelete01.setVisibility(View.INVISIBLE);
            mImgComplaintsDelete02.setVisibility(View.INVISIBLE);
            mImgComplaintsDelete03.setVisibility(View.INVISIBLE);
            mImgComplaintsPhoto01.setImageBitmap(addimg);
            mImgComplaintsPhoto02.setVisibility(View.INVISIBLE);
            mImgComplaintsPhoto03.setVisibility(View.INVISIBLE);
            // With no photos the title text is shown; any photo hides it with GONE, which frees
            // its space.
            mTvComplaintsPhotoTitle.setVisibility(View.VISIBLE);
        } else if (size == 1) {
            mImgComplaintsDelete01.setVisibility(View.VISIBLE);
            mImgComplaintsDelete02.setVisibility(View.INVISIBLE);
            mImgComplaintsDelete03.setVisibility(View.INVISIBLE);
            mImgComplaintsPhoto01.setImageBitmap(addimg);
            mImgComplaintsPhoto02.setVisibility(View.VISIBLE);
            mImgComplaintsPhoto02.setImageBitmap(addimg);
            mImgComplaintsPhoto03.setVisibility(View.INVISIBLE);

            mImgComplaintsDelete01.setVisibility(View.VISIBLE);
            Glide.with(this).load(mPhotoPathList.get(0)).into(mImgComplaintsPhoto01);
            mTvComplaintsPhotoTitle.setVisibility(View.GONE);
        } else if (size == 2) {
            mImgComplaintsDelete01.setVisibility(View.VISIBLE);
            mImgComplaintsDelete02.setVisibility(View.VISIBLE);
            mImgComplaintsDelete03.setVisibility(View.INVISIBLE);
            mImgComplaintsPhoto01.setImageBitmap(addimg);
            mImgComplaintsPhoto01.setVisibility(View.VISIBLE);
            mImgComplaintsDelete01.setVisibility(View.VISIBLE);
            mImgComplaintsPhoto02.setVisibility(View.VISIBLE);
            mImgComplaintsDelete02.setVisibility(View.VISIBLE);
            mImgComplaintsPhoto03.setVisibility(View.VISIBLE);
            mImgComplaintsPhoto03.setImageBitmap(addimg);

            Glide.with(this).load(mPhotoPathList.get(0)).into(mImgComplaintsPhoto01);
            Glide.with(this).load(mPhotoPathList.get(1)).into(mImgComplaintsPhoto02);
            mTvComplaintsPhotoTitle.setVisibility(View.GONE);
        } else if (size == 3) {
            mImgComplaintsDelete01.setVisibility(View.VISIBLE);
            mImgComplaintsPhoto01.setVisibility(View.VISIBLE);
            mImgComplaintsDelete02.setVisibility(View.VISIBLE);
            mImgComplaintsPhoto02.setVisibility(View.VISIBLE);
            mImgComplaintsDelete03.setVisibility(View.VISIBLE);
            mImgComplaintsPhoto03.setVisibility(View.VISIBLE);

            Glide.with(mBaseContext).load(mPhotoPathList.get(0)).into(mImgComplaintsPhoto01);
            Glide.with(mBaseContext).load(mPhotoPathList.get(1)).into(mImgComplaintsPhoto02);
            Glide.with(mBaseContext).load(mPhotoPathList.get(2)).into(mImgComplaintsPhoto03);
            mTvComplaintsPhotoTitle.setVisibility(View.GONE);
        }
        // Logs each path in slot order; the loop runs from 1 to size, so it reads indexes 0 to
        // size-1.
        for (int i = 1; i <= size; i++) {
            Log.i("photoPath= >>>", mPhotoPathList.get(i - 1));
        }
    }
}
