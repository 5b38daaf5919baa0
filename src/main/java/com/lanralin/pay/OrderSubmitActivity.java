/*
 * Shows the result of a submitted order. onCreate binds the views and reads the
 * SubmitOrderResponse passed under the "msubmitbean" extra. initView then fills the freight line,
 * the total price, the ordered items list and the recommended goods list from that response. The
 * title bar's left button goes back and its right button opens MainActivity with index "0". The
 * bound go-home area and cancel text reach clickCK, which either opens MainActivity the same way
 * or opens the order list and finishes this screen.
 */
package com.lanralin.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetec.utils.NoDoubleClickListener;
import com.lidroid.util.TitleHolder;
import com.lanralin.MainActivity;
import com.lanralin.R;
import com.lanralin.app.MallApplication;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.order.OrderListActivity;
import com.lanralin.pay.adapter.OrderLikeAdapter;
import com.lanralin.pay.adapter.OrderSubmitAdapter;
import com.lanralin.shop.bean.SubmitOrderResponse;

/**
 * 订单提交
 */

public class OrderSubmitActivity extends WYJBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call and again
     * after the view binder's unbind.
     */
    @Bind(R.id.rv_order_submit)
    RecyclerView mRvOrderSubmit;
    @Bind(R.id.tv_order_submit_price)
    TextView mTvOrderSubmitPrice;
    @Bind(R.id.tv_order_submit_cancel)
    TextView mTvOrdersubmitCancel;
    @Bind(R.id.rv_order_submit_like)
    RecyclerView mRvOrderSubmitLike;
    @Bind(R.id.tv_order_submit_freight)
    TextView mTvOrderSubmitFreight;

    private OrderSubmitAdapter mSubmitAdapter;
    private OrderLikeAdapter mLikeAdapter;
    /**
     * Set once in onCreate from the launching intent and read by initView, which dereferences it,
     * so the extra has to be supplied.
     */
    private SubmitOrderResponse mSubmitBean;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit);
        ButterKnife.bind(this);
        openEventBus();
        setStatusBar();
        initHead();
        // Read after binding but before initView, which needs both the bound views and this
        // response; the extra must hold a serialized SubmitOrderResponse for the cast to succeed.
        mSubmitBean = (SubmitOrderResponse) getIntent().getExtras().getSerializable("msubmitbean");
        initView();
    }

    /**
     * 初始化顶部状态栏
     */
    private void initHead() {
        TitleHolder holder = new TitleHolder(ButterKnife.findById(OrderSubmitActivity.this, R.id.titlebar));
        holder.defineTitle("订单提交");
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
                //返回首页
                Intent intent = new Intent(mBaseContext, MainActivity.class);
                // Repeats the target class already given to the constructor; "0" is the same index
                // that clickCK sends for the home page.
                intent.setClass(mBaseContext, MainActivity.class);
                intent.putExtra("mainindex", "0");
                startActivity(intent);
            }
        });
    }

    public void initView() {
        // Freight is shown only when it is above zero; a freight of 0 hides the line with GONE, so
        // it takes no layout space at all.
        if (mSubmitBean.getFreight() > 0) {
            mTvOrderSubmitFreight.setVisibility(View.VISIBLE);
            mTvOrderSubmitFreight.setText("运费¥" + mSubmitBean.getFreight());
        } else {
            mTvOrderSubmitFreight.setVisibility(View.GONE);
        }

        mTvOrderSubmitPrice.setText("总计¥" + mSubmitBean.getTotalPrice());
        mRvOrderSubmit.setLayoutManager(new LinearLayoutManager(mBaseContext));
        // The adapter is created and stored in one expression, so mSubmitAdapter is already set
        // when addData is called on it below.
        mRvOrderSubmit.setAdapter(mSubmitAdapter = new OrderSubmitAdapter(mBaseContext));
        mSubmitAdapter.addData(mSubmitBean.getOrderItems());
        mRvOrderSubmitLike.setLayoutManager(new LinearLayoutManager(mBaseContext));
        mRvOrderSubmitLike.setAdapter(mLikeAdapter = new OrderLikeAdapter(mBaseContext));
        mLikeAdapter.addData(mSubmitBean.getRecommendGoods());

    }

    /**
     * Both ids are wired to this method by the view binder; the switch tells them apart by id, and
     * any other id falls through and does nothing.
     */
    @OnClick({R.id.rel_go_home, R.id.tv_order_submit_cancel})
    void clickCK(View v) {
        Intent intenthome;
        switch (v.getId()) {
            case R.id.rel_go_home:
                // Unlike the title bar's 完成 button, this path also resets the static JUMP_TYPE to
                // 0, and it does not call finish, so this screen stays in the back stack.
                MallApplication.JUMP_TYPE = 0;
                intenthome = new Intent(mBaseContext, MainActivity.class);
                intenthome.putExtra("mainindex", "0"); // 首页
                startActivity(intenthome);
                break;
            case R.id.tv_order_submit_cancel:
              startActivity(new Intent(mBaseContext, OrderListActivity.class));
                // Finishing here means pressing back in the order list does not return to this
                // screen.
                finish();
                break;
        }
    }

}
