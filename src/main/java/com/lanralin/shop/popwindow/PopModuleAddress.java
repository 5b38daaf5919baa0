/*
 * Builds the content view of a popup where the user edits a delivery contact (name, phone, street
 * address and a region text) and can instead pick a previously saved consignee record with one
 * tap. The constructor inflates the layout through initView and setListener, then fills the views
 * from the passed AddressBean. The popup keeps that bean and writes edits back into it. When the
 * bean has no address but LbsMgr reports a nonzero latitude, reverseGeocode asks the Baidu
 * GeoCoder for a nearby place and fills the address field asynchronously. Tapping the region field
 * opens an AddressWheelDialog, whose choice updates the bean and is posted on EventBus. Other taps
 * report through popRecListener and dismiss the PopupWindow, so setPopwindow must be called before
 * the user interacts.
 */
package com.lanralin.shop.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zalnetec.utils.LbsMgr;
import com.zalnetec.utils.NoDoubleClickListener;
import com.zalnetec.wheelwidget.addresswheel.AddressWheelDialog;
import com.zalnetec.wheelwidget.addresswheel.XmlParserHandler;
import com.zalnetec.wheelwidget.addresswheel.model.CityModel;
import com.zalnetec.wheelwidget.addresswheel.model.ProvinceModel;
import com.zennevo.BasicPopmodule;
import com.lanralin.R;
import com.lanralin.shop.ShopMapSearchActivity;
import com.lanralin.shop.bean.AddressBean;
import com.lanralin.shop.bean.ConsignAddrBean;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.simple.eventbus.EventBus;

public class PopModuleAddress extends BasicPopmodule {
    private TextView mTvPopShopAddress;
    private EditText mEtPopShopAddressName;
    private EditText mEtPopShopAddressPhone;
    private RelativeLayout mRelPopRecordModuleRecord;
    private TextView mEtPopShopAddressHouse;
    private Context mContext;
    /**
     * Filled lazily by parsing province_data.xml the first time a lone city name has to be matched
     * to its province, then reused on later calls.
     */
    private  List<ProvinceModel> provinceList = null;
    private popRecListener poplistener;
    /**
     * May be null; when it is null or has no address, the saved-record row is hidden and cannot be
     * tapped.
     */
    private  ConsignAddrBean mConsignAddr;
    /**
     * Shared bean that the popup mutates in place: the map-search branch copies the field texts
     * into it, and the region picker stores province, city, zone, region id and reset coordinates
     * in it.
     */
    private AddressBean mConsign;
    private TextView mTvPopRecordModuleName;
    private TextView mTvPopRecordModulePhone;
    private TextView mTvPopRecordModuleAddress;
    private static final double ZERO_DOUBLE = 1000;
    /**
     * initView has to run first because setListener assigns every view field that the following
     * lines write into; the listener and beans are only read later by click handlers.
     */
    public PopModuleAddress(Context ctx, AddressBean mAddress, ConsignAddrBean mConsignAddr, popRecListener l) {
        this.mContext = ctx;
        initView();
        poplistener = l;
        mConsign = mAddress;
        this.mConsignAddr = mConsignAddr;
        if (!TextUtils.isEmpty(mConsign.getName())) {
            mEtPopShopAddressName.setText(mConsign.getName());
        }
        if (!TextUtils.isEmpty(mConsign.getMobile())) {
            mEtPopShopAddressPhone.setText(mConsign.getMobile());
        }
        if (!TextUtils.isEmpty(mConsign.getAddress())) {
            mTvPopShopAddress.setText(mConsign.getAddress());
        } else if( LbsMgr.getLatitude() != 0)
         reverseGeocode(LbsMgr.getLatitude(),LbsMgr.getLongitude(),mTvPopShopAddress);

        if (!TextUtils.isEmpty(mConsign.getHouse())) {
            mEtPopShopAddressHouse.setText(mConsign.getHouse());
        }
        if (mConsignAddr != null && mConsignAddr.getAddress() != null) {
            mRelPopRecordModuleRecord.setVisibility(View.VISIBLE);
            mTvPopRecordModuleName.setText(mConsignAddr.getName());
            mTvPopRecordModulePhone.setText(mConsignAddr.getMobile());
            // Province, city and zone are joined with no separator, then a space and the street
            // address, e.g. "P", "C", "Z" and "5 Road" show as "PCZ 5 Road".
            mTvPopRecordModuleAddress.setText(mConsignAddr.getProvinceName() + mConsignAddr.getCityName()
                    + mConsignAddr.getZoneName() + " " + (mConsignAddr.getAddress()));
        } else {
            mRelPopRecordModuleRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPopwindow(PopupWindow pop) {
        // Every click branch except the region field calls dismiss on this window, so it must be
        // set before the view is shown.
        mPopwindows = pop;
    }

    @Override
    public View getView() {
        return mContentView;
    }

    private void initView() {
        // A throwaway LinearLayout parent with attachToRoot false lets the root's layout
        // parameters resolve without attaching the view anywhere.
        mContentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_shop_address, new LinearLayout(mContext), false);
        setListener();
    }

    /**
     * Besides wiring clicks, this assigns all view fields, which is why the constructor depends on
     * it. The name field and address text also get the listener but match no case, so their taps
     * do nothing in the switch.
     */
    public void setListener() {
        final View mVwPopShopRecBlank = mContentView.findViewById(R.id.vw_pop_shop_rec_module_blank);
        TextView mImgShopDetailsRecDelete = (TextView) mContentView.findViewById(R.id.img_shop_details_rec_delete);
        mEtPopShopAddressName = (EditText) mContentView.findViewById(R.id.et_pop_shop_address_name);
        mEtPopShopAddressPhone = (EditText) mContentView.findViewById(R.id.et_pop_shop_address_phone);
        mTvPopShopAddress = (TextView) mContentView.findViewById(R.id.tv_pop_shop_address);
        mEtPopShopAddressHouse = (TextView) mContentView.findViewById(R.id.et_pop_shop_address_house);
        mRelPopRecordModuleRecord = (RelativeLayout) mContentView.findViewById(R.id.rel_pop_record_module_record);
        mTvPopRecordModuleName = (TextView) mContentView.findViewById(R.id.tv_pop_record_module_name);
        mTvPopRecordModulePhone = (TextView) mContentView.findViewById(R.id.tv_pop_record_module_phone);
        mTvPopRecordModuleAddress = (TextView) mContentView.findViewById(R.id.tv_pop_record_module_address);
        ImageView mImgPopShopAddress = (ImageView) mContentView.findViewById(R.id.img_pop_shop_address);
        NoDoubleClickListener mListener = new NoDoubleClickListener() {
            protected void onNoDoubleClick(View v) {
                // Each dismissing branch closes the soft keyboard against the tapped view's window
                // token before the popup goes away.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                switch (v.getId()) {
                    case R.id.rel_pop_record_module_record:
                        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        // The saved-record row is visible only when mConsignAddr has an address,
                        // so mConsignAddr is non-null here. This branch sends the shown texts plus
                        // the record's city, coordinates, province and zone.
                        poplistener.AcquiescenceTv(mTvPopRecordModuleAddress.getText().toString(), mTvPopRecordModuleName.getText().toString(),
                                mTvPopRecordModulePhone.getText().toString(), mConsignAddr.getCityName(), mConsignAddr.getLat(), mConsignAddr.getLng(),
                                mConsignAddr.getProvinceName(), mConsignAddr.getZoneName());
                        mPopwindows.dismiss();
                        break;
                    case R.id.vw_pop_shop_rec_module_blank:
                        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        mPopwindows.dismiss();
                        break;
                    case R.id.img_shop_details_rec_delete:
                        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        // Reports the four edited texts in the order address, name, phone, region
                        // text, matching RecClickTv's parameters.
                        poplistener.RecClickTv(mTvPopShopAddress.getText().toString(), mEtPopShopAddressName.getText().toString(),
                                mEtPopShopAddressPhone.getText().toString(), mEtPopShopAddressHouse.getText().toString());
                        mPopwindows.dismiss();
                        break;
                    case R.id.et_pop_shop_address_house:
                        showAreaCheckWindow();
                        break;
                    case R.id.img_pop_shop_address:
                        // Copies the current field texts into the shared bean before
                        // ShopMapSearchActivity starts, so the edits survive after this popup is
                        // dismissed.
                        mConsign.setName(mEtPopShopAddressName.getText().toString());
                        mConsign.setMobile(mEtPopShopAddressPhone.getText().toString());
                        mConsign.setAddress(mTvPopShopAddress.getText().toString());
                        mConsign.setHouse(mEtPopShopAddressHouse.getText().toString());
                        Intent intent = new Intent(mContext, ShopMapSearchActivity.class);
                        mContext.startActivity(intent);
                        mPopwindows.dismiss();
                        break;
                }
            }
        };
        mVwPopShopRecBlank.setOnClickListener(mListener);
        mImgShopDetailsRecDelete.setOnClickListener(mListener);
        mEtPopShopAddressName.setOnClickListener(mListener);
        mTvPopShopAddress.setOnClickListener(mListener);
        mRelPopRecordModuleRecord.setOnClickListener(mListener);
        mEtPopShopAddressHouse.setOnClickListener(mListener);
        mImgPopShopAddress.setOnClickListener(mListener);
    }


    /**
     * Preselects the wheel from the region text split on single spaces: three parts give province,
     * city and zone, and two parts give province and city. One part is taken as a city, and its
     * province is looked up in the asset data. Any other count leaves all three null.
     */
    private void showAreaCheckWindow() {
        String Province = null, cityName = null, zoneName = null;
        if (!TextUtils.isEmpty(mEtPopShopAddressHouse.getText().toString())) {
            String mRegionEx = mEtPopShopAddressHouse.getText().toString();
            String[] regionStr = mRegionEx.split(" ");
            if (regionStr.length == 3) {
                Province = regionStr[0];
                cityName = regionStr[1];
                zoneName = regionStr[2];
            } else if (regionStr.length == 2) {
                Province = regionStr[0];
                cityName = regionStr[1];
            } else if (regionStr.length == 1) {
                cityName = regionStr[0];
                //如果省为空
                if (provinceList == null) {
                    // Parsed with SAX only while provinceList is still null; a thrown error is
                    // printed, and provinceList keeps its previous value.
                    AssetManager asset = mContext.getAssets();
                    try {
                        InputStream input = asset.open("province_data.xml");
                        SAXParserFactory spf = SAXParserFactory.newInstance();
                        SAXParser parser = spf.newSAXParser();
                        XmlParserHandler handler = new XmlParserHandler();
                        parser.parse(input, handler);
                        input.close();
                        provinceList = handler.getDataList();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // The break leaves only the inner loop, so the scan goes on through later
                // provinces. If a city name occurs under two provinces, the last one wins.
                for (int i = 0; i < provinceList.size(); i++) {
                    List<CityModel> cityList = provinceList.get(i).getCityList();
                    for (int j = 0; j < cityList.size(); j++) {
                        if (cityName.equals(cityList.get(j).getName())) {
                            Province = provinceList.get(i).getName();
                            break;
                        }
                    }
                }
            }
        }

        AddressWheelDialog showDialog = AddressWheelDialog.getInstance(mContext, new AddressWheelDialog.ICommand() {
            @Override
            public void cmdRunOk(Dialog dialog, String addressName, String name) {
                dialog.dismiss();
                // The picked address arrives with '>' separators, e.g. "P>C>Z" becomes "P C Z" and
                // splits into three parts. Indexes 0 to 2 are read, so at least three parts are
                // needed.
                String replaceStr = addressName.replace('>',' ');
                String[] repl = replaceStr.split(" ");
                mConsign.setProvince(repl[0]);
                mConsign.setCityName(repl[1]);
                mConsign.setZoneName(repl[2]);
                if (!replaceStr.equals(mConsign.getHouse())) {
                    mConsign.setLat(0.0);
                    mConsign.setLog(0.0);
                }
                mEtPopShopAddressHouse.setText(replaceStr);
                mConsign.setRegionid(name);
                mConsign.setAddress(mTvPopShopAddress.getText().toString());
                // Subscribers registered for the "e-Region" tag receive the updated bean.
                EventBus.getDefault().post(mConsign, "e-Region");
            }
        }, Province, cityName, zoneName);
        Dialog dialog = showDialog.showDialog();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog spans the full display width, and its y offset is also set to the display
        // width in pixels.
        lp.width = display.getWidth();
        lp.y = display.getWidth();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 反地理编码查询
     *
     * @param Latitude  地理坐标的纬度
     * @param Longitude 地理坐标的经度
     */
    public void reverseGeocode(double Latitude, double Longitude,final TextView textView) {
        final GeoCoder geoCoder = GeoCoder.newInstance();
        final LatLng pointLat = new LatLng(Latitude, Longitude);
//反地理编码查询
        ReverseGeoCodeOption op = new ReverseGeoCodeOption();
        op.location(pointLat);
        geoCoder.reverseGeoCode(op);
        // The request is issued first and the listener is attached afterwards; the address view is
        // updated only inside this callback.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseResult) {
                if (reverseResult != null) {
                    if (reverseResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        if (reverseResult.getPoiList() != null && !reverseResult.getPoiList().isEmpty()) {
                            List<PoiInfo> list = reverseResult.getPoiList();
                            // Only the first POI is used, formatted as name then address in
                            // parentheses, e.g. "Mall(5 Road)". A null result, an error or an
                            // empty list leaves the view unchanged.
                            textView.setText(list.get(0).name + "(" + list.get(0).address + ")");

                        }
                    }
                }
                // Runs after every reverse result, success or not, releasing the GeoCoder created
                // for this one query.
                geoCoder.destroy();
            }
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }
        });
}
/**
 * RecClickTv carries the edited contact fields, and AcquiescenceTv carries the saved record with
 * its coordinates and region parts.
 */
public interface popRecListener {
    public void RecClickTv(String address, String consignee, String mobile, String region);
    public void AcquiescenceTv(String address, String name, String phone,String cityName,double lat,double log,String Province,String zoneName);

}
}
