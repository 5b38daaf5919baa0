/*
 * Process-wide Application object. onCreate records itself as a static Context, loads version
 * info, initializes the map SDK and then builds the app directories; onTerminate asks AppManager
 * to exit the app. The static version fields hold their defaults, "" and 1, until onCreate has
 * run.
 */
package com.app;

import android.app.Application;
import android.content.Context;

import cn.trinea.android.common.util.SDCardUtils;

import com.baidu.mapapi.SDKInitializer;
import com.lidroid.util.AppManager;

public class MApplication extends Application {

	public static final String url = "http://10.1.1.200:7777/mockjsdata/5/";
	// 版本号
	public static String VERSION_NAME = "";
	public static int VERSION_CODE = 1;

	public static String APP_TYPE = "0";

	public static String PLATFORM = "2";

	public static final String MALL_529 = "mall529";
	public static final String MALL_PARTNER = "mallPartner";

	private static Context mContext;

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Assigned before the init steps, so anything they call can already use getContext.
		mContext = this;
		// 软件版本号
		initAppVersionInfo();
		initAllFuncation();
		// SD卡文件目录
		SDCardUtils.initAppDir(mContext);
	}

	@Override
	public void onTerminate()
	{
		AppManager.getAppManager().exitApp();
		super.onTerminate();
	}

	public static Context getContext() {
		return mContext;
	}

	private void initAllFuncation()
	{
		SDKInitializer.initialize(this);
	}

	private void initAppVersionInfo()
	{
		VERSION_NAME = AppUtil.getVersionName(this);
		// Overwrites the default of 1 with the installed package's version code.
		VERSION_CODE = AppUtil.getVersionCode(this);
	}

}
