/*
 * Keeps one shared AMap location client that takes a single position fix and then stops. A caller
 * registers a listener through setMyLocationChangedListener or setNearByMyLocationChangedListener,
 * which start locating; each start rebuilds the client options before the request. The inner
 * listener takes the first fix that is not at (0,0). It stores the coordinates and the fix,
 * notifies the registered listener, and stops the client. getLatitude and getLongitude return the
 * last stored fix, or 0 before any fix.
 */
package com.melvenex.iFOX.core.local.manager;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melvenex.iFOX.callback.IMyLocationChangedListener;
import com.melvenex.swapshop.library.log.Log;

public class LocationManager {

    private Context context;
    private double latitude = 0;
    private double longitude = 0;
    private AMapLocation lastLocation;
    public AMapLocationClientOption mLocationOption = null;

    private IMyLocationChangedListener locationListener;
    private static LocationManager instance = null;


    /**
     * The first call fixes the context for the singleton, and later calls ignore their argument.
     */
    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManager(context);
        }
        return instance;
    }

    private LocationManager(Context context) {
        this.context = context;
    }
    // 地图定位跟踪
    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption.AMapLocationMode locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;

    /**
     * The client is created at most once and holds the application context, so it does not keep an
     * Activity alive; it reports to a new MyLocationListener.
     */
    public void initLocationClient(Context context) {
        if (null == locationClient) {
            locationClient = new AMapLocationClient(context.getApplicationContext());
            locationClient.setLocationListener(new MyLocationListener());
        }
    }

    /**
     * Any exception from configuring or starting is logged but not rethrown, so callers get no
     * sign that locating did not start.
     */
    public void startLocation() {
        try {
            configureClient();
            locationClient.startLocation();
        } catch (Exception e) {
            Log.i("startLocation error : " + e);
        }
    }

    public void stopLocation() {
        configureClient();
        locationClient.stopLocation();
    }

    /**
     * Does nothing when the stored context is null. Otherwise it creates the client if needed and
     * gives it a new high-accuracy option with a 1000 ms interval, replacing mLocationOption on
     * each start or stop.
     */
    private void configureClient() {
        if (this.context != null) {
            initLocationClient(context);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(locationMode);
            mLocationOption.setInterval(1000);
            if (null != locationClient) {
                locationClient.setLocationOption(mLocationOption);
            }
        }
    }

    // 地图定位监听（单次获取定位，即定位完成不再请求定位）
    public class MyLocationListener implements AMapLocationListener {

        /**
         * Only the first acceptable fix matters, because handling it ends with stopLocation.
         * Another start is needed to get a newer position.
         */
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Drops null fixes and fixes at exactly (0,0). A fix with either coordinate nonzero,
            // such as (0, 116.4), is accepted.
            if (null != location && (location.getLatitude() != 0 || location.getLongitude() != 0)) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nerror code : ");
                sb.append(location.getLocationType());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\ncitycode : ");
                sb.append(location.getCityCode());
                sb.append("\ncity : ");
                sb.append(location.getCity());
                sb.append("\n" + location.getProvince());
                sb.append("\n" + location.getDistrict());
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (locationListener != null) {
                    locationListener.onMyLocationChanged(location);
                }
                // lastLocation is assigned after the listener runs, so inside the callback it
                // still holds the previous fix.
                lastLocation = location;
                Log.i(sb.toString());
                stopLocation();
            }
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * 设置自己位置发生变化回调监听
     */
    public void setMyLocationChangedListener(IMyLocationChangedListener locationListener) {
        // Always starts a new fix, and also replays any cached fix at once. A listener with a
        // cache can therefore be called twice: once now, and again when the new fix arrives.
        this.locationListener = locationListener;
        if (this.locationListener != null) {
            startLocation();
            if (lastLocation != null) {
                locationListener.onMyLocationChanged(lastLocation);
            }
        }
    }

    /**
     * 设置附近定位监听
     */
    public void setNearByMyLocationChangedListener(IMyLocationChangedListener locationListener) {
        this.locationListener = locationListener;
        if (this.locationListener != null) {
            // Unlike the method above, this one starts locating only when no fix is cached yet;
            // otherwise the cached fix is the only answer.
            if (lastLocation != null) {
                locationListener.onMyLocationChanged(lastLocation);
            } else {
                startLocation();
            }
        }
    }
}
