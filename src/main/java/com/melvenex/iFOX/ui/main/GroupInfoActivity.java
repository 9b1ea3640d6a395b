/*
 * Shows an invitation screen for a group and lets the logged-in user ask to join it. initViews
 * works out the group id from the "group_id" int extra or the routed groupIdString, and closes the
 * screen if the id stays 0. onViewReady builds the views and draws any cached group.
 * onIMServiceConnected then asks MessageInfoManager for the group, and the result broadcast,
 * handled in onAction, redraws from UserCache. If the cached group already lists the user as a
 * member, the screen jumps to the group's message screen and closes. Otherwise the join button
 * sends operation 2, and the later operation broadcast shows a toast.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberListInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Both URIs open this screen, and the generated ParamInjector fills groupIdString from the
 * "groupId" extra.
 */
@Route({"aoelailiao://platformapi/groupInfo", "aoelailiao://groupInfo"})
public class GroupInfoActivity extends BaseActivity implements View.OnClickListener {

	// Set by the injector when shouldInjectParams returns true, and parsed into groupId in
	// initViews.
	@InjectParam
    String groupIdString;

    // Group shown by this screen, where 0 means no id came from either source.
    private int groupId;
    // Join type from the "from_type" extra, sent both as the member's join_type and as
    // operationGroup's second argument.
    private int fromType;
    // Last group found in UserCache by showGroupInfo; onClick ignores clicks while it is null.
    private GroupInfo groupInfo;
    private ImageView groupIconView;
    private EmojiconTextView groupNameView;
    private TextView memberCountView;
    private Button addGroupButton;

    @Override
	protected boolean shouldInjectParams() {
		return true;
	}
    
	@Override
	protected void initViews() {
		super.initViews();
		// Example: a "group_id" extra of 0 and a groupIdString of "42" end with groupId 42,
		// because a parsable string always overrides the int extra.
		groupId = getIntent().getIntExtra("group_id", 0);
        fromType = getIntent().getIntExtra("from_type", 0);
        // A non-numeric groupId string is ignored and the int extra is kept.
        if (!TextUtils.isEmpty(groupIdString)) {
            try {
                groupId =  Integer.parseInt(groupIdString);
            } catch (NumberFormatException e) {
                // keep the value read from the "group_id" extra
            }
        }
        // Neither source gave an id, so there is nothing to show or fetch.
        if(groupId==0){
        	headerHidden = true;
        	finish();
        }
	}

	@Override
	public void onIMServiceConnected() {
		MessageInfoManager.getInstant().getGroupInfo(groupId);
	}

    @Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		if (action.equals("com.aoetech.swapshop.action.get.group.info")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            if (0 == resultCode) {
                int operationId = intent.getIntExtra("operation_id", 0);
                // The group-info broadcast can be for other groups, so only a result whose
                // operation_id matches this group redraws the screen.
                if (operationId == groupId) {
                    showGroupInfo();
                }
            }
		}else if (action.equals("com.aoetech.swapshop.action.operation.group")) {
			dismissDialog();
	        int resultCode = intent.getIntExtra("result_code", -1);
	        if (0 == resultCode) {
	            int operationType = intent.getIntExtra("operation_type", 0);
	            // Type 2 is the join request sent from onClick, so success confirms the join
	            // request was sent.
	            if (2 == operationType) {
	            	IMUIHelper.showToast(activity, "申请加群消息已发送");
	            }
	        } else if (resultCode < 0) {
	            IMUIHelper.showToast(this, "加入群"+getString(R.string.time_out));
	        } else {
	            String resultString = intent.getStringExtra("result_string");
	            IMUIHelper.showToast(this, resultString);
	        }
		}
	}

    @Override
    public void onClick(View v) {
    	int id = v.getId();
    	if(groupInfo!=null){
	    	if(R.id.add_group==id){
	    		List<GroupMemberUserInfo> memberUserInfos = new ArrayList<GroupMemberUserInfo>();
	    		// Builds a member list that holds only the logged-in user with the join type, then
	    		// puts it into a copy of the group, so the request carries just the joining user
	    		// in place of the existing members.
	    		GroupMemberUserInfo memberUserInfo = new GroupMemberUserInfo.Builder()
	    		.join_type(fromType)
	    		.member_uid(UserCache.getInstance().getLoginUserId())
	    		.build();
	    		memberUserInfos.add(memberUserInfo);
	    		GroupMemberListInfo memberListInfo = groupInfo.group_member_lists.newBuilder()
	    		.member_user_infos(memberUserInfos)
	    		.build();
	    		// The field now holds this one-member copy until showGroupInfo reloads it from the
	    		// cache.
	    		groupInfo = groupInfo.newBuilder()
	    		.group_member_lists(memberListInfo)
	    		.build();
	    		MessageInfoManager.getInstant().operationGroup(2, fromType, groupInfo);
	    		// The dialog cannot be cancelled and is closed in onAction when the operation
	    		// result arrives.
	    		showDialog("提示", "正在加入群聊", false);
	    	}
    	}
    }

    @Override
	protected String getBarTitle() {
		return "群聊邀请";
	}
    
    @Override
	protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_invite_group, contentLayout);
        groupIconView =  (ImageView) findViewById(R.id.group_info_icon);
        groupNameView = (EmojiconTextView) findViewById(R.id.group_info_name);
        memberCountView = (TextView) findViewById(R.id.group_info_member_count);
        addGroupButton = (Button)findViewById(R.id.add_group);
        addGroupButton.setOnClickListener(this);
        // The button stays hidden until showGroupInfo finds a cached group that the user has not
        // joined.
        addGroupButton.setVisibility(View.GONE);
        // Draws from the cache right away; if the cache has no entry yet, the screen stays empty
        // until the fetch result arrives.
        showGroupInfo();
    }
    
    private void showGroupInfo() {
		// Reads only UserCache; the broadcast in onAction supplies nothing but the id check.
		GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(groupId);
        if(groupInfo!=null){
            this.groupInfo = groupInfo;
            GroupMemberUserInfo memberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, UserCache.getInstance().getLoginUserId());
            // If the user is already a member, this screen is not needed: it opens the group chat
            // with type 1 and closes.
            if(memberUserInfo!=null){
            	IMUIHelper.jumpToMessage(this, groupInfo.group_id, 1);
            	finish();
            }else{
            	addGroupButton.setVisibility(View.VISIBLE);
    			ImageLoadManager.getInstant().displayHeadImageView(activity, groupIconView, groupInfo.group_icon, R.drawable.tt_default_user, new RoundedCornersTransformation(CommonUtil.dip2px(5, this),0));
    	        groupNameView.setText(IMUIHelper.getGroupShowName(groupInfo, ""));
    	        // The count is the size of member_user_infos, so 12 entries show "12人".
    	        memberCountView.setText(groupInfo.group_member_lists.member_user_infos.size()+"人");
            }
        }
    }

}
