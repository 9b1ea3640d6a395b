/*
 * Scans QR codes with the camera through a ZBarView, or decodes one from a photo picked in
 * PhotoSelectorActivity, and asks the server to interpret the text. Camera permission is requested
 * in onViewReady; once it is granted, the view gets this activity as its delegate and starts
 * preview and recognition, while the lifecycle methods start, stop and destroy the camera. Decoded
 * text reaches onScanQRCodeSuccess, which forwards it to MessageInfoManager.getDecodeContent. The
 * reply arrives in onAction, where jump_type chooses a user profile, group info or a web page, and
 * the scanner then finishes.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.DecodeResultInfo;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.ui.photoselector.ui.PhotoSelectorActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class ScanBarcodeActivity extends BaseActivity implements QRCodeView.Delegate {
    private QRCodeView scanView;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        scanView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        scanView.startSpot(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        scanView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanView.showScanRect();
    }

    @Override
    protected void onDestroy() {
        // Releases the scan view's resources before the base teardown runs.
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String data) {
        // Empty or null text only shows a toast; no decode request is sent.
        if (TextUtils.isEmpty(data)) {
            IMUIHelper.showToast(this, "扫描失败！");
        } else {
            MessageInfoManager.getInstant().getDecodeContent(data);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        IMUIHelper.showToast(this, "不能打开相机");
        finish();
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Hides the header split line and turns the header's right text into a photo-picker
        // button. Request code 2007 ties the picked photo to onActivityResult, and photo_cnt asks
        // for one photo.
        headerSplit.setVisibility(View.GONE);
        headerView.setRightText("图片");
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ScanBarcodeActivity.this, PhotoSelectorActivity.class);
                intent.putExtra("photo_cnt", 1);
                startActivityForResult(intent, 2007);

            }
        });

        // Keeps the screen on while the scanner is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LayoutInflater.from(this).inflate(R.layout.tt_activity_scan_barcode, contentLayout);
        scanView = (ZBarView)findViewById(R.id.tt_scan_view);
        // If the permission is granted, the view gets its delegate and starts. If it is
        // permanently denied, a settings dialog is shown; a plain denial does nothing. The
        // rationale callback continues the request without showing any explanation.
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted(permissions -> {
                    scanView.setDelegate(this);
                    scanView.startCamera();
                    scanView.startSpot();
                })
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        IMUIHelper.showSettingDialog(activity, permissions);
                    }
                })
                .rationale((context, permissions, executor) -> executor.execute()).start();
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first photo's original path is decoded. The decode is posted through the
        // activity's handler, so it runs after onActivityResult returns, and its text comes back
        // through the same delegate callback as a camera scan.
        if (requestCode == 2007 && data != null && data.getExtras() != null) {
            List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
            if (null != photos && !photos.isEmpty()){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        scanView.decodeQRCode(photos.get(0).getOriginalPath());
                    }
                });
            }
        }
    }


    @Override
    protected int getHeaderStyle() {
        return 3;
    }

    @Override
    protected String getBarTitle() {
        return "扫一扫";
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.get.decode.content")) {
            // A missing result_code defaults to 0 here, unlike on the report screens. Any non-zero
            // code is dropped without a message.
            int result = intent.getIntExtra("result_code", 0);
            if (result != 0) {
                return;
            }
            DecodeResultInfo info = (DecodeResultInfo) intent.getSerializableExtra("decode_content");
            // Null info and jump_type 0 both show an "unrecognised code" toast. Types 1 to 3
            // navigate and finish; any other type does nothing and the scanner stays open.
            if (null == info) {
                IMUIHelper.showToast(this, "不可识别的二维码");
            } else if (CommonUtil.equal(info.jump_type, 0)) { // 未知
                IMUIHelper.showToast(this, "不可识别的二维码");
            } else if (CommonUtil.equal(info.jump_type, 1)) { // 个人信息
                IMUIHelper.jumpToUserInfo(this, info.user_id, 2);
                finish();
            } else if (CommonUtil.equal(info.jump_type, 2)) { // 群聊信息
                IMUIHelper.jumpToGroupInfo(this, info.group_id, 2);
                finish();
            } else if (CommonUtil.equal(info.jump_type, 3)) { // 网页
                IMUIHelper.jumpToWebview(this, info.web_url);
                finish();
            }


        }
    }
}
