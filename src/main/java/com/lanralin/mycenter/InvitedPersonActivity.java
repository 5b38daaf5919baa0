/*
 * Shows a paged list of invited customers under their total count and total commission, with a
 * switch that limits the list to those with a reward. onRefresh (page one) and onLoadMore (next
 * page) both go through initData, which sends a GET of 10 rows with the page and the filter flag.
 * Every request takes a new number from mRequestSeq, and a callback whose number is no longer
 * current does nothing. This stops a slow answer for an old page or filter from overwriting newer
 * results. mIsrefresh lets only one scroll-triggered load be pending at a time.
 */
package com.lanralin.mycenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.TextDrawable;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.mycenter.adapter.InvitedPersonAdapter;
import com.lanralin.mycenter.bean.CustomerCommission;

import java.util.List;

/**
 * 邀请的人
 */
public class InvitedPersonActivity extends WYJBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.tv_invited_person_people)
    TextView mTvInvitePersonPeople;    //累计邀请人数
    @Bind(R.id.tv_invited_person_money)
    TextView mTvInvitePersonMoney;    //累计返利
    @Bind(R.id.tv_invited_person_reward)
    TextView mTvInvitePersonReward;   //只看有返利的筛选开关
    @Bind(R.id.rv_invited_person_list)
    RecyclerView mRvInvitePersonList;    //邀请的人列表
    @Bind(R.id.srl_fg_list)
    SwipeRefreshLayout mSrlfgList;
    @Bind(R.id.tv_list_null)
    RelativeLayout mTvListNull;  //列表为空

    private LinearLayoutManager mLayout;
    private InvitedPersonAdapter mAdapter;
    /**
     * The page number sent as PageIndex, starting at 1. It is reset by onRefresh and moved forward
     * by onLoadMore.
     */
    private int mPageIndex = 1;
    private int mLastVisibleItemIndex;
    /**
     * The server's total from 'count'. Scrolling loads more only while the adapter holds fewer
     * items than this.
     */
    private int mTotalNum;
    private boolean mIsrefresh = true;
    private boolean mIsHaveReward = false;
    /**
     * Counts requests. Each callback compares its captured number with this one and returns early
     * if a newer request has started since.
     */
    private int mRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_person);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        initView();
        onRefresh();
    }

    private void initHead() {
        TitleHolder _TitleHolder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        _TitleHolder.defineTitle("邀请的人");
        _TitleHolder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    public void initView() {
        mRvInvitePersonList.setLayoutManager(mLayout = new LinearLayoutManager(mBaseContext));
        mRvInvitePersonList.setAdapter(mAdapter = new InvitedPersonAdapter(mBaseContext));

        // Sets the refresh spinner colour from a packed ARGB int.
        mSrlfgList.setColorSchemeColors(-98266);
        mSrlfgList.setOnRefreshListener(this);

        mRvInvitePersonList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when the list has stopped scrolling and the last row shown is the final
                // loaded one, for example position 9 with 10 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItemIndex + 1 == mAdapter.getItemCount()) {
                    // mIsrefresh is cleared before the request so that repeated idle events cannot
                    // queue a second page.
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

        mTvInvitePersonReward.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Swaps the check icon, flips the filter and reloads from page one. The new
                // request number makes any earlier, still pending answer be ignored.
                if (mIsHaveReward) {
                    TextDrawable.drawable(mBaseContext, mTvInvitePersonReward, R.drawable.icon_selectagreed_un, 2);
                    mIsHaveReward = false;
                    onRefresh();
                } else {
                    TextDrawable.drawable(mBaseContext, mTvInvitePersonReward, R.drawable.icon_selectagreed, 2);
                    mIsHaveReward = true;
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        mPageIndex = 1;
        initData();
    }

    private void onLoadMore() {
        mPageIndex++;
        initData();
    }

    public void initData() {
        mSrlfgList.setRefreshing(true);
        // Incremented before sending and captured as seq for both callbacks, so only the latest
        // request's callback acts.
        final int seq = ++mRequestSeq;
        Params params = new Params();
        params.add("PageSize", 10);
        params.add("PageIndex", mPageIndex);
        params.add("IsHaveReward", mIsHaveReward);
        AuzHttp.get("http://api1.shop.example/api/Partner/GetCustomers", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // A stale response leaves the spinner and mIsrefresh to the newer request's own
                // callback.
                if (seq != mRequestSeq) {
                    return;
                }
                mSrlfgList.setRefreshing(false);
                mIsrefresh = true;
                JSONObject obj = JSON.parseObject(data);
                String str = obj.getString("list");
                // Both counts are unboxed to int, so each must be present in the response.
                mTotalNum = obj.getInteger("count");
                int totalCustomer = obj.getInteger("totalCustomer");
                String TotalCommission = obj.getString("totalCommission");
                mTvInvitePersonPeople.setText(totalCustomer + "");
                mTvInvitePersonMoney.setText(TotalCommission);

                List<CustomerCommission> mListBean = JSON
                        .parseArray(str, CustomerCommission.class);
                // An empty result shows the empty-state view, hides the list, and calls updata on
                // the adapter instead of adding rows.
                if (!ListUtils.isEmpty(mListBean) && mListBean != null) {
                    mTvListNull.setVisibility(View.GONE);
                    mSrlfgList.setVisibility(View.VISIBLE);

                    // Page one replaces the adapter's data, and any later page is appended to it.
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
                if (seq != mRequestSeq) {
                    return;
                }
                // Undoes onLoadMore's increment so the next scroll asks for the same page again.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                mSrlfgList.setRefreshing(false);
                mIsrefresh = true;
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

}
