/*
 * Renders order rows and turns each order's numeric state and flags into a primary action button
 * and an optional secondary button, then sends taps to other screens or to server calls.
 * onBindViewHolder picks labels and visibility, and the click listeners repeat the same state
 * checks to pick the action, so the two must be changed together. One KAlertDialog built in the
 * constructor is reused by dialog and ReceDialog, which reconfigure it on each call and, on
 * confirmation, call cancelOrder or confirmReceipt. Those post to the server through AuzHttp and,
 * on success, post false under the EventBus tag "e-orderlistdelete"; the adapter's own list
 * changes only through clearData and addData.
 */
package com.lanralin.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnetec.utils.KAlertDialog;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.TextColorUtil;
import com.zalnetec.widget.Toaster;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.order.OrderComplaintsActivity;
import com.lanralin.order.OrderDetailsActivity;
import com.lanralin.order.OrderEvaluationActivity;
import com.lanralin.order.bean.OrderGoodsItemBean;
import com.lanralin.pay.OrderPayActivity;
import com.lanralin.qrcode.MipcaActivityCapture;
import com.lanralin.shop.bean.OrderItemsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 订单的Adapter
 *
 */
public class OrderNewModuleAdapter extends RecyclerView.Adapter {

    private List<OrderItemsBean> mList = new ArrayList<>();

    private Context mContext;

    /**
     * Shared by both confirmation prompts; each call overwrites the title, content and both button
     * listeners, so only the most recently configured handlers run.
     */
    private KAlertDialog mAlertDialog;


    /**      订单按钮  取消、去验货、去付款、去评价 */
    private final static String[] PRODUCT_STRCODE = new String[]{"取消", "去验货", "去付款", "去评价"};

    /**
     * 构造函数
     *
     * @param ctx 上下文
     */
    public OrderNewModuleAdapter(Context ctx) {
        this.mContext = ctx;

        /**初始化提示对话框*/
        mAlertDialog = new KAlertDialog(mContext, "");
        // Set once for the shared instance; every dismiss happens inside the button listeners
        // wired in dialog and ReceDialog.
        mAlertDialog.setCancelable(false);

    }

    /***
     * 返回条目
     * @return 条目
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * 清空数据
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param list list
     */
    public void addData(List<OrderItemsBean> list) {
        // Null leaves the rows untouched; otherwise the whole list is replaced, so this adapter
        // never appends.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * 创建ViewHolder
     *
     * @param parent   parent
     * @param viewType viewType
     * @return 赋值ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_list_items, null);
        return new ViewHolder(view);
    }


    /**
     * 数据与View绑定
     *
     * @param holder   holder
     * @param position position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        final OrderItemsBean mAskBean = mList.get(position);

        mViewHolder.mTvListOrderNewTime.setText(mAskBean.getCreateTime());
        mViewHolder.mTvListOrderNewStat.setText(mAskBean.getStrState());
        Glide.with(mContext).load(mAskBean.getPic()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImglistOrderSubmit);
        mViewHolder.mTvListOrderNewContent.setText(mAskBean.getName());
        // Price and count are concatenated as they are, so a price of 12.5 and a count of 2 show
        // "¥12.5" and "x2".
        mViewHolder.mTvListOrderNewPrice.setText("¥"+mAskBean.getPrice());
        mViewHolder.mTvListOrderNewNumber.setText("x"+mAskBean.getBuyCount());
        TextColorUtil.setTextColor(mContext, mViewHolder.mTvListOrderNewAllPrice, "合计:¥"+mAskBean.getTotalPrice(), ":", R.color.color_main);

        /**判断运费是否显示*/
        if (mAskBean.getFreight() != 0) {
            mViewHolder.mTvListOrderItemsFreight.setVisibility(View.VISIBLE);
            mViewHolder.mTvListOrderItemsFreight.setText("运费:¥"+mAskBean.getFreight());
        } else {
            mViewHolder.mTvListOrderItemsFreight.setVisibility(View.INVISIBLE);
        }

        // Both buttons are reset before the state branches because holders are recycled; each
        // branch then changes only what differs from "primary visible, secondary gone".
        mViewHolder.mTvListOrderItemsStatBtn.setVisibility(View.VISIBLE);
        mViewHolder.mTvListOrderItemsCancelBtn.setVisibility(View.GONE);

        // State mapping as coded: 0 shows PRODUCT_STRCODE[0] unless the order is pay-first, 1
        // shows [1] or the confirm-receipt label, 2 shows [1], 3 shows [2], 4 shows [3], and -1,
        // -2 and 5 hide the primary button.
        if (mAskBean.getState() == 0) {
            if (mAskBean.isIsPayFirst()) {
                mViewHolder.mTvListOrderItemsStatBtn.setVisibility(View.GONE);
            } else {
                mViewHolder.mTvListOrderItemsStatBtn.setText(PRODUCT_STRCODE[0]);
            }
            //取消
        } else if (mAskBean.getState() == 1) {

            /**查看物流*/
            if (mAskBean.isIsHasExpress()){
                mViewHolder.mTvListOrderItemsCancelBtn.setVisibility(View.VISIBLE);
                mViewHolder.mTvListOrderItemsCancelBtn.setText("查物流");
            }else{
                mViewHolder.mTvListOrderItemsCancelBtn.setVisibility(View.GONE);
            }

            // Example: state 1, pay-first and not real-code gives the confirm-receipt label, and
            // its tap opens ReceDialog; pay-first with real code, or not pay-first, shows
            // PRODUCT_STRCODE[1], and its tap opens the QR capture screen.
            if (mAskBean.isIsPayFirst()) {
                if (mAskBean.isIsRealCode()) {
                    mViewHolder.mTvListOrderItemsStatBtn.setText(PRODUCT_STRCODE[1]);
                } else {
                    mViewHolder.mTvListOrderItemsStatBtn.setText("确认收货");
                }
            } else {
                mViewHolder.mTvListOrderItemsStatBtn.setText(PRODUCT_STRCODE[1]);
            }
        } else if (mAskBean.getState() == 2) {
            mViewHolder.mTvListOrderItemsStatBtn.setText(PRODUCT_STRCODE[1]);
        } else if (mAskBean.getState() == 3) {

            // A pay-first order in state 3 also gets a secondary cancel button, whose tap falls
            // into the else branch of the cancel listener and opens dialog.
            if (mAskBean.isIsPayFirst()){
                mViewHolder.mTvListOrderItemsCancelBtn.setVisibility(View.VISIBLE);
                mViewHolder.mTvListOrderItemsCancelBtn.setText("取消");
            }else{
                mViewHolder.mTvListOrderItemsCancelBtn.setVisibility(View.GONE);
            }
            mViewHolder.mTvListOrderItemsStatBtn.setText(PRODUCT_STRCODE[2]);  //去付款
        } else if (mAskBean.getState() == 4) {
            mViewHolder.mTvListOrderItemsStatBtn.setText(PRODUCT_STRCODE[3]);     //已完成 待评价
        } else if (mAskBean.getState() == -1 || mAskBean.getState() == -2 || mAskBean.getState() == 5) {
            mViewHolder.mTvListOrderItemsStatBtn.setVisibility(View.GONE);
        }


        /**点击整个条目进入订单详情*/
        mViewHolder.mRelListOrderNewModule.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailsActivity.class);
                intent.putExtra("order_id", mAskBean.getOrderId());
                mContext.startActivity(intent);
            }
        });


        /**点击订单状态按钮事件*/
        mViewHolder.mTvListOrderItemsStatBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                // State and flags are checked again at tap time on the captured bean, in branches
                // matching the labels set above; state 0 reaches dialog only for orders that are
                // not pay-first, because the button is hidden otherwise.
                if (mAskBean.getState() == 0) {
                    dialog(mAskBean.getOrderId());
                } else if (mAskBean.getState() == 1) {
                    if (mAskBean.isIsPayFirst()){
                        if (mAskBean.isIsRealCode()) {
                            mContext.startActivity(new Intent(mContext, MipcaActivityCapture.class));
                        }else {
                            ReceDialog(mAskBean.getOrderId());
                        }
                    }else{
                        mContext.startActivity(new Intent(mContext, MipcaActivityCapture.class));
                    }
                } else if (mAskBean.getState() == 2) {
                    mContext.startActivity(new Intent(mContext, MipcaActivityCapture.class));
                } else if (mAskBean.getState() == 3) {
                    // The payment screen takes a Serializable list of order ids, here holding just
                    // this order's id, under "payorderid".
                    intent.setClass(mContext, OrderPayActivity.class);
                    List<String> orderIds=new ArrayList<String>();
                    orderIds.add(mAskBean.getOrderId());
                    intent.putExtra("payorderid",(Serializable)orderIds);
                    mContext.startActivity(intent);
                } else if (mAskBean.getState() == 4) {
                    // For evaluation, one OrderGoodsItemBean is built from this row's picture,
                    // name, price and count, and passed together with the order id.
                    OrderGoodsItemBean mItemBean=new OrderGoodsItemBean();
                    mItemBean.setPic(mAskBean.getPic());
                    mItemBean.setName(mAskBean.getName());
                    mItemBean.setPrice(mAskBean.getPrice());
                    mItemBean.setBuyCount(Integer.valueOf(mAskBean.getBuyCount()));
                    intent.setClass(mContext, OrderEvaluationActivity.class);
                    intent.putExtra("ordergoodsitembean",mItemBean);
                    intent.putExtra("orderid",mAskBean.getOrderId());
                    mContext.startActivity(intent);
                } else if (mAskBean.getState() == 5) {
                    intent.setClass(mContext, OrderComplaintsActivity.class);
                    intent.putExtra("ordersid",mAskBean.getOrderId());
                    mContext.startActivity(intent);
                }
            }



        });


        /**点击取消button事件*/
        mViewHolder.mTvListOrderItemsCancelBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // In state 1 the secondary button opens order details when express data exists;
                // any other state that shows it, such as pay-first state 3, asks to cancel.
                if (mAskBean.getState()==1){
                    if (mAskBean.isIsHasExpress()){
                        Intent intent = new Intent();
                        intent.setClass(mContext, OrderDetailsActivity.class);
                        intent.putExtra("order_id", mAskBean.getOrderId());
                        mContext.startActivity(intent);
                    }
                }else {
                    dialog(mAskBean.getOrderId());
                }

            }

        });

    }




    /**
     * Reconfigures the shared dialog as a cancel prompt: the right button dismisses and calls
     * cancelOrder, and the left button only dismisses.
     */
    public void dialog(final String orderid) {
        mAlertDialog.setTitleText("确定取消订单？");
        mAlertDialog.setContentText("订单取消之后将不会再派送");
        mAlertDialog.setRightTxt("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                cancelOrder(orderid);
            }
        });
        mAlertDialog.setLeftTxt("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * Reconfigures the same shared dialog as a receipt prompt: the right button dismisses and
     * calls confirmReceipt, and the left button only dismisses.
     */
    public void ReceDialog(final String orderid) {
        mAlertDialog.setTitleText("确定已收到货？");
        mAlertDialog.setContentText("订单确认收货后交易状态将变成待评价");
        mAlertDialog.setRightTxt("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                confirmReceipt(orderid);
            }
        });
        mAlertDialog.setLeftTxt("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * The server takes a list of order ids, so the single id is wrapped in a one-element list
     * under "OrderIds"; "TAG" is passed along with the request to AuzHttp.
     */
    public void cancelOrder(String orderid) {

        List<String> ListOrder  = new ArrayList<String>();
        ListOrder.add(orderid);

        Params params = new Params();
        params.add("OrderIds", ListOrder);
        AuzHttp.post("http://api.example/api/Order/CancelOrder", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // mList is left as it is here; the row changes only after clearData or addData is
                // called.
                EventBus.getDefault().post(false, "e-orderlistdelete");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The failure message from the callback is shown as is; errorCode is not used.
                Toaster.show(mContext, msg);
            }
        }, "TAG");
    }

    public void  confirmReceipt(String orderid){
        Params params = new Params();
        // Unlike cancelOrder, the single id is sent as a plain "OrderId" value rather than a list.
        params.add("OrderId", orderid);
        AuzHttp.post("http://api.example/api/Order/ConfirmReceipt", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                // A success toast is shown before posting the same event that a cancel posts.
                Toaster.show(mContext, "确认收货成功");
                EventBus.getDefault().post(false, "e-orderlistdelete");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mContext, msg);
            }
        }, "TAG");
    }


    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mContainer;
        TextView mTvListOrderNewTime;
        TextView mTvListOrderNewStat;
        ImageView mImglistOrderSubmit;
        TextView mTvListOrderNewContent;
        TextView mTvListOrderNewPrice;
        TextView mTvListOrderNewNumber;
        TextView mTvListOrderNewAllPrice;
        TextView mTvListOrderItemsStatBtn;
        RelativeLayout mRelListOrderNewModule;
        TextView mTvListOrderItemsFreight;
        TextView mTvListOrderItemsCancelBtn;

        /**
         * Lookups run once per inflated row; each id must be present in order_list_items.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView;
            mTvListOrderNewTime = (TextView) itemView.findViewById(R.id.tv_list_order_items_time);
            mTvListOrderNewStat = (TextView) itemView.findViewById(R.id.tv_list_order_items_stat);
            mImglistOrderSubmit = (ImageView) itemView.findViewById(R.id.img_list_order_items_submit);
            mTvListOrderNewContent = (TextView) itemView.findViewById(R.id.tv_list_order_items_content);
            mTvListOrderNewPrice = (TextView) itemView.findViewById(R.id.tv_list_order_items_price);
            mTvListOrderNewNumber = (TextView) itemView.findViewById(R.id.tv_list_order_items_number);
            mTvListOrderNewAllPrice = (TextView) itemView.findViewById(R.id.tv_list_order_items_all_price);
            mTvListOrderItemsStatBtn = (TextView) itemView.findViewById(R.id.tv_list_order_items_stat_btn);
            /**点击跳转整个模块*/
            mRelListOrderNewModule = (RelativeLayout) itemView.findViewById(R.id.rel_order_list_items);
            /**运费*/
            mTvListOrderItemsFreight = (TextView) itemView.findViewById(R.id.tv_list_order_items_freight);
            /**取消button*/
            mTvListOrderItemsCancelBtn = (TextView) itemView.findViewById(R.id.tv_list_order_items_cancel_btn);
        }
    }
}
