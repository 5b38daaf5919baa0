/*
 * Screen where the user enters a real name, picks a bank and types a card number, then submits
 * them to bind a bank card. onCreate binds views, sets up the title bar and calls initData, which
 * fetches the user's existing cards and pre-fills the form from the first one. Picking a bank from
 * the popup stores its id in mBankID. The submit click validates the inputs before bindingbank
 * posts all three values.
 */
package com.lanralin.mycenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalnetec.utils.CheckUtil;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.zennevo.PopWindowUtil;
import com.zennevo.Popwindows;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.mycenter.bean.GetMyBankCardsResponseBean;
import com.lanralin.mycenter.popwindow.PopBankCardModule;

import java.util.List;

/**
 * 添加银行卡
 */

public class RevenueAddCardActivity extends WYJBaseActivity {
    @Bind(R.id.et_add_card_name)
    EditText mEtAddCardName;
    @Bind(R.id.tv_add_card_bank)
    TextView mTvAddCardBank;
    @Bind(R.id.et_add_card_num)
    EditText mEtAddCardNum;
    @Bind(R.id.tv_add_card_sub)
    TextView mTvAddCardSub;
    /**
     * Id of the chosen bank, set either by the popup callback or from the first card in initData,
     * and sent as BankId on submit.
     */
    private String mBankID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        // Binding must come before initData, whose response callback writes into the bound fields.
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        initData();
    }

    private void initHead(){
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("添加银行卡");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                RevenueAddCardActivity.this.onBackPressed();
            }
        });
    }

    @OnClick({R.id.tv_add_card_bank,R.id.tv_add_card_sub})
    void clickCK(View v){
        switch (v.getId()) {
            case R.id.tv_add_card_bank:
                // The popup reports the chosen bank through this listener: the name goes to the
                // label, and the id is kept separately for the request.
                PopBankCardModule mPopModule = new PopBankCardModule(mBaseContext, TAG, new PopBankCardModule.popBankCardListener() {
                    @Override
                    public void photoClickTv(String bankid,String bankName) {
                        mBankID = bankid;
                        mTvAddCardBank.setText(bankName);
                    }
                });
                Popwindows window = PopWindowUtil.getPopupWindow(mPopModule.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The module receives its own window reference before the window is shown below
                // the tapped label.
                mPopModule.setPopwindow(window);
                window.show(v, Popwindows.Location.BOTTOM);
                break;
            case R.id.tv_add_card_sub:
                // Checks run in order, and the first failure shows its message and stops, so an
                // empty name is reported before an empty number.
                if (TextUtils.isEmpty(mEtAddCardName.getText().toString())) {
                    Toaster.show(mBaseContext,"真实姓名不能为空");
                    break;
                }
                if (TextUtils.isEmpty(mEtAddCardNum.getText().toString())) {
                    Toaster.show(mBaseContext,"银行卡号不能为空");
                    break;
                }
                // The request is sent only when the card-number check returns true.
                if (CheckUtil.isBankCardNum(mBaseContext,mEtAddCardNum.getText().toString())) {
                    bindingbank();
                }
                break;
        }
    }

    public void initData(){
        AuzHttp.get("http://api1.shop.example/api/Capital/GetMyBankCards", new Params(), new DataJson_Cb() {

            @Override
            public void onSuccess(String data) {
                // The response is expected to carry a list field holding a JSON array; only the
                // first element is used, and a null or empty list leaves the form untouched.
                String listJson = JSON.parseObject(data).getString("list");
                List<GetMyBankCardsResponseBean> mListBean = JSON.parseArray(listJson, GetMyBankCardsResponseBean.class);

                if (mListBean != null && mListBean.size() > 0) {
                    mEtAddCardName.setText(mListBean.get(0).getRealName());
                    mTvAddCardBank.setText(mListBean.get(0).getName());
                    mEtAddCardNum.setText(mListBean.get(0).getBankCardNumber());
                    mBankID = mListBean.get(0).getBankCardId();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        },TAG);
    }

    public void bindingbank() {
        // Values are read from the fields at submit time, so any edits made after pre-filling are
        // what get sent.
        Params params = new Params();
        params.add("RealName", mEtAddCardName.getText().toString());
        params.add("BankId", mBankID);
        params.add("BankCardNumber", mEtAddCardNum.getText().toString());
        AuzHttp.post("http://api1.shop.example/api/Capital/BindingBankCard", params, new DataJson_Cb() {

            @Override
            public void onSuccess(String data) {
                Toaster.show(mBaseContext,"绑定成功");
                // On success the screen closes; on failure it stays open and shows the server
                // message, so the user can retry.
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext,msg);
            }
        },TAG);
    }
}
