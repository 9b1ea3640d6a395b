/*
 * Shows a paged list of nearby users, filtered by sex, around the device's current location. On
 * first entry a notice dialog sends the user to the profile editor, and location permission is
 * requested only after that screen returns; later entries request it at once. Once permission is
 * granted, each location update, pull-to-refresh and load-more sends a nearby-user request through
 * HttpManager. Each reply arrives later in onAction, where the refreshing flag decides whether the
 * list is replaced or extended, and userIds mirrors the users shown so far.
 */
package com.melvenex.iFOX.ui.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.LocalCache;
import com.melvenex.iFOX.callback.IMyLocationChangedListener;
import com.melvenex.iFOX.core.local.manager.HttpManager;
import com.melvenex.iFOX.core.local.manager.LocationManager;
import com.melvenex.iFOX.entity.NearbyUser;
import com.melvenex.iFOX.ui.main.adapter.NearByUserAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;

public class NearByUserActivity extends BaseActivity implements IMyLocationChangedListener,
        OnLoadmoreListener, OnRefreshListener {
    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private NearByUserAdapter adapter;
    private double latitude;//纬度
    private double longitude;//经度
    private Dialog dialog;
    /**
     * Sex filter matching the action sheet positions: 0 shows everyone, 1 male, 2 female; saved in
     * LocalCache so it survives restarts.
     */
    private int nearbyUserSex;
    /**
     * Uids of every user currently shown, in display order; cleared together with the adapter on a
     * replacing result and sent with each load-more request.
     */
    private ArrayList<Integer>  userIds = new ArrayList<>();
    /**
     * True when the pending request should replace the list (refresh or new location), false for
     * load-more; showNearbyUsers reads it when the reply arrives.
     */
    private boolean refreshing = true;

    @Override
    protected void onViewReady(Bundle bundle) {
        nearbyUserSex = LocalCache.getInstance().getNearbyUserSex();
        headerView.setRightImage(R.drawable.message_icon_user);
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item index doubles as the sex code stored in nearbyUserSex, so this order must
                // stay in step with the codes.
                String[] items = {"查看全部", "只看男生", "只看女生"};
                new UIActionSheetDialog.ListSheetBuilder(activity).addItems(items)
                        .setItemsTextColorResource(R.color.gray_c5)
                        .setCancel(R.string.cancel)
                        .setCancelMarginTop(CommonUtil.dip2px(5, activity))
                        .setCancelTextColorResource(R.color.gray_c5)
                        .setItemTextColorResource(nearbyUserSex, nearbyUserSex != 0 ? R.color.position_color : R.color.gray_c5)
                        .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                            @Override
                            public void onClick(BasisDialog dialog, View view, int position) {
                                // Positions 0 to 2 are stored directly as the filter; the cancel
                                // button does not reach this listener.
                                nearbyUserSex = position;
                                LocalCache.getInstance().setNearbyUserSex(nearbyUserSex);
                                recyclerView.smoothScrollToPosition(0);
                                // autoRefresh runs onRefresh, which sets refreshing and requests
                                // again with the new filter, so the old list is replaced rather
                                // than extended.
                                smartRefreshLayout.autoRefresh();
                            }
                        })
                        .create().setDimAmount(0.6f)
                        .show();
            }
        });
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        smartRefreshLayout = refreshRecyclerView.getSmartRefreshLayout();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NearByUserAdapter(recyclerView, this);
        refreshRecyclerView.setAdapter(adapter);
        // Skips the notice and asks for location directly when LocalCache reports it was already
        // shown.
        if (LocalCache.getInstance().isNearByUserNoticeShow()) {
            requestLocationPermission();
        } else {
            showNearbyNoticeDialog();
        }
    }

    private void showNearbyNoticeDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_nearby_user, null);
        TextView confirmText = (TextView) view.findViewById(R.id.tt_alert_confirm);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile editor returns with request code 2012, which onActivityResult turns
                // into the permission request.
                dialog.dismiss();
                Intent intent = new Intent(activity, PersonDetailInfoActivity.class);
                startActivityForResult(intent, 2012);
                LocalCache.getInstance().setNearByUserShow(true);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(view);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {
                // Only the first back-key event closes the activity, so auto-repeated events don't
                // call finish again; returning false leaves the key to default handling too.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    finish();
                }
                return false;
            }
        });
        dialog = builder.create();
        // With outside taps disabled, only the confirm text or the back key leaves the notice.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void requestLocationPermission() {
        // Granting registers this activity for location updates, which start the first query.
        // Permanent denial opens the settings dialog. The rationale callback resumes the request
        // at once without explaining it.
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(permissions ->
                                LocationManager.getInstance(activity).setNearByMyLocationChangedListener(this))
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        IMUIHelper.showSettingDialog(activity, permissions);
                    }
                })
                .rationale((context, permissions, executor) -> executor.execute())
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (2012 == requestCode) {
            requestLocationPermission();
        } else if(requestCode == 2014){
            // Registers only if location access is now held, e.g. after the user returns from
            // system settings.
            if (AndPermission.hasPermissions(this, Permission.Group.LOCATION)) {
                LocationManager.getInstance(this).setNearByMyLocationChangedListener(this);
            }
        }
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
        // Load-more keeps the current list and passes the uids already shown.
        refreshing = false;
        HttpManager.getInstance().getNearbyUser(latitude, longitude, userIds, nearbyUserSex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshing = true;
        // A refresh sends an empty uid list, asking for the first page again.
        HttpManager.getInstance().getNearbyUser(latitude, longitude, new ArrayList<>(), nearbyUserSex);
    }

    @Override
    public void onMyLocationChanged(AMapLocation location) {
        // A null location is ignored; each non-null one stores the coordinates and requests a
        // fresh first page that replaces the list.
        if(location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            refreshing = true;
            HttpManager.getInstance().getNearbyUser(latitude, longitude, new ArrayList<>(), nearbyUserSex);
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.aoetech.swapshop.action.get.nearby.user".equals(action)) {
            // A missing result code defaults to -1 and is reported as a timeout. Otherwise 0 means
            // success, other negatives mean timeout, and positives carry a server message.
            int result = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result == 0) {
                showNearbyUsers((ArrayList<NearbyUser>) intent.getSerializableExtra("nearby_user"));
            } else if (result < 0) {
                IMUIHelper.showToast(this, "操作超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
            // Both indicators are stopped on every result, since this reply may answer either a
            // refresh or a load-more.
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.finishRefresh();
        }
    }

    private void showNearbyUsers(ArrayList<NearbyUser> nearbyUsers){
        // A null list leaves the display unchanged, even for a refresh. Example: a refresh
        // returning 10 users clears both lists and leaves 10 uids; a following load-more of 5
        // gives 15.
        if(nearbyUsers != null){
            if (refreshing){
                adapter.clearItem();
                userIds.clear();
            }
            adapter.addItems(nearbyUsers);
            for (NearbyUser nearbyUser : nearbyUsers){
                userIds.add(nearbyUser.getUid());
            }
        }
    }
}
