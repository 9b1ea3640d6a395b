/*
 * Searches for places with the AMap PoiSearch service and returns the chosen place to the caller.
 * Every text change and every press of the keyboard's search key runs searchLocation. It restarts
 * at page 1, raises searchGeneration and, when results come back, replaces the list adapter.
 * Scrolling to the bottom runs loadNextPage, which appends the next page to that adapter.
 * searchGeneration, pageNum, loadingPage and noMorePages are shared by both request methods and
 * the scroll listener. Replies from an older generation are dropped, loadingPage prevents
 * overlapping page requests and noMorePages stops paging after an empty page. Tapping a row
 * returns its coordinates, name and detail with RESULT_OK.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.entity.SearchLocationInfo;
import com.melvenex.iFOX.ui.main.adapter.SearchListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends BaseActivity {

    ListView locationList;
    TextView noResultView;
    LinearLayout filterView;
    private SearchHeaderHolder headerHolder;
    private String searchKeyword;
    private SearchListAdapter adapter;
    /**
     * Number of results asked for per page, used for the first page and every later one.
     */
    private final int pageSize = 20;
    /**
     * Page numbers start at 1; searchLocation resets this, and loadNextPage raises it before each
     * request.
     */
    private int pageNum = 1;
    /**
     * Raised by every new search; each request captures the value it was sent under, and its
     * callback does nothing unless that value still matches.
     */
    private int searchGeneration;
    /**
     * True while a page request is pending; the scroll listener will not start another one until a
     * current-generation callback clears it.
     */
    private boolean loadingPage;
    /**
     * Set when a later page comes back empty; only a new searchLocation clears it.
     */
    private boolean noMorePages;

    private String cityCode = "";
    /**
     * The toolbar's children are removed and replaced with the search header, so the base title
     * from getBarTitle is not used here.
     */
    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(activity).inflate(R.layout.activity_search_position,contentLayout);
        locationList = (ListView) findViewById(R.id.rc_filtered_location_list);
        noResultView = (TextView) findViewById(R.id.rc_tv_search_no_results);
        filterView = (LinearLayout) findViewById(R.id.ac_ll_filter_view);
        // A missing extra gives null, which TextUtils.isEmpty also treats as empty, so the fixed
        // fallback city code is used.
        cityCode = getIntent().getStringExtra("city code");
        toolbar.removeAllViews();
        View cancelView = LayoutInflater.from(activity).inflate(R.layout.layout_search_position_header, toolbar);
        headerHolder = new SearchHeaderHolder(cancelView);
        headerHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returning true consumes the search action. The text watcher has already searched the
        // same text, so this sends the query again as a new generation.
        headerHolder.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionid, KeyEvent event) {

                boolean consumed = false;
                if (actionid == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = headerHolder.searchInput.getText().toString();
                    searchLocation(searchKeyword);
                    consumed = true;
                }
                return consumed;
            }

        });
        // Setting empty text fires the watcher, which searches for ""; that search's callback sees
        // an empty searchKeyword and hides the no-result message instead of showing it.
        headerHolder.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerHolder.searchInput.setText("");
            }
        });
        headerHolder.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKeyword = s.toString();
                searchLocation(searchKeyword);
            }
        });
        // The row is looked up in the current adapter, which may hold items from several appended
        // pages; the fields go back to the caller under longitude, latitude, poi and detail.
        locationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchLocationInfo locationInfo = (SearchLocationInfo) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("longitude",locationInfo.getLongitude());
                intent.putExtra("latitude",locationInfo.getLatitude());
                intent.putExtra("poi",locationInfo.getPoi());
                intent.putExtra("detail",locationInfo.getAddress());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        locationList.setOnScrollListener(scrollListener);
    }

    @Override
    public String getBarTitle() {
        return null;
    }

    /**
     * Every call is treated as a new search: paging state is reset and the generation is raised
     * before the request goes out. The callback rebuilds the list from scratch.
     */
    private void searchLocation(final String keyWord){
        String city = cityCode;
        if(TextUtils.isEmpty(cityCode))
            city = "010";
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        //keyWord表示搜索字符串，
        //第二个参数表示poi搜索类型，可以多个类型同时搜索。如填写"餐饮服务|商务住宅"
        //第三个参数表示poi搜索区域，空字符串代表全国
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        pageNum = 1;
        // The callback keeps this value. For example, typing "a" sends generation 1 and then "ab"
        // sends generation 2; if the reply for "a" comes last, 1 does not equal 2 and it is
        // ignored.
        final int generation = ++searchGeneration;
        loadingPage = true;
        noMorePages = false;
        query.setPageNum(pageNum);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // A stale reply returns before touching loadingPage, so the newer request's
                // pending flag stays set.
                if (generation != searchGeneration)
                    return;
                loadingPage = false;
                // A null result or an empty list both go to the no-result branch, which hides the
                // list.
                if (result != null&&result.getPois().size()>0) {
                    List<PoiItem> items = result.getPois();
                    List<SearchLocationInfo> locationInfos = new ArrayList<>();
                    for(int i=0;i<items.size();i++){
                        PoiItem poiItem = items.get(i);
                        SearchLocationInfo locationInfo = new SearchLocationInfo(poiItem.getTitle(),poiItem.getSnippet());
                        locationInfo.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        locationInfo.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        locationInfo.setPoi(poiItem.getTitle());
                        locationInfos.add(locationInfo);
                    }
                    noResultView.setVisibility(View.GONE);
                    locationList.setVisibility(View.VISIBLE);
                    // A fresh adapter holding only page 1 replaces the old one, so no rows from
                    // the previous keyword remain. loadNextPage later appends to this adapter.
                    adapter = new SearchListAdapter(locationList,SearchLocationActivity.this,locationInfos,keyWord);
                    locationList.setAdapter(adapter);
                } else {
                    // This reads the field, not keyWord; because stale generations were filtered
                    // out above, the two hold the same text here.
                    if("".equals(searchKeyword))
                        noResultView.setVisibility(View.GONE);
                    else {
                        noResultView.setVisibility(View.VISIBLE);
                        noResultView.setText(getResources().getString(R.string.rc_ext_search_no_result));
                    }
                    locationList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onIMServiceConnected() {

    }

    /**
     * Holds the views of the custom search header inflated into the toolbar.
     */
    static class SearchHeaderHolder {
        EditText searchInput;
        ImageView clearButton;
        TextView cancelButton;

        SearchHeaderHolder(View convertView) {
            searchInput = (EditText) convertView.findViewById(R.id.search_position);
            clearButton =  (ImageView) convertView.findViewById(R.id.clear);
            cancelButton =  (TextView) convertView.findViewById(R.id.cancel);
        }
    }

    /**
     * Keeps the current generation instead of raising it, so a new search started while this page
     * is pending makes its reply stale. pageNum is raised before the request: after the first page
     * it is 1, so the first scroll asks for page 2, then 3.
     */
    private void loadNextPage(final String keyWord){
        String city = cityCode;
        if(TextUtils.isEmpty(cityCode))
            city = "010";
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        //keyWord表示搜索字符串，
        //第二个参数表示poi搜索类型，可以多个类型同时搜索。如填写"餐饮服务|商务住宅"
        //第三个参数表示poi搜索区域，空字符串代表全国
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        final int generation = searchGeneration;
        loadingPage = true;
        query.setPageNum(++pageNum);// 设置查下一页
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                if (generation != searchGeneration)
                    return;
                loadingPage = false;
                // An empty page sets noMorePages, which stops further scroll loads until the next
                // new search resets it.
                if (result != null && result.getPois().isEmpty())
                    noMorePages = true;
                if (result != null&&result.getPois().size()>0) {
                    List<PoiItem> items = result.getPois();
                    List locationInfos = new ArrayList<>();
                    for(int i=0;i<items.size();i++){
                        PoiItem poiItem = items.get(i);
                        SearchLocationInfo locationInfo = new SearchLocationInfo(poiItem.getTitle(),poiItem.getSnippet());
                        locationInfo.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        locationInfo.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        locationInfo.setPoi(poiItem.getTitle());
                        locationInfos.add(locationInfo);
                    }
                    // Appends to the adapter created by the last first-page result; the first
                    // condition in onScroll only lets loading start once rows exist.
                    adapter.addItems(locationInfos);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }
    // 列表滚动到底部时加载下一页
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            // Loads the next page only when no page request is pending, more pages remain, and
            // three things hold. The list must be scrolled past the
            // first row, the last item must be in view, and the last child's bottom must be flush
            // with the list. For example, with 20 items, firstVisibleItem 14 and 6 visible rows,
            // 14 + 6 = 20 passes the middle test. The first test also means there are items, so an
            // adapter already exists.
            if (firstVisibleItem != 0) {
                if (visibleItemCount + firstVisibleItem == totalItemCount) {
                    // ListView children are only the rows on screen, so the last child is the
                    // lowest visible row.
                    View lastVisibleItemView = locationList.getChildAt(locationList.getChildCount() - 1);
                    if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == locationList.getHeight()
                            && !loadingPage && !noMorePages) {
                        // searchKeyword is the text the current generation searched for, so the
                        // next page continues that same query.
                        loadNextPage(searchKeyword);
                    }
                }
            }
        }
    };
}
