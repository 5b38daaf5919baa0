package com.lanralin.view;

import android.content.Context;

import com.zalnetec.wheelwidget.addresswheel.AddressWheelDialog;

/**
 * Bottom dialog with linked province and city wheels read from the province_data.xml asset.
 * Confirming passes the choice as "province city" and the city's region id.
 */
public class AddressWheelCityDialog extends AddressWheelDialog {

    private AddressWheelCityDialog(Context context, ICommand command, String province, String city) {
        super(context, command, province, city, null, false);
    }

    /**
     * The wheels start on the province and city of these names; an empty or unknown name starts
     * its wheel on the first item.
     */
    public static AddressWheelCityDialog getInstance(Context context, ICommand command, String province, String city) {
        return new AddressWheelCityDialog(context, command, province, city);
    }
}
