/*
 * Lists the member's vouchers. initData fetches the vouchers and a Q&A list in one request, fills
 * the RecyclerView adapter or shows the empty-list text, and then rebuilds the title bar. A
 * pull-to-refresh calls initData again through onRefresh. The Q&A list feeds a usage-notes popup
 * opened from the title bar's right button, and that button is defined only when the list is not
 * empty.
 */
package com.lanralin.mycenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.lanralin.mycenter.adapter.RvPreferentialAdapter;
import com.lanralin.mycenter.bean.QuestionsBean;
import com.lanralin.mycenter.bean.VoucherModel;
import com.lanralin.mycenter.popwindow.PopPreferentModule;
import com.lanralin.widget.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class PreferentialActivity extends WYJBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.rv_preferential_list)
    RecyclerView mRvPreferentialList;
    @Bind(R.id.lin_preferential)
    RelativeLayout mLinPreferential;
    @Bind(R.id.srv_preferential)
    SwipeRefreshView mSrvPreferential;
    @Bind(R.id.tv_list_null)
    TextView mTvListNull;

    private RvPreferentialAdapter mAdapter;
    /**
     * The list starts empty and is replaced on each successful load. The popup listener reads this
     * field at tap time, so it always gets the latest list.
     */
    private List<QuestionsBean> mQaBean = new ArrayList<QuestionsBean>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initView();
        initData();
    }


    /**
     * This is not called from onCreate. initData's success path calls it after each load, so the
     * right button reflects the latest Q&A list; each call builds a new TitleHolder over the same
     * title bar.
     */
    private void initHead() {
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("我的优惠");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        if (!ListUtils.isEmpty(mQaBean)) {
            holder.defineRight("使用说明", new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    PopPreferentModule preferModule = new PopPreferentModule(mBaseContext, mQaBean);
                    // The popup fills the screen in both dimensions and is shown from the bottom,
                    // anchored on the root layout.
                    Popwindows popwindow = PopWindowUtil.getPopupWindow(preferModule.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    preferModule.setPopwindow(popwindow);
                    popwindow.show(mLinPreferential, Popwindows.Location.BOTTOM);
                }
            });

        }

    }

    public void initView() {
        mRvPreferentialList.setLayoutManager(new LinearLayoutManager(mBaseContext));
        mRvPreferentialList.setAdapter(mAdapter = new RvPreferentialAdapter(mBaseContext));
        mSrvPreferential.setColorSchemeColors(0xfffe8026);
        // The activity itself is the refresh listener, so a pull gesture lands in onRefresh.
        mSrvPreferential.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    public void initData() {
        // The spinner is turned on here and turned off in both callbacks, so the first load and a
        // pull-to-refresh look the same.
        mSrvPreferential.setRefreshing(true);
        Params params = new Params();
        AuzHttp.get("http://api.shop-service.example/api/Voucher/GetVoucher", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                mSrvPreferential.setRefreshing(false);
                JSONObject obj = JSON.parseObject(data);
                String listJson = obj.getString("list");
                //后取出问题列表，放置弹窗信息中使用
                String qastr = obj.getString("qa");
                // qa is parsed before initHead runs below, because initHead uses mQaBean to decide
                // whether to add the right button.
                mQaBean = JSON.parseArray(qastr, QuestionsBean.class);

                List<VoucherModel> mModelBean = JSON.parseArray(listJson, VoucherModel.class);
                initHead();
                // When list is missing, parseArray yields null. In that case, or when the list is
                // empty, the empty text is shown and the adapter is cleared.
                if (mModelBean != null && !ListUtils.isEmpty(mModelBean)) {
                    mTvListNull.setVisibility(View.GONE);
                    mAdapter.refresh(mModelBean);
                } else {
                    mTvListNull.setVisibility(View.VISIBLE);
                    mAdapter.clearData();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the previous list is left as it was. Only the spinner stops and the
                // server message is shown.
                mSrvPreferential.setRefreshing(false);
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

}
