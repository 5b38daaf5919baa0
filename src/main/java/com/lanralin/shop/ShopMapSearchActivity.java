/*
 * Lets the user pick an address from a map or a keyword search and hands the chosen point back
 * over EventBus. When the map stops moving, the centre is reverse-geocoded and the nearby points
 * fill the first list. Typing a keyword runs a city-wide search whose results fill a second list
 * that replaces the map panels while the text is non-empty. Tapping either list posts that PoiInfo
 * with the tag "e-location-map" and finishes the activity. initView builds the adapters, location
 * client and geocoder that firstMap and the listeners rely on, so it must run before firstMap;
 * onResume runs both once a device fix is reported, using the city it gives as mCityName.
 */
package com.lanralin.shop;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.zalnetec.utils.LbsMgr;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.widget.Toaster;
import com.lidroid.util.TitleHolder;
import com.zennevo.PopWindowUtil;
import com.zennevo.Popwindows;
import com.squareup.okhttp.AuzHttp;
import com.squareup.okhttp.DataJson_Cb;
import com.squareup.okhttp.Params;
import com.lanralin.R;
import com.lanralin.app.WYJBaseActivity;
import com.lanralin.shop.adapter.MapAdapter;
import com.lanralin.shop.bean.AllCityBean;
import com.lanralin.shop.popwindow.PopSelectCityModule;
import com.lanralin.utils.AlterLocation;
import com.lanralin.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ShopMapSearchActivity extends WYJBaseActivity {


	//定位点
	public LocationClient mLocationClient = null;
	/**
	 * Instance of the inner listener; initView registers it on each new LocationClient, so
	 * location fixes recentre the map.
	 */
	public BDLocationListener myListener = new MyLocationListener();
	private BaiduMap mBaiduMap;
	/**
	 * Nearby points from the latest reverse-geocode result; the first list's item click indexes
	 * into it, so it has to match what that adapter last received.
	 */
	private List<PoiInfo> mList = new ArrayList<PoiInfo>();
	/**
	 * Keyword search results; the second list's item click indexes into it the same way.
	 */
	private List<PoiInfo> mList2 = new ArrayList<PoiInfo>();
	private PoiSearch mPoiSearch;
	/**
	 * City list from mData; stays null until the request succeeds and is read only when the city
	 * popup is first created.
	 */
	private List<AllCityBean> mListBean;

	@Bind(R.id.mp_map_bdidu)
	MapView mMapBaidu;
	@Bind(R.id.img_marker)
	ImageView mImgMarker;
	@Bind(R.id.rv_shop_map)
	RecyclerView mRvShopMap;
	@Bind(R.id.tv_map_location_btn)
	TextView mTvMapLocationBtn;  //跳转开看定位服务
	@Bind(R.id.tv_city_select)
	TextView mTvCitySelect;  // 城市选择
	private MapAdapter mMapAdapter;
	@Bind(R.id.et_shop_map_search)
	EditText mEtShopMapSearch;
	@Bind(R.id.tv_shop_map_search_cancel)
	TextView mTvShopMapSearchCancel;
	@Bind(R.id.rel_top_layout)
	RelativeLayout mRelTopLayout;   //搜索框的布局
	@Bind(R.id.img_my_now_location)
	ImageView ImgMyNowLocation;   //返回当前的位置
	private GeoCoder mSearch;     //地理编码检索
	@Bind(R.id.rv_shop_map2)
	RecyclerView mRvShopMap2;
	private MapAdapter mMapAdapter2;
	@Bind(R.id.rel_top_layout_list)
	RelativeLayout mRelTopLayoutList;
	private PopSelectCityModule mSelectCity;
	/**
	 * City that keyword searches are limited to; empty until a device fix or a popup choice sets
	 * it, and onResume resets it to empty when no fix is reported.
	 */
	private String mCityName = "";


	/**
	 * Handles the results of every keyword search, whether it was started by typing, by the cancel
	 * button or by choosing a city.
	 */
	OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
		public void onGetPoiResult(PoiResult result) {
			//获取POI检索结果
			mBaiduMap.clear();

			// A null list means no matches, so only a toast is shown and the second list keeps its
			// earlier rows.
			List<PoiInfo> list = result.getAllPoi();
			if(list == null) {
				Toaster.show(mBaseContext, "暂无信息可以获取");
			}else {
				mList2.clear();
				for(int i = 0; i < list.size(); i++) {
					// phoneNum is overwritten with the point's city, so every search row carries
					// its city in that field, just as reverse-geocode rows carry their region text
					// there.
					list.get(i).phoneNum = list.get(i).city;
					mList2.add(list.get(i));
				}
				mMapAdapter2.addData(mList2, false);
			}
		}
		public void onGetPoiDetailResult(PoiDetailResult result) {


		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initialises the map SDK with the application context before setContentView inflates the
		// layout that holds the MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_shop_map_search);
		ButterKnife.bind(this);
		openEventBus();

		setStatusBar();
		initHead();
		//初始化实例
		mPoiSearch = PoiSearch.newInstance();
		//搜索监听
		mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
		// Runs after the search object exists, because the watcher and buttons wired here can
		// start a search at once.
		initView();

		// With permission still missing this asks for it and skips the check; the answer arrives
		// in onRequestPermissionsResult with Constants.QUEST_CODE_LOCTION.
		if(isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Constants.QUEST_CODE_LOCTION)) {
			if(!LbsMgr.locatedSuccessed()) {
				AlterLocation.popAlterDialog(mBaseContext, "定位服务已关闭", "请到设置->定位服务中开启[五一九真快]定位服务，以便能够准确获得您的位置");
			}
		}


	}

	private void initHead() {
		TitleHolder titleHolder = new TitleHolder(ButterKnife.findById(this, R.id.titlebar));
		titleHolder.defineTitle("地址选择");
		titleHolder.defineLeft(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				// 隐藏键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mEtShopMapSearch.getWindowToken(), 0);
				onBackPressed();
			}
		});
	}

	/**
	 * 方法描述：检测当前所需要的权限是否开启---android 6.0
	 */
	@SuppressWarnings("static-access")
	protected boolean isPermissionGranted(@NonNull  String permissionName, final int questCode) {
		// Runtime permissions exist only from API 23; below that the install-time grant counts, so
		// true is returned.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0
			int hasPermision = checkSelfPermission(permissionName);
			if(hasPermision != PackageManager.PERMISSION_GRANTED) {//没有此权限
				requestPermissions(
						new String[]{permissionName}, questCode);
				// False means a request is now pending, not that it was refused.
				return false;
			}
		}
		//android 6.0 之前
		return true;
	}

	@OnClick({R.id.tv_city_select,R.id.tv_shop_map_search_cancel, R.id.img_my_now_location,R.id.tv_map_location_btn})
	void clickCK(View v){

		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// Each case hides the keyboard or takes its own path; the ids match the four listeners
		// attached in the view binder.
		switch (v.getId()){
			case R.id.tv_city_select://城市选择
				imm.hideSoftInputFromWindow(mEtShopMapSearch.getWindowToken(), 0);
				mEtShopMapSearch.setCursorVisible(false);
				selectCity();
				break;
			case R.id.tv_shop_map_search_cancel: //搜索
				// An empty box restores the map and nearby list; any text hides them and searches
				// within mCityName instead.
				if(TextUtils.isEmpty(mEtShopMapSearch.getText().toString())){   // 如果输入的字符为空
					mRelTopLayout.setVisibility(View.VISIBLE);
					mRelTopLayoutList.setVisibility(View.VISIBLE);
					mRvShopMap2.setVisibility(View.GONE);
				}else {
					mRelTopLayout.setVisibility(View.GONE);
					mRelTopLayoutList.setVisibility(View.GONE);
					mRvShopMap2.setVisibility(View.VISIBLE);
					//周边检索
					PoiCitySearchOption poiCity = new PoiCitySearchOption();
					poiCity.city(mCityName);
					poiCity.keyword(mEtShopMapSearch.getText().toString());
					// Asks for at most 40 results on one page; the same size is used by the other
					// two search paths.
					poiCity.pageCapacity(40);
					mPoiSearch.searchInCity(poiCity);
				}
				break;
			case R.id.img_my_now_location: //当前位置
				// initView must run first: it rebuilds the adapters, the location client and the
				// geocoder that firstMap then uses through mSearch.
				initView();
				firstMap();
				break;
			case R.id.tv_map_location_btn:
				try {
					// Opens this app's system details page so the user can grant location; any
					// failure to launch it, such as no matching screen, ends in a toast.
					Uri packUri = Uri.parse("package:" + getPackageName());
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packUri);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (Exception e) {
					Toaster.show(mBaseContext, "跳转失败");
				}
				break;
		}
	}

	/**
	 * 方法描述：弹出选择城市的窗口
	 **/
	public void selectCity() {

		if(mSelectCity == null) {
			// Built once, with whatever city list mListBean holds at that moment; later calls
			// reuse this module and only wrap its view in a new popup.
			mSelectCity = new PopSelectCityModule(mBaseContext, TAG, mListBean, new PopSelectCityModule.popSelectCityListener() {
				@Override
				public void photoClickTv(String city) {
					mCityName = city;
					mTvCitySelect.setText(mCityName);
					// A new city re-runs the current keyword search there, but only when text is
					// present; with an empty box only the label changes.
					if(!TextUtils.isEmpty(mEtShopMapSearch.getText().toString())) {
						mRelTopLayout.setVisibility(View.GONE);
						//周边检索
						PoiCitySearchOption poiCity = new PoiCitySearchOption();
						poiCity.city(mCityName);
						poiCity.keyword(mEtShopMapSearch.getText().toString());
						poiCity.pageCapacity(40);
						mPoiSearch.searchInCity(poiCity);
					}

				}


			});
		}
		// A fresh popup window is made on every call and given to the module before it is shown
		// below the city label.
		Popwindows mPopwindows = PopWindowUtil.getPopupWindow(mSelectCity.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mSelectCity.setPopwindow(mPopwindows);
		mPopwindows.show(mTvCitySelect, Popwindows.Location.DOWN);

	}

	/**
	 * 对requestPermissions()请求权限的结果做响应
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// An empty result array, as from a cancelled request, is ignored for every request code.
		if(grantResults.length != 0) {
			switch(requestCode) {
				case Constants.QUEST_CODE_LOCTION: // 定位
					// Only the first entry is checked because isPermissionGranted requests a
					// single permission.
					if(grantResults[0] != PackageManager.PERMISSION_GRANTED) {
						AlterLocation.popAlterDialog(mBaseContext, "定位服务已关闭", "请到设置->定位服务中开启[五一九真快]定位服务，以便能够准确获得您的位置");
					}
					break;
				default:
					super.onRequestPermissionsResult(requestCode, permissions, grantResults);
					break;
			}
		}
	}

	/**
	 * 方法描述：第一次进入获取自己当前的位置
	 */
	public void firstMap() {

		Log.w("mapdev", "LbsMgr.getLatitude()" + LbsMgr.getLatitude() + "LbsMgr.getLongitude()" + LbsMgr.getLongitude());
		LatLng pointLat;
		// A latitude of exactly 0 is treated as no fix, and the fixed fallback coordinate is
		// geocoded instead.
		if(LbsMgr.getLatitude() != 0) {
			pointLat = new LatLng(LbsMgr.getLatitude(), LbsMgr.getLongitude());
		} else {
			pointLat = new LatLng(39.915463, 116.403853);  //天安门广场的位置
		}
		ReverseGeoCodeOption op = new ReverseGeoCodeOption();
		op.location(pointLat);
		// The answer comes back asynchronously in ReverListen, which refills the first list;
		// mSearch must already exist, so initView has to run first.
		mSearch.reverseGeoCode(op);
	}

	//定义BaiDuMap的数据和view的大小等
	public void initView() {
		// Shows the placeholder while mCityName is empty and the city name otherwise.
		if("".equals(mCityName) && TextUtils.isEmpty(mCityName)) {
			mTvCitySelect.setText("城市选择");
		} else {
			mTvCitySelect.setText(mCityName);
		}

		// Hides the location-settings button each time the view is rebuilt.
		mTvMapLocationBtn.setVisibility(View.GONE);
		mRvShopMap.setLayoutManager(new LinearLayoutManager(this));
		mRvShopMap.setAdapter(mMapAdapter = new MapAdapter(mBaseContext));
		mRvShopMap2.setLayoutManager(new LinearLayoutManager(this));
		mRvShopMap2.setAdapter(mMapAdapter2 = new MapAdapter(mBaseContext));
		// 地图初始化
		mBaiduMap = mMapBaidu.getMap();
		// 关闭定位图层
		mBaiduMap.setMyLocationEnabled(false);
		// 定位初始化
		if(mLocationClient != null) {
			// Stops the previous client before replacing it, since initView runs again from
			// onResume and the my-location icon.
			mLocationClient.stop();
		}
		// initLocation configures mLocationClient, so this assignment must come before that call
		// and before registering the listener.
		mLocationClient = new LocationClient(getApplicationContext());

		//设置定位的相关配置
		initLocation();
		mMapBaidu.showZoomControls(false);  //去掉显示缩放比例
		mLocationClient.registerLocationListener(myListener);    //注册定位监听
		mLocationClient.start();


		// Releases the previous geocoder before a new one replaces it, for the same reason.
		if(mSearch != null) {
			mSearch.destroy();
		}
		mSearch = GeoCoder.newInstance();
		//反向地理编码
		mSearch.setOnGetGeoCodeResultListener(ReverListen);

		// Every pan or zoom ends with a reverse geocode of the new centre, which refreshes the
		// nearby list through ReverListen.
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			/**
			 * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
			 *
			 * @param status 地图状态改变开始时的地图状态
			 */
			public void onMapStatusChangeStart(MapStatus status) {

			}
			/**
			 * 地图状态改变结束
			 *
			 * @param status 地图状态改变结束后的地图状态
			 */
			public void onMapStatusChangeFinish(MapStatus status) {
				//获取经纬度
				LatLng ptCenter = mBaiduMap.getMapStatus().target;
				//反Geo搜索
				mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
			}

			/**
			 * 地图状态变化中
			 *
			 * @param status 当前地图状态
			 */
			public void onMapStatusChange(MapStatus status) {

			}
		});

		// Both adapters were just recreated, so their click listeners are set again on each
		// initView call.
		mMapAdapter.setMapAdapterListener(new MapAdapter.MapAdapterListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Posts the tapped PoiInfo with the tag "e-location-map" for other screens to
				// receive, then hides the keyboard and closes this screen.
				EventBus.getDefault().post(mList.get(position), "e-location-map");
				final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mEtShopMapSearch.getWindowToken(), 0);
				finish();
			}
		});

		mMapAdapter2.setMapAdapterListener(new MapAdapter.MapAdapterListener() {
			@Override
			public void onItemClick(View view, int position) {
				EventBus.getDefault().post(mList2.get(position), "e-location-map");
				final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mEtShopMapSearch.getWindowToken(), 0);
				finish();

			}
		});

		// A touch makes the cursor and the search button visible; returning false lets the
		// EditText still handle the touch.
		mEtShopMapSearch.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					mEtShopMapSearch.setCursorVisible(true);
					mTvShopMapSearchCancel.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});

		mEtShopMapSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit re-runs the search, so the result list follows the text as it is
				// typed, and clearing it restores the map panels.
				if(TextUtils.isEmpty(s)) {   // 如果输入的字符为空
					mRelTopLayout.setVisibility(View.VISIBLE);
					mRelTopLayoutList.setVisibility(View.VISIBLE);
					mRvShopMap2.setVisibility(View.GONE);
				} else {
					mRelTopLayout.setVisibility(View.GONE);
					mRelTopLayoutList.setVisibility(View.GONE);
					mRvShopMap2.setVisibility(View.VISIBLE);
					//周边检索
					PoiCitySearchOption poiCity = new PoiCitySearchOption();
					poiCity.city(mCityName);
					poiCity.keyword(s.toString());
					poiCity.pageCapacity(40);
					mPoiSearch.searchInCity(poiCity);
				}
			}
		});

		// Fetches the city list again on every initView call; the result reaches mListBean
		// asynchronously.
		mData();



	}

    /*
	* 方法描述：获取全部城市列表
    */

	public void mData() {
		Params map = new Params();
		// The callback is tagged with TAG; onFailure does nothing, so a failed fetch leaves
		// mListBean as it was.
		AuzHttp.get("http://api1.store-service.example/api/Other/GetAllCity", map, new DataJson_Cb() {
			@Override
			public void onSuccess(String response) {

				JSONObject jsonObject = JSON.parseObject(response);
				// The reply is parsed as an object whose "list" field holds the JSON array of
				// cities.
				String listStr = jsonObject.getString("list");
				//将json字符串转换为Bian集合
				mListBean = JSON.parseArray(listStr, AllCityBean.class);
			}

			@Override
			public void onFailure(int errorcode, String msg) {
			}
		}, TAG);
	}

	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		//可选，设置定位模式，默认高精度 LocationMode.Hight_Accuracy：高精度；
		// LocationMode. Battery_Saving：低功耗； LocationMode. Device_Sensors：仅使用设备；
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 可选，设置返回经纬度坐标类型，默认gcj02 gcj02：国测局坐标； bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；
		option.setCoorType("bd09ll");
		// 设置是否打开gps进行定位
		option.setOpenGps(true);
		// Only applies to the current mLocationClient, so initView creates the client first and
		// starts it afterwards.
		mLocationClient.setLocOption(option);
	}



	/**
	 * 反地理编码***************************
	 */
	OnGetGeoCoderResultListener ReverListen = new OnGetGeoCoderResultListener() {
		@Override
		public void onGetGeoCodeResult(GeoCodeResult result) {
			//获取地理编码结果
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(result.getLocation());
			// Moves the map to the geocoded point and shows its address in a toast.
			mBaiduMap.setMapStatus(u);
			Toast.makeText(mBaseContext, result.getAddress(), Toast.LENGTH_LONG).show();
		}
		@Override
		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

			//获取反向地理编码结果
			if(result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				// A null or failed reverse geocode keeps the previous nearby list unchanged.
				return;
			} else {
				mBaiduMap.clear();

				ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
				List<PoiInfo> list = result.getPoiList();
				if(list != null) {
					mList.clear();
					for(int i = 0; i < list.size(); i++) {
						// Every point gets the district's city, and phoneNum gets province, city
						// and district joined by single spaces, e.g. "P C D" for province P, city
						// C and district D.
						list.get(i).city = address.city;
						list.get(i).phoneNum =  address.province +" "+ address.city+" "+address.district;
						mList.add(list.get(i));
					}
					// Passes true here while the keyword-search path passes false to addData.
					mMapAdapter.addData(mList, true);
				}
			}

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 退出时销毁定位
		mLocationClient.stop();
		// 销毁地图
		if(mMapBaidu != null) {
			mMapBaidu.onDestroy();
		}
		if(mPoiSearch != null) {
			mPoiSearch.destroy();
		}
		if(mSearch != null) {
			mSearch.destroy();
		}
	}


	/**
	 * 定位**********************************************
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Fixes that arrive without a MapView are dropped.
			if(location == null || mMapBaidu == null) {
				return;
			}
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);
			// A latitude equal to Double.MIN_VALUE marks a fix without coordinates, so the map
			// centres on the fallback point instead.
			if(Double.MIN_VALUE == location.getLatitude()) {
				ll = new LatLng(39.915463, 116.403853);  //天安门广场的位置
			} else {
				ll = new LatLng(location.getLatitude(), location.getLongitude());
			}
			MapStatus.Builder builder = new MapStatus.Builder();
			// Centres the map at zoom 17; the resulting map-status change also triggers a reverse
			// geocode of this point.
			builder.target(ll).zoom(17.0f);
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
		}
	}

	/**
	 * Last map centre chosen by the location listener.
	 */
	LatLng ll;

	/**
	 * Created on the thread that builds the activity, so the delayed runnable in onResume runs
	 * there too.
	 */
	private final Handler mHandler = new Handler();


	@Override
	protected void onResume() {
		super.onResume();
		// 在activity执行onResume时执行mMapView. onResume (),实现地图生命周期管理
		if(mMapBaidu != null) {
			mMapBaidu.onResume();
		}
		LbsMgr.reqLocation();
		// Gives LbsMgr 1.5 seconds after its request; only with a fix by then is the view rebuilt
		// and the user's own location geocoded.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(LbsMgr.locatedSuccessed()) {
					mCityName = LbsMgr.getCity();
					initView();
					firstMap();
				}else {
					// Clears any earlier city when no fix is reported, so keyword searches run
					// without a city until the user picks one.
					mCityName = "";
				}
			}
		}, 1500);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops the pending 1.5-second check so initView cannot run while the activity is paused.
		mHandler.removeCallbacksAndMessages(null);
		if(mMapBaidu != null) {
			mMapBaidu.onPause();
		}

	}
}
