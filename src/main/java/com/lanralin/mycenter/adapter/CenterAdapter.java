/*
 * Lists service-question categories as buttons, and a tap on one appends that category's questions
 * to the question adapter given at construction. addData appends categories. Each bind sets a new
 * NoDoubleClickListener that captures the bean for that row. The question adapter only ever
 * receives addData calls, so tapping a second category adds its questions after the first
 * category's rather than replacing them.
 */
package com.lanralin.mycenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.trinea.android.common.util.ListUtils;

import com.zalnetec.utils.NoDoubleClickListener;
import com.lanralin.R;
import com.lanralin.mycenter.bean.ServiceQuestionBean;

import java.util.ArrayList;
import java.util.List;

public class CenterAdapter extends RecyclerView.Adapter {

    private List<ServiceQuestionBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Receives the questions of a tapped category; the click handler calls it without a null
     * check, so it must be non-null.
     */
    private CenterQuestionAdapter mQuestionAdapter;

    public CenterAdapter(Context context, CenterQuestionAdapter questionAdapter) {
        mContext = context;
        mQuestionAdapter = questionAdapter;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addData(List<ServiceQuestionBean> list) {
        if (list.size() != 0 || list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.list_center_service_items, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        final ServiceQuestionBean mAskBean = mList.get(position);

        mViewHolder.mTvCenterServiceBtn.setText(mAskBean.getQuestionTypeName());
        // A new listener is set on every bind, so a recycled view acts on the bean for its current
        // position, not the one it showed before.
        mViewHolder.mTvCenterServiceBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A category with no questions leaves the question adapter unchanged.
                if (!ListUtils.isEmpty(mAskBean.getQuestions()))
                    mQuestionAdapter.addData(mAskBean.getQuestions());
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvCenterServiceBtn;

        View mContainer;

        public ViewHolder(View itemView) {
            super(itemView);

            mContainer = itemView;
            mTvCenterServiceBtn = (TextView) itemView.findViewById(R.id.tv_center_service_btn);
        }
    }
}
