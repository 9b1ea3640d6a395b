/*
 * Shows the logged-in user's avatar and nickname above a menu of entries, each of which opens
 * another screen when tapped. initLayout inflates the layout and binds every entry to onClick. It
 * also hides the help and nearby-group entries outright, fills the header, and decides which
 * wallet entries to show. loadData runs from the lazy-load base class when the page becomes
 * visible; it repaints the header and asks MessageInfoManager for the function list. The user-info
 * and function-info actions that reach onAction then repaint the header or rerun tryLoad, which
 * reads the cached function switches.
 */
package com.melvenex.iFOX.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.FunctionItemInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.AliRedPacketRecordActivity;
import com.melvenex.iFOX.ui.main.BarCodeActivity;
import com.melvenex.iFOX.ui.main.EnvelopeRecordActivity;
import com.melvenex.iFOX.ui.main.NearByGroupActivity;
import com.melvenex.iFOX.ui.main.NearByUserActivity;
import com.melvenex.iFOX.ui.main.PersonInfoActivity;
import com.melvenex.iFOX.ui.main.SettingActivity;
import com.melvenex.iFOX.ui.main.WalletInfoActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 我的界面
 */

public class MyFragment extends ScrollNotLoadFragment implements View.OnClickListener {
    private TextView userName;
    private ImageView userIcon;
    private View userInfoView;
    private View scanView;
    private View aliRedPacketView;     // 查看自己的红包
    private View     settingView;
    private View     helpView;
    private View     myBarcodeView;
    private View       customerView;
    private View     nearbyUserView;
    private View     nearbyGroupView;
    private View       walletSplitView;
    private View     walletView;
    private View     envelopeRecordView; // 查看自己的钱包记录

    @Override
    protected void loadData(){
        setUserInfo();
        // Requests the function list; when the function-info action arrives, onAction reruns
        // tryLoad to apply the new switches.
        MessageInfoManager.getInstant().getFunction();
    }

    @Override
    public void scrollToTop(){
        // Re-selecting this page scrolls nothing; it only repaints the name and avatar from
        // UserCache.
        this.setUserInfo();
    }

    @Override
    public void onAction(String action, Intent intent) {
        // equals is called on action, so action must be non-null; any action other than these two
        // is ignored.
        if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
            this.setUserInfo();
        }else if (action.equals("com.aoetech.swapshop.action.get.function.info")){
            tryLoad();
        }
    }

    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.tt_fragment_me, container, false);
        userIcon = (ImageView) mRootView.findViewById(R.id.user_icon);
        userName = (TextView) mRootView.findViewById(R.id.user_name);
        customerView = mRootView.findViewById(R.id.customer);
        walletSplitView = mRootView.findViewById(R.id.wallet_split);
        walletView = mRootView.findViewById(R.id.wallet);
        userInfoView = mRootView.findViewById(R.id.user_info);
        envelopeRecordView = mRootView.findViewById(R.id.envelope_record);
        envelopeRecordView.setOnClickListener(this);
        customerView.setOnClickListener(this);
        userInfoView.setOnClickListener(this);
        scanView = mRootView.findViewById(R.id.scan);
        scanView.setOnClickListener(this);
        aliRedPacketView = mRootView.findViewById(R.id.ali_red_packet);
        aliRedPacketView.setOnClickListener(this);
        settingView = mRootView.findViewById(R.id.setting);
        settingView.setOnClickListener(this);
        helpView = mRootView.findViewById(R.id.help);
        helpView.setOnClickListener(this);
        walletView.setOnClickListener(this);
        myBarcodeView = mRootView.findViewById(R.id.my_barcode);
        myBarcodeView.setOnClickListener(this);
        nearbyUserView = mRootView.findViewById(R.id.nearby_user);
        nearbyUserView.setOnClickListener(this);
        nearbyGroupView = mRootView.findViewById(R.id.nearby_group);
        nearbyGroupView.setOnClickListener(this);
        // Help and nearby-group are hidden here, and nothing in this class makes them visible
        // again.
        nearbyGroupView.setVisibility(View.GONE);
        helpView.setVisibility(View.GONE);
        // Header and switch-driven entries are drawn at once from the cache, without waiting for
        // loadData.
        setUserInfo();
        tryLoad();
    }

    /**
     * Private, so it is separate from the base class's tryLoad of the same name. It first resets
     * every optional entry to GONE. It then shows the wallet, envelope-record and wallet divider
     * together, only when function 20002 is cached with function_switch_state 1. A missing entry
     * or any other state, for example 0, leaves all three hidden. The nearby-user and red packet
     * entries stay hidden in every case.
     */
    private void tryLoad() {
        // 隐藏附近的人以及红包和查看记录, 需要根据功能列表的接口决定是否需要隐藏;
        nearbyUserView.setVisibility(View.GONE);
        aliRedPacketView.setVisibility(View.GONE);
        walletSplitView.setVisibility(View.GONE);
        walletView.setVisibility(View.GONE);
        envelopeRecordView.setVisibility(View.GONE);

        aliRedPacketView.setVisibility(View.GONE);
        walletSplitView.setVisibility(View.GONE);
        // 钱包 和记录 操作
        FunctionItemInfo functionItemInfo = UserCache.getInstance().getFunction(20002);
        // The null check comes first, so a function list that has not been fetched yet simply
        // keeps the wallet group hidden.
        if ((functionItemInfo != null )&& CommonUtil.equal(functionItemInfo.function_switch_state,1)){
            walletView.setVisibility(View.VISIBLE);
            envelopeRecordView.setVisibility(View.VISIBLE);
            walletSplitView.setVisibility(View.VISIBLE);
        }
    }

    public void setUserInfo(){
        // Two null checks: before login, or before the profile is cached, the header keeps
        // whatever it already showed and no placeholder is set.
        if (UserCache.getInstance().getLoginUserInfo() != null){
            UserInfo userInfo = UserCache.getInstance().getLoginUserInfo().user_info;
            if (userInfo != null){
                // Loads the icon into userIcon with corners rounded by 5dp converted to pixels for
                // the current screen, and a zero margin.
                ImageLoadManager.getInstant().displayHeadImageView(mContext, userIcon, userInfo.icon,
                        0, new RoundedCornersTransformation(CommonUtil.dip2px(5f, mContext), 0));
                userName.setText(userInfo.nickname);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // An id that matches none of the branches below does nothing.
        int id = view.getId();
        if (R.id.user_info == id) {                            // 跳转到个人信息设置
            startActivity(new Intent(getActivity(), PersonInfoActivity.class));
        }
        else if (R.id.scan == id) {                           // 扫一扫
            IMUIHelper.jumpToScan(getActivity());
        }
        else if (R.id.ali_red_packet == id) {                 // 记录
            startActivity(new Intent(mContext, AliRedPacketRecordActivity.class));
        }
        else if (R.id.setting == id) {                        // 设置
            startActivity(new Intent(mContext, SettingActivity.class));
        }
        else if (R.id.help == id) {                           // 帮助
            IMUIHelper.jumpToHelp(mContext);
        }
        else if (R.id.my_barcode == id) {                     // 个人名片
            Intent intent = new Intent(mContext, BarCodeActivity.class);
            // Opens the barcode screen for the user's own card: contact_type 0, with session_id
            // set to the login user id.
            intent.putExtra("contact_type", 0);
            intent.putExtra("session_id", UserCache.getInstance().getLoginUserId());
            startActivity(intent);
        }
        else if (R.id.nearby_user == id) {                    // 附近的人
            startActivity(new Intent(mContext, NearByUserActivity.class));
        }
        else if (R.id.nearby_group == id) {                  // 附近的群
            startActivity(new Intent(mContext, NearByGroupActivity.class));
        }
        else if (R.id.wallet == id){                              // 支付入口
            startActivity(new Intent(mContext, WalletInfoActivity.class));
        }
        else if (R.id.customer == id){                           // 小助手
            // Casts the host activity to BaseActivity, so this fragment must live in a
            // BaseActivity subclass or this tap throws ClassCastException.
            IMUIHelper.openCustomMessageActivity((BaseActivity)getActivity());
        }
        else if (R.id.envelope_record == id){                    // 查看当前用户所有的钱包记录
            startActivity(new Intent(mContext, EnvelopeRecordActivity.class));
        }
    }
}
