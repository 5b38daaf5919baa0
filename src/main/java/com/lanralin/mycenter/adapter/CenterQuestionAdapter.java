/*
 * Holds question items and shows each item's title and content in one RecyclerView row. The list
 * only grows: addData appends and refreshes the whole list, and CenterAdapter calls it when a
 * category is tapped. No method here clears the list, so entries stay until the adapter itself is
 * replaced.
 */
package com.lanralin.mycenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanralin.R;
import com.lanralin.mycenter.bean.QuestionsBean;

import java.util.ArrayList;
import java.util.List;

public class CenterQuestionAdapter extends RecyclerView.Adapter {

    /**
     * Rows appear in the order of the addData calls that added them.
     */
    private List<QuestionsBean> mList = new ArrayList<>();
    private Context mContext;

    public CenterQuestionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addData(List<QuestionsBean> list) {
        // With a non-null empty list this check still passes, because list != null is true; the
        // append adds nothing, but the refresh still runs.
        if (list.size() != 0 || list != null) {
            // Appends rather than replaces: two calls with 3 and 2 items leave 5 rows.
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.list_center_service_question_items, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        final QuestionsBean mAskBean = mList.get(position);

        // Title and content come from the same bean, so a row always pairs the two fields of one
        // question.
        mViewHolder.mTvListCenterServiceQuestionTitle.setText(mAskBean.getTitle());
        mViewHolder.mTvListCenterServiceQuestionContent.setText(mAskBean.getContent());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvListCenterServiceQuestionTitle;
        TextView mTvListCenterServiceQuestionContent;

        View mContainer;

        public ViewHolder(View itemView) {
            super(itemView);

            mContainer = itemView;
            mTvListCenterServiceQuestionTitle = (TextView) itemView.findViewById(R.id.tv_list_center_service_question_title);
            mTvListCenterServiceQuestionContent = (TextView) itemView.findViewById(R.id.tv_list_center_service_question_content);
        }
    }
}
