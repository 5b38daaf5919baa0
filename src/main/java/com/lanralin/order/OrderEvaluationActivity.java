/*
 * Shows one ordered product and lets the user rate it, write a text evaluation and attach up to
 * three photos before submitting. The goods bean and order id arrive as intent extras. clickCK
 * handles every tap by opening the photo picker, deleting a photo or submitting. Picked local
 * paths accumulate in mPhotoPathList through onActivityResult, and initPhotoLayout redraws the
 * three photo slots from that list after each change. On submit, any photos are uploaded first by
 * uploadImg, whose returned URLs fill mPathList, and only then does initData post the evaluation;
 * with no photos, initData is called directly.
 */
package com.lanralin.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.zallario.ImgUpload;
import com.zallario.UpLoadListener;
import com.zallario.bean.UploadBean;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.order.bean.OrderGoodsItemBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderEvaluationActivity extends WYJBaseActivity {
    /**
     * Every view field below is filled by ButterKnife.bind in onCreate and must not be used before
     * that call.
     */
    @Bind(R.id.img_order_evaluation_pay)
    ImageView mImgOrderEvaluationPay;
    @Bind(R.id.tv_order_evaluation_content)
    TextView mTvOrderEvaluationContent;
    @Bind(R.id.tv_order_evaluation_price)
    TextView mTvOrderEvaluationPrice;
    @Bind(R.id.tv_order_evaluation_number)
    TextView mTvOrderEvaluationNumber;
    @Bind(R.id.rb_evaluation_list)
    RatingBar mRbEvaluationList;
    @Bind(R.id.et_order_evaluation)
    EditText mEtOrderEvaluation;
    @Bind(R.id.img_evaluation_photo01)
    ImageView mImgEvaluationPhoto01;
    @Bind(R.id.img_evaluation_delete01)
    ImageView mImgEvaluationDelete01;
    @Bind(R.id.img_evaluation_photo02)
    ImageView mImgEvaluationPhoto02;
    @Bind(R.id.img_evaluation_delete02)
    ImageView mImgEvaluationDelete02;
    @Bind(R.id.img_evaluation_photo03)
    ImageView mImgEvaluationPhoto03;
    @Bind(R.id.img_evaluation_delete03)
    ImageView mImgEvaluationDelete03;
    @Bind(R.id.tv_order_evaluation_submit)
    TextView mTvOrderEvaluationSubmit;
    @Bind(R.id.tv_evaluation_photo_title)
    TextView mTvEvaluationPhotoTitle;

    /**
     * Values for the picker's select_mode extra; each photo slot asks for MODE_SINGLE.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    /**
     * Request code for the picker, checked again in onActivityResult to recognise its result.
     */
    private static final int PICK_PHOTO = 1;
    /**
     * Local paths of the picked photos in slot order, never more than three; index i is shown in
     * photo slot i+1.
     */
    private ArrayList<String> mPhotoPathList = new ArrayList<>();
    /**
     * Server URLs of the photos that uploaded successfully, sent as the Pics parameter and rebuilt
     * on each upload.
     */
    private ArrayList<String> mPathList = new ArrayList<>();

    private OrderGoodsItemBean mOrderGoodsBean;
    private String mOrderID;

    /**
     * Order matters here: the layout must be set and bound before initHead and initView use the
     * views. initView reads mOrderGoodsBean, so the 'ordergoodsitembean' extra has to be present
     * when the screen opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluation);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        mOrderGoodsBean = (OrderGoodsItemBean) getIntent().getExtras().getSerializable("ordergoodsitembean");
        mOrderID = getIntent().getStringExtra("orderid");
        initView();
    }

    /**
     * Sets the title bar text and makes its left button call onBackPressed.
     */
    private void initHead() {
        TitleHolder titleHolder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        titleHolder.defineTitle("订单评价");
        titleHolder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                onBackPressed();

            }
        });
    }


    /**
     * Fills the product header from the bean, and Glide shows the default image if loading the
     * picture fails. For a price of 25.5 and a buy count of 2, the labels read ¥25.5 and x2.
     */
    public void initView() {
        Glide.with(mBaseContext).load(mOrderGoodsBean.getPic()).error(R.mipmap.img_defaultidcard).into(mImgOrderEvaluationPay);
        mTvOrderEvaluationContent.setText(mOrderGoodsBean.getName());
        mTvOrderEvaluationPrice.setText("¥" + mOrderGoodsBean.getPrice() + "");
        mTvOrderEvaluationNumber.setText("x" + mOrderGoodsBean.getBuyCount());
    }

    /**
     * Handles all seven bound clicks, chosen by view id.
     */
    @OnClick({R.id.img_evaluation_photo01, R.id.img_evaluation_delete01, R.id.img_evaluation_photo02, R.id.img_evaluation_delete02, R.id.img_evaluation_photo03, R.id.img_evaluation_delete03, R.id.tv_order_evaluation_submit})
    void clickCK(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            //case photo01
            case R.id.img_evaluation_photo01:
                // Each photo slot opens the same picker with the camera enabled, single selection
                // and at most one photo. onActivityResult appends the result to the end of the
                // list, whichever slot was tapped.
                intent.setClass(mBaseContext, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", MODE_SINGLE);
                intent.putExtra("max_num", 1);
                startActivityForResult(intent, PICK_PHOTO);
                break;
            case R.id.img_evaluation_delete01:
                // Removes only when that slot holds a photo, and later photos shift left. With [a,
                // b], deleting slot 1 leaves [b], which is then shown in slot 1.
                if (mPhotoPathList.size() > 0) {

                    mPhotoPathList.remove(0);
                    initPhotoLayout();


                }
                break;
            case R.id.img_evaluation_photo02:
                intent.setClass(mBaseContext, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", MODE_SINGLE);
                intent.putExtra("max_num", 1);
                startActivityForResult(intent, PICK_PHOTO);
                break;
            case R.id.img_evaluation_delete02:
                // Same rule for slot 2, which needs at least two photos held.
                if (mPhotoPathList.size() > 1) {

                    mPhotoPathList.remove(1);
                    initPhotoLayout();

                }
                break;
            case R.id.img_evaluation_photo03:
                intent.setClass(mBaseContext, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", MODE_SINGLE);
                intent.putExtra("max_num", 1);
                startActivityForResult(intent, PICK_PHOTO);
                break;
            case R.id.img_evaluation_delete03:
                if (mPhotoPathList.size() > 2) {

                    mPhotoPathList.remove(2);
                    initPhotoLayout();

                }
                break;
            case R.id.tv_order_evaluation_submit:
                // Checks run in this order and stop at the first failure: empty text, then a
                // rating of zero. Text of only spaces passes, because isEmpty does not trim.
                if (TextUtils.isEmpty(mEtOrderEvaluation.getText().toString())) {
                    Toaster.show(mBaseContext, "评价内容不能为空");
                    return;
                } else if (mRbEvaluationList.getRating() == 0) {
                    Toaster.show(mBaseContext, "评分不能为0");
                    return;
                }
                // With photos, submission waits for uploadImg's callback so that Pics carries the
                // uploaded URLs; without photos, mPathList is sent as it stands.
                if (mPhotoPathList.size() > 0) {
                    uploadImg();
                } else {
                    initData();
                }


                break;
            default:
                break;
        }
    }

    /**
     * Posts the order id, the text, the RatingBar's float rating as Score, and mPathList as Pics.
     */
    public void initData() {
        Params params = new Params();
        params.add("OrderId", mOrderID);
        params.add("Content", mEtOrderEvaluation.getText().toString());
        params.add("Score", mRbEvaluationList.getRating());
        params.add("Pics", mPathList);

        AuzHttp.post("http://api.shop.example/api/Order/AddAppraise", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                Toaster.show(mBaseContext, "评价成功");
                // Posts true under the 'e-orderlistdelete' tag so EventBus subscribers to that tag
                // can react, then closes the screen.
                EventBus.getDefault().post(true, "e-orderlistdelete");
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the server's message is shown and the screen stays open, so submit
                // can be tapped again.
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for PICK_PHOTO is handled; a cancelled pick leaves the list
        // unchanged.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> pathList =
                    data.getStringArrayListExtra("picker_result");
            // When three photos are already held, the new pick is dropped, though the layout is
            // still redrawn.
            if (mPhotoPathList.size() < 3) {
                mPhotoPathList.add(pathList.get(0));
            }
            initPhotoLayout();
        }
    }

    /**
     * Uploads every path in mPhotoPathList with the member id and business module 7, then calls
     * initData from the completion callback.
     */
    public void uploadImg() {
        new ImgUpload(mBaseContext, "http://api.shop.example/api/UploadFile/UploadFiles", mPhotoPathList, AccountMgr.getMemberId(mBaseContext), new UpLoadListener() {
            @Override
            public void onComplete(boolean isSuccess, String response) {
                if (isSuccess) {
                    // Parses the response's resultList into UploadBean entries. mPathList is
                    // cleared first, so retrying the upload does not duplicate URLs.
                    String respon = JSON.parseObject(response).getString("resultList");
                    List<UploadBean> uploadBeen = JSON.parseArray(respon, UploadBean.class);
                    mPathList.clear();
                    for (int i = 0; i < uploadBeen.size(); i++) {
                        // A failed entry is only reported. initData still runs with the URLs that
                        // did succeed, so a partial upload submits fewer photos.
                        if (uploadBeen.get(i).getIsSuccess()) {
                            String imgUrl = uploadBeen.get(i).getFullPath();
                            mPathList.add(imgUrl);
                            Toaster.show(getApplicationContext(), "成功");
                        } else {
                            Toaster.show(getApplicationContext(), "上传失败，请重试");
                        }
                    }
                    initData();
                } else {
                    // When the whole upload fails, nothing is submitted, and tapping submit again
                    // repeats the upload.
                    Toaster.show(getApplicationContext(), "上传失败，请重试");
                }
            }

        }, TAG).setBusinessModule(7).doUpload();

    }

    /**
     * Redraws the slots from mPhotoPathList. For n photos, slots 1 to n show the photos with their
     * delete icons, slot n+1 shows the take-picture icon as the add button, and later slots are
     * hidden. The title is shown only when n is 0.
     */
    private void initPhotoLayout() {
        int photoSize = mPhotoPathList.size();
        // Decoded on every call; it is set as the placeholder image before any Glide load replaces
        // it.
        Bitmap in = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_takepic);
        if (photoSize == 0) {
            mImgEvaluationDelete01.setVisibility(View.INVISIBLE);
            mImgEvaluationDelete02.setVisibility(View.INVISIBLE);
            mImgEvaluationDelete03.setVisibility(View.INVISIBLE);
            mImgEvaluationPhoto01.setImageBitmap(in);
            mImgEvaluationPhoto02.setVisibility(View.INVISIBLE);
            mImgEvaluationPhoto03.setVisibility(View.INVISIBLE);
            mTvEvaluationPhotoTitle.setVisibility(View.VISIBLE);
        } else if (photoSize == 1) {
            mImgEvaluationDelete01.setVisibility(View.VISIBLE);
            mImgEvaluationDelete02.setVisibility(View.INVISIBLE);
            mImgEvaluationDelete03.setVisibility(View.INVISIBLE);
            mImgEvaluationPhoto01.setImageBitmap(in);
            mImgEvaluationPhoto02.setImageBitmap(in);
            mImgEvaluationPhoto02.setVisibility(View.VISIBLE);
            mImgEvaluationPhoto03.setVisibility(View.INVISIBLE);
            mImgEvaluationDelete01.setVisibility(View.VISIBLE);
            Glide.with(this).load(mPhotoPathList.get(0)).into(mImgEvaluationPhoto01);
            mTvEvaluationPhotoTitle.setVisibility(View.GONE);
        } else if (photoSize == 2) {
            mImgEvaluationDelete01.setVisibility(View.VISIBLE);
            mImgEvaluationDelete02.setVisibility(View.VISIBLE);
            mImgEvaluationDelete03.setVisibility(View.INVISIBLE);
            mImgEvaluationPhoto01.setImageBitmap(in);
            mImgEvaluationPhoto01.setVisibility(View.VISIBLE);
            mImgEvaluationDelete01.setVisibility(View.VISIBLE);
            mImgEvaluationPhoto02.setVisibility(View.VISIBLE);
            mImgEvaluationDelete02.setVisibility(View.VISIBLE);
            mImgEvaluationPhoto03.setImageBitmap(in);
            mImgEvaluationPhoto03.setVisibility(View.VISIBLE);
            Glide.with(this).load(mPhotoPathList.get(0)).into(mImgEvaluationPhoto01);
            Glide.with(this).load(mPhotoPathList.get(1)).into(mImgEvaluationPhoto02);
            mTvEvaluationPhotoTitle.setVisibility(View.GONE);
        } else if (photoSize == 3) {
            mImgEvaluationDelete01.setVisibility(View.VISIBLE);
            mImgEvaluationPhoto01.setVisibility(View.VISIBLE);
            mImgEvaluationDelete02.setVisibility(View.VISIBLE);
            mImgEvaluationPhoto02.setVisibility(View.VISIBLE);
            mImgEvaluationDelete03.setVisibility(View.VISIBLE);
            mImgEvaluationPhoto03.setVisibility(View.VISIBLE);
            Glide.with(mBaseContext).load(mPhotoPathList.get(0)).into(mImgEvaluationPhoto01);
            Glide.with(mBaseContext).load(mPhotoPathList.get(1)).into(mImgEvaluationPhoto02);
            Glide.with(mBaseContext).load(mPhotoPathList.get(2)).into(mImgEvaluationPhoto03);
            mTvEvaluationPhotoTitle.setVisibility(View.GONE);
        }
        // Logs each held path; the 1-based i maps to list index i-1.
        for (int i = 1; i <= photoSize; i++) {
            Log.i("photoPath= >>>", mPhotoPathList.get(i - 1));
        }
    }
}
