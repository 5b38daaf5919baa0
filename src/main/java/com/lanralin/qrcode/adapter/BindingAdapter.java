/*
 * Lists orders so the user can pick one to bind, with a header on the first row. The adapter owns
 * its list, which addData replaces and clearData empties. A row tap rewrites the checkbinding flag
 * on every bean, and each bind draws the checkbox icon from that flag.
 */
package com.lanralin.qrcode.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetec.utils.NoDoubleClickListener;
import com.lanralin.R;
import com.lanralin.qrcode.bean.ChooseOrderItemBean;

import java.util.ArrayList;
import java.util.List;

public class BindingAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Holds the same bean objects passed to addData, so flag changes made here are seen by any
     * other holder of those beans.
     */
    private List<ChooseOrderItemBean> mList = new ArrayList<ChooseOrderItemBean>();

    public BindingAdapter(Context ctx) {
        mContext = ctx;
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents. A null list leaves the list empty.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Inflating with a null parent drops the row root's own layout parameters, and
        // RecyclerView then supplies default ones.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.list_qr_code_result_binding, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        final ChooseOrderItemBean mBean = mList.get(position);
        // Only the first row shows the section header; every other row hides it, which also clears
        // it on recycled views.
        if (position == 0) {
            mViewHolder.mTvListQrCodeResultPayTitleBing.setVisibility(View.VISIBLE);
            mViewHolder.mTvListQrCodeResultPayTitleBing.setText("请勾选你要绑定的订单");
        } else {
            mViewHolder.mTvListQrCodeResultPayTitleBing.setVisibility(View.GONE);
        }
        mViewHolder.mTvListQrCodeResultSerial.setText("订单编号:" + mBean.getOrderId());
        mViewHolder.mTvListQrCodeResultTime.setText("下单时间:"
                + mBean.getCreateTime());
        mViewHolder.mTvListQrCodeResultNumber
                .setText("数量X" + mBean.getBuyCount());
        // The flag reads inverted: true draws the unchecked icon and false draws the selected one.
        if (mBean.isCheckbinding()) {
            mViewHolder.mImgQrCodeCheckbox.setBackgroundResource(R.drawable.icon_notchecked);
        } else {
            mViewHolder.mImgQrCodeCheckbox.setBackgroundResource(R.drawable.icon_selected);
        }
        mViewHolder.mRelListQrCodeResultPay
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // A tap marks every bean true and then the tapped one false, so after the
                        // refresh exactly one row shows as selected. For example, tapping the
                        // second of three rows leaves the flags true, false, true.
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setCheckbinding(true);
                            mViewHolder.mImgQrCodeCheckbox.setBackgroundResource(R.drawable.icon_notchecked);
                        }
                        mBean.setCheckbinding(false);
                        mViewHolder.mImgQrCodeCheckbox.setBackgroundResource(R.drawable.icon_selected);
                        // The full refresh redraws every row, including rows whose icons were not
                        // updated directly.
                        notifyDataSetChanged();
                    }
                });

    }

    /**
     * Looks up the row views once, so binding does not search the layout each time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mContainer;
        TextView mTvListQrCodeResultPayTitleBing, mTvListQrCodeResultSerial,
                mTvListQrCodeResultTime, mTvListQrCodeResultNumber;
        ImageView mImgQrCodeCheckbox;
        RelativeLayout mRelListQrCodeResultPay;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mContainer = itemView;
            mTvListQrCodeResultPayTitleBing = (TextView) itemView
                    .findViewById(R.id.tv_list_qr_code_result_pay_title_bing);
            mImgQrCodeCheckbox = (ImageView) itemView
                    .findViewById(R.id.img_qr_code_checkbox);
            mTvListQrCodeResultSerial = (TextView) itemView
                    .findViewById(R.id.tv_list_qr_code_result_serial);
            mTvListQrCodeResultTime = (TextView) itemView
                    .findViewById(R.id.tv_list_qr_code_result_time);
            mTvListQrCodeResultNumber = (TextView) itemView
                    .findViewById(R.id.tv_list_qr_code_result_number);
            mRelListQrCodeResultPay = (RelativeLayout) itemView
                    .findViewById(R.id.rel_list_qr_code_result_pay);

        }

    }
}
