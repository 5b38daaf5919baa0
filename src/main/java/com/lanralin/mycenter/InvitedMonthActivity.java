/*
 * Shows a paged list of monthly cashback entries under two header totals, and fetches a help popup
 * when asked. onCreate binds the views and calls onRefresh, which resets to page one. Scrolling to
 * the last loaded row calls onLoadMore, which moves to the next page. Both paths end in initData,
 * which sends a GET for 10 rows along with mIsHaveReward as a filter flag. The response replaces
 * the adapter's rows on page one and appends them on later pages, and mIsrefresh lets only one
 * scroll-triggered request be pending at a time.
 */
package com.lanralin.mycenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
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
import com.lanralin.mycenter.adapter.InvitedMonthAdapter;
import com.lanralin.mycenter.bean.CustomerCashbackBean;
import com.lanralin.mycenter.bean.GetCashBackWithMonthHelpResBean;
import com.lanralin.mycenter.popwindow.PopDescriptionModule;

import java.util.List;

/**
 * 月度返现
 */
public class InvitedMonthActivity extends WYJBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.tv_invited_month_people)
    TextView mTvInviteMonthPeople;    //消费人数
    @Bind(R.id.tv_invited_month_money)
    TextView mTvInviteMonthMoney;    //预计返现
    @Bind(R.id.rv_invited_person_list)
    RecyclerView mRvInvitePersonList;    //返现列表
    @Bind(R.id.srl_fg_list)
    SwipeRefreshLayout mSrlfgList;
    @Bind(R.id.tv_list_null)
    RelativeLayout mTvListNull;  //列表为空
    @Bind(R.id.img_invited_month_bescription)
    ImageView mImgInvitedMonthBescription;  //月度返现说明

    /**
     * Kept so the scroll listener can ask for the last visible position.
     */
    private LinearLayoutManager mLayout;
    private InvitedMonthAdapter mAdapter;
    /**
     * The page number sent as PageIndex, starting at 1. onRefresh resets it, onLoadMore increments
     * it, and a failed later page steps it back.
     */
    private int mPageIndex = 1;
    /**
     * Set on every scroll and compared with the adapter's item count to tell when the final loaded
     * row is on screen.
     */
    private int mLastVisibleItemIndex;
    /**
     * The total row count the server reports in 'count'. Loading more stops once the adapter holds
     * this many items.
     */
    private int mTotalNum;
    /**
     * True when no scroll-triggered load is pending. It is cleared before onLoadMore and set again
     * by either callback of initData.
     */
    private boolean mIsrefresh = true;
    private boolean mIsHaveReward = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_month);
        // Must run before initHead and initView, which use the bound fields.
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        initView();
        // Loads page one right away, and the list stays empty until this request returns.
        onRefresh();
    }

    private void initHead() {
        TitleHolder _TitleHolder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        _TitleHolder.defineTitle("月度返现");
        _TitleHolder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    public void initView() {
        mRvInvitePersonList.setLayoutManager(mLayout = new LinearLayoutManager(mBaseContext));
        mRvInvitePersonList.setAdapter(mAdapter = new InvitedMonthAdapter(mBaseContext));
        mSrlfgList.setOnRefreshListener(this);

        mRvInvitePersonList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 rows loaded, positions run from 0 to 9, so this passes when the
                // list has stopped scrolling and the last visible position is 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItemIndex + 1 == mAdapter.getItemCount()) {
                    // With mTotalNum at 25 and 10 items loaded, page two is requested; once the
                    // adapter holds 25 or more, nothing more is fetched. mIsrefresh is cleared
                    // first so a second idle event cannot start another request before this one
                    // answers.
                    if (mAdapter.getItemCount() < mTotalNum && mIsrefresh) {
                        mIsrefresh = false;
                        onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastVisibleItemIndex = mLayout.findLastVisibleItemPosition();
            }
        });

        mImgInvitedMonthBescription.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                initDescription();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the first load both restart at page one, so their response replaces
        // the list instead of adding to it.
        mPageIndex = 1;
        initData();
    }

    private void onLoadMore() {
        // The page moves forward before the request, and onFailure steps it back so that the next
        // try asks for the same page.
        mPageIndex++;
        initData();
    }

    public void initData() {
        // The spinner shows for both refresh and load-more, and each callback hides it.
        mSrlfgList.setRefreshing(true);
        Params params = new Params();
        params.add("PageSize", 10);
        params.add("PageIndex", mPageIndex);
        params.add("IsHaveReward", mIsHaveReward);
        AuzHttp.get("http://api1.shop.example/api/Member/GetCashBackWithMonth", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                mSrlfgList.setRefreshing(false);
                mIsrefresh = true;

                JSONObject obj = JSON.parseObject(data);
                String str = obj.getString("list");
                // Both counts are unboxed to int, so each one must be present in the response.
                mTotalNum = obj.getInteger("count");
                int performance = obj.getInteger("performance");
                String predictCashback = obj.getString("predictCashback");
                mTvInviteMonthPeople.setText(performance + "");
                mTvInviteMonthMoney.setText(predictCashback);

                List<CustomerCashbackBean> mListBean = JSON
                        .parseArray(str, CustomerCashbackBean.class);
                // An empty result shows the empty-state view, hides the list, and calls updata on
                // the adapter instead of adding rows.
                if (!ListUtils.isEmpty(mListBean) && mListBean != null) {
                    mTvListNull.setVisibility(View.GONE);
                    mSrlfgList.setVisibility(View.VISIBLE);

                    // mPageIndex is read when the response arrives: page one replaces the
                    // adapter's data, and any later page is appended.
                    if (mPageIndex > 1) {
                        mAdapter.addData(mListBean);
                    } else {
                        mAdapter.refresh(mListBean);
                    }
                } else {
                    mTvListNull.setVisibility(View.VISIBLE);
                    mSrlfgList.setVisibility(View.GONE);
                    mAdapter.updata();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mSrlfgList.setRefreshing(false);
                mIsrefresh = true;
                // Undoes onLoadMore's increment, so page one is never taken below 1.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    /**
     * 月度返现说明
     */
    public void initDescription() {
        // Fetches the help content on every tap of the icon. On success it builds the module's
        // view into a full-screen popup and shows it below the icon.
        AuzHttp.get("http://api1.shop.example/api/Member/GetCashBackWithMonthHelp", new Params(), new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                GetCashBackWithMonthHelpResBean mBean = JSON.parseObject(data, GetCashBackWithMonthHelpResBean.class);
                PopDescriptionModule descriptionModule = new PopDescriptionModule(mBaseContext, mBean);
                Popwindows popwindow = PopWindowUtil.getPopupWindow(descriptionModule.getView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // The module is handed its popup only after the popup has been built around the
                // module's own view.
                descriptionModule.setPopwindow(popwindow);
                popwindow.show(mImgInvitedMonthBescription, Popwindows.Location.BOTTOM);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }
}
