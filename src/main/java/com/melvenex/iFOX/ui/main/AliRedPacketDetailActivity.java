/*
 * Shows one Alipay red packet: a header with its details, a list of who received it, and a notice
 * shown only to the packet's owner. The packet id comes from an int extra or from a routed string
 * parameter. Once the IM service connects, the detail is requested, and the reply broadcast fills
 * the header and list. User-info broadcasts refresh single rows. Pull-to-refresh and load-more are
 * both turned off, so the list changes only on these broadcasts.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.EnvelopeUserGetInfo;
import com.melvenex.iFOX.ui.main.adapter.AliRedPacketGetInfoAdapter;
import com.melvenex.iFOX.ui.main.view.AliRedPacketHeader;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(value = {
        "aoelailiao://platformapi/aliRedPacketDetail",
        "aoelailiao://aliRedPacketDetail"
})
public class AliRedPacketDetailActivity extends BaseActivity {
    private int redPacketId;
    private AliRedPacketHeader headerView3;
    private WithEmptyViewRefreshRecyclerView recyclerContainer;
    private TextView noticeView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AliRedPacketGetInfoAdapter detailAdapter;
    // Filled by the router injector from the "redPacketId" extra; when non-empty, it overrides the
    // int extra in initViews.
    @InjectParam
    String redPacketIdParam;

    @Override
    protected boolean shouldInjectParams() {
        return true;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The header's right-hand text opens the red packet record list.
        headerView.setRightText("红包记录");
        headerSplit.setVisibility(View.GONE);
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AliRedPacketDetailActivity.this, AliRedPacketRecordActivity.class);
                startActivity(intent);
            }
        });
        LayoutInflater.from(this).inflate(R.layout.activity_red_packet_detail, contentLayout);
        recyclerContainer = findViewById(R.id.red_packet_content);
        noticeView = findViewById(R.id.red_packet_notice);

        refreshLayout = recyclerContainer.getSmartRefreshLayout();
        recyclerView = recyclerContainer.getRecyclerView();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        headerView3 = new AliRedPacketHeader(this);

        detailAdapter = new AliRedPacketGetInfoAdapter(recyclerView, this);
        detailAdapter.addHeaderView(headerView3);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerContainer.setAdapter(detailAdapter);
    }

    @Override
    protected int getHeaderStyle() {
        return 2;
    }

    @Override
    protected String getBarTitle() {
        return "支付宝红包详情";
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Defaults to -1 when the int extra is missing, and -1 means there is no packet to show.
        redPacketId = getIntent().getIntExtra("red_packet_id", -1);

        if (!TextUtils.isEmpty(redPacketIdParam)) {
            // A string such as "42" becomes 42 and replaces the int extra's value.
            redPacketId = Integer.parseInt(redPacketIdParam);
        }
        if (redPacketId == -1) {
            // With no id from either source, the header is marked hidden and the screen finishes.
            headerHidden = true;
            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onIMServiceConnected() {
        // Requests the detail for redPacketId; the reply arrives as the get.red.packet.detail
        // broadcast.
        MessageInfoManager.getInstant().getRedPacketDetail(redPacketId);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.get.red.packet.detail")) {
            dismissDialog();
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                // The packet detail travels as a Serializable extra.
                AliEnvelopeDetailInfo info = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
                showRedPacketDetail(info);
            } else if (result == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (result == 1102) {
                Intent intent1 = new Intent(this, AliAuthActivity.class);
                startActivity(intent1);
            } else if (result < 0) {
                IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
            } else {
                String result_string = intent.getStringExtra("result_string");
                if (result_string != null) {
                    IMUIHelper.showToast(this, result_string);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                int user_id = intent.getIntExtra("user_id", 0);
                // Refreshes the rows for user_id once that user's info has arrived.
                detailAdapter.updateUser(user_id);
            }
        }
    }

    private void showRedPacketDetail(AliEnvelopeDetailInfo info) {
        // The notice is hidden first, then shown only when the packet owner is the logged-in user.
        noticeView.setVisibility(View.GONE);
        if (CommonUtil.equal(info.envelope_info.envelope_owner_uid, UserCache.getInstance().getLoginUserId())) {
            noticeView.setVisibility(View.VISIBLE);
        }
        headerView3.initData(info);
        // Cleared before adding so that a repeated detail broadcast does not duplicate rows; types
        // other than 1 and 2 leave the list empty.
        detailAdapter.clearItem();


        // Type 2 lists every receiver, while type 1 lists all except the logged-in user: receivers
        // 5 and 7 with login user 7 leave only 5. A null list for type 1 leaves the cleared list
        // empty.
        if (CommonUtil.equal(info.envelope_type, 2)) {
            detailAdapter.addItems(info.envelope_user_get_infos);
        } else if (CommonUtil.equal(info.envelope_type, 1)) {
            if (info.envelope_user_get_infos == null) {
                return;
            } else {
                List<EnvelopeUserGetInfo> finalInfos = new ArrayList<>();
                for (EnvelopeUserGetInfo info1 : info.envelope_user_get_infos) {
                    if (!CommonUtil.equal(info1.user_id, UserCache.getInstance().getLoginUserId())) {
                        finalInfos.add(info1);
                    }
                }
                detailAdapter.addItems(finalInfos);
            }
        }

    }
}
