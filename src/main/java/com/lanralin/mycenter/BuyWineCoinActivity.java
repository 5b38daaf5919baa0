/*
 * Screen that lists wine coin records page by page, shows a tip and the coin total, and lets the
 * user filter by time and submit a withdrawal amount. onRefresh resets to page 1 and onLoadMore
 * moves on one page; both go through getData. getData tags each request with a sequence number, so
 * only the newest response updates the screen. A successful withdrawal or a newly chosen time also
 * reloads from page 1. mIsrefresh stops scrolling from starting another load until the latest
 * response arrives.
 */
package com.lanralin.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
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
import com.lanralin.mycenter.adapter.WineCoinAdapter;
import com.lanralin.mycenter.bean.PartnerCategoryBean;
import com.lanralin.mycenter.bean.WineCoinBean;
import com.lanralin.mycenter.popwindow.popJoinModule;
import com.lanralin.mycenter.popwindow.popWineModule;

import java.util.ArrayList;
import java.util.List;

public class BuyWineCoinActivity extends WYJBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.tv_buy_wince_content_title)
    TextView mTvBuyWinceContentTitle;
    @Bind(R.id.tv_buy_wince_all_money)
    TextView mTvBuyWinceAllMoney;
    @Bind(R.id.tv_buy_wince_time)
    TextView mTvBuyWinceTime;
    @Bind(R.id.ed_buy_wince)
    EditText mEdBuyWince;
    @Bind(R.id.rv_buy_wince_list)
    RecyclerView mRvBuyWinceList;
    @Bind(R.id.srl_buy_wince_list)
    SwipeRefreshLayout mSrlBuyWinceList;
    @Bind(R.id.tv_list_null)
    TextView mTvListNull;
    private WineCoinBean mBean;
    private LinearLayoutManager mLayoutManager;
    private WineCoinAdapter mWineCoinAdapter;
    /**
     * 1-based page last requested; getData appends results when it is above 1 and replaces them
     * otherwise.
     */
    private int mPageIndex = 1;
    /**
     * Record count from the last response, compared with the adapter's item count to decide
     * whether more pages exist.
     */
    private int mTotalNum;
    private boolean mIsrefresh = true;
    /**
     * Incremented for each request and compared in the callbacks: if a refresh (seq 3) starts
     * while page 2 (seq 2) is loading, the page 2 reply is dropped.
     */
    private int mRequestSeq;
    private popWineModule mWineModule;
    private int mLastVisibleItemIndex;
    /**
     * 0 means no source filter, so the parameter is left out of the request.
     */
    private int WineCoinSource = 0;
    /**
     * Null until a time is picked in the filter popup; after that it is sent on every request.
     */
    private String SearchTime;
    private List<PartnerCategoryBean> mListTypeBean = new ArrayList<>();
    private popJoinModule module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_wince_coin);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        initView();
        onRefresh();
    }


    /**
     * 初始化标题
     */
    private void initHead() {
        TitleHolder title = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        title.defineTitle("购酒币");
        title.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * 初始化控件
     */
    public void initView() {
        mRvBuyWinceList.setLayoutManager(mLayoutManager = new LinearLayoutManager(mBaseContext));
        mRvBuyWinceList.setAdapter(mWineCoinAdapter = new WineCoinAdapter(mBaseContext));
        mSrlBuyWinceList.setColorSchemeColors(0xfffe8026);
        mSrlBuyWinceList.setOnRefreshListener(this);

        mRvBuyWinceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the last item visible. With 10 items
                // loaded, a total of 25 and last visible index 9: 9 + 1 == 10 passes, 10 < 25
                // passes, and page 2 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItemIndex + 1 == mWineCoinAdapter.getItemCount()) {
                    if (mWineCoinAdapter.getItemCount() < mTotalNum && mIsrefresh) {
                        // Cleared before the call so later idle events cannot start a second load
                        // for the same page.
                        mIsrefresh = false;
                        onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastVisibleItemIndex = mLayoutManager.findLastVisibleItemPosition();
            }
        });


    }

    @OnClick({R.id.tv_buy_wince_time, R.id.tv_main_content_withdraw})
    void clickCK(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_wince_time:
            case R.id.tv_buy_wince_screening:
                // The filter module is created once and reused; its callback stores the chosen
                // value and reloads from page 1.
                if (mWineModule == null) {
                    mWineModule = new popWineModule(mBaseContext, new popWineModule.popwineListener() {
                        @Override
                        public void photoClickTv(String typeName) {
                            SearchTime = typeName;
                            onRefresh();

                        }
                    }, "时间日期");

                }
                // A new popup is built around the same module view on each tap and passed to
                // setPopwindow before it is shown at the bottom of the list.
                Popwindows popui = PopWindowUtil.getPopupWindow(mWineModule.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mWineModule.setPopwindow(popui);
                popui.show(mRvBuyWinceList, Popwindows.Location.BOTTOM);

                break;
            case R.id.tv_main_content_withdraw:
                withdraw();
                break;
        }

    }


    public void withdraw() {
        Params params = new Params();
        // Sends the raw text of the input field; the field is cleared only after success.
        params.add("WinCoin", mEdBuyWince.getText().toString());
        AuzHttp.post("https://api1.shop.example/api/Capital/CashWineCoin", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                Toaster.show(mBaseContext, "提现成功");
                mEdBuyWince.setText("");
                onRefresh();

            }

            @Override
            public void onFailure(int errorCode, String msg) {

                // Error code 7 opens RevenueAddCardActivity instead of showing the message; any
                // other code shows msg.
                if (errorCode == 7) {
                    startActivity(new Intent(mBaseContext, RevenueAddCardActivity.class));
                } else {
                    Toaster.show(mBaseContext, msg);
                }

            }
        }, TAG);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next matching response replace the adapter data instead of
        // appending to it.
        mPageIndex = 1;
        getData();
    }

    private void onLoadMore() {
        mPageIndex++;
        getData();
    }


    public void getData() {
        mSrlBuyWinceList.setRefreshing(true);
        // Captured for each call so the callbacks can tell whether a newer request has started
        // since.
        final int seq = ++mRequestSeq;
        Params params = new Params();
        if (WineCoinSource != 0) {
            params.add("WineCoinSource", WineCoinSource);
        }
        if (SearchTime != null) {
            params.add("SearchTime", SearchTime);
        }
        params.add("PageSize", 10);
        params.add("PageIndex", mPageIndex);
        AuzHttp.get("https://api1.shop.example/api/Member/GetWineCoinInfo", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // A stale response leaves the spinner and mIsrefresh to the newer request.
                if (seq != mRequestSeq) {
                    return;
                }
                mSrlBuyWinceList.setRefreshing(false);
                mIsrefresh = true;
                mBean = JSON.parseObject(data, WineCoinBean.class);
                // The count is updated on every accepted response, so the load-more limit follows
                // the latest total.
                mTotalNum = mBean.getCount();
                initdata(mBean);


                // A null or empty list, on any page, calls updata and replaces the list with the
                // empty view.
                if (mBean.getList() != null && !ListUtils.isEmpty(mBean.getList())) {
                    mSrlBuyWinceList.setVisibility(View.VISIBLE);
                    mTvListNull.setVisibility(View.GONE);
                    if (mPageIndex > 1) {
                        mWineCoinAdapter.addData(mBean.getList());
                    } else {
                        mWineCoinAdapter.refresh(mBean.getList());
                    }
                } else {
                    mWineCoinAdapter.updata();
                    mTvListNull.setVisibility(View.VISIBLE);
                    mSrlBuyWinceList.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (seq != mRequestSeq) {
                    return;
                }
                // Undoes the increment from onLoadMore so the same page is asked for again; page 1
                // is never decremented.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                mSrlBuyWinceList.setRefreshing(false);
                mIsrefresh = true;
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);

    }

    /**
     * 设置数据
     */
    public void initdata(WineCoinBean mwineBean) {

        mTvBuyWinceContentTitle.setText(mwineBean.getTips());
        mTvBuyWinceAllMoney.setText("购酒币:" + mwineBean.getTotalWineCoin());
        // The type list is rebuilt only when types arrive, and otherwise the previous list stays.
        // "全部" goes first with no category, then one entry per condition in server order.
        if (!ListUtils.isEmpty(mwineBean.getWineCoinTypes())) {
            mListTypeBean.clear();
            PartnerCategoryBean mBeanFirst = new PartnerCategoryBean();
            mBeanFirst.setCategoryName("全部");
            mListTypeBean.add(mBeanFirst);

            for (int i = 0; i < mwineBean.getWineCoinTypes().size(); i++) {
                PartnerCategoryBean mBean = new PartnerCategoryBean();
                mBean.setCategory(mwineBean.getWineCoinTypes().get(i).getConditionId());
                mBean.setCategoryName(mwineBean.getWineCoinTypes().get(i).getConditionName());
                mListTypeBean.add(mBean);
            }

        }

    }
}
