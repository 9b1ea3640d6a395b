/*
 * Lets the signed-in user bind or unbind a phone number (login type 0), WeChat (1), QQ (2) and
 * Alipay (6) as login methods. Button taps choose bind or unbind from flags read from UserCache.
 * WeChat and QQ get tokens through UMShareAPI, and Alipay requests a config, runs AuthTask on a
 * worker thread and passes its result back through the handler. Every path ends in
 * MessageInfoManager.bindThirdLogin with operation 1 (bind) or 2 (unbind). The reply arrives as a
 * broadcast in onAction, which shows the outcome and redraws the buttons from the cache.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.config.AuthResult;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.UserPlatformInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.DialogUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * The router opens this screen for either of these two URIs.
 */
@Route({"aoelailiao://platformapi/thirdPlatform", "aoelailiao://thirdPlatform"})
public class ThirdPlatformActivity extends BaseActivity{

    // Fetched again at the start of each authorize method, so it is never used before that fetch.
    private UMShareAPI shareApi;
    private TextView aliButton = null;
    private TextView qqButton = null;
    private TextView weixinButton = null;
    private TextView phoneButton = null;
    // These flags cache UserCache state at the last refreshBindButtons call, and onClick reads
    // them to choose between binding and unbinding; they go stale until the next bind-result
    // broadcast triggers a refresh.
    private boolean aliBound = false;
    private boolean weixinBound = false;
    private boolean qqBound = false;
    private boolean phoneBound = false;

    // Holds the operation code for the Alipay flow: 1 to bind, 2 to unbind.
    // It is set in onClick and read only when the Alipay result reaches the handler.
    private int pendingAlipayOperation;
    // Shows the masked bound phone number, and is hidden when no phone is bound.
    private TextView phoneNumberView = null;

    // Replaces the inherited handler so the Alipay worker thread can hand its result back; a
    // no-argument Handler posts to the looper of the thread that builds it.
    @Override
    protected void initHandler() {
        super.initHandler();
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 1002 is the only code handled, and only the Alipay auth thread in onAction sends
                // it.
                if (msg.what == 1002){
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Both the status "9000" and the code "200" must match exactly; otherwise
                    // nothing is sent and a toast shows the auth code.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Login type 6 is the same Alipay id checked in refreshBindButtons and
                        // confirmUnbind.
                        UserPlatformInfo platformInfo = new UserPlatformInfo.Builder()
                                .login_type(6)
                                .wx_union_id(authResult.getUid())
                                .login_id(authResult.getAlipayOpenId())
                                .login_passwd_token(authResult.getAuthCode()).build();
                        // Sends bind (1) or unbind (2), depending on which Alipay button state
                        // started the flow; the progress dialog stays until onAction receives the
                        // bind result.
                        MessageInfoManager.getInstant().bindThirdLogin(pendingAlipayOperation, platformInfo, "");
                        showDialog("", "", false);
                    }else {

                        Toast.makeText(ThirdPlatformActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                }
            }
        };
    }

    @Override
    protected void onViewReady(Bundle savedState) {
        setTitle("账号绑定");
        shareApi = UMShareAPI.get(this);
        // The layout must be inflated into contentLayout before the findViewById calls, or they
        // return null.
        LayoutInflater.from(this).inflate(R.layout.tt_activity_third_platform, contentLayout);
        aliButton = (TextView)findViewById(R.id.tt_third_login_ali_btn);
        qqButton = (TextView)findViewById(R.id.tt_third_login_qq_btn);
        weixinButton = (TextView)findViewById(R.id.tt_third_login_weixin_btn);
        phoneButton = (TextView)findViewById(R.id.tt_third_login_phone_btn);
        phoneNumberView = (TextView)findViewById(R.id.tt_third_login_phone_number);
        aliButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        weixinButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        // Sets the buttons and flags from cached state before the first tap.
        refreshBindButtons();

    }

    @Override
    public void onIMServiceConnected() {

        // Sends operation 0 with no platform info once the IM service connects, unlike the 1 and 2
        // that user actions send.
        MessageInfoManager.getInstant().bindThirdLogin(0, null, "");
    }

    @Override
    protected String getBarTitle() {
        return "账号绑定";
    }

    /**
     * 设置各个绑定按钮的背景
     */
    private void refreshBindButtons(){
        // The ids 0, 2, 6 and 1 must match the login types that onClick and confirmUnbind pass.
        phoneBound = UserCache.getInstance().isThirdLoginPlatformExist(0);
        qqBound = UserCache.getInstance().isThirdLoginPlatformExist(2);
        aliBound = UserCache.getInstance().isThirdLoginPlatformExist(6);
        weixinBound = UserCache.getInstance().isThirdLoginPlatformExist(1);
        updateButtonState(aliButton, aliBound);
        updateButtonState(weixinButton, weixinBound);
        updateButtonState(qqButton, qqBound);
        updateButtonState(phoneButton, phoneBound);
        if (phoneBound) {
            UserPlatformInfo userPlatformInfo = UserCache.getInstance().getThirdLoginPlatformInfo(0);
            String login_id = userPlatformInfo.login_id;
            try {
                // The head always equals substring(0, 3); e.g. "13812345678" gives head "138",
                // tail "5678" and shows "138****5678".
                String login_id_head = login_id.substring(0, login_id.length() - login_id.substring(3).length());
                // An id shorter than 7 characters throws here, and the catch skips the update, so
                // the view keeps its previous text and visibility.
                String login_id_tail = login_id.substring(7);
                login_id = login_id_head + "****" + login_id_tail;
                phoneNumberView.setText(login_id);
                phoneNumberView.setVisibility(View.VISIBLE);
            }catch (Exception ex){}
        }else {
            phoneNumberView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新按钮显示状态
     */
    private void updateButtonState(TextView button, boolean bind){
        // A bound account shows the unbind style and text, and an unbound one shows the bind
        // style.
        if (bind){
            button.setBackgroundResource(R.drawable.third_platform_unbind);
            button.setText("解绑");
        }else {
            button.setBackgroundResource(R.drawable.third_platform_bind_bg);
            button.setText("绑定");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tt_third_login_ali_btn){
            // Alipay has no direct call; both branches go through getThirdLoginConfig, and
            // pendingAlipayOperation is set first so the handler later knows whether to bind or
            // unbind.
            if (aliBound){
                pendingAlipayOperation = 2;
                confirmUnbind(6);
            } else{
                pendingAlipayOperation = 1;
                // The config reply comes to onAction, which starts the Alipay auth thread only
                // when operation_type is 1; that onAction handler also dismisses this dialog.
                MessageInfoManager.getInstant().getThirdLoginConfig(1);
                showDialog("", "", false);
            }
        }
        else if (id == R.id.tt_third_login_phone_btn){
            if (phoneBound){
                confirmUnbind(0);
            }else{
                // Phone binding happens on a separate screen; the buttons change only when a bind
                // broadcast reaches onAction.
                startActivity(new Intent(this, BindPhoneActivity.class));
            }
        }else if (id == R.id.tt_third_login_weixin_btn){
            if (weixinBound){
                confirmUnbind(1);
            }else{
                authorizeAndBind(1, SHARE_MEDIA.WEIXIN);
            }
        }else if (id == R.id.tt_third_login_qq_btn){
            if (qqBound){
                confirmUnbind(2);
            }else{
                authorizeAndBind(2, SHARE_MEDIA.QQ);
            }
        }
    }


    /**
     * 授权并且绑定第三方
     */
    protected void authorizeAndBind(final int loginType, SHARE_MEDIA shareMedia){
        // Returns with no toast if the SDK instance is null.
        shareApi = UMShareAPI.get(this);
        if(shareApi == null)
            return;
        // Only WeChat is checked for installation; QQ goes straight to the SDK.
        if(shareMedia == SHARE_MEDIA.WEIXIN && !shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)){
            IMUIHelper.showToast(this, "需要安装微信",Toast.LENGTH_SHORT);
            return;
        }
        shareApi.getPlatformInfo(this, shareMedia, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {

                // In the success path this dialog is replaced by the "绑定中" dialog, and in the
                // failure path it is dismissed.
                showDialog(getString(R.string.wait), getString(R.string.logining), true);
                String access_token = null;
                String uid = null;
                String union_id = "";
                if (data != null) {
                    try {
                        // union_id prefers "unionid" and falls back to "uid"; uid prefers "openid"
                        // and falls back to "uid". E.g. a map with uid "A" and openid "B" but no
                        // unionid gives union_id "A" and uid "B".
                        if (data.get("unionid") != null) {
                            union_id = data.get("unionid");
                        }
                        if (TextUtils.isEmpty(union_id)) {
                            union_id = data.get("uid");
                        }
                        uid = data.get("openid");
                        if (TextUtils.isEmpty(uid)) {
                            uid = data.get("uid");
                        }
                        // Only SINA falls back to "access_key"; any platform not listed leaves the
                        // token null, so the check below rejects it.
                        if (platform == SHARE_MEDIA.SINA) {
                            access_token = data.get("access_token");
                            if (access_token == null)
                                access_token = data.get("access_key");
                        } else if (platform == SHARE_MEDIA.QQ) {
                            access_token = data.get("access_token");
                        } else if (platform == SHARE_MEDIA.WEIXIN) {
                            access_token = data.get("access_token");
                        }
                    } catch (NumberFormatException e) {
                    }
                } else {
                    dismissDialog();
                    IMUIHelper.showToast(ThirdPlatformActivity.this, "获取第三方登录信息失败，错误码：" + action, Toast.LENGTH_SHORT);
                    Log.d("TestData", "发生错误：" + action);
                }

                // Null data also reaches this check with a null token, so that path returns here
                // after its own toast. The uid is not checked and may be null in the request.
                if (access_token == null || TextUtils.isEmpty(access_token) || union_id == null || TextUtils.isEmpty(union_id)) {
                    if(progressDialog != null){
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    IMUIHelper.showToast(ThirdPlatformActivity.this, "授权错误", Toast.LENGTH_SHORT);
                    return;
                }

                showDialog("绑定中。。。", getString(R.string.wait), false);
                UserPlatformInfo platformInfo = new UserPlatformInfo.Builder()
                        .login_passwd_token(access_token)
                        .login_id(uid)
                        .login_type(loginType)
                        .wx_union_id(union_id).build();

                // This path always sends operation 1, and the result comes back as the bind
                // broadcast handled in onAction.
                MessageInfoManager.getInstant().bindThirdLogin(1, platformInfo, "");

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(getApplicationContext(), "授权错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 第三方登录授权然后解绑
     */
    protected void authorizeAndUnbind(final int loginType, SHARE_MEDIA shareMedia){
        // Mirrors authorizeAndBind with the same extraction and checks, but sends operation 2. The
        // user must authorize again so that fresh tokens go with the unbind.
        shareApi = UMShareAPI.get(this);
        if(shareApi == null)
            return;
        if(shareMedia == SHARE_MEDIA.WEIXIN && !shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)){
            IMUIHelper.showToast(this, "需要安装微信",Toast.LENGTH_SHORT);
            return;
        }
        shareApi.getPlatformInfo(this, shareMedia, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {

                showDialog(getString(R.string.wait), getString(R.string.logining), true);
                String access_token = null;
                String uid = null;
                String union_id = "";
                if (data != null) {
                    try {
                        if (data.get("unionid") != null) {
                            union_id = data.get("unionid");
                        }
                        if (TextUtils.isEmpty(union_id)) {
                            union_id = data.get("uid");
                        }
                        uid = data.get("openid");
                        if (TextUtils.isEmpty(uid)) {
                            uid = data.get("uid");
                        }
                        if (platform == SHARE_MEDIA.SINA) {
                            access_token = data.get("access_token");
                            if (access_token == null)
                                access_token = data.get("access_key");
                        } else if (platform == SHARE_MEDIA.QQ) {
                            access_token = data.get("access_token");
                        } else if (platform == SHARE_MEDIA.WEIXIN) {
                            access_token = data.get("access_token");
                        }
                    } catch (NumberFormatException e) {
                    }
                } else {
                    dismissDialog();
                    IMUIHelper.showToast(ThirdPlatformActivity.this, "获取第三方登录信息失败，错误码：" + action, Toast.LENGTH_SHORT);
                    Log.d("TestData", "发生错误：" + action);
                }

                if (access_token == null || TextUtils.isEmpty(access_token) || union_id == null || TextUtils.isEmpty(union_id)) {
                    if(progressDialog != null){
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    IMUIHelper.showToast(ThirdPlatformActivity.this, "授权错误", Toast.LENGTH_SHORT);
                    return;
                }

                showDialog("绑定中。。。", getString(R.string.wait), false);
                // This info is built from the new authorization, not taken from UserCache as in
                // the phone unbind.
                UserPlatformInfo platformInfo = new UserPlatformInfo.Builder()
                        .login_passwd_token(access_token)
                        .login_id(uid)
                        .login_type(loginType)
                        .wx_union_id(union_id).build();

                //第三方解绑接口
                MessageInfoManager.getInstant().bindThirdLogin(2, platformInfo, "");

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                dismissDialog();
                Toast.makeText(getApplicationContext(), "授权错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dismissDialog();
                Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 解绑
     */
    protected void confirmUnbind(final int loginType){
        // The label comes from CommonUtil for the same numeric login type used everywhere here.
        String loginTypeString = CommonUtil.getLoginType(this, loginType);
        String content = "您确定解绑"+loginTypeString+"?";
        // Read before the dialog opens; only the phone branch (type 0) uses this cached record.
        final UserPlatformInfo platformInfo = UserCache.getInstance().getThirdLoginPlatformInfo(loginType);
        DialogUtil.getInstance().showHasTitleAlertDialog(this, "提示",
                content, getString(R.string.confirm),getString(R.string.cancel),new DialogUtil.ConfirmCallBack() {

                    @Override
                    public void confirmCallback(Object object) {
                        showDialog("解绑中。。。", getString(R.string.wait), false);
                        // The unbind path depends on the type: phone sends the cached record,
                        // WeChat and QQ authorize again first, and Alipay starts the config and
                        // AuthTask flow, whose handler sends operation 2 from
                        // pendingAlipayOperation.
                        if (loginType == 0) {
                            MessageInfoManager.getInstant().bindThirdLogin(2, platformInfo, "");
                        } else if (loginType == 1) {
                            authorizeAndUnbind(1, SHARE_MEDIA.WEIXIN);
                        } else if (loginType == 2) {
                            authorizeAndUnbind(2, SHARE_MEDIA.QQ);
                        }else if (loginType == 6){
                            MessageInfoManager.getInstant().getThirdLoginConfig(1);
                        }
                    }
                });
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Handles two broadcasts: results of bindThirdLogin and replies to getThirdLoginConfig;
        // both dismiss the progress dialog first.
        if(action.equals("com.aoetech.swapshop.action.bind.third.platform")){
            dismissDialog();
            // A missing result_code defaults to -1, which falls into the timeout branch.
            int resultCode = intent.getIntExtra("result_code", -1);
            int oparateResult = intent.getIntExtra("operation_type", -1);
            if (resultCode == 0) {
                if (oparateResult == 1){
                    IMUIHelper.showToast(this, "绑定成功");
                }else if (oparateResult == 2){
                    IMUIHelper.showToast(this, "解绑成功");
                }

                // Rereads UserCache so the flags match the server's result before the next tap.
                refreshBindButtons();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, getString(R.string.time_out), Toast.LENGTH_SHORT);
            } else {
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, resultString, Toast.LENGTH_SHORT);
            }

        }else if (action.equals("com.aoetech.swapshop.action.get.third.platform.config")){
            dismissDialog();
            int resultCode = intent
                    .getIntExtra("result_code", -1);
            if (resultCode == 0) {
                final String configJson = intent.getStringExtra("third_login_config");
                // A missing operation_type defaults to 0, and then no auth thread starts and the
                // dialog is already dismissed.
                int oparateType = intent.getIntExtra("operation_type",0);
                if (oparateType == 1){
                    Runnable authRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // 构造AuthTask 对象
                            AuthTask authTask = new AuthTask(ThirdPlatformActivity.this);
                            // 调用授权接口，获取授权结果
                            Map<String, String> result = authTask.authV2(configJson, true);
                            // authV2 blocks, so it runs off the UI thread. Its result map goes
                            // back through the handler as message 1002, where the bind request is
                            // built.
                            Message msg = new Message();
                            msg.what = 1002;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };

                    // 在子线程中调用授权
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                }



            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (resultCode == 1102) {
                Intent secondIntent = new Intent(this, AliAuthActivity.class);
                startActivity(secondIntent);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
            } else {
                String resultString = intent.getStringExtra("result_string");
                if (resultString != null) {
                    IMUIHelper.showToast(this, resultString);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }
    }

}
