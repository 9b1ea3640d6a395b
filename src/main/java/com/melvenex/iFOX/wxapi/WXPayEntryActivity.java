/*
 * Receives WeChat SDK callbacks: each incoming intent, from onCreate or onNewIntent, goes to
 * IWXAPI.handleIntent, which calls back onReq or onResp. Pay responses are rebroadcast with their
 * error code, then the activity closes.
 */
package com.melvenex.iFOX.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melvenex.iFOX.BaseApplication;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.log.Log;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The API must exist before any handleIntent call, including the later ones in
		// onNewIntent, so it is created first with the app id.
		wxApi = WXAPIFactory.createWXAPI(this, BaseApplication.WEIXIN_APP_ID);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent instead of the launching one.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * 支付结果
	 */
	@Override
	public void onResp(BaseResp resp) {
		Log.d("onPayFinish, errCode = " + resp.errCode);
		// 5: WeChat pay response
		if (resp.getType() == 5) {
			// Every branch finishes: code 0 closes silently, -1 shows errStr and the code, and any
			// other code, such as -2, shows the cancel toast.
			int errCode = resp.errCode;
			// 向业务层发送结果
			Intent intent = new Intent(
					"com.aoetech.swapshop.action.wx.pay.result");
			intent.putExtra("result_code", errCode);
			IMUIHelper.sendEvent(intent, this);

			// 关闭窗口
			if (errCode == 0) {// 成功
				finish();
			} else if (errCode == -1) {// 错误

				IMUIHelper.showToast(this, "微信支付结果：" + resp.errStr + ";code="
						+ String.valueOf(resp.errCode));
				finish();
			} else {
				IMUIHelper.showToast(this, "微信支付取消");
				finish();
			}
		}
	}

}
