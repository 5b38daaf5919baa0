/*
 * Shows a paged, sortable and filterable goods list. onCreate binds the views, reads the search
 * key and brand from the intent, seeds the condition list and calls onRefresh. Pull-to-refresh,
 * sort header clicks, the retry text and filter events all reset to page 1 through onRefresh,
 * while scrolling to the end calls onLoadMore for the next page. getList turns msortColumn,
 * mIsAsc, shopListKey and mCondBean into request parameters, and its callback either replaces or
 * appends adapter data depending on mPageIndex. Two event-bus subscribers receive filter results,
 * rewrite the conditions and headers, and then reload.
 */
package com.lanralin.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnetec.utils.LbsMgr;
import com.zalnetec.utils.TextDrawable;
import com.zalnetec.widget.Toaster;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.OkHttp;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.MallApplication;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.search.SearchActivity;
import com.lanralin.shop.adapter.ShopListAdapter;
import com.lanralin.shop.bean.ConditionBean;
import com.lanralin.shop.bean.GoodsListBean;
import com.lanralin.shop.fragment.FilterFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 商品列表
 */
public class ShopListActivity extends WYJBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rel_shop_list_sorting)
    RelativeLayout mRelShopListSorting;
    @Bind(R.id.tv_shop_list_sorting)
    TextView mTvShopListSorting;
    @Bind(R.id.tv_shop_list_sales)
    TextView mTvShopListSales;
    @Bind(R.id.rel_shop_list_price)
    RelativeLayout mRelShopListPrice;
    @Bind(R.id.tv_shop_list_price)
    TextView mTvShopListPrice;
    @Bind(R.id.rel_shop_list_screening)
    RelativeLayout mRelShopListScreening;
    @Bind(R.id.tv_shop_list_screening)
    TextView mTvShopListScreening;
    @Bind(R.id.srl_shop_list)
    SwipeRefreshLayout mSrlShopList;
    @Bind(R.id.rv_shop_list)
    RecyclerView mRvShopList;
    @Bind(R.id.fl_drawer_content)
    FrameLayout mFlDrawerContent;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.tv_list_null)
    TextView mTvListNull;
    @Bind(R.id.tv_nullset_update)
    TextView mTvNullsetUpdata;
    @Bind(R.id.main_content_text)
    TextView mMainContentText;

    private MallApplication mallApp;
    private ShopListAdapter mAdapter;
    /**
     * Current filter conditions: entries with attribute type 1 are brands, and any other type is
     * an attribute value. The event subscribers replace this list as a whole.
     */
    private List<ConditionBean> mCondBean = new ArrayList<>();

    /**
     * Page number starting at 1 and sent as PageIndex. onRefresh resets it, onLoadMore increments
     * it, and a failed later page steps it back.
     */
    private int mPageIndex = 1;
    /**
     * Total item count reported by the server; the scroll listener stops loading more once the
     * adapter holds this many items.
     */
    private int mTotalNum = 0;
    private LinearLayoutManager mLayoutManager;
    private int mLastVisibleItemIndex;
    /**
     * Sort key sent as SortColumn: 0 from the composite header, 1 from sales, 2 from price.
     */
    private int msortColumn = 0;
    /**
     * Sent as IsAsc with every sort column, so sorting by sales keeps whatever direction the price
     * header last set.
     */
    private boolean mIsAsc = true;
    /**
     * These defaults are overwritten in onCreate by the intent extras, which can be null.
     */
    private String BrandIds = "brandids";
    private String BrandName = "brandname";
    private String shopListKey = "";
    /**
     * Load-more gate: it is false while a next-page request is outstanding and set back to true in
     * both callbacks.
     */
    private boolean mIsrefresh = true;
    /**
     * Incremented for each request. Each callback compares its captured copy with this field and
     * ignores responses from requests that have been superseded.
     */
    private int mRequestSeq = 0;
    /**
     * Static, so every instance shares it. The list subscriber acts only while it is 1 and then
     * sets it to 2, and changindex sets it back to 1.
     */
    public static int mEventBusIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);
        mallApp = (MallApplication) getApplication();
        openEventBus();
        setStatusBar();
        BrandIds = getIntent().getStringExtra("brandid");
        BrandName = getIntent().getStringExtra("brandname");
        shopListKey = getIntent().getStringExtra("shopkey");
        // A brand passed in the intent becomes a type 1 condition, so the very first request is
        // already sent with BrandIds[].
        if (!TextUtils.isEmpty(BrandIds)) {
            ConditionBean mCondition = new ConditionBean();
            mCondition.setAttrType(1);
            mCondition.setAttrValId(BrandIds);
            mCondBean.add(mCondition);
        }
        // initView must run before onRefresh because getList uses the refresh layout and the
        // adapter that initView sets up.
        initView();
        onRefresh();
    }

    /**
     * Every sorting branch sets msortColumn first and then reloads from page 1, because getList
     * reads the field when it builds the request.
     */
    @OnClick({R.id.tv_nullset_update, R.id.rel_shop_list_screening, R.id.rel_shop_list_sorting, R.id.tv_shop_list_sales, R.id.lin_main_content_search, R.id.rel_shop_list_price, R.id.left_image})
    void clickCK(View v) {
        switch (v.getId()) {
            case R.id.tv_nullset_update:
                onRefresh();
                break;
            case R.id.left_image:
                onBackPressed();
                break;
            case R.id.lin_main_content_search:
                startActivity(new Intent(mBaseContext, SearchActivity.class));
                break;
            case R.id.rel_shop_list_sorting://综合
                textColor(mTvShopListSorting);
                msortColumn = 0;
                onRefresh();
                // The price arrow returns to its neutral icon because price is no longer the
                // active sort.
                TextDrawable.drawable(mBaseContext, mTvShopListPrice, R.drawable.arrow_pricedefault, 2);
                break;
            case R.id.tv_shop_list_sales:
                textColor(mTvShopListSales);
                msortColumn = 1;
                onRefresh();
                TextDrawable.drawable(mBaseContext, mTvShopListPrice, R.drawable.arrow_pricedefault, 2);
                break;
            case R.id.rel_shop_list_price://价格
                textColor(mTvShopListPrice);
                // Toggle: starting with mIsAsc true, the first price click shows the down arrow
                // and requests IsAsc false; the next click shows the up arrow and requests true.
                if (mIsAsc) {
                    TextDrawable.drawable(mBaseContext, mTvShopListPrice, R.drawable.arrow_price_downdefault, 2);
                    mIsAsc = false;
                } else {
                    TextDrawable.drawable(mBaseContext, mTvShopListPrice, R.drawable.arrow_price_updefault, 2);
                    mIsAsc = true;
                }
                msortColumn = 2;
                onRefresh();
                break;
            case R.id.rel_shop_list_screening://筛选
                mTvShopListScreening.setTextColor(Color.parseColor("#FFd43d4e"));
                // A fresh filter fragment is put in the drawer before it opens, so it receives the
                // current brand id and name.
                getScreening();
                mDrawerLayout.openDrawer(mFlDrawerContent);
                break;
        }
    }

    private void initView() {
        if (!TextUtils.isEmpty(shopListKey)) {
            mMainContentText.setText(shopListKey);
        }
        if (!TextUtils.isEmpty(BrandName)) {
            mTvShopListScreening.setText(BrandName);
        }
        // The filter header is highlighted with the hover arrow unless the brand name is the
        // all-categories label. A null BrandName also takes the highlighted branch.
        if ("全部分类".equals(BrandName)) {
            mTvShopListScreening.setTextColor(Color.parseColor("#FF333333"));
            TextDrawable.drawable(mBaseContext, mTvShopListScreening, R.drawable.arrow_screendefault, 2);
        } else {
            mTvShopListScreening.setTextColor(Color.parseColor("#FFd43d4e"));
            TextDrawable.drawable(mBaseContext, mTvShopListScreening, R.drawable.arrow_screenhover, 2);
        }

        // The layout manager is kept in a field so the scroll listener can read the last visible
        // position.
        mRvShopList.setLayoutManager(mLayoutManager = new LinearLayoutManager(mBaseContext));
        mRvShopList.setAdapter(mAdapter = new ShopListAdapter(mBaseContext, mallApp));

        mSrlShopList.setColorSchemeColors(0xFFFE8026);
        mSrlShopList.setOnRefreshListener(this);

        mRvShopList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped, the last adapter item is
                // visible, the server reported more items, and no next-page load is pending.
                // Example: with 10 items shown, count 25 and last visible index 9, page 2 is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLastVisibleItemIndex + 1 == mAdapter.getItemCount()
                        && mAdapter.getItemCount() < mTotalNum
                        && mIsrefresh) {
                    // Cleared before the request so that further idle events cannot request the
                    // same page twice.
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

    @Subscriber(tag = "e-ConditionBean")
    private void getCondItion(List<ConditionBean> mBean) {
        if (mEventBusIndex == 1) {
            if (ListUtils.isEmpty(mCondBean)) {
                mCondBean.clear();
            }
            mCondBean = mBean;
            BrandIds = mCondBean.get(0).getAttrValId();
            BrandName = mCondBean.get(0).getAttrName();
            if ("全部分类".equals(BrandName)) {
                mTvShopListScreening.setTextColor(Color.parseColor("#FF333333"));
                TextDrawable.drawable(mBaseContext, mTvShopListScreening, R.drawable.arrow_screendefault, 2);
            } else {
                mTvShopListScreening.setTextColor(Color.parseColor("#FFd43d4e"));
                TextDrawable.drawable(mBaseContext, mTvShopListScreening, R.drawable.arrow_screenhover, 2);
            }
            mTvShopListScreening.setText(BrandName);
            shopListKey = "";
            mMainContentText.setText(BrandName);
            onRefresh();
            mEventBusIndex = 2;
        }
    }

    @Subscriber(tag = "e-BooleanitionBean")
    private void getCondItion(boolean mBean) {
        mCondBean = new ArrayList<>();
        mTvShopListScreening.setText("筛选");
        onRefresh();
        mTvShopListScreening.setTextColor(Color.parseColor("#FF333333"));
        TextDrawable.drawable(mBaseContext, mTvShopListScreening, R.drawable.arrow_screendefault, 2);
    }

    @Override
    public void onRefresh() {
        mPageIndex = 1;
        getList();
    }

    private void onLoadMore() {
        mPageIndex++;
        getList();
    }

    /**
     * Builds the request from the current fields, so callers must update sorting, key and
     * conditions before calling. It shows the refresh spinner until a current response arrives.
     */
    public void getList() {
        mSrlShopList.setRefreshing(true);
        Params params = new Params();
        params.add("Key", shopListKey);
        params.add("SortColumn", msortColumn);
        params.add("IsAsc", mIsAsc);
        if (!ListUtils.isEmpty(mCondBean)) {
            String mBrandIds = "";
            String mListValid = "";
            // Attribute ids are joined with leading commas and then split again. For conditions
            // [brand 12, attr 5, attr 7], mListValid is ",5,7" and the split gives ["", "5", "7"].
            // The loop then starts at index 1 and sends attrValIds[0]=5 and attrValIds[1]=7. A
            // null id is joined as the text "null", which replace strips out before the split.
            for (ConditionBean mbean : mCondBean) {
                if (mbean.getAttrType() == 1) {//品牌
                    // When several brand conditions exist, each one overwrites the last, so only
                    // the last brand id is sent.
                    mBrandIds = mbean.getAttrValId();
                } else {//属性
                    mListValid += "," + mbean.getAttrValId();
                }
            }
            if (!TextUtils.isEmpty(mListValid)) {
                String[] ValueIds = mListValid.replace("null", "").split(",");
                for (int i = 1; i < ValueIds.length; i++) {
                    params.add("attrValIds[" + (i - 1) + "]", ValueIds[i]);
                }
            }
            if (!TextUtils.isEmpty(mBrandIds)) {
                params.add("BrandIds[]", mBrandIds);
            }
        }
        params.add("CityName", LbsMgr.getCity());
        params.add("PageSize", 10);//每页条数
        params.add("PageIndex", mPageIndex);//第几页
        // Captured for this request; the checks at the top of both callbacks compare it with
        // mRequestSeq.
        final int requestSeq = ++mRequestSeq;
        AuzHttp.get("http://api1.shop.example/api/Goods/GetGoodsList", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // A newer request has started, so this response is dropped and the list and
                // spinner are left for that request to update.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mSrlShopList.setRefreshing(false);
                mIsrefresh = true;
                JSONObject obj = JSON.parseObject(data);
                String str = obj.getString("list");
                // The count feeds the load-more check in the scroll listener.
                mTotalNum = obj.getInteger("count");
                List<GoodsListBean> mListBean = JSON.parseArray(str, GoodsListBean.class);
                // An empty result hides the list and shows the no-data text. This happens for any
                // page number, including a later page.
                if (ListUtils.isEmpty(mListBean) || mListBean == null) {
                    mTvListNull.setVisibility(View.VISIBLE);
                    mTvNullsetUpdata.setVisibility(View.GONE);
                    mTvListNull.setText("暂无数据");
                    mSrlShopList.setVisibility(View.GONE);
                    mAdapter.updata();
                } else {
                    mTvListNull.setVisibility(View.GONE);
                    mTvNullsetUpdata.setVisibility(View.GONE);
                    mSrlShopList.setVisibility(View.VISIBLE);
                    // Page 1 replaces the adapter contents, and later pages are appended.
                    if (mPageIndex > 1) {
                        mAdapter.addData(mListBean);
                    } else {
                        mAdapter.refresh(mListBean);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                // Steps the page back so that the next scroll retries it: a failure on page 3
                // leaves mPageIndex at 2, and the next onLoadMore asks for page 3 again.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                mSrlShopList.setRefreshing(false);
                mIsrefresh = true;
                Toaster.show(mBaseContext, msg);
                // Only server and network errors replace the list with the message and the retry
                // text, whose click calls onRefresh. Other errors only show the toast.
                if (errorCode == OkHttp.ERROR_SERVER || errorCode == OkHttp.ERROR_NETWORK) {
                    mSrlShopList.setVisibility(View.GONE);
                    mTvNullsetUpdata.setVisibility(View.VISIBLE);
                    mTvListNull.setVisibility(View.VISIBLE);
                    mTvListNull.setText(msg);
                }
            }
        }, TAG);

    }


    public void getScreening() {
        // A new fragment is created on every call, and replace discards the one already in the
        // drawer container.
        Fragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("brandid", BrandIds);
        bundle.putString("brandname", BrandName);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fl_drawer_content, fragment).commit();
    }

    /**
     * Highlights whichever of the three sort headers has the same text as tv and greys the others.
     * Matching is by text, so headers with equal text would all be highlighted.
     */
    public void textColor(TextView tv) {
        if (tv.getText().toString().equals(mTvShopListSorting.getText().toString())) {
            mTvShopListSorting.setTextColor(Color.parseColor("#FFd43d4e"));
        } else {
            mTvShopListSorting.setTextColor(Color.parseColor("#FF333333"));
        }
        if (tv.getText().toString().equals(mTvShopListSales.getText().toString())) {
            mTvShopListSales.setTextColor(Color.parseColor("#FFd43d4e"));
        } else {
            mTvShopListSales.setTextColor(Color.parseColor("#FF333333"));
        }
        if (tv.getText().toString().equals(mTvShopListPrice.getText().toString())) {
            mTvShopListPrice.setTextColor(Color.parseColor("#FFd43d4e"));
        } else {
            mTvShopListPrice.setTextColor(Color.parseColor("#FF333333"));
        }
    }

    /**
     * Sets the list subscriber's gate back to 1, so the next posted condition list is applied.
     */
    public static void changindex() {
        mEventBusIndex = 1;
    }
}
