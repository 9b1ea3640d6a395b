/*
 * Registering with LocationManager in onViewReady starts the flow: each fix arrives in
 * onMyLocationChanged, which posts it through handler to update the two text views and keep it in
 * location. The header button reads that kept fix and finishes with it as the result. onDestroy
 * clears the listener, so fixes stop once the screen is gone.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.callback.IMyLocationChangedListener;
import com.melvenex.iFOX.core.local.manager.LocationManager;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

/**
 * Locates the device through LocationManager, shows the place, and on 发送 returns it with the
 * extras "lat", "lng", "poi" and "detail" that MessageActivity reads for request 2011.
 */
public class LocationActivity extends BaseActivity implements IMyLocationChangedListener {

    private TextView nameText;
    private TextView detailText;
    /**
     * Newest fix, written only inside the posted runnable; null until the first one arrives, which
     * onClick checks before sending.
     */
    private AMapLocation location;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_location, contentLayout);
        nameText = (TextView) findViewById(R.id.location_name);
        detailText = (TextView) findViewById(R.id.location_detail);
        headerView.setRightText("发送");
        headerView.setRightClickListener(this);
        LocationManager.getInstance(activity).setMyLocationChangedListener(this);
    }

    @Override
    protected String getBarTitle() {
        return "位置";
    }

    @Override
    public void onMyLocationChanged(final AMapLocation aMapLocation) {
        // Passing the work through handler keeps the field and the views from being changed on
        // whatever thread delivered the fix.
        handler.post(new Runnable() {
            @Override
            public void run() {
                location = aMapLocation;
                nameText.setText(aMapLocation.getPoiName());
                detailText.setText(aMapLocation.getAddress());
            }
        });
    }

    /**
     * The right header button: sends the place, or says the location is not known yet.
     */
    @Override
    public void onClick(View v) {
        if (location == null) {
            IMUIHelper.showToast(this, getString(R.string.rc_location_temp_failed));
            return;
        }
        Intent data = new Intent();
        // Coordinates go out as strings, e.g. a latitude of 31.23 becomes "31.23".
        data.putExtra("lat", String.valueOf(location.getLatitude()));
        data.putExtra("lng", String.valueOf(location.getLongitude()));
        data.putExtra("poi", location.getPoiName());
        data.putExtra("detail", location.getAddress());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so a later fix cannot reach a screen that is going away.
        LocationManager.getInstance(activity).setMyLocationChangedListener(null);
        super.onDestroy();
    }

    @Override
    public void onIMServiceConnected() {

    }
}
