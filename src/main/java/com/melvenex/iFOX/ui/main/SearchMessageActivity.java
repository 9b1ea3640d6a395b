/*
 * Searches the messages of one conversation by keyword and pages backward through the results.
 * initViews reads the session id and contact type from the intent, and closes the screen if either
 * is missing. A search starts from the Enter key, the search-content row or a text change. It
 * resets the paging cursor and asks MessageInfoManager on a pool thread, and the answer returns as
 * a broadcast that onAction converts from protobuf and passes to showSearchResult. Load-more
 * repeats the request from lastSeqNo, and isFirstPage decides whether a result replaces the list
 * or is appended to it.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Context;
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
import com.melvenex.iFOX.core.thread.ThreadPoolManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.adapter.SearchMessageAdapter;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.ProtobufUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索消息
 */
@Route({"aoelailiao://platformapi/searchMessage", "aoelailiao://searchMessage"})
public class SearchMessageActivity extends BaseActivity implements OnLoadmoreListener {
    public static final String ACTIVITY_NAME = "search_message";
    private TextView cancelView;
    private EditText searchEditText;
    private ImageView clearView;
    private TextView searchContentText;
    private View emptyView;

    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private SearchMessageAdapter adapter;
    private View searchContentLayout;

    private String searchKeyword;
    private int sessionId;
    private int contactType;
    // Paging cursor sent with every request: Long.MAX_VALUE for a new search, and after that the
    // seqNo of the last result shown.
    private long lastSeqNo = Long.MAX_VALUE;
    // Tells showSearchResult whether to clear the list first; searchMessages sets it to true and
    // onLoadmore sets it to false.
    private boolean isFirstPage = true;

    protected void setupSearchHeader() {
        headerView.setVisibility(View.GONE);
        LayoutInflater.from(this).inflate(R.layout.tt_header_search, titleLayout);
        titleLayout.setBackgroundColor(IMUIHelper.getColor(this, R.color.white_c11));
        cancelView = (TextView) findViewById(R.id.cancel);
        searchEditText = (EditText) findViewById(R.id.search_friend_content);
        clearView = (ImageView) findViewById(R.id.search_friend_clear);

        // A tap is routed to onClick, which empties the field.
        clearView.setOnClickListener(this);
        cancelView.setOnClickListener(new CloseListener(this));

        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false below leaves the key unconsumed, so the EditText still receives
                // its normal key handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchMessages();
                }
                return false;
            }
        });
    }

    private void searchMessages() {
        String value = searchEditText.getText().toString();
        // An empty field sends nothing and leaves the current results on screen.
        if(!TextUtils.isEmpty(value)) {
            searchContentLayout.setVisibility(View.GONE);
            searchKeyword = value;
            // Resetting the cursor and the page flag makes a new keyword start over instead of
            // continuing the previous keyword's paging.
            lastSeqNo = Long.MAX_VALUE;
            isFirstPage = true;
            // onAction dismisses this dialog when a search.message result arrives, whether it
            // succeeded or failed.
            showDialog("","", false);
            ThreadPoolManager.getInstance().executeThread(new Runnable() {
                @Override
                public void run() {
                    MessageInfoManager.getInstant().searchMessage(sessionId,contactType,
                            searchKeyword,lastSeqNo);
                }
            });
        }
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        setupSearchHeader();
        LayoutInflater.from(this).inflate(R.layout.activity_search_content, contentLayout);
        refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        searchContentLayout = findViewById(R.id.search_content_layout);
        searchContentText = (TextView) findViewById(R.id.search_content_text);
        searchContentLayout.setOnClickListener(this);
        // Only load-more is enabled; pull-to-refresh is off, and this activity handles load-more
        // through onLoadmore.
        smartRefreshLayout = refreshRecyclerView.getSmartRefreshLayout();
        recyclerView = refreshRecyclerView.getRecyclerView();
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);

        emptyView = LayoutInflater.from(this).inflate(
                R.layout.layout_empty_search_user, contentLayout, false);
        refreshRecyclerView.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchMessageAdapter(recyclerView,this);
        refreshRecyclerView.setAdapter(adapter);
        // Hidden until the first result is shown, so no empty placeholder appears before any
        // search has run.
        emptyView.setVisibility(View.GONE);
        // Every edit, including clearing the field, calls searchMessages. Typing therefore
        // searches as you go, and an empty field sends no request.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchMessages();
            }
        });
        searchEditText.setHint("搜索");
        updateSearchContentLayout();
    }

    @Override
    protected String getBarTitle() {
        return "";
    }

    // Shows the search-content row with the typed text when the field is not empty; onViewReady
    // calls it once after setup.
    private void updateSearchContentLayout() {
        String value = searchEditText.getText().toString();
        if (TextUtils.isEmpty(value)) {
            searchContentLayout.setVisibility(View.GONE);
        } else {
            searchContentLayout.setVisibility(View.VISIBLE);
            searchContentText.setText(value);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Setting empty text fires afterTextChanged, which sends no request because the field is
        // empty, and the old results are not cleared.
        if (R.id.search_friend_clear == id) {
            searchEditText.setText("");
        }
        else if (R.id.search_content_layout == id) {
            searchMessages();
        }
    }

    // Runs on the handler's thread because results arrive from onAction. Example: results with
    // seqNos 90, 75 and 60 leave lastSeqNo at 60, so the next load-more starts from 60.
    private void showSearchResult(final List<MessagesInfo> inList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                adapter.setSearchContent(searchKeyword);
                emptyView.setVisibility(View.VISIBLE);
                if (isFirstPage) {
                    adapter.clearItem();
                }
                adapter.addItems(inList);
                // A null or empty page leaves the cursor unchanged, so a further load-more sends
                // the same lastSeqNo again.
                if (inList != null && !inList.isEmpty()) {
                    lastSeqNo = inList.get(inList.size() - 1).getSeqNo();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        sessionId = getIntent().getIntExtra("session_id",0);
        contactType = getIntent().getIntExtra("contact_type",-1);
        // 0 and -1 are the defaults for absent extras, so a missing session id or contact type
        // closes the screen, with the header hidden.
        if(contactType == -1 || sessionId == 0) {
            headerHidden = true;
            finish();
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            @Override
            public void run() {
                MessageInfoManager.getInstant().searchMessage(sessionId,contactType,
                        searchKeyword,lastSeqNo);
                // Set after the request is issued, so the following result is appended rather than
                // replacing the list.
                isFirstPage = false;
            }
        });
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if(action.equals("com.aoetech.swapshop.action.open.new.activity")){
            String close_activity = intent.getStringExtra("close_activity");
            if(close_activity.equals(ACTIVITY_NAME)){
                finish();
            }
        } else if(action.equals("com.aoetech.swapshop.action.search.message")){
            // A missing result_code defaults to -1 and is treated as a timeout.
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            // Both indicators are stopped before the result code is examined, so a failed
            // load-more does not leave the footer spinning.
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.finishRefresh();
            if(resultCode == 0){
                ArrayList<MsgInfo> msgInfos =
                        (ArrayList<MsgInfo>)intent.getSerializableExtra("more_message");
                ArrayList<MessagesInfo> messagesInfos = new ArrayList<>();
                // Each protobuf MsgInfo is converted into the MessagesInfo entity that the adapter
                // displays.
                for(MsgInfo msgInfo:msgInfos){
                    messagesInfos.add(ProtobufUtil.getMessagesFromProtoBuf(msgInfo));
                }
                showSearchResult(messagesInfos);

            } else if(resultCode < 0){
                IMUIHelper.showToast(this, "搜索超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }
}
