/*
 * Shows the details and claim list of one wallet red packet. The id comes from the router string
 * parameter when present, otherwise from the int extra red_packet_id, and a missing id finishes
 * the screen in initViews. onViewReady builds a non-refreshing list with an EnvelopeHeader as the
 * adapter's header view. The detail request is sent from onIMServiceConnected, and its reply, the
 * get.red.packet.detail action, is routed to bindDetail, which fills the header and the rows. The
 * header's right text opens EnvelopeRecordActivity.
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
import com.melvenex.iFOX.ui.main.view.EnvelopeHeader;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(value = { "aoelailiao://platformapi/envelopeDetail",
        "aoelailiao://envelopeDetail"})
public class EnvelopeDetailActivity extends BaseActivity {

    // Package-private so the generated ParamInjector in this package can write it directly; it is
    // read only in initViews.
    @InjectParam
    String redPacketIdArg; // 红包ID
    private int redPacketId; // 红包ID

    private WithEmptyViewRefreshRecyclerView contentRecyclerView; // 红包详情RecyclerView;
    private TextView noticeText; // 提示内容
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private EnvelopeHeader envelopeHeader;

    private AliRedPacketGetInfoAdapter adapter;

    @Override
    protected boolean shouldInjectParams() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A non-empty string parameter wins over the int extra; a non-numeric value such as "12a"
        // makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(redPacketIdArg)) {
            redPacketId = Integer.parseInt(redPacketIdArg);
        } else {
            redPacketId = getIntent().getIntExtra("red_packet_id", -1);
        }
        // -1 means neither source gave an id, but a parameter of "-1" lands here too; headerHidden
        // is set before finishing.
        if (redPacketId == -1) {
            headerHidden = true;
            finish();
        }
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        this.headerView.setRightText("红包记录");
        this.headerView.setRightClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EnvelopeDetailActivity.this, EnvelopeRecordActivity.class);
                startActivity(intent);
            }
        });

        LayoutInflater.from(this).inflate(R.layout.activity_red_packet_detail, contentLayout);
        contentRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.red_packet_content);
        noticeText = (TextView) findViewById(R.id.red_packet_notice);
        noticeText.setText(R.string.envelope_notice);

        refreshLayout = contentRecyclerView.getSmartRefreshLayout();
        recyclerView = contentRecyclerView.getRecyclerView();

        // The detail comes as a single unpaged reply, so both pull gestures are off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);

        envelopeHeader = new EnvelopeHeader(this);
        adapter = new AliRedPacketGetInfoAdapter(recyclerView,this);
        adapter.addHeaderView(envelopeHeader);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getHeaderStyle() {
        return 2;
    }

    @Override
    protected String getBarTitle() {
        return "零钱红包详情";
    }

    // The notice is visible only when the logged-in user owns the packet. Rows depend on
    // envelope_type: 2 shows every claim, and 1 drops the logged-in user's own claims, so claims
    // by users 7, 9 and 7 with login id 7 leave one row, for user 9. Any other type leaves the
    // list empty after clearItem.
    private void bindDetail(AliEnvelopeDetailInfo redPacketInfo) {
        noticeText.setVisibility(View.GONE);
        if (CommonUtil.equal(redPacketInfo.envelope_info.envelope_owner_uid, UserCache.getInstance().getLoginUserId())) {
            noticeText.setVisibility(View.VISIBLE);
        }
        envelopeHeader.initData(redPacketInfo);
        adapter.clearItem();
        if (CommonUtil.equal(redPacketInfo.envelope_type, 2)) {
            adapter.addItems(redPacketInfo.envelope_user_get_infos);
        } else if (CommonUtil.equal(redPacketInfo.envelope_type, 1) && redPacketInfo.envelope_user_get_infos != null) {
            // 过滤掉自己领取的记录
            List<EnvelopeUserGetInfo> adapterData = new ArrayList<>();
            for (EnvelopeUserGetInfo info : redPacketInfo.envelope_user_get_infos) {
                if (!CommonUtil.equal(info.user_id, UserCache.getInstance().getLoginUserId())) {
                    adapterData.add(info);
                }
            }
            adapter.addItems(adapterData);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Codes are tested in order: 0 binds the detail, -2 goes to login and closes, 1102 opens
        // AliAuthActivity but keeps this screen open, other negatives (including the -1 default)
        // toast a timeout, and positives toast result_string or a generic error.
        if (action.equals("com.aoetech.swapshop.action.get.red.packet.detail")) {
            dismissDialog();
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                AliEnvelopeDetailInfo redPacketInfo =
                        (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
                bindDetail(redPacketInfo);
            } else if(result == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if(result == 1102) {
                this.startActivity(new Intent(this, AliAuthActivity.class));
            } else if (result < 0) {
                IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
            } else {
                String error_string = intent.getStringExtra("result_string");
                if(error_string != null) {
                    IMUIHelper.showToast(this, error_string);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }
    }

    @Override
    public void onIMServiceConnected() {
        // Sent each time the IM service connects, with the id resolved in initViews.
        MessageInfoManager.getInstant().getRedPacketDetail(redPacketId);
    }
}
