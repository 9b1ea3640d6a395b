/*
 * Lists nearby groups based on the device location and supports pull-to-refresh and load-more. At
 * start it requests location permission, and once granted it registers for location updates. Each
 * location fix stores the coordinates and sends a fresh nearby-group request. Results come back
 * through onAction, where showNearbyGroups replaces the list on refresh and appends on load-more.
 * nearbyGroupIds keeps the ids already shown so load-more can send them with the next request.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.callback.IMyLocationChangedListener;
import com.melvenex.iFOX.core.local.manager.HttpManager;
import com.melvenex.iFOX.core.local.manager.LocationManager;
import com.melvenex.iFOX.entity.NearbyGroup;
import com.melvenex.iFOX.ui.main.adapter.NearByGroupAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;

public class NearByGroupActivity extends BaseActivity implements IMyLocationChangedListener, OnLoadmoreListener,
        OnRefreshListener {

    //内容view
    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;

    private NearByGroupAdapter adapter;

    /**
     * Both stay 0.0 until the first location fix, and a pull-to-refresh before then sends those
     * values.
     */
    private double latitude, longitude;

    /**
     * Grows with every batch shown and is cleared only when a refresh result arrives.
     */
    private ArrayList<Integer> nearbyGroupIds = new ArrayList<>();
    /**
     * Set before each request and read when the reply arrives, so it must match the most recent
     * request.
     */
    private boolean isRefreshing = true;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);

        smartRefreshLayout = refreshRecyclerView.getSmartRefreshLayout();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new NearByGroupAdapter(recyclerView, this);
        refreshRecyclerView.setAdapter(adapter);

        // When location permission is granted, this activity is registered for location changes,
        // and the first fix triggers the first load.
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(permissions -> {
                    LocationManager.getInstance(activity).setNearByMyLocationChangedListener(this);
                })
                .onDenied(permissions -> {
                    // Location permission was not allowed.
                    if(AndPermission.hasAlwaysDeniedPermission(activity, permissions)){
                        IMUIHelper.showSettingDialog(activity,permissions);
                    }
                })
                .rationale((context, permissions, executor) -> {
                    // The rationale step resumes the request at once without showing an
                    // explanation.
                    executor.execute();
                }).start();

    }

    @Override
    protected String getBarTitle() {
        return "附近的人";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onIMServiceConnected() {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isRefreshing = false;
        // Load-more sends the ids already shown. Refresh and location changes send an empty list
        // instead.
        HttpManager.getInstance().getNearbyGroup(latitude, longitude, nearbyGroupIds);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefreshing = true;
        HttpManager.getInstance().getNearbyGroup(latitude, longitude, new ArrayList<>());
    }

    @Override
    public void onMyLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation != null){
            this.latitude = aMapLocation.getLatitude();
            this.longitude = aMapLocation.getLongitude();
            // Each location fix restarts the list from scratch at the new coordinates.
            isRefreshing = true;
            HttpManager.getInstance().getNearbyGroup(latitude,longitude,new ArrayList<>());
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if("com.aoetech.swapshop.action.get.nearby.group".equals(action)){
            int result = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if(result == 0){
                ArrayList<NearbyGroup> nearbyGroups = (ArrayList<NearbyGroup>) intent.getSerializableExtra("nearby_group");
                showNearbyGroups(nearbyGroups);
            }else if(result < 0){
                String errStr = "操作超时" + getString(R.string.time_out);
                IMUIHelper.showToast(this, errStr);
            }else{
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, resultString);
            }
            // Both indicators are stopped after every reply, whether it succeeded or not.
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.finishRefresh();
        }
    }

    private void showNearbyGroups(ArrayList<NearbyGroup> nearbyGroupList) {
        if(nearbyGroupList != null){
            // A refresh result first clears the adapter and the id list, so stale groups and ids
            // do not carry over. A load-more result is appended.
            if(isRefreshing) {
                adapter.clearItem();
                nearbyGroupIds.clear();
            }
            adapter.addItems(nearbyGroupList);

            for(NearbyGroup nearbyGroup : nearbyGroupList){
                nearbyGroupIds.add(nearbyGroup.getGroup_id());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return with request code 2014, location updates are registered only if the location
        // permission is now held.
        if(requestCode == 2014) {
            if (AndPermission.hasPermissions(this, Permission.Group.LOCATION)) {
                LocationManager.getInstance(this).setNearByMyLocationChangedListener(this);
            }
        }
    }
}
