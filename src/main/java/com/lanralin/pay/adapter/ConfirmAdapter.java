/*
 * Shows the goods of an order confirmation list in a RecyclerView and lets the user change each
 * row's buy count with minus and plus buttons or a number dialog. addData replaces the rows and
 * stores a send tip: when the tip is empty, franStock decides whether a row counts as out of
 * stock, otherwise inventory does. Each bound row shows a price picked from a limitNumber deal, a
 * seckill deal or the plain price, plus a limit title and a product tip. A count changed by the
 * buttons or the dialog is written back into the row's bean, the row's position is posted on the
 * default EventBus with the tag "e-algorithm", and only the touched views are updated.
 */
package com.lanralin.pay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dialog.RewardDialog;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lanralin.R;
import com.lanralin.shop.bean.ConfirmGoodsItemBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The adapter is declared without a holder type, so onBindViewHolder casts each holder to the
 * inner ViewHolder. That cast works because onCreateViewHolder only ever creates that type.
 */
public class ConfirmAdapter extends RecyclerView.Adapter {
    /**
     * Keeps the most recently opened number dialog. Each tap on the count creates a new dialog and
     * replaces this reference.
     */
    private RewardDialog mDialog;
    /**
     * Rows backing the list. The beans are the same objects the click listeners capture, so a
     * count set in a listener is also seen by anyone holding this list.
     */
    private List<ConfirmGoodsItemBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Empty or null selects the franStock rules for stock and limits, and any other value selects
     * the inventory rules. It is set by addData and read both when binding and inside the plus
     * listener.
     */
    private String mSendTip;
    private boolean flag = false;
    /**
     * The context is used for inflating rows, loading images with Glide, showing toasts and
     * building the number dialog.
     */
    public ConfirmAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Removes every row and redraws the list. The stored send tip is kept.
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * The send tip is stored even when list is null. In that case the rows stay as they were and
     * nothing is redrawn, so the new tip only takes effect on the next refresh.
     */
    public void addData(List<ConfirmGoodsItemBean> list, String sendTip) {
        this.mSendTip = sendTip;
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * The argument is not read. Every row is rebound from the current bean values.
     */
    public void getUpdata(int num) {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is built from list_confirm_item, and its subviews are looked up once by the
        // ViewHolder constructor.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_confirm_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        final ConfirmGoodsItemBean mBean = mList.get(position);
        // The holder is marked not recyclable, so it is not reused for another position. This
        // keeps the bean and position captured by the listeners below tied to this view.
        mViewHolder.setIsRecyclable(false);
        mViewHolder.mTvListConfirmItemsContent.setText(mBean.getName());
        // The count is joined to an empty string because TextView.setText(int) would treat a bare
        // int as a string resource id.
        mViewHolder.mTvConfirmNumber.setText(mBean.getBuyCount() + "");
        mViewHolder.mTvConfirmNumber.clearFocus();
        // Loads the product picture into the row, showing the default image if loading fails.
        Glide.with(mContext).
                load(mBean.getPic()).
                error(R.mipmap.img_defaultidcard).
                into(mViewHolder.mImgListConfirmItems);

        // TextUtils.isEmpty is also true for null. An empty send tip means franStock decides
        // availability, while a non-empty tip means inventory does, as in the branch further down.
        if (TextUtils.isEmpty(mSendTip)) {
            // A franStock below 1 marks the row as out of stock. The price view shows the shortage
            // message in red, and the minus, plus and count views are hidden so the count cannot
            // change. The limit title is not touched in this case.
            if (mBean.getFranStock() < 1) {
                mViewHolder.mTvListConfirmItemsPrice.setText("该商品库存不足");
                mViewHolder.mTvListConfirmItemsPrice.setTextColor(Color.parseColor("#d43d4e"));
                mViewHolder.mTvConfirmMinusSign.setVisibility(View.GONE);
                mViewHolder.mTvConfirmPlus.setVisibility(View.GONE);
                mViewHolder.mTvConfirmNumber.setVisibility(View.GONE);

            } else {
                // A limitBuy tip is shown only when there is no product tip, because the product
                // tip gets its own view below. Later blocks may override the visibility set here.
                if (mBean.getLimitBuy() != null) {
                    if (TextUtils.isEmpty(mBean.getProductTip())) {
                        mViewHolder.mTvConfirmLimitTitle.setVisibility(View.VISIBLE);
                        mViewHolder.mTvConfirmLimitTitle.setText(mBean.getLimitBuy().getTip());
                    } else {
                        mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                    }

                } else {
                    mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                }
                // With a limitNumber deal, the price depends on the count. Example: canBuyNum 3
                // and a count of 3 show the deal price and tip, while a count of 4 shows the plain
                // price and hides the title, overriding the limitBuy choice above.
                if (mBean.getLimitNumber() != null) {
                    if (mBean.getBuyCount() > mBean.getLimitNumber().getCanBuyNum()) {
                        mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                        mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getPrice());
                    } else {
                        if (TextUtils.isEmpty(mBean.getProductTip())) {
                            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.VISIBLE);
                            mViewHolder.mTvConfirmLimitTitle.setText(mBean.getLimitNumber().getTip());
                        } else {
                            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                        }
                        mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getLimitNumber().getPrice());
                    }
                } else {
                    // Without a limitNumber deal, a seckill deal sets both the price and the
                    // title. Its title is shown even when a product tip exists.
                    if (mBean.getLimitSeckill() != null) {
                        mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getLimitSeckill().getPrice());
                        mViewHolder.mTvConfirmLimitTitle.setVisibility(View.VISIBLE);
                        mViewHolder.mTvConfirmLimitTitle.setText(mBean.getLimitSeckill().getTip());
                    } else {
                        mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getPrice());
                        // With no deal, the title is hidden unless limitBuy is present and there
                        // is no product tip. In that case it stays visible with the limitBuy tip
                        // set above.
                        if (mBean.getLimitBuy() == null || !TextUtils.isEmpty(mBean.getProductTip())) {
                            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                        }
                    }
                }
                // This is the same red as the out-of-stock text, written with an explicit opaque
                // alpha, which Color.parseColor accepts.
                mViewHolder.mTvListConfirmItemsPrice.setTextColor(Color.parseColor("#FFd43d4e"));
                // Restores the count controls, which the out-of-stock branch may have hidden.
                mViewHolder.mTvConfirmMinusSign.setVisibility(View.VISIBLE);
                mViewHolder.mTvConfirmPlus.setVisibility(View.VISIBLE);
                mViewHolder.mTvConfirmNumber.setVisibility(View.VISIBLE);
            }
        } else {
            // Mirrors the franStock branch above but tests inventory, so a row with franStock 0
            // and inventory 4 is still buyable once a send tip is set.
            if (mBean.getInventory() < 1) {
                mViewHolder.mTvListConfirmItemsPrice.setText("该商品库存不足");
                mViewHolder.mTvListConfirmItemsPrice.setTextColor(Color.parseColor("#d43d4e"));
                mViewHolder.mTvConfirmMinusSign.setVisibility(View.GONE);
                mViewHolder.mTvConfirmPlus.setVisibility(View.GONE);
                mViewHolder.mTvConfirmNumber.setVisibility(View.GONE);
            } else {
                if (mBean.getLimitBuy() != null) {
                    if (TextUtils.isEmpty(mBean.getProductTip())) {
                        mViewHolder.mTvConfirmLimitTitle.setVisibility(View.VISIBLE);
                        mViewHolder.mTvConfirmLimitTitle.setText(mBean.getLimitBuy().getTip());
                    } else {
                        mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                    }
                } else {
                    mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                }

                if (mBean.getLimitNumber() != null) {
                    if (mBean.getBuyCount() > mBean.getLimitNumber().getCanBuyNum()) {
                        mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                        mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getPrice());
                    } else {
                        if (TextUtils.isEmpty(mBean.getProductTip())) {
                            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.VISIBLE);
                            mViewHolder.mTvConfirmLimitTitle.setText(mBean.getLimitNumber().getTip());
                        } else {
                            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                        }
                        mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getLimitNumber().getPrice());
                    }
                } else {
                    if (mBean.getLimitSeckill() != null) {
                        mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getLimitSeckill().getPrice());
                        mViewHolder.mTvConfirmLimitTitle.setVisibility(View.VISIBLE);
                        mViewHolder.mTvConfirmLimitTitle.setText(mBean.getLimitSeckill().getTip());
                    } else {
                        mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getPrice());
                        // In this branch limitNumber is already known to be null, so only the
                        // limitBuy half can hold. The result matches the visibility that the
                        // limitBuy block set above.
                        if ((mBean.getLimitBuy() != null && TextUtils.isEmpty(mBean.getProductTip())) ||
                                (mBean.getLimitNumber() != null && TextUtils.isEmpty(mBean.getProductTip()))) {
                            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.VISIBLE);
                        } else {
                            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                        }
                    }
                }
                mViewHolder.mTvListConfirmItemsPrice.setTextColor(Color.parseColor("#FFd43d4e"));
                mViewHolder.mTvConfirmMinusSign.setVisibility(View.VISIBLE);
                mViewHolder.mTvConfirmPlus.setVisibility(View.VISIBLE);
                mViewHolder.mTvConfirmNumber.setVisibility(View.VISIBLE);
            }
        }
        // The product tip goes to its own view whenever it is non-empty, whatever the stock state.
        // That is why the limit title is kept hidden in those cases above.
        if (!TextUtils.isEmpty(mBean.getProductTip())) {
            mViewHolder.mTvListConfirmItemsDeficiency.setVisibility(View.VISIBLE);
            mViewHolder.mTvListConfirmItemsDeficiency.setText(mBean.getProductTip());
        } else {
            mViewHolder.mTvListConfirmItemsDeficiency.setVisibility(View.GONE);
        }

        // Lowers the count by one, writes it into the bean, refreshes only the count, price and
        // title views, and posts the position.
        mViewHolder.mTvConfirmMinusSign.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                int number = mBean.getBuyCount();
                // A count of 1 or less is not lowered. A toast is shown, and no event is posted.
                if (number <= 1) {
                    Toaster.show(mContext, "产品数量已为最小");
                } else {
                    number--;
                    // Dropping back to limitNumber's canBuyNum or below restores the deal price
                    // and tip. Example: canBuyNum 3 and a count of 4 become 3, so the deal price
                    // returns. Above the limit the title is hidden and the plain price already
                    // shown is kept.
                    if (mBean.getLimitNumber() != null) {
                        if (number <= mBean.getLimitNumber().getCanBuyNum()) {
                            if (TextUtils.isEmpty(mBean.getProductTip())) {
                                mViewHolder.mTvConfirmLimitTitle.setVisibility(View.VISIBLE);
                                mViewHolder.mTvConfirmLimitTitle.setText(mBean.getLimitNumber().getTip());
                            } else {
                                mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                            }

                            mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getLimitNumber().getPrice());
                        } else {
                            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                        }
                    }
                    // The bean is updated before the post, so a subscriber reading the row at that
                    // position sees the new count.
                    mBean.setBuyCount(number);
                    mViewHolder.mTvConfirmNumber.setText(number + "");
                    EventBus.getDefault().post(position, "e-algorithm");
                }

            }
        });

        // Raises the count by one if no cap blocks it, then updates the same views as the minus
        // button and posts the position.
        mViewHolder.mTvConfirmPlus.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                int number = mBean.getBuyCount();
                int stockLimit;

                // Picks the stock ceiling for the plus button. Inventory is used once the
                // count has reached franStock and inventory is at least franStock, or when a send
                // tip is set and inventory is below franStock. Otherwise franStock is the ceiling.
                // Example: franStock 5, inventory 8: a count of 5 may
                // grow to 8, but a count of 4 stops at 5.
                if (number >= mBean.getFranStock() && mBean.getInventory() >= mBean.getFranStock()) {
                    stockLimit = mBean.getInventory();
                } else if (TextUtils.isEmpty(mSendTip) || mBean.getFranStock() <= mBean.getInventory()) {
                    stockLimit = mBean.getFranStock();
                } else {
                    stockLimit = mBean.getInventory();
                }
                // Caps are checked in order: the seckill canBuyNum, the limitBuy canBuyNum, the
                // global 99, then the stock ceiling chosen above. The first cap that applies shows
                // its toast and leaves the count unchanged. Example: seckill canBuyNum 2 and a
                // count of 2 give the seckill toast even with stock 10.
                if (mBean.getLimitSeckill() != null && number >= mBean.getLimitSeckill().getCanBuyNum()) {
                    Toaster.show(mContext, "秒杀商品最多可购买" + mBean.getLimitSeckill().getCanBuyNum() + "个");
                } else if (mBean.getLimitBuy() != null && number >= mBean.getLimitBuy().getCanBuyNum()) {
                    Toaster.show(mContext, mBean.getLimitBuy().getTip());
                } else if (number >= 99) {
                    Toaster.show(mContext, "最多可购买99个商品");
                } else if (number >= stockLimit) {
                    Toaster.show(mContext, "产品库存不足");
                } else {
                    // If the count already equals limitNumber's canBuyNum, the next unit goes past
                    // the deal. The title is hidden and the plain price is shown. Example:
                    // canBuyNum 3 and a count of 3 become 4 at the plain price.
                    if (mBean.getLimitNumber() != null) {
                        if (number >= mBean.getLimitNumber().getCanBuyNum()) {
                            mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                            mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getPrice());
                        }
                    }
                    number++;
                    mBean.setBuyCount(number);
                    mViewHolder.mTvConfirmNumber.setText(number + "");
                    EventBus.getDefault().post(position, "e-algorithm");
                }
            }
        });
        // Tapping the count opens a RewardDialog. Its callback receives the entered integer, which
        // is clamped by the caps below before it is stored.
        mViewHolder.mTvConfirmNumber.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mDialog = new RewardDialog(mContext, new RewardDialog.OnMoneyListener() {
                    @Override
                    public void onMoneySet(int number) {

                        // An entry of 0 sets the count to 0 and empties the count text, skipping
                        // every cap. The position is still posted below.
                        if (number != 0) {
                            // This branch applies when the entry is below franStock and franStock
                            // is no more than inventory. In every other case the else branch
                            // treats inventory as the ceiling.
                            if (number < mBean.getFranStock() && mBean.getFranStock() <= mBean.getInventory()) {
                                // A nonzero entry below 1 can only be negative here, and it is
                                // raised to 1.
                                if (number < 1) {
                                    mBean.setBuyCount(1);
                                    mViewHolder.mTvConfirmNumber.setText(mBean.getBuyCount() + "");
                                } else {
                                    if (number >= mBean.getFranStock()) {
                                        if (mBean.getLimitBuy() != null) {
                                            if (number >= mBean.getLimitBuy().getCanBuyNum()) {
                                                Toaster.show(mContext, mBean.getLimitBuy().getTip());
                                                if (mBean.getLimitBuy().getCanBuyNum() >= 99) {
                                                    mBean.setBuyCount(99);
                                                    mViewHolder.mTvConfirmNumber.setText("99");
                                                } else {
                                                    mBean.setBuyCount(mBean.getLimitBuy().getCanBuyNum());
                                                    mViewHolder.mTvConfirmNumber.setText(mBean.getLimitBuy().getCanBuyNum() + "");
                                                }
                                            }
                                        } else {
                                            if (mBean.getFranStock() >= 99) {
                                                mBean.setBuyCount(99);
                                                mViewHolder.mTvConfirmNumber.setText("99");
                                            } else {
                                                mBean.setBuyCount(mBean.getFranStock());
                                                mViewHolder.mTvConfirmNumber.setText(mBean.getFranStock() + "");
                                            }
                                        }
                                    } else if (mBean.getLimitSeckill() != null
                                            && number >= mBean.getLimitSeckill().getCanBuyNum()) {
                                        if (mBean.getLimitSeckill().getCanBuyNum() > 99) {
                                            mBean.setBuyCount(99);
                                            mViewHolder.mTvConfirmNumber.setText("99");
                                        } else {
                                            mBean.setBuyCount(mBean.getLimitSeckill().getCanBuyNum());
                                            mViewHolder.mTvConfirmNumber.setText(mBean.getLimitSeckill().getCanBuyNum() + "");
                                        }
                                    } else if (mBean.getLimitBuy() != null
                                            && number >= mBean.getLimitBuy().getCanBuyNum()) {
                                        if (mBean.getLimitBuy().getCanBuyNum() > 99) {
                                            mBean.setBuyCount(99);
                                            mViewHolder.mTvConfirmNumber.setText("99");
                                        } else {
                                            mBean.setBuyCount(mBean.getLimitBuy().getCanBuyNum());
                                            mViewHolder.mTvConfirmNumber.setText(mBean.getLimitBuy().getCanBuyNum() + "");
                                        }
                                    } else if (number >= 99) {
                                        mBean.setBuyCount(99);
                                        mViewHolder.mTvConfirmNumber.setText("99");
                                    } else {
                                        mBean.setBuyCount(number);
                                        mViewHolder.mTvConfirmNumber.setText(mBean.getBuyCount() + "");
                                    }
                                }
                            } else {
                                // As in the first branch, a negative entry is raised to 1 before
                                // any other check.
                                if (number < 1) {
                                    mBean.setBuyCount(1);
                                    mViewHolder.mTvConfirmNumber.setText(mBean.getBuyCount() + "");
                                } else {
                                    // An entry at or above inventory is clamped. If limitBuy's
                                    // canBuyNum fits within inventory, that cap is used, with a
                                    // toast and 99 at most.
                                    if (number >= mBean.getInventory()) {
                                        if (mBean.getLimitBuy() != null
                                                && mBean.getLimitBuy().getCanBuyNum() <= mBean.getInventory()) {
                                            if (number >= mBean.getLimitBuy().getCanBuyNum()) {
                                                Toaster.show(mContext, mBean.getLimitBuy().getTip());
                                                if (mBean.getLimitBuy().getCanBuyNum() >= 99) {
                                                    mBean.setBuyCount(99);
                                                    mViewHolder.mTvConfirmNumber.setText("99");
                                                } else {
                                                    mBean.setBuyCount(mBean.getLimitBuy().getCanBuyNum());
                                                    mViewHolder.mTvConfirmNumber.setText(mBean.getLimitBuy().getCanBuyNum() + "");
                                                }
                                            }
                                        } else {
                                            // Otherwise the ceiling is inventory, lowered to the
                                            // seckill canBuyNum if that is smaller, then to 99.
                                            // Example: inventory 20, seckill 6 and an entry of 30
                                            // store 6.
                                            int maxCount = mBean.getInventory();
                                            if (mBean.getLimitSeckill() != null
                                                    && mBean.getLimitSeckill().getCanBuyNum() < maxCount) {
                                                maxCount = mBean.getLimitSeckill().getCanBuyNum();
                                            }
                                            if (maxCount >= 99) {
                                                mBean.setBuyCount(99);
                                                mViewHolder.mTvConfirmNumber.setText("99");
                                            } else {
                                                mBean.setBuyCount(maxCount);
                                                mViewHolder.mTvConfirmNumber.setText(maxCount + "");
                                            }
                                        }
                                    } else if (mBean.getLimitSeckill() != null
                                            && number >= mBean.getLimitSeckill().getCanBuyNum()) {
                                        if (mBean.getLimitSeckill().getCanBuyNum() > 99) {
                                            mBean.setBuyCount(99);
                                            mViewHolder.mTvConfirmNumber.setText("99");
                                        } else {
                                            mBean.setBuyCount(mBean.getLimitSeckill().getCanBuyNum());
                                            mViewHolder.mTvConfirmNumber.setText(mBean.getLimitSeckill().getCanBuyNum() + "");
                                        }
                                    } else if (mBean.getLimitBuy() != null
                                            && number >= mBean.getLimitBuy().getCanBuyNum()) {
                                        if (mBean.getLimitBuy().getCanBuyNum() > 99) {
                                            mBean.setBuyCount(99);
                                            mViewHolder.mTvConfirmNumber.setText("99");
                                        } else {
                                            mBean.setBuyCount(mBean.getLimitBuy().getCanBuyNum());
                                            mViewHolder.mTvConfirmNumber.setText(mBean.getLimitBuy().getCanBuyNum() + "");
                                        }
                                    } else if (number >= 99) {
                                        mBean.setBuyCount(99);
                                        mViewHolder.mTvConfirmNumber.setText("99");
                                    } else {
                                        mBean.setBuyCount(number);
                                        mViewHolder.mTvConfirmNumber.setText(mBean.getBuyCount() + "");
                                    }
                                }
                            }
                            // Price and title are recomputed from the stored count, not from the
                            // entry. A clamped count therefore decides whether the limitNumber
                            // deal price applies.
                            if (mBean.getLimitNumber() != null) {
                                if (mBean.getBuyCount() > mBean.getLimitNumber().getCanBuyNum()) {
                                    mViewHolder.mTvConfirmLimitTitle.setVisibility(View.GONE);
                                    mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getPrice());
                                } else {
                                    // Within the deal limit the tip is shown only when there is no
                                    // product tip. Otherwise the title keeps whatever visibility
                                    // it already had.
                                    if (TextUtils.isEmpty(mBean.getProductTip())) {
                                        mViewHolder.mTvConfirmLimitTitle.setVisibility(View.VISIBLE);
                                        mViewHolder.mTvConfirmLimitTitle.setText(mBean.getLimitNumber().getTip());
                                    }
                                    mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getLimitNumber().getPrice());
                                }
                            } else {
                                // Without limitNumber only the price changes: the seckill price if
                                // present, otherwise the plain price. The title is left as it was.
                                if (mBean.getLimitSeckill() != null) {
                                    mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getLimitSeckill().getPrice());
                                } else {
                                    mViewHolder.mTvListConfirmItemsPrice.setText("¥" + mBean.getPrice());
                                }
                            }
                        } else {
                            mBean.setBuyCount(0);
                            mViewHolder.mTvConfirmNumber.setText("");
                        }
                        // The position is posted once for every confirmed entry, including zero
                        // and clamped entries.
                        EventBus.getDefault().post(position, "e-algorithm");
                        // Writes a warning-level log line each time the dialog confirms a value.
                        Log.w("oushuhua", "Num click");
                    }
                });

                // Sets the dialog title and fills its field with the current count text, which is
                // empty after a zero entry. The dialog is then shown.
                mDialog.setTitleText("数量");
                mDialog.setEditTextText(mViewHolder.mTvConfirmNumber.getText().toString());
                mDialog.show();
            }
        });
    }

    /**
     * Holds the row's subviews so that binding does not look them up again for each row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View mContainer;
        ImageView mImgListConfirmItems;
        TextView mTvListConfirmItemsContent;
        TextView mTvListConfirmItemsPrice;
        TextView mTvConfirmMinusSign;
        TextView mTvConfirmNumber;
        TextView mTvConfirmPlus;
        TextView mTvListConfirmItemsDeficiency;
        RelativeLayout mRelListConfirmItems;
        TextView mTvConfirmLimitTitle;

        /**
         * Looks up each subview by id once. A missing id would leave its field null and make the
         * bind code fail when it uses that field.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mContainer = itemView;
            mImgListConfirmItems = (ImageView) itemView.findViewById(R.id.img_list_confirm_items);
            mTvListConfirmItemsContent = (TextView) itemView.findViewById(R.id.tv_list_confirm_items_content);
            mTvListConfirmItemsPrice = (TextView) itemView.findViewById(R.id.tv_list_confirm_items_price);
            mTvConfirmMinusSign = (TextView) itemView.findViewById(R.id.tv_confirm_minus_sign);
            mTvConfirmNumber = (TextView) itemView.findViewById(R.id.tv_confirm_number);
            mTvConfirmPlus = (TextView) itemView.findViewById(R.id.tv_confirm_plus);
            mRelListConfirmItems = (RelativeLayout) itemView.findViewById(R.id.rel_list_confirm_items);
            mTvConfirmLimitTitle = (TextView) itemView.findViewById(R.id.tv_confirm_limit_title);
            mTvListConfirmItemsDeficiency = (TextView) itemView.findViewById(R.id.tv_list_confirm_items_deficiency);

        }
    }

}
