/*
 * Runs a partner-application screen. It first loads the account's saved application when one
 * exists, then the server's city list, then the partner categories; only after all of that does it
 * fill the form and make it editable or read-only. Each fetch starts the next one from its success
 * callback, so a failure at any step shows a toast and leaves the form unfilled. Taps open a city
 * picker, a category pop-up or a photo picker, and a picked photo is uploaded so that its returned
 * URL is kept for the front or back ID image. Submitting checks the text fields and the category,
 * posts the form, sets the status to 0 and reloads the saved application.
 */
package com.lanralin.mycenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.zalnetec.utils.KAlertDialog;
import com.zalnetec.utils.LbsMgr;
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
import com.lanralin.mycenter.bean.CityItemBean;
import com.lanralin.mycenter.bean.JoinBean;
import com.lanralin.mycenter.bean.NewCityBean;
import com.lanralin.mycenter.bean.NewProvinceBean;
import com.lanralin.mycenter.bean.PartnerCategoryBean;
import com.lanralin.mycenter.popwindow.popJoinModule;
import com.lanralin.view.AddressWheelCityDialog;
import com.lanralin.view.SercodeMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Form state is held in fields filled by the load chain, the pickers and the upload callback.
 * requestData reads all of them at submit time.
 */
public class ToJoinInActivity extends WYJBaseActivity {
    /**
     * Filled by initView and by the city dialog, and tapping it opens that dialog.
     */
    @Bind(R.id.et_to_join_city_name)
    TextView mEtToJoinCityName;
    @Bind(R.id.et_to_join_people_name)
    EditText mEtToJoinPeopleName;
    @Bind(R.id.et_to_join_people_phone)
    EditText mEtToJoinPeoplePhone;
    @Bind(R.id.et_to_join_address)
    EditText mEtToJoinAddress;
    @Bind(R.id.img_to_join_certificate_positive)
    ImageView mImgToJoinCertificatePositive;
    @Bind(R.id.img_to_join_certificate_reverse)
    ImageView mImgToJoinCertificateReverse;
    @Bind(R.id.tv_to_join_submit)
    TextView mTvToJoinSubmit;
    @Bind(R.id.tv_to_join_type_title)
    TextView mTvToJoinTypeTitle;
    @Bind(R.id.rel_to_join_type)
    TextView mRelToJoinType;
    @Bind(R.id.tv_to_apply)
    TextView mTvToApply;
    @Bind(R.id.tv_to_audit)
    TextView mTvToAudit;
    @Bind(R.id.tv_to_cooperation)
    TextView mTvToCooperation;
    /**
     * Created from showDialog on the first tap of the city field and reused on every later tap.
     */
    private Dialog dialog;
    /**
     * MODE_SINGLE is passed to the photo picker as its select_mode.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    /**
     * Request code that onActivityResult checks before it reads the picked photo.
     */
    private static final int PICK_PHOTO = 1;
    private AddressWheelCityDialog showDialog;
    /**
     * Which ID-card image the next upload fills: 0 for the positive side, 1 for the reverse. It is
     * read when the upload starts.
     */
    private int positiveOrreverse;
    private JoinBean mJoinBean;
    /**
     * 100 means no category has been chosen. judge refuses to submit while it holds, and initView
     * or the category pop-up replace it.
     */
    private int mCatType = 100;
    /**
     * URL of the uploaded or previously saved front image, sent as IDCardFaceImg. mIDCardBackImg
     * plays the same role for the back image.
     */
    private String mIDCardFaceImg;
    private String mIDCardBackImg;
    /**
     * Filled by citycode and matched against the located city in initView.
     */
    private List<CityItemBean> mListBean = new ArrayList<>();
    private List<PartnerCategoryBean> mListTypeBean = new ArrayList<>();
    /**
     * Indexed by application status. initView reads entry 3 as the dialog title for an application
     * with status 3.
     */
    private String[] attest_state = {"待审核", "已通知培训", "审核通过", "审核未通过"};
    private KAlertDialog mAlertDialog;
    /**
     * Province and city names handed to the city dialog. It receives them only when it is first
     * created.
     */
    private String mCityName = "";
    private String mProvince = "";
    /**
     * Name of the category currently shown, passed to the category pop-up when that pop-up is
     * first built.
     */
    private String electName = "elect";
    private popJoinModule module;
    /**
     * Region ID sent with the application. It is set from the city-list match, the local province
     * data, the saved application or the city dialog, and it can stay null.
     */
    private String RegionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_join);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        mAlertDialog = new KAlertDialog(mBaseContext,"");
        // Location is requested here, ahead of the network chain that ends in initView, which
        // reads LbsMgr's city, province and coordinates.
        LbsMgr.reqLocation();

        // With status -1 the form is prefilled from the account and the location, so there is no
        // saved application to fetch. Both paths go on through citycode, then category, then
        // initView.
        if(AccountMgr.getAttestStatus(mBaseContext)!=-1){
            getData();
        }else {
            citycode();
        }

    }


    private void initHead() {
        TitleHolder mTitleHolder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        mTitleHolder.defineTitle("加盟合作");
        mTitleHolder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Stores the saved application in mJoinBean, which initView reads whenever the status is not
     * -1, then continues the chain with citycode. A failure ends the chain here.
     */
    public void getData() {
        Params params = new Params();
        AuzHttp.get("https://api.shop.example/api/Member/GetPartnerAttestInfo", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                mJoinBean = JSON.parseObject(data, JoinBean.class);
                citycode();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext,msg);
            }
        }, TAG);
    }

    /**
     * Parses the response's list property into CityItemBean items in mListBean, then calls
     * category.
     */
    public void citycode() {
        Params params = new Params();
        AuzHttp.get("https://api.shop.example/api/Other/GetCity", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                JSONObject resultOb = JSON.parseObject(data);
                String str = resultOb.getString("list");
                mListBean = JSON.parseArray(str, CityItemBean.class);
                category();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext,msg);
            }
        }, TAG);
    }

    /**
     * Runs at the end of the fetch chain, and again after each successful submit through getData.
     * Status -1 prefills the form from the account and the location; any other status copies the
     * saved application. The final block then decides whether the form can be edited.
     */
    public void initView() {
        textColor(AccountMgr.getAttestStatus(mBaseContext));
        if (AccountMgr.getAttestStatus(mBaseContext) == -1) {
            if (!TextUtils.isEmpty(AccountMgr.getRealName(mBaseContext))) {
                mEtToJoinPeopleName.setText(AccountMgr.getRealName(mBaseContext));
            }
            mEtToJoinPeoplePhone.setText(AccountMgr.getMobile(mBaseContext));

            if (!ListUtils.isEmpty(mListBean)) {
                boolean isequals = false;
                for (CityItemBean cityBean : mListBean) {
                    // The loop has no break, so if the list holds the same name twice, the last
                    // match sets RegionId.
                    if(LbsMgr.getCity().equals(cityBean.getName())){
                        RegionId = cityBean.getRegionId();
                        mEtToJoinCityName.setText(LbsMgr.getProvince() + " " + cityBean.getName());
                        mCityName = cityBean.getName();
                        mProvince = LbsMgr.getProvince();
                        isequals = true;
                    }
                }
                // Fallback for a located city missing from the server list. RegionId comes from
                // the local province/city data, but the text shows the located names even when no
                // RegionId is found there. Without a location the city is left for the user to pick.
                if(!isequals && !TextUtils.isEmpty(LbsMgr.getProvince())){
                    List<NewProvinceBean> provinceList = SercodeMgr.getAllData(mBaseContext);
                    for (NewProvinceBean mBean:provinceList){
                        if(LbsMgr.getProvince().equals(mBean.getName())){
                            List<NewCityBean> cityList = mBean.getChildrens();
                            // Inside this loop mListBean is a local NewCityBean that hides the
                            // city-list field of the same name.
                            for (NewCityBean mListBean:cityList){
                                if(LbsMgr.getCity().equals(mListBean.getName())){
                                    RegionId = mListBean.getRegionId();
                                }
                            }
                        }
                    }
                    mEtToJoinCityName.setText(LbsMgr.getProvince() + " " + LbsMgr.getCity());
                    mCityName = LbsMgr.getCity();
                    mProvince = LbsMgr.getProvince();
                }
            }
            // A first-time applicant gets the first category preselected, so judge's check against
            // 100 passes unless the category list came back empty.
            if (!ListUtils.isEmpty(mListTypeBean)) {
                mRelToJoinType.setText(mListTypeBean.get(0).getCategoryName());
                mCatType = mListTypeBean.get(0).getCategory();
                electName = mListTypeBean.get(0).getCategoryName();
            }
            // A latitude of 0.0 counts as no location. Otherwise the first POI address from
            // reverse geocoding is written into the address box when its callback arrives,
            // replacing whatever text the box holds at that moment.
            if(LbsMgr.getLatitude()!=0.0||LbsMgr.getLatitude()!=0.0){
                reverseGeocode(LbsMgr.getLatitude(), LbsMgr.getLongitude(), mEtToJoinAddress);
            }

        } else {
            // Status 3 with a reason shows that reason in a dialog, and statuses 0 and 2 show it
            // as a toast. Any other status shows nothing.
            if (mJoinBean.getReason() != null && mJoinBean.getStatus() == 3) {
                mAlertDialog.setTitleText(attest_state[mJoinBean.getStatus()]);
                mAlertDialog.setContentText(mJoinBean.getReason());
                mAlertDialog.show();
            }else if(mJoinBean.getStatus()==0||mJoinBean.getStatus()==2){
                Toaster.show(mBaseContext,mJoinBean.getReason());
            }
            // Concatenation turns the numeric region ID into the string form that requestData
            // sends.
            RegionId = mJoinBean.getRegionId()+"";
            mEtToJoinCityName.setText(mJoinBean.getCityName());
            // The saved name is split at spaces, as initView itself writes it. "P C" gives
            // mProvince "P" and mCityName "C". A name with no space leaves both fields as they
            // were.
            String[] joincity = mJoinBean.getCityName().split(" ");
            if (joincity.length > 1) {
                mProvince = joincity[0];
                mCityName = joincity[1];
            }
            mEtToJoinPeopleName.setText(mJoinBean.getRealName());
            mEtToJoinPeoplePhone.setText(mJoinBean.getMobile());
            mCatType = mJoinBean.getCategory();
            if (!ListUtils.isEmpty(mListTypeBean)) {
                // The saved category value is used as a position in the fetched list to find its
                // display name.
                mRelToJoinType.setText(mListTypeBean.get(mCatType).getCategoryName());
                electName = mListTypeBean.get(mCatType).getCategoryName();
            }
            mEtToJoinAddress.setText(mJoinBean.getAddress());
            Glide.with(mBaseContext).load(mJoinBean.getIDCardFaceImg()).error(R.mipmap.img_defaultidcard).into(mImgToJoinCertificatePositive);
            Glide.with(mBaseContext).load(mJoinBean.getIDCardBackImg()).error(R.mipmap.img_defaultidcard).into(mImgToJoinCertificateReverse);
            // Keeping the saved URLs lets a resubmit with status 3 send them again when no new
            // photo is uploaded.
            mIDCardFaceImg = mJoinBean.getIDCardFaceImg();
            mIDCardBackImg = mJoinBean.getIDCardBackImg();

        }

        // Only statuses -1 and 3 can edit and submit. Every other status gets a read-only form
        // with the submit button removed.
        if (AccountMgr.getAttestStatus(mBaseContext) == -1 || AccountMgr.getAttestStatus(mBaseContext) == 3) {
            mEtToJoinCityName.setEnabled(true);
            mEtToJoinPeopleName.setEnabled(true);
            mEtToJoinPeoplePhone.setEnabled(true);
            mTvToJoinTypeTitle.setClickable(true);
            mEtToJoinAddress.setEnabled(true);
            mImgToJoinCertificatePositive.setClickable(true);
            mImgToJoinCertificateReverse.setClickable(true);
            mTvToJoinSubmit.setClickable(true);
            mTvToJoinSubmit.setVisibility(View.VISIBLE);
        } else {
            mEtToJoinCityName.setEnabled(false);
            mEtToJoinPeopleName.setEnabled(false);
            mEtToJoinPeoplePhone.setEnabled(false);
            mTvToJoinTypeTitle.setClickable(false);
            mEtToJoinAddress.setEnabled(false);
            mImgToJoinCertificatePositive.setClickable(false);
            mImgToJoinCertificateReverse.setClickable(false);
            mTvToJoinSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the tapped view's ID. The binder attaches this method to exactly these five
     * views.
     */
    @OnClick({R.id.et_to_join_city_name, R.id.tv_to_join_type_title, R.id.img_to_join_certificate_positive, R.id.img_to_join_certificate_reverse, R.id.tv_to_join_submit})
    void clickCK(View v) {
        switch (v.getId()) {
            case R.id.et_to_join_city_name:
                showAreaCheckWindow();
                break;
            case R.id.tv_to_join_type_title:
                // The pop-up module is built once, so it keeps the electName and category list
                // from the first tap. Its callback sets mCatType and the label but leaves
                // electName unchanged.
                if (module == null) {
                    module = new popJoinModule(mBaseContext, mListTypeBean, new popJoinModule.popFunctionListener() {
                        @Override
                        public void photoClickTv(int type,String typeName) {
                            mCatType = type;
                            mRelToJoinType.setText(typeName);
                        }
                    }, electName,"创客类型");
                }
                // Each tap wraps a new pop-up window around the same module view and tells the
                // module which window it now belongs to.
                Popwindows pop = PopWindowUtil.getPopupWindow(module.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                module.setPopwindow(pop);
                pop.show(mTvToJoinTypeTitle, Popwindows.Location.BOTTOM);
                break;
            case R.id.img_to_join_certificate_positive:
                // Records the side, then picks the photo. Which image the upload fills is decided
                // by this value when the upload starts.
                positiveOrreverse = 0;
                getPhoto();
                break;
            case R.id.img_to_join_certificate_reverse:
                positiveOrreverse = 1;
                getPhoto();
                break;
            case R.id.tv_to_join_submit:
                judge();
                break;
            default:
                break;
        }
    }

    /**
     * The picker and its Dialog are both created on the first call and then reused, so they keep
     * the province and city from that first tap. A choice sets the label and RegionId but leaves
     * mProvince and mCityName unchanged.
     */
    private void showAreaCheckWindow() {
        if (showDialog == null) {
            showDialog = AddressWheelCityDialog.getInstance(mBaseContext, new AddressWheelCityDialog.ICommand() {
                @Override
                public void cmdRunOk(Dialog dialog, String addressName, String regionId) {
                    dialog.dismiss();
                    mEtToJoinCityName.setText(addressName);
                    RegionId = regionId;
                }
            },mProvince,mCityName);
        }
        if (dialog == null) {
            dialog = showDialog.showDialog();
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(true); // 点击Dialog外部可关闭

        // The width is applied after show, setting the dialog's window to the full display width.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (display.getWidth());
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Asks the picker for a single photo, with the camera option, in single-select mode. The
     * result comes back to onActivityResult under PICK_PHOTO.
     */
    public void getPhoto() {
        Intent intent = new Intent();
        intent.setClass(mBaseContext, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", true);
        intent.putExtra("select_mode", MODE_SINGLE);
        intent.putExtra("max_num", 1);
        startActivityForResult(intent, PICK_PHOTO);
    }


    /**
     * Checks the city, name, phone, address and category in that order, and stops at the first
     * empty one with its own toast.
     */
    public void judge() {
        if (TextUtils.isEmpty(mEtToJoinCityName.getText().toString())) {
            Toaster.show(mBaseContext, "合作城市不能为空");
            return;
        } else if (TextUtils.isEmpty(mEtToJoinPeopleName.getText().toString())) {
            Toaster.show(mBaseContext, "姓名不能为空");
            return;
        } else if (TextUtils.isEmpty(mEtToJoinPeoplePhone.getText().toString())) {
            Toaster.show(mBaseContext, "联系电话不能为空");
            return;
        } else if (TextUtils.isEmpty(mEtToJoinAddress.getText().toString())) {
            Toaster.show(mBaseContext, "常住地址不能为空");
            return;
        } else if (mCatType == 100) {
            Toaster.show(mBaseContext, "请选择加盟类型");
            return;
        }
        // Even after the checks pass, only statuses -1 and 3 submit. For any other status initView
        // has already hidden the button.
        if ((AccountMgr.getAttestStatus(mBaseContext)) == -1 || (AccountMgr.getAttestStatus(mBaseContext)) == 3) {
            requestData();
        }

    }

    /**
     * Sends the category, the form text, LbsMgr's current coordinates, RegionId and both image
     * URLs as they stand at this moment.
     */
    public void requestData() {
        Params params = new Params();
        params.add("Category", mCatType);
        params.add("RealName", mEtToJoinPeopleName.getText().toString());
        params.add("Mobile", mEtToJoinPeoplePhone.getText().toString());
        params.add("Address", mEtToJoinAddress.getText().toString());
        params.add("Lng", LbsMgr.getLongitude());
        params.add("Lat", LbsMgr.getLatitude());
        params.add("RegionId",RegionId);
        params.add("IDCardFaceImg", mIDCardFaceImg);
        params.add("IDCardBackImg", mIDCardBackImg);

        AuzHttp.post("https://api.shop.example/api/Member/SubmitPartnerAttestInfo", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // Setting status 0 before getData makes the reload draw the form as under review:
                // textColor highlights the audit step and initView disables editing.
                AccountMgr.setAttestStatus(mBaseContext, 0);
                getData();
                Toaster.show(mBaseContext, "申请提交成功");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    /**
     * Highlights one of three step labels by status: -1 and 3 light the apply step, 0 the audit
     * step, and 1 and 2 the cooperation step. Any other value leaves all three colours as they
     * were.
     */
    public void textColor(int status) {
        if (status == -1 || status == 3) {
            mTvToApply.setTextColor(Color.parseColor("#FFd43d4e"));
            mTvToAudit.setTextColor(Color.parseColor("#FF999999"));
            mTvToCooperation.setTextColor(Color.parseColor("#FF999999"));
        } else if (status == 0) {
            mTvToApply.setTextColor(Color.parseColor("#FF999999"));
            mTvToAudit.setTextColor(Color.parseColor("#FFd43d4e"));
            mTvToCooperation.setTextColor(Color.parseColor("#FF999999"));
        } else if (status == 1 || status == 2) {
            mTvToApply.setTextColor(Color.parseColor("#FF999999"));
            mTvToAudit.setTextColor(Color.parseColor("#FF999999"));
            mTvToCooperation.setTextColor(Color.parseColor("#FFd43d4e"));
        }
    }


    public void category() {
        Params params = new Params();
        AuzHttp.get("https://api.shop.example/api/Member/GetPartnerCategory", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                JSONObject resultOb = JSON.parseObject(data);
                String str = resultOb.getString("list");
                mListTypeBean = JSON.parseArray(str, PartnerCategoryBean.class);
                initView();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }


    /**
     * Ignores other request codes and cancelled picks. The picker was asked for one image, so only
     * the first path is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PHOTO) {
            return;
        }
        if (resultCode == RESULT_OK) {
            List<String> photos = data.getStringArrayListExtra("picker_result");
            uploadImg(photos.get(0));
        }

    }

    /**
     * Uploads one file. On success it stores the returned full path for the side chosen before
     * picking, then loads that image into the matching view.
     */
    public void uploadImg(String urlPath) {
        // Copying the side into a final local keeps the callback writing to the side chosen for
        // this upload, even if the other image is tapped before the upload finishes.
        final int side = positiveOrreverse;
        List<String> photoPathList = new ArrayList<>();
        photoPathList.add(urlPath);
        new ImgUpload(mBaseContext, "https://api.shop.example/api/UploadFile/UploadFiles", photoPathList, AccountMgr.getMemberId(mBaseContext), new UpLoadListener() {
            @Override
            public void onComplete(boolean isSuccess, String response) {
                if (isSuccess) {
                    // The response carries a resultList array. Only its first entry is read,
                    // because one file was sent.
                    String respon = JSON.parseObject(response).getString("resultList");
                    List<UploadBean> uploadBeen = JSON.parseArray(respon, UploadBean.class);
                    if (uploadBeen.get(0).getIsSuccess()) {
                        String imgUrl = uploadBeen.get(0).getFullPath();
                        if(side==0){
                            mIDCardFaceImg = imgUrl;
                            Glide.with(mBaseContext).load(imgUrl).error(R.mipmap.img_defaultidcard).into(mImgToJoinCertificatePositive);
                        }else if(side==1){
                            mIDCardBackImg = imgUrl;
                            Glide.with(mBaseContext).load(imgUrl).error(R.mipmap.img_defaultidcard).into(mImgToJoinCertificateReverse);
                        }
                        Toaster.show(getApplicationContext(), "成功");
                    } else {
                        Toaster.show(getApplicationContext(), "上传失败，请重试");
                    }
                } else {
                    Toaster.show(getApplicationContext(), "上传失败，请重试");
                }
            }
        },TAG).setBusinessModule(7).doUpload();
    }

    /**
     * 坐标变换位置，将第一个POI的地址写入textView
     */
    public void reverseGeocode(double Latitude,double Longitude ,final TextView textView) {
        // Each call creates its own GeoCoder, which is destroyed in the reverse-geocoding
        // callback.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        LatLng pointLat = new LatLng(Latitude, Longitude);
        ReverseGeoCodeOption op = new ReverseGeoCodeOption();
        op.location(pointLat);
        geoCoder.reverseGeoCode(op);

        // The forward-geocoding callback is left empty, and only the reverse result is used.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Destroying the coder before the checks releases it on the error paths as well.
                geoCoder.destroy();
                // Errors and a null or empty POI list leave the view unchanged.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                        || result.getPoiList() == null || result.getPoiList().isEmpty()) {
                    return;
                }
                List<PoiInfo> list = result.getPoiList();
                textView.setText(list.get(0).address);
            }
        });
    }
}
