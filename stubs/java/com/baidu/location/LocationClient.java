// Stand-in for the Baidu location SDK's client, which no registry serves. The position comes from
// the setting -Dstub.location=lat,lng (bd09ll), by default 39.915463,116.403853 (Tiananmen,
// Beijing); -Dstub.location=off gives no fix (type 62). A fix has type 161 and radius 40 m; when
// the option asks for the address, it is that of the nearest place of the place table (PlaceTable)
// within 50 km, and none farther away. start() reports on the main thread, once, or every
// scanSpan ms while started when scanSpan is 1000 or more, as the SDK does.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        String setting = System.getProperty("stub.location", "39.915463,116.403853");
        if ("off".equals(setting)) {
            return location;
        }
        String[] f = setting.split(",");
        location.locType = 161;
        location.latitude = Double.parseDouble(f[0].trim());
        location.longitude = Double.parseDouble(f[1].trim());
        location.radius = 40f;
        if (option.isNeedAddress) {
            LatLng point = new LatLng(location.latitude, location.longitude);
            List<PlaceTable.Place> near = PlaceTable.byDistance(point);
            if (!near.isEmpty() && PlaceTable.distance(point, near.get(0).location) <= 50000) {
                PlaceTable.Place p = near.get(0);
                location.province = p.province;
                location.city = p.city;
                location.district = p.district;
                location.addrStr = (p.province.equals(p.city) ? "" : p.province) + p.city + p.district + p.address;
            }
        }
        return location;
    }
}
