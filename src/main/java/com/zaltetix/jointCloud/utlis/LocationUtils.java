package com.zaltetix.jointCloud.utlis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zaltetix.jointCloud.base.utils.LocalFile;

/**
 * Takes one location fix through the Baidu location client and stores it with
 * LocalFile.saveLat/saveLon, where the unlock, lock-event and photo requests read it. The stored
 * values are GPS (WGS84) coordinates, as those readers expect.
 */
public class LocationUtils {

    private static LocationUtils instance;

    private LocationClient mClient;

    public static synchronized LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    /**
     * Locates when the GPS provider is on; otherwise opens the system location settings.
     */
    public void showGPSContacts(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation(activity);
        } else {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * (Re)starts the client; the first fix is saved and the client stops again.
     */
    public void getLocation(Context context) {
        if (mClient == null) {
            mClient = new LocationClient(context.getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("wgs84");
            option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
            mClient.setLocOption(option);
            mClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location == null) return;
                    int type = location.getLocType();
                    if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                            || type == BDLocation.TypeOffLineLocation) {
                        LocalFile.saveLat(location.getLatitude() + "");
                        LocalFile.saveLon(location.getLongitude() + "");
                    }
                    mClient.stop();
                }
            });
        }
        mClient.stop();
        mClient.start();
    }
}
