/*
 * Builds a delivery-time popup that offers either instant delivery or a scheduled slot picked on a
 * two-wheel MultiWheelView backed by a DateController. The constructor builds the controller from
 * the sending-time bounds, inflates the views through initView and setListener, then picks the
 * starting mode from mIsFast and from buyCount compared with maxBuyCount. mSendGoodsType holds the
 * current choice, and mlightning decides whether a later tap on the instant option is accepted. On
 * confirm, the selected wheel items become a display label and a date-time string, are sent to
 * popTimeListener, and the PopupWindow from setPopwindow is dismissed.
 */
package com.lanralin.shop.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.wheelwidget.DateController;
import com.zalnetec.wheelwidget.MultiWheelView;
import com.zalnetec.widget.Toaster;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Both mode flags are set in the constructor and later read by the click handlers.
 */
public class PopModuleTime extends BasicPopmodule {
    private TextView mTvPopShopTimeLightning;
    private TextView mTvPopShopTimeTiming;
    private MultiWheelView mMvPopDateChoose;
    private TextView mTvPopShopTimeLightningTitle;
    private DateController mController;
    /**
     * 0 means instant and 1 means scheduled. It keeps its default of 0 when the constructor takes
     * the instant-preselected branch.
     */
    private int mSendGoodsType;
    /**
     * A value of 1 makes the instant option show a toast instead of switching; 2 and the initial
     * 100 allow switching.
     */
    private int mlightning = 100;
    private Context mContext;
    private int EndSendTime;
    private String mInstantDeliver;
    private popTimeListener poplistener;

    public PopModuleTime(Context ctx, int buyCount, int maxBuyCount, boolean mIsFast, int EndSendTime,
                         String InstantDeliver, int mCanSendBeginTime, int mCanSendEndTime, popTimeListener l) {
        this.mContext = ctx;
        mInstantDeliver = InstantDeliver;
        // Always true inside the constructor, so each popup builds its own controller from
        // EndSendTime and the allowed begin and end times.
        if (mController == null) {
            mController = new DateController(EndSendTime, mCanSendBeginTime, mCanSendEndTime);
        }
        initView();
        // Fast mode hides the instant option. If buyCount is at most maxBuyCount, instant is
        // preselected. Otherwise scheduled is preselected and instant stays visible but refuses
        // taps.
        if (mIsFast) {
            mSendGoodsType = 1;
            mTvPopShopTimeLightning.setVisibility(View.GONE);
            mMvPopDateChoose.setVisibility(View.VISIBLE);
            mTvPopShopTimeTiming.setTextColor(Color.parseColor("#FFd43d4e"));
            mTvPopShopTimeLightningTitle.setVisibility(View.GONE);
            mlightning = 1;
        } else if (buyCount <= maxBuyCount) {
            mlightning = 2;
            mTvPopShopTimeLightning.setTextColor(Color.parseColor("#FFd43d4e"));
            mMvPopDateChoose.setVisibility(View.GONE);
            mTvPopShopTimeTiming.setTextColor(Color.parseColor("#FF999999"));
            mTvPopShopTimeLightningTitle.setVisibility(View.VISIBLE);
        } else {
            mSendGoodsType = 1;
            mTvPopShopTimeLightning.setTextColor(Color.parseColor("#FF999999"));
            mMvPopDateChoose.setVisibility(View.VISIBLE);
            mTvPopShopTimeTiming.setTextColor(Color.parseColor("#FFd43d4e"));
            mTvPopShopTimeLightningTitle.setVisibility(View.GONE);
            mlightning = 1;
        }
        // The wheels are linked on the controller before it is bound to the view.
        mController.setScrollLinked(true);
        mMvPopDateChoose.bindController(mController);
        poplistener = l;
        this.EndSendTime = EndSendTime;
    }

    @Override
    public void setPopwindow(PopupWindow pop) {
        mPopwindows = pop;
    }

    @Override
    public View getView() {
        return mContentView;
    }

    private void initView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_shop_time, new LinearLayout(mContext), false);
        setListener();
    }

    public void setListener() {
        View mVwPopShopRecModuleBlank = mContentView.findViewById(R.id.vw_pop_shop_rec_module_blank);
        mTvPopShopTimeLightning = (TextView) mContentView.findViewById(R.id.tv_pop_shop_time_lightning);
        mTvPopShopTimeTiming = (TextView) mContentView.findViewById(R.id.tv_pop_shop_time_timing);
        mTvPopShopTimeLightningTitle = (TextView) mContentView.findViewById(R.id.tv_pop_shop_time_lightning_title);
        TextView mImgShopDetailsRecDelete = (TextView) mContentView.findViewById(R.id.img_shop_details_rec_delete);
        mMvPopDateChoose = (MultiWheelView) mContentView.findViewById(R.id.mv_pop_date_choose);
        mTvPopShopTimeLightningTitle.setText(mInstantDeliver);
        mTvPopShopTimeLightning.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // When instant delivery is refused, the current mode and views stay as they are.
                if (mlightning == 1) {
                    Toaster.show(mContext, "暂不支持即时送货");
                } else {
                    mSendGoodsType = 0;
                    mTvPopShopTimeLightning.setTextColor(Color.parseColor("#FFd43d4e"));
                    mTvPopShopTimeTiming.setTextColor(Color.parseColor("#FF999999"));
                    mTvPopShopTimeLightningTitle.setVisibility(View.VISIBLE);
                    mMvPopDateChoose.setVisibility(View.GONE);
                }
            }
        });
        mTvPopShopTimeTiming.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mSendGoodsType = 1;
                mTvPopShopTimeLightning.setTextColor(Color.parseColor("#FF999999"));
                mTvPopShopTimeTiming.setTextColor(Color.parseColor("#FFd43d4e"));
                mTvPopShopTimeLightningTitle.setVisibility(View.GONE);
                mMvPopDateChoose.setVisibility(View.VISIBLE);
            }
        });
        mImgShopDetailsRecDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String mOrderOut = null;
                if (mSendGoodsType == 0) {
                    // Instant delivery reports the stored instant-delivery text with a null time
                    // string.
                    poplistener.RecClickTv(mInstantDeliver, mSendGoodsType, null);
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar mCalendarAdd = Calendar.getInstance();
                    mCalendarAdd.setTime(new Date());
                    // The first wheel's label is compared with three fixed day labels, giving
                    // offsets of 0, 1 and 2 days; any other label adds 3 days.
                    if ("今天".equals(mController.getItems1().get(mController.getCurrentValues()[0]))) {
                        mOrderOut = sdf.format(mCalendarAdd.getTime());
                    } else if ("明天".equals(mController.getItems1().get(mController.getCurrentValues()[0]))) {
                        // Calendar is lenient by default, so adding a day past the month's end
                        // rolls into the next month, e.g. day 31 plus 1 becomes day 1 of the
                        // following month.
                        mCalendarAdd.set(Calendar.DATE, mCalendarAdd.get(Calendar.DATE) + 1);
                        mOrderOut = sdf.format(mCalendarAdd.getTime());
                    } else if ("后天".equals(mController.getItems1().get(mController.getCurrentValues()[0]))) {
                        mCalendarAdd.set(Calendar.DATE, mCalendarAdd.get(Calendar.DATE) + 2);
                        mOrderOut = sdf.format(mCalendarAdd.getTime());
                    } else {
                        mCalendarAdd.set(Calendar.DATE, mCalendarAdd.get(Calendar.DATE) + 3);
                        mOrderOut = sdf.format(mCalendarAdd.getTime());
                    }
                    String mTimeHour = mController.mDatas2.get(mController.getCurrentValues()[1]) + "";
                    // The second wheel's hour text has its hour marker replaced by ":00:00", e.g.
                    // "14点" becomes "14:00:00", giving "<date> 14:00:00".
                    String mDateshow = mOrderOut + " " + mTimeHour.replace("点", ":00:00");
                    // The label sent is the day label, a space and the raw hour text; the third
                    // argument is the full date-time string.
                    poplistener.RecClickTv(mController.getItems1().get(mController.getCurrentValues()[0]) + " " + mTimeHour, mSendGoodsType, mDateshow);
                }
                mPopwindows.dismiss();
            }
        });
// 空白区域点击隐藏
        mVwPopShopRecModuleBlank.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopwindows.dismiss();
            }
        });
    }

    /**
     * sendGoodsType is 0 or 1, matching mSendGoodsType, and mTimes is null in the instant case.
     */
    public interface popTimeListener {
        public void RecClickTv(String timeText,int sendGoodsType, String mTimes);
    }

}
