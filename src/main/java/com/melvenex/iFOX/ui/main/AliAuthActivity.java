/*
 * Binds an Alipay account to the logged-in user. A click requests the platform config from the
 * server. When the config broadcast succeeds with operation type 1, a background thread runs the
 * Alipay AuthTask and posts its result map to handler as message 1002. The handler checks the
 * result and, on success, sends a bind request built from the returned ids and auth code; the bind
 * broadcast then shows a toast and closes the screen. A progress dialog is shown while each server
 * request is pending and dismissed when its broadcast arrives.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.config.AuthResult;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.UserPlatformInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

import java.util.Map;

@Route(value = {"aoelailiao://platformapi/aliAuth", "aoelailiao://aliAuth"})
public class AliAuthActivity extends BaseActivity implements View.OnClickListener {
    private Button authButton;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_ali_auth, contentLayout);
        authButton = findViewById(R.id.ali_auth);
        authButton.setOnClickListener(this);
    }

    @Override
    protected String getBarTitle() {
        return "授权";
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // Replaces the base handler so that message 1002 from the auth thread is decoded here, on
        // the handler's thread; other message codes are ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1002) {
                    // msg.obj holds the Map that the auth thread got from authV2.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Uses login type 6, with the Alipay uid in wx_union_id, the open id as
                        // login_id and the auth code as token. The bind reply arrives as the
                        // bind.third.platform broadcast.
                        UserPlatformInfo userPlatformInfo = new UserPlatformInfo.Builder()
                                .login_type(6)
                                .wx_union_id(authResult.getUid())
                                .login_id(authResult.getAlipayOpenId())
                                .login_passwd_token(authResult.getAuthCode())
                                .build();
                        MessageInfoManager.getInstant().bindThirdLogin(1, userPlatformInfo, "");
                        showDialog("", "", false);
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(AliAuthActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ali_auth) {
            // The auth below starts only when the config broadcast for this request carries
            // operation_type 1.
            MessageInfoManager.getInstant().getThirdLoginConfig(1);
            showDialog("", "", false);
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.get.third.platform.config")) {
            dismissDialog();
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                final String thirdLoginConfig = intent.getStringExtra("third_login_config");
                int operation_type = intent.getIntExtra("operation_type", 0);
                if (operation_type == 1) {
                    // authV2 blocks until the user finishes in Alipay, so it runs on its own
                    // thread and hands the result back through handler.
                    Runnable authRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造AuthTask 对象
                            AuthTask authTask = new AuthTask(AliAuthActivity.this);

                            // 调用授权接口，获取授权结果
                            Map<String, String> result = authTask.authV2(thirdLoginConfig, true);

                            Message msg = new Message();
                            msg.what = 1002;
                            msg.obj = result;

                            handler.sendMessage(msg);
                        }
                    };
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                }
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
        } else if (action.equals("com.aoetech.swapshop.action.bind.third.platform")) {
            dismissDialog();
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                int operation_type = intent.getIntExtra("operation_type", 0);
                // A successful bind with any other operation type only closes the dialog.
                if (operation_type == 1) {
                    IMUIHelper.showToast(this, "绑定成功");
                    finish();
                }
            } else if (result == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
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
        }
    }
}
