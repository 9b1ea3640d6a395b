/*
 * Shows the detail of a shared item taken from an intent extra: its image, title and text fill the
 * layout. The action button is enabled only when DateUtil.isActivity accepts the share's deadline.
 * Pressing the button opens the share's scheme URL when the app's package is installed, and
 * otherwise opens the app's download URL. Launch failures are only printed.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.protobuf.ShareUserCustomInfo;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShareMessageDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView appIconView;
    private TextView titleView,contentView;
    private Button operationButton;
    /**
     * Required for this screen: initViews finishes the activity when the extra is missing, and
     * onViewReady reads the field without a null check.
     */
    private ShareUserCustomInfo shareInfo;

    @Override
    protected void initViews() {
        super.initViews();
        shareInfo = (ShareUserCustomInfo) getIntent().getSerializableExtra("share_message_info");
        if (shareInfo == null){
            headerHidden = true;
            finish();
        }
    }

    @Override
    protected void onViewReady(Bundle bundle) {
        // The app name becomes the title only when app info is present; otherwise the bar keeps
        // the empty title from getBarTitle.
        if (shareInfo.share_app_info != null){
            headerView.setTitle(shareInfo.share_app_info.app_name);
        }
        LayoutInflater.from(this).inflate(R.layout.activity_share_message_detail, contentLayout);
        appIconView = (ImageView)findViewById(R.id.share_app_icon);
        titleView = (TextView)findViewById(R.id.share_title);
        contentView = (TextView)findViewById(R.id.share_content);
        operationButton = (Button)findViewById(R.id.share_message_operation);
        operationButton.setOnClickListener(this);
        // The image corners are rounded by 5dp, converted to pixels for this device.
        ImageLoadManager.getInstant().loadBitmap(activity, shareInfo.share_image, 0, appIconView, new RoundedCornersTransformation(CommonUtil.dip2px(5.0F, this), 0));
        titleView.setText(shareInfo.share_title);
        contentView.setText(shareInfo.share_content);
        // An expired share keeps its content visible but gets a disabled button with the expired
        // label and background.
        if (DateUtil.isActivity(shareInfo.share_deadline_time)){
            operationButton.setEnabled(true);
            operationButton.setText("打开");
            operationButton.setBackgroundResource(R.drawable.share_message_action_bg);
        }else{
            operationButton.setEnabled(false);
            operationButton.setText("已失效");
            operationButton.setBackgroundResource(R.drawable.share_message_unactivity_bg);
        }
    }

    @Override
    protected String getBarTitle() {
        return "";
    }

    @Override
    public void onClick(View v) {
        if (R.id.share_message_operation == (v.getId())){
            // Without app info, the button does nothing even when it is enabled.
            if (shareInfo.share_app_info != null) {
                if (CommonUtil.isInstall(this, shareInfo.share_app_info.app_package_name)){
                    try {
                        Uri uri = Uri.parse(shareInfo.share_app_and_scheme_url);
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        // NEW_TASK together with MULTIPLE_TASK starts the target in a task of its
                        // own, even if a task for it already exists.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Used when the package check fails.
                    try {
                        Uri uri = Uri.parse(shareInfo.share_app_info.app_and_download_url); // 这里实现下载的操作。url就是下载连接。
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }
}
