/*
 * Lists orders that passed scanning and are waiting for payment, each row showing the order
 * number, order time, quantity and a check box tied to the order's checkbinding flag. addData
 * replaces the held orders and redraws, and clearData empties them. onBindViewHolder fills a
 * cached ViewHolder from the bean at each position and shows a section heading above the first row
 * only. It also writes check box toggles back into the bean, so whoever holds the same bean
 * objects can read which orders are ticked.
 */
package com.lanralin.qrcode.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.qrcode.bean.ChooseOrderItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目名称：lanralin
 * 类的描述：  二维码扫码 结果
 */

public class PayOrderAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Holds references to the caller's beans, so check box changes made through setCheckbinding
     * show up in those same objects.
     */
    private List<ChooseOrderItemBean> mList= new ArrayList<>();
    public PayOrderAdapter(Context ctx) {
        mContext = ctx;
    }
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }
    /**
     * Clears first, so each call replaces the list rather than adding to it; a null list leaves it
     * empty.
     */
    public void addData(List<ChooseOrderItemBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
               R.layout.list_qr_code_result_pay,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final  ViewHolder mViewHolder=(ViewHolder)holder;
        final ChooseOrderItemBean mBean=mList.get(position);
        // Only position 0 shows the heading; the else branch must hide it again, because a holder
        // that once showed row 0 may be reused for a later row.
        if(position==0){
            mViewHolder.mTvListQrCodeResultPayTitle.setVisibility(View.VISIBLE);
            mViewHolder.mTvListQrCodeResultPayTitle.setText("已经扫描通过待付款的订单");
        }else{
            mViewHolder.mTvListQrCodeResultPayTitle.setVisibility(View.GONE);
        }
        mViewHolder.mTvListQrCodeResultSerial.setText("订单编号:"+mBean.getOrderId());
        mViewHolder.mTvListQrCodeResultTime.setText("下单时间:"+mBean.getCreateTime());
        mViewHolder.mTvListQrCodeResultNumber.setText("数量 X "+mBean.getBuyCount());
        mViewHolder.mTvListQrCodeResultNumber01.setVisibility(View.GONE);
        mViewHolder.mTvListQrCodeResultNumber01.setText("已扫"+mBean.getScanedCount()+"瓶");
        // A new listener replaces the one from the holder's previous binding, so a toggle updates
        // only the bean now at this position, whose flag the box then shows.
        mViewHolder.mImgQrCodeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBean.setCheckbinding(isChecked);
            }
        });
        // This runs after the new listener is installed, so if the box state changes, the listener
        // fires and writes back the value the bean already holds, leaving the bean unchanged.
        mViewHolder.mImgQrCodeCheckbox.setChecked(mBean.isCheckbinding());
    }

    /**
     * Caches the row's views once per inflated row, so binding does not search the layout again
     * each time a row is reused.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        View mContainer;
        TextView mTvListQrCodeResultPayTitle;
        CheckBox mImgQrCodeCheckbox;
        TextView mTvListQrCodeResultSerial;
        TextView mTvListQrCodeResultTime;
        TextView mTvListQrCodeResultNumber;
        TextView mTvListQrCodeResultNumber01;
        RelativeLayout mRelQrCodePayCheckbox;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer=itemView;
            mTvListQrCodeResultPayTitle=itemView.findViewById(R.id.tv_list_qr_code_result_pay_title);
            mImgQrCodeCheckbox=itemView.findViewById(R.id.img_qr_code_pay_checkbox);
            mTvListQrCodeResultSerial=itemView.findViewById(R.id.tv_list_qr_code_result_pay_serial);
            mTvListQrCodeResultTime=itemView.findViewById(R.id.tv_list_qr_code_result_pay_time);
            mTvListQrCodeResultNumber=itemView.findViewById(R.id.tv_list_qr_code_result_pay_number);
            mTvListQrCodeResultNumber01=itemView.findViewById(R.id.tv_list_qr_code_result_pay_number01);
            mRelQrCodePayCheckbox=itemView.findViewById(R.id.rel_qr_code_pay_checkbox);

        }
    }
}
