/*
 * Lets the logged-in user edit their personal signature. onViewReady sets up the header, inflates
 * the emoji-capable text field, fills it from UserCache through showUserSign and ties the confirm
 * text's colour to whether the field is empty. Tapping confirm with a non-empty field sends the
 * text through MessageInfoManager as a one-item settings change with item_no 6. The outcome
 * arrives later as the change.user.info action in onAction, which closes the screen, sends the
 * user to login or shows a toast. signEditText must be looked up before showUserSign and
 * updateConfirmButton run, because both read it.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.ItemSettingInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.widget.emoji.EmojiconEditText;

public class EditSignActivity extends BaseActivity {

    private EmojiconEditText signEditText; // 签名

    private TextView confirmButton; // 确定"按钮"

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Kept so updateConfirmButton can recolour the confirm text as the field fills or empties.
        confirmButton = headerView.setRightText("完成");
        this.headerView.clearLeftView();
        this.headerView.setLeftText("取消");

        // An empty field sends nothing, so this button never submits a blank signature; the screen
        // stays open until onAction reports back.
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(signEditText.getText())) {
                    ItemSettingInfo itemSettingInfo = new ItemSettingInfo.Builder().item_no(6).item_value(signEditText.getText().toString()).build();
                    MessageInfoManager.getInstant().uploadUserInfoChange(itemSettingInfo);
                }
            }
        });

        // The layout goes into the base class's contentLayout; findViewById below can only find
        // sign_content after this inflation.
        LayoutInflater.from(this).inflate(R.layout.activity_edit_sign, contentLayout);
        signEditText = (EmojiconEditText) findViewById(R.id.sign_content);
        signEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recolours the confirm text on every edit, including the programmatic setText in
                // showUserSign.
                updateConfirmButton();
            }
        });
        showUserSign();
        // Still needed after showUserSign, because setText is skipped when there is no
        // cached login user and the colour would otherwise be left unset.
        updateConfirmButton();
    }

    /**
     * Grey (gray_c7) means there is nothing to submit. Any text, even a single space, switches to
     * a fixed colour parsed from an #AARRGGBB string with full alpha.
     */
    private void updateConfirmButton() {
        if (TextUtils.isEmpty(signEditText.getText())) {
            confirmButton.setTextColor(IMUIHelper.getColor(activity, R.color.gray_c7));
        } else {
            confirmButton.setTextColor(Color.parseColor("#ffae46ff"));
        }
    }

    @Override
    protected String getBarTitle() {
        return "备注";
    }

    @Override
    public void onIMServiceConnected() {

    }

    /**
     * 设置标题并填入当前的个性签名
     */
    private void showUserSign() {
        this.headerView.setTitle("设置个性签名");
        // With no cached login user the field keeps whatever the layout gives it, and the cursor
        // is still moved to its end.
        if (UserCache.getInstance().getLoginUserInfo() != null) {
            signEditText.setText(UserCache.getInstance().getLoginUserInfo().user_sign);
        }
        signEditText.setSelection(signEditText.getText().toString().length()); // 将光标移至最后
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the remark_clear view is handled; clearing the text fires the watcher, which greys
        // the confirm text again.
        if (id == R.id.remark_clear) {
            signEditText.setText("");
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Result codes are tested in order: 0 closes the screen, -2 goes to login and closes, any
        // other negative (including the -1 default when result_code is missing) is shown as a
        // timeout, and positive codes show the server's result_string or a generic error.
        if (action.equals("com.aoetech.swapshop.action.change.user.info")) {
            dismissDialog();
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                finish();
            } else if (result == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (result < 0) {
                IMUIHelper.showToast(this, "修改个性签名" + getString(R.string.time_out));
            } else {
                String error_string = intent.getStringExtra("result_string");
                if (error_string != null) {
                    IMUIHelper.showToast(this, error_string);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }
    }
}
