/*
 * Shows whether the logged-in user has a password and routes the two password rows to the change
 * or forget screens. Both the status label and the click routing read the cached login user from
 * UserCache and treat a non-zero is_set_password as "set". A get-user-info action makes the screen
 * re-read the cache and refresh the label.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

public class SafeActivity extends BaseActivity {
    private TextView loginStatus;
    private RelativeLayout loginPasswordItem;
    private RelativeLayout forgetPasswordItem;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_safe, contentLayout);
        loginStatus = (TextView)findViewById(R.id.safe_login_status);
        loginPasswordItem = (RelativeLayout) findViewById(R.id.safe_login_password);
        forgetPasswordItem = (RelativeLayout)findViewById(R.id.forget_login_password);

        // Clicks on both rows go to this activity's onClick, which dispatches by view id.
        forgetPasswordItem.setOnClickListener(this);
        loginPasswordItem.setOnClickListener(this);
        showPasswordStatus();
    }

    @Override
    protected String getBarTitle() {
        return "安全";
    }

    private void showPasswordStatus() {
        UserDetailInfo info = UserCache.getInstance().getLoginUserInfo();

        // Null user info counts as "not set".
        if (info != null && !CommonUtil.equal(info.is_set_password, 0)) {
            loginStatus.setText("已设置");
        } else {
            loginStatus.setText("未设置");
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.safe_login_password) {
            UserDetailInfo info = UserCache.getInstance().getLoginUserInfo();
            // Three cases: a password already set opens ChangePassWordActivity with password_type
            // 1; no password but a phone number opens it with type 3; no cached user or no phone
            // shows a toast saying third-party logins cannot set a password.
            if (info != null && !CommonUtil.equal(info.is_set_password, 0)) {
                Intent intent = new Intent(this, ChangePassWordActivity.class);
                intent.putExtra("password_type", 1);
                startActivity(intent);
            } else if (info != null && !TextUtils.isEmpty(info.phone)) {
                Intent serviceIntent = new Intent(this, ChangePassWordActivity.class);
                serviceIntent.putExtra("password_type", 3);
                startActivity(serviceIntent);
            } else {
                IMUIHelper.showToast(this, "第三方登录无法设置密码");
            }

        } else if (R.id.forget_login_password == id) {
            UserDetailInfo info = UserCache.getInstance().getLoginUserInfo();
            // Password reset is offered only when a password exists; otherwise a toast asks the
            // user to set one first.
            if (info != null && !CommonUtil.equal(info.is_set_password, 0)) {
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                intent.putExtra("password_type", 1);
                startActivity(intent);
            } else {
                IMUIHelper.showToast(this, "未设置密码，请先设置密码");
            }
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        // Only this action is handled here; it refreshes the label from the cache.
        if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
            showPasswordStatus();
        }
    }

    @Override
    public void onIMServiceConnected() {
        MessageInfoManager.getInstant().bindThirdLogin(0, null, "");
    }
}
