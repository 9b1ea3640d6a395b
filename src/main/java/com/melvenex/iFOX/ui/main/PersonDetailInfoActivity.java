/*
 * Lets the logged-in user view and edit their sex, city and signature. Values shown come from
 * UserCache. Sex is changed in place through an action sheet whose choice is uploaded via
 * MessageInfoManager behind a progress dialog. City and signature editing is handed to other
 * activities. Results arrive as actions in onAction: a success re-renders from the cache, -2 sends
 * the user to login, other negatives report a timeout, and positive codes show the server's
 * message.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.CityCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.ItemSettingInfo;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonDetailInfoActivity extends BaseActivity {

    private TextView sexText;
    private RelativeLayout sexLayout;
    private TextView positionText;
    private RelativeLayout positionLayout;
    private TextView signText;
    private RelativeLayout signLayout;

    @Override
    protected void onViewReady(Bundle bundle) {
        LayoutInflater.from(activity).inflate(R.layout.activity_person_detail_info, contentLayout);
        sexText = (TextView) findViewById(R.id.user_sex_content);
        sexLayout = (RelativeLayout) findViewById(R.id.user_sex);
        // The activity is the click listener for all three rows; onClick tells them apart by view
        // id.
        sexLayout.setOnClickListener(this);
        positionText = (TextView) findViewById(R.id.user_position_content);
        positionLayout = (RelativeLayout) findViewById(R.id.user_position);
        positionLayout.setOnClickListener(this);
        signText = (TextView) findViewById(R.id.user_sign_content);
        signLayout = (RelativeLayout) findViewById(R.id.user_sign);
        signLayout.setOnClickListener(this);
        showUserInfo();
    }

    private void showUserInfo() {
        // Looks up the cached details of the logged-in user; if none are cached, the fields keep
        // their layout defaults.
        UserDetailInfo userDetailInfo = UserCache.getInstance().getUserDetailInfo(UserCache.getInstance().getLoginUserId());
        if (userDetailInfo != null) {
            // Only codes 1 (male) and 2 (female) are shown; any other value leaves the sex text
            // untouched.
            if (CommonUtil.equal(userDetailInfo.user_sex, 1)) {
                sexText.setText("男");
            } else if (CommonUtil.equal(userDetailInfo.user_sex, 2)) {
                sexText.setText("女");
            }
            // An empty city code skips the lookup and keeps the previous text.
            if (!TextUtils.isEmpty(userDetailInfo.city_code)) {
                positionText.setText(CityCache.getInstance().getCityName(userDetailInfo.city_code));
            }
            // The signature is written whenever details exist, so an empty value clears the field.
            signText.setText(userDetailInfo.user_sign);
        }
    }

    @Override
    protected String getBarTitle() {
        return "修改个人信息";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.user_sex == id) {
            List<String> list = new ArrayList<>();
            list.add("男");
            list.add("女");
            // No current value is highlighted; a change is sent only when one of the two items is
            // picked.
            new UIActionSheetDialog.ListSheetBuilder(activity).addItems(list)
                    .setItemsTextColorResource(R.color.gray_c5)
                    .setCancel(R.string.cancel)
                    .setCancelMarginTop(CommonUtil.dip2px(10, activity))
                    .setCancelTextColorResource(R.color.gray_c5)
                    .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                        @Override
                        public void onClick(BasisDialog dialog, View view, int position) {
                            if (position == 0) {
                                // Item 3 is the sex field. Sheet index 0 ("男") sends "1" and index
                                // 1 sends "2", matching the codes read in showUserInfo.
                                ItemSettingInfo itemSettingInfo = new ItemSettingInfo.Builder().item_no(3).item_value("1").build();
                                MessageInfoManager.getInstant().uploadUserInfoChange(itemSettingInfo);
                                // The progress dialog stays up until the change-result action
                                // arrives and dismissDialog runs in onAction.
                                showDialog();
                            } else if(position == 1){
                                ItemSettingInfo itemSettingInfo = new ItemSettingInfo.Builder().item_no(3).item_value("2").build();
                                MessageInfoManager.getInstant().uploadUserInfoChange(itemSettingInfo);
                                showDialog();
                            }
                        }
                    })
                    .create().setDimAmount(0.6f)
                    .show();
        } else if (R.id.user_position == id) {
            // City and signature are edited elsewhere; this screen shows their new values only
            // after a later cache update and a re-render.
            startActivity(new Intent(activity, ProvinceActivity.class));
        } else if (R.id.user_sign == id) {
            startActivity(new Intent(this, EditSignActivity.class));
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
            int orgResultCode = intent.getIntExtra("result_code", -1);
            // User-info results for other users are ignored entirely, including dismissing the
            // dialog, so only the login user's fetch ends it.
            int userId = intent.getIntExtra("user_id", 0);
            if (userId == UserCache.getInstance().getLoginUserId()) {
                dismissDialog();
                if (orgResultCode == 0) {
                    showUserInfo();
                } else if (orgResultCode == -2) {
                    IMUIHelper.jumpToLogin(this);
                    finish();
                } else if (orgResultCode < 0) {
                    IMUIHelper.showToast(this, "获取用户资料" + getString(R.string.time_out));
                } else {
                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                }
            }
        } else if (action.equals("com.aoetech.swapshop.action.change.user.info")) {
            // Change results are not filtered by user id; every one closes the progress dialog.
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                showUserInfo();
                // After a successful change, an event asks the "my" page to refresh so it shows
                // the new values too.
                IMUIHelper.sendEvent(new Intent("com.aoetech.swapshop.action.refresh_my_frament"), this);
                IMUIHelper.showToast(this, "修改成功");
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "修改资料" + getString(R.string.time_out));
            } else {
                // A positive code without a message falls back to a generic "unknown error" toast.
                String result = intent.getStringExtra("result_string");
                if (result != null) {
                    IMUIHelper.showToast(this, result);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }
    }
}
