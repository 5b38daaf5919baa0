/*
 * Builds a bottom-anchored dialog whose linked wheels pick a province, a city and a district from
 * the XML asset. showDialog parses the asset into a ProvinceModel tree, wraps it in an
 * AddressController bound to the layout's MultiWheelView, and moves the wheels to the requested
 * names. On OK, the wheel indexes are turned back into models and handed to the ICommand. The
 * controller keeps the wheels linked: each wheel's list is derived from the indexes of the wheels
 * before it.
 */
package com.zalnetec.wheelwidget.addresswheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lanralin.R;
import com.zalnetec.wheelwidget.BaseWheelController;
import com.zalnetec.wheelwidget.MultiWheelView;
import com.zalnetec.wheelwidget.addresswheel.model.CityModel;
import com.zalnetec.wheelwidget.addresswheel.model.DistrictModel;
import com.zalnetec.wheelwidget.addresswheel.model.ProvinceModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Bottom dialog with linked province, city and district wheels read from the province_data.xml
 * asset. Confirming passes the choice as "province>city>district" and the district's region id.
 * Without districts (AddressWheelCityDialog) it has province and city wheels and passes
 * "province city" and the city's region id.
 */
public class AddressWheelDialog {
    private final Context mContext;
    private final ICommand mCommand;
    private final String mProvince;
    private final String mCity;
    private final String mZone;
    /**
     * When false, the third wheel gets no items, the district name is not looked up, and OK
     * reports the city instead of a district; both getInstance methods pass true.
     */
    private final boolean mDistricts;

    protected AddressWheelDialog(Context context, ICommand command, String province, String city, String zone,
                                 boolean districts) {
        mContext = context;
        mCommand = command;
        mProvince = province;
        mCity = city;
        mZone = zone;
        mDistricts = districts;
    }

    public static AddressWheelDialog getInstance(Context context, ICommand command) {
        return new AddressWheelDialog(context, command, null, null, null, true);
    }

    /**
     * The wheels start on the province, city and district of these names; a null or unknown name
     * starts its wheel on the first item.
     */
    public static AddressWheelDialog getInstance(Context context, ICommand command, String province, String city, String zone) {
        return new AddressWheelDialog(context, command, province, city, zone, true);
    }

    /**
     * Builds the dialog; the caller shows it.
     */
    public Dialog showDialog() {
        // The asset is parsed again on every showDialog call, and this list is the one both the
        // controller and the OK handler index into.
        final List<ProvinceModel> provinces = readProvinces();
        final AddressController controller = new AddressController(provinces, mDistricts);
        final Dialog dialog = new Dialog(mContext, R.style.loading_dialog);
        View v = View.inflate(mContext, R.layout.dialog_address_wheel, null);
        MultiWheelView wheels = (MultiWheelView) v.findViewById(R.id.mv_address_wheel);
        controller.setScrollLinked(true);
        wheels.bindController(controller);

        // Start indexes default to 0, so a null or unmatched name leaves its wheel on the first
        // item; String.equals(null) is false, so null names never match.
        int p = 0;
        int c = 0;
        int d = 0;
        // The loop does not stop at a match, so with duplicate names the last one wins.
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getName().equals(mProvince)) {
                p = i;
            }
        }
        // Cities are searched only within the chosen province, so a city name that exists only
        // under another province falls back to index 0.
        List<CityModel> cities = provinces.get(p).getCityList();
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getName().equals(mCity)) {
                c = i;
            }
        }
        List<DistrictModel> districts = cities.get(c).getDistrictList();
        // Without districts, the district name is never compared and d stays 0.
        for (int i = 0; mDistricts && i < districts.size(); i++) {
            if (districts.get(i).getName().equals(mZone)) {
                d = i;
            }
        }
        // Indexes are set after bindController, once the controller has built its wheels; for
        // example, a match on province 2 and city 5 with no district match gives
        // setCurrentValues(2, 5, 0).
        controller.setCurrentValues(p, c, d);

        v.findViewById(R.id.tv_address_wheel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_address_wheel_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The indexes come from the same provinces list the wheels were filled from, so
                // values[0] picks the province, values[1] its city and values[2] that city's
                // district.
                int[] values = controller.getCurrentValues();
                ProvinceModel province = provinces.get(values[0]);
                CityModel city = province.getCityList().get(values[1]);
                // OK does not dismiss the dialog; it is passed to cmdRunOk, and only the cancel
                // button dismisses it here.
                if (!mDistricts) {
                    mCommand.cmdRunOk(dialog, province.getName() + " " + city.getName(), city.getId());
                    return;
                }
                DistrictModel district = city.getDistrictList().get(values[2]);
                mCommand.cmdRunOk(dialog, province.getName() + ">" + city.getName() + ">" + district.getName(),
                        district.getId());
            }
        });
        dialog.setContentView(v);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * A parse or IO error is printed and not rethrown, so the returned list holds whatever
     * provinces the handler had collected before the failure, possibly none.
     */
    private List<ProvinceModel> readProvinces() {
        XmlParserHandler handler = new XmlParserHandler();
        try {
            InputStream input = mContext.getAssets().open("province_data.xml");
            SAXParserFactory.newInstance().newSAXParser().parse(input, handler);
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handler.getDataList();
    }

    public interface ICommand {
        /**
         * @param addressName "province>city>district" ("province city" without districts)
         * @param regionId    region id of the district (of the city without districts)
         */
        void cmdRunOk(Dialog dialog, String addressName, String regionId);
    }

    /**
     * Province, city and (with districts) district wheels; turning a wheel refills the wheels
     * after it.
     */
    private static class AddressController extends BaseWheelController<String> {
        private List<ProvinceModel> mProvinces;
        private boolean mDistricts;

        /**
         * Besides the base-class setup, mProvinces and mDistricts must both be set before
         * onPreExecute runs, because the item getters read them.
         */
        AddressController(List<ProvinceModel> provinces, boolean districts) {
            super();
            mProvinces = provinces;
            mDistricts = districts;
            // The base constructor built the lists before mProvinces was set.
            onPreExecute();
        }

        /**
         * Returns an empty list rather than failing while mProvinces is null, so the first, early
         * pass of the base constructor builds empty wheels.
         */
        private List<String> cityNames(int province) {
            List<String> names = new ArrayList<String>();
            // mProvinces is still null while the base constructor asks for the lists.
            if (mProvinces != null) {
                for (CityModel city : mProvinces.get(province).getCityList()) {
                    names.add(city.getName());
                }
            }
            return names;
        }

        private List<String> districtNames(int province, int city) {
            List<String> names = new ArrayList<String>();
            if (mProvinces != null) {
                for (DistrictModel district : mProvinces.get(province).getCityList().get(city).getDistrictList()) {
                    names.add(district.getName());
                }
            }
            return names;
        }

        @Override
        public List<String> getItems1() {
            List<String> names = new ArrayList<String>();
            if (mProvinces != null) {
                for (ProvinceModel province : mProvinces) {
                    names.add(province.getName());
                }
            }
            return names;
        }

        @Override
        public List<String> getItems2() {
            // The initial lists describe the state where every wheel is on 0: the cities of
            // province 0 and the districts of its city 0.
            return cityNames(0);
        }

        @Override
        public List<String> getItems3() {
            // Null rather than an empty list is returned when there are no districts.
            return mDistricts ? districtNames(0, 0) : null;
        }

        @Override
        public void linkRefresh(List<String> targetDatas, int scrollingWheel, int newValue) {
            targetDatas.clear();
            if (scrollingWheel == 0) {
                targetDatas.addAll(cityNames(newValue));
            } else {
                targetDatas.addAll(districtNames(getCurrentValues()[0], newValue));
            }
        }
    }
}
