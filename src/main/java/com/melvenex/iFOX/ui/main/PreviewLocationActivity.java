/*
 * Displays a shared location from a GpsMsgInfo extra on an AMap 2D map, with its name and detail
 * text, and tracks the device location beside it. onViewReady sets up the MapView and the
 * destination marker before registering with LocationManager. Each location report is then posted
 * to mapUpdateHandler and forwarded to the map's location layer through the listener AMap supplied
 * in activate. After that the camera either centres on the device or fits both points. The
 * navigation button opens an action sheet whose single item builds a route intent from the last
 * device fix to the shared point. The activity forwards its lifecycle calls to the MapView.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.callback.IMyLocationChangedListener;
import com.melvenex.iFOX.core.local.manager.LocationManager;
import com.melvenex.iFOX.protobuf.GpsMsgInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.log.Log;

public class PreviewLocationActivity extends BaseActivity implements LocationSource,IMyLocationChangedListener {

    MapView mapView;
    ImageView naviButton;
    TextView nameText, desText;
    RelativeLayout infoLayout;
    ImageView myLocationButton;
    ImageView backButton;
    private AMap aMap;
    private Marker locationMarker;
    /**
     * Set on every callback, even with null. openAmapRoute refuses to route while it is null.
     */
    private AMapLocation myLocation = null;// 当前已知位置
    /**
     * Stays null until a non-null fix arrives. showBothLocations uses it to choose between
     * centring the camera and fitting bounds.
     */
    private LatLng myLatLng;
    private Handler mapUpdateHandler;
    private GpsMsgInfo gpsInfo;
    /**
     * Becomes true once the my-location button is pressed. From then on each fix centres on the
     * device at zoom 17 instead of fitting both points, and it is never reset.
     */
    private boolean followLocation = false;
    /**
     * Handed over by AMap in activate after setLocationSource. Fixes are ignored until it is set.
     */
    private OnLocationChangedListener locationChangedListener;
    private BitmapDescriptor locationIcon;

    @Override
    public String getBarTitle() {
        return "位置信息";
    }

    /**
     * Removes any earlier marker, so locationMarker is always the single destination marker on the
     * map.
     */
    private void addMarker(LatLng lp, String title) {
        locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_location_marker);

        MarkerOptions options = new MarkerOptions().position(lp).icon(locationIcon);
        if (locationMarker != null) {
            locationMarker.remove();
        }
        locationMarker = aMap.addMarker(options);
        locationMarker.setPosition(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Clearing the listener stops LocationManager from calling into this finished activity. The
     * null check on mapView covers the early finish in onViewReady.
     */
    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        LocationManager.getInstance(activity).setMyLocationChangedListener(null);
        super.onDestroy();
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        mapUpdateHandler = new Handler();
        Intent intent = getIntent();
        gpsInfo = (GpsMsgInfo) intent.getSerializableExtra("gps_msg_info");
        // Without the extra there is nothing to show, so the screen closes before any view is
        // inflated.
        if (gpsInfo == null) {
            finish();
            return;
        }
        LayoutInflater.from(activity).inflate(R.layout.activity_pre_location, contentLayout);
        mapView = (MapView) findViewById(R.id.map_view);
        naviButton = (ImageView) findViewById(R.id.position_navi);
        naviButton.setOnClickListener(this);
        nameText = (TextView) findViewById(R.id.position_name);
        desText = (TextView) findViewById(R.id.position_des);
        infoLayout = (RelativeLayout) findViewById(R.id.position_info_layout);
        myLocationButton = (ImageView) findViewById(R.id.my_location);
        myLocationButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        // The layout's own back button stands in for the hidden base toolbar.
        toolbar.setVisibility(View.GONE);
        mapView.onCreate(savedInstanceState);// 必须要写
        nameText.setText(gpsInfo.position_name);
        desText.setText(gpsInfo.position_detail);
        aMap = mapView.getMap();
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        MyLocationStyle mt = new MyLocationStyle();
        mt.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_my_locator));
        mt.strokeWidth(0f);// 设置圆形的边框粗细
        mt.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        mt.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(mt);

        // Both coordinates arrive as strings. parseDouble throws NumberFormatException on text
        // that is not numeric.
        double x = Double.parseDouble(gpsInfo.latitude);
        double y = Double.parseDouble(gpsInfo.longitude);

        addMarker(new LatLng(x, y), "");
        // Registered only after the marker exists, since showBothLocations and every fix read
        // locationMarker.
        LocationManager.getInstance(activity).setMyLocationChangedListener(this);
        // No device fix is known at this point, so this call only centres on the shared point.
        showBothLocations();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the three buttons that were given this listener in onViewReady.
        int i = v.getId();
        if (i == R.id.position_navi) {
            String[] items = {"高德地图"};
            UIActionSheetDialog.ListSheetBuilder listSheetBuilder = new UIActionSheetDialog.ListSheetBuilder(this);
            listSheetBuilder.addItems(items)
                    .setItemsTextColorResource(R.color.gray_c5)
                    .setCancel(R.string.cancel)
                    .setCancelMarginTop(CommonUtil.dip2px(5, activity))
                    .setCancelTextColorResource(R.color.gray_c5)
                    .setOnItemClickListener((dialog, itemView, position) -> {
                        if (position == 0) {
                            openAmapRoute();
                        }
                    })
                    .create()
                    .setDimAmount(0.6f)
                    .show();
        } else if (i == R.id.my_location) {
            // Switches to follow mode and asks for a new fix, so the result centres the camera on
            // the device.
            followLocation = true;
            LocationManager.getInstance(activity).startLocation();

        } else if (i == R.id.back) {
            finish();

        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
    }

    /**
     * Nothing is stopped here. Fixes come from LocationManager, not from AMap.
     */
    @Override
    public void deactivate() {
    }


    @Override
    public void onMyLocationChanged(final AMapLocation aMapLocation) {
        Log.d("LocationActivity", "onLocationChanged");
        myLocation = aMapLocation;
        if (locationChangedListener != null) {
            // mapUpdateHandler was created in onViewReady, so the map update runs on that thread's looper
            // rather than the caller's thread.
            mapUpdateHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Converts the AMap fix into a platform Location, so the map's own location
                    // layer moves using the style set in onViewReady.
                    if (aMapLocation != null) {
                        Location location = new Location("AMap");
                        //设置经纬度
                        location.setLatitude(aMapLocation.getLatitude());
                        location.setLongitude(aMapLocation.getLongitude());
                        //设置时间
                        location.setTime(aMapLocation.getTime());
                        //设置精度
                        location.setAccuracy(aMapLocation.getAccuracy());
                        locationChangedListener.onLocationChanged(location);
                        myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        if (followLocation) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 17f));// 移动地图
                        } else {
                            showBothLocations();
                        }

                    } else {
                        // A null fix only shows a toast, leaving myLatLng and the camera
                        // unchanged.
                        IMUIHelper.showToast(activity, getString(R.string.rc_location_fail));
                    }
                }
            });
        }
    }

    /**
     * 定位时显示双方位置
     */
    private void showBothLocations() {
        // Before the first fix it only centres on the marker and keeps the zoom. After that it
        // builds bounds holding both points and animates to them with 30 pixels of padding.
        if (myLatLng == null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(locationMarker.getPosition()));
            return;
        }
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        b.include(locationMarker.getPosition());
        b.include(myLatLng);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 30));
    }


    /**
     * Needs a device fix for the start point. The URI takes the start latitude, longitude and POI
     * name from myLocation, and the destination latitude, longitude and detail from gpsInfo. If no
     * app handles the URI, startActivity throws and the catch shows the "not installed" toast.
     */
    void openAmapRoute() {
        if (myLocation == null) {
            IMUIHelper.showToast(activity, getString(R.string.rc_location_fail));
            return;
        }
        try {
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&slat="+ myLocation.getLatitude() +
                    "&slon="+ myLocation.getLongitude() +
                    "&sname="+ myLocation.getPoiName() +
                    "&dlat="+ gpsInfo.latitude +
                    "&dlon="+ gpsInfo.longitude +
                    "&dname="+ gpsInfo.position_detail  +
                    "&dev=0&m=0&t=0");
            startActivity(intent);
            Log.e("高德地图客户端已经安装");
        } catch (Exception e) {
            IMUIHelper.showToast(activity, "没有安装高德地图客户端");
            e.printStackTrace();
        }
    }


    @Override
    public void onIMServiceConnected() {

    }

}
