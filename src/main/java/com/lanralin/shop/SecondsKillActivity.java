/*
 * Shows the goods list for one timed sale, identified by an id passed in the starting intent.
 * onCreate binds the views and attaches an empty adapter. Each onResume fetches the list from the
 * server, then sets the title, starts or hides the countdown label and fills the adapter. The
 * single CountDownTimer field is shared state: each new countdown cancels the previous one, and
 * onDestroy cancels it.
 */
package com.lanralin.shop;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.TimeUtils;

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
import com.lanralin.shop.adapter.SecondsAdapter;
import com.lanralin.shop.bean.GetSeckillGoodsResBean;

import java.util.List;

/**
 * Description:秒杀
 */
public class SecondsKillActivity extends WYJBaseActivity {
    @Bind(R.id.tv_second_kill_list_time)
    TextView mTvSecondKillListTime;
    @Bind(R.id.rv_second_kill_list)
    RecyclerView mRvSecondKillList;
    private SecondsAdapter mSecondAdapter;
    private String mActiveId;
    private CountDownTimer mTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_kill_list);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        // getStringExtra yields null when the extra is absent; the value is sent unchanged as the
        // activeId request parameter.
        mActiveId = getIntent().getStringExtra("active_id");
        initView();
    }

    private void initHead(String title) {
        TitleHolder holder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
        holder.defineTitle(title);
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The adapter starts empty here and is filled by initData after each response.
     */
    public void initView() {
        mRvSecondKillList.setLayoutManager(new LinearLayoutManager(mBaseContext));
        mRvSecondKillList.setAdapter(mSecondAdapter = new SecondsAdapter(mBaseContext));
    }

    /**
     * The response holds countDown in seconds, tips as the title-bar text, and list as a JSON
     * array string of goods.
     */
    public void initData() {

        Params params = new Params();
        params.add("activeId", mActiveId);
        AuzHttp.get("http://api1.shop.example/api/Active/GetGoodsList", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                JSONObject obj = JSON.parseObject(data);
                Long strTime = obj.getLong("countDown");
                String strTitle = obj.getString("tips");
                String strList = obj.getString("list");
                initHead(strTitle);
                // A positive countDown shows the label and starts the timer; zero or less hides
                // the label and clears its text.
                if (strTime > 0L) {
                    mTvSecondKillListTime.setVisibility(View.VISIBLE);
                    countdown(strTime);
                } else {
                    mTvSecondKillListTime.setVisibility(View.GONE);
                    mTvSecondKillListTime.setText("");
                }
                // Each list item is parsed into a GetSeckillGoodsResBean and the whole list goes
                // to the adapter's refresh.
                List<GetSeckillGoodsResBean> mOrderListBean = JSON.parseArray(strList, GetSeckillGoodsResBean.class);
                mSecondAdapter.refresh(mOrderListBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }

    //倒计时
    public void countdown(long allTime) {
        // initData runs on every onResume, so without this cancel two timers would write to the
        // same label.
        if (mTime != null) {
            mTime.cancel();
        }
        // Seconds become milliseconds with one tick per second; for example, countDown 90 gives a
        // 90000 ms timer.
        mTime = new CountDownTimer(allTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label shows the remaining milliseconds as formatted by
                // TimeUtils.formatTimemm.
                mTvSecondKillListTime.setText("剩余时间  " + TimeUtils.formatTimemm(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // No text is set on finish, so the label keeps the last tick's text.
                if (mTime != null) {
                    mTime.cancel();
                }
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from writing to the label after the activity is
        // destroyed.
        if (mTime != null) {
            mTime.cancel();
        }
    }
}
