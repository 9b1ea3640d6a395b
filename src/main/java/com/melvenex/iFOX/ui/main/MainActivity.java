package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.BaseFragment;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.ui.main.adapter.ViewPagerFragmentAdapter;
import com.melvenex.iFOX.ui.main.fragment.FriendInfoFragment;
import com.melvenex.iFOX.ui.main.fragment.MyFragment;
import com.melvenex.iFOX.ui.main.fragment.RecentContactFragment;
import com.melvenex.iFOX.ui.main.view.NaviTabButton;
import com.melvenex.iFOX.ui.main.view.NoScrollViewPager;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

import java.util.ArrayList;

/**
 * The launcher: hosts the conversations, contacts and me tabs in a pager that only the tab buttons
 * turn. A user who is not logged in is sent to log in and this screen closes.
 */
public class MainActivity extends BaseActivity {
    private ArrayList<ViewPagerFragmentAdapter.ViewpageFragment> fragments = new ArrayList<>();
    private NoScrollViewPager viewPager;
    private NaviTabButton[] tabButtons;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        if (!IMUIHelper.isLogin(this)) {
            finish();
            return;
        }
        IMUIHelper.startService(this);
        LayoutInflater.from(this).inflate(R.layout.activity_main, contentLayout);
        headerView.clearLeftView();
        viewPager = (NoScrollViewPager) findViewById(R.id.main_view_pager);
        viewPager.setNoScroll(true);

        addTab(new RecentContactFragment(), "消息");
        addTab(new FriendInfoFragment(), "通讯录");
        addTab(new MyFragment(), "我");
        ViewPagerFragmentAdapter pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), this);
        pagerAdapter.setFragment(fragments);
        // Keeps all three tabs alive, so switching never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(pagerAdapter);

        tabButtons = new NaviTabButton[]{(NaviTabButton) findViewById(R.id.main_tab_recent),
                (NaviTabButton) findViewById(R.id.main_tab_friend), (NaviTabButton) findViewById(R.id.main_tab_my)};
        int[] selectImages = {R.drawable.tab_message_select, R.drawable.tab_friend_select, R.drawable.tab_my_select};
        int[] unselectImages = {R.drawable.tab_message_normal, R.drawable.tab_friend_normal, R.drawable.tab_my_normal};
        for (int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setIndex(i);
            tabButtons[i].setTitle(fragments.get(i).title);
            tabButtons[i].setSelectDefaultImg(selectImages[i]);
            tabButtons[i].setUnselectDefaultImg(unselectImages[i]);
        }
        setFragmentIndicator(0);
    }

    private void addTab(BaseFragment fragment, String title) {
        ViewPagerFragmentAdapter.ViewpageFragment tab = new ViewPagerFragmentAdapter.ViewpageFragment();
        tab.fragment = fragment;
        tab.title = title;
        fragments.add(tab);
    }

    @Override
    protected String getBarTitle() {
        return "消息";
    }

    /**
     * Shows the tab at index, marks its button and puts its name in the header.
     */
    public void setFragmentIndicator(int index) {
        viewPager.setCurrentItem(index, false);
        for (int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setSelectedButton(i == index);
        }
        headerView.setTitle(fragments.get(index).title);
    }

    /**
     * A tap on the tab already shown scrolls its list to the top.
     */
    public void setFragmentToTop(int index) {
        ((BaseFragment) fragments.get(index).fragment).scrollToTop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tabButtons != null) {
            updateUnreadNotify();
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (tabButtons != null && (action.equals("com.aoetech.swapshop.action.get.recent_contact")
                || action.equals("com.aoetech.swapshop.action.recentcontact.change")
                || action.equals("com.aoetech.swapshop.action.update.apply.not.deal.count"))) {
            updateUnreadNotify();
        }
    }

    /**
     * The conversations tab counts the unread messages of all conversations, the contacts tab the
     * friend requests not dealt with.
     */
    private void updateUnreadNotify() {
        int unreadCount = 0;
        for (RecentContact contact : MessageCache.getInstant().getContacts()) {
            unreadCount += contact.getUnreadCnt();
        }
        tabButtons[0].setUnreadNotify(unreadCount);
        tabButtons[1].setUnreadNotify(UserCache.getInstance().getApplyNotDealCount());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onIMServiceConnected() {

    }
}
