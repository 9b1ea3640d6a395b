/*
 * Shows the cities under the region code passed in the "city_code" extra, marks the logged-in
 * user's current city, and uploads a city change when a row is tapped. The list is filled once
 * from CityCache during view setup, using the cityCode that initViews stored. A tap sends item 4
 * with the tapped city's code through MessageInfoManager and nothing is changed locally. The reply
 * comes back as a broadcast handled in onAction, which closes the screen on success, sends the
 * user to login on -2, and otherwise shows a toast.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.CityCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewItemClickListener;
import com.melvenex.iFOX.core.local.manager.LocationManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.CityModel;
import com.melvenex.iFOX.protobuf.ItemSettingInfo;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.ui.main.adapter.CityAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 设置地区
 * 
 */
public class CityActivity extends BaseActivity {
    private WithEmptyViewRefreshRecyclerView emptyViewRecycler;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private HeaderHolder header;
    private CityAdapter cityAdapter;
    /**
     * Region code taken from the launching intent; it is null when the extra is absent and is
     * handed to CityCache.getCities unchanged.
     */
    private String cityCode;

    @Override
    protected void initViews() {
        super.initViews();
        cityCode = getIntent().getStringExtra("city_code");
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Inflates the shared recycler layout into the base activity's content area; every view
        // looked up below comes from it.
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, this.contentLayout);
        this.emptyViewRecycler = (WithEmptyViewRefreshRecyclerView) this.findViewById(R.id.tt_recycler_view);
        this.smartRefreshLayout = emptyViewRecycler.getSmartRefreshLayout();
        // Load-more and pull-to-refresh are both switched off because the whole list comes from
        // the cache in one pass.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setEnableRefresh(false);
        this.recyclerView = emptyViewRecycler.getRecyclerView();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.cityAdapter = new CityAdapter(this.recyclerView, this);
        View headerView = LayoutInflater.from(this.activity).inflate(R.layout.layout_city_header, this.contentLayout, false);
        this.header = new HeaderHolder(headerView);
        // The location title and the location row are hidden, but the header itself is still added
        // above the cities.
        header.localPositionTitle.setVisibility(View.GONE);
        header.localPosition.setVisibility(View.GONE);
        cityAdapter.addHeaderView(headerView);
        emptyViewRecycler.setAdapter(cityAdapter);
        // Clearing first means the adapter holds only this region's cities, even if items were
        // added earlier.
        cityAdapter.clearItem();
        cityAdapter.addItems(CityCache.getInstance().getCities(cityCode));
        cityAdapter.setListener(new RecyclerViewItemClickListener<CityModel>() {
            @Override
            public void onItemClick(View v, int position, CityModel model) {
                // The change is sent as item 4 with the tapped city's code as its value; the
                // selection shown is not updated here, and the outcome arrives later through
                // onAction.
                ItemSettingInfo itemInfo = new ItemSettingInfo.Builder().item_no(4).item_value(model.getCode()).build();
                MessageInfoManager.getInstant().uploadUserInfoChange(itemInfo);
            }
        });
        // Runs after the adapter is built and filled, since it writes the selected code into
        // cityAdapter.
        this.selectCurrentCity();
    }

    // Marks the logged-in user's current city as selected
    private void selectCurrentCity() {
        // If the logged-in user's details are not cached yet, no city is marked as selected.
        UserDetailInfo loginUserDetailInfo = UserCache.getInstance().getUserDetailInfo(UserCache.getInstance().getLoginUserId());
        if (loginUserDetailInfo != null) {
            cityAdapter.setSelectCode(loginUserDetailInfo.city_code);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationManager.getInstance(activity).setMyLocationChangedListener(null);
    }
    @Override
    protected String getBarTitle() {
        return "设置地区";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Reply to the upload sent from the row click; the dialog is dismissed whatever the
        // result.
        if (action.equals("com.aoetech.swapshop.action.change.user.info")) {
            dismissDialog();
            // A missing result_code reads as -1, so it falls into the timeout branch. For example,
            // 0 closes the screen, -2 goes to login, -1 or -5 shows the timeout toast, and 3 shows
            // the server's result_string or the fallback text.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                this.finish();
                // finish() only schedules the close, so the refresh event is still sent after it.
                IMUIHelper.sendEvent(new Intent("com.aoetech.swapshop.action.refresh_my_frament"),this);
            } else if (resultCode == -2){
                IMUIHelper.jumpToLogin(this);
                this.finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "修改资料" + this.getString(R.string.time_out));
            } else {
                String resultMessage = intent.getStringExtra("result_string");
                if (resultMessage != null) {
                    IMUIHelper.showToast(this, resultMessage);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }

    }

    /**
     * Holds the views of the city list header, looked up once from layout_city_header.
     */
    static class HeaderHolder
    {
        View view;
        TextView localPositionTitle;
        TextView localCity;
        RelativeLayout localPosition;
        HeaderHolder(View view){
            this.view = view;
            this.localPositionTitle = (TextView) view.findViewById(R.id.local_position_title);
            this.localCity = (TextView) view.findViewById(R.id.local_city);
            this.localPosition = (RelativeLayout) view.findViewById(R.id.local_position);
        }
    }

}
