/*
 * Forwards one message, passed in as the serializable extra "message_info", to a recent contact
 * picked from a searchable list. Each edit of the search box re-runs filterContacts, which reads
 * the MessageCache contacts, sorts them newest first and refills the adapter. Tapping a row, or
 * returning from CreateNewContactActivity under request code 2006, stores the target in
 * recentContact and opens a confirmation dialog. Confirming saves, caches, sends and broadcasts
 * the forwarded message, does the same for any extra text typed in the dialog, then closes the
 * screen. The confirm handler reads recentContact and shareTextInput, which showShareConfirmView
 * must have set first.
 */
package com.melvenex.iFOX.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewItemClickListener;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.request.adapter.ShareContactAdapter;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.ui.utils.MessageHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseUserSendMsgActivity extends BaseActivity implements View.OnClickListener {
    private WithEmptyViewRefreshRecyclerView contactList;
    private RecyclerView recyclerView;
    private EditText searchInput;

    /**
     * Belongs to the current confirmation dialog and is replaced each time showShareConfirmView
     * builds one.
     */
    private EditText shareTextInput;
    private TextView createContactView;
    private TextView recentContactTitle;
    private SmartRefreshLayout refreshLayout;
    private ShareContactAdapter contactAdapter;
    /**
     * Non-null only while a confirmation dialog is open; the cancel and confirm branches both
     * dismiss it and reset it to null.
     */
    private Dialog shareDialog = null;
    /**
     * Content of the forwarded message; it is reused unchanged as msg_content of the new MsgInfo.
     */
    private MsgContentInfo contentInfo;
    /**
     * Target chosen from the list or from the create-contact result; read by the dialog and by the
     * share_confirm and stay branches.
     */
    private RecentContact recentContact;

    private View emptySearchView;

    @Override
    protected void initViews() {
        super.initViews();
        contentInfo = (MsgContentInfo) getIntent().getSerializableExtra("message_info");
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The left header view is removed, and the right "cancel" text acts as back.
        headerView.clearLeftView();
        headerView.setRightText("取消");
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        headerView.setTitle("选择一个群聊");

        // contentLayout is cleared first so only the share layout is shown.
        contentLayout.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.layout_request_share, contentLayout);
        contactList = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.recycler_view);
        searchInput = (EditText) findViewById(R.id.search_contact);
        createContactView = (TextView) findViewById(R.id.create_new_contact);
        recentContactTitle = (TextView) findViewById(R.id.recent_contact_title);
        refreshLayout = contactList.getSmartRefreshLayout();
        recyclerView = contactList.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with attachToRoot false so that the list wrapper, not contentLayout, holds the
        // empty view; it starts hidden.
        emptySearchView = LayoutInflater.from(this).inflate(R.layout.layout_empty_search_user, contentLayout, false);
        contactList.setEmptyView(emptySearchView);
        // Both pull gestures are off because the list comes from the local cache and has no
        // paging.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);

        createContactView.setOnClickListener(this);

        contactAdapter = new ShareContactAdapter(recyclerView, this);
        contactList.setAdapter(contactAdapter);

        emptySearchView.setVisibility(View.GONE);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterContacts();
            }
        });

        contactAdapter.setListener(new RecyclerViewItemClickListener<RecentContact>() {
            @Override
            public void onItemClick(View v, int position, RecentContact data) {
                recentContact = data;
                showShareConfirmView();
            }
        });

        // The first fill runs with the search box still empty.
        filterContacts();
    }

    public void showShareConfirmView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_show_msg_info, contentLayout, false);
        ImageView recentIcon = (ImageView) view.findViewById(R.id.recent_contact_icon);
        TextView groupUserCount = (TextView) view.findViewById(R.id.contact_count);
        TextView recentUserName = (TextView) view.findViewById(R.id.contact_name);
        TextView msgContent = (TextView) view.findViewById(R.id.msg_content);
        ImageView msgImage = (ImageView) view.findViewById(R.id.msg_image);
        TextView shareCancel = (TextView) view.findViewById(R.id.share_cancel);
        TextView shareConfirm = (TextView) view.findViewById(R.id.share_confirm);
        shareTextInput = (EditText) view.findViewById(R.id.share_text_msg);

        ImageLoadManager.getInstant().displayHeadImageView(this, recentIcon, recentContact.getContactIcon(), R.drawable.tt_default_user, false);

        recentUserName.setText(recentContact.getContactShowName());
        // type 1 is a group contact
        if (recentContact.getRecentContactType() == 1) {
            // The member count is shown only for groups whose info is in UserCache; otherwise the
            // count view keeps its layout text.
            GroupInfo info = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (info != null) {
                groupUserCount.setText("(共" + info.group_member_lists.member_user_infos.size() + "人)");
            }
        }
        //设置消息内容
        if (contentInfo.msg_content_type.intValue() == 1) {
            // Content type 1 is previewed as text and type 2 as an image loaded from image_url;
            // this code shows no preview for other types.
            msgContent.setVisibility(View.VISIBLE);
            msgContent.setText(contentInfo.string_content);
        } else if (contentInfo.msg_content_type.intValue() == 2) {
            msgImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(contentInfo.image_msg.image_url).into(msgImage);
        }

        shareCancel.setOnClickListener(this);
        shareConfirm.setOnClickListener(this);

        // The dialog is centred at 80% of the display width; for example, a 1080 px wide display
        // gives an 864 px dialog.
        shareDialog = new Dialog(this, R.style.DialogTheme);
        shareDialog.setContentView(view);
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        window.setAttributes(params);
        shareDialog.show();
    }

    private void filterContacts() {
        List<RecentContact> recentContacts;
        String input = searchInput.getText().toString();
        // The create-contact entry and the recent-contacts title show only while the query is
        // empty; any typed text hides both.
        if (TextUtils.isEmpty(input)) {
            createContactView.setVisibility(View.VISIBLE);
            recentContactTitle.setVisibility(View.VISIBLE);
        } else {
            createContactView.setVisibility(View.GONE);
            recentContactTitle.setVisibility(View.GONE);
        }
        // Collections.sort below reorders this returned list itself.
        recentContacts = MessageCache.getInstant().getContacts();
        if (!recentContacts.isEmpty()) {
            //排序
            Collections.sort(recentContacts, new Comparator<RecentContact>() {
                @Override
                public int compare(RecentContact lhs, RecentContact rhs) {
                    if (null == lhs || null == rhs) {
                        return 0;
                    } else {
                        if (rhs == lhs || rhs.getContactId() == lhs.getContactId()) {
                            return 0;
                        } else {
                            int left = lhs.getLastMessageTime();
                            int right = rhs.getLastMessageTime();
                            return (right - left);
                        }
                    }
                }
            });
            emptySearchView.setVisibility(View.VISIBLE);
        }
        // Matching is left entirely to RecentContact.isSearchStringContains, including what an
        // empty query matches.
        List<RecentContact> contacts = new ArrayList<>();
        for (RecentContact contact : recentContacts) {
            if (contact.isSearchStringContains(input)) {
                contacts.add(contact);
            }
        }

        // The adapter is cleared before refilling so rows from the previous query do not remain.
        contactAdapter.clearItem();
        contactAdapter.addItems(contacts);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.create_new_contact == id) {
            Intent intent = new Intent(this, CreateNewContactActivity.class);
            // 2006 is the request code that onActivityResult checks for.
            startActivityForResult(intent, 2006);
        } else if (R.id.share_cancel == id) {
            if (shareDialog != null) {
                shareDialog.dismiss();
                shareDialog = null;
            }
        } else if (R.id.share_confirm == id) {
            // Builds the forwarded message for the chosen contact. Sequence number 0 and msg_id 0
            // are set here, and the local message id becomes client_msg_uuid.
            MessagesInfo msg = new MessagesInfo();
            msg = MessageHelper.setMsgBaseInfo(recentContact.getContactId(), msg, recentContact.getRecentContactType());
            msg.setSeqNo(0L);
            msg.setSessionId(recentContact.getContactId());
            msg.preSeqNo = CommonUtil.getPreSeqNo(msg);
            msg.setMsgInfo(new MsgInfo.Builder()
                    .from_id(UserCache.getInstance().getLoginUserId())
                    .msg_content(contentInfo)
                    .msg_id(0l)
                    .msg_time(msg.getCreateTime())
                    .is_group_msg(msg.getIsGroup())
                    .to_id(msg.getToId())
                    .client_msg_uuid(msg.getMsgId())
                    .msg_show_type(1)
                    .build());

            // The message is saved to the DB, added to the cache and sent, then the send broadcast
            // lets other screens show it.
            UserDbManager.getInstant().addMessage(msg);
            MessageCache.getInstant().addMessage(msg, true, true, true);
            MessageInfoManager.getInstant().sendMessage(msg);

            Intent intent = new Intent("com.aoetech.swapshop.action.send.msg.info");
            intent.putExtra("message_info", msg);
            IMUIHelper.sendEvent(intent, this);


            // Text typed in the dialog goes out as a second, separate text message after the
            // forward, using the same save, cache, send and broadcast steps.
            if (!TextUtils.isEmpty(shareTextInput.getText().toString())) {
                MessagesInfo infos = MessageHelper.obtainTextMessage(recentContact.getContactId(), shareTextInput.getText().toString(), recentContact.getRecentContactType());
                UserDbManager.getInstant().addMessage(infos);
                MessageCache.getInstant().addMessage(infos, true, true, true);
                MessageInfoManager.getInstant().sendMessage(infos);

                Intent intent2 = new Intent("com.aoetech.swapshop.action.send.msg.info");
                intent2.putExtra("message_info", infos);
                IMUIHelper.sendEvent(intent2, this);
            }
            // The dialog is dismissed before finish so it is not left attached to a closing
            // activity.
            if (shareDialog != null) {
                shareDialog.dismiss();
                shareDialog = null;
            }
            finish();

        } else if (R.id.back == id) {
            finish();
        } else if (R.id.stay == id) {
            // MainActivity is started first, then the chat with recentContact opens on top of it.
            startActivity(new Intent(this, MainActivity.class));
            IMUIHelper.jumpToMessage(this, recentContact.getContactId(), recentContact.getRecentContactType());
            finish();
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data counts; the returned contact then gets the same
        // confirmation dialog as a tapped row.
        if (requestCode == 2006 && resultCode == Activity.RESULT_OK && data != null) {
            recentContact = (RecentContact) data.getSerializableExtra("recent_contact");
            showShareConfirmView();
        }
    }

    @Override
    protected String getBarTitle() {
        // No bar title is returned; onViewReady sets the header title directly.
        return null;
    }
}
