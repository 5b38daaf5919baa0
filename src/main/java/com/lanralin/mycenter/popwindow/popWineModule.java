/*
 * Shows a two-wheel picker under a caller-given title and reports the choice as text. The
 * constructor creates a WineCointroller, inflates the view, sets the title, calls
 * setScrollLinked(true) and binds the controller to the wheel. On complete, the selection is
 * turned into a string for popwineListener and the popup is dismissed. Tapping the blank area only
 * dismisses it.
 */
package com.lanralin.mycenter.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.wheelwidget.MultiWheelView;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;
import com.lanralin.widget.WineCointroller;

public class popWineModule extends BasicPopmodule {

	private Context mContext;
	private popwineListener poplistener;

	private WineCointroller mWineController;
	private MultiWheelView mMvPopDateChoose;
	private TextView mTvPopShopDetailsTopTitle;

	public popWineModule(Context ctx, popwineListener listener,String titlename) {
		mContext = ctx;

		// mWineController is always null at this point, so a new controller is always created.
		if(mWineController==null){
			mWineController=new WineCointroller();
		}

		initView();
		// The title view and wheel are looked up in setListener, so initView must run before these
		// calls.
		mTvPopShopDetailsTopTitle.setText(titlename);


		mWineController.setScrollLinked(true);

		mMvPopDateChoose.bindController(mWineController);


		poplistener=listener;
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
		// It reuses the pop_join_module layout, so the view ids match those used by popJoinModule.
		mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_join_module, new LinearLayout(mContext), false);
		setListener();
	}

	private void setListener() {
		final View mVwPopBlank = mContentView.findViewById(R.id.vw_pop_blank);
		final TextView mTvPopCityComplete = (TextView) mContentView.findViewById(R.id.tv_pop_city_complete);
		mMvPopDateChoose = (MultiWheelView) mContentView.findViewById(R.id.mv_pop_join_choose);
		mTvPopShopDetailsTopTitle = (TextView) mContentView.findViewById(R.id.tv_pop_shop_details_top_title);

		mVwPopBlank.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				mPopwindows.dismiss();
			}
		});

		mTvPopCityComplete.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {

				String mYearAndMonth="";

				// If the first wheel's selected item is the 全部 literal, an empty string is
				// reported. Otherwise the first item, the 年 character and the second wheel's value
				// are joined, so item "Y" with value 3 gives "Y年3".
				if("全部".equals(mWineController.getItems1().get(mWineController.getCurrentValues()[0]))){
					mYearAndMonth="";
				}else{
					mYearAndMonth=mWineController.getItems1().get(mWineController.getCurrentValues()[0])+"年"+String.valueOf(mWineController.mDatas2.get(mWineController.getCurrentValues()[1]));
				}

				poplistener.photoClickTv(mYearAndMonth);

				mPopwindows.dismiss();
			}
		});
	}

	public interface popwineListener {
		void photoClickTv(String yearAndMonth);
	}
}
