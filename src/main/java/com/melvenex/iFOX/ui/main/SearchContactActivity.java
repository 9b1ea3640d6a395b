/*
 * Filters the user's cached friend list locally as they type and shows the matches in a list.
 * onViewReady builds the search header, inflates the content layout and wires the adapter, then
 * wraps each cached UserInfo in a SortUserInfo once, filling sortedUsers. Text changes, the Enter
 * key and taps on the content row all go through filterFriends. filterFriends picks the matching
 * users, records the keyword in searchKeyword and hands the list to showResults, which passes that
 * keyword to the adapter and replaces its items.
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
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.CloseListener;
import com.melvenex.iFOX.entity.SortUserInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.adapter.SearchFriendInfoAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(value = {"aoelailiao://platformapi/searchContact","aoelailiao://searchContact"})
public class SearchContactActivity extends BaseActivity {
    private TextView cancelView;
    private EditText searchEdit;
    private ImageView clearView;
    private WithEmptyViewRefreshRecyclerView recyclerView;
    private RecyclerView listView;
    private SmartRefreshLayout refreshLayout;
    private SearchFriendInfoAdapter adapter;
    private List<UserInfo> friends;
    private List<SortUserInfo> sortedUsers;
    private String searchKeyword = "";
    private TextView contentText;
    private View searchContentLayout;
    private View emptyView;


    public static final String ACTIVITY_NAME = "search_message";

    // Hides the base header and inflates the search header into titleLayout; searchEdit,
    // cancelView and clearView only exist after this runs, so it must come before anything in
    // onViewReady touches them.
    protected void setupSearchHeader() {
        headerView.setVisibility(View.GONE);
        titleLayout.setBackgroundColor(IMUIHelper.getColor(this, R.color.white_c11));
        LayoutInflater.from(this).inflate(R.layout.tt_header_search, titleLayout);
        cancelView = (TextView) findViewById(R.id.cancel);
        searchEdit = (EditText) findViewById(R.id.search_friend_content);
        clearView = (ImageView) findViewById(R.id.search_friend_clear);
        clearView.setOnClickListener(this);

        cancelView.setOnClickListener(new CloseListener(this));

        // There is no key-action check, so both the down and up events of one Enter press run
        // filterFriends; the filter gives the same list each time, so the result does not change.
        // Returning false leaves the event to the EditText's normal handling.
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    //强制隐藏输入法键盘的显示
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SearchContactActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    filterFriends();
                }
                return false;
            }
        });
    }

    @Override
    protected String getBarTitle() {
        return "";
    }

    // Always filters the full sortedUsers rather than the last result, so deleting characters
    // widens the list again. Empty text clears the keyword and shows every friend; otherwise a
    // linear scan keeps each user whose isContain call does not return -1. For example, with five
    // friends and the text "li", the two whose isContain("li") returns anything other than -1 are
    // shown.
    private void filterFriends() {
        String content = searchEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            searchKeyword = "";
            showResults(sortedUsers);
        } else {
            searchContentLayout.setVisibility(View.GONE);
            searchKeyword = content;
            List<SortUserInfo> users = new ArrayList<>();
            for (SortUserInfo user : sortedUsers) {
                if (user.isContain(content) !=-1) {
                    users.add(user);
                }
            }
            showResults(users);
        }

    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        setupSearchHeader();
        // Inflated with contentLayout as root, so it attaches directly, unlike the empty view
        // below.
        LayoutInflater.from(this).inflate(R.layout.activity_search_content, contentLayout);
        recyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        searchContentLayout = findViewById(R.id.search_content_layout);
        contentText = (TextView) findViewById(R.id.search_content_text);
        searchContentLayout.setOnClickListener(this);
        searchContentLayout.setVisibility(View.GONE);
        refreshLayout = recyclerView.getSmartRefreshLayout();
        listView = recyclerView.getRecyclerView();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        // Inflated with attachToRoot false so the recycler wrapper can own it through
        // setEmptyView.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_search_user, contentLayout, false);
        recyclerView.setEmptyView(emptyView);

        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchFriendInfoAdapter(listView, this);
        recyclerView.setAdapter(adapter);
        // Stays hidden until the first showResults makes it visible, so nothing flashes before the
        // list is loaded.
        emptyView.setVisibility(View.GONE);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterFriends();
            }
        });
        searchEdit.setHint("搜索相关联系人");

        // The wrappers are built once, here, so every later filter runs over this same set of
        // SortUserInfo objects.
        friends = UserCache.getInstance().getFriends();
        sortedUsers = new ArrayList<>();
        for (UserInfo userInfo : friends) {

            SortUserInfo sortUserInfo = new SortUserInfo(userInfo);
            sortedUsers.add(sortUserInfo);
        }
        adapter.setSearchContent("");
        showResults(sortedUsers);
    }

    // Clearing the text fires the text watcher, which runs filterFriends with empty content and
    // restores the full list.
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.search_friend_clear == id) {
            searchEdit.setText("");
        } else if (R.id.search_content_layout == id) {
            filterFriends();
        }
    }


    @Override
    public void onIMServiceConnected() {

    }



    // The adapter gets the current keyword before its items are replaced; clearItem followed by
    // addItems means each call replaces the list rather than appending.
    private void showResults(List<SortUserInfo> list) {
        dismissDialog();
        adapter.setSearchContent(searchKeyword);
        emptyView.setVisibility(View.VISIBLE);
        adapter.clearItem();
        adapter.addItems(list);
    }


    // Closes this screen when the open-activity broadcast names it through the close_activity
    // extra.
    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);

        if (action.equals("com.aoetech.swapshop.action.open.new.activity")) {
            String activityName = intent.getStringExtra("close_activity");
            if (activityName.equals(ACTIVITY_NAME)) {
                finish();
            }

        }
    }
}
