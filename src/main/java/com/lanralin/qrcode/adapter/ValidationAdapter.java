/*
 * Lists goods that a scan verified as genuine, one row per goods item, showing its name and how
 * many codes were scanned for it. Unlike the other adapters, addData appends to the held list,
 * while refresh clears it and then appends, so a caller chooses between growing and replacing the
 * list. Rows are inflated once into ViewHolderChech and filled in onBindViewHolder. A heading is
 * shown above the first row only.
 */
package com.lanralin.qrcode.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.qrcode.bean.BaseGoodsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目名称：lanralin
 * 类的描述：  二维码扫码 结果
 */

public class ValidationAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<BaseGoodsItemBean> mList = new ArrayList<>();

    public ValidationAdapter(Context ctx) {
        mContext = ctx;
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }
    /**
     * Clearing first and then reusing addData replaces the list with a single notifyDataSetChanged
     * call; a null list leaves it empty.
     */
    public void refresh(List<BaseGoodsItemBean> list) {
        mList.clear();
        addData(list);
    }
    /**
     * Appends to whatever is already held, so two calls with three items each give six rows.
     */
    public void addData(List<BaseGoodsItemBean> list) {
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
                R.layout.list_qr_code_result_check, null);
        return new ViewHolderChech(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolderChech mVH = (ViewHolderChech) holder;
       final BaseGoodsItemBean mBean = mList.get(position);
        // The else branch hides the heading again for holders reused from row 0.
        if(position==0){
            mVH.mTvListQrCodeResultChechTitle.setVisibility(View.VISIBLE);
            mVH.mTvListQrCodeResultChechTitle.setText("已经扫描验证真品通过的酒");
        }else{
            mVH.mTvListQrCodeResultChechTitle.setVisibility(View.GONE);
        }
        mVH.mTvListQrCodeResultChechSerial.setText(mBean.getName());
        // The count is the length of the bean's QR code array, so three codes show "数量 X 3".
        mVH.mTvListQrCodeResultChechNumber.setText("数量 X "+mBean.getQrCode().length);
    }

    //已经扫描验证真品通过的酒
    class ViewHolderChech extends RecyclerView.ViewHolder {
        View mContainer;
        TextView mTvListQrCodeResultChechTitle;
        TextView mTvListQrCodeResultChechSerial;
        TextView mTvListQrCodeResultChechNumber;

        public ViewHolderChech(View itemView) {
            super(itemView);
            mContainer = itemView;
            mTvListQrCodeResultChechTitle = itemView.findViewById(R.id.tv_list_qr_code_result_chech_title);
            mTvListQrCodeResultChechSerial = itemView.findViewById(R.id.tv_list_qr_code_result_chech_serial);
            mTvListQrCodeResultChechNumber = itemView.findViewById(R.id.tv_list_qr_code_result_chech_number);
        }
    }
}
