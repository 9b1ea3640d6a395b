/*
 * Shows a report confirmation screen whose confirm button closes it.
 */
package com.melvenex.iFOX.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;

public class ReportResultActivity extends BaseActivity implements View.OnClickListener {

    private Button confirmButton;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_report_result, contentLayout);
        confirmButton = (Button)findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected String getBarTitle() {
        return getString(R.string.report_title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // ReportActivity finishes itself right after starting this screen, so closing here
                // does not reopen the reason list.
                finish();
                break;
        }
    }

    @Override
    public void onIMServiceConnected() {

    }
}
