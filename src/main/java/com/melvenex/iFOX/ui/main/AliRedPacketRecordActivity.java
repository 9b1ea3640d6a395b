/*
 * Shows the user's red packet records in two swipeable tabs, one for received and one for sent
 * packets, each backed by an AliRedPacketRecordFragment. onViewReady inflates the pager layout,
 * builds the tab list through addRecordTabs, hands that list to the adapter and binds the
 * indicator to the pager. onAction reacts to the red packet record result broadcast: it sends the
 * user to login or to AliAuthActivity for specific codes and otherwise shows an error toast.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.adapter.ViewPagerFragmentAdapter;
import com.melvenex.iFOX.ui.main.fragment.AliRedPacketRecordFragment;
import com.melvenex.iFOX.ui.main.view.HeaderView;
import com.melvenex.iFOX.ui.main.view.TabPageIndicatorEx;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import java.util.ArrayList;

@Route(value = {"aoelailiao://platformapi/aliRedPacketRecord","aoelailiao://aliRedPacketRecord"})
public class AliRedPacketRecordActivity extends BaseActivity {
    // Filled by addRecordTabs and then given to the adapter, so it must hold both tabs before
    // setFragment is called.
    private ArrayList<ViewPagerFragmentAdapter.ViewpageFragment> fragments = new ArrayList<>();
    private TabPageIndicatorEx tabIndicator;
    private ViewPager viewPager;
    private ViewPagerFragmentAdapter pagerAdapter ;

    private HeaderView headerView;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.tt_activity_viewpager, contentLayout);
        viewPager = (ViewPager) findViewById(R.id.tt_fragment_pager);
        tabIndicator = (TabPageIndicatorEx) findViewById(R.id.tt_fragment_indicator);

        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), this);
         tabIndicator.setItemWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With only two pages, a limit of one keeps the page that is not on screen alive too.
        viewPager.setOffscreenPageLimit(1);



        // Each tab gets half the screen width, matching the two tabs built in addRecordTabs; a
        // 1080 px wide screen gives 540 px per tab.
        tabIndicator.setItemWidth( CommonUtil.getScreenWidth(AliRedPacketRecordActivity.this)/2);
        // Must run before setFragment below, because the adapter receives this same list.
        addRecordTabs();

        pagerAdapter.setFragment(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Needs the adapter set first; index 0 opens on the received tab.
        tabIndicator.setViewPager(viewPager, 0);

    }

    @Override
    protected String getBarTitle()
    {
        return "红包";
    }




    private void addRecordTabs()
    {
        ViewPagerFragmentAdapter.ViewpageFragment receiveRecordTab = new ViewPagerFragmentAdapter.ViewpageFragment();
        // The received tab uses record type 1 and the sent tab uses record type 2; this order
        // fixes their tab positions 0 and 1.
        receiveRecordTab.fragment = new AliRedPacketRecordFragment().setRecordType(1);
        receiveRecordTab.title = "收到的红包";
        fragments.add(receiveRecordTab);

        ViewPagerFragmentAdapter.ViewpageFragment sendRecordTab = new ViewPagerFragmentAdapter.ViewpageFragment();
        sendRecordTab.fragment = new AliRedPacketRecordFragment().setRecordType(2);
        sendRecordTab.title = "发出的红包";
        fragments.add(sendRecordTab);
    }


    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void onIMServiceConnected()
    {

    }


    @Override
    public void onAction(String action, Intent intent)
    {
        super.onAction(action, intent);
         // Result codes are checked in this order: 0 does nothing, -2 goes to login, 1102 opens
         // AliAuthActivity, any other negative value shows a timeout toast, and positive values
         // show the server message. A missing code defaults to -1, so it is treated as a timeout.
         // Because -2 is tested first, it never reaches the timeout branch.
         if("com.aoetech.swapshop.action.get.red.packet.record".equals(action))
        {
            int errCode = intent.getIntExtra("result_code", -1);
            if(errCode == 0)
            {

            }
            else if (errCode == -2) {
                IMUIHelper.jumpToLogin(AliRedPacketRecordActivity.this);
                // The screen closes after handing off, so it is not left behind the login screen.
                finish();
            } else if (errCode == 1102) {
                Intent intent1 = new Intent(this,AliAuthActivity.class);
                startActivity(intent1);
                finish();
            } else if(errCode < 0)
            {
                IMUIHelper.showToast(AliRedPacketRecordActivity.this, "获取红包" + getString(R.string.time_out));
            } else {
                // Falls back to a generic unknown-error toast when the result carries no message
                // text.
                String errStr= intent.getStringExtra("result_string");
                if(errStr != null) {
                    IMUIHelper.showToast(AliRedPacketRecordActivity.this, errStr);
                } else
                {
                    IMUIHelper.showToast(AliRedPacketRecordActivity.this, "未知错误");
                }
            }
        }
    }




}
