/*
 * Lists orders in a RecyclerView, one row per order, and turns each order's numeric state and
 * flags into which action buttons show, what they say and what a tap does. The caller fills the
 * list through refresh, addData or updata, and onBindViewHolder reads the order at each position
 * and attaches listeners tied to that order. Cancel and receipt actions go through one shared
 * confirmation dialog and then a network post. On success both announce the change on the EventBus
 * under the tag "e-orderlistdelete", and on failure they show the server's message.
 */
package com.lanralin.order.adapter;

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

public class SolveListAdapter extends RecyclerView.Adapter
{
    /**
     * Owned by the adapter: callers' lists are copied in with addAll, so later changes to those
     * lists don't show here until refresh or addData runs again.
     */
    private List<OrderItemsBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Button labels looked up by fixed index in onBindViewHolder; for example index 2 is the pay
     * label shown for state 3.
     */
    private static final String[] PRODUCT_STRCODE = {"取消", "去验货", "去付款", "去评价", "去申诉"};
    private String resulttitle;
    /**
     * Tag passed with every network request this adapter makes.
     */
    private String mtag;

    private KAlertDialog mAlertDialog;

    public SolveListAdapter(Context ctx, String tag)
    {
        mContext = ctx;
        mtag = tag;
        // One dialog instance, set non-cancelable here, serves every row and both prompts; its
        // buttons dismiss it.
        mAlertDialog = new KAlertDialog(mContext, "");
        mAlertDialog.setCancelable(false);
    }

    /**
     * Replaces the contents: it clears the list, then appends through addData, which notifies only
     * when the new list has items.
     */
    public void refresh(List<OrderItemsBean> list)
    {
        mList.clear();
        addData(list);
    }

    /**
     * Empties the list and always redraws, so the view shows no rows.
     */
    public void updata()
    {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<OrderItemsBean> list)
    {
        // Null or empty input is ignored and triggers no redraw.
        if (list != null && list.size() != 0)
        {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount()
    {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Every row uses the same layout; viewType is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_list_items, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {

        ViewHolder mViewHolder = (ViewHolder) viewHolder;

        final OrderItemsBean mOrder = mList.get(position);

        mViewHolder.mTvListOrderItemsTime.setText(mOrder.getCreateTime());
        mViewHolder.mTvListOrderItemsStat.setText(mOrder.getStrState());
        // Shows a default image when loading the picture fails.
        Glide.with(mContext).load(mOrder.getPic()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImgListOrderItemsSubmit);
        mViewHolder.mTvListOrderItemsContent.setText(mOrder.getName());
        mViewHolder.mTvListOrderItemsPrice.setText("¥" + mOrder.getPrice());
        mViewHolder.mTvListOrderItemsNumber.setText("x" + mOrder.getBuyCount());
        TextColorUtil.setTextColor(mContext,mViewHolder.mTvListOrderItemsAllPrice,"合计:¥" + mOrder.getTotalPrice(),":",R.color.color_main);

        // Freight text shows only when freight is non-zero. INVISIBLE rather than GONE keeps the
        // text's space in the row, so freight 0 hides the text but not its slot.
        if(mOrder.getFreight() != 0)
        {
            mViewHolder.mTvListOrderItemsFreight.setVisibility(View.VISIBLE);
            mViewHolder.mTvListOrderItemsFreight.setText("运费:¥" + mOrder.getFreight());
        }else
        {
            mViewHolder.mTvListOrderItemsFreight.setVisibility(View.INVISIBLE);
        }

        // Rows are recycled, so both buttons are first reset to their defaults, action visible and
        // secondary hidden. The state branches below then change only what they need.
        mViewHolder.mTvListOrderItemsStatBtn.setVisibility(View.VISIBLE);
        mViewHolder.mTvListOrderItemsCancelBtn.setVisibility(View.GONE);
        // State 0: pay-first orders get no action button, and the others get the cancel label.
        if (mOrder.getState() == 0)
        {
            if(mOrder.isIsPayFirst())
            {
                mViewHolder.mTvListOrderItemsStatBtn.setVisibility(View.GONE);
            }else
            {
                mViewHolder.mTvListOrderItemsStatBtn.setText(PRODUCT_STRCODE[0]);//取消
            }
        } else if (mOrder.getState() == 1)
        {
            // State 1 with express info shows the tracking label on the secondary button; the
            // not-pay-first branch below overwrites that label.
            if(mOrder.isIsHasExpress())
            {
                mViewHolder.mTvListOrderItemsCancelBtn.setVisibility(View.VISIBLE);
                mViewHolder.mTvListOrderItemsCancelBtn.setText("查物流");
            }else
            {
                mViewHolder.mTvListOrderItemsCancelBtn.setVisibility(View.GONE);
            }

            if(mOrder.isIsPayFirst())
            {
                // Pay-first: the action is inspect if the order has a real code, otherwise confirm
                // receipt.
                if(mOrder.isIsRealCode())
                {
                    mViewHolder.mTvListOrderItemsStatBtn.setText(PRODUCT_STRCODE[1]);//去验货
                }else
                {
                    mViewHolder.mTvListOrderItemsStatBtn.setText("确认收货");
                }
            }else
            {
                // Not pay-first: the main button confirms receipt, and the secondary button is
                // forced visible with the inspect label, replacing any tracking label set above.
                mViewHolder.mTvListOrderItemsStatBtn.setText("确认收货");//确认收货
                mViewHolder.mTvListOrderItemsCancelBtn.setVisibility(View.VISIBLE);
                mViewHolder.mTvListOrderItemsCancelBtn.setText(PRODUCT_STRCODE[1]);//验货
            }

        } else if (mOrder.getState() == 2)
        {
            mViewHolder.mTvListOrderItemsStatBtn.setText(PRODUCT_STRCODE[1]);//验货
        } else if (mOrder.getState() == 3)
        {
            // State 3 shows the pay label. Pay-first orders also get a cancel button, which the
            // secondary listener routes to the cancel prompt.
            if(mOrder.isIsPayFirst())
            {
                mViewHolder.mTvListOrderItemsCancelBtn.setVisibility(View.VISIBLE);
                mViewHolder.mTvListOrderItemsCancelBtn.setText("取消");
            }else
            {
                mViewHolder.mTvListOrderItemsCancelBtn.setVisibility(View.GONE);
            }
            mViewHolder.mTvListOrderItemsStatBtn.setText(PRODUCT_STRCODE[2]);// 去付款
        } else if (mOrder.getState() == 4)
        {
            mViewHolder.mTvListOrderItemsStatBtn.setText(PRODUCT_STRCODE[3]);//去评价
        } else if (mOrder.getState() == 5 || mOrder.getState() == -1 || mOrder.getState() == -2)
        {
            mViewHolder.mTvListOrderItemsStatBtn.setVisibility(View.GONE);
        }

        // The listeners capture this row's order as a final local, so a tap acts on the order the
        // row was bound to most recently; rebinding replaces them.
        mViewHolder.mRelOrderListItems.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailsActivity.class);
                // The details screen reads the id under "order_id"; the evaluation and complaints
                // screens below use "orderid" and "ordersid".
                intent.putExtra("order_id", mOrder.getOrderId());
                mContext.startActivity(intent);
            }
        });

        mViewHolder.mTvListOrderItemsStatBtn.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Created up front but used only in states 3, 4 and 5; the other states start
                // screens with new intents or open dialogs.
                Intent intent = new Intent();

                // The branches mirror the labels set during binding. For example, state 1 with
                // pay-first and a real code opens the scanner, while every other state-1 order
                // opens the receipt prompt.
                if (mOrder.getState() == 0)
                {
                    dialog(mOrder.getOrderId());
                } else if (mOrder.getState() == 1)
                {
                    if(mOrder.isIsPayFirst())
                    {
                        if(mOrder.isIsRealCode())
                        {
                            mContext.startActivity(new Intent(mContext, MipcaActivityCapture.class));
                        }else
                        {
                            ReceDialog(mOrder.getOrderId());
                        }
                    }else
                    {
                        ReceDialog(mOrder.getOrderId());
                    }
                } else if (mOrder.getState() == 2)
                {
                    mContext.startActivity(new Intent(mContext, MipcaActivityCapture.class));
                } else if (mOrder.getState() == 3)
                {
                    intent.setClass(mContext, OrderPayActivity.class);
                    // The pay screen takes a list of order ids, here a list of one, passed as a
                    // Serializable extra.
                    List<String> orderIds = new ArrayList<>();
                    orderIds.add(mOrder.getOrderId());
                    intent.putExtra("payorderid", (Serializable) orderIds);
                    mContext.startActivity(intent);
                } else if (mOrder.getState() == 4)
                {
                    // Copies the picture, name, price and buy count into a goods item bean for the
                    // evaluation screen, which also receives the order id.
                    OrderGoodsItemBean mItemBean = new OrderGoodsItemBean();
                    mItemBean.setPic(mOrder.getPic());
                    mItemBean.setName(mOrder.getName());
                    mItemBean.setPrice(mOrder.getPrice());
                    mItemBean.setBuyCount(Integer.valueOf(mOrder.getBuyCount()));

                    intent.setClass(mContext, OrderEvaluationActivity.class);
                    intent.putExtra("ordergoodsitembean", mItemBean);
                    intent.putExtra("orderid", mOrder.getOrderId());
                    mContext.startActivity(intent);
                } else if (mOrder.getState() == 5)
                {
                    intent.setClass(mContext, OrderComplaintsActivity.class);
                    intent.putExtra("ordersid",mOrder.getOrderId());
                    mContext.startActivity(intent);
                }
            }
        });

        mViewHolder.mTvListOrderItemsCancelBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The action depends on state and the express flag, not on the label. In state 1
                // it opens details for pay-first orders with express info and the scanner
                // otherwise. In any other state it opens the cancel prompt.
                if(mOrder.getState() == 1)
                {
                    if(mOrder.isIsHasExpress() && mOrder.isIsPayFirst())
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OrderDetailsActivity.class);
                        intent.putExtra("order_id", mOrder.getOrderId());
                        mContext.startActivity(intent);
                    }else
                    {
                        mContext.startActivity(new Intent(mContext, MipcaActivityCapture.class));
                    }
                }else
                {
                    dialog(mOrder.getOrderId());
                }
            }
        });

    }

    /**
     * Sets up the shared dialog as a cancel prompt. Both buttons dismiss it, and only the right
     * one posts the cancellation for the captured id. The listeners are replaced on every call, so
     * the last prompt opened decides which order is affected.
     */
    public void dialog(final String orderid)
    {
        mAlertDialog.setTitleText("确定取消订单？");
        mAlertDialog.setContentText("订单取消之后将不会再派送");

        mAlertDialog.setRightTxt("是", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mAlertDialog.dismiss();
                cancelOrder(orderid);
            }
        });
        mAlertDialog.setLeftTxt("否", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * Sends the id wrapped in a one-item list under "OrderIds", unlike confirmReceipt's single
     * "OrderId". On success it shows nothing itself and only posts false under
     * "e-orderlistdelete"; on failure it shows the server message.
     */
    public void cancelOrder(final String orderid)
    {
        List<String> mListOrder = new ArrayList<String>();
        mListOrder.add(orderid);

        Params params = new Params();
        params.add("OrderIds", mListOrder);
        AuzHttp.post("https://api1.shop-backend.example/api/Order/CancelOrder", params,
                new DataJson_Cb()
                {
                    @Override
                    public void onSuccess(String data)
                    {
                        EventBus.getDefault().post(false,"e-orderlistdelete");
                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        Toaster.show(mContext, msg);
                    }
                }, mtag);
    }

    /**
     * Same dialog flow as dialog, but the right button confirms receipt of the captured order.
     */
    public void ReceDialog(final String orderid)
    {
        mAlertDialog.setTitleText("确定已收到货？");
        mAlertDialog.setContentText("订单确认收货后交易状态将变成待评价");

        mAlertDialog.setRightTxt("是", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mAlertDialog.dismiss();
                confirmReceipt(orderid);
            }
        });
        mAlertDialog.setLeftTxt("否", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * Posts a single id. On success it shows a confirmation toast before posting the same list
     * event as cancelOrder, and on failure it shows the server message.
     */
    public void confirmReceipt(final String orderid)
    {
        Params params = new Params();
        params.add("OrderId", orderid);
        AuzHttp.post("https://api1.shop-backend.example/api/Order/ConfirmReceipt", params,
                new DataJson_Cb()
                {
                    @Override
                    public void onSuccess(String data)
                    {
                        Toaster.show(mContext,"确认收货成功");
                        EventBus.getDefault().post(false,"e-orderlistdelete");
                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        Toaster.show(mContext, msg);
                    }
                }, mtag);
    }


    /**
     * Looks up each row view once when the row is created, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        View mContainer;

        TextView mTvListOrderItemsTime;
        TextView mTvListOrderItemsStat;
        ImageView mImgListOrderItemsSubmit;
        TextView mTvListOrderItemsContent;
        TextView mTvListOrderItemsPrice;
        TextView mTvListOrderItemsNumber;
        TextView mTvListOrderItemsAllPrice;
        TextView mTvListOrderItemsStatBtn;
        RelativeLayout mRelOrderListItems;
        TextView mTvListOrderItemsFreight;
        TextView mTvListOrderItemsCancelBtn;

        public ViewHolder(View itemView)
        {
            super(itemView);
            mContainer = itemView;
            mTvListOrderItemsTime = (TextView) itemView.findViewById(R.id.tv_list_order_items_time);
            mTvListOrderItemsStat = (TextView) itemView.findViewById(R.id.tv_list_order_items_stat);
            mImgListOrderItemsSubmit = (ImageView) itemView.findViewById(R.id.img_list_order_items_submit);
            mTvListOrderItemsContent = (TextView) itemView.findViewById(R.id.tv_list_order_items_content);
            mTvListOrderItemsPrice = (TextView) itemView.findViewById(R.id.tv_list_order_items_price);
            mTvListOrderItemsNumber = (TextView) itemView.findViewById(R.id.tv_list_order_items_number);
            mTvListOrderItemsAllPrice = (TextView) itemView.findViewById(R.id.tv_list_order_items_all_price);
            mTvListOrderItemsStatBtn = (TextView) itemView.findViewById(R.id.tv_list_order_items_stat_btn);
            mRelOrderListItems = (RelativeLayout) itemView.findViewById(R.id.rel_order_list_items);
            mTvListOrderItemsFreight = (TextView) itemView.findViewById(R.id.tv_list_order_items_freight);
            mTvListOrderItemsCancelBtn = (TextView) itemView.findViewById(R.id.tv_list_order_items_cancel_btn);
        }
    }
}
