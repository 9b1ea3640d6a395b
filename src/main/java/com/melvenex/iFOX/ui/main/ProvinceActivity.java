/*
 * Lets the user set a region from a list of provinces taken from CityCache, with a header row that
 * shows the city found from the device location. Tapping a province opens CityActivity with that
 * province's code. Tapping the header, once a city is known, uploads the code as profile setting
 * item 4, and onAction handles the change-user-info reply, closing the screen on success. This
 * activity registers with LocationManager only while location permission is held: at start, after
 * the runtime request is granted, or on an activity result with request code 2014. Each fix
 * unregisters the listener, so the header is filled once per registration.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.CityCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.callback.IMyLocationChangedListener;
import com.melvenex.iFOX.clicklistener.RecyclerViewItemClickListener;
import com.melvenex.iFOX.core.local.manager.LocationManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.CityModel;
import com.melvenex.iFOX.protobuf.ItemSettingInfo;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.ui.main.adapter.ProvinceAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

public class ProvinceActivity extends BaseActivity implements IMyLocationChangedListener {

    private WithEmptyViewRefreshRecyclerView recyclerContainer;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private ProvinceAdapter provinceAdapter;
    private HeaderHolder headerHolder;
    /**
     * The first four characters of the area code from the last fix. It stays empty until a fix
     * arrives, and it decides whether a header click uploads the code or asks for permission.
     */
    private String selectedCityCode;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        recyclerContainer = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = recyclerContainer.getSmartRefreshLayout();
        // Both pull gestures are off, because the list only comes from the cache.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        recyclerView = recyclerContainer.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        provinceAdapter = new ProvinceAdapter(recyclerView, this);

        View rootView = LayoutInflater.from(activity).inflate(R.layout.layout_city_header,
                contentLayout, false);
        headerHolder = new HeaderHolder(rootView);
        headerHolder.positionLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(selectedCityCode)) {
                // Pairs item_no 4 with the city code in item_value. The reply arrives as the
                // change-user-info action handled in onAction.
                ItemSettingInfo userInfo = new ItemSettingInfo.Builder()
                        .item_no(4)
                        .item_value(selectedCityCode)
                        .build();
                MessageInfoManager.getInstant().uploadUserInfoChange(userInfo);
            } else {
                requestLocationPermission();
            }
        });

        provinceAdapter.addHeaderView(rootView);
        recyclerContainer.setAdapter(provinceAdapter);

        // Only coarse location is checked here. Without it the header shows a temporary-failure
        // text until the user taps it to request the location group.
        if (!AndPermission.hasPermissions(ProvinceActivity.this, Permission.ACCESS_COARSE_LOCATION)) {
            headerHolder.cityText.setText(activity.getString(R.string.rc_location_temp_failed));
        } else {
            LocationManager.getInstance(ProvinceActivity.this).setMyLocationChangedListener(this);
        }

        provinceAdapter.clearItem();
        // Cleared first, so the list holds just the cached provinces.
        provinceAdapter.addItems(CityCache.getInstance().getProvince());
        provinceAdapter.setListener(new RecyclerViewItemClickListener<CityModel>() {
            @Override
            public void onItemClick(View view, int position, CityModel instance) {
                Intent intent = new Intent(activity, CityActivity.class);
                intent.putExtra("city_code", instance.getCode());
                activity.startActivity(intent);
            }
        });

        showCurrentCity();
    }

    private void requestLocationPermission() {
        // The rationale step continues straight away without explaining anything. A permanent
        // denial offers the settings dialog, and a plain denial does nothing.
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(permissions -> {
                    LocationManager.getInstance(ProvinceActivity.this).setMyLocationChangedListener(this);
                })
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        IMUIHelper.showSettingDialog(activity, permissions);
                    }
                })
                .rationale((context, data, executor) -> executor.execute())
                .start();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Marks the logged-in user's stored city_code as selected. If that user's details are not
     * cached, nothing is marked.
     */
    private void showCurrentCity() {
        UserDetailInfo loginUser = UserCache.getInstance().getUserDetailInfo(
                UserCache.getInstance().getLoginUserId());
        if (loginUser != null) {
            provinceAdapter.setSelectCode(loginUser.city_code);
        }
    }

    @Override
    public void onMyLocationChanged(final AMapLocation aMapLocation) {
        // Posted through the inherited handler before any header view is touched.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (aMapLocation != null) {
                    // Keeps the first four characters of the area code, so "123456" becomes
                    // "1234", which CityCache then turns into a city name.
                    selectedCityCode = aMapLocation.getAdCode().substring(0, 4);
                    headerHolder.cityText.setText(CityCache.getInstance().getCityName(selectedCityCode));
                } else {
                    IMUIHelper.showToast(activity, activity.getString(R.string.rc_location_fail));
                    headerHolder.cityText.setText(activity.getString(R.string.rc_location_fail));
                }
                // Unregisters after one result, whether it succeeded or failed.
                LocationManager.getInstance(activity).setMyLocationChangedListener(null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener again here in case no fix ever arrived.
        LocationManager.getInstance(activity).setMyLocationChangedListener(null);
    }

    @Override
    protected String getBarTitle() {
        return "设置地区";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registers again only if the whole location group is now granted.
        if (requestCode == 2014) {
            if (AndPermission.hasPermissions(this, Permission.Group.LOCATION)) {
                LocationManager.getInstance(ProvinceActivity.this).setMyLocationChangedListener(this);
            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Handles the reply to the header upload. Code 0 closes the screen and asks the profile
        // page to refresh, and -2 sends the user to login. Other negative codes, including the
        // default -1 when the extra is missing, show a timeout toast. Positive codes show the
        // returned text, or a generic message when there is none.
        if (action.equals("com.aoetech.swapshop.action.change.user.info")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                finish();
                IMUIHelper.sendEvent(new Intent("com.aoetech.swapshop.action.refresh_my_frament"), this);
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(ProvinceActivity.this);
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "修改资料" + getString(R.string.time_out));
            } else {
                String msg = intent.getStringExtra("result_string");
                if (msg != null) {
                    IMUIHelper.showToast(this, msg);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }
    }

    /**
     * Looks up the header views once, so onMyLocationChanged can update cityText directly.
     */
    static class HeaderHolder {
        View rootView;
        TextView positionTitleText;
        TextView cityText;
        RelativeLayout positionLayout;

        HeaderHolder(View rootView) {
            this.rootView = rootView;
            this.positionTitleText = (TextView) rootView.findViewById(R.id.local_position_title);
            this.cityText = (TextView) rootView.findViewById(R.id.local_city);
            this.positionLayout = (RelativeLayout) rootView.findViewById(R.id.local_position);
        }
    }
}
