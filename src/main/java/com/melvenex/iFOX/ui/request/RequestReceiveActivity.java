/*
 * Handles a share or login-authorization request sent by another app. It reads appId, packageName,
 * actionType and actionData either from a JSON "data" query parameter on the launching URI or from
 * intent extras, and rejects bad input at once. After the IM service connects, it checks for a
 * login token, going to LoginActivity when there is none, and otherwise asks for the calling app's
 * info. Only a successful app-info broadcast whose package matches builds the real content: a
 * contact picker for sharing or a confirm screen for authorization. Every outcome goes back to the
 * caller through setResultData, as a Bundle carrying a numeric result code.
 */
package com.melvenex.iFOX.ui.request;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewItemClickListener;
import com.melvenex.iFOX.config.SysConstant;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.entity.ShareMessageInfo;
import com.melvenex.iFOX.protobuf.AppInfoInOpenPlatform;
import com.melvenex.iFOX.protobuf.AuthInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MainActivity;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.request.adapter.ShareContactAdapter;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.ui.utils.MessageHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.DialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求接收方
 */
public class RequestReceiveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The share-confirm or share-result dialog now on screen, or null. onClick dismisses it and
     * clears it before another dialog replaces it.
     */
    private Dialog dialog = null;
    private String appId;
    private String packageName;
    /**
     * 1 selects sharing and 2 selects login authorization. Any other value, including the default
     * 0 when the extra is missing, is rejected in initViews with result code 2.
     */
    private int actionType;
    private String actionData;
    /**
     * Parsed from actionData when actionType is 1. showShareConfirmView and the share_confirm
     * click read it without a null check, so it must be set before the picker is shown.
     */
    private ShareMessageInfo shareMessageInfo;

    private WithEmptyViewRefreshRecyclerView recyclerContainer;
    private RecyclerView recyclerView;
    private ShareContactAdapter shareAdapter;
    private View emptyView;
    private SmartRefreshLayout refreshLayout;
    private EditText searchEdit;
    private TextView createNewContactView;
    private TextView recentContactTitle;

    private ImageView appIconView;
    private TextView appNameView;
    private EditText shareTextMsg;

    /**
     * scope and state come from actionData when actionType is 1 is not the case but 2, and are
     * passed unchanged to getAuthInfo.
     */
    private String scope;
    private String state;
    private Button confirmButton;

    /**
     * Set only by a successful app-info broadcast. setupViews and showShareResult read it, so
     * neither may run before that reply arrives.
     */
    private AppInfoInOpenPlatform appInfo;
    /**
     * Stays true until onIMServiceConnected sends the user to log in. After that, onResume
     * re-checks the token each time the activity comes back.
     */
    private boolean firstLaunch = true;
    /**
     * The share target, chosen in the picker or returned from CreateNewContactActivity. The
     * confirm, send and "stay" paths all read it.
     */
    private RecentContact selectedContact;

    @Override
    protected String getBarTitle() {
        return "";
    }

    @Override
    protected void initViews() {
        // Parsing happens here, before onViewReady sets the header title from actionType, so
        // actionType must be filled in first.
        super.initViews();
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri == null) {
            setResultData(setBundle(1, "SDK appId  is null"));
            finish();
            return;
        }
        // A URI "data" parameter takes priority over the extras. If a key is missing, getString
        // throws at that key and the later fields stay null; for example {"appId":"a"} leaves
        // packageName null and is answered with "SDK package name is null".
        String dataString = uri.getQueryParameter("data");
        if (!TextUtils.isEmpty(dataString)) {
            try {
                JSONObject json = new JSONObject(dataString);
                appId = json.getString("appId");
                packageName = json.getString("packageName");
                actionType = json.getInt("actionType");
                actionData = json.getString("actionData");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            appId = intent.getStringExtra("appId");
            packageName = intent.getStringExtra("packageName");
            actionType = intent.getIntExtra("actionType", 0);
            actionData = intent.getStringExtra("actionData");
        }

        // Checks run in order appId, packageName, then the action, so only the first failure is
        // reported. Every failure branch reports result 1 or 2 through setResultData and then
        // finishes.
        if (TextUtils.isEmpty(appId)) {
            headerHidden = true;
            setResultData(setBundle(1, "SDK appId  is null"));
            finish();
        } else if (TextUtils.isEmpty(packageName)) {
            headerHidden = true;
            setResultData(setBundle(1, "SDK package name is null"));
            finish();
        } else {
            if (actionType == 1) {
                // share
                Gson gson = new Gson();
                try {
                    shareMessageInfo = gson.fromJson(actionData,
                            ShareMessageInfo.class);
                } catch (JsonSyntaxException e) {
                    Log.e(e.toString());
                    shareMessageInfo = null;
                }
                if (shareMessageInfo == null) {
                    headerHidden = true;
                    setResultData(setBundle(1, "data error"));
                    finish();
                }

            } else if (actionType == 2) {
                // Both scope and state must be present. Missing either one throws JSONException
                // and ends the request with "data error".
                try {
                    JSONObject actionDataJson = new JSONObject(actionData);
                    scope = actionDataJson.getString("scope");
                    state = actionDataJson.getString("state");
                } catch (JSONException e) {
                    e.printStackTrace();
                    headerHidden = true;
                    setResultData(setBundle(1, "data error"));
                    finish();
                }
            } else {
                headerHidden = true;
                setResultData(setBundle(2,
                        "SDK action type is error : " + actionType));
                finish();
            }
        }

    }

    /**
     * Builds the payload that is returned to the caller. "reason" holds a JSON string of the code
     * and message, so setBundle(3, "user cancel") gives reason {"result":3,"msg":"user cancel"},
     * with result 3 and the current actionType stored beside it.
     */
    public Bundle setBundle(int result, String reason) {
        JSONObject resultObject = new JSONObject();
        try {
            resultObject.put("result", result);
            resultObject.put("msg", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle b = new Bundle();
        b.putInt("actionType", actionType);
        b.putInt("result", result);
        b.putString("reason", resultObject.toString());
        return b;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The right header button goes through onBackPressed, so cancelling this way also reports
        // code 3 to the caller.
        headerView.setRightText("取消");
        headerView.setRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (actionType == 1) {
            headerView.setTitle("选择一个群聊");
        } else if (actionType == 2) {
            headerView.setTitle("登录授权");
        }
    }

    /**
     * Called from the app-info broadcast, and again on each later successful reply, so existing
     * content is cleared first so the layout is not inflated twice.
     */
    private void setupViews() {
        contentLayout.removeAllViews();
        if (actionType == 1) {
            LayoutInflater.from(this).inflate(R.layout.layout_request_share,
                    contentLayout);
            recyclerContainer = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.recycler_view);
            searchEdit = (EditText) findViewById(R.id.search_contact);
            createNewContactView = (TextView) findViewById(R.id.create_new_contact);
            recentContactTitle = (TextView) findViewById(R.id.recent_contact_title);

            refreshLayout = recyclerContainer.getSmartRefreshLayout();
            recyclerView = recyclerContainer.getRecyclerView();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            emptyView = LayoutInflater.from(this).inflate(
                    R.layout.layout_empty_search_user, contentLayout, false);
            recyclerContainer.setEmptyView(emptyView);

            // Pull-to-refresh and load-more are both turned off. The list is filled only by
            // filterContacts from the cached contacts.
            refreshLayout.setEnableLoadmore(false);
            refreshLayout.setEnableRefresh(false);

            createNewContactView.setOnClickListener(this);
            shareAdapter = new ShareContactAdapter(recyclerView, this);
            recyclerContainer.setAdapter(shareAdapter);
            emptyView.setVisibility(View.GONE);
            // Each edit of the search text refilters the whole list in afterTextChanged. The other
            // two callbacks do nothing.
            searchEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence text, int start,
                        int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence text, int start,
                        int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    filterContacts();
                }
            });
            shareAdapter
                    .setListener(new RecyclerViewItemClickListener<RecentContact>() {

                        // Remembers the tapped contact before showing the dialog, because
                        // showShareConfirmView and the later confirm click both read
                        // selectedContact.
                        @Override
                        public void onItemClick(View view, int position,
                                RecentContact model) {
                            selectedContact = model;
                            showShareConfirmView();
                        }
                    });
            // Fills the list once with an empty search string, so the create-contact entry and the
            // recent-contact title show at first.
            filterContacts();
        } else if (actionType == 2) {
            if (appInfo != null) {
                LayoutInflater.from(this).inflate(R.layout.layout_app_auth,
                        contentLayout);
                appIconView = (ImageView) findViewById(R.id.app_icon);
                appNameView = (TextView) findViewById(R.id.app_name);
                confirmButton = (Button) findViewById(R.id.confirm);
                confirmButton.setOnClickListener(this);

                // The app icon is loaded with rounded corners of 10 dp converted to pixels.
                // R.drawable.activity_icon is used as the fallback image.
                ImageLoadManager
                        .getInstant()
                        .loadBitmap(
                                activity,
                                appInfo.app_icon,
                                R.drawable.activity_icon,
                                appIconView,
                                new RoundedCornersTransformation(CommonUtil
                                        .dip2px(10.0F, this), 0));

                appNameView.setText(appInfo.app_name);
            }
        }
    }

    private String buildAuthUrl() {
        StringBuilder url = new StringBuilder(SysConstant.AUTH_URL);
        url.append("uid=");
        url.append(UserCache.getInstance().getLoginUserId());
        url.append("&");
        url.append("client_id=");
        url.append(appId);
        return url.toString();
    }

    /**
     * Needs both selectedContact and shareMessageInfo to be set. The EditText is kept in
     * shareTextMsg so the share_confirm click can read the optional note.
     */
    public void showShareConfirmView() {
        final View contentView = LayoutInflater.from(this).inflate(
                R.layout.layout_show_share_info, contentLayout, false);
        ImageView recentContactIcon = (ImageView) contentView
                .findViewById(R.id.recent_contact_icon);
        TextView contactCount = (TextView) contentView
                .findViewById(R.id.contact_count);
        TextView contactName = (TextView) contentView
                .findViewById(R.id.contact_name);
        TextView shareTitleTv = (TextView) contentView
                .findViewById(R.id.share_title);
        TextView byeBtn = (TextView) contentView
                .findViewById(R.id.share_cancel);
        TextView confirmBtn = (TextView) contentView
                .findViewById(R.id.share_confirm);
        shareTextMsg = (EditText) contentView
                .findViewById(R.id.share_text_msg);

        ImageLoadManager.getInstant().displayHeadImageView(activity,
                recentContactIcon, selectedContact.getContactIcon(),
                R.drawable.tt_default_user, false);
        contactName.setText(selectedContact.getContactShowName());
        // Type 1 is a group. The member count shows only when that group is already in UserCache;
        // otherwise the count field keeps its layout text.
        if (selectedContact.getRecentContactType() == 1) {
            GroupInfo groupInfo = null;
            groupInfo = UserCache.getInstance().getGroupInfo(
                    selectedContact.getContactId());

            if (groupInfo != null) {
                contactCount.setText("("
                        + "共" + groupInfo.group_member_lists.member_user_infos
                                .size() + "人)");
            }
        }
        // Share type 3 shows only an image label. Every other type shows the link label followed
        // by the share title.
        if (shareMessageInfo.getShare_type() == 3) {
            shareTitleTv.setText("[图片]");
        } else {
            shareTitleTv.setText("[链接]" + shareMessageInfo.getShare_title());
        }

        byeBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 设置宽度
        int width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        lp.width = width;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Shown after a share is sent. "back" returns success to the caller, and "stay" opens the chat
     * in this app. It reads appInfo.app_name, which is set by the time the picker exists.
     */
    public void showShareResult() {
        final View contentView = LayoutInflater.from(this).inflate(
                R.layout.layout_share_result, contentLayout, false);
        TextView byeBtn = (TextView) contentView.findViewById(R.id.back);
        byeBtn.setText("返回" + appInfo.app_name);
        TextView confirmBtn = (TextView) contentView
                .findViewById(R.id.stay);
        byeBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 设置宽度
        int width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        lp.width = width;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Rebuilds the adapter from MessageCache on each call: it shows or hides the header rows,
     * sorts the contacts, then keeps those that match the search text.
     */
    private void filterContacts() {
        String searchContent = searchEdit.getText().toString();
        if (TextUtils.isEmpty(searchContent)) {
            createNewContactView.setVisibility(View.VISIBLE);
            recentContactTitle.setVisibility(View.VISIBLE);
        } else {
            createNewContactView.setVisibility(View.GONE);
            recentContactTitle.setVisibility(View.GONE);
        }
        List<RecentContact> recentContactList = MessageCache.getInstant()
                .getContacts();
        if (!recentContactList.isEmpty()) {
            // newest conversation first
            Collections.sort(recentContactList,
                    new Comparator<RecentContact>() {

                        @Override
                        public int compare(RecentContact lhs,
                                RecentContact rhs) {
                            if (lhs == null || rhs == null) {
                                return 0;
                            } else {
                                if (rhs == lhs
                                        || rhs.getContactId() == lhs
                                                .getContactId()) {
                                    return 0;
                                }
                            }
                            return rhs.getLastMessageTime()
                                    - lhs.getLastMessageTime();
                        }
                    });
            emptyView.setVisibility(View.VISIBLE);
        }

        List<RecentContact> tempRecentContactList = new ArrayList<RecentContact>();
        for (RecentContact recentContact : recentContactList) {
            if (recentContact.isSearchStringContains(searchContent)) {
                tempRecentContactList.add(recentContact);
            }
        }
        // The adapter is cleared before refilling, so repeated keystrokes never pile up duplicate
        // rows.
        shareAdapter.clearItem();
        shareAdapter.addItems(tempRecentContactList);
    }

    @Override
    public void onClick(View v) {
        // Each branch tests a different view id, so one click runs at most one branch even though
        // they are separate if statements.
        if (R.id.create_new_contact == v.getId()) {
            // The new contact comes back through onActivityResult under this request code.
            startActivityForResult(new Intent(RequestReceiveActivity.this,
                    CreateNewContactActivity.class), JUMP_CREATE_NEW_CONTACT);
        }
        if (R.id.share_cancel == v.getId()) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

        }
        if (R.id.share_confirm == v.getId()) {
            // The share message is stored in the database, added to the cache and then sent. The
            // typed note, if any, follows as a separate text message to the same contact and type,
            // so the order is share first, then note.
            MessagesInfo msg = MessageHelper.obtainShareMessage(
                    shareMessageInfo, selectedContact, appId);
            // 存数据库
            UserDbManager.getInstant().addMessage(msg);
            MessageCache.getInstant().addMessage(msg, true, true, true);
            MessageInfoManager.getInstant().sendMessage(msg);
            if (!TextUtils.isEmpty(shareTextMsg.getText().toString())) {
                MessagesInfo msgTemp2 = MessageHelper.obtainTextMessage(
                        selectedContact.getContactId(), shareTextMsg.getText()
                                .toString(),
                        selectedContact.getRecentContactType());
                UserDbManager.getInstant().addMessage(msgTemp2);
                MessageCache.getInstant()
                        .addMessage(msgTemp2, true, true, true);
                MessageInfoManager.getInstant().sendMessage(msgTemp2);
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            // The confirm dialog is dismissed and dialog is cleared before showShareResult assigns
            // its own dialog to the field.
            showShareResult();
        }
        if (R.id.back == v.getId()) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            // Code 0 tells the caller the share succeeded.
            setResultData(setBundle(0, "分享成功"));
            finish();
        }
        if (R.id.stay == v.getId()) {
            // MainActivity is started under the message screen so going back from the chat lands
            // in the app. No result is sent to the caller on this path.
            startActivity(new Intent(this, MainActivity.class));
            IMUIHelper.jumpToMessage(this, selectedContact.getContactId(),
                    selectedContact.getRecentContactType());
            finish();
        }
        if (R.id.confirm == v.getId()) {
            // 登录授权
            MessageInfoManager.getInstant().getAuthInfo(appId, scope, state);
            showDialog("", "", false);
        }
    }

    @Override
    public void onIMServiceConnected() {
        // A token that is either null or of zero length counts as logged out.
        if (UserCache.getInstance()
                .getUserToken(RequestReceiveActivity.this) == null
                || UserCache
                        .getInstance()
                        .getUserToken(RequestReceiveActivity.this).length == 0) {
            Log.i("RequestReceiveActivity onIMServiceConnected token is null");
            Intent intent = new Intent(RequestReceiveActivity.this,
                    LoginActivity.class);
            intent.putExtra("activity_open_from", 1);
            startActivity(intent);
            // Setting this lets onResume finish the request or go on with it once the user comes
            // back from the login screen.
            firstLaunch = false;
        } else {
            // The reply arrives in onAction under the get-app-info action.
            MessageInfoManager.getInstant().getAppInfo(appId);
        }

    }

    @Override
    public void onAction(String action, final Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.login.result")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            // A successful login result needs nothing here, because onResume then requests the app
            // info.
            if (resultCode == 0) {
            }

        } else if ("com.aoetech.swapshop.action.get.app.info".equals(action)) {
            int resultCode = intent.getIntExtra("result_code", -1);
            // Result 0 means success, a negative code means a network timeout, and a positive code
            // carries a server message in result_string. Each failure shows a dialog whose confirm
            // callback reports result 1 and finishes.
            if (resultCode == 0) {
                /**
                 * 1，打开分享页面 2，登录
                 */
                appInfo = (AppInfoInOpenPlatform) intent
                        .getSerializableExtra("app_info");
                // An app id serves only the package it is registered to; another package naming it
                // is refused like an unknown app.
                if (appInfo != null && packageName.equals(appInfo.app_package_name)) {
                    setupViews();
                } else {
                    DialogUtil.getInstance().showOnChooseAlertDialog(
                            RequestReceiveActivity.this, "应用尚未开通此功能",
                            "知道了", new DialogUtil.ConfirmCallBack() {

                                @Override
                                public void confirmCallback(Object data) {
                                    Bundle bundle = setBundle(1, "应用尚未开通此功能");
                                    setResultData(bundle);
                                    finish();
                                }
                            });

                }
            } else if (resultCode < 0) {
                DialogUtil.getInstance().showOnChooseAlertDialog(
                        RequestReceiveActivity.this, "连接网络超时", "知道了",
                        new DialogUtil.ConfirmCallBack() {

                            @Override
                            public void confirmCallback(Object data) {
                                Bundle bundle = setBundle(1, "连接网络超时");
                                setResultData(bundle);
                                finish();
                            }
                        });
            } else {
                DialogUtil.getInstance().showOnChooseAlertDialog(
                        RequestReceiveActivity.this,
                        intent.getStringExtra("result_string"), "知道了",
                        new DialogUtil.ConfirmCallBack() {

                            @Override
                            public void confirmCallback(Object data) {
                                Bundle bundle = setBundle(1,
                                        intent.getStringExtra("result_string"));
                                setResultData(bundle);
                                finish();
                            }
                        });
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.auth.info")) {
            // The progress dialog from the confirm click is dismissed first, whatever the result.
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            // On success the request always finishes. It returns code 0 with the auth info as Gson
            // JSON in extra_data, or code 1 when the broadcast has no auth_info.
            if (resultCode == 0) {
                AuthInfo authInfo = (AuthInfo) intent
                        .getSerializableExtra("auth_info");
                if (authInfo == null) {
                    setResultData(setBundle(1, "授权失败"));
                } else {
                    Bundle bundle = setBundle(0, "授权成功");
                    Gson gson = new Gson();
                    bundle.putString("extra_data", gson.toJson(authInfo));
                    setResultData(bundle);
                }
                finish();
            } else if (resultCode < 0) {
                // On failure only a toast is shown and the activity stays open, so the user can
                // press confirm again.
                IMUIHelper.showToast(this,
                        "授权" + getString(R.string.time_out), Toast.LENGTH_SHORT);
            } else {
                IMUIHelper
                        .showToast(this,
                                intent.getStringExtra("result_string"),
                                Toast.LENGTH_SHORT);
            }
        } else if ("com.aoetech.swapshop.action.get.user.info".equals(action)) {
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                // Refreshes the matching row once user or group details arrive. The first argument
                // is the contact type, 0 for users and 1 for groups, which matches
                // getRecentContactType.
                int userId = intent.getIntExtra("user_id", 0);
                if (shareAdapter != null) {
                    shareAdapter.updateContact(0, userId);
                }
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.group.info")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                int groupId = intent.getIntExtra("operation_id", 0);
                if (shareAdapter != null) {
                    shareAdapter.updateContact(1, groupId);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is finished by super, and the caller is still sent code 3 afterwards.
        super.onBackPressed();
        setResultData(setBundle(3, "user cancel"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume. After the login detour: no token means the user gave up, so
        // code 3 is sent; a token means the app info is requested again. Since firstLaunch never
        // returns to true, every later resume re-requests it.
        if (!firstLaunch) {
            if (UserCache.getInstance().getUserToken(
                    RequestReceiveActivity.this) == null
                    || UserCache
                            .getInstance()
                            .getUserToken(RequestReceiveActivity.this).length == 0) {
                Log.i("RequestReceiveActivity onIMServiceConnected token is null");
                setResultData(setBundle(3, "user cancel"));
                finish();
            } else {
                MessageInfoManager.getInstant().getAppInfo(appId);
            }
        }
    }

    /**
     * Sends the Bundle by starting a fixed entry activity class inside the caller's package, in a
     * new task. Any launch failure is caught and printed, so callers can still finish normally.
     */
    public void setResultData(Bundle bundle) {
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(packageName, packageName
                    + ".aoeapi.AOEEntryActivity");
            intent.putExtras(bundle);
            intent.setComponent(comp);
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建新群聊
    private static final int JUMP_CREATE_NEW_CONTACT = 2006;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only on RESULT_OK with data present. The returned contact becomes the
        // share target and goes straight to the confirm dialog.
        if (requestCode == JUMP_CREATE_NEW_CONTACT
                && resultCode == RESULT_OK && data != null) {
            RecentContact contact = (RecentContact) data
                    .getSerializableExtra("recent_contact");
            selectedContact = contact;
            showShareConfirmView();
        }
    }

}
