/*
 * Lists orders with one checkbox each, in one of two modes chosen at construction: 100 for orders
 * still being scanned and 200 for scanned and paid ones. addData replaces the list and sets each
 * order's starting choice. onBindViewHolder draws that choice, the header on the first row and the
 * fields for the mode. It also writes checkbox changes back into the bean's checkbinding flag,
 * where any holder of the same bean objects can read the user's choices.
 */
package com.lanralin.qrcode.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.qrcode.bean.ChooseOrderItemBean;

import java.util.ArrayList;
import java.util.List;

public class CheckPayAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Set once in the constructor; only the values 100 and 200 change the title, the checkbox and
     * the scanned-count text.
     */
    private int mDataType;
    private List<ChooseOrderItemBean> mList = new ArrayList<ChooseOrderItemBean>();

    public CheckPayAdapter(Context ctx,int datatype) {
//        mDataType正在扫码以及已扫
        mContext = ctx;
        mDataType = datatype;
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents rather than appending to them; a null list leaves the list empty.
     */
    public void addData(List<ChooseOrderItemBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
            // An order with at least one scanned item starts chosen in mode 100; mode 200 starts
            // with none chosen.
            for (ChooseOrderItemBean bean : list) {
                // For example, in mode 100 an order with 2 scanned items starts true and one with
                // 0 starts false; in mode 200 every order starts false.
                bean.setCheckbinding(mDataType != 200 && bean.getScanedCount() > 0);
            }
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.list_qr_code_result_pay, null);
        return new ViewHolderChech(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        final ViewHolderChech mVH = (ViewHolderChech) holder;
        final ChooseOrderItemBean mBean = mList.get(position);
        // The box shows the order's choice, which addData set first and the user may have changed.
        // Orders without a scanned item hide the checkbox.
        mVH.mImgQrCodeCheckbox.setOnCheckedChangeListener(null);
        mVH.mImgQrCodeCheckbox.setChecked(mBean.isCheckbinding());

        // Without a scanned item the box is INVISIBLE, so it still takes up its space in the row.
        if (mBean.getScanedCount() > 0) {
            mVH.mImgQrCodeCheckbox.setClickable(true);
            mVH.mImgQrCodeCheckbox.setVisibility(View.VISIBLE);
        } else {
            mVH.mImgQrCodeCheckbox.setVisibility(View.INVISIBLE);
        }
        // 100: orders still being scanned, 200: scanned and paid orders
        if (position == 0) {
            mVH.mTvListQrCodeResultPayTitle.setVisibility(View.VISIBLE);
            if (mDataType == 100) {
                mVH.mTvListQrCodeResultPayTitle.setText("待您继续扫码验证真伪的订单");
            } else if (mDataType == 200) {
                mVH.mTvListQrCodeResultPayTitle.setText("已经扫描通过并已付款的订单");
            }
        } else {
            mVH.mTvListQrCodeResultPayTitle.setVisibility(View.GONE);
        }
        // Mode 200 overrides the scan-based visibility: the box is hidden for pay-first orders.
        if (mDataType == 200) {
            if (mBean.isIsPayFirst()) {
                mVH.mImgQrCodeCheckbox.setVisibility(View.INVISIBLE);
            } else {
                mVH.mImgQrCodeCheckbox.setVisibility(View.VISIBLE);
            }
        }
        mVH.mTvListQrCodeResultSerial.setText("订单编号:" + mBean.getOrderId());
        mVH.mTvListQrCodeResultTime.setText("下单时间:"
                + mBean.getCreateTime());
        mVH.mTvListQrCodeResultNumber
                .setText("数量 X " + mBean.getBuyCount());

        // Mode 100 shows the scanned count, for example 3 as 已扫3瓶; mode 200 hides that line.
        if (mDataType == 100) {
            mVH.mTvListQrCodeResultNumber01.setVisibility(View.VISIBLE);
            mVH.mTvListQrCodeResultNumber01
                    .setText("已扫" + mBean.getScanedCount() + "瓶");
        } else if (mDataType == 200) {
            mVH.mTvListQrCodeResultNumber01.setVisibility(View.GONE);
        }
        // The new listener is bound to this row's bean, so the user's choice is stored on the bean
        // and survives scrolling.
        mVH.mImgQrCodeCheckbox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        mBean.setCheckbinding(isChecked);
                    }

                });

    }

    /**
     * Caches the row views, including the CheckBox whose state mirrors the bean's flag.
     */
    class ViewHolderChech extends RecyclerView.ViewHolder {
        View mContainer;
        TextView mTvListQrCodeResultPayTitle, mTvListQrCodeResultSerial,
                mTvListQrCodeResultTime, mTvListQrCodeResultNumber, mTvListQrCodeResultNumber01;
        CheckBox mImgQrCodeCheckbox;

        public ViewHolderChech(View itemView) {
            super(itemView);
            this.mContainer = itemView;
            mTvListQrCodeResultPayTitle = (TextView) itemView
                    .findViewById(R.id.tv_list_qr_code_result_pay_title);
            mImgQrCodeCheckbox = (CheckBox) itemView
                    .findViewById(R.id.img_qr_code_pay_checkbox);
            mTvListQrCodeResultSerial = (TextView) itemView
                    .findViewById(R.id.tv_list_qr_code_result_pay_serial);
            mTvListQrCodeResultTime = (TextView) itemView
                    .findViewById(R.id.tv_list_qr_code_result_pay_time);
            mTvListQrCodeResultNumber = (TextView) itemView
                    .findViewById(R.id.tv_list_qr_code_result_pay_number);
            mTvListQrCodeResultNumber01 = (TextView) itemView
                    .findViewById(R.id.tv_list_qr_code_result_pay_number01);

        }

    }
}
