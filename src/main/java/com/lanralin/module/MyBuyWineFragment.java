/*
 * Shows the user's wine-coin balance, a tip line and a paged history list, and lets the user
 * withdraw an entered amount or filter the list by a time picked from a popup. onRefresh and
 * onLoadMore set the page and call getData, which sends any filter values with a page size of ten;
 * a sequence number lets only the newest response change the screen. Each response also refreshes
 * the header through initdata, and the scroll listener asks for the next page when the last row is
 * visible and the server count is not yet reached. A successful withdrawal, a picked time and an
 * e-buywine event all reload from page 1.
 */
package com.lanralin.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.basicactivity.BasicFrgment;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.zennevo.PopWindowUtil;
import com.zennevo.Popwindows;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.AccountMgr;
import com.lanralin.mycenter.RevenueAddCardActivity;
import com.lanralin.mycenter.adapter.WineCoinAdapter;
import com.lanralin.mycenter.bean.PartnerCategoryBean;
import com.lanralin.mycenter.bean.WineCoinBean;
import com.lanralin.mycenter.popwindow.popJoinModule;
import com.lanralin.mycenter.popwindow.popWineModule;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class MyBuyWineFragment extends BasicFrgment implements SwipeRefreshLayout.OnRefreshListener {

  @Bind(R.id.lin_buy_wince)
  LinearLayout mLinBuyWince;
  @Bind(R.id.tv_buy_wince_content_title)
  TextView mTvBuyWinceContentTitle;
  @Bind(R.id.tv_buy_wince_all_money)
  TextView mTvBuyWinceAllMoney;
  @Bind(R.id.tv_buy_wince_time)
  TextView mTvBuyWinceTime;
  @Bind(R.id.rv_buy_wince_list)
  RecyclerView mRvBuyWinceList;
  @Bind(R.id.srl_buy_wince_list)
  SwipeRefreshLayout mSrlBuyWinceList;
  @Bind(R.id.tv_list_null)
  TextView mTvListNull;
  @Bind(R.id.ed_buy_wince)
  EditText mEdBuyWince;

  private WineCoinAdapter mWineCoinAdapter;
  private popWineModule mWineModule;
  private popJoinModule module;
  /**
   * 1-based page sent as PageIndex; only the newest response reads it to choose between replacing
   * and appending rows.
   */
  private int mPageIndex = 1;
  private int mTotalNum;
  /**
   * Cleared when a load-more starts and set again once the current request answers, so idle
   * scrolls cannot start another page meanwhile.
   */
  private boolean mIsrefresh = true;
  /**
   * Incremented per request; callbacks whose captured number no longer matches return at once.
   * E.g. request 4 is a load-more, then pull-to-refresh sends 5: if 4 answers afterwards it
   * changes nothing, so no stale page is appended.
   */
  private int mRequestSeq;
  private int mLastVisibleItemIndex;
  private LinearLayoutManager mLayoutManager;
  /**
   * Time filter picked in the popup; sent only once set, and kept for every later request.
   */
  private String SearchTime;
  /**
   * Sent as WineCoinSource only when it is not 0.
   */
  private int WineCoinSource = 0;
  private WineCoinBean mBean;

  /**
   * Rebuilt by initdata from the response's coin types, with an all-types entry first.
   */
  private List<PartnerCategoryBean> mListTypeBean = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View root = inflater.inflate(R.layout.activity_buy_wince_coin, container, false);
    // Pans the window instead of resizing it when the keyboard opens for the amount field.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    openEventBus();
    ButterKnife.bind(this, root);
    initHead();
    initView();
    // Only logged-in users load on creation.
    if(AccountMgr.isLogin(mBaseContext)) {
      onRefresh();
    }
    return root;
  }


  private void initHead() {
    final TitleHolder holder = new TitleHolder(ButterKnife.<View>findById(mLinBuyWince, R.id.titlebar));
    holder.defineTitle("购酒币");
    holder.setLeftVisiblity(View.GONE);

  }

  public void initView() {
    mRvBuyWinceList.setLayoutManager(mLayoutManager = new LinearLayoutManager(mBaseContext));
    mRvBuyWinceList.setAdapter(mWineCoinAdapter = new WineCoinAdapter(mBaseContext));
    mSrlBuyWinceList.setColorSchemeColors(0xfffe8026);
    mSrlBuyWinceList.setOnRefreshListener(this);
    mRvBuyWinceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Example: 10 rows with last visible index 9 and a count of 30 loads page 2 when scrolling
        // stops; with 30 of 30 rows it does nothing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItemIndex + 1 == mWineCoinAdapter.getItemCount() && mWineCoinAdapter.getItemCount() < mTotalNum && mIsrefresh) {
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

  @OnClick({R.id.tv_main_content_withdraw, R.id.tv_buy_wince_time})
  void clickCK(final View v) {
    switch (v.getId()) {
      case R.id.tv_main_content_withdraw:
        withdraw();
        break;
      case R.id.tv_buy_wince_screening:
      case R.id.tv_buy_wince_time:
        // The popup content is built once and reused; its callback stores the picked value and
        // reloads from page 1, while a new Popwindows wrapper is made on every click.
        if (mWineModule == null) {
          mWineModule = new popWineModule(mBaseContext, new popWineModule.popwineListener() {
            @Override
            public void photoClickTv(String typeName) {
              SearchTime = typeName;
              onRefresh();
            }
          }, "时间日期");
        }
        final Popwindows window = PopWindowUtil.getPopupWindow(mWineModule.getView(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWineModule.setPopwindow(window);
        window.show(mRvBuyWinceList, Popwindows.Location.BOTTOM);
        break;
    }
  }

  /**
   * 提现
   */
  public void withdraw() {
    Params params = new Params().add("WinCoin", mEdBuyWince.getText().toString());
    AuzHttp.post("https://api.example/api/Capital/CashWineCoin", params, new DataJson_Cb() {
      @Override
      public void onSuccess(String data) {
        // Emptying the input and reloading from page 1 also refreshes the balance through
        // initdata.
        Toaster.show(mBaseContext, "提现成功");
        mEdBuyWince.setText("");
        onRefresh();
      }

      @Override
      public void onFailure(int errorCode, String msg) {
        // Error code 7 opens RevenueAddCardActivity instead of a toast; every other failure shows
        // the server message.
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
    mPageIndex = 1;
    getData();
  }

  private void onLoadMore() {
    mPageIndex++;
    getData();
  }

  public void getData() {
    mSrlBuyWinceList.setRefreshing(true);
    // Taking the next sequence number here makes any earlier request still pending stale.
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
    AuzHttp.get("https://api.example/api/Member/GetWineCoinInfo", params, new DataJson_Cb() {
      @Override
      public void onSuccess(String data) {
        if (seq != mRequestSeq) {
          return;
        }
        mSrlBuyWinceList.setRefreshing(false);
        mIsrefresh = true;
        mBean = JSON.parseObject(data, WineCoinBean.class);
        mTotalNum = mBean.getCount();
        // The header is refreshed even when the page has no rows.
        initdata(mBean);
        if (mBean.getList() != null && !ListUtils.isEmpty(mBean.getList())) {
          mSrlBuyWinceList.setVisibility(View.VISIBLE);
          mTvListNull.setVisibility(View.GONE);
          // The field matches the page this request sent, because every change to mPageIndex is
          // followed by a new request that would have made this one stale.
          if (mPageIndex > 1) {
            mWineCoinAdapter.addData(mBean.getList());
          } else {
            mWineCoinAdapter.refresh(mBean.getList());
          }
        } else {
          // An empty result hides the whole refresh layout and shows the empty-list text in its
          // place.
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
        mSrlBuyWinceList.setRefreshing(false);
        mIsrefresh = true;
        // A failed load-more steps the page back so the next idle scroll asks for the same page
        // again; page 1 stays at 1.
        if (mPageIndex > 1) {
          mPageIndex--;
        }
        Toaster.show(mBaseContext, msg);
      }
    }, TAG);
  }

  /**
   * Fills the tip and balance texts, then rebuilds mListTypeBean only when the response lists coin
   * types, otherwise keeping the previous list. E.g. two types give three entries: the all-types
   * entry with no category set, then one per type with its condition ID and name.
   */
  public void initdata(final WineCoinBean mwineBean) {
    mTvBuyWinceContentTitle.setText(mwineBean.getTips());
    mTvBuyWinceAllMoney.setText("购酒币:" + mwineBean.getTotalWineCoin());
    if (!ListUtils.isEmpty(mwineBean.getWineCoinTypes())) {
      mListTypeBean.clear();
      final PartnerCategoryBean mBeanFirst = new PartnerCategoryBean();
      mBeanFirst.setCategoryName("全部");
      mListTypeBean.add(mBeanFirst);
      for (int i = 0; i < mwineBean.getWineCoinTypes().size(); i++) {
        final PartnerCategoryBean mBean = new PartnerCategoryBean();
        mBean.setCategory(mwineBean.getWineCoinTypes().get(i).getConditionId());
        mBean.setCategoryName(mwineBean.getWineCoinTypes().get(i).getConditionName());
        mListTypeBean.add(mBean);
      }
    }
  }

  /**
   * An e-buywine event reloads the list and header from page 1.
   */
  @Subscriber(tag = "e-buywine")
  private void getItemdata(final int position) {
    onRefresh();
  }
}
