/*
 * Shows a paged list of messages in a RecyclerView inside a SwipeRefreshLayout. onRefresh resets
 * to page 1 and onLoadMore advances the page, and both go through initData, which requests ten
 * items per page and either replaces or appends the adapter's rows. A scroll listener calls
 * onLoadMore when the last row is visible, the server count exceeds the rows shown and no
 * load-more is pending, with mIsrefresh as that gate. Events tagged e-mainmessage or
 * e-orderlistdelete also reload from page 1.
 */
package com.lanralin.module;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basicactivity.BasicFrgment;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.module.adapter.MessageAdapter;
import com.lanralin.module.bean.MessageBean;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class MessageFragment extends BasicFrgment implements SwipeRefreshLayout.OnRefreshListener {
  @Bind(R.id.ll_root_view)
  LinearLayout mLlRootView;
  @Bind(R.id.srl_fg_message_list)
  SwipeRefreshLayout mSrlFgMessageList;
  @Bind(R.id.rv_system_message)
  RecyclerView mRvSystemMessage;
  @Bind(R.id.tv_list_null)
  TextView mTvListNull;
  private MessageAdapter mAdapter;
  /**
   * 1-based page number sent as PageIndex; reset by onRefresh, incremented by onLoadMore and
   * stepped back by a failed load-more.
   */
  private int mPageIndex = 1;
  /**
   * Total count reported by the last successful response; load-more stops once the adapter holds
   * this many rows.
   */
  private int mTotalNum;
  /**
   * Cleared when a load-more starts and set again when a response arrives, so idle scrolls cannot
   * start a second load-more meanwhile.
   */
  private boolean mIsrefresh = true;
  /**
   * Updated on every scroll event so the idle check can compare it with the adapter's item count.
   */
  private int mLastVisibleItemIndex;
  private LinearLayoutManager mLayoutManager;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_message, container, false);
    ButterKnife.bind(this, root);
    openEventBus();
    initHead();
    initView();
    // Only logged-in users load on creation; otherwise the list stays empty until a
    // pull-to-refresh or an event.
    if (AccountMgr.isLogin(mBaseContext)) {
      onRefresh();
    }
    return root;
  }

  private void initHead() {
    final TitleHolder holder = new TitleHolder(ButterKnife.<View>findById(mLlRootView, R.id.titlebar));
    holder.defineTitle("消息中心");
    holder.setLeftVisiblity(View.GONE);

  }

  @Subscriber(tag = "e-mainmessage")
  private void getmessage(Boolean mBean) {
    onRefresh();
  }

  private void initView() {
    mRvSystemMessage.setLayoutManager(mLayoutManager = new LinearLayoutManager(mBaseContext));
    mRvSystemMessage.setAdapter(mAdapter = new MessageAdapter(mBaseContext));
    mSrlFgMessageList.setColorSchemeColors(0xfffe8026);
    mSrlFgMessageList.setOnRefreshListener(this);
    mRvSystemMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Example: 10 rows shown (last visible index 9) and a count of 25 loads page 2 when
        // scrolling stops; with 25 of 25 rows nothing happens.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItemIndex + 1 == mAdapter.getItemCount() && mAdapter.getItemCount() < mTotalNum && mIsrefresh) {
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

  @Subscriber(tag = "e-orderlistdelete")
  private void getCondItion(Boolean mBean) {
    onRefresh();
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
    mSrlFgMessageList.setRefreshing(true);
    // Callbacks use this copy rather than the field, because onRefresh or onLoadMore may change
    // mPageIndex before the response arrives.
    final int pageIndex = mPageIndex;
    Params params = new Params().add("PageSize", 10)
            .add("PageIndex", mPageIndex);
    AuzHttp.get("https://api.example/api/MessageCenter/MessageCenter", params, new DataJson_Cb() {
      @Override
      public void onSuccess(String data) {
        mSrlFgMessageList.setRefreshing(false);
        mIsrefresh = true;
        final JSONObject obj = JSON.parseObject(data);
        String str = obj.getString("list");
        // Updated on every success, so the load-more limit follows the latest count.
        mTotalNum = obj.getInteger("count");
        List<MessageBean> mListBean = JSON.parseArray(str, MessageBean.class);
        if (!ListUtils.isEmpty(mListBean) && mListBean != null) {
          mTvListNull.setVisibility(View.GONE);
          // The page index is the one captured when the request was sent.
          if (pageIndex > 1) {
            mAdapter.addData(mListBean);
          } else {
            mAdapter.refresh(mListBean);
          }
        } else {
          // An empty page shows the empty-list text whatever its page number, and the adapter gets
          // updata instead of refresh or addData.
          mTvListNull.setVisibility(View.VISIBLE);
          mAdapter.updata();
        }
      }

      @Override
      public void onFailure(int errorCode, String msg) {
        mSrlFgMessageList.setRefreshing(false);
        mIsrefresh = true;
        // The page is stepped back only if nothing has changed it since this request; e.g. page 3
        // failing after onRefresh reset the field to 1 leaves it at 1.
        if (pageIndex > 1 && pageIndex == mPageIndex) {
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
