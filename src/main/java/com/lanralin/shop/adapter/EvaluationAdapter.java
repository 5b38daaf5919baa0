/*
 * Renders product reviews, one row per AppraiseItem: avatar, name, level badge, time, star score,
 * text and up to three review photos. refresh replaces the data, addData appends, and updata
 * empties the list. onBindViewHolder filters the photo URLs, shows as many thumbnails as there are
 * usable photos, and wires each thumbnail to open GalleryActivity with the whole filtered list and
 * that thumbnail's index. All image loading goes through Glide with the adapter's context, which
 * is also the context used to start the gallery.
 */
package com.lanralin.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.CircleImageView;
import com.lanralin.R;
import com.lanralin.shop.bean.AppraiseItem;
import com.lanralin.view.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<AppraiseItem> mList = new ArrayList<>();
    private String [] LEVEL = {"普通会员","黄金会员","钻石会员"};

    public EvaluationAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the contents by clearing first and then delegating to addData, which only notifies
     * when the new list is non-empty.
     */
    public void refresh(List<AppraiseItem> list) {
        mList.clear();
        addData(list);
    }

    /**
     * Empties the list and always notifies, so the view shows no rows afterwards.
     */
    public void updata() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows; null or empty input is ignored and nothing is redrawn.
     */
    public void addData(List<AppraiseItem> list) {
       if(list == null || list.size() == 0){
       }else{
           mList.addAll(list);
           notifyDataSetChanged();
       }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_shop_details_evaluation, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        AppraiseItem mAskBean = mList.get(position);

        // The avatar falls back to the default image if the load fails.
        Glide.with(mContext).load(mAskBean.getHeadPic()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mCivListShopDetails);
        mViewHolder.mTvShopDetailsName.setText(mAskBean.getRealName());

        Glide.with(mContext).load(mAskBean.getLevelPic()).into(mViewHolder.mTvShopDetailsLevel);

        mViewHolder.mTvShopDetailsEvaluationTime.setText(mAskBean.getCreateTime());

        // Cast to float because RatingBar takes a float rating.
        mViewHolder.mRbShopDetails.setRating((float) mAskBean.getScore());

        mViewHolder.mTvShopDetailsContent.setText(mAskBean.getContent());
        // With no photo array at all, every thumbnail view is hidden.
        if(mAskBean.getPics() == null){

            mViewHolder.mImgShopDetailsCommentsOne.setVisibility(View.GONE);

            mViewHolder.mImgShopDetailsCommentsTwo.setVisibility(View.GONE);

            mViewHolder.mImgShopDetailsCommentsThree.setVisibility(View.GONE);
        }else {
            // Declared final so the click listeners below can capture it; it never holds more than
            // three thumbnail URLs.
            final ArrayList<String> ImageList = new ArrayList<>();

            for (int i =0;i < mAskBean.getPics().length;i++){
                // Blank entries and the literal text "null" are skipped and take no slot. Example:
                // pics {"a", "", "null", "b"} gives a list of two entries, built from "a" and "b",
                // so two thumbnails are shown.
                if(TextUtils.isEmpty(mAskBean.getPics()[i]) || mAskBean.getPics()[i].equals("null")){

                } else if(ImageList.size() < 3){
                    // Only the first three usable URLs are kept, each with the fixed thumbnail
                    // query suffix appended; later ones are dropped.
                    ImageList.add(mAskBean.getPics()[i] + "?thumbnail/100x/strip/quality/50/format/webp");
                }
            }
            // These are separate ifs, not else-ifs, but the list never exceeds three entries, so
            // exactly one branch runs. Each branch sets the visibility of all three views because
            // holders are recycled and a previous row may have left some visible.
            if(ImageList.size()>=3){
                mViewHolder.mImgShopDetailsCommentsOne.setVisibility(View.VISIBLE);
                mViewHolder.mImgShopDetailsCommentsTwo.setVisibility(View.VISIBLE);
                mViewHolder.mImgShopDetailsCommentsThree.setVisibility(View.VISIBLE);
                ImageGlide(ImageList.get(0),mViewHolder.mImgShopDetailsCommentsOne);
                ImageGlide(ImageList.get(1),mViewHolder.mImgShopDetailsCommentsTwo);
                ImageGlide(ImageList.get(2),mViewHolder.mImgShopDetailsCommentsThree);
            }if(ImageList.size() == 2){
                mViewHolder.mImgShopDetailsCommentsOne.setVisibility(View.VISIBLE);
                mViewHolder.mImgShopDetailsCommentsTwo.setVisibility(View.VISIBLE);
                mViewHolder.mImgShopDetailsCommentsThree.setVisibility(View.GONE);
                ImageGlide(ImageList.get(0),mViewHolder.mImgShopDetailsCommentsOne);
                ImageGlide(ImageList.get(1),mViewHolder.mImgShopDetailsCommentsTwo);
            }if(ImageList.size() == 1){
                mViewHolder.mImgShopDetailsCommentsOne.setVisibility(View.VISIBLE);
                mViewHolder.mImgShopDetailsCommentsTwo.setVisibility(View.GONE);
                mViewHolder.mImgShopDetailsCommentsThree.setVisibility(View.GONE);
                ImageGlide(ImageList.get(0),mViewHolder.mImgShopDetailsCommentsOne);
            }if(ImageList.size() == 0){
                mViewHolder.mImgShopDetailsCommentsOne.setVisibility(View.GONE);
                mViewHolder.mImgShopDetailsCommentsTwo.setVisibility(View.GONE);
                mViewHolder.mImgShopDetailsCommentsThree.setVisibility(View.GONE);
            }
            // Each thumbnail opens GalleryActivity with the full filtered list and its own index
            // (0, 1 or 2), so the gallery receives the position of the tapped photo.
            mViewHolder.mImgShopDetailsCommentsOne.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent(mContext, GalleryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    // The key evaluates to "image"; the ArrayList is passed as a Serializable
                    // extra.
                    bundle.putSerializable("image".toLowerCase(), ImageList);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            mViewHolder.mImgShopDetailsCommentsTwo.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent(mContext, GalleryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    bundle.putSerializable("image".toLowerCase(), ImageList);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            mViewHolder.mImgShopDetailsCommentsThree.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent(mContext, GalleryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 2);
                    bundle.putSerializable("image".toLowerCase(), ImageList);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }


    }

    /**
     * Shared loader for review thumbnails. The default image is shown both while loading and on
     * failure, so a recycled view does not keep showing the previous row's photo during the load.
     */
    public void ImageGlide(String image, ImageView Img){
        Glide.with(mContext)
                .load(image)
                .error(R.mipmap.img_defaultidcard)
                .placeholder(R.mipmap.img_defaultidcard)
                .into(Img);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        View mContainer;
        CircleImageView mCivListShopDetails;

        TextView mTvShopDetailsName;
        ImageView mTvShopDetailsLevel;
        TextView mTvShopDetailsEvaluationTime;
        RatingBar mRbShopDetails;
        TextView mTvShopDetailsContent;

        ImageView mImgShopDetailsCommentsOne;
        ImageView mImgShopDetailsCommentsTwo;
        ImageView mImgShopDetailsCommentsThree;

        /**
         * All views are looked up once here, so binding only sets their content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView;
            mCivListShopDetails = (CircleImageView) itemView.findViewById(R.id.civ_list_shop_details);
            mTvShopDetailsName = (TextView) itemView.findViewById(R.id.tv_shop_details_name);
            mTvShopDetailsLevel = (ImageView) itemView.findViewById(R.id.tv_shop_details_level);
            mTvShopDetailsEvaluationTime = (TextView) itemView.findViewById(R.id.tv_shop_details_evaluation_time);
            mRbShopDetails = (RatingBar) itemView.findViewById(R.id.rb_shop_details_list);
            mTvShopDetailsContent = (TextView) itemView.findViewById(R.id.tv_shop_details_content);
            mImgShopDetailsCommentsOne = (ImageView) itemView.findViewById(R.id.img_shop_details_comments_one);
            mImgShopDetailsCommentsTwo = (ImageView) itemView.findViewById(R.id.img_shop_details_comments_two);
            mImgShopDetailsCommentsThree = (ImageView) itemView.findViewById(R.id.img_shop_details_comments_three);
        }
    }
}
