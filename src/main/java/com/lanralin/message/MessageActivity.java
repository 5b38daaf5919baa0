/*
 * Shows a message list with pull-to-refresh and paging on scroll. onCreate binds the views, sets
 * up the title bar and the list, then loads page 1 through onRefresh. onRefresh resets the page
 * index to 1, and onLoadMore advances it. Both go through initData, which requests ten items for
 * mPageIndex and replaces or appends the adapter's contents. The response's total count and the
 * mIsrefresh flag together decide whether scrolling may load another page.
 */
package com.lanralin.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.lanralin.module.adapter.MessageAdapter;
import com.lanralin.module.bean.MessageBean;

import java.util.List;

/**
 * 消息中心
 */
public class MessageActivity extends WYJBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rv_system_message)
    RecyclerView mRvSystemMessage;
    private MessageAdapter mAdapter;//适配器
    /**
     * Updated on every scroll so the idle-state check compares against the latest position.
     */
    private int mLastVisibleItemIndex;//最后可见Item下标
    private LinearLayoutManager mLayoutManager;//线性布局
    private int mPageIndex = 1;//页码
    @Bind(R.id.srl_fg_message_list)
    SwipeRefreshLayout mSrlFgMessageList;
    /**
     * Zero until the first response arrives, so no load-more can start before page 1 has loaded.
     */
    private int mTotalNum;
    @Bind(R.id.tv_list_null)
    TextView mTvListNull;
    @Bind(R.id.ll_root_view)
    LinearLayout mLlRootView;
    /**
     * Cleared just before a load-more starts and set again by both callbacks, so only one
     * scroll-triggered request runs at a time.
     */
    private boolean mIsrefresh = true;//上一次请求结束后才能继续加载更多

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        initView();

        // The first load goes through the same path as a pull-down refresh.
        onRefresh();
    }

    private void initHead() {
        TitleHolder holder = new TitleHolder(ButterKnife.findById(mLlRootView, R.id.titlebar));
        holder.defineTitle("消息中心");
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 初始化消息列表
     */
    private void initView() {
        mRvSystemMessage.setLayoutManager(mLayoutManager = new LinearLayoutManager(mBaseContext));
        mRvSystemMessage.setAdapter(mAdapter = new MessageAdapter(mBaseContext));
        mSrlFgMessageList.setColorSchemeColors(0xFFFE8026);
        mSrlFgMessageList.setOnRefreshListener(this);
        mRvSystemMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 items loaded and a total of 25, reaching index 9 gives 9+1 ==
                // 10 and 10 < 25, so page 2 is requested. Once all 25 items are shown, 25 < 25
                // fails and loading stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (mLastVisibleItemIndex + 1) == mAdapter.getItemCount()
                        && mAdapter.getItemCount() < mTotalNum && mIsrefresh) {
                    mIsrefresh = false;
                    onLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastVisibleItemIndex = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        // Page 1 makes the success branch replace the adapter's data instead of appending to it.
        mPageIndex = 1;
        initData();
    }

    private void onLoadMore() {
        // The index is raised before the request; if the request fails, onFailure lowers it again.
        mPageIndex++;
        initData();
    }

    public void initData() {
        // The spinner is shown for load-more as well as refresh, and each callback hides it again.
        mSrlFgMessageList.setRefreshing(true);
        Params params = new Params();
        params.add("PageSize", 10);
        params.add("PageIndex", mPageIndex);
        AuzHttp.get("https://api.shop.example/api/MessageCenter/MessageCenter", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                mSrlFgMessageList.setRefreshing(false);
                mIsrefresh = true;
                JSONObject obj = JSON.parseObject(data);
                String listJson = obj.getString("list");
                // The total count is refreshed on every response and bounds later load-more
                // checks.
                mTotalNum = obj.getInteger("count");
                List<MessageBean> mListBean = JSON.parseArray(listJson, MessageBean.class);
                if (ListUtils.isEmpty(mListBean) || mListBean == null) {
                    mTvListNull.setVisibility(View.VISIBLE);
                    mAdapter.updata();
                } else {
                    mTvListNull.setVisibility(View.GONE);
                    // Any page after the first is appended to what is shown; page 1 replaces it.
                    if (mPageIndex > 1) {
                        mAdapter.addData(mListBean);
                    } else {
                        mAdapter.refresh(mListBean);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Both callbacks clear the spinner and reset mIsrefresh, so a failed page never
                // blocks further scrolling loads.
                mSrlFgMessageList.setRefreshing(false);
                mIsrefresh = true;
                // 加载更多失败时回退页码，重试时重新请求同一页
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
