/*
 * Shows a list of recommended goods where each row can be ticked and given a quantity; the tick
 * and the quantity are kept on the RecommendBean objects themselves, so the caller reads the
 * user's choices back from the same list it passed to addData. onBindViewHolder draws a row from
 * its bean: stock, the timed-offer tip and the quantity-limited price. It then attaches click
 * listeners that change that bean and call notifyDataSetChanged, so every row is bound again from
 * the updated beans. Tapping the picture opens ShopDetailsActivity with the goods id.
 */
package com.lanralin.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lanralin.R;
import com.lanralin.shop.ShopDetailsActivity;
import com.lanralin.shop.bean.RecommendBean;

import java.util.ArrayList;
import java.util.List;

public class PopShopRecAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: addData copies the elements in, so later changes to the caller's list
     * do not show here, but the beans are shared and are changed by the row listeners.
     */
    private List<RecommendBean> mList = new ArrayList<>();
    private Context mContext;

    public PopShopRecAdapter(Context ctx) {
        this.mContext = ctx;
    }

    /**
     * Empties the list and redraws, leaving zero rows.
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the current rows rather than appending; a null list leaves the adapter empty, the
     * same as clearData.
     */
    public void addData(List<RecommendBean> list) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_pop_shop_rec_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        final RecommendBean mBean = mList.get(position);
        // Each holder is bound to one bean through the final locals captured by the listeners
        // below, and turning recycling off keeps a holder from being handed to another position.
        mViewHolder.setIsRecyclable(false);
        // If the picture fails to load, the default image resource is shown instead.
        Glide.with(mContext).load(mBean.getPic()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImgPopShopRecItems);

        mViewHolder.mTvPopShopRecItemsContent.setText(mBean.getName());
        // The checkbox image is redrawn from the bean's check flag on every bind, so a toggle
        // survives the notifyDataSetChanged calls made by the quantity buttons.
        if (mBean.isCheck()) {
            mViewHolder.mImgPopShopRecCheckbox.setBackgroundResource(R.drawable.icon_selected);
        } else {
            mViewHolder.mImgPopShopRecCheckbox.setBackgroundResource(R.drawable.icon_notchecked);
        }

        // 有库存
        if (mBean.getInventory() > 0) {
            // The out-of-stock branch below turns the quantity buttons off, so an in-stock rebind
            // must turn them back on.
            mViewHolder.mTvShopDetailsMinusSign.setClickable(true);
            mViewHolder.mTvShopDetailsPlus.setClickable(true);
            mViewHolder.mTvPopShopRecItemsTitle.setVisibility(View.GONE);
            if (mBean.getLimitBuy() != null) {
                // 限时活动标签
                mViewHolder.mTvPopShopRecItemsLimitTitle.setVisibility(View.VISIBLE);
                mViewHolder.mTvPopShopRecItemsLimitTitle.setText(mBean.getLimitBuy().getTip());
            } else {
                // 限时活动标签
                mViewHolder.mTvPopShopRecItemsLimitTitle.setVisibility(View.GONE);
            }
            // Chooses which price to show from the selected quantity; with canBuyNum 2, a quantity
            // of 2 shows the offer price and its tip, and a quantity of 3 falls back to the normal
            // price.
            if (mBean.getLimitNumber() != null) {
                // 购买数量超出限时活动可购数量时按原价显示
                if (mBean.getSelectedNumber() > mBean.getLimitNumber().getCanBuyNum()) {
                    mViewHolder.mTvPopShopRecItemsPrice.setText("¥" + mBean.getPrice());
                } else {
                    mViewHolder.mTvPopShopRecItemsLimitTitle.setVisibility(View.VISIBLE);
                    mViewHolder.mTvPopShopRecItemsLimitTitle.setText(mBean.getLimitNumber().getTip());
                    mViewHolder.mTvPopShopRecItemsPrice.setText("¥" + mBean.getLimitNumber().getPrice());//限时价格
                }
            } else {

                mViewHolder.mTvPopShopRecItemsPrice.setText("¥" + mBean.getPrice());//不在限时价格内
            }


        } else { // 库存不足
            // Out of stock: only the normal price is shown, whatever offers the bean has.
            mViewHolder.mTvPopShopRecItemsPrice.setText("¥" + mBean.getPrice());

            mViewHolder.mTvShopDetailsMinusSign.setClickable(false);
            mViewHolder.mTvShopDetailsPlus.setClickable(false);
            // Changes the bean during the bind, so an item with no stock always shows and reports
            // a quantity of 0.
            mBean.setSelectedNumber(0);
            mViewHolder.mTvPopShopRecItemsTitle.setText("库存不足");
            mViewHolder.mTvPopShopRecItemsTitle.setVisibility(View.VISIBLE);
        }

        // Set after both branches so that it shows any quantity that was reset to 0 above.
        mViewHolder.mTvShopDetailsNumber.setText(mBean.getSelectedNumber() + "");

        mViewHolder.mImgPopShopRecItems.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ShopDetailsActivity.class);
                intent.putExtra("goods_id", mBean.getGoodsId());
                mContext.startActivity(intent);
            }
        });

        // A tap on the whole row toggles the tick in the same way as a tap on the checkbox image
        // below.
        mViewHolder.mRelPopShopRecItems.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only a stock of exactly 0 is refused here, while the bind treats any stock that
                // is not above 0 as out of stock.
                if (mBean.getInventory() == 0) { // 库存不足，选择无效
                    Toaster.show(mContext, "产品库存不足");
                } else {
                    if (mBean.getLimitBuy() != null) {
                        // An offer with no purchases left blocks ticking without any message.
                        if (mBean.getLimitBuy().getCanBuyNum() == 0) {
                            return;
                        }
                    }
                    // Updates the image directly instead of rebinding, so only this row changes.
                    if (mBean.isCheck()) {
                        mBean.setCheck(false);
                        mViewHolder.mImgPopShopRecCheckbox.setBackgroundResource(R.drawable.icon_notchecked);
                    } else {
                        mBean.setCheck(true);
                        mViewHolder.mImgPopShopRecCheckbox.setBackgroundResource(R.drawable.icon_selected);
                    }
                }
            }
        });

        mViewHolder.mImgPopShopRecCheckbox.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mBean.getInventory() == 0) { // 库存不足，选择无效
                    Toaster.show(mContext, "产品库存不足");
                } else {
                    if (mBean.getLimitBuy() != null) {
                        if (mBean.getLimitBuy().getCanBuyNum() == 0) {
                            return;
                        }
                    }
                    if (mBean.isCheck()) {
                        mBean.setCheck(false);
                        mViewHolder.mImgPopShopRecCheckbox.setBackgroundResource(R.drawable.icon_notchecked);
                    } else {
                        mBean.setCheck(true);
                        mViewHolder.mImgPopShopRecCheckbox.setBackgroundResource(R.drawable.icon_selected);
                    }
                }
            }
        });

        mViewHolder.mTvShopDetailsMinusSign.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 减号
                int number = mBean.getSelectedNumber();
                // The minus button never takes the quantity below 1; at 1 it only shows a toast.
                if (number <= 1) {
                    Toaster.show(mContext, "产品数量已为最小");
                    PopShopRecAdapter.this.notifyDataSetChanged();

                } else {
                    number--;
                    mBean.setSelectedNumber(number);
                    mViewHolder.mTvShopDetailsNumber.setText(number + "");
                    PopShopRecAdapter.this.notifyDataSetChanged();
                }
            }
        });

        mViewHolder.mTvShopDetailsPlus.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 加号
                int number = mBean.getSelectedNumber();
                int inventory = mBean.getInventory();

                // The offer limit is checked first; with canBuyNum 2 and a quantity of 2, the
                // offer tip is shown and nothing changes.
                if (mBean.getLimitBuy() != null) { // 含有限时活动
                    // 购买数量已达可购买数量限制
                    if (number >= mBean.getLimitBuy().getCanBuyNum()) {
                        Toaster.show(mContext, mBean.getLimitBuy().getTip());
                        return;
                    }
                }
                // After the offer check, the quantity is held to at most 99 and then to at most
                // the stock; with stock 5 and a quantity of 5, a toast is shown instead of going
                // up to 6.
                if (number >= 99) {
                    Toaster.show(mContext, "最多可购买99个商品");
                } else if (number >= inventory) {
                    Toaster.show(mContext, "产品库存不足");
                    PopShopRecAdapter.this.notifyDataSetChanged();
                } else {
                    number++;
                    mBean.setSelectedNumber(number);
                    mViewHolder.mTvShopDetailsNumber.setText(number + "");
                    // Rebinding runs the price check in onBindViewHolder again, so going past the
                    // offer limit switches the row back to the normal price.
                    PopShopRecAdapter.this.notifyDataSetChanged();
                }
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View mContainer;
        RelativeLayout mRelPopShopRecItems;
        ImageView mImgPopShopRecItems;
        TextView mTvPopShopRecItemsContent;
        TextView mTvPopShopRecItemsPrice;
        TextView mTvShopDetailsMinusSign;
        TextView mTvShopDetailsNumber;
        TextView mTvShopDetailsPlus;
        ImageView mImgPopShopRecCheckbox;
        TextView mTvPopShopRecItemsTitle;
        TextView mTvPopShopRecItemsLimitTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView;
            mRelPopShopRecItems = (RelativeLayout) itemView.findViewById(R.id.rel_pop_shop_rec_items);
            mImgPopShopRecItems = (ImageView) itemView.findViewById(R.id.img_pop_shop_rec_items);
            mTvPopShopRecItemsContent = (TextView) itemView.findViewById(R.id.tv_pop_shop_rec_items_content);
            mTvPopShopRecItemsPrice = (TextView) itemView.findViewById(R.id.tv_pop_shop_rec_items_price);

            mTvShopDetailsMinusSign = (TextView) itemView.findViewById(R.id.tv_shop_details_minus_sign);
            mTvShopDetailsNumber = (TextView) itemView.findViewById(R.id.tv_shop_details_number);
            mTvShopDetailsPlus = (TextView) itemView.findViewById(R.id.tv_shop_details_plus);

            mImgPopShopRecCheckbox = (ImageView) itemView.findViewById(R.id.img_pop_shop_rec_checkbox);
            mTvPopShopRecItemsTitle = (TextView) itemView.findViewById(R.id.tv_pop_shop_rec_items_title);
            mTvPopShopRecItemsLimitTitle = (TextView)itemView.findViewById(R.id.tv_pop_shop_rec_items_limit_title);
        }

    }
}
