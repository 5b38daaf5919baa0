/*
 * Shows orders as five swipeable pages, one per order status, with a radio group that both follows
 * and drives the current page. onCreate binds the views, then builds the pages and their adapter
 * before initView picks a start page, because selecting a page needs the adapter in place. Two
 * listeners keep the radio group and the pager in step: checking a button moves the pager, and
 * selecting a page checks the button at the same child index. A home button returns to the main
 * screen.
 */
package com.lanralin.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalnetec.utils.NoDoubleClickListener;
import com.lidroid.util.TitleHolder;
import com.lanralin.MainActivity;
import com.lanralin.R;
import com.lanralin.app.MallApplication;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.module.adapter.MyFragmentPagerAdapter;
import com.lanralin.order.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */

public class OrderListActivity extends WYJBaseActivity
{
    /**
     * Status value handed to each page; index and value are the same, so page 2 receives status 2.
     * The array's length sets the number of pages.
     */
    private static final int[] PRODUCT_CODE = {0, 1, 2, 3, 4};
    private int mCurrentPage = 0;

    @Bind(R.id.rp_order_list)
    RadioGroup mRpOrderList;
    @Bind(R.id.vp_order_list)
    ViewPager mVpOrderList;

    @Bind(R.id.rel_go_home)
    RelativeLayout mRelGoHome;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();

        initHead();
        fgView();
        initView();
    }

    private void initHead()
    {
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle("订单列表");
        holder.defineLeft(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                onBackPressed();
            }
        });
    }

    private void initView()
    {
        // 设置RadioGroup选择改变的监听
        mRpOrderList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId)
            {
                // Maps each radio id to a fixed page index; an id not listed leaves the page
                // unchanged.
                switch (checkedId)
                {
                    case R.id.radio01:
                        mVpOrderList.setCurrentItem(0);
                        break;
                    case R.id.radio02:
                        mVpOrderList.setCurrentItem(1);
                        break;
                    case R.id.radio03:
                        mVpOrderList.setCurrentItem(2);
                        break;
                    case R.id.radio04:
                        mVpOrderList.setCurrentItem(3);
                        break;
                    case R.id.radio05:
                        mVpOrderList.setCurrentItem(4);
                        break;
                }

            }
        });

        // The start page arrives as a string extra, and null or empty falls back to page 0; for
        // example "3" opens the fourth page. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        String pos = getIntent().getStringExtra("pos");
        if(TextUtils.isEmpty(pos))
        {
            pos = "0";
        }
        mVpOrderList.setCurrentItem(Integer.valueOf(pos));
        mRelGoHome.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Resets the shared jump type and asks the main screen for its first tab; the
                // index is sent as the string "0", not as an int.
                MallApplication.JUMP_TYPE = 0;
                Intent intent = new Intent(mBaseContext,MainActivity.class);
                intent.putExtra("mainindex","0");
                startActivity(intent);
            }
        });
    }

    private void fgView()
    {
        List<Fragment> fragment = new ArrayList<>();
        for (int i = 0; i < PRODUCT_CODE.length; i++)
        {
            OrderListFragment mOrderFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            // Each fragment reads its status from its arguments under the key "orderstatic";
            // toLowerCase leaves that key unchanged.
            bundle.putInt("orderstatic".toLowerCase(), PRODUCT_CODE[i]);
            mOrderFragment.setArguments(bundle);
            fragment.add(mOrderFragment);
        }

        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragment);
        mVpOrderList.setAdapter(mAdapter);

        initListener();
    }

    private void initListener()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;

        mVpOrderList.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                if (mRpOrderList != null)
                {
                    // Relies on the group's children being in page order, so page i checks child
                    // i; with fewer than five children getChildAt returns null and the getId call
                    // throws. The check then fires onCheckedChanged, which asks for the page
                    // already shown.
                    mRpOrderList.check(mRpOrderList.getChildAt(position).getId());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }


}
