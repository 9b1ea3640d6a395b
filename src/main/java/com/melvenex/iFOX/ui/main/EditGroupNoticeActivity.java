/*
 * Lets the user write an announcement for the group passed in the intent under "group_info", and
 * closes the screen when no group was passed. A tap on the header's done button with non-empty
 * text attaches the text to the group as its notice, sends group operation 12 and shows a progress
 * dialog. onAction closes that dialog when the group-operation broadcast arrives, then finishes on
 * success or shows an error toast.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupNoticeInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

/**
 * 编辑群公告
 */
public class EditGroupNoticeActivity extends BaseActivity{


	private EditText noticeEdit;
	private GroupInfo groupInfo;

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		saveButton = headerView.setRightText("完成");
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String noticeMessage = noticeEdit.getText().toString();
				// Empty text is ignored here, so the button stays tappable but does nothing;
				// updateSaveButton only changes its colour.
				if(!TextUtils.isEmpty(noticeMessage)) {
					GroupNoticeInfo groupNoticeInfo =new GroupNoticeInfo.Builder()
							.group_notice_content(noticeMessage)
							.build();

					// The field is replaced by the copy carrying the new notice, so a retry after
					// a failure starts from this copy.
					groupInfo = groupInfo.newBuilder()
							.group_notice_info(groupNoticeInfo)
							.build();

					MessageInfoManager.getInstant().operationGroup(12, 0, groupInfo);
					showDialog("", "正在发布公告", false);
				}
			}
		});
		LayoutInflater.from(this).inflate(R.layout.activity_group_notice_edit, contentLayout);
		noticeEdit = (EditText) findViewById(R.id.group_notice_edit);
		noticeEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				updateSaveButton();
			}
		});
		// Run once up front so the colour matches the initial field contents before any typing.
		updateSaveButton();
	}

	@Override
	protected String getBarTitle() {
		return "群公告";
	}

	private void updateSaveButton() {
		if (TextUtils.isEmpty(noticeEdit.getText().toString())) {
			saveButton.setTextColor(IMUIHelper.getColor(this, R.color.confirm_normal));
		} else {
			saveButton.setTextColor(IMUIHelper.getColor(this, R.color.index_bar_bg));
		}
	}

	private TextView saveButton;

	@Override
	protected void initViews() {
		super.initViews();
		groupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
		// Without the extra the activity is finished and its header hidden, instead of staying
		// open with no group to edit.
		if (groupInfo == null) {
			headerHidden = true;
			finish();
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onIMServiceConnected() {

	}

	@Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		if(action.equals("com.aoetech.swapshop.action.operation.group")) {
			dismissDialog();
			// A missing result_code reads as -1 and falls into the time-out branch; positive codes
			// carry the server's message in result_string.
			int resultCode = intent.getIntExtra("result_code", -1);
			if(resultCode == 0) {
				finish();
			} else if(resultCode < 0) {
				IMUIHelper.showToast(EditGroupNoticeActivity.this, "发布公告" + getString(R.string.time_out));
			} else {
				IMUIHelper.showToast(EditGroupNoticeActivity.this, intent.getStringExtra("result_string"));
			}
		}
	}
}
