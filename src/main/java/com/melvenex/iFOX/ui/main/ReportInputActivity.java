/*
 * Lets the user type a free-text report reason of at most 150 characters and send it with the
 * report_type and report_id passed from ReportActivity. A TextWatcher truncates over-long input,
 * updates the remaining-count label and switches the confirm button between its enabled and
 * disabled backgrounds. Confirm sends the text through MessageInfoManager and shows a progress
 * dialog. onAction then dismisses the dialog and handles the result code, and on success it simply
 * finishes.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.widget.emoji.EmojiconEditText;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class ReportInputActivity extends BaseActivity implements View.OnClickListener {
    private EmojiconEditText inputEdit;
    private EmojiconTextView countView;
    private int reportType;
    private int reportId;
    private Button confirmButton;
    private FrameLayout reasonLayout;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Uses the same defaults as ReportActivity, id 0 and type 1, when the extras are missing.
        reportId = getIntent().getIntExtra("report_id", 0);
        reportType = getIntent().getIntExtra("report_type", 1);

        LayoutInflater.from(this).inflate(R.layout.activity_report_input, contentLayout);
        inputEdit = (EmojiconEditText) findViewById(R.id.tt_repost_ground_text);
        countView = (EmojiconTextView) findViewById(R.id.tt_report_ground_size);
        reasonLayout = (FrameLayout) findViewById(R.id.tt_report_ground_reason_layout);
        confirmButton = (Button) findViewById(R.id.confirm);

        confirmButton.setOnClickListener(this);

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                int maxTextLength = 150;
                // The remaining count is clamped at zero. For example, 40 characters gives 110,
                // and 200 characters gives 0 before truncation.
                int remainTextNum = maxTextLength - Math.min(len, maxTextLength);
                // Truncate input that exceeds the limit
                if (len > maxTextLength) {
                    // setText re-enters afterTextChanged with exactly 150 characters, and that
                    // pass does not truncate again. setSelection puts the caret at the end instead
                    // of the start.
                    inputEdit.setText(s.toString().substring(0, maxTextLength));
                    inputEdit.setSelection(maxTextLength);
                }
                updateConfirmButton();
                countView.setText(String.valueOf(remainTextNum) + "/" + String.valueOf(maxTextLength));
            }
        });
        // Sets the button's look for the empty field, because the watcher only runs after the
        // first edit.
        updateConfirmButton();
    }

    @Override
    protected String getBarTitle() {
        return getString(R.string.report_title);
    }
    /**
     * Changes only the background. The button stays clickable, so onClick does its own empty
     * check.
     */
    private void updateConfirmButton() {
        String text = inputEdit.getText().toString();
        if (TextUtils.isEmpty(text)) {
            confirmButton.setBackgroundResource(R.drawable.login_unused);
        } else {
            confirmButton.setBackgroundResource(R.drawable.login_can_used);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Empty text sends nothing and gives no feedback.
                if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
                    String reason = inputEdit.getText().toString();
                    MessageInfoManager.getInstant().sendReport(reportType, reportId, reason);
                    showDialog(getString(R.string.reporting), getString(R.string.wait), false);
                }
                break;
        }
    }

    @Override
    public void onIMServiceConnected() {

    }
    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.report.complaints")) {
            dismissDialog();
            // Results are handled as in ReportActivity, except that success only finishes, with no
            // toast and no result page.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                finish();
                return;
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                return;
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "举报" + getString(R.string.time_out), Toast.LENGTH_SHORT);
                return;
            }
            String result = intent.getStringExtra("result_string");
            if (result != null) {
                IMUIHelper.showToast(this, result, Toast.LENGTH_SHORT);
            } else {
                IMUIHelper.showToast(this, "举报失败", Toast.LENGTH_SHORT);
            }
        }
    }
}
