/*
 * Shows the friend-request list under a header of shortcuts for searching, showing one's own QR
 * code, scanning, picking a phone contact and opening another request list. Requests are read page
 * by page from the local database on a pool thread and posted back to the main thread through
 * handler. pageOffset tracks how many rows are shown, and loadGeneration drops the results of
 * loads that a newer one has replaced. A refresh resets the offset, reloads the first page and
 * updates the header's latest-entry text, while load-more appends from the current offset.
 * Broadcasts handled in onAction trigger a refresh or update a single row.
 */
package com.melvenex.iFOX.ui.main;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.core.thread.ThreadPoolManager;
import com.melvenex.iFOX.protobuf.NewFriendsApplyNotice;
import com.melvenex.iFOX.ui.main.adapter.ApplyInfoAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 朋友界面
 */
@Route(value = {
        "aoelailiao://platformapi/addFriend",
        "aoelailiao://addFriend"
})
public class AddFriendActivity extends BaseActivity
        implements OnLoadmoreListener, OnRefreshListener {
    private WithEmptyViewRefreshRecyclerView recyclerContainer;
    private ApplyInfoAdapter applyAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    // Number of rows already loaded. It is used as the database offset for the next page and is
    // reset to 0 on refresh.
    private int pageOffset = 0;
    // Incremented by each page load; a result whose captured generation no longer matches this
    // value is discarded.
    private int loadGeneration = 0;
    // True from the start of a page load until its current-generation result is handled; it blocks
    // load-more but not refresh.
    private boolean loadingPage = false;
    private View headerView2;
    private HeaderViews headerViews;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Resets the cached count of unhandled requests to 0 when this screen opens.
        UserCache.getInstance().setApplyNotDealCount(0);
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        recyclerContainer = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = recyclerContainer.getSmartRefreshLayout();
        recyclerView = recyclerContainer.getRecyclerView();
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        applyAdapter = new ApplyInfoAdapter(recyclerView, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerContainer.setAdapter(applyAdapter);

        // Inflated with attachToRoot false so the adapter can own it as a list header above the
        // request rows.
        headerView2 = LayoutInflater.from(activity).inflate(R.layout.activity_add_friend, contentLayout, false);
        applyAdapter.addHeaderView(headerView2);
        headerViews = new HeaderViews(headerView2);
        headerViews.searchFriendView.setOnClickListener(this);
        // The phone-number row is hidden, though it still gets a click listener below.
        headerViews.addByPhoneLayout.setVisibility(View.GONE);
        headerViews.searchFriendView.setOnClickListener(this);
        headerViews.qrCodeView.setOnClickListener(this);
        headerViews.addByPhoneLayout.setOnClickListener(this);
        headerViews.addByScanLayout.setOnClickListener(this);
        headerViews.applyGroupLayout.setOnClickListener(this);
        headerViews.contactSearchIcon.setOnClickListener(this);
        // Loads the first page straight away without a refresh layout; onRefresh ignores its
        // argument.
        onRefresh(null);
    }

    // Holds the views of the inflated header layout, looked up once so that onViewReady can wire
    // their clicks and loadLatestGroupApply can set the text.
    static class HeaderViews {
        TextView searchFriendView;
        TextView qrCodeView;
        ImageView contactSearchIcon;
        ImageView addByPhoneIcon;
        RelativeLayout addByPhoneLayout;
        ImageView addByScanIcon;
        RelativeLayout addByScanLayout;
        ImageView applyGroupIcon;
        TextView groupApplyInfoView;
        RelativeLayout applyGroupLayout;

        HeaderViews(View contentView) {
            searchFriendView = (TextView) contentView.findViewById(R.id.search_friend);
            contactSearchIcon = (ImageView) contentView.findViewById(R.id.search_from_contract);
            qrCodeView = (TextView) contentView.findViewById(R.id.my_qr_code);
            addByPhoneIcon = (ImageView) contentView.findViewById(R.id.add_by_phone_icon);
            addByPhoneLayout = (RelativeLayout) contentView.findViewById(R.id.add_by_phone);
            addByScanIcon = (ImageView) contentView.findViewById(R.id.add_by_scan_icon);
            addByScanLayout = (RelativeLayout) contentView.findViewById(R.id.add_by_scan);
            applyGroupIcon = (ImageView) contentView.findViewById(R.id.apply_group_icon);
            groupApplyInfoView = (TextView) contentView.findViewById(R.id.group_apply_info);
            applyGroupLayout = (RelativeLayout) contentView.findViewById(R.id.apply_group);
        }
    }

    // Replaces the rows when isFirst is true and appends otherwise, so refresh and load-more share
    // one path.
    private void showApplyList(List<NewFriendsApplyNotice> notices, boolean isFirst) {

        if (isFirst) {
            applyAdapter.clearItem();
        }
        applyAdapter.addItems(notices);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.search_friend == i) {
            startActivity(new Intent(this, SearchFriendActivity.class));
        } else if (R.id.my_qr_code == i) {
            Intent it = new Intent(this, BarCodeActivity.class);
            // The QR screen gets contact type 0 and the logged-in user's id as its session id.
            it.putExtra("contact_type", 0);
            it.putExtra("session_id", UserCache.getInstance().getLoginUserId());
            startActivity(it);
        } else if (R.id.add_by_phone == i) {
            // adding by phone number has no action
        } else if (R.id.add_by_scan == i) {
            startActivity(new Intent(this, ScanBarcodeActivity.class));
        } else if (R.id.search_from_contract == i) {
            // Contacts permission is requested first, and granting it opens the system contact
            // picker with request code 2004, which onActivityResult handles. The rationale
            // callback continues the request without showing anything. A denial opens the settings
            // dialog only when the permission is permanently denied.
            AndPermission.with(activity)
                    .runtime()
                    .permission(Permission.Group.CONTACTS)
                    .onGranted(permissions -> {
                        Uri uri = ContactsContract.Contacts.CONTENT_URI;
                        Intent intent2 = new Intent(Intent.ACTION_PICK, uri);
                        startActivityForResult(intent2, 2004);

                    })
                    .onDenied(permissions -> {
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                            IMUIHelper.showSettingDialog(activity, permissions);
                        }
                    })
                    .rationale((context, permissions, executor) -> {
                        executor.execute();
                    })
                    .start();
        } else if (R.id.apply_group == i) {
            startActivity(new Intent(this, ApplyGroupListActivity.class));
        }
    }

    @Override
    public void onIMServiceConnected() {
        // Asks the server for the request list with argument 1; the reply arrives as the
        // apply.list broadcast handled in onAction.
        MessageInfoManager.getInstant().getApplyList(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2004:
                    Uri contactData = data.getData();
                    String[] contactInfo = readContactPhone(contactData);
                    if (contactInfo == null) {
                        IMUIHelper.showToast(this, "没有获取到通讯录，请打开通讯录权限");
                    } else {
                        Intent intent = new Intent(this, SearchFriendActivity.class);
                        // Spaces are stripped before searching, so "12 34" is sent as "1234"; only
                        // the phone at index 1 is passed on, not the name.
                        intent.putExtra("contract_phone", contactInfo[1].replaceAll(" ", ""));
                        startActivity(intent);
                    }
                    break;

            }
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.aoetech.swapshop.action.get.get.apply.list".equals(action)) {
            int result = intent.getIntExtra("result_code", -1);
            dismissDialog();
            int apply_type = intent.getIntExtra("apply_type", 0);
            // Only a successful reply with apply_type 1 reloads the list from the local database;
            // other apply types just close the dialog.
            if (apply_type == 1 && result == 0) {
                onRefresh(null);
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.get.apply.info")) {
            int apply_id = intent.getIntExtra("apply_id", 0);
            int result = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result == 0) {
                // Redraws the one row matching apply_id instead of reloading the page.
                applyAdapter.updateApplyInfo(apply_id);
            }
        } else if (action.equals("com.aoetech.swapshop.action.operation.apply.info")) {
            int apply_id = intent.getIntExtra("apply_id", 0);
            int result = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (result == 0) {
                applyAdapter.updateApplyInfo(apply_id);
            }
        }
    }

    @Override
    protected String getBarTitle() {
        return "添加好友";
    }

    /**
     * 读取联系人
     */
    private String[] readContactPhone(Uri uri) {
        // Returns {name, phone} for the picked contact. It returns null when the contact query
        // gives no cursor, the contact has no phone number or any step throws.
        try {
            String phoneNumber;
            String contactName;
            Cursor phoneCursor;
            String[] contactInfo = new String[2];
            // 得到ContentResolver对象
            ContentResolver cr = getContentResolver();
            // Queries the picked contact itself first, then its phone rows by contact id.
            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // 取得联系人姓名
                contactName = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                contactInfo[0] = contactName;
                // 取得联系人ID
                String contactID = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                // 取得电话号码列表
                phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + "=?", new String[]{contactID}, null);
                if (phoneCursor != null) {
                    // Only the first phone number is used when a contact has several.
                    if (phoneCursor.moveToFirst()) {
                        phoneNumber = phoneCursor
                                .getString(phoneCursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contactInfo[1] = phoneNumber;
                    }
                    phoneCursor.close();
                }
                cursor.close();

                // A contact without any phone number yields null, so the caller shows the
                // permission toast.
                return contactInfo[1] != null ? contactInfo : null;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // A load is already in flight, so the spinner is closed and no second page request starts
        // on the same pageOffset.
        if (loadingPage) {
            refreshLayout.finishLoadmore();
            return;
        }
        loadApplyPage(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The reset must come before loadApplyPage, because the load captures pageOffset when it
        // starts.
        pageOffset = 0;
        loadApplyPage(true);
        loadLatestGroupApply();
    }

    // Reads the first row of a database query with first argument 2 and offset 0, and on the main
    // thread puts its nick name into the header text. An empty or null result leaves the text
    // unchanged.
    private void loadLatestGroupApply() {
        ThreadPoolManager.getInstance().executeThread(new Runnable() {

            public void run() {
                final List<NewFriendsApplyNotice> notices = UserDbManager
                        .getInstant().getApplyInfos(2, 0);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (notices != null && !notices.isEmpty()) {
                            NewFriendsApplyNotice notice = notices.get(0);
                            headerViews.groupApplyInfoView.setText(notice.nick_name + "申请加入群聊");
                        }
                    }
                });
            }
        });
    }

    private void loadApplyPage(boolean isFirst) {
        loadingPage = true;
        // Capturing generation and offset now lets a later refresh replace this load. For example,
        // a load-more with generation 3 that finishes after a refresh with generation 4 is
        // dropped.
        final int generation = ++loadGeneration;
        final int offset = pageOffset;
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            public void run() {
                final List<NewFriendsApplyNotice> notices = UserDbManager
                        .getInstant().getApplyInfos(1, offset);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stale results return before touching loadingPage or pageOffset, so the
                        // newer load stays in charge of both.
                        if (generation != loadGeneration) {
                            return;
                        }
                        loadingPage = false;
                        if (notices != null) {
                            showApplyList(notices, isFirst);
                            // Example: a first page of 20 rows sets the offset to 20, so the next
                            // load-more reads from row 20.
                            pageOffset += notices.size();
                        }
                        // Both spinners are closed either way because refresh and load-more share
                        // this path; a null result still ends the load.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                });
            }
        });

    }
}
