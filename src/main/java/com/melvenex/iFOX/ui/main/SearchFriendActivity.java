/*
 * Looks up users or groups on the server by the typed text and lists what comes back. While the
 * user types, updateSearchRows copies the text into two tappable rows, one for users and one for
 * groups. Tapping a row calls searchUser or searchGroup; Enter calls searchUser only. Each stores
 * searchKeyword, shows a progress dialog and asks MessageInfoManager for the query. Results arrive
 * later as broadcasts in onAction, which closes the dialog and checks result_code: 0 shows the
 * list, a negative code shows a timeout toast and a positive code shows the server's error text.
 * initViews can prefill the keyword from the launching intent.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.clicklistener.CloseListener;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.ui.main.adapter.SearchFriendAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(value = {"aoelailiao://platformapi/searchFriends", "aoelailiao://searchFriends"})
public class SearchFriendActivity extends BaseActivity {


    private TextView cancelView;
    private EditText searchEdit;
    private ImageView clearView;
    private WithEmptyViewRefreshRecyclerView recyclerView;
    private RecyclerView listView;
    private SmartRefreshLayout refreshLayout;
    private SearchFriendAdapter adapter;
    private String searchKeyword;
    private TextView groupContentText;
    private TextView userContentText;
    private View emptyView;

    private View userContentLayout, groupContentLayout;


    // Must run before onViewReady uses searchEdit, since the header views and their listeners are
    // created here.
    protected void setupSearchHeader() {
        headerView.setVisibility(View.GONE);
        titleLayout.setBackgroundColor(IMUIHelper.getColor(this, R.color.white_c11));
        LayoutInflater.from(this).inflate(R.layout.tt_header_search, titleLayout);
        cancelView = (TextView) findViewById(R.id.cancel);
        searchEdit = (EditText) findViewById(R.id.search_friend_content);
        searchEdit.setHint("账号|手机号|昵称|群账号|群名称");
        clearView = (ImageView) findViewById(R.id.search_friend_clear);
        clearView.setOnClickListener(this);

        cancelView.setOnClickListener(new CloseListener(this));

        // The ACTION_UP check makes one Enter press send one query instead of two. Returning false
        // still lets the EditText handle the key normally.
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //强制隐藏输入法键盘的显示
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SearchFriendActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    searchUser();
                }
                return false;
            }
        });
    }

    @Override
    protected String getBarTitle() {
        return "";
    }

    // Empty text only shows a toast and sends nothing. Otherwise both rows are hidden and the
    // keyword is saved, because the friendship handler in onAction re-runs the query with it. The
    // dialog opened here stays up until a result broadcast reaches onAction.
    private void searchUser() {
        String content = searchEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            IMUIHelper.showToast(this, "请输入好友的账号或者手机号");
        } else {
            userContentLayout.setVisibility(View.GONE);
            groupContentLayout.setVisibility(View.GONE);
            searchKeyword = content;
            showDialog("提示", "正在查找", false);
            MessageInfoManager.getInstant().queryInfo(content);
        }

    }


    // Same flow as searchUser, but it sends a group query, whose reply comes back under the
    // group-info action.
    private void searchGroup() {
        String content = searchEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            IMUIHelper.showToast(this, "请输入好友的" + getString(R.string.app_name) + "号或者手机号");
        } else {
            userContentLayout.setVisibility(View.GONE);
            groupContentLayout.setVisibility(View.GONE);
            searchKeyword = content;
            showDialog("提示", "正在查找", false);
            MessageInfoManager.getInstant().queryGrouInfo(content);
        }

    }


    // The adapter is shared by user and group results, and each new result list replaces the old
    // one.
    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        setupSearchHeader();
        LayoutInflater.from(this).inflate(R.layout.activity_search_friend, contentLayout);
        recyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);

        userContentLayout = findViewById(R.id.search_user_content_layout);
        userContentText = (TextView) findViewById(R.id.search_user_content_text);
        userContentLayout.setOnClickListener(this);

        groupContentLayout = findViewById(R.id.search_group_content_layout);
        groupContentText = (TextView) findViewById(R.id.search_group_content_text);
        groupContentLayout.setOnClickListener(this);

        refreshLayout = recyclerView.getSmartRefreshLayout();
        listView = recyclerView.getRecyclerView();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_search_user, contentLayout, false);
        recyclerView.setEmptyView(emptyView);

        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchFriendAdapter(listView, this);
        recyclerView.setAdapter(adapter);
        emptyView.setVisibility(View.GONE);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSearchRows();
            }
        });


        // searchKeyword holds what initViews read from the intent. Setting it fires the watcher,
        // which shows both rows with that text. The explicit call below covers the case with no
        // prefill, where both rows must start hidden.
        if (!TextUtils.isEmpty(searchKeyword)) {
            searchEdit.setText(searchKeyword);
        }
        updateSearchRows();
    }

    // Only mirrors the text and sends no request. For example, typing "abc" shows both rows, each
    // reading "abc"; clearing the field hides both.
    private void updateSearchRows() {
        String content = searchEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            userContentLayout.setVisibility(View.GONE);
            groupContentLayout.setVisibility(View.GONE);
        } else {
            userContentLayout.setVisibility(View.VISIBLE);
            groupContentLayout.setVisibility(View.VISIBLE);
            userContentText.setText(content);
            groupContentText.setText(content);
        }
    }

    // Clearing the text fires the watcher, which hides both search rows again.
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.search_friend_clear == id) {
            searchEdit.setText("");
        } else if (R.id.search_user_content_layout == id) {
            searchUser();
        } else if (R.id.search_group_content_layout == id) {
            searchGroup();
        }
    }


    @Override
    public void onIMServiceConnected() {

    }

    // result_code defaults to -1, so a broadcast without that extra is handled like a timeout.
    // Each branch dismisses the dialog before showing results or a toast.
    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);

        if (action.equals("com.aoetech.swapshop.action.get.query.info")) {
            int result_code = intent.getIntExtra("result_code",
                    -1);
            dismissDialog();
            if (result_code == 0) {
                // The unchecked cast assumes the sender put an ArrayList of UserDetailInfo under
                // this key; a missing extra gives null, which showUserResults treats as no
                // results.
                ArrayList<UserDetailInfo> querys = (ArrayList<UserDetailInfo>) intent.getSerializableExtra("query_user_info");
                showUserResults(querys);
            } else if (result_code < 0) {
                IMUIHelper.showToast(this, "查找超时" + getString(R.string.time_out));
            } else {
                final String errorString = intent
                        .getStringExtra("result_string");
                IMUIHelper.showToast(this, errorString);
            }
        } else if (action.equals("com.aoetech.swapshop.action.query.group.info")) {
            int resultCode = intent.getIntExtra("result_code",
                    -1);
            dismissDialog();
            if (resultCode == 0) {
                ArrayList<GroupInfo> querys = (ArrayList<GroupInfo>) intent.getSerializableExtra("query_info");
                showGroupResults(querys);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "查找超时" + getString(R.string.time_out));
            } else {
                final String errorString = intent
                        .getStringExtra("result_string");
                IMUIHelper.showToast(this, errorString);
            }
        } else if (action.equals("com.aoetech.swapshop.action.operation.friendship")) {
            int resultCode = intent.getIntExtra("result_code",
                    -1);
            dismissDialog();
            if (resultCode == 0) {
                MessageInfoManager.getInstant().queryInfo(searchKeyword);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "查找超时" + getString(R.string.time_out));
            } else {
                final String errorString = intent
                        .getStringExtra("result_string");
                IMUIHelper.showToast(this, errorString);
            }
        }
    }


    // The empty view is made visible and the adapter cleared first, so a null result leaves an
    // empty list rather than the previous items. The items are copied into a List<Object> because
    // that is the list type passed to addItems.
    private void showUserResults(ArrayList<UserDetailInfo> querys) {
        emptyView.setVisibility(View.VISIBLE);
        adapter.clearItem();
        if (querys != null) {
            List<Object> queryList = new ArrayList<>();
            queryList.addAll(querys);
            adapter.addItems(queryList);
        }
    }

    // Same as showUserResults, but for group results.
    private void showGroupResults(ArrayList<GroupInfo> querys) {
        emptyView.setVisibility(View.VISIBLE);
        adapter.clearItem();
        if (querys != null) {
            List<Object> queryList = new ArrayList<>();
            queryList.addAll(querys);
            adapter.addItems(queryList);
        }
    }

    // Reads the optional prefill keyword from the contract_phone extra; onViewReady puts it into
    // the search field when it is non-empty.
    @Override
    protected void initViews() {
        super.initViews();
        searchKeyword = getIntent().getStringExtra("contract_phone");
    }
}
