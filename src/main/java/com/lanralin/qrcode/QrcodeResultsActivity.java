/*
 * Shows the outcome of a QR or NFC scan and sends the user on to binding an order, paying,
 * evaluating or scanning again. onCreate and onNewIntent read the scan bean and extras from the
 * intent and call initView. initView picks the failure or success panel, decides between binding
 * mode and payment mode, merges goods from successive scans into a stored list, and chooses which
 * buttons and order lists to show. clickCK acts on the state that initView leaves behind:
 * isBinding, mFirstCome, the scan bean and the third button's label. It either starts the next
 * activity or calls qrcoderesult, which redraws the page from the server reply, or generateOrder,
 * which passes new order ids to the payment screen. mFirstCome and the stored goods list survive
 * onNewIntent so that scans add up, and onDestroy clears both.
 */
package com.lanralin.qrcode;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.zalnetec.utils.ListDataSave;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.TextColorUtil;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.login.LoginActivity;
import com.lanralin.nfcutils.NfcActivity;
import com.lanralin.order.OrderEvaluationActivity;
import com.lanralin.order.bean.OrderGoodsItemBean;
import com.lanralin.pay.OrderPayActivity;
import com.lanralin.qrcode.adapter.BindingAdapter;
import com.lanralin.qrcode.adapter.CheckPayAdapter;
import com.lanralin.qrcode.adapter.CodeResultAdapter;
import com.lanralin.qrcode.adapter.PayOrderAdapter;
import com.lanralin.qrcode.adapter.ValidationAdapter;
import com.lanralin.qrcode.bean.BaseGoodsItemBean;
import com.lanralin.qrcode.bean.ChooseOrderItemBean;
import com.lanralin.qrcode.bean.ScanGoodsItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/***
 * 扫码结果
 ***/
public class QrcodeResultsActivity extends WYJBaseActivity {

    @Bind(R.id.rel_qrcode_result_successful)
    RelativeLayout mRelQrcodeResultSuccessful;//成功
    @Bind(R.id.tv_qrcode_result_people_name)
    TextView mTvQrcodeResultPeopleName;//采购员姓名
    @Bind(R.id.tv_qrcode_result_people)
    TextView mTvQrcodeResultPeople;//采购员钻石
    @Bind(R.id.tv_qrcode_result_pay)
    TextView mTvQrcodeResultPay;//第一个按钮
    @Bind(R.id.tv_qrcode_result_pay1)
    TextView mTvQrcodeResultPay1;//第二个按钮
    @Bind(R.id.tv_qrcode_result_pay2)
    TextView mTvQrcodeResultPay2;//第三个按钮
    @Bind(R.id.rv_qrcode_result)
    RecyclerView mRvQrcodeResult;//订单状态布局
    @Bind(R.id.rv_qrcode_result_02)
    RecyclerView mRvQrcodeResult02;//状态为成功的订单或点击绑定列表布局
    @Bind(R.id.rv_qrcode_result_body)
    RecyclerView mRvQrcodeResultBody;//结果页面商品信息
    @Bind(R.id.rel_qrcode_rrsult_failure)
    RelativeLayout mRelQrcodeResultFailure;//失败布局
    @Bind(R.id.tv_qrcode_result_failure)
    TextView mTvQrcodeResultFailure;//失败头部布局
    @Bind(R.id.tv_qrcode_result_failure_content)
    TextView mTvQrcodeResultFailureContent;//失败内容
    @Bind(R.id.rel_qrcode_result_images)
    RelativeLayout mRelQrcodeResultImages;//钻石布局

    /**
     * Null when the intent has no mscanbean extra; initView shows that case as the failure panel.
     * Replaced by every new intent and by the binding reply in qrcoderesult.
     */
    private ScanGoodsItemBean mScanBean;//获取扫码传来的数据
    /**
     * Counts consecutive non-binding scans whose order id is null or the text "null", and drops
     * back to 0 when a scan brings an order id. While it is nonzero, initView merges goods into
     * the stored list and the third button creates orders from the stored codes instead of paying
     * existing orders.
     */
    private int mFirstCome = 0;//是否是第一次扫码或第一次扫码（或之后没有扫码成功)过所带过来的id，上游有返回OrderId，返回的是“”。
    /**
     * Recomputed by every initView call from whether the choose-order list is empty. clickCK uses
     * it to send the first button to binding or to payment.
     */
    private boolean isBinding = true;//是否是绑定（需要传两个参数给上游）：true(默认) 是绑定，false不是绑定（只需要订单id即可）。
    /**
     * Sent as the Code parameter by qrcoderesult.
     */
    private String resultString;//　扫码ID主键(用于绑定传参数)
    private BindingAdapter mAdapter;//绑定列表
    private CheckPayAdapter mCheckPayAdapter;//验证与已完成列表
    private ValidationAdapter mValidationAdapter;//验证列表
    private CodeResultAdapter mCodeAdapter;//商品信息
    private PayOrderAdapter mPayOrderAdapter;//去付款列表
    private String resulttitle;//扫描结果的失败提示信息
    /**
     * Only compared with "qrcode". Any other value, including null, sends retry and
     * continue-scanning clicks to NfcActivity.
     */
    private String mSweepYard;//从哪里进来识别二维码
    /**
     * Used as the preferences file name, as the key inside that file, and as the ListDataSave
     * name.
     */
    private static String QR_CODE_BEAN = "QR_CODE_BEAN";
    /**
     * Created in onCreate before the first initView call. initView clears it or saves the merged
     * goods list into it, and onDestroy clears it.
     */
    ListDataSave dataSave;

    /**
     * Shared by all four action buttons and chosen by view id. The first and third buttons also
     * depend on what initView last set: isBinding, mFirstCome and the third button's text.
     */
    @OnClick({R.id.tv_qrcode_result_btn_failure, R.id.tv_qrcode_result_pay, R.id.tv_qrcode_result_pay1, R.id.tv_qrcode_result_pay2})
    void clickCK(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_qrcode_result_pay1://继续扫码（多了一个按钮，只是在“tv_qrcode_result_pay+去付款”的情况下多了“继续扫码”）

                // Any mSweepYard other than "qrcode" reopens the NFC reader rather than the camera
                // scanner.
                if ("qrcode".equals(mSweepYard)) {
                    startActivity(new Intent(mBaseContext, MipcaActivityCapture.class));
                } else {
                    startActivity(new Intent(mBaseContext, NfcActivity.class));
                }
                break;
            case R.id.tv_qrcode_result_pay://第一个按钮（有可能是去付款与去绑定）

                // In binding mode, a logged-in user submits the chosen order. A logged-out user is
                // sent to the login screen and nothing is sent to the server.
                if (isBinding) {//是绑定

                    if (AccountMgr.isLogin(mBaseContext)) {//判断是否登陆

                        qrcoderesult();//跳转所用
                    } else {
                        startActivity(new Intent(mBaseContext, LoginActivity.class));
                    }
                } else {


                    // With scanOpes null this branch does nothing, so the click has no effect.
                    if (mScanBean.getScanOpes() != null) {
                        // Only the first operation is checked: "0" leads to payment, and any other
                        // value reopens a scanner.
                        if ("0".equals(mScanBean.getScanOpes()[0])) {//（0:去付款,1:继续扫码）

                            if (AccountMgr.isLogin(mBaseContext)) {//判断是否登陆

                                // When both lists exist, the checked paying orders go first and
                                // the checked validation orders follow, all in one list passed as
                                // payorderid. Example: paying [A checked, B] and validation [C
                                // checked] give [A, C].
                                if (mScanBean.getInValidationOrders() != null && mScanBean.getPayingOrders() != null) {//网络请求有两个状态（验证与去付款）
                                    intent.setClass(mBaseContext, OrderPayActivity.class);
                                    List<String> orderIds = new ArrayList<>();
                                    if (mScanBean.getPayingOrders() != null) {//去付款

                                        for (int i = 0; i < mScanBean.getPayingOrders().size(); i++) {
                                            if (mScanBean.getPayingOrders().get(i).isCheckbinding()) {
                                                orderIds.add(mScanBean.getPayingOrders().get(i).getOrderId());
                                            }

                                        }
                                    }
                                    if (mScanBean.getInValidationOrders() != null) {//验证

                                        for (int i = 0; i < mScanBean.getInValidationOrders().size(); i++) {
                                            if (mScanBean.getInValidationOrders().get(i).isCheckbinding()) {
                                                orderIds.add(mScanBean.getInValidationOrders().get(i).getOrderId());
                                            }
                                        }

                                    }

                                    // No payment screen opens unless at least one order is
                                    // checked; the toast asks the user to tick one.
                                    if (ListUtils.isEmpty(orderIds)) {
                                        Toaster.show(mBaseContext, "请先勾选上要付款的订单");
                                        return;
                                    }

                                    // ArrayList is Serializable, so the cast only selects the
                                    // Serializable overload of putExtra.
                                    intent.putExtra("payorderid", (Serializable) orderIds);
                                    startActivity(intent);
                                } else {//网络请求只有一个状态（验证或去付款）
                                    intent.setClass(mBaseContext, OrderPayActivity.class);
                                    if (mScanBean.getInValidationOrders() != null) {//验证


                                        List<String> orderIdsIn = new ArrayList<>();
                                        for (int i = 0; i < mScanBean.getInValidationOrders().size(); i++) {
                                            if (mScanBean.getInValidationOrders().get(i).isCheckbinding()) {
                                                orderIdsIn.add(mScanBean.getInValidationOrders().get(i).getOrderId());
                                            }
                                        }

                                        if (ListUtils.isEmpty(orderIdsIn)) {
                                            Toaster.show(mBaseContext, "请先勾选上要付款的订单");
                                            return;
                                        }

                                        intent.putExtra("payorderid", (Serializable) orderIdsIn);
                                        startActivity(intent);
                                    }


                                    if (mScanBean.getPayingOrders() != null) {//去付款
                                        intent.setClass(mBaseContext, OrderPayActivity.class);
                                        List<String> orderIds = new ArrayList<>();
                                        for (int i = 0; i < mScanBean.getPayingOrders().size(); i++) {
                                            if (mScanBean.getPayingOrders().get(i).isCheckbinding()) {
                                                orderIds.add(mScanBean.getPayingOrders().get(i).getOrderId());
                                            }
                                        }

                                        if (ListUtils.isEmpty(orderIds)) {
                                            Toaster.show(mBaseContext, "请先勾选上要付款的订单");
                                            return;
                                        }

                                        intent.putExtra("payorderid", (Serializable) orderIds);
                                        startActivity(intent);

                                    }


                                }
                            } else {
                                startActivity(new Intent(mBaseContext, LoginActivity.class));
                            }
                        } else {//继续扫码

                            if ("qrcode".equals(mSweepYard)) {
                                startActivity(new Intent(mBaseContext, MipcaActivityCapture.class));
                            } else {
                                startActivity(new Intent(mBaseContext, NfcActivity.class));
                            }
                        }
                    }


                }
                break;
            case R.id.tv_qrcode_result_pay2://第三个按钮（有可能是去评价与去付款）

                // Both actions require login. The action is chosen by the label initView put on
                // this button, so changing that label text also changes which branch runs here.
                if (AccountMgr.isLogin(mBaseContext)) {//判断是否登陆

                    if ("去评价".equals(mTvQrcodeResultPay2.getText().toString())) {//判断是否有去评价

                        // Evaluation uses only the first goods item and the first completed order,
                        // so both lists must be non-empty when the label is 去评价.
                        OrderGoodsItemBean mItemBean = new OrderGoodsItemBean();
                        mItemBean.setPic(mScanBean.getGoodsItems().get(0).getPic());
                        mItemBean.setName(mScanBean.getGoodsItems().get(0).getName());
                        mItemBean.setPrice(mScanBean.getGoodsItems().get(0).getPrice());
                        mItemBean.setBuyCount(Integer.valueOf(mScanBean.getCompletedOrders().get(0).getBuyCount()));
                        intent.setClass(mBaseContext, OrderEvaluationActivity.class);
                        intent.putExtra("ordergoodsitembean", mItemBean);
                        intent.putExtra("orderid", mScanBean.getCompletedOrders().get(0).getOrderId());
                        startActivity(intent);
                    } else {
                        // A nonzero mFirstCome means the scans carried no order id. Orders are
                        // therefore created from every QR code collected so far instead of paying
                        // existing orders.
                        if (mFirstCome != 0) {
                            SharedPreferences sharedPreferences = getSharedPreferences(QR_CODE_BEAN, Context.MODE_PRIVATE);
                            String strJson = sharedPreferences.getString(QR_CODE_BEAN, null);
                            // If the stored list is missing or empty, the current scan's goods are
                            // used instead.
                            List<BaseGoodsItemBean> mListBean = JSON.parseArray(strJson, BaseGoodsItemBean.class);
                            if (ListUtils.isEmpty(mListBean)) {
                                mListBean = mScanBean.getGoodsItems();
                            }
                            // Codes are flattened item by item, in list order. Example: items with
                            // codes [a, b] and [c] give [a, b, c].
                            List<String> mCodes = new ArrayList<>();
                            for (int i = 0; i < mListBean.size(); i++) {
                                for (int j = 0; j < mListBean.get(i).getQrCode().length; j++) {
                                    mCodes.add(mListBean.get(i).getQrCode()[j]);
                                }
                            }

                            generateOrder(mCodes);//生成订单
                        } else {//直接跳转到支付界面

                            // Builds the same selection as the first button's payment path:
                            // checked paying orders first, then checked validation orders, and no
                            // screen opens if none are checked.
                            if (mScanBean.getInValidationOrders() != null && mScanBean.getPayingOrders() != null) {//网络请求有两个状态（验证与去付款）
                                intent.setClass(mBaseContext, OrderPayActivity.class);
                                List<String> orderIds = new ArrayList<>();
                                if (mScanBean.getPayingOrders() != null) {//去付款

                                    for (int i = 0; i < mScanBean.getPayingOrders().size(); i++) {
                                        if (mScanBean.getPayingOrders().get(i).isCheckbinding()) {
                                            orderIds.add(mScanBean.getPayingOrders().get(i).getOrderId());
                                        }

                                    }
                                }
                                if (mScanBean.getInValidationOrders() != null) {//验证

                                    for (int i = 0; i < mScanBean.getInValidationOrders().size(); i++) {
                                        if (mScanBean.getInValidationOrders().get(i).isCheckbinding()) {
                                            orderIds.add(mScanBean.getInValidationOrders().get(i).getOrderId());
                                        }
                                    }

                                }

                                if (ListUtils.isEmpty(orderIds)) {
                                    Toaster.show(mBaseContext, "请先勾选上要付款的订单");
                                    return;
                                }

                                intent.putExtra("payorderid", (Serializable) orderIds);
                                startActivity(intent);
                            } else {//网络请求只有一个状态（验证或去付款）
                                intent.setClass(mBaseContext, OrderPayActivity.class);
                                if (mScanBean.getInValidationOrders() != null) {//验证


                                    List<String> orderIdsIn = new ArrayList<>();
                                    for (int i = 0; i < mScanBean.getInValidationOrders().size(); i++) {
                                        if (mScanBean.getInValidationOrders().get(i).isCheckbinding()) {
                                            orderIdsIn.add(mScanBean.getInValidationOrders().get(i).getOrderId());
                                        }
                                    }

                                    if (ListUtils.isEmpty(orderIdsIn)) {
                                        Toaster.show(mBaseContext, "请先勾选上要付款的订单");
                                        return;
                                    }

                                    intent.putExtra("payorderid", (Serializable) orderIdsIn);
                                    startActivity(intent);
                                }


                                if (mScanBean.getPayingOrders() != null) {//去付款
                                    intent.setClass(mBaseContext, OrderPayActivity.class);
                                    List<String> orderIds = new ArrayList<>();
                                    for (int i = 0; i < mScanBean.getPayingOrders().size(); i++) {
                                        if (mScanBean.getPayingOrders().get(i).isCheckbinding()) {
                                            orderIds.add(mScanBean.getPayingOrders().get(i).getOrderId());
                                        }
                                    }

                                    if (ListUtils.isEmpty(orderIds)) {
                                        Toaster.show(mBaseContext, "请先勾选上要付款的订单");
                                        return;
                                    }

                                    intent.putExtra("payorderid", (Serializable) orderIds);
                                    startActivity(intent);

                                }


                            }
                        }

                    }

                } else {
                    startActivity(new Intent(mBaseContext, LoginActivity.class));
                }

                break;
            case R.id.tv_qrcode_result_btn_failure://扫码失败，重新扫码

                if ("qrcode".equals(mSweepYard)) {
                    startActivity(new Intent(mBaseContext, MipcaActivityCapture.class));
                } else {
                    startActivity(new Intent(mBaseContext, NfcActivity.class));
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before the intent is read, and dataSave is created
        // before initView runs, because initView writes to those views and clears or saves through
        // dataSave.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_result);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();

        // getExtras() returns null for an intent with no extras, so the launching screen must
        // always supply a bundle. A bundle without mscanbean leaves mScanBean null, and the
        // failure panel is shown.
        mScanBean = (ScanGoodsItemBean) getIntent().getExtras().getSerializable("mscanbean");
        resulttitle = getIntent().getStringExtra("resulttitle");
        resultString = getIntent().getStringExtra("resultstring");
        mSweepYard = getIntent().getStringExtra("sweepyard");
        dataSave = new ListDataSave(mBaseContext, QR_CODE_BEAN);

        initView();


    }

    /**
     * 头部
     **/
    private void initHead() {
        // The title bar's left action behaves like the back key.
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("扫描结果");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

    }


    /**
     * 继续扫码
     */

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new scan. mFirstCome and dataSave are
        // kept as they are, which is what lets repeated scans add up.
        setIntent(intent);
        mScanBean = (ScanGoodsItemBean) getIntent().getExtras().getSerializable("mscanbean");
        resultString = getIntent().getStringExtra("resultstring");
        resulttitle = getIntent().getStringExtra("resulttitle");
        mSweepYard = getIntent().getStringExtra("sweepyard");
        // Redraws the page for the new scan. A scan without an order id increments mFirstCome
        // again, so merging continues from the previous scans.
        initView();
    }


    /**
     * Must run after ButterKnife.bind and after mScanBean, resulttitle and dataSave are set. It
     * runs again for every new intent and after a binding reply, so each branch sets visibility
     * and adapters from scratch instead of relying on the previous render.
     */
    public void initView() {


        // A null bean shows only the failure panel with resulttitle. isBinding and mFirstCome keep
        // their previous values.
        if (mScanBean == null) {//判断是否有数据
            mRelQrcodeResultFailure.setVisibility(View.VISIBLE);
            mRelQrcodeResultSuccessful.setVisibility(View.GONE);
            mTvQrcodeResultFailureContent.setText(resulttitle);
        } else {


            // Any entries in the choose-order list switch the page into binding mode. An empty or
            // null list means payment mode.
            if (ListUtils.isEmpty(mScanBean.getChooseOrderItems()) || mScanBean.getChooseOrderItems() == null) {//判断是否是绑定
                isBinding = false;
                //判断第一次进来
                if ("null".equals(mScanBean.getOrderId()) || mScanBean.getOrderId() == null) {//第一次进来（或之后没有扫码成功)过所带过来的id，上游有返回OrderId，返回的是“”。
                    mFirstCome++;
                }else {
                    mFirstCome=0;
                }

            } else {
                isBinding = true;
            }

            mRelQrcodeResultFailure.setVisibility(View.GONE);
            mRelQrcodeResultSuccessful.setVisibility(View.VISIBLE);


            // A tip clears the stored goods list first, so the merge below starts from this scan
            // alone. The save further down is also skipped while a tip is present.
            if (!TextUtils.isEmpty(mScanBean.getTip())) {//判断是否有钻石
                if (dataSave != null) {
                    dataSave.getClear();
                }

                mTvQrcodeResultPeopleName.setVisibility(View.GONE);
                mTvQrcodeResultPeople.setVisibility(View.VISIBLE);
                mRelQrcodeResultImages.setVisibility(View.VISIBLE);
                TextColorUtil.setTextColor(mBaseContext, mTvQrcodeResultPeople, " " + mScanBean.getTip(), " ", R.color.color_main);
            } else {//采购员姓名
                mTvQrcodeResultPeopleName.setVisibility(View.VISIBLE);
                mRelQrcodeResultImages.setVisibility(View.GONE);
                mTvQrcodeResultPeople.setVisibility(View.INVISIBLE);
                mTvQrcodeResultPeople.setText("");
                TextColorUtil.setTextColor(mBaseContext, mTvQrcodeResultPeopleName, " " + mScanBean.getPartner(), " ", R.color.color_text1);
            }


            /**结果页面商品信息**/
            mRvQrcodeResultBody.setLayoutManager(new LinearLayoutManager(mBaseContext));
            // A new adapter is made on every render, so goods from an earlier scan do not stay in
            // this list.
            mRvQrcodeResultBody.setAdapter(mCodeAdapter = new CodeResultAdapter(mBaseContext));
            mCodeAdapter.addData(mScanBean.getGoodsItems());

                //显示哪几个按钮


            if (!isBinding) {//只有验证与去付款的时候才会进来

                // A nonzero mFirstCome means this scan came back without an order id. Its goods
                // are then merged into the list stored under QR_CODE_BEAN and shown cumulatively
                // across scans. A zero count takes the branch below, which empties the store
                // instead.
                if (mFirstCome != 0) {
                    // Completed orders also empty the store before it is read, and the save below
                    // is skipped for them too.
                    if (mScanBean.getCompletedOrders() != null) {
                        if (dataSave != null) {
                            dataSave.getClear();
                        }
                    }
                    // Reads the preferences file named QR_CODE_BEAN directly. A missing entry
                    // counts as empty for ListUtils.isEmpty, which leads to the else branch
                    // seeding the list from this scan.
                    SharedPreferences sharedPreferences = getSharedPreferences(QR_CODE_BEAN, Context.MODE_PRIVATE);
                    String strJson = sharedPreferences.getString(QR_CODE_BEAN, null);
                    List<BaseGoodsItemBean> mListBean = JSON.parseArray(strJson, BaseGoodsItemBean.class);
                    List<BaseGoodsItemBean> mNewListBean = new ArrayList<>();
                    if (!ListUtils.isEmpty(mListBean)) {
                        // Each new goods item is matched to stored items by goodsId. On a match,
                        // the new codes followed by the stored codes are joined, deduplicated in
                        // first-seen order and written back to the stored item. Unmatched items
                        // are queued in mNewListBean and appended after the loop. Example: stored
                        // A[c1] plus a scan of A[c2, c1] and B[c3] gives A[c2, c1], then B[c3].
                        boolean mIsEqual = false;
                        //重复扫码，就是要把相同的商品规格合并，name不必重复。
                        for (int i = 0; i < mScanBean.getGoodsItems().size(); i++) {
                            for (int k = 0; k < mListBean.size(); k++) {
                                // equals is called on the new item's goodsId, so that id must be
                                // non-null.
                                if (mScanBean.getGoodsItems().get(i).getGoodsId().equals(mListBean.get(k).getGoodsId())) {
                                    mIsEqual = true;
                                    List<String> mQrcode = new ArrayList<>();
                                    for (int j = 0; j < mScanBean.getGoodsItems().get(i).getQrCode().length; j++) {
                                        mQrcode.add(mScanBean.getGoodsItems().get(i).getQrCode()[j]);
                                    }
                                    for (int l = 0; l < mListBean.get(k).getQrCode().length; l++) {
                                        mQrcode.add(mListBean.get(k).getQrCode()[l]);
                                    }
                                    List<String> mQrcodeNew = removeDuplicate(mQrcode);
                                    String[] mStrcode = new String[mQrcodeNew.size()];
                                    for (int y = 0; y < mQrcodeNew.size(); y++) {
                                        mStrcode[y] = mQrcodeNew.get(y);
                                        Log.w("qrcodemerge", mStrcode[y]);
                                    }
                                    mListBean.get(k).setQrCode(mStrcode);

                                }
                            }
                            // mIsEqual is reset for each new item, so one match does not mark
                            // later items as matched. The LinkedHashSet pass keeps insertion order
                            // and drops any entry the bean's equals reports as equal to an earlier
                            // one.
                            if (!mIsEqual) {
                                mNewListBean.add(mScanBean.getGoodsItems().get(i));
                                Set set = new LinkedHashSet();
                                set.addAll(mNewListBean);
                                mNewListBean.clear();
                                mNewListBean.addAll(set);
                                mIsEqual = false;
                            } else {
                                mIsEqual = false;
                            }
                        }
                        // New items are appended only after the loop, so the matching above never
                        // compares new items against each other.
                        for (BaseGoodsItemBean beans : mNewListBean) {
                            mListBean.add(beans);

                        }
                    } else {
                        mListBean = new ArrayList<>();
                        for (BaseGoodsItemBean mbean : mScanBean.getGoodsItems()) {
                            mListBean.add(mbean);
                        }
                    }

                    // Only scans with no tip and no completed orders persist the merged list.
                    // dataSave is used here without a null check, so it must already have been
                    // created in onCreate.
                    if (TextUtils.isEmpty(mScanBean.getTip()) == true && mScanBean.getCompletedOrders() == null) {
                        dataSave.setDataList(QR_CODE_BEAN, mListBean);
                    }

                    // Two operations show the second and third buttons; the third reads 去评价 when
                    // completed orders exist and 去付款 otherwise. With one operation, only the first
                    // button shows, labelled 去付款 for "0" and 继续扫码 for "1"; any other value keeps
                    // its earlier text.
                    if (mScanBean.getScanOpes() != null) {

                        if (mScanBean.getScanOpes().length == 2) {//去评价与去付款

                            mTvQrcodeResultPay1.setVisibility(View.VISIBLE);
                            mTvQrcodeResultPay2.setVisibility(View.VISIBLE);
                            mTvQrcodeResultPay.setVisibility(View.GONE);

                            if (mScanBean.getCompletedOrders() != null) {
                                mTvQrcodeResultPay2.setText("去评价");

                            } else {
                                mTvQrcodeResultPay2.setText("去付款");
                            }
                        } else {//去付款
                            mTvQrcodeResultPay1.setVisibility(View.GONE);
                            mTvQrcodeResultPay2.setVisibility(View.GONE);
                            mTvQrcodeResultPay.setVisibility(View.VISIBLE);
                            if ("0".equals(mScanBean.getScanOpes()[0])) {//0为去付款
                                mTvQrcodeResultPay.setText("去付款");
                            } else if ("1".equals(mScanBean.getScanOpes()[0])) {//1：继续扫码
                                mTvQrcodeResultPay.setText("继续扫码");
                            }
                        }
                    } else {//继续扫码
                        mTvQrcodeResultPay1.setVisibility(View.GONE);
                        mTvQrcodeResultPay2.setVisibility(View.GONE);
                        mTvQrcodeResultPay.setVisibility(View.VISIBLE);
                        mTvQrcodeResultPay.setText("继续扫码");
                    }

                } else {
                    //第一次进来
                    if (dataSave != null) {
                        // A scan that brings an order id starts a fresh accumulation by emptying
                        // the store.
                        dataSave.getClear();
                    }
                    // Uses the same button rules as the merging branch above.
                    if (mScanBean.getScanOpes() != null) {

                        if (mScanBean.getScanOpes().length == 2) {//去评价与去付款

                            mTvQrcodeResultPay1.setVisibility(View.VISIBLE);
                            mTvQrcodeResultPay2.setVisibility(View.VISIBLE);
                            mTvQrcodeResultPay.setVisibility(View.GONE);

                            if (mScanBean.getCompletedOrders() != null) {
                                mTvQrcodeResultPay2.setText("去评价");

                            } else {
                                mTvQrcodeResultPay2.setText("去付款");
                            }
                        } else {//去付款
                            mTvQrcodeResultPay1.setVisibility(View.GONE);
                            mTvQrcodeResultPay2.setVisibility(View.GONE);
                            mTvQrcodeResultPay.setVisibility(View.VISIBLE);
                            if ("0".equals(mScanBean.getScanOpes()[0])) {//0为去付款
                                mTvQrcodeResultPay.setText("去付款");
                            } else if ("1".equals(mScanBean.getScanOpes()[0])) {//1：继续扫码
                                mTvQrcodeResultPay.setText("继续扫码");
                            }
                        }
                    } else {//继续扫码
                        mTvQrcodeResultPay1.setVisibility(View.GONE);
                        mTvQrcodeResultPay2.setVisibility(View.GONE);
                        mTvQrcodeResultPay.setVisibility(View.VISIBLE);
                        mTvQrcodeResultPay.setText("继续扫码");
                    }


                }


                /***三个布局合并，如果有OrderId就显示2个，如果没有就显示一个***/
                if (mScanBean.getOrderId() != null || mScanBean.getChooseOrderItems() != null) {

                    // Both lists are hidden first so that only the ones with data reappear.
                    // Because this runs in payment mode, the condition passes on a non-null order
                    // id or on a choose-order list that is non-null but empty.
                    mRvQrcodeResult.setVisibility(View.GONE);
                    mRvQrcodeResult02.setVisibility(View.GONE);
                    //去付款（订单带回来的，制定去付款）

                    if (mScanBean.getPayingOrders() != null) {
                        mRvQrcodeResult.setVisibility(View.VISIBLE);
                        mRvQrcodeResult.setLayoutManager(new LinearLayoutManager(mBaseContext));
                        mRvQrcodeResult.setAdapter(mPayOrderAdapter = new PayOrderAdapter(mBaseContext));
                        mRvQrcodeResult.setNestedScrollingEnabled(false);    //禁用嵌套滑动
                        mPayOrderAdapter.addData(mScanBean.getPayingOrders());

                    }

                    //验证（订单带回来的）

                    if (mScanBean.getInValidationOrders() != null) {
                        mRvQrcodeResult02.setVisibility(View.VISIBLE);
                        mRvQrcodeResult02.setLayoutManager(new LinearLayoutManager(mBaseContext));
                        // CheckPayAdapter receives 100 here and 200 for completed orders below;
                        // only the adapter interprets that argument.
                        mRvQrcodeResult02.setAdapter(mCheckPayAdapter = new CheckPayAdapter(mBaseContext, 100));
                        mRvQrcodeResult02.setNestedScrollingEnabled(false);    //禁用嵌套滑动
                        mCheckPayAdapter.addData(mScanBean.getInValidationOrders());
                    }


                }
                // With no order id, no choose-order list and no completed orders, the stored goods
                // list is shown through ValidationAdapter. If nothing is stored, the adapter stays
                // empty.
                if (mScanBean.getOrderId() == null && mScanBean.getChooseOrderItems() == null && mScanBean.getCompletedOrders() == null) {//只有验证

                    mRvQrcodeResult02.setVisibility(View.GONE);
                    mRvQrcodeResult.setVisibility(View.VISIBLE);
                    mRvQrcodeResult.setLayoutManager(new LinearLayoutManager(mBaseContext));
                    mRvQrcodeResult.setAdapter(mValidationAdapter = new ValidationAdapter(mBaseContext));
                    mRvQrcodeResult.setNestedScrollingEnabled(false);    //禁用嵌套滑动
                    SharedPreferences sharedPreferences = getSharedPreferences(QR_CODE_BEAN, Context.MODE_PRIVATE);
                    String strJson = sharedPreferences.getString(QR_CODE_BEAN, null);
                    List<BaseGoodsItemBean> mListBean = JSON.parseArray(strJson, BaseGoodsItemBean.class);
                    if (!ListUtils.isEmpty(mListBean)) {
                        mValidationAdapter.refresh(mListBean);
                    }
                }
                //已完成
                if (mScanBean.getCompletedOrders() != null) {
                    // This check runs last, so completed orders always take the second list and
                    // hide the first, overriding the paying and validation choices made above.
                    mRvQrcodeResult.setVisibility(View.GONE);
                    mRvQrcodeResult02.setVisibility(View.VISIBLE);
                    mRvQrcodeResult02.setLayoutManager(new LinearLayoutManager(mBaseContext));
                    mRvQrcodeResult02.setAdapter(mCheckPayAdapter = new CheckPayAdapter(mBaseContext, 200));
                    mRvQrcodeResult02.setNestedScrollingEnabled(false);    //禁用嵌套滑动
                    mCheckPayAdapter.addData(mScanBean.getCompletedOrders());
                }

            } else {//绑定
                // Binding mode shows the choose-order list and a single 绑定订单 button. mFirstCome is
                // left unchanged.
                mRvQrcodeResult02.setVisibility(View.GONE);
                mRvQrcodeResult.setVisibility(View.VISIBLE);
                mRvQrcodeResult.setLayoutManager(new LinearLayoutManager(mBaseContext));
                mRvQrcodeResult.setAdapter(mAdapter = new BindingAdapter(mBaseContext));
                mRvQrcodeResult.setNestedScrollingEnabled(false);    //禁用嵌套滑动
                mAdapter.addData(mScanBean.getChooseOrderItems());
                mTvQrcodeResultPay1.setVisibility(View.GONE);
                mTvQrcodeResultPay2.setVisibility(View.GONE);
                mTvQrcodeResultPay.setVisibility(View.VISIBLE);
                mTvQrcodeResultPay.setText("绑定订单");
            }


        }
    }

    /**
     * 绑定订单
     **/
    public void qrcoderesult() {

        // Takes the order id of the last entry whose isCheckbinding() is false, because later
        // matches overwrite earlier ones. If no entry matches, the id stays empty and only a toast
        // appears.
        String mResultOrderID = "";

        // This is reached only while isBinding is true, so the choose-order list is non-empty
        // here.
        for (ChooseOrderItemBean mOrderCheck : mScanBean.getChooseOrderItems()) {
            if (mOrderCheck.isCheckbinding() == false) {
                mResultOrderID = mOrderCheck.getOrderId();
            }
        }


        if (TextUtils.isEmpty(mResultOrderID) || "".equals(mResultOrderID)) {
            Toaster.show(mBaseContext, "请选择需要绑定的订单");

        } else {


            Params params = new Params();
            params.add("Code", resultString);
            // Code carries the scan key from the intent, and OrderId carries the chosen order.
            params.add("OrderId", mResultOrderID);
            AuzHttp.post("https://api1.shop-backend.example/api/Code/ScanGoods", params, new DataJson_Cb() {
                @Override
                public void onSuccess(String data) {
                    // The reply replaces mScanBean, and initView redraws the whole page from it,
                    // deciding binding mode and the buttons again.
                    mScanBean = JSON.parseObject(data, ScanGoodsItemBean.class);
                    initView();

                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // On failure the page keeps its current state and only shows the server
                    // message.
                    Toaster.show(mBaseContext, msg);

                }
            }, TAG);
        }
    }

    /**
     * Sends every collected QR code as Code. On success it opens the payment screen with the
     * returned order ids and finishes this activity; the resulting onDestroy resets the counter
     * and the store.
     */
    public void generateOrder(List<String> Code) {

        Params params = new Params();
        params.add("Code", Code);
        AuzHttp.post("https://api1.shop-backend.example/api/Code/ScanBuildingOrder", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {

                // orderIds is read as text and expected to have one wrapping character at each
                // end, like a JSON array. Example: the text [12,34] loses its ends to become
                // 12,34, then splits into 12 and 34; trim removes any spaces after the commas.
                String orderIdsText = JSON.parseObject(data).getString("orderIds");
                String[] mlistData = orderIdsText.substring(1, orderIdsText.length() - 1).split(",");
                List<String> mListpayorderid = new ArrayList<>();
                for (int i = 0; i < mlistData.length; i++) {
                    String orderId = mlistData[i].trim();
                    mListpayorderid.add(orderId);
                }
                Intent intent = new Intent();
                intent.setClass(mBaseContext, OrderPayActivity.class);
                intent.putExtra("payorderid", (Serializable) mListpayorderid);
                startActivity(intent);
                finish();


            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);

            }
        }, TAG);

    }

    /**
     * Removes duplicates in place, keeping the first occurrence of each value in order, and
     * returns the same list object. Example: [a, b, a, c] becomes [a, b, c]; the caller's list is
     * changed.
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet();
        set.addAll(list);
        //清空list
        list.clear();
        //再将去重后的元素放入到list中
        list.addAll(set);

        return list;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the counter and emptying the store means the next instance of this screen
        // starts with no accumulated scans.
        mFirstCome = 0;
        if (dataSave != null) {
            dataSave.getClear();
        }
    }


}
