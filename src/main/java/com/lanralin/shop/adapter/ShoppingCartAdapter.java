/*
 * Lists shopping-cart entries and lets the user select them and change their quantities. Each row
 * shows image, name, price and count. An item that cannot be bought shows its tip instead of the
 * quantity controls. Selection and quantity changes mutate the ShoppingCartItem in place and post
 * the row position on EventBus so a subscriber can recompute totals. Decreasing is purely local.
 * Increasing and typed quantities go to the server through addcart, and the item changes only
 * after a response with statistics type 2.
 */
package com.lanralin.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dialog.RewardDialog;
import com.zalnetec.utils.LbsMgr;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.module.bean.IntResponseBean;
import com.lanralin.shop.ShopDetailsActivity;
import com.lanralin.shop.bean.BuyGoodsItemsBean;
import com.lanralin.shop.bean.ShoppingCartItem;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ShoppingCartAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<ShoppingCartItem> mList = new ArrayList<>();
    /**
     * Holds the most recent quantity dialog; a new one replaces it on each tap of the count.
     */
    private RewardDialog mDialog;
    /**
     * When true, unbuyable rows hide their checkbox. It is read only during binding, so a change
     * appears on the next bind.
     */
    private boolean mIsOperation;
    public ShoppingCartAdapter(Context ctx){
        this.mContext = ctx;
    }
    public void setmIsOperation(boolean mIsOperation) {
        this.mIsOperation = mIsOperation;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public void clearData(){
        mList.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces the list entirely. Null is ignored, leaving the current contents without a redraw.
     */
    public void addData(List<ShoppingCartItem> list){
        if(list != null){
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_shop_cart_items, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        // Every listener below captures this position and item. They are recreated on each bind,
        // so they stay current after notifyDataSetChanged.
        final ShoppingCartItem mAskBean = mList.get(position);

        Glide.with(mContext).load(mAskBean.getPic()).error(R.mipmap.img_defaultidcard).into(mViewHolder.mImgShoppingCartItems);
        mViewHolder.mTvListShoppingCartContent.setText(mAskBean.getName());
        mViewHolder.mTvListShoppingCartPrice.setText("¥" + mAskBean.getPrice());
        mViewHolder.mTvShoppingCartNumber.setText(mAskBean.getBuyCount() + "");

        // Buyable items show the minus, count, plus and checkbox views. Unbuyable ones hide the
        // quantity controls and show the item's tip.
        if(mAskBean.isIsCanBuy()){
            mViewHolder.mTvShoppingCartSign.setVisibility(View.VISIBLE);
            mViewHolder.mTvShoppingCartPlus.setVisibility(View.VISIBLE);
            mViewHolder.mTvShoppingCartNumber.setVisibility(View.VISIBLE);
            mViewHolder.mCbShoppingCartCheckbox.setVisibility(View.VISIBLE);
            mViewHolder.mTvShopCartShelves.setVisibility(View.GONE);
        }else {
            mViewHolder.mTvShoppingCartSign.setVisibility(View.GONE);
            mViewHolder.mTvShoppingCartPlus.setVisibility(View.GONE);
            mViewHolder.mTvShoppingCartNumber.setVisibility(View.GONE);
            mViewHolder.mTvShopCartShelves.setVisibility(View.VISIBLE);
            mViewHolder.mTvShopCartShelves.setText(mAskBean.getTip());
            if(mIsOperation){
                mViewHolder.mCbShoppingCartCheckbox.setVisibility(View.GONE);
            }else {
                mViewHolder.mCbShoppingCartCheckbox.setVisibility(View.VISIBLE);
            }
        }

        // The checkbox is an ImageView, so the selected state is drawn by swapping its background
        // to match the item's flag.
        if(mAskBean.isIscheckbox()){
            mViewHolder.mCbShoppingCartCheckbox.setBackgroundResource(R.drawable.checked_red);
        }else {
            mViewHolder.mCbShoppingCartCheckbox.setBackgroundResource(R.drawable.icon_notchecked);
        }
        mViewHolder.mRelShoppingCartCheckbox.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both branches post the same position on the same tag, so a subscriber must read
                // the item's flag to learn the new state.
                if(mAskBean.isIscheckbox()){
                    mAskBean.setIscheckbox(false);
                    mViewHolder.mCbShoppingCartCheckbox.setBackgroundResource(R.drawable.icon_notchecked);

                    EventBus.getDefault().post(position, "e-CartGeneralClick");
                    Log.w("CartLog", "Checkbox click");
                }else {
                    mAskBean.setIscheckbox(true);
                    mViewHolder.mCbShoppingCartCheckbox.setBackgroundResource(R.drawable.checked_red);

                    EventBus.getDefault().post(position, "e-CartGeneralClick");
                    Log.w("CartLog", "Checkbox click");
                }
            }
        });

        mViewHolder.mTvShoppingCartSign.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The lower bound is 1: at a count of 1 only a toast appears. For example, a count
                // of 3 becomes 2, the text updates, and the position is posted on "e-CartGeneral",
                // a different tag from the other handlers. No server request is made.
                int number = mAskBean.getBuyCount();
                if(number <= 1){
                    Toaster.show(mContext, "产品数量已为最小");
                }else {
                    number--;
                    mAskBean.setBuyCount(number);
                    mViewHolder.mTvShoppingCartNumber.setText(number+"");
                    EventBus.getDefault().post(position, "e-CartGeneral");

                    Log.w("CartLog", "Sign click");
                    notifyDataSetChanged();
                }
            }
        });

        mViewHolder.mTvShoppingCartPlus.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Two upper bounds apply: 99 and the item's inventory. For example, a count of 5
                // with inventory 5 shows the stock toast. Otherwise count + 1 is sent with
                // typeNumber 1, and the local count stays unchanged until the server confirms.
                int number = mAskBean.getBuyCount();
                if(number >= 99){
                    Toaster.show(mContext, "最多可购买99个商品");
                }else {
                    if(number >= mAskBean.getInventory()){
                        Toaster.show(mContext, "产品库存不足");
                    }else {
                        // This local list shadows the adapter's mList field and only carries the
                        // request payload.
                        List<BuyGoodsItemsBean> mList = new ArrayList<>();
                        BuyGoodsItemsBean mBeans = new BuyGoodsItemsBean();
                        mBeans.setBuyCount(mAskBean.getBuyCount() + 1);
                        mBeans.setGoodsId(mAskBean.getGoodsId());
                        mList.add(mBeans);

                        addcart(mList, position, mAskBean, mViewHolder.mTvShoppingCartNumber, 1, 0);
                    }
                }
            }
        });

        mViewHolder.mTvShoppingCartNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is prefilled with the displayed count and returns an int. That value
                // is sent to the server unclamped, with typeNumber 2.
                mDialog = new RewardDialog(mContext, new RewardDialog.OnMoneyListener() {
                    @Override
                    public void onMoneySet(int money) {
                        List<BuyGoodsItemsBean> mList = new ArrayList<>();
                        BuyGoodsItemsBean mBeans = new BuyGoodsItemsBean();
                        mBeans.setBuyCount(money);
                        mBeans.setGoodsId(mAskBean.getGoodsId());
                        mList.add(mBeans);

                        addcart(mList, position, mAskBean, mViewHolder.mTvShoppingCartNumber, 2, money);
                        Log.w("CartLog", "Num click");
                    }
                });
                mDialog.setTitleText("数量");
                mDialog.setEditTextText(mViewHolder.mTvShoppingCartNumber.getText().toString());
                mDialog.show();
            }
        });

        mViewHolder.mImgShoppingCartItems.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ShopDetailsActivity.class);
                intent.putExtra("goods_id", mAskBean.getGoodsId());
                mContext.startActivity(intent);
            }
        });

        mViewHolder.mTvListShoppingCartContent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ShopDetailsActivity.class);
                intent.putExtra("goods_id", mAskBean.getGoodsId());
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * Posts the requested quantity with OpeType 1. typeNumber 1 means the plus button, whose
     * success increments the count by one. typeNumber 2 means a typed quantity, passed as money.
     * Failures show the server message. Position, item and text view are captured so the callback
     * can update the row later.
     */
    public void addcart(final List<BuyGoodsItemsBean> mBuyGoodsList, final int position, final ShoppingCartItem mAskBean,
                        final TextView mtext, final int typeNumber, final int money){
        Params params = new Params();


        params.add("GoodsItems", mBuyGoodsList);
        params.add("OpeType", 1);
        params.add("CityName", LbsMgr.getCity());

        AuzHttp.post("https://api.shop.example/api/ShoppingCart/AddCart", params, new DataJson_Cb() {
            @Override
            public void onSuccess(String data) {
                IntResponseBean mAddBean = JSON.parseObject(data, IntResponseBean.class);
                // Any other statistics type leaves the item and its text unchanged without a
                // message.
                if(mAddBean.getStatisticsType() == 2){
                    if(typeNumber == 1){
                        int number = mAskBean.getBuyCount();
                        number++;
                        mAskBean.setBuyCount(number);
                        mtext.setText(number+"");
                        EventBus.getDefault().post(position, "e-CartGeneralClick");
                        Log.w("CartLog", "Plus click");
                        notifyDataSetChanged();
                    }else if(typeNumber == 2){
                        // The stored count becomes the smallest of money, inventory and 99. For
                        // example, money 120 with inventory 50 stores 50; money 120 with inventory
                        // 200 stores 99; money 30 with inventory 50 stores 30.
                        if(money > mAskBean.getInventory()){
                            if(mAskBean.getInventory() >= 99){
                                mAskBean.setBuyCount(99);
                                mtext.setText("99");
                            }else {
                                mAskBean.setBuyCount(mAskBean.getInventory());
                                mtext.setText(mAskBean.getInventory() + "");
                            }
                        }else {
                            if(money >= 99){
                                mAskBean.setBuyCount(99);
                                mtext.setText("99");
                            }else {
                                mAskBean.setBuyCount(money);
                                mtext.setText(money+"");
                            }
                        }
                        // Unlike the plus path, this branch does not call notifyDataSetChanged;
                        // only the count text view is updated directly.
                        EventBus.getDefault().post(position, "e-CartGeneralClick");
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Toaster.show(mContext, msg);
            }
        }, "");
    }

    /**
     * Resolves every row view once by id. The checkbox is an ImageView whose background shows the
     * selection.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        View mContainer;
        ImageView mCbShoppingCartCheckbox, mImgShoppingCartItems;
        TextView mTvListShoppingCartContent, mTvListShoppingCartPrice;
        TextView mTvShoppingCartSign;
        TextView mTvShoppingCartNumber;
        TextView mTvShoppingCartPlus;
        TextView mTvShopCartShelves;
        RelativeLayout mRelShoppingCartCheckbox;
        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView;
            mCbShoppingCartCheckbox = (ImageView)itemView.findViewById(R.id.cb_shopping_cart_checkbox);
            mImgShoppingCartItems = (ImageView)itemView.findViewById(R.id.img_shopping_cart_items);
            mTvListShoppingCartContent = (TextView)itemView.findViewById(R.id.tv_list_shopping_cart_content);
            mTvListShoppingCartPrice = (TextView)itemView.findViewById(R.id.tv_list_shopping_cart_price);
            mTvShoppingCartSign = (TextView)itemView.findViewById(R.id.tv_shopping_cart_sign);
            mTvShoppingCartNumber = (TextView)itemView.findViewById(R.id.tv_shopping_cart_number);
            mTvShoppingCartPlus = (TextView)itemView.findViewById(R.id.tv_shopping_cart_plus);
            mTvShopCartShelves = (TextView)itemView.findViewById(R.id.tv_shop_cart_shelves);
            mRelShoppingCartCheckbox = (RelativeLayout)itemView.findViewById(R.id.rel_shopping_cart_checkbox);
        }
    }
}
