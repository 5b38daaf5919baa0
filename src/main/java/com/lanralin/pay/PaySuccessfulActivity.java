/*
 * Shows the outcome of a payment in one of two variants, chosen by the "paytypes" intent extra.
 * The value "online" gives a success title with a tick icon; any other value gives a bold
 * wait-for-contact title and a visible phone line that opens the dialer. onCreate binds the views,
 * reads the extra, then runs initHead, initView and initDatas in that order, because initDatas
 * fills the adapter that initView creates. initDatas requests recommended goods for the current
 * city and appends the parsed list to that adapter, or shows the error message as a toast.
 */
package com.lanralin.pay;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalnetec.utils.LbsMgr;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.TextDrawable;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.MainActivity;
import com.lanralin.R;
import com.lanralin.app.MallApplication;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.order.OrderListActivity;
import com.lanralin.pay.adapter.OrderLikeAdapter;
import com.lanralin.shop.bean.GoodsItemBena;

import java.util.List;

/**
 * 支付成功页面
 */

public class PaySuccessfulActivity extends WYJBaseActivity {

    @Bind(R.id.tv_pay_successful_title)
    TextView mTvPaySuccessfulTitle;
    @Bind(R.id.tv_pay_successful_cancel)
    TextView mTvPaySuccessfulCancel;
    @Bind(R.id.rv_pay_successful_like)
    RecyclerView mRvPaySuccessfulLike;
    @Bind(R.id.tv_pay_onffline_phone)
    TextView mTvPayOnfflinePhone;

    /**
     * initView compares paytypes with ONLINE only, so any other value, OFFLINE included, takes the
     * offline branch.
     */
    private static String ONLINE = "online";
    private static String OFFLINE = "offline";
    /**
     * Replaced in onCreate by the "paytypes" extra before initView reads it, so this default holds
     * only until then.
     */
    private String paytypes = ONLINE; //默认支付类型
    /**
     * Created in initView and filled later by the asynchronous callback in initDatas.
     */
    private OrderLikeAdapter mLikeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_successful);
        Log.w("paydebug", "PaySuccessfulActivity onCreate");
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        // Must be read before initView, which branches on this value.
        paytypes = getIntent().getStringExtra("paytypes");

        initHead();
        initView();
        // Runs last because its success callback appends to mLikeAdapter, which initView creates.
        initDatas();
    }

    /**
     * 初始化顶部状态栏
     */
    private void initHead() {
        TitleHolder holder = new TitleHolder(ButterKnife.findById(PaySuccessfulActivity.this, R.id.titlebar));
        holder.defineTitle("订单支付");

        //左边按钮点击事件
        holder.defineLeft(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        //右边按钮点击事件
        holder.defineRight("完成", new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mBaseContext, MainActivity.class);
                // Unlike the order-submit screen's 完成 button, this one opens MainActivity with
                // index "1" rather than "0".
                intent.putExtra("mainindex", "1");
                startActivity(intent);
            }
        });
    }

    public void initView() {
        mRvPaySuccessfulLike.setLayoutManager(new LinearLayoutManager(mBaseContext));
        mRvPaySuccessfulLike.setAdapter(mLikeAdapter = new OrderLikeAdapter(mBaseContext));

        // 判断支付类型
        if (paytypes.equals(ONLINE)) {
            mTvPayOnfflinePhone.setVisibility(View.GONE);
            // 支付成功界面
            mTvPaySuccessfulTitle.setText("您已经支付成功");
            TextDrawable.drawable(mBaseContext, mTvPaySuccessfulTitle, R.drawable.icon_pay_ok_correct, 1);
        } else {
            mTvPaySuccessfulTitle.setText("请等待客服联系您付款");
            mTvPaySuccessfulTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // 线下支付
            mTvPayOnfflinePhone.setVisibility(View.VISIBLE);
            TextDrawable.drawable(mBaseContext, mTvPaySuccessfulTitle, R.drawable.icon_onffline_img_big, 1);
            // The dial listener is set only in the offline branch, where the phone line is
            // visible; ACTION_DIAL opens the dialer with the number filled in but does not place
            // the call.
            mTvPayOnfflinePhone.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // 拨打电话
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-55501234"));
                    startActivity(dialIntent);
                }
            });
        }
    }

    /**
     * Both ids are wired here by the view binder; the switch picks the action by view id and
     * ignores any other id.
     */
    @OnClick({R.id.rel_go_home, R.id.tv_pay_successful_cancel})
    void clickCK(View v) {
        Intent intenthome;
        switch (v.getId()) {
            case R.id.rel_go_home:
                // Resets the static JUMP_TYPE to 0 on the way home; this screen is not finished,
                // so it stays in the back stack.
                MallApplication.JUMP_TYPE = 0;
                intenthome = new Intent(mBaseContext, MainActivity.class);
                intenthome.putExtra("mainindex", "0"); // 首页
                startActivity(intenthome);
                break;
            case R.id.tv_pay_successful_cancel: //查看订单
                // Opens the order list and finishes, so pressing back there skips this screen.
                startActivity(new Intent(mBaseContext, OrderListActivity.class));
                finish();
                break;
        }
    }

    public void initDatas() {
        Params params = new Params();
        params.add("size", 0);
        // The city is read from LbsMgr at call time, so the recommendations follow whichever city
        // it holds when this screen opens.
        params.add("CityName", LbsMgr.getCity());
        AuzHttp.get("http://api1.shop.example/api/Goods/GetRecommend", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // The response data is parsed as a JSON array of GoodsItemBena and appended, so
                // results add to whatever the list already holds.
                List<GoodsItemBena> mListBean = JSON.parseArray(data, GoodsItemBena.class);
                mLikeAdapter.addData(mListBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the recommendation list keeps its current contents and only the
                // message is shown as a toast.
                Toaster.show(mBaseContext, msg);
            }
        }, TAG);
    }
}
