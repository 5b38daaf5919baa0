/*
 * Shows a product list in a RecyclerView and lets the user open a product or add one unit of it to
 * the cart. The adapter owns its item list: refresh replaces it, addData appends to it, updata
 * empties it, and each of them notifies the whole data set. Each bound row opens the details
 * screen with the item's goods id when tapped, and its cart icon sends a one-unit add-to-cart
 * request through addcart. When the server answers with statistics type 2 and a nonzero count,
 * that count is stored on the shared MallApplication as the cart number.
 */
package com.lanralin.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalnetec.utils.AutoFitTextView;
import com.zalnetec.utils.LbsMgr;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.MallApplication;
import com.lanralin.module.bean.IntResponseBean;
import com.lanralin.shop.ShopDetailsActivity;
import com.lanralin.shop.bean.BuyGoodsItemsBean;
import com.lanralin.shop.bean.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * Created once and never reassigned, so it is never null. The null checks in updata and
     * getItemCount never fire.
     */
    private List<GoodsListBean> mList = new ArrayList<>();
    private MallApplication mallApp;
    public ShopListAdapter(Context ctx, MallApplication mallApp){
        this.mContext = ctx;
        this.mallApp = mallApp;
    }

    /**
     * Clears first and then delegates to addData, so passing null leaves the adapter empty but
     * still triggers a redraw.
     */
    public void refresh(List<GoodsListBean> list){
        mList.clear();
        addData(list);
    }
    public void updata(){
        if(mList != null){
            mList.clear();
        }
        notifyDataSetChanged();
    }
    public void addData(List<GoodsListBean> list){
        if(list != null){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; the RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_shop_items, null);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        final GoodsListBean mAskBean = mList.get(position);

        // The paint flag and colours set below are only ever added, never reset. Keeping the
        // holder out of the recycle pool stops it from being rebound to a different item with
        // leftover styling.
        mViewHolder.setIsRecyclable(false);

        Glide.with(mContext).load(mAskBean.getPic()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImgListShopItems);
        mViewHolder.mTvListShopItemsTitle.setText(mAskBean.getName());
        mViewHolder.mTvListShopItemsPrice.setText("¥" + mAskBean.getCommonPrice());
        mViewHolder.mTvListShopItemsRecPrice.setVisibility(View.VISIBLE);

        // Level 1 or higher uses the compare-price style, which takes its text colour from the
        // item. For example, "FF0000" becomes "#FF0000". Color.parseColor throws
        // IllegalArgumentException if the combined string is not a valid colour.
        if(mAskBean.getLevel() >= 1){
            mViewHolder.mTvListShopItemsRecPrice.setVisibility(View.VISIBLE);
            mViewHolder.mTvListShopItemsRecPrice.setText(mAskBean.getComparePrice());
            mViewHolder.mTvListShopItemsRecPrice.setBackgroundResource(R.drawable.shape_cr_button_red);
            mViewHolder.mTvListShopItemsRecPrice.setTextColor(Color.parseColor("#" + mAskBean.getComparePriceColor()));
        }else {
            // Below level 1, a non-empty market price is shown struck through in grey. An empty or
            // null price hides the line.
            if(!TextUtils.isEmpty(mAskBean.getMarketPrice())){
                mViewHolder.mTvListShopItemsRecPrice.setVisibility(View.VISIBLE);
                mViewHolder.mTvListShopItemsRecPrice.setText("¥" + mAskBean.getMarketPrice());
                // ORing in the strike-through flag keeps the paint's existing flags, such as
                // antialiasing.
                mViewHolder.mTvListShopItemsRecPrice.getPaint().setFlags(mViewHolder.mTvListShopItemsRecPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mViewHolder.mTvListShopItemsRecPrice.setTextColor(Color.parseColor("#FF999999"));
            }else {
                mViewHolder.mTvListShopItemsRecPrice.setVisibility(View.GONE);
            }
        }

        if(!TextUtils.isEmpty(mAskBean.getLimitTip())){
            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.VISIBLE);
            mViewHolder.mTvConfirmLimitTitle.setText(mAskBean.getLimitTip());
        }else {
            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(mAskBean.getExtendText())){
            mViewHolder.mTvShopDetailsPublicity.setVisibility(View.VISIBLE);
            mViewHolder.mTvShopDetailsPublicity.setText(mAskBean.getExtendText());
        }else {
            mViewHolder.mTvShopDetailsPublicity.setVisibility(View.GONE);
        }

        mViewHolder.mRelListShopItems.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ShopDetailsActivity.class);
                // The details screen receives the product only through the "goods_id" extra.
                intent.putExtra("goods_id", mAskBean.getGoodsId());
                mContext.startActivity(intent);
            }
        });

        mViewHolder.mImShopCarBottom.setVisibility(View.VISIBLE);
        mViewHolder.mImShopCarBottom.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Builds a one-element list with a buy count of 1, because addcart takes a list of
                // goods items.
                List<BuyGoodsItemsBean> mBuyGoodsBean = new ArrayList<BuyGoodsItemsBean>();
                BuyGoodsItemsBean mGoodsItemBean = new BuyGoodsItemsBean();
                mGoodsItemBean.setGoodsId(mAskBean.getGoodsId());
                mGoodsItemBean.setBuyCount(1);

                mBuyGoodsBean.add(mGoodsItemBean);
                addcart(mBuyGoodsBean);
            }
        });
    }

    /**
     * Sends the goods list with OpeType 0 and the current city from LbsMgr. Success is only acted
     * on when statistics type is 2 and count is nonzero; any other response is ignored silently. A
     * failure shows the server message as a toast.
     */
    public void addcart(final List<BuyGoodsItemsBean> mBuyGoodsList){
        Params params = new Params();


        params.add("GoodsItems", mBuyGoodsList);
        params.add("OpeType", 0);
        params.add("CityName", LbsMgr.getCity());

        AuzHttp.post("https://api.shop.example/api/ShoppingCart/AddCart", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                IntResponseBean mBean = JSON.parseObject(data, IntResponseBean.class);
                if(mBean.getStatisticsType() == 2 && mBean.getCount() != 0){
                    Toaster.show(mContext, "添加购物车成功");
                    // Writes the returned count to the application object so other screens can
                    // read the cart number from it.
                    mallApp.setmShopCartNumber(mBean.getCount());
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mContext, msg);
            }
        }, "");
    }

    /**
     * Looks up every row view once by id, so binding only sets values and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        View mContainer;
        ImageView mImgListShopItems;
        TextView mTvListShopItemsTitle, mTvConfirmLimitTitle;
        TextView mTvListShopItemsPrice, mTvListShopItemsRecPrice;
        ImageView mImShopCarBottom;
        RelativeLayout mRelListShopItems;
        AutoFitTextView mTvShopDetailsPublicity;
        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView;
            mImgListShopItems = (ImageView)itemView.findViewById(R.id.img_list_shop_items);
            mTvListShopItemsTitle = (TextView)itemView.findViewById(R.id.tv_list_shop_items_title);
            mTvListShopItemsPrice = (TextView)itemView.findViewById(R.id.tv_list_shop_items_price);
            mTvListShopItemsRecPrice = (TextView)itemView.findViewById(R.id.tv_list_shop_items_rec_price);
            mImShopCarBottom = (ImageView)itemView.findViewById(R.id.im_shop_car_bottom);
            mRelListShopItems = (RelativeLayout)itemView.findViewById(R.id.rel_list_shop_items);
            mTvConfirmLimitTitle = (TextView)itemView.findViewById(R.id.tv_confirm_limit_title);
            mTvShopDetailsPublicity = (AutoFitTextView)itemView.findViewById(R.id.tv_shop_details_publicity);
        }
    }
}
