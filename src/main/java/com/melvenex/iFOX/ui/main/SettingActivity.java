/*
 * Settings menu: it inflates a set of rows and an exit button into the base layout, and each click
 * is sent by view id either to the matching screen or, for the exit button, to logout. The wallet
 * and third-party rows have click listeners but are hidden, so only the about, blacklist, safety
 * and exit entries can be reached.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

/**
 * Registers the screen with the router under two URIs, so links as well as explicit intents can
 * open it.
 */
@Route(value = {"aoelailiao://platformapi/settings", "aoelailiao://settings"})
public class SettingActivity extends BaseActivity implements View.OnClickListener{

	private RelativeLayout aboutItem;

	private RelativeLayout blacklistItem;

	private RelativeLayout safeItem;

	private RelativeLayout thirdPlatformItem;

	private RelativeLayout walletItem;

	private Button exitButton;

	@Override
	protected void onViewReady(Bundle bundle) {
		LayoutInflater.from(this).inflate(R.layout.activity_setting, contentLayout);
		aboutItem = (RelativeLayout)findViewById(R.id.setting_about);
		blacklistItem = (RelativeLayout)findViewById(R.id.setting_blacklist);
		safeItem = (RelativeLayout)findViewById(R.id.setting_safe);
		thirdPlatformItem = (RelativeLayout)findViewById(R.id.setting_third_platform_bind);
		walletItem = (RelativeLayout)findViewById(R.id.setting_wallet_setting);
		thirdPlatformItem.setOnClickListener(this);
		exitButton = (Button)findViewById(R.id.exit);
		exitButton.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		blacklistItem.setOnClickListener(this);
		safeItem.setOnClickListener(this);
		walletItem.setOnClickListener(this);
		// Hidden after its listener is set, so the onClick branch for this row stays in place but
		// cannot fire until the row is made visible.
		walletItem.setVisibility(View.GONE);
		thirdPlatformItem.setVisibility(View.GONE);
	}

	@Override
	protected String getBarTitle() {
		return "设置";
	}

	@Override
	public void onIMServiceConnected() {

	}
	
	@Override
	public void onClick(View view) {
		// Dispatches on the clicked view's id; any id not listed does nothing.
		int viewId = view.getId();
		if (viewId == R.id.setting_about) {
			startActivity(new Intent(this,AboutActivity.class));
		}else if (viewId == R.id.setting_blacklist) {
			startActivity(new Intent(this, BlacklistActivity.class));
		}else if (viewId == R.id.exit) {
			// The exit button is the one entry that does not open another settings screen.
			IMUIHelper.loginOut(this);
		}else if (viewId == R.id.setting_safe) {
			startActivity(new Intent(this, SafeActivity.class));
		}else if (viewId == R.id.setting_third_platform_bind) {
			startActivity(new Intent(this, ThirdPlatformActivity.class));
		}else if (R.id.setting_wallet_setting == viewId) {
			startActivity(new Intent(this, WalletSettingActivity.class));
		}
		
	}

}
