/*
 * A screen for picking friends to start a chat. When the IM service connects it asks for the
 * friend list, and it fills the lower list once the friend-list broadcast arrives. The current
 * picks are mirrored in a horizontal strip above that list. Confirm returns a one-to-one recent
 * contact for a single pick. For several picks it sends a group-creation request, then waits for
 * the group-operation broadcast to return the new group's recent contact.
 */
package com.melvenex.iFOX.ui.request;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberListInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.adapter.CreateGroupSelectUserAdapter;
import com.melvenex.iFOX.ui.main.adapter.CreateGroupUserAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreateNewContactActivity extends BaseActivity {

	private RecyclerView selectMemberView;

	private CreateGroupSelectUserAdapter selectMemberAdapter;

	private RecyclerView userInfoView;

	private CreateGroupUserAdapter userInfoAdapter;

	private TextView confirmButton;

	/**
	 * Replaced by the adapter's own selection list each time message 1000 arrives, so the confirm
	 * handler always reads the adapter's current picks.
	 */
	private ArrayList<GroupMemberUserInfo> selectedUsers = new ArrayList<>();

	/**
	 * It starts with an empty, non-null member list, so group_member_lists.newBuilder() in the
	 * confirm handler can be called on it.
	 */
	private GroupInfo groupInfo = new GroupInfo.Builder().group_member_lists(new GroupMemberListInfo.Builder().build()).build();

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		// The right-hand header text is the confirm button.
		confirmButton = headerView.setRightText("\u786e\u5b9a");
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no picks, the click does nothing.
				if (!selectedUsers.isEmpty()) {
					if (selectedUsers.size() == 1) { // 如果只选了一个好友，那么创建一个到好友的聊天
						RecentContact recentContact = new RecentContact();
						recentContact.setContactId(selectedUsers.get(0).member_uid);
						// Type 0 marks a one-to-one contact, where the contact id is the friend's
						// uid; the group result below uses type 1 with the group id.
						recentContact.setRecentContactType(0);
						// The time is stored in whole seconds, e.g. 1700000000123 ms becomes
						// 1700000000.
						recentContact.setLastMessageTime((int) (System.currentTimeMillis() / 1000));
						MessageCache.getInstant().addRecentContact(recentContact, true);
						Bundle bundle = new Bundle();
						bundle.putSerializable("recent_contact", recentContact);
						Intent intent = new Intent();
						intent.putExtras(bundle);
						setResult(RESULT_OK, intent);
						finish();
					} else {
						// 选了多个好友时，把自己也加入成员列表，然后创建群组
						if (selectedUsers.size() > 1) {
							// The logged-in user is appended so the new group includes its creator
							// as well as the picked friends.
							GroupMemberUserInfo loginUser = new GroupMemberUserInfo.Builder()
									.member_uid(UserCache.getInstance().getLoginUserId()).build();
							// This appends to a copy, not the list the adapters hold.
							ArrayList<GroupMemberUserInfo> members = new ArrayList<>(selectedUsers);
							members.add(loginUser);
							GroupMemberListInfo memberList = groupInfo.group_member_lists.newBuilder()
									.member_user_infos(members).build();
							groupInfo = groupInfo.newBuilder()
									.group_member_lists(memberList).build();
						}
						// The activity stays open after this request; it finishes only when the
						// group-operation broadcast reports success for type 1.
						MessageInfoManager.getInstant().operationGroup(1, 0, groupInfo);
						showDialog("\u63d0\u793a", "\u52a0\u8f7d\u4e2d", false);
					}
				}
			}
		});

		// The layout must be inflated into contentLayout before the findViewById calls below, or
		// they would find no views.
		LayoutInflater.from(this).inflate(R.layout.activity_create_group, contentLayout);

		selectMemberView = (RecyclerView) findViewById(R.id.activity_create_group_select_member);
		userInfoView = (RecyclerView) findViewById(R.id.activity_create_group_user_info);

		selectMemberView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		userInfoView.setLayoutManager(new LinearLayoutManager(this));

		selectMemberAdapter = new CreateGroupSelectUserAdapter(selectMemberView, this);
		selectMemberView.setAdapter(selectMemberAdapter);
		selectMemberAdapter.clearItem();
		selectMemberAdapter.addItems(selectedUsers);

		userInfoAdapter = new CreateGroupUserAdapter(userInfoView, this);
		// The adapter gets the same list object, so its picks and selectedUsers start out shared.
		userInfoAdapter.setSelectUser(selectedUsers);
		// The adapter reports selection changes through this handler, so initHandler must already
		// have assigned it.
		userInfoAdapter.setUiHandler(handler);
		userInfoView.setAdapter(userInfoAdapter);
	}

	@Override
	protected String getBarTitle() {
		return "\u521b\u5efa\u65b0\u7684\u804a\u5929";
	}

	@Override
	protected void initHandler() {
		super.initHandler();

		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case 1000:
						// Message 1000 means the selection changed: take the adapter's list and
						// redraw the strip from it.
						selectedUsers = userInfoAdapter.getSelectUser();
						selectMemberAdapter.clearItem();
						selectMemberAdapter.addItems(selectedUsers);
						break;
				}
			}
		};
	}

	@Override
	public void onClick(View v) {

	}

	private void showFriends() {
		List<UserInfo> allUsers = UserCache.getInstance().getFriends();
		userInfoAdapter.clearItem();
		ArrayList<GroupMemberUserInfo> sList = new ArrayList<>();
		for (UserInfo userinfo : allUsers) {
			sList.add(new GroupMemberUserInfo.Builder().member_uid(userinfo.uid).build());
		}
		// The current picks are handed to the adapter before the friend rows are added, so
		// already-picked friends can be shown as such.
		userInfoAdapter.setInUserInfo(selectedUsers);
		userInfoAdapter.clearItem();
		userInfoAdapter.addItems(sList);
	}

	@Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		if (action.equals("com.aoetech.swapshop.action.get.friend.list")) {
			showFriends();
		} else if (action.equals("com.aoetech.swapshop.action.operation.group")) {
			dismissDialog();
			// A missing result code defaults to -1 and is treated as a failure, so nothing happens
			// except that the dialog closes.
			int result = intent.getIntExtra("result_code", -1);
			if (result == 0) {
				int type = intent.getIntExtra("operation_type", 0);
				// Type 1 is the creation requested by the confirm button; the new group's id comes
				// from the broadcast's group_info.
				if (type == 1) {
					GroupInfo newGroupInfo = (GroupInfo) intent.getSerializableExtra("group_info");
					RecentContact recentContact = new RecentContact();
					recentContact.setContactId(newGroupInfo.group_id);
					recentContact.setRecentContactType(1);
					recentContact.setLastMessageTime((int) (System.currentTimeMillis() / 1000));
					MessageCache.getInstant().addRecentContact(recentContact, true);
					Bundle bundle = new Bundle();
					bundle.putSerializable("recent_contact", recentContact);
					Intent intent1 = new Intent();
					intent1.putExtras(bundle);
					setResult(RESULT_OK, intent1);
					finish();
				} else if (type == 4) {
					MessageInfoManager.getInstant().getGroupInfo(groupInfo.group_id);
					finish();
				} else if (type == 5) {
					MessageInfoManager.getInstant().getGroupInfo(groupInfo.group_id);
					finish();
				}
			}
		} else if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
			int result = intent.getIntExtra("result_code", -1);
			if (result == 0) {
				int uid = intent.getIntExtra("user_id", 0);
				// Both lists are refreshed for that uid, so a picked friend's details update in
				// the strip as well as in the list.
				selectMemberAdapter.updateUser(uid);
				userInfoAdapter.updateUser(uid);
			}
		}
	}

	@Override
	public void onIMServiceConnected() {
		// Requesting the list here starts the chain: its broadcast calls showFriends, which fills
		// the list.
		MessageInfoManager.getInstant().getFriendList();
	}
}
