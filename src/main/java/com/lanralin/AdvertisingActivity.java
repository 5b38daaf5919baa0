/*
 * Splash screen that shows a cached advertisement image with a countdown and then opens
 * MainActivity. onCreate reads the ad from the intent, and showAd starts the countdown only when
 * the image file is already cached. Clicking the image opens the ad's route, and clicking the
 * label skips straight on. The flags isJumpAd, mIsDialogShown and mIsUpdate are set by lifecycle
 * callbacks and event-bus tags. onPause and onResume read them to decide when to leave, and the
 * timer's onFinish reads mIsUpdate.
 */
package com.lanralin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.SDCardUtils;

import com.zalnetec.utils.CacheTool.MD5Util;
import com.zalnetec.utils.CustomBitmapUtils;
import com.zalnetec.utils.RouteManager;
import com.lidroid.util.OtherUtils;
import com.lanralin.app.AccountMgr;
import com.lanralin.app.MallApplication;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.app.bean.AdvertisingEnty;
import com.lanralin.login.LoginActivity;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @discription 启动页
 */
public class AdvertisingActivity extends WYJBaseActivity{
	@Bind(R.id.advertising_page_times) TextView mPageTimesTextView;
	@Bind(R.id.advertising_page_image) ImageView madvertisingPageImageView;
	private Context mContext;
	/**
	 * 4100 ms, so the first tick shows 4100 / 1000 = "4s跳过".
	 */
	private static final int SPLASH_DISPLAY_LENGTH = 3100 + 1000;
	private CustomBitmapUtils CButils;
	private CountDownTimer timer;
	/**
	 * When true, the next onResume goes straight to MainActivity; onPause and the image click set
	 * it, and the dialog and update events clear it.
	 */
	private boolean isJumpAd = false;
	private AdvertisingEnty mAdList = new AdvertisingEnty();
	private boolean mIsDialogShown = false;
	private boolean mIsUpdate = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advertising_page_activity);
		ButterKnife.bind(this);
		openEventBus();
		initHeadLayout();
		// Posts true on the "e-BuyerEdition" tag and resets MallApplication.UPDATA_IS before the
		// ad is shown.
		EventBus.getDefault().post(true, "e-BuyerEdition");
		MallApplication.UPDATA_IS = false;
		mContext = this;
		//广告接口
		mAdList = (AdvertisingEnty) getIntent().getExtras().getSerializable("advertisings");
		// With no picture there is nothing to display, so the activity heads to MainActivity.
		if(mAdList.getPic() == null){
			toMain();
		}
		showAd();
	}

	private void initHeadLayout() {
		// From Lollipop on, layout runs under a transparent status bar so the image fills the
		// screen; older versions keep their default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so it cannot close the splash; every other key goes to the
		// default handling.
		return  keyCode == KeyEvent.KEYCODE_BACK ? true : super.onKeyDown(keyCode, event);
	}

	private void toMain() {
		Intent mainIntent = new Intent(AdvertisingActivity.this, MainActivity.class);
		// The "mainindex" extra "0" is passed to MainActivity, and finish removes the splash from
		// the back stack.
		mainIntent.putExtra("mainindex","0");
		startActivity(mainIntent);
		finish();
	}

	@OnClick({ R.id.advertising_page_image, R.id.advertising_page_times })
	void skipCK(View v) {
		switch (v.getId()) {
			case R.id.advertising_page_image:
				// Following the ad needs both an action and a network connection; otherwise the
				// tap just skips to MainActivity.
				if (mAdList.getToAction() != null && OtherUtils.isNetworkAvailable(mBaseContext)) {
					// Set before leaving so that, when the user comes back from the ad page,
					// onResume sends them on to MainActivity.
					isJumpAd = true;
					RouteManager.startActivity(mContext, mAdList.getToAction().toString());
					// Cancelling the timer keeps onFinish from opening MainActivity while the ad
					// page is on top.
					if(timer != null) {
						isJumpAd = true;
						timer.cancel();
						timer = null;
					}
				} else {
					toMain();
				}
				Log.w("AdTrace", "advertising_page_image isJumpAd" + isJumpAd);
				break;
			case R.id.advertising_page_times:
				if(timer != null) {
					timer.cancel();
					timer = null;
				}
				toMain();
				break;
		}
	}

	public void showAd() {
		CButils = new CustomBitmapUtils();
		if(mAdList == null){
			if(!isFinishing() && timer != null) {
				timer.cancel();
				timer = null;
			}
			toMain();
		} else {
			try {
				// The cached image is looked up under the MD5 of the picture URL in the user
				// directory, so the ad shows only if that file was saved earlier.
				String filename  = MD5Util.encode(mAdList.getPic());
				File file = new File(SDCardUtils.getUserDir(),filename);
				if(file.exists()){
					mPageTimesTextView.setVisibility(View.VISIBLE);
					// The countdown starts before the image is loaded, and the label is shown only
					// on this path.
					startCountDown(SPLASH_DISPLAY_LENGTH);
					CButils.display(madvertisingPageImageView, mAdList.getPic(), getApplicationContext(), SDCardUtils.getUserDir());
				}else{
					toMain();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Subscriber(tag = "e-Dialogshow")
	private void getDialogshow(boolean paramsJson) {
		mIsDialogShown = paramsJson;
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
		isJumpAd = false;
		Log.w("AdTrace", "Dialogshow isJumpAd" + isJumpAd);
	}
	/**
	 * @param paramsJson 跳跃时间(是否为特殊页面，如更新页面)
	 */
	@Subscriber(tag = "e-StopTime")
	private void getStopTime(boolean paramsJson) {
		// Records whether a special page such as an update is open; while true, neither onFinish
		// nor getStopDismiss moves on to MainActivity.
		mIsUpdate = paramsJson;
		isJumpAd = false;
		Log.w("AdTrace", "StopTime isJumpAd" + isJumpAd);
	}

	/**
	 * @param paramsJson 继续倒计时
	 */
	@Subscriber(tag = "e-StopDismiss")
	private void getStopDismiss(boolean paramsJson) {
		// Restarts the countdown at 3100 ms, so the label begins at "3s跳过".
		startCountDown(3100);
		if(!mIsUpdate) {
			isJumpAd = true;
		}
		Log.w("AdTrace", "StopDismiss isJumpAd" + isJumpAd);
	}

	@Subscriber(tag = "e-isNeedLogin")
	private void getCondItion(String paramsJson) {
		if(AccountMgr.isLogin(mBaseContext)) {
			 try {
				 JSONObject tmp = new JSONObject(paramsJson);
				 Bundle bundle = new Bundle();
				 // An empty "property" string is skipped, so getJSONObject is not called on it.
				 if (tmp.has("property") && !TextUtils.isEmpty(tmp.getString("property"))) {//携带信息
					 JSONObject routeObject = tmp.getJSONObject("property");
					 Iterator<?> it = routeObject.keys();
					 while (it.hasNext()) {
						 String key = it.next().toString();
						 String value = routeObject.getString(key);
						 bundle.putString(key.toLowerCase(), value);
					 }
				 }
				RouteManager.jumpActivity(mBaseContext, tmp.getString("page"), bundle);
			} catch (Exception e) {
				 e.printStackTrace();
			}
		} else {
			 startActivity(new Intent(mBaseContext, LoginActivity.class));
		}
	}
	/**
	 * 获取倒计时时间
	 * @param Times
	 */
	public void startCountDown(long Times) {
		// Ticks every 1000 ms and shows whole seconds left, rounded down; onFinish moves on unless
		// an update page is open or the activity is already finishing.
		timer = new CountDownTimer(Times, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				mPageTimesTextView.setText(millisUntilFinished / 1000 + "s"+"跳过");
			}
			@Override
			public void onFinish() {
				// isFinishing guards against opening MainActivity twice when skipCK or another
				// path has already left.
				if(!isFinishing()) {
					if(timer != null) {
						timer.cancel();
						timer = null;
					}
					if(!mIsUpdate) {
						toMain();
					}
				}
			}
		}.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.w("AdTrace", "onResume isJumpAd==" + isJumpAd);
		// isJumpAd is true after a pause that had no dialog shown, so returning to this screen
		// sends the user on instead of replaying the ad.
		if(isJumpAd) {
			toMain();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The timer is cancelled on every pause, so it cannot navigate while the activity is
		// hidden.
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
		if(!mIsDialogShown) {
			// Any pause without a shown dialog, whether from the ad route or from the app going to
			// the background, marks the splash to be left on resume.
			isJumpAd = true;
		}
		Log.w("AdTrace", "onPause isJumpAd" + isJumpAd);
		// Fades in and out between this screen and whatever comes next.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
