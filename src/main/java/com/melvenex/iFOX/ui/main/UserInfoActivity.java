/*
 * Shows another user's profile and offers the actions that fit the relationship: adding a friend,
 * answering a friend application, or, for friends, remarks, messaging, calls, blacklisting and
 * deletion. initViews resolves the target user id from the router's uid or the user_id extra, and
 * redirects to PersonInfoActivity when that id is the logged-in user. onViewReady binds the views
 * and renders whatever UserCache already holds through showUserInfo. onIMServiceConnected then
 * asks MessageInfoManager for fresh details and, when an application id is set, for the
 * application itself. Those replies, and the replies to requests sent from button clicks, come
 * back through onAction, which re-renders the page.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.CityCache;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.FunctionItemInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.NewFriendsApplyNotice;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.VisitingCard;
import com.melvenex.iFOX.ui.main.popwindow.CallTypePopupWindow;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.utils.DialogUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

@Route(value = {
        "aoelailiao://platformapi/userInfo",
        "aoelailiao://userInfo"})
public class UserInfoActivity extends BaseActivity
        implements View.OnClickListener {
    // Filled by the router's injector from the "uid" extra; when non-empty, initViews parses it
    // and it overrides the user_id extra.
    @InjectParam
    String uid;

    // Id of the profile being shown; 0 means no id was given, which sets headerHidden. onAction
    // also uses it to drop get.user.info results that belong to other users.
    private int userId;
    // Friend application id from the apply_id extra. A non-zero value switches a non-friend
    // profile into application mode, where the two buttons accept or refuse that application.
    private int applyId;

    private ImageView userIcon;
    private EmojiconTextView userNameText;
    // Cached detail for userId, reloaded from UserCache on every showUserInfo call. It is null
    // until the cache holds an entry, and onClick ignores all clicks while it is null.
    private UserDetailInfo userDetailInfo;
    private RelativeLayout userInfoLayout;
    private RelativeLayout deleteFriendLayout;
    private RelativeLayout userRemarksLayout;
    private RelativeLayout sendBusinessCardLayout; // 发送名片
    private TextView userUidText; // UID
    private Button sendVoiceButton; // 音视频电话
    private Button sendMessageButton; // 发送消息
    private RelativeLayout addBlacklistLayout;
    private TextView deleteFriendTitle;
    private TextView addBlacklistTitle; // 是否加入黑名单
    private TextView applyInfoText; // 申请消息

    private TextView userNickNameText; // 用户昵称
    private ImageView userSexIcon;  // 性别
    private RelativeLayout userPositionLayout; // 地区
    private TextView userPositionContent;
    private RelativeLayout userSignLayout; // 签名
    private TextView userSignContent;
    private View userInfoSplit;// 分割线
    // Passed through to the add-user and friendship operations; it defaults to 1 when the
    // from_type extra is missing.
    private int fromType = 1;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_uesr_info, contentLayout);
        userIcon = (ImageView) findViewById(R.id.user_icon);
        userNameText = (EmojiconTextView) findViewById(R.id.user_name);
        userInfoLayout = (RelativeLayout) findViewById(R.id.user_info);
        userUidText = (TextView) findViewById(R.id.user_uid);
        applyInfoText = (TextView) findViewById(R.id.apply_info);
        userRemarksLayout = (RelativeLayout) findViewById(R.id.user_remarks);
        userRemarksLayout.setOnClickListener(this);
        sendBusinessCardLayout = (RelativeLayout) findViewById(R.id.send_business_card);
        sendBusinessCardLayout.setOnClickListener(this);
        addBlacklistLayout = (RelativeLayout) findViewById(R.id.add_blacklist);
        addBlacklistLayout.setOnClickListener(this);
        deleteFriendLayout = (RelativeLayout) findViewById(R.id.delete_friend);
        deleteFriendLayout.setOnClickListener(this);
        sendMessageButton = (Button) findViewById(R.id.user_btn_send_message);
        sendMessageButton.setOnClickListener(this);
        sendVoiceButton = (Button) findViewById(R.id.user_btn_send_voice);
        sendVoiceButton.setOnClickListener(this);
        deleteFriendTitle = (TextView) findViewById(R.id.delete_friend_title);
        addBlacklistTitle = (TextView) findViewById(R.id.add_blacklist_title);
        userSexIcon = (ImageView) findViewById(R.id.user_sex);
        userNickNameText = (TextView) findViewById(R.id.user_nick_name);
        userPositionLayout = (RelativeLayout) findViewById(R.id.user_position);
        userPositionContent = (TextView) findViewById(R.id.user_position_content);
        userSignLayout = (RelativeLayout) findViewById(R.id.user_sign);
        userSignContent = (TextView) findViewById(R.id.user_sign_content);
        userInfoSplit = findViewById(R.id.user_info_split);

        // Renders from the cache right away, so the page is filled before the IM service replies.
        showUserInfo();
    }

    @Override
    protected String getBarTitle() {
        return "个人信息";
    }

    @Override
    protected boolean isOptionEnabled() {
        return true;
    }

    @Override
    protected boolean shouldInjectParams() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The router's uid takes priority over the user_id extra when both are present. uid must
        // then be decimal integer text: "1024" gives 1024, and Integer.parseInt throws on anything
        // else.
        userId = getIntent().getIntExtra("user_id", 0);
        fromType = getIntent().getIntExtra("from_type", 1);
        applyId = getIntent().getIntExtra("apply_id", 0);
        if (!TextUtils.isEmpty(uid)) {
            userId = Integer.parseInt(uid);
        }
        // With no target user, the inherited headerHidden flag is set.
        if (userId == 0) {
            headerHidden = true;
        }
        // Opening one's own id shows PersonInfoActivity instead and closes this screen.
        if (userId == UserCache.getInstance().getLoginUserId()) {
            headerHidden = true;
            Intent intent = new Intent(this, PersonInfoActivity.class);
            startActivity(intent);
            this.finish();
        }
    }

    // Rebuilds the whole layout from UserCache. It runs again after each successful refresh, so it
    // first hides every optional row and button, then shows only those that fit the current state.
    private void showUserInfo() {
        userRemarksLayout.setVisibility(View.GONE);
        deleteFriendLayout.setVisibility(View.GONE);
        userSignLayout.setVisibility(View.GONE);
        userPositionLayout.setVisibility(View.GONE);
        sendVoiceButton.setVisibility(View.GONE);
        sendMessageButton.setVisibility(View.GONE);
        addBlacklistLayout.setVisibility(View.GONE);
        // When the cache has no entry, every optional row stays hidden until a later get.user.info
        // result triggers another call.
        userDetailInfo = UserCache.getInstance().getUserDetailInfo(userId);
        if (userDetailInfo != null) {
            ImageLoadManager.getInstant().displayHeadImageView(activity,
                    userIcon,
                    userDetailInfo.user_info.icon,
                    0,
                    new RoundedCornersTransformation(
                            CommonUtil.dip2px(5.0F, UserInfoActivity.this), 0));
            userNameText
                    .setText(IMUIHelper.getUserShowName(userDetailInfo.user_info, ""));
            // The nickname line is shown only when a remark name exists. It then shows the raw
            // nickname under the name returned by IMUIHelper.getUserShowName.
            if (userDetailInfo.user_info.user_attach_info == null
                    || TextUtils
                    .isEmpty(userDetailInfo.user_info.user_attach_info.remark_name)) {
                userNickNameText.setVisibility(View.GONE);
            } else {
                userNickNameText.setVisibility(View.VISIBLE);
                userNickNameText.setText(userDetailInfo.user_info.nickname);
            }

            applyInfoText.setVisibility(View.GONE);
            // Re-enabled on every render because showApplyInfo disables it for finished
            // applications, and the state may have changed since the last render.
            sendMessageButton.setEnabled(true);
            userUidText.setText("账号:" + userDetailInfo.user_info.uid);

            // is_friend 0 with no application gives a single add-friend button; is_friend 0 with
            // an application lets showApplyInfo choose the buttons. Any other value is treated as
            // a friend.
            if (CommonUtil.equal(userDetailInfo.is_friend, 0)) {
                if (applyId == 0) {
                    userRemarksLayout.setVisibility(View.GONE);
                    deleteFriendLayout.setVisibility(View.GONE);
                    deleteFriendTitle.setText("加为好友");
                    addBlacklistLayout.setVisibility(View.GONE);
                    sendMessageButton.setText("加为好友");
                    sendMessageButton.setVisibility(View.VISIBLE);
                    sendVoiceButton.setVisibility(View.GONE);
                    showBlacklistState();
                } else {
                    showApplyInfo();
                }
            } else {
                userRemarksLayout.setVisibility(View.VISIBLE);
                deleteFriendLayout.setVisibility(View.VISIBLE);
                deleteFriendTitle.setText("删除好友");
                addBlacklistLayout.setVisibility(View.VISIBLE);
                sendMessageButton.setText("发送消息");
                sendMessageButton.setVisibility(View.VISIBLE);
                FunctionItemInfo functionItemInfo = UserCache.getInstance().getFunction(10001);
                sendVoiceButton.setText("视频通话");
                if (functionItemInfo != null && CommonUtil.equal(functionItemInfo.function_switch_state, 1)) {
                    sendVoiceButton.setVisibility(View.VISIBLE);
                } else {
                    sendVoiceButton.setVisibility(View.GONE);
                }
                sendVoiceButton.setVisibility(View.GONE);
                // Called after the friend rows are made visible, so that a blacklisted user's
                // delete row is hidden again.
                showBlacklistState();
            }
            // The separator stays hidden unless a region row or a signature row is shown below.
            userInfoSplit.setVisibility(View.GONE);
            if (TextUtils.isEmpty(userDetailInfo.city_code)) {
                userPositionLayout.setVisibility(View.GONE);
            } else {
                userPositionLayout.setVisibility(View.VISIBLE);
                userInfoSplit.setVisibility(View.VISIBLE);
                // CityCache turns the stored city code into a display name.
                userPositionContent.setText(
                        CityCache.getInstance().getCityName(
                                userDetailInfo.city_code));
            }

            if (TextUtils.isEmpty(userDetailInfo.user_sign)) {
                userSignLayout.setVisibility(View.GONE);
            } else {
                userSignLayout.setVisibility(View.VISIBLE);
                userSignContent.setText(userDetailInfo.user_sign);
                userInfoSplit.setVisibility(View.VISIBLE);
            }

            // user_sex 2 shows the female icon and 1 the male icon; any other value leaves the
            // icon hidden.
            userSexIcon.setVisibility(View.GONE);
            if (CommonUtil.equal(userDetailInfo.user_sex, 2)) {
                userSexIcon.setVisibility(View.VISIBLE);
                userSexIcon.setImageResource(R.drawable.icon_female);
            } else if (CommonUtil.equal(userDetailInfo.user_sex, 1)) {
                userSexIcon.setVisibility(View.VISIBLE);
                userSexIcon.setImageResource(R.drawable.icon_male);
            }
        }

    }

    // Labels the blacklist row from is_in_my_blacklist: 0 offers adding, anything else offers
    // removal. It also hides the delete row for a blacklisted user. It requires userDetailInfo to
    // be non-null.
    private void showBlacklistState() {
        if (CommonUtil.equal(userDetailInfo.is_in_my_blacklist, 0)) {
            addBlacklistTitle.setText("加入黑名单");
        } else {
            addBlacklistTitle.setText("移出黑名单");
            deleteFriendLayout.setVisibility(View.GONE);
        }
    }

    // Loads application applyId of type 1 from UserDbManager and shows its message. apply_state
    // picks the buttons: 1 pending, 2 agreed, 3 refused, 4 expired. With no stored application or
    // any other state, both buttons stay hidden from showUserInfo's reset.
    private void showApplyInfo() {
        NewFriendsApplyNotice applyInfo = UserDbManager.getInstant()
                .getApplyInfo(applyId, 1);
        if (applyInfo != null) {
            applyInfoText.setVisibility(View.VISIBLE);
            applyInfoText.setText(applyInfo.apply_desc);

            if (CommonUtil.equal(applyInfo.apply_state, 1)) {
                // A pending application can be answered only while DateUtil.isActivity accepts its
                // end_time; otherwise it is shown as expired, the same as state 4.
                if (DateUtil.isActivity(applyInfo.end_time)) {
                    sendMessageButton.setVisibility(View.VISIBLE);
                    sendVoiceButton.setVisibility(View.VISIBLE);
                    // In this mode the voice button rejects and the message button accepts;
                    // onClick maps them to operationApplyInfo operations 2 and 1.
                    sendVoiceButton.setText("拒绝申请");
                    sendMessageButton.setText("通过验证");
                    sendMessageButton.setEnabled(true);
                } else {
                    sendMessageButton.setVisibility(View.VISIBLE);
                    sendMessageButton.setText("已过期");
                    sendMessageButton.setEnabled(false);
                }
            } else if (CommonUtil.equal(applyInfo.apply_state, 2)) {
                sendMessageButton.setVisibility(View.VISIBLE);
                sendMessageButton.setText("已同意");
                sendMessageButton.setEnabled(false);
            } else if (CommonUtil.equal(applyInfo.apply_state, 3)) {
                sendMessageButton.setVisibility(View.VISIBLE);
                sendMessageButton.setText("已拒绝");
                sendMessageButton.setEnabled(false);
            } else if (CommonUtil.equal(applyInfo.apply_state, 4)) {
                sendMessageButton.setVisibility(View.VISIBLE);
                sendMessageButton.setText("已过期");
                sendMessageButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Every action needs loaded user details, so clicks before the cache has data do nothing.
        if (userDetailInfo != null) {
            // 好友备注
            if (id == R.id.user_remarks) {
                Intent intent = new Intent(UserInfoActivity.this,
                        EditRemarkActivity.class);
                intent.putExtra("remark_type", 1);
                intent.putExtra("remark_id", userId);
                startActivity(intent);
            } else if (id == R.id.send_business_card) {
                // 发送名片
                Intent intent = new Intent(UserInfoActivity.this, ChooseUserSendMsgActivity.class);
                // Builds a message of content type 15 holding a visiting card with the user's
                // icon, nickname and uid. ChooseUserSendMsgActivity receives it so a recipient can
                // be picked.
                intent.putExtra("message_info", new MsgContentInfo.Builder().msg_content_type(15)
                        .visiting_card(new VisitingCard.Builder().icon(userDetailInfo.user_info.icon)
                                .name(userDetailInfo.user_info.nickname).uid(userDetailInfo.user_info.uid)
                                .show_content("个人名片").build()).build());
                startActivity(intent);
            } else if (id == R.id.add_blacklist) {
                // 加黑名单
                if (CommonUtil.equal(userDetailInfo.is_in_my_blacklist, 0)) {
                    // Sends operation 2 when the user is not yet blacklisted and 3 otherwise,
                    // matching the label set by showBlacklistState. The reply arrives as the
                    // operation.blacklist action.
                    MessageInfoManager.getInstant().operationBlacklist(
                            2, userDetailInfo.user_info.uid);
                } else {
                    MessageInfoManager.getInstant().operationBlacklist(
                            3, userDetailInfo.user_info.uid);
                }
            } else if (id == R.id.delete_friend) {
                // For a non-friend this row is the add-friend entry; for a friend it asks for
                // confirmation before deleting.
                if (CommonUtil.equal(userDetailInfo.is_friend, 0)) {
                    IMUIHelper.jumpToAddUser(activity, fromType,
                            userDetailInfo.user_info);
                } else {
                    DialogUtil.getInstance().showHasTitleAlertDialog(this, "提示",
                            "确认删除该联系人，同时删除与该联系人的聊天记录", "确认", "取消", new DialogUtil.ConfirmCallBack() {
                                @Override
                                public void confirmCallback(Object o) {
                                    // The chat history and the type-0 recent-contact entry for
                                    // this user are removed locally before the friendship delete
                                    // request (operation 2) is sent. A successful reply with
                                    // operation_type 2 then closes the screen.
                                    RecentContact recentContact = new RecentContact();
                                    recentContact.setContactId(userDetailInfo.user_info.uid);
                                    recentContact.setRecentContactType(0);
                                    MessageCache.getInstant().removeMessageInfo(recentContact);
                                    MessageCache.getInstant().removeRecentContact(recentContact);
                                    MessageInfoManager.getInstant()
                                            .operationFriendShip(
                                                    2, fromType,
                                                    userDetailInfo.user_info);
                                }
                            });

                }
            } else if (id == R.id.user_btn_send_message) {
                // The same button plays three roles: add a friend, accept the application
                // (operationApplyInfo operation 1), or open the chat with userId.
                if (CommonUtil.equal(userDetailInfo.is_friend, 0)) {
                    if (applyId == 0) {
                        IMUIHelper.jumpToAddUser(activity, fromType,
                                userDetailInfo.user_info);
                    } else {
                        MessageInfoManager
                                .getInstant()
                                .operationApplyInfo(
                                        applyId,
                                        1,
                                        1);
                    }
                } else {
                    IMUIHelper.jumpToMessage(UserInfoActivity.this, userId,
                            0);
                }

            } else if (id == R.id.user_btn_send_voice) {
                // Non-friends only see this button as the reject action of a pending application,
                // so operation 2 refuses applyId.
                if (CommonUtil.equal(userDetailInfo.is_friend, 0)) {
                    MessageInfoManager
                            .getInstant()
                            .operationApplyInfo(
                                    applyId,
                                    1,
                                    2);
                } else {
                    CallTypePopupWindow callTypePopupWindow = new CallTypePopupWindow(UserInfoActivity.this,
                            userDetailInfo.user_info.uid, 0);
                    // The popup is lifted by the virtual-button height so that it sits above the
                    // on-screen navigation buttons.
                    int height = IMUIHelper.getVirtualBtnHeight(UserInfoActivity.this);
                    callTypePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
                }
            }
        }
    }

    // ----------imservice回调事件------------
    @Override
    public void onIMServiceConnected() {
        // Runs once the IM service is connected; the replies arrive through onAction.
        MessageInfoManager.getInstant().getUserDetailByProto(userId);
        if (applyId != 0) {
            MessageInfoManager.getInstant().getApplyInfo(applyId);
        }
    }

    @Override
    public void onAction(String action, Intent data) {
        super.onAction(action, data);

        // Result codes shared by all branches: 0 means success, and -2 (here only) sends the user
        // to login. Any other negative value, including the -1 default for a missing code, counts
        // as a timeout, and a positive value shows the server's result_string.
        if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
            int resultCode = data.getIntExtra("result_code", -1);
            int id = data.getIntExtra("user_id", 0);
            // Only a result for the user being shown re-renders the page; others are dropped.
            if (id != userId) {
                return;
            }
            if (resultCode == 0) {
                showUserInfo();
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(UserInfoActivity.this);
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(UserInfoActivity.this,
                        "获取用户资料" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(UserInfoActivity.this,
                        data.getStringExtra("result_string"));
            }
        } else if (action
                .equals("com.aoetech.swapshop.action.operation.friendship")) {
            int resultCode = data.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                // Success re-requests the details so that is_friend is current. operation_type 2
                // is the delete sent from the confirm dialog, after which the profile closes.
                MessageInfoManager.getInstant().getUserDetailByProto(userId);
                int operation_type = data.getIntExtra("operation_type", -1);
                if (operation_type == 2) {
                    UserInfoActivity.this.finish();
                }
            } else if (resultCode < 0) {
                IMUIHelper.showToast(UserInfoActivity.this,
                        "操作超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(UserInfoActivity.this,
                        data.getStringExtra("result_string"));
            }
        } else if (action
                .equals("com.aoetech.swapshop.action.operation.blacklist")) {
            int resultCode = data.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                // The new blacklist state is picked up by re-requesting the details, whose result
                // re-renders the page.
                MessageInfoManager.getInstant().getUserDetailByProto(userId);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(UserInfoActivity.this,
                        "操作超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(UserInfoActivity.this,
                        data.getStringExtra("result_string"));
            }
        }
        // A plain if rather than else-if; because each branch compares against a different action
        // string, at most one branch still runs.
        if (action.equals("com.aoetech.swapshop.action.get.get.apply.info")) {
            // This local applyId shadows the field, and replies for other applications are
            // ignored.
            int applyId = data.getIntExtra("apply_id", 0);
            if (applyId == this.applyId) {
                int resultCode = data.getIntExtra("result_code", -1);
                dismissDialog();
                if (resultCode == 0) {
                    NewFriendsApplyNotice info = (NewFriendsApplyNotice) data
                            .getSerializableExtra("apply_info");
                    // Re-renders with the refreshed application, then sends update.apply.info with
                    // its id so that other screens can refresh.
                    showUserInfo();
                    Intent intent = new Intent("com.aoetech.swapshop.action.update.apply.info");
                    intent.putExtra("apply_id", info.apply_id);
                    IMUIHelper.sendEvent(intent, UserInfoActivity.this);
                } else if (resultCode < 0) {
                    IMUIHelper.showToast(UserInfoActivity.this, "超时"
                            + getString(R.string.time_out));
                } else {
                    IMUIHelper.showToast(UserInfoActivity.this,
                            data.getStringExtra("result_string"));
                }
            }
        } else if ("com.aoetech.swapshop.action.operation.apply.info".equals(action)) {
            int resultCode = data.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                // After an application is answered, the details are re-requested because accepting
                // can change is_friend. The page is also re-rendered at once and the
                // update.apply.info event is sent.
                MessageInfoManager.getInstant().getUserDetailByProto(userId);
                NewFriendsApplyNotice info = (NewFriendsApplyNotice) data
                        .getSerializableExtra("apply_info");
                showUserInfo();
                Intent intent = new Intent("com.aoetech.swapshop.action.update.apply.info");
                intent.putExtra("apply_id", info.apply_id);
                IMUIHelper.sendEvent(intent, UserInfoActivity.this);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(UserInfoActivity.this, "超时"
                        + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(UserInfoActivity.this,
                        data.getStringExtra("result_string"));
            }
        }
    }
}
