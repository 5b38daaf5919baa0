/*
 * Supplies wheel data to BaseWheelController. getItems1 returns a fresh empty list on each call
 * and also keeps it in mList, getItems2 and getItems3 return null, and refreshWheel passes
 * straight to the base class.
 */
package com.lanralin.widget;

import com.zalnetec.wheelwidget.BaseWheelController;

import java.util.ArrayList;
import java.util.List;

public class CityController extends BaseWheelController{

	private List<String> mList;

	public CityController() {
		super();
	}

	@Override
	public void refreshWheel(List targetDatas, int type2) {
		super.refreshWheel(targetDatas, type2);
	}

	@Override
	public List<String> getItems1() {
		// Each call replaces mList, so any list returned earlier is no longer the one mList refers
		// to.
		mList = new ArrayList<String>();
		return mList;
	}

	@Override
	public List getItems2() {
		return null;
	}

	@Override
	public List getItems3() {
		return null;
	}

}
