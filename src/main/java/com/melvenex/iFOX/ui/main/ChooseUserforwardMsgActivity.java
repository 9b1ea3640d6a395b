/*
 * Forwards chat messages handed in via "forward_message" to a contact the user picks. The contact
 * comes either from recent contacts, filtered by a search box, or from CreateNewContactActivity.
 * Picking sets selectedContact and opens a confirm dialog previewing the target and the messages.
 * Confirming asks MessageInfoManager to forward the message ids under forwardType and sends any
 * typed note as a separate text message. The screen then waits in onAction for the forward result,
 * and either finishes or shows a toast.
 */
package com.melvenex.iFOX.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.callback.PicMessageDisplayCallback;
import com.melvenex.iFOX.clicklistener.RecyclerViewItemClickListener;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.request.adapter.ShareContactAdapter;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.ui.utils.MessageHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseUserforwardMsgActivity extends BaseActivity implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WithEmptyViewRefreshRecyclerView refreshRecycler;
    private EditText searchEdit;
    /**
     * Entry point to CreateNewContactActivity; shown only while the search box is empty.
     */
    private TextView createContactView;
    private TextView recentTitleView;
    private EditText messageEdit;
    private View emptyView;

    private ShareContactAdapter adapter;
    /**
     * The open confirm dialog; it is set back to null after a cancel or after a successful forward
     * result.
     */
    private Dialog confirmDialog = null;
    /**
     * Set by a list tap or by onActivityResult, then read by the dialog builder and by the confirm
     * handler.
     */
    private RecentContact selectedContact;
    private ArrayList<MessagesInfo> forwardMessages = new ArrayList<>();
    private int forwardType = 1; //1:逐条转发 其他：合并转发

    @Override
    protected void initViews() {
        super.initViews();
        // Replaced by the intent extra, so callers must pass "forward_message"; the dialog and the
        // confirm handler both iterate it.
        forwardMessages = (ArrayList<MessagesInfo>) getIntent().getSerializableExtra("forward_message");
        forwardType = getIntent().getIntExtra("forward_type", 1);

    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The header keeps a single right-side "取消" action that acts like Back.
        headerView.clearRightView();
        headerView.clearLeftView();
        headerView.setRightText("取消");
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Clears the base content before inflating this screen's layout into it.
        contentLayout.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.layout_request_share, contentLayout);

        refreshRecycler = (WithEmptyViewRefreshRecyclerView)findViewById(R.id.recycler_view);
        searchEdit = (EditText) findViewById(R.id.search_contact);
        createContactView = (TextView) findViewById(R.id.create_new_contact);
        recentTitleView = (TextView) findViewById(R.id.recent_contact_title);
        refreshLayout = refreshRecycler.getSmartRefreshLayout();
        recyclerView = refreshRecycler.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_search_user, contentLayout, false);
        refreshRecycler.setEmptyView(emptyView);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        createContactView.setOnClickListener(this);
        adapter = new ShareContactAdapter(recyclerView, this);
        refreshRecycler.setAdapter(adapter);
        // The empty view starts hidden; refreshContacts makes it visible once the cache has
        // contacts.
        emptyView.setVisibility(View.GONE);

        // Each edit reruns refreshContacts, which rebuilds the filtered list from the cache.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshContacts();
            }
        });

        adapter.setListener(new RecyclerViewItemClickListener<RecentContact>() {
            @Override
            public void onItemClick(View view, int position, RecentContact recentContact) {
                selectedContact = recentContact;
                showShareConfirmView();
            }
        });
        refreshContacts();
    }

    /**
     * Reads selectedContact, so it must be set first. The member count appears only for type 1
     * contacts whose group is in UserCache.
     */
    public void showShareConfirmView(){

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_show_msg_info, contentLayout, false);
        ImageView recentContactIcon = (ImageView) contentView.findViewById(R.id.recent_contact_icon);
        TextView contactCount = (TextView) contentView.findViewById(R.id.contact_count);
        TextView contactName = (TextView) contentView.findViewById(R.id.contact_name);
        TextView contactMsgContent = (TextView) contentView.findViewById(R.id.msg_content);
        ImageView msg_image = (ImageView) contentView.findViewById(R.id.msg_image);

        TextView shareCancel = (TextView) contentView.findViewById(R.id.share_cancel);
        TextView shareConfirm = (TextView) contentView.findViewById(R.id.share_confirm);
        messageEdit = (EditText) contentView.findViewById(R.id.share_text_msg);

        ImageLoadManager.getInstant().displayHeadImageView(this, recentContactIcon, selectedContact.getContactIcon(), R.drawable.tt_default_user, false);
        contactName.setText(selectedContact.getContactShowName());
        if(selectedContact.getRecentContactType() == 1) {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(selectedContact.getContactId());
            if (groupInfo != null) {
                contactCount.setText("(共" + groupInfo.group_member_lists.member_user_infos.size() + "人)");
            }
        }
        // For one message, content type 1 shows its text, type 2 loads its image into msg_image,
        // and other types use the IMUIHelper summary. For several messages, a label shows instead,
        // chosen by forwardType.
        if(forwardMessages.size() == 1) {
            MsgContentInfo msgContentInfo = forwardMessages.get(0).getMsgContentInfo();
            if (msgContentInfo.msg_content_type == 1) {
                contactMsgContent.setVisibility(View.VISIBLE);
                contactMsgContent.setText(msgContentInfo.string_content);
            } else if (msgContentInfo.msg_content_type == 2) {
                msg_image.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstant().displayPictureBurnMessageImageView(this, msg_image, msgContentInfo.image_msg.image_url,
                        0, 0, 0, 0, 0, new PicMessageDisplayCallback() {
                            @Override
                            public void onDisplayComplete(Bitmap bitmap) {
                            }
                        });
            } else {
                contactMsgContent.setVisibility(View.VISIBLE);
                contactMsgContent.setText(IMUIHelper.getLastContactContent(forwardMessages.get(0), this));
            }
        }else{
            contactMsgContent.setVisibility(View.VISIBLE);
            if(forwardType == 1){
                contactMsgContent.setText("[逐条转发]的消息");
            }else{
                contactMsgContent.setText("[合并转发]的消息");
            }
        }

        // Both buttons go to this activity's onClick, which tells them apart by view id.
        shareCancel.setOnClickListener(this);

        shareConfirm.setOnClickListener(this);
        confirmDialog = new Dialog(this, R.style.DialogTheme);
        confirmDialog.setContentView(contentView);

        Window dialogWindow = confirmDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
        confirmDialog.show();
    }

    /**
     * Toggles the create-contact and title rows on whether the search is empty. It sorts the
     * cache's contact list by recency, keeps the contacts whose search string contains the query,
     * and replaces the adapter items with the matches.
     */
    private void refreshContacts() {
        String targetTitle = searchEdit.getText().toString();
        if (TextUtils.isEmpty(targetTitle)) {
            createContactView.setVisibility(View.VISIBLE);
            recentTitleView.setVisibility(View.VISIBLE);
        } else {
            createContactView.setVisibility(View.GONE);
            recentTitleView.setVisibility(View.GONE);
        }
        List<RecentContact> contacts = MessageCache.getInstant().getContacts();

        if (!contacts.isEmpty())
        {
            Collections.sort(contacts,new Comparator<RecentContact>() {
                @Override
                public int compare(RecentContact recentContact, RecentContact recentContact2) {
                    // Sorts later last-message time first: for a=100 and b=250, compare returns
                    // 150, so b goes before a. Null entries, the same object or the same contact
                    // id compare as equal.
                    int result = 0;
                    if(recentContact != null && recentContact2 != null
                            && recentContact2 != recentContact
                            && recentContact2.getContactId() != recentContact.getContactId()){
                        int recentContactTime = recentContact.getLastMessageTime();
                        int recentContactTime2 = recentContact2.getLastMessageTime();
                        result = recentContactTime2 - recentContactTime;
                    }
                    return result;
                }
            });
        }
        if (!contacts.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }

        List<RecentContact> searchContacts = new ArrayList<>();
        for (RecentContact contact : contacts) {
            if (contact.isSearchStringContains(targetTitle)) {
                searchContacts.add(contact);
            }
        }
        adapter.clearItem();
        adapter.addItems(searchContacts);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.create_new_contact == i) {
            Intent intent = new Intent(ChooseUserforwardMsgActivity.this, CreateNewContactActivity.class);
            // Request code 2006 is matched in onActivityResult.
            startActivityForResult(intent, 2006);
        } else if (R.id.share_cancel == i) {
            // 取消分享
            if (confirmDialog != null) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }
        } else if (R.id.share_confirm == i) {
            // 确认转发信息
            ArrayList<Long> messageIds = new ArrayList<>();
            for(MessagesInfo info: forwardMessages){
                messageIds.add(info.getMsgInfo().msg_id);
            }
            MessageInfoManager.getInstant().forwardMsgInfo(forwardType, selectedContact.getRecentContactType(), selectedContact.getContactId(), messageIds);
            // The optional note is stored, cached, broadcast and then sent. This happens straight
            // away, whatever the forward result turns out to be.
            if(!TextUtils.isEmpty(messageEdit.getText().toString())){
                MessagesInfo messagesInfo1 = MessageHelper.obtainTextMessage(selectedContact.getContactId(), messageEdit.getText().toString(), selectedContact.getRecentContactType());
                UserDbManager.getInstant().addMessage(messagesInfo1);
                MessageCache.getInstant().addMessage(messagesInfo1, true, true, true);
                Intent intent1 = new Intent("com.aoetech.swapshop.action.send.msg.info");
                intent1.putExtra("recent_contact", selectedContact);
                intent1.putExtra("message_info", messagesInfo1);
                IMUIHelper.sendEvent(intent1, ChooseUserforwardMsgActivity.this);
                MessageInfoManager.getInstant().sendMessage(messagesInfo1);
            }

            // Paired with dismissDialog in onAction once the forward result arrives.
            showDialog();
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.aoetech.swapshop.action.forward.msg.info".equals(action)) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if(resultCode == 0){
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    confirmDialog = null;
                }
                finish();
            } else if(resultCode<0){
                IMUIHelper.showToast(this, "转发聊天记录"+getString(R.string.time_out));
            }else{
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, resultString);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data reopens the confirm dialog, using the "recent_contact" extra.
        // Cancelling keeps the previous selection.
        if (requestCode == 2006) {
            if (resultCode == RESULT_OK && data != null) {
                selectedContact = (RecentContact) data.getSerializableExtra("recent_contact");
                showShareConfirmView();
            }
        }
    }

    @Override
    protected String getBarTitle() {
        return "选择一个群聊";
    }
}
