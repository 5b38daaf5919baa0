/*
 * Shows a wheel picker of partner categories under a caller-given title, preselecting one by name,
 * and reports the chosen category. The constructor inflates the view, sets the title, fills the
 * wheel with category names in list order and moves it to the entry named electName. On complete,
 * the wheel index picks the PartnerCategoryBean whose numeric category and name go to
 * popFunctionListener, and then the popup is dismissed.
 */
package com.lanralin.mycenter.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.trinea.android.common.util.ListUtils;

import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.wheelwidget.MultiWheelView;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;
import com.lanralin.mycenter.bean.PartnerCategoryBean;
import com.lanralin.widget.CityController;

import java.util.ArrayList;
import java.util.List;

public class popJoinModule extends BasicPopmodule {

	private Context mContext;
	private popFunctionListener poplistener;

	private CityController mController;
	private MultiWheelView mMvPopDateChoose;
	private TextView mTvPopShopDetailsTopTitle;

	private List<PartnerCategoryBean> mListBean = new ArrayList<>();

	/**
	 * This class declares its own mContentView, which initView fills and getView returns.
	 */
	private View mContentView;

	public popJoinModule(Context ctx, List<PartnerCategoryBean> list, popFunctionListener listener,String electName,String titlename) {
		mContext = ctx;
		initView();
		// The title view is only found inside setListener, so this call must come after initView.
		mTvPopShopDetailsTopTitle.setText(titlename);
		mListBean = list;

		if (!ListUtils.isEmpty(mListBean)) {
			mController = new CityController();

			List<String> mlist = new ArrayList<String>();

			for (int i = 0; i < mListBean.size(); i++) {
				mlist.add(mListBean.get(i).getCategoryName());
			}

			mMvPopDateChoose.bindController(mController);

			mController.refreshWheel(mlist, 0);

			// Every match calls setCurrentValues, so with duplicate names the last one wins; with
			// no match the wheel stays where refreshWheel left it. electName must be non-null
			// because equals is called on it.
			for (int i = 0; i < mListBean.size(); i++) {
				if(electName.equals(mListBean.get(i).getCategoryName())){
					mController.setCurrentValues(i);
				}
			}


		}

		poplistener = listener;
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

				// Both values are read at the current wheel index, so they come from the same
				// PartnerCategoryBean.
				poplistener.photoClickTv(mListBean.get(mController.getCurrentValues()[0]).getCategory(), mListBean.get(mController.getCurrentValues()[0]).getCategoryName());

				mPopwindows.dismiss();
			}
		});
	}

	public interface popFunctionListener {
		void photoClickTv(int category, String listdata);
	}
}
