/*
 * Shows a popup listing banks for the user to pick from. The constructor inflates the layout,
 * wires the list and buttons, and starts an HTTP request whose JSON "list" array is parsed into
 * BankModelBean objects for the adapter. Tapping a row reports that bank's id and name to
 * popBankCardListener and dismisses the popup. Tapping the blank area or the complete image only
 * dismisses it. Every handler calls dismiss, so setPopwindow must be called before any tap.
 */
package com.lanralin.mycenter.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.zennevo.BasicPopmodule;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.mycenter.adapter.BankCardAddAdapter;
import com.lanralin.mycenter.bean.BankModelBean;

import java.util.ArrayList;
import java.util.List;

public class PopBankCardModule extends BasicPopmodule {


    public Context mContext;

    private popBankCardListener mListener;

    private RecyclerView mRvPopBankCardModule;

    private List<BankModelBean> mListBean = new ArrayList<>();

    private BankCardAddAdapter mAdapter;

    private String mTAG;


    /**
     * mListener and mTAG are set before initView because the request started during initView
     * passes mTAG along, and the row handler later uses mListener.
     */
    public PopBankCardModule(Context ctx, String TAG, popBankCardListener listener) {
        mContext = ctx;
        mTAG = TAG;
        mListener = listener;

        initView();
    }

    @Override
    public void setPopwindow(PopupWindow pop) {
        mPopwindows = pop;
    }

    @Override
    public View getView() {
        return mContentView;
    }


    private void initView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_bank_card_module, new LinearLayout(mContext), false);

        setListener();
    }

    private void setListener() {

        final View mVwPopBlank = mContentView.findViewById(R.id.vw_pop_blank);
        final ImageView mTvPopBankCardComplete = (ImageView) mContentView.findViewById(R.id.tv_pop_bank_card_complete);
        mRvPopBankCardModule = (RecyclerView) mContentView.findViewById(R.id.rv_pop_bank_card_module);


        mRvPopBankCardModule.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created before addcard runs, so the success callback finds mAdapter
        // already set.
        mRvPopBankCardModule.setAdapter(mAdapter = new BankCardAddAdapter(mContext));

        addcard();

        mVwPopBlank.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopwindows.dismiss();
            }
        });


        mTvPopBankCardComplete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {


                mPopwindows.dismiss();

            }
        });


        mAdapter.setBankAdapterListener(new BankCardAddAdapter.BankCardListener() {
            @Override
            public void onItemClick(View view, int position) {


                // The position is looked up in mListBean, which holds the list last received from
                // the server, so rows are assumed to follow that list's order.
                mListener.photoClickTv(mListBean.get(position).getId(), mListBean.get(position).getName());

                mPopwindows.dismiss();

            }
        });

    }

    public interface popBankCardListener {
        void photoClickTv(String id, String Name);
    }

    public void addcard() {

        Params params = new Params();
        AuzHttp.get("http://api.shop.example/api/Capital/GetBanks", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // The response is read as a JSON object and its "list" field is taken out as text,
                // then parsed a second time into beans.
                String str = JSON.parseObject(data).getString("list");
                mListBean = JSON.parseArray(str, BankModelBean.class);

                mAdapter.addData(mListBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the message is shown in a toast and mListBean keeps its previous
                // contents.
                Toaster.show(mContext, msg);
            }
        }, mTAG);
    }

}
