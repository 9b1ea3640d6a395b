/*
 * Shows a list of report reasons for the target named by the report_id and report_type intent
 * extras, and sends the picked reason through MessageInfoManager. The list holds the preset reason
 * strings followed by one final "other" entry. Tapping a preset sends the report at once and shows
 * a progress dialog; tapping the final entry hands the same type and id to ReportInputActivity for
 * free text. The outcome arrives later in onAction under the report-complaints action, which
 * closes the dialog and, on success, opens ReportResultActivity and finishes this screen.
 */
package com.melvenex.iFOX.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.ui.main.adapter.TTBaseAdapter;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {
    private ListView reasonList = null;
    private int reportType;
    private int reportId;
    private boolean openInputPage;
    /**
     * ReasonAdapter shares this list by reference. Its order matters because the click handler
     * treats the last index as the free-text entry.
     */
    private List<ReportReason> reasons = new ArrayList<ReportReason>();
    private String selectedReason = "";
    private ReasonAdapter reasonAdapter = null;

    /**
     * Shown first, in this order; the chosen string is sent verbatim as the report reason.
     */
    private String[] presetReasons = {"发布色情、广告对我造成骚扰", "恶意传播广告", "通过不正当手段盗取他人或公司密码"};

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        mServiceHelper.conn(this, this);
        LayoutInflater.from(this).inflate(R.layout.tt_activity_report_ground, contentLayout);

        // Falls back to id 0 and type 1 when the extras are absent. Both values are forwarded
        // unchanged to sendReport or to the input page.
        reportId = getIntent().getIntExtra("report_id", 0);
        reportType = getIntent().getIntExtra("report_type", 1);

        for (int i = 0; i < presetReasons.length; i++) {
            ReportReason reasonBean = new ReportReason();
            reasonBean.reasonText = presetReasons[i];
            reasons.add(reasonBean);
        }

        // The last entry opens the free-text report page
        ReportReason reason = new ReportReason();
        reason.reasonText = getString(R.string.report_other);
        reasons.add(reason);

        reasonList = (ListView) findViewById(R.id.tt_report_ground_list);
        reasonAdapter = new ReasonAdapter(this, reasons);
        reasonList.setAdapter(reasonAdapter);

        reasonList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int position, long id) {
                // With three presets the list has four rows, so position 3 (size - 1) opens the
                // input page and positions 0 to 2 send their preset text.
                if (position == reasons.size()-1) {
                    openInputPage = true;
                    selectedReason = "";
                    Intent ite = new Intent(ReportActivity.this, ReportInputActivity.class);
                    ite.putExtra("report_type", reportType);
                    ite.putExtra("report_id", reportId);
                    startActivity(ite);
                } else {
                    openInputPage = false;
                    selectedReason = reasons.get(position).reasonText;
                    // The progress dialog shown next stays up until onAction dismisses it when the
                    // report result arrives.
                    MessageInfoManager.getInstant().sendReport(reportType, reportId, selectedReason);
                    showDialog(getString(R.string.reporting), getString(R.string.wait), false);
                }

            }
        });
    }

    @Override
    protected String getBarTitle() {
        return getString(R.string.report_title);
    }

    @Override
    public void onIMServiceConnected() {
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.report.complaints")) {
            dismissDialog();
            // A missing result_code reads as -1 and so lands in the timeout branch. 0 is success,
            // -2 sends the user to login, any other negative code shows the timeout toast, and
            // positive codes fall through to the server message below.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                IMUIHelper.showToast(this, "举报成功", Toast.LENGTH_SHORT);
                Intent item = new Intent(this, ReportResultActivity.class);
                startActivity(item);
                // Finishing after starting the result page means leaving the result screen does
                // not return to this reason list.
                finish();

                return;
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                return;
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "举报" + getString(R.string.time_out), Toast.LENGTH_SHORT);
                return;
            }
            // Reached only for positive codes: shows the server's result_string if one was sent,
            // otherwise a generic failure toast.
            String result = intent.getStringExtra("result_string");
            if (result != null) {
                IMUIHelper.showToast(this, result, Toast.LENGTH_SHORT);
            } else {
                IMUIHelper.showToast(this, "举报失败", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void initHandler() {
        handler = new Handler(){
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 3011 re-binds the reasons list and redraws the rows. Because the adapter
                // already holds this same list, this only refreshes the display.
                if (msg.what == 3011) {
                    reasonAdapter.setItems(reasons);
                    reasonAdapter.notifyDataSetChanged();
                }
            }
        };
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * One row's text; rows are told apart only by their position in the list.
     */
    private static class ReportReason {
        private String reasonText;
    }

    private static class ReasonViewHolder {
        TextView reasonTextView;
    }

    /**
     * Adapts the reasons list into rows. adapterItems, inherited from TTBaseAdapter, is assigned
     * the caller's list directly, so changes to reasons show up after notifyDataSetChanged.
     */
    private class ReasonAdapter extends TTBaseAdapter<ReportReason> {
        private ReasonViewHolder holder;
        private LayoutInflater inflater;

        public ReasonAdapter(Context ctx, List<ReportReason> items) {
            super(ctx);
            inflater = LayoutInflater.from(ctx);
            adapterItems = items;
        }

        private void setItems(List<ReportReason> items) {
            adapterItems = items;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no recycled view is offered. The holder is stored in the
            // view's tag so recycled rows skip findViewById.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.tt_item_repor_reason, null);
                holder = new ReasonViewHolder();

                holder.reasonTextView = (TextView)convertView.findViewById(R.id.tt_report_reason_tv);
                convertView.setTag(holder);
            } else {
                holder = (ReasonViewHolder)convertView.getTag();
            }

            ReportReason item = adapterItems.get(position);
            // A null item leaves the recycled row's previous text in place.
            if (item != null) {
                holder.reasonTextView.setText(item.reasonText);
            }

            return convertView;
        }
    }
}
