/*
 * Lists a product's customer reviews page by page, together with the overall score, a rating bar
 * and a with-pictures filter. onCreate reads the product id from the "goodsid" extra, sets up the
 * list, then calls onRefresh. Both onRefresh and the scroll listener's load-more go through
 * initData, which requests one page of ten and applies the reply to the header and the adapter. A
 * sequence number raised on each reload lets callbacks from earlier requests be ignored, and
 * mIsrefresh keeps a second load-more from starting while one is pending.
 */
package com.lanralin.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.shop.adapter.EvaluationAdapter;
import com.lanralin.shop.bean.AppraiseItem;

import java.util.List;

public class EvaluationActivity extends WYJBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rb_evaluation_list) RatingBar mRbEvaluationList;
    @Bind(R.id.tv_evaluation_score) TextView mTvEvaluationScore;
    @Bind(R.id.tv_evaluation_bask_single) TextView mTvEvaluationBaskSingle;
    @Bind(R.id.srl_evaluation_list) SwipeRefreshLayout mSrlEvaluationList;
    @Bind(R.id.rv_evaluation_list) RecyclerView mRvEvaluationList;
    @Bind(R.id.tv_list_null) TextView mTvListNull;
    private EvaluationAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Position of the last visible row, updated on every scroll and checked when scrolling stops.
     */
    private int mLastVisibleItemIndex;
    private String GoodsId;
    /**
     * 1-based number of the last page requested; reset to 1 by onRefresh.
     */
    private int mPageIndex=1;
    private int msortColumn=0;
    /**
     * Sent as the IsHavePic parameter; flipped by clickCK.
     */
    private boolean IsHavePic =false;
    /**
     * Total review count from the last accepted reply; load-more stops once the adapter's item
     * count reaches it.
     */
    private int mTotalNum;
    /**
     * True when no load-more is pending; cleared before onLoadMore and set again by the current
     * request's callback.
     */
    private boolean mIsrefresh=true;
    /**
     * Incremented on every reload from page 1 so responses to earlier requests are dropped.
     */
    private int mRequestSeq;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        GoodsId =getIntent().getStringExtra("goodsid");
        initHead();
        // initView must run before onRefresh, because the reply handler uses the adapter created
        // there.
        initView();
        onRefresh();
    }

    private void initHead() {
        final TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("评价列表");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();//点击事件返回-销毁当前页面
            }
        });
    }

    public  void initView(){
        mRvEvaluationList.setLayoutManager(mLayoutManager = new LinearLayoutManager(mBaseContext));
        mRvEvaluationList.setAdapter(mAdapter = new EvaluationAdapter(mBaseContext));
        mSrlEvaluationList.setColorSchemeColors(-98266);
        mSrlEvaluationList.setOnRefreshListener(this);
        mRvEvaluationList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, the last adapter item is visible,
                // fewer than mTotalNum items are loaded and no load-more is pending. Example: with
                // 10 of 23 loaded and row 9 visible, 9 + 1 == 10, so page 2 is requested.
                if(newState ==RecyclerView.SCROLL_STATE_IDLE &&
                        mLastVisibleItemIndex + 1 ==mAdapter.getItemCount() && mAdapter.getItemCount()<mTotalNum
                        && mIsrefresh ){
                    mIsrefresh=false;
                    onLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastVisibleItemIndex=mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Swaps the button background to show the new filter state, then reloads from page 1 with it.
     */
    @OnClick(R.id.tv_evaluation_bask_single) void clickCK(){
        if(IsHavePic){
            mTvEvaluationBaskSingle.setBackgroundResource(R.drawable.shape_cr4_button_bg);
            IsHavePic =false;
        }else{
            mTvEvaluationBaskSingle.setBackgroundResource(R.drawable.shape_cr4_button_red_bg);
            IsHavePic =true;
        }
        onRefresh();
    }

    /**
     * Called by pull-to-refresh, the filter toggle and onCreate; raising mRequestSeq makes any
     * request still pending stale.
     */
    @Override
    public void onRefresh() {
        mPageIndex=1;
        mRequestSeq++;
        initData();
    }
    private void onLoadMore() {
        // The page advances before the request; a failed load steps it back in onFailure.
        mPageIndex++;
        initData();
    }
    public void initData(){
        // The spinner shows for reloads and load-more alike and is hidden only by the callback of
        // the current request.
        mSrlEvaluationList.setRefreshing(true);
        Params params = new Params();
        params.add("GoodsId", GoodsId);
        params.add("IsHavePic", IsHavePic);
        params.add("PageSize", 10);
        params.add("PageIndex", mPageIndex);
        // Page and sequence are captured at send time so the callback can tell which request it
        // answers.
        final int pageIndex = mPageIndex;
        final int requestSeq = mRequestSeq;
        AuzHttp.get("http://api.store.example/api/Goods/GetAppraise", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // Example: page 2 is sent with sequence 3, then the filter is toggled so
                // mRequestSeq becomes 4; the late page 2 reply sees 3 != 4 and is dropped instead
                // of being appended to the refreshed list.
                if (requestSeq != mRequestSeq) return;
                mSrlEvaluationList.setRefreshing(false);
                mIsrefresh=true;
                JSONObject obj = JSON.parseObject(data);
                String str = obj.getString("list");
                mTotalNum =obj.getInteger("count");
                String TotalScore=obj.getString("totalScore");
                int HavePicCount=obj.getInteger("havePicCount");
                // totalScore is kept as text, parsed to a float for the rating bar and shown with
                // a suffix in the score label.
                mRbEvaluationList.setRating(Float.valueOf(TotalScore));
                mTvEvaluationScore.setText(TotalScore + "分");
                mTvEvaluationBaskSingle.setText("晒单(" + HavePicCount + ")");
                List<AppraiseItem> mListBean = JSON.parseArray(str, AppraiseItem.class);
                // An empty result on page 1 shows the empty label.
                if(ListUtils.isEmpty(mListBean) && pageIndex == 1){
                    mTvListNull.setVisibility(View.VISIBLE);
                    mAdapter.updata();
                }else{
                    mTvListNull.setVisibility(View.GONE);
                    // Later pages are appended; page 1 replaces the adapter's contents.
                    if (pageIndex > 1) {
                        mAdapter.addData(mListBean);
                    } else {
                        mAdapter.refresh(mListBean);
                    }
                }
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                if (requestSeq != mRequestSeq) return;
                mSrlEvaluationList.setRefreshing(false);
                mIsrefresh=true;
                // Steps the page back so the next load-more asks for the same page; e.g. a failed
                // page 3 leaves mPageIndex at 2, and onLoadMore raises it to 3 again.
                if (pageIndex > 1) mPageIndex = pageIndex - 1;
                Toaster.show(mBaseContext,msg);
            }
        }, TAG);
    }
}
