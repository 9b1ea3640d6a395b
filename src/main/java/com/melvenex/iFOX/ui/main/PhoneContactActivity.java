/*
 * Lists the device's phone contacts sorted by pinyin, with a letter index bar for jumping through
 * the list. Once READ_CONTACTS is granted, an AsyncQueryHandler reads numbers and names. The query
 * callback stores them in contactList and posts message 37, or 40 when there are none. Message 37
 * uploads the list through clientUploadPhoneContact. The upload-result action then merges the
 * server's registered contacts into contactList and shows them, or shows the plain list on
 * failure. A successful friendship operation uploads again, so the list is rebuilt with new
 * statuses. contactList is shared by the query callback, the handler and onAction, and it stays
 * null until a query completes.
 */
package com.melvenex.iFOX.ui.main;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.PinyinInfo;
import com.melvenex.iFOX.protobuf.PhoneContactUserInfo;
import com.melvenex.iFOX.ui.main.adapter.PhoneContactAdapter;
import com.melvenex.iFOX.ui.main.view.QuickIndexBar;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.github.promeg.pinyinhelper.Pinyin;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Both route URIs open this activity through the router library.
 */
@Route({"aoelailiao://platformapi/phoneContact", "aoelailiao://phoneContact"})
public class PhoneContactActivity extends BaseActivity {

    private WithEmptyViewRefreshRecyclerView recyclerContainer;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PhoneContactAdapter adapter;
    private QuickIndexBar quickIndexBar;
    private TextView currentWordView;
    // True while the popup letter is scaled up, so repeated touches only change its text and do
    // not replay the grow animation.
    private boolean indicatorShown = false;
    private LinearLayoutManager layoutManager;
    private AsyncQueryHandler contactQueryHandler;
    // Filled by onQueryComplete and read again for each upload and for display after a failed
    // upload.
    private List<PhoneContactUserInfo> contactList;


    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview_sort, contentLayout);
        recyclerContainer = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = recyclerContainer.getSmartRefreshLayout();
        quickIndexBar = (QuickIndexBar) findViewById(R.id.quickIndexBar);
        currentWordView = (TextView) findViewById(R.id.currentWord);

        // Starts scaled to zero, so the letter popup is invisible until an index letter is
        // touched.
        ViewHelper.setScaleX(currentWordView, 0);
        ViewHelper.setScaleY(currentWordView, 0);

        quickIndexBar.setTextColor(getResources().getColor(R.color.gray_c5));
        quickIndexBar.setTextSize(10);

        //不启用下拉刷新与加载更多
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        recyclerView = recyclerContainer.getRecyclerView();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PhoneContactAdapter(recyclerView,this);
        recyclerView.setAdapter(adapter);
        // AsyncQueryHandler runs the query on a worker thread and calls onQueryComplete on the
        // thread that created it, here the main thread.
        contactQueryHandler = new AsyncLoadPhoneContactHandler(getContentResolver());
        quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                // Scans linearly for the first item whose pinyin starts with the touched letter.
                // Touching "Z" scrolls to the first Z entry; if none matches, the list does not
                // move but the letter still pops up.
                List<? extends PinyinInfo> data = adapter.adapterItems;
                for (int i = 0; i < data.size(); i++) {
                    if (letter.equals(data.get(i).getPinYin().charAt(0) + "")) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
                showCurrentWord(letter);
            }
        });
        quickIndexBar.bindRecyclerViewScrollListener(recyclerView, layoutManager, adapter, 0);
        // Contacts load only after permission is granted. If it is denied for good, a settings
        // dialog is offered; the rationale step continues straight away without showing anything.
        AndPermission.with(activity).runtime().permission("android.permission.READ_CONTACTS")
                .onGranted(permissions -> loadPhoneContacts())
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        IMUIHelper.showSettingDialog(activity, permissions);
                    }
                }).rationale((context, permissions, executor) -> executor.execute()).start();

    }

    @Override
    protected String getBarTitle() {
        return "通讯录";
    }

    protected void showCurrentWord(String letter) {
        currentWordView.setText(letter);
        if (!indicatorShown) {
            indicatorShown = true;
            ViewPropertyAnimator.animate(currentWordView).scaleX(1).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
            ViewPropertyAnimator.animate(currentWordView).scaleY(1).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
        }
        // Clears every pending callback and message on the handler, so the hide timer restarts
        // with each touch.
        handler.removeCallbacksAndMessages(null);
        // Hides the popup 1.5 s after the last touch: touches at 0 s and 1.0 s hide it at 2.5 s.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(currentWordView).scaleX(0).setDuration(450).start();
                ViewPropertyAnimator.animate(currentWordView).scaleY(0).setDuration(450).start();
                indicatorShown = false;
            }
        }, 1500);
    }
    private void loadPhoneContacts() {

        String [] projection = new String[]{ ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        // The selection drops rows whose number equals the display name. Results are ordered by
        // display name, and the token and cookie are not read back.
        contactQueryHandler.startQuery(0, null, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,projection,
                ContactsContract.CommonDataKinds.Phone.NUMBER + "!=" + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
    }


    @Override
    public void onClick(View v) {

    }
    @Override
    public void onIMServiceConnected() {

    }
    @Override
    protected void initHandler() {
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    // The contacts are ready, so the whole list is uploaded; the result returns as
                    // the upload-phone-contact action.
                    case 37:
                        MessageInfoManager.getInstant().clientUploadPhoneContact(contactList);
                        break;
                    // Closes any progress dialog and clears the reference before telling the user
                    // there are no contacts.
                    case 40:
                        if (progressDialog !=null){
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        IMUIHelper.showToast(PhoneContactActivity.this,"您没有联系人", Toast.LENGTH_SHORT);
                        break;

                }
            }
        };
    }
    public class AsyncLoadPhoneContactHandler extends AsyncQueryHandler {

        public AsyncLoadPhoneContactHandler(ContentResolver cr) {
            super(cr);
        }


        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            super.onQueryComplete(token, cookie, cursor);

            // The cursor is converted before it is closed in either branch below; the result is
            // then routed through the handler.
            contactList = CommonUtil.getContacts(cursor);
            if (contactList.isEmpty()){
                if (cursor != null) {
                    cursor.close();
                }
                handler.sendEmptyMessage(40);
            }else {
                cursor.close();
                handler.sendEmptyMessage(37);
            }

        }

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.upload.phone.contact")) {
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                // The server's list of registered contacts, merged into the local list below.
                ArrayList regisList = (ArrayList) intent.getSerializableExtra("phone_contacts");
                //获取短信内容
                String smsContent = intent.getStringExtra("sms_content");
                adapter.setSmsContent(smsContent);
                // Merges the registered entries into the full local list, so the adapter can show
                // registration status per contact.
                List<PhoneContactUserInfo> addContactList = CommonUtil.addPhoneContactUserInfo(contactList, regisList);
                showContacts(addContactList);
            } else{
                String message;
                if (result < 0) {
                     message = "查找超时" + getString(R.string.time_out);
                    IMUIHelper.showToast(this, message);
                } else {
                     message = intent.getStringExtra("result_string");
                    IMUIHelper.showToast(this, message);
                }
                // On failure the unmerged local list is still shown, so the screen never stays
                // empty because of a server error.
                showContacts(contactList);
            }
        } else if (action.equals("com.aoetech.swapshop.action.operation.friendship")) {
            int result = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result == 0) {
                // Uploads the contacts again, so the list is rebuilt with the updated friendship
                // status.
                MessageInfoManager.getInstant().clientUploadPhoneContact(contactList);
            } else if (result < 0) {
                IMUIHelper.showToast(this, "添加" + getString(R.string.time_out));
            } else {
                String message = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, message);
            }
        }
    }

    private void showContacts(List<PhoneContactUserInfo> addContactList) {
        // Clears the adapter first, so each call replaces the list instead of adding to it.
        adapter.clearItem();
        List<PinyinInfo<PhoneContactUserInfo>> items = new ArrayList<>();
        for (PhoneContactUserInfo contactUserInfo : addContactList) {
            PinyinInfo<PhoneContactUserInfo> pinyinModel = new PinyinInfo<>();
            pinyinModel.setInfo(contactUserInfo);
            // Joins the name's pinyin syllables with no separator, so the first character is what
            // the index bar matches.
            pinyinModel.setPinYin(Pinyin.toPinyin(contactUserInfo.contact_name, ""));
            items.add(pinyinModel);
        }
        // Sorts by PinyinInfo's own ordering, which keeps the letter jumps in onTouchLetter
        // pointing at contiguous groups.
        Collections.sort(items);
        adapter.addItems(items);
    }

}
