/*
 * Lists the user's friends so one can be shared as a personal card into the conversation named by
 * the intent extras. Friends come from UserCache, are sorted by the pinyin of their display name,
 * and the letter index bar jumps to the first friend under the touched letter. Tapping a friend
 * opens a centred confirm dialog showing the target conversation. Confirming stores the card
 * message, caches it, sends it and broadcasts it, then does the same for any typed note, and
 * closes the screen. sessionId and contactType are read in initViews and used by both the dialog
 * header and the send.
 */
package com.melvenex.iFOX.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewItemClickListener;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.PinyinInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.adapter.VisitingCardInfoAdapter;
import com.melvenex.iFOX.ui.main.view.QuickIndexBar;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.ui.utils.MessageHelper;
import com.github.promeg.pinyinhelper.Pinyin;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseUserVisitingCardActivity extends BaseActivity {

    /**
     * Letter bubble shown over the list while the index bar is touched. It starts scaled to zero,
     * so it is invisible until showLetterOverlay grows it.
     */
    private TextView currentWordView;
    private QuickIndexBar quickIndexBar;
    /**
     * True from the grow animation until the delayed hide runs. It keeps repeated touches from
     * restarting the grow animation.
     */
    private boolean letterShowing;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WithEmptyViewRefreshRecyclerView refreshRecycler;
    private VisitingCardInfoAdapter adapter;

    /**
     * Target conversation id from the "session_id" extra, 0 when the extra is missing.
     */
    private int sessionId;
    /**
     * From "contact_type": 1 takes the group header branch and 0 the single-user branch. Any other
     * value leaves the dialog's icon, name and count as the layout has them.
     */
    private int contactType;
    private Dialog shareDialog;
    /**
     * Kept as a field so the index-bar listener can scroll it with an offset.
     */
    LinearLayoutManager layoutManager;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview_sort, contentLayout);

        refreshRecycler = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        quickIndexBar = (QuickIndexBar) findViewById(R.id.quickIndexBar);
        currentWordView = (TextView) findViewById(R.id.currentWord);

        ViewHelper.setScaleX(currentWordView, 0.0f);
        ViewHelper.setScaleY(currentWordView, 0.0f);
        quickIndexBar.setTextColor(getResources().getColor(R.color.gray_c5));
        quickIndexBar.setTextSize(10);
        refreshLayout = refreshRecycler.getSmartRefreshLayout();
        recyclerView = refreshRecycler.getRecyclerView();

        adapter = new VisitingCardInfoAdapter(recyclerView, this);

        // The list is a fixed snapshot, so pull-to-refresh and load-more are both off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        // loadFriends reads UserCache right after this call, so the list shows whatever the cache
        // holds at that moment.
        MessageInfoManager.getInstant().getFriendList();
        loadFriends();
        quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                // Linear scan for the first item whose pinyin begins with the touched letter;
                // because the list is sorted, that is the top of the section. For items [An, Chen,
                // Cui], touching "C" scrolls index 1 to the top. With no match nothing scrolls,
                // but the bubble still shows.
                List<PinyinInfo<UserInfo>> pinyinInfos = adapter.adapterItems;
                for (int index = 0; index < pinyinInfos.size(); index++) {
                    PinyinInfo<UserInfo> pinyinInfo = pinyinInfos.get(index);
                    // The match is a case-sensitive string compare, so index letters must use the
                    // same case as the stored pinyin. An item with empty pinyin is skipped.
                    if (!TextUtils.isEmpty(pinyinInfo.getPinYin())
                            && letter.equals("" + pinyinInfo.getPinYin().charAt(0))) {
                        layoutManager.scrollToPositionWithOffset(index, 0);
                        break;
                    }
                }
                showLetterOverlay(letter);
            }
        });
        adapter.setListener(new RecyclerViewItemClickListener<PinyinInfo<UserInfo>>() {
            @Override
            public void onItemClick(View view, int position, PinyinInfo<UserInfo> userInfoPinyinInfo) {
                showShareConfirmView(userInfoPinyinInfo);
            }
        });
        quickIndexBar.bindRecyclerViewScrollListener(recyclerView, layoutManager, adapter, 1);
    }

    /**
     * Builds a new dialog on every tap and overwrites shareDialog. The header describes the
     * conversation receiving the card, and the title names the friend whose card is sent.
     */
    public void showShareConfirmView(final PinyinInfo<UserInfo> contact){
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_show_share_info, contentLayout, false);
        ImageView recentContactIcon = (ImageView) contentView.findViewById(R.id.recent_contact_icon);
        TextView contactCount = (TextView) contentView.findViewById(R.id.contact_count);
        TextView contactName = (TextView) contentView.findViewById(R.id.contact_name);

        TextView mShareTitle = (TextView) contentView.findViewById(R.id.share_title);
        final TextView mShareCancel = (TextView) contentView.findViewById(R.id.share_cancel);
        final TextView mShareConfim = (TextView) contentView.findViewById(R.id.share_confirm);
        final EditText shareMsg = (EditText) contentView.findViewById(R.id.share_text_msg);
        // If the cache has no info for sessionId, the header keeps its layout defaults, but
        // sending still proceeds.
        if(contactType == 1){
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(sessionId);
            if(groupInfo != null){
                ImageLoadManager.getInstant().displayHeadImageView(this, recentContactIcon, groupInfo.group_icon, R.drawable.tt_default_user, false);
                contactName.setText(groupInfo.group_name);
                // The count is the size of the cached member list, e.g. 12 members gives "(共12人)".
                contactCount.setText("(共"+groupInfo.group_member_lists.member_user_infos.size()+"人)");
            }
        }else if(contactType == 0){
            UserInfo friendInfo  = UserCache.getInstance().getUserInfo(sessionId);
            if(friendInfo != null){
                ImageLoadManager.getInstant().displayHeadImageView(this, recentContactIcon, friendInfo.icon, R.drawable.tt_default_user, false);
                String showNickName = IMUIHelper.getUserShowName(friendInfo, "");
                contactName.setText(showNickName);
            }
        }
        mShareTitle.setText("[个人名片]"+contact.getInfo().nickname);


        mShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        // The card is written to UserDbManager, added to MessageCache, sent, and then broadcast
        // with this session's recent contact. The optional note follows the same steps afterwards,
        // so it always comes after the card.
        mShareConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessagesInfo messagesInfo = MessageHelper.obtainUserVisitingCardMessage(contact.getInfo(), sessionId, contactType);
                UserDbManager.getInstant().addMessage(messagesInfo);
                MessageCache.getInstant().addMessage(messagesInfo, true, true, true);
                MessageInfoManager.getInstant().sendMessage(messagesInfo);

                Intent intent = new Intent("com.aoetech.swapshop.action.send.msg.info");
                intent.putExtra("message_info", messagesInfo);
                intent.putExtra("recent_contact", MessageCache.getInstant().getRecentContact(sessionId));
                IMUIHelper.sendEvent(intent, ChooseUserVisitingCardActivity.this);

                // Only a non-empty note sends a second text message. A note of spaces only still
                // counts, since TextUtils.isEmpty checks length alone.
                if(!TextUtils.isEmpty(shareMsg.getText().toString())){
                    MessagesInfo messagesInfo1 = MessageHelper.obtainTextMessage(sessionId, shareMsg.getText().toString(), contactType);
                    UserDbManager.getInstant().addMessage(messagesInfo1);
                    MessageCache.getInstant().addMessage(messagesInfo1, true, true, true);
                    MessageInfoManager.getInstant().sendMessage(messagesInfo1);
                    Intent intent1 = new Intent("com.aoetech.swapshop.action.send.msg.info");
                    intent1.putExtra("message_info", messagesInfo1);
                    intent1.putExtra("recent_contact", MessageCache.getInstant().getRecentContact(sessionId));
                    IMUIHelper.sendEvent(intent1, ChooseUserVisitingCardActivity.this);
                }
                // Clearing the field drops the reference to the dismissed dialog before finish()
                // closes the picker.
                if (shareDialog != null) {
                    shareDialog.dismiss();
                    shareDialog = null;
                }
                finish();
            }
        });
        shareDialog = new Dialog(this, R.style.DialogTheme);
        shareDialog.setContentView(contentView);

        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog is 80% of the display width, e.g. 1080 px gives 864 px.
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }


    /**
     * Wraps each cached friend with the pinyin of its display name, joined with an empty
     * separator. The items are sorted by PinyinInfo's own Comparable order, and the result
     * replaces the adapter's items. A null friend list leaves the adapter unchanged.
     */
    private void loadFriends() {
        List<UserInfo> friendList = UserCache.getInstance().getFriends();
        if (friendList != null) {
            List<PinyinInfo<UserInfo>> pinyinInfos = new ArrayList<>();
            for (UserInfo info : friendList) {
                PinyinInfo<UserInfo> item = new PinyinInfo<>();
                item.setInfo(info);
                String showNickName = IMUIHelper.getUserShowName(info, "");
                String pinyin = Pinyin.toPinyin(showNickName, "");
                item.setPinYin(pinyin);
                pinyinInfos.add(item);
            }

            Collections.sort(pinyinInfos);
            adapter.clearItem();
            adapter.addItems(pinyinInfos);
        }
    }

    /**
     * Missing extras default to 0, which selects the single-user header branch.
     */
    @Override
    protected void initViews() {
        super.initViews();
        sessionId = getIntent().getIntExtra("session_id", 0);
        contactType = getIntent().getIntExtra("contact_type", 0);
    }

    @Override
    protected String getBarTitle() {
        return "选择朋友";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onIMServiceConnected() {

    }

    /**
     * Always updates the text, but animates the grow only when the bubble is hidden. Each call
     * clears every pending callback on the inherited handler and schedules a hide 200 ms later.
     * While the finger keeps moving the bubble stays up, and it shrinks 200 ms after the last
     * letter.
     */
    protected void showLetterOverlay(String letter) {
        currentWordView.setText(letter);
        if (!letterShowing) {
            letterShowing = true;
            ViewPropertyAnimator.animate(currentWordView).scaleX(1f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
            ViewPropertyAnimator.animate(currentWordView).scaleY(1f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(currentWordView).scaleX(0f).setDuration(450).start();
                ViewPropertyAnimator.animate(currentWordView).scaleY(0f).setDuration(450).start();
                letterShowing = false;
            }
        }, 200);
    }
}
