/*
 * Builds year and month wheel data. getItems1 lists an "all" entry, the current year and the two
 * years before it, and linkRefresh rewrites the month list in place from the selected type2.
 * onPreExecute must run before linkRefresh, because the month labels in mStrMonth are filled
 * there.
 */
package com.lanralin.widget;

import com.zalnetec.wheelwidget.BaseWheelController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WineCointroller extends BaseWheelController {

	String[] mStrMonth;

	public WineCointroller() {
		super();
	}

	@Override
	public void onPreExecute() {
		String[] mTime = { "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月",
				"9月", "10月", "11月", "12月" };
		// Twelve labels at indexes 0 to 11, lined up with the zero-based Calendar.MONTH values.
		mStrMonth = mTime.clone();
	}

	@Override
	public List getItems1() {
		Calendar calendar = Calendar.getInstance();
		List<String> mYear = new ArrayList<String>();
		mYear.add("全部");
		for (int i = 0; i < 3; i++) {
			// For a current year Y this gives the all entry, then Y, Y-1 and Y-2; adding "" turns
			// the int into a String.
			mYear.add(calendar.get(Calendar.YEAR) - i + "");
		}
		
		return mYear;
	}


	@Override
	public List getItems2() {
		List<String> mMonth = new ArrayList<String>();
		mMonth.add("");
		return mMonth;
	}
	

	@Override
	public void linkRefresh(List targetDatas, int type1, int type2) {
		// Any type1 other than 0 leaves targetDatas unchanged.
		if (type1 == 0) {
			if (type2  == 0) {
				List<String> mMonth = new ArrayList<String>();
				mMonth.add("");
				// The list is cleared and refilled rather than replaced, so the caller keeps the
				// same list object.
				targetDatas.clear();
				targetDatas.addAll(mMonth);
				
			} else if (type2 == 1){
				// current year: only months up to the current one
				int month = Calendar.getInstance().get(Calendar.MONTH);
				List<String> mMonth = new ArrayList<String>();
				for (int i = 0; i < mStrMonth.length; i++) {
					// Calendar.MONTH starts at 0, so in the fourth month month is 3 and the labels
					// at indexes 0 to 3 are kept.
					if (i <= month) {
						mMonth.add(mStrMonth[i]);
					}
				}
				targetDatas.clear();
				targetDatas.addAll(mMonth);
			} else {
				// Any other type2 value, including a negative one, gets all twelve labels.
				List<String> mMonth = new ArrayList<String>();
				for (int i = 0; i < mStrMonth.length; i++) {
					mMonth.add(mStrMonth[i]);
				}
				targetDatas.clear();
				targetDatas.addAll(mMonth);
			}
		}
	}

	@Override
	public List getItems3() {
		return null;
	}

}
