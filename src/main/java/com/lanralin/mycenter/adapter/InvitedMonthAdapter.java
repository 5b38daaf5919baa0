/*
 * Lists customers with an avatar, a name and two amounts. addData appends rows, refresh replaces
 * them and updata empties them, and each ends in a full notifyDataSetChanged. The row layout is
 * the same one InvitedPersonAdapter inflates, so a change to that layout affects both lists.
 */
package com.lanralin.mycenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnetec.widget.CircleImageView;
import com.lanralin.R;
import com.lanralin.mycenter.bean.CustomerCashbackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按月显示的返利人数适配器
 */
public class InvitedMonthAdapter extends RecyclerView.Adapter {

    private List<CustomerCashbackBean> mList = new ArrayList<>();
    private Context mContext;

    public InvitedMonthAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addData(List<CustomerCashbackBean> list) {
        // A non-null empty list passes this check, because list != null is true, so it still
        // triggers a refresh.
        if (list.size() != 0 || list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void refresh(List<CustomerCashbackBean> list) {
        // Clearing first makes refresh a replace; addData then sends the change notification.
        mList.clear();
        addData(list);
    }

    public void updata() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the layout's root size parameters
        // take effect.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.list_invited_person_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        final CustomerCashbackBean mAskBean = mList.get(position);
        // If the avatar fails to load, the default card image is shown.
        Glide.with(mContext).load(mAskBean.getHeadPic()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mCivListShopDetails);
        mViewHolder.mTvListInvitedName.setText(mAskBean.getName());
        // In this list the phone view shows the spend value and the money view shows the
        // performance value.
        mViewHolder.mTvListInvitedPhone.setText(mAskBean.getSpend());
        mViewHolder.mTvListInvitedMoney.setText(mAskBean.getPerformance());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView mCivListShopDetails;

        TextView mTvListInvitedName;
        TextView mTvListInvitedPhone;
        TextView mTvListInvitedMoney;

        View mContainer;

        public ViewHolder(View itemView) {
            super(itemView);

            mContainer = itemView;
            mCivListShopDetails = (CircleImageView) itemView.findViewById(R.id.civ_list_shop_details);
            mTvListInvitedName = (TextView) itemView.findViewById(R.id.tv_list_invited_name);
            mTvListInvitedPhone = (TextView) itemView.findViewById(R.id.tv_list_invited_phone);
            mTvListInvitedMoney = (TextView) itemView.findViewById(R.id.tv_list_invited_money);
        }
    }
}
