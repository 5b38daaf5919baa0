package com.lanralin.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lanralin.R;
import com.zalnetec.wheelwidget.BaseWheelController;
import com.zalnetec.wheelwidget.MultiWheelView;
import com.zalnetec.wheelwidget.addresswheel.XmlParserHandler;
import com.zalnetec.wheelwidget.addresswheel.model.CityModel;
import com.zalnetec.wheelwidget.addresswheel.model.ProvinceModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Bottom dialog with linked province and city wheels read from the province_data.xml asset.
 * Confirming passes the choice as "province city" and the city's region id.
 */
public class AddressWheelCityDialog {
    private final Context mContext;
    private final ICommand mCommand;
    private final String mProvince;
    private final String mCity;

    private AddressWheelCityDialog(Context context, ICommand command, String province, String city) {
        mContext = context;
        mCommand = command;
        mProvince = province;
        mCity = city;
    }

    /**
     * The wheels start on the province and city of these names; an empty or unknown name starts
     * its wheel on the first item.
     */
    public static AddressWheelCityDialog getInstance(Context context, ICommand command, String province, String city) {
        return new AddressWheelCityDialog(context, command, province, city);
    }

    /**
     * Builds the dialog; the caller shows it.
     */
    public Dialog showDialog() {
        final List<ProvinceModel> provinces = readProvinces();
        final CityWheelController controller = new CityWheelController(provinces);
        final Dialog dialog = new Dialog(mContext, R.style.loading_dialog);
        View v = View.inflate(mContext, R.layout.dialog_address_wheel, null);
        MultiWheelView wheels = (MultiWheelView) v.findViewById(R.id.mv_address_wheel);
        controller.setScrollLinked(true);
        wheels.bindController(controller);

        int p = 0;
        int c = 0;
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getName().equals(mProvince)) {
                p = i;
            }
        }
        List<CityModel> cities = provinces.get(p).getCityList();
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getName().equals(mCity)) {
                c = i;
            }
        }
        controller.setCurrentValues(p, c);

        v.findViewById(R.id.tv_address_wheel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_address_wheel_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int[] values = controller.getCurrentValues();
                ProvinceModel province = provinces.get(values[0]);
                CityModel city = province.getCityList().get(values[1]);
                mCommand.cmdRunOk(dialog, province.getName() + " " + city.getName(), city.getId());
            }
        });
        dialog.setContentView(v);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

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
         * @param addressName "province city"
         * @param regionId    region id of the city
         */
        void cmdRunOk(Dialog dialog, String addressName, String regionId);
    }

    /**
     * Province and city wheels; turning the province wheel refills the city wheel.
     */
    private static class CityWheelController extends BaseWheelController<String> {
        private List<ProvinceModel> mProvinces;

        CityWheelController(List<ProvinceModel> provinces) {
            super();
            mProvinces = provinces;
            // The base constructor built the lists before mProvinces was set.
            onPreExecute();
        }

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
            return cityNames(0);
        }

        @Override
        public List<String> getItems3() {
            return null;
        }

        @Override
        public void linkRefresh(List<String> targetDatas, int scrollingWheel, int newValue) {
            targetDatas.clear();
            targetDatas.addAll(cityNames(newValue));
        }
    }
}
