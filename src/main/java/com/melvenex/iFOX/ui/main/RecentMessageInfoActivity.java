/*
 * Shows the detail screen for one recent conversation, passed as a serialized RecentContact in the
 * "recent_contact" extra, where contact type 0 is a single user and type 1 is a group. initViews
 * reads the extra and closes the screen if it is absent. onViewReady then builds a five-column
 * member grid and the info view for that type, and showContactInfo fills both from UserCache. When
 * the IM service connects, a fresh user or group fetch is requested through MessageInfoManager,
 * and onAction runs showContactInfo again when the matching broadcast reports result code 0. The
 * add, delete and "more" tiles open CreateGroupActivity or GroupMemberActivity with a GroupInfo
 * extra.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberListInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.ui.main.adapter.GroupMemberAdapter;
import com.melvenex.iFOX.ui.main.view.RecentGroupInfoView;
import com.melvenex.iFOX.ui.main.view.RecentUserInfoView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class RecentMessageInfoActivity extends BaseActivity {
    /**
     * Compared in onAction with the "close_activity" extra of the open-new-activity broadcast;
     * when they match, this screen finishes.
     */
    public static final String ACTIVITY_NAME = "recent_message";

    /**
     * Stays null when the intent has no "recent_contact" extra, and onViewReady and
     * onIMServiceConnected return early in that case.
     */
    private RecentContact recentContact;
    /**
     * Only one of userInfoView and groupInfoView is created, chosen by contact type, and
     * showContactInfo uses the one for the same type.
     */
    private RecentUserInfoView userInfoView;
    private RecentGroupInfoView groupInfoView;
    private RecyclerView userInfoRecycler;
    private GroupMemberAdapter memberAdapter;
    private LinearLayout contactInfoLayout;
    private View moreMemberView;

    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        recentContact = (RecentContact) intent.getSerializableExtra("recent_contact");
        // A missing extra shows a toast, sets headerHidden and closes the screen.
        if (recentContact == null) {
            IMUIHelper.showToast(this, "错误的聊天详情");
            headerHidden = true;
            finish();
        }
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // A null contact means initViews has already called finish, so nothing is inflated and the
        // later code is never reached with a null contact.
        if (recentContact == null) {
            return;
        }
        LayoutInflater.from(this).inflate(R.layout.activity_user_message_info, contentLayout);
        userInfoRecycler = (RecyclerView) findViewById(R.id.message_info_user_info);
        moreMemberView = findViewById(R.id.message_info_more_member);
        // canScrollVertically returns false, so the grid does not scroll on its own inside the
        // screen.
        userInfoRecycler.setLayoutManager(new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        memberAdapter = new GroupMemberAdapter(userInfoRecycler, this);
        userInfoRecycler.setAdapter(memberAdapter);
        // Taps on the "more" entry are handled in this activity's onClick.
        moreMemberView.setOnClickListener(this);

        contactInfoLayout = (LinearLayout) findViewById(R.id.message_contact_info_content);
        // Cleared first so that the layout holds only the single info view added below.
        contactInfoLayout.removeAllViews();
        // Contact types other than 0 and 1 add no info view, and showContactInfo does nothing for
        // them either.
        if (recentContact.getRecentContactType() == 0) {
            userInfoView = new RecentUserInfoView(this);
            userInfoView.setUid(recentContact.getContactId());
            contactInfoLayout.addView(userInfoView);
        } else if (recentContact.getRecentContactType() == 1) {
            groupInfoView = new RecentGroupInfoView(this);
            groupInfoView.setGroupId(recentContact.getContactId());
            contactInfoLayout.addView(groupInfoView);
        }
        showContactInfo();
    }

    @Override
    protected String getBarTitle() {
        return "聊天详情";
    }

    /**
     * Reads everything from UserCache. It runs once at setup and again after each successful fetch
     * broadcast, so it clears the adapter before adding items each time.
     */
    private void showContactInfo() {
        if (recentContact.getRecentContactType() == 0) {
            // A one-to-one chat has no owner, so 0 is used, and the grid holds just the other
            // user.
            memberAdapter.setGroupOwnerId(0);
            List<GroupMemberUserInfo> groupMemberUserInfos = new ArrayList<GroupMemberUserInfo>();
            groupMemberUserInfos.add(new GroupMemberUserInfo.Builder()
                    .member_uid(Integer.valueOf(recentContact.getContactId()))
                    .build());
            memberAdapter.clearItem();
            memberAdapter.addItems(groupMemberUserInfos);
            // In a one-to-one chat the add tile opens CreateGroupActivity with operation_type 1
            // and a GroupInfo whose member list holds only this contact and whose root_uid is the
            // logged-in user.
            memberAdapter.setAddClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(RecentMessageInfoActivity.this, CreateGroupActivity.class);
                    intent.putExtra("operation_type", 1);
                    List<GroupMemberUserInfo> groupUserInfos = new ArrayList<GroupMemberUserInfo>();
                    groupUserInfos.add(new GroupMemberUserInfo.Builder()
                            .member_uid(Integer.valueOf(recentContact.getContactId()))
                            .build());
                    GroupMemberListInfo groupMemberListInfo = new GroupMemberListInfo
                            .Builder()
                            .member_user_infos(groupUserInfos)
                            .root_uid(UserCache.getInstance().getLoginUserId())
                            .build();
                    intent.putExtra("group_info", new GroupInfo.Builder()
                            .group_member_lists(groupMemberListInfo)
                            .build());
                    startActivity(intent);
                }
            });
            // The cached user may still be stale here; the user-info broadcast that follows the
            // fetch in onIMServiceConnected calls this method again.
            UserDetailInfo userInfo = UserCache.getInstance().getUserDetailInfo(recentContact.getContactId());
            userInfoView.initData(userInfo);
        } else if (recentContact.getRecentContactType() == 1) {
            final GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            // If the group is not cached yet, nothing is filled now; a successful group-info
            // broadcast for this id runs the method again.
            if (groupInfo == null) {
                return;
            }
            // Both group_member_lists and root_uid are checked, and the owner id falls back to 0
            // when either is missing.
            if(groupInfo.group_member_lists != null
                    && groupInfo.group_member_lists.root_uid != null) {
                memberAdapter.setGroupOwnerId(groupInfo.group_member_lists.root_uid);
            } else {
                memberAdapter.setGroupOwnerId(0);
            }

            if(groupInfo.group_member_lists != null) {
                memberAdapter.setGroupAdmin(groupInfo.group_member_lists.admin_uid_list);
            } else {
                memberAdapter.setGroupAdmin(null);
            }
            // one member slot fewer when the delete entry is shown
            int max = 19;
            // canDeleteGroupUser decides whether the delete tile appears. For example, a group of
            // 19 members with the delete tile has max 18, and since 19 > 18 the "more" entry is
            // shown.
            if (IMUIHelper.canDeleteGroupUser(groupInfo)) {
                memberAdapter.setNeedShowDelete(true);
                memberAdapter.setDeleteClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(RecentMessageInfoActivity.this, CreateGroupActivity.class);
                        intent.putExtra("operation_type", 5);
                        intent.putExtra("group_info", groupInfo);
                        startActivity(intent);
                    }
                });
                max = 18;
            }

            // The "more" entry shows only when the member count from CommonUtil.getGroupUser is
            // above the number of grid slots.
            if (CommonUtil.getGroupUser(groupInfo).size() > max) {
                moreMemberView.setVisibility(View.VISIBLE);
            } else {
                moreMemberView.setVisibility(View.GONE);
            }
            // Member icon clicks are turned off when group_attach_info has group_member_split
            // equal to 1, as compared by CommonUtil.equal, and turned on otherwise.
            if(groupInfo.group_attach_info != null
                    && CommonUtil.equal(groupInfo.group_attach_info.group_member_split, 1)) {
                memberAdapter.setIconClick(false);
            } else {
                memberAdapter.setIconClick(true);
            }
            // CommonUtil picks the members to display, given the slot limit max.
            ArrayList<GroupMemberUserInfo> groupUser = CommonUtil.getGroupMemberShow(groupInfo, max);
            memberAdapter.clearItem();
            memberAdapter.addItems(groupUser);
            // In a group the add tile uses operation_type 4 and passes the whole group. The delete
            // tile uses 5, and a one-to-one chat uses 1.
            memberAdapter.setAddClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(RecentMessageInfoActivity.this, CreateGroupActivity.class);
                    intent.putExtra("operation_type", 4);
                    intent.putExtra("group_info", groupInfo);
                    startActivity(intent);
                }
            });
            groupInfoView.initData(groupInfo);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the "more" entry is handled. The group is read from the cache again at tap time,
        // and nothing opens if it is not cached.
        if (R.id.message_info_more_member == v.getId()) {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (groupInfo != null) {
                Intent intent = new Intent(this, GroupMemberActivity.class);
                intent.putExtra("group_info", groupInfo);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onIMServiceConnected() {
        if (recentContact == null) {
            return;
        }
        if (recentContact.getRecentContactType() == 0) {
            // The replies come back as broadcasts that onAction handles.
            MessageInfoManager.getInstant().getUserDetailByProto(recentContact.getContactId());
        } else if (recentContact.getRecentContactType() == 1) {
            MessageInfoManager.getInstant().getGroupInfo(recentContact.getContactId());
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Any nonzero user-info result shows the server's result_string. Unlike the group branch,
        // replies are not filtered by id.
        if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code != 0) {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            } else {
                showContactInfo();
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.group.info")) {
            int result_code = intent.getIntExtra("result_code", -1);
            // operation_id is compared with this contact's id, so group-info replies for other
            // groups are ignored. The default is 0.
            int operation_id = intent.getIntExtra("operation_id", 0);
            if (operation_id == recentContact.getContactId()) {
                if (result_code != 0) {
                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                } else {
                    showContactInfo();
                }
            }
        } else if (action.equals("com.aoetech.swapshop.action.operation.group")) {
            // For a group operation, code 0 with operation_type 3 closes this screen and opens
            // MainActivity. A negative code shows a timeout toast, and a positive code shows the
            // server's message.
            dismissDialog();
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                if(intent.getIntExtra("operation_type", 0) == 3) {
                    finish();
                    startActivity(new Intent(this, MainActivity.class));
                }
            } else if (result_code < 0) {
                IMUIHelper.showToast(this, "操作" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.aoetech.swapshop.action.open.new.activity")) {
            String close_activity = intent.getStringExtra("close_activity");
            if (close_activity.equals(RecentMessageInfoActivity.ACTIVITY_NAME)) {
                finish();
            }
        } else if ("com.aoetech.swapshop.action.user.operation.setting.item".equals(action)) {
            // Success of a setting-item operation is silent; only failures show a toast, with
            // negative codes treated as a timeout.
            dismissDialog();
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code != 0) {
                if (result_code < 0) {
                    IMUIHelper.showToast(this, "操作" + getString(R.string.time_out));
                } else {
                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                }
            }
        }
    }
}
