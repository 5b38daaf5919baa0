/*
 * Renders message rows with an optional picture, content text, send time, item name and a details
 * hint, and reacts to a tap in one of two ways. If the message carries dialog data, the tap posts
 * a JReceiverPojo on the default EventBus under the tag "e-BuyerFxService"; otherwise it hands the
 * message's toAction to RouteManager. Unlike the brand and order adapters, addData appends to the
 * existing rows, while refresh clears them first and updata only clears them.
 */
package com.lanralin.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.utils.RouteManager;
import com.lanralin.R;
import com.lanralin.app.bean.JReceiverPojo;
import com.lanralin.module.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 首页消息的Adapter
 *
 */

public class MessageAdapter extends RecyclerView.Adapter {

    private List<MessageBean> mList = new ArrayList<>();

    private Context mContext;

    /**
     * 构造函数
     *
     * @param ctx 上下文
     */
    public MessageAdapter(Context ctx) {
        this.mContext = ctx;
    }


    /**
     * 刷新数据
     *
     * @param list list
     */
    public void refresh(List<MessageBean> list) {
        // Clear-then-append: calling refresh with 3 messages on a 10-row adapter leaves 3 rows,
        // and the single notifyDataSetChanged comes from addData.
        mList.clear();
        addData(list);

    }

    /**
     * 清空列表
     */
    public void updata() {
        mList.clear();
        notifyDataSetChanged();

    }

    /**
     * 添加数据
     *
     * @param list list
     */
    public void addData(List<MessageBean> list) {
        if (list != null) {
            // Appends rather than replaces, so 10 existing rows plus a list of 5 gives 15 items.
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * ItemCount
     *
     * @return ItemCount
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * onCreateViewHolder
     *
     * @param parent   parent
     * @param viewType viewType
     * @return ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_fragment_main_message, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        final MessageBean mAskBean = mList.get(position);

        /**该消息是否有图片*/
        if (TextUtils.isEmpty(mAskBean.getImgSrc())) {
            mViewHolder.mImgListFrgMainMessage.setVisibility(View.GONE);
            mViewHolder.mTvListFrgMainMessageContent.setText(mAskBean.getMsgContent());
        } else {
            // An image message may have no text, and the explicit empty string clears whatever the
            // reused view showed before.
            if (!TextUtils.isEmpty(mAskBean.getMsgContent())) {
                mViewHolder.mTvListFrgMainMessageContent.setText(mAskBean.getMsgContent());
            } else {
                mViewHolder.mTvListFrgMainMessageContent.setText("");
            }
            mViewHolder.mImgListFrgMainMessage.setVisibility(View.VISIBLE);
            // Glide shows the img_defaultidcard mipmap when the image fails to load.
            Glide.with(mContext).load(mAskBean.getImgSrc()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImgListFrgMainMessage);
        }


        /**查看详情的显示与否*/
        mViewHolder.mTvListFrgMainMessageDetails.setVisibility(View.VISIBLE);
        // The details label is made visible first and hidden only when both dialogData and
        // toAction are empty; the reset matters because holders are reused across messages.
        if (TextUtils.isEmpty(mAskBean.getDialogData()) && TextUtils.isEmpty(mAskBean.getToAction())) {
            mViewHolder.mTvListFrgMainMessageDetails.setVisibility(View.GONE);

        }
        /**消息的发送时间*/
        mViewHolder.mTvListFrgMainMessageTine.setText(mAskBean.getSendedTime());
        mViewHolder.mTvListFrgMainMessageType.setText(mAskBean.getMsgItemName());

        // Dialog data takes precedence: when a message has both dialogData and toAction, only the
        // event is posted and no activity is started.
        mViewHolder.mLinListFrgMainMessage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                if (!TextUtils.isEmpty(mAskBean.getDialogData())) {
                    /**发送event*/
                    JReceiverPojo mPojo = new JReceiverPojo();
                    // The pojo carries the dialog data as model data together with the message's
                    // category, for whatever subscribes to the "e-BuyerFxService" tag.
                    mPojo.setModelData(mAskBean.getDialogData());
                    mPojo.setCategory(mAskBean.getCategory());
                    EventBus.getDefault().post(mPojo, "e-BuyerFxService");
                } else {
                    // Reached whenever dialogData is empty, whatever toAction holds.
                    RouteManager.startActivity(mContext, mAskBean.getToAction());
                }
            }
        });
    }


    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mContainer;
        LinearLayout mLinListFrgMainMessage;
        ImageView mImgListFrgMainMessage;
        TextView mTvListFrgMainMessageTine;
        TextView mTvListFrgMainMessageContent;
        TextView mTvListFrgMainMessageType;
        TextView mTvListFrgMainMessageDetails;

        /**
         * View lookups run once per inflated row; each id must exist in
         * list_fragment_main_message.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView;
            mLinListFrgMainMessage = (LinearLayout) itemView.findViewById(R.id.lin_list_frg_main_message);
            mImgListFrgMainMessage = (ImageView) itemView.findViewById(R.id.img_list_frg_main_message);
            mTvListFrgMainMessageTine = (TextView) itemView.findViewById(R.id.tv_list_frg_main_message_tine);
            mTvListFrgMainMessageContent = (TextView) itemView.findViewById(R.id.tv_list_frg_main_message_content);
            mTvListFrgMainMessageType = (TextView) itemView.findViewById(R.id.tv_list_frg_main_message_type);
            mTvListFrgMainMessageDetails = (TextView) itemView.findViewById(R.id.tv_list_frg_main_message_details);
        }
    }
}
