/*
 * Collects withdrawal details for a WEIXIN account and passes them to WithDrawConfirmActivity as a
 * WithDrawInfo. The amount comes from the launching intent, is shown with TextUtils.getFloatPrice
 * and is turned back with getPriceCents on confirm. When the IM service connects, the activity
 * asks for bound accounts of type 2; a bound account prefills openId and the name. Otherwise the
 * user authorizes through UMShareAPI, whose callback sets openId and the nickname. The confirm
 * button is enabled only while openId and the three text fields are non-empty. That check runs
 * from a shared TextWatcher and after each account update.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.WithDrawAccountInfo;
import com.melvenex.iFOX.protobuf.WithDrawInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.TextUtils;
import com.melvenex.swapshop.library.utils.TextViewUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

public class WithDrawWechatActivity extends BaseActivity implements View.OnClickListener {
    private TextView accountText;
    private Button wechatAuthButton;
    private EditText nameEdit;
    private ImageView clearNameButton;
    private EditText amountEdit;
    private Button confirmButton;

    private UMShareAPI shareApi;

    /**
     * Read from the "with_draw_amount" extra, defaulting to 0, and written into amountEdit in
     * onViewReady.
     */
    private int withDrawAmount;
    private String unionId;
    /**
     * Sent as account_id on confirm. It is set either by the authorization callback or by a bound
     * account. It has no watcher, so any code that changes it must call updateConfirmButton.
     */
    private String openId;
    private String nickName;

    @Override
    protected void initViews() {
        super.initViews();
        withDrawAmount = getIntent().getIntExtra("with_draw_amount", 0);
    }

    @Override
    protected String getBarTitle() {
        return "提现到微信";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_with_draw_wechat, contentLayout);

        accountText = (TextView) findViewById(R.id.with_draw_wechat_account);
        wechatAuthButton = (Button) findViewById(R.id.wechat_auth);
        wechatAuthButton.setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.with_draw_wechat_name);
        clearNameButton = (ImageView) findViewById(R.id.with_draw_wechat_name_clear);
        clearNameButton.setOnClickListener(this);
        amountEdit = (EditText) findViewById(R.id.exchange_ali_amount);
        confirmButton = (Button) findViewById(R.id.with_draw_confirm);
        confirmButton.setOnClickListener(this);

        // One watcher is shared by all three fields, so any edit re-checks the button. This
        // includes programmatic setText calls on accountText.
        accountText.addTextChangedListener(textWatcher);
        nameEdit.addTextChangedListener(textWatcher);
        amountEdit.addTextChangedListener(textWatcher);

        // Setting the text here already fires the watcher. Because openId is still null at this
        // point, the button starts disabled.
        amountEdit.setText(TextUtils.getFloatPrice(withDrawAmount));
        TextViewUtil.setPricePoint(amountEdit);
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            updateConfirmButton();

        }
    };

    /**
     * The button is enabled only when all four values are non-empty. Example: a bound account sets
     * openId, but if the name field is blank the button stays disabled until the user types a
     * name.
     */
    private void updateConfirmButton() {
        if(android.text.TextUtils.isEmpty(openId) || android.text.TextUtils.isEmpty(nameEdit.getText()) || android.text.TextUtils.isEmpty(accountText.getText()) || android.text.TextUtils.isEmpty(amountEdit.getText())){
            confirmButton.setEnabled(false);
        }else{
            confirmButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(R.id.wechat_auth == viewId){
            authorizeWechat();
        }else if(R.id.with_draw_confirm == viewId){
            // Account type 2 matches the type used for the bound-account query in
            // onIMServiceConnected. The amount is parsed back from the edited text, so user
            // changes to the prefilled amount are kept. This screen only hands the info to the
            // confirm screen and does not submit it.
            WithDrawInfo withDrawInfo = new WithDrawInfo.Builder()
                    .amount(TextUtils.getPriceCents(amountEdit.getText().toString()))
                    .account_type(2)
                    .account_id(openId)
                    .account_name(nameEdit.getText().toString())
                    .build();
            Intent intent = new Intent(this,WithDrawConfirmActivity.class);
            intent.putExtra("with_draw_info",withDrawInfo);
            startActivity(intent);
        }else if(R.id.with_draw_wechat_name_clear == viewId){
            nameEdit.setText("");
            nameEdit.requestFocus();
        }
    }

    /**
     * 对第三方进行绑定
     */
    private void authorizeWechat() {
        // If the app is not installed, a toast is shown and the method returns before any callback
        // is registered, leaving openId unchanged.
        shareApi = UMShareAPI.get(this);
        if (shareApi != null) {
            if (!shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                IMUIHelper.showToast(this, "需要安装微信", Toast.LENGTH_SHORT);
                return;
            }
            shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Log.i("mShareAPI onStart");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Toast.makeText(getApplicationContext(), "授权错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete(final SHARE_MEDIA platform, int action,
                                       final Map<String, String> extras) {
                    handler.sendEmptyMessage(5010);
                    if (extras != null) {
                        try {
                            // When both keys are present, "nickname" overrides "screen_name". For
                            // the id, "openid" is preferred and "uid" is the fallback.
                            if (extras.get("unionid") != null) {
                                unionId = extras.get("unionid");
                            }
                            if (extras.get("screen_name") != null) {
                                nickName = extras.get("screen_name");
                            }
                            if (extras.get("nickname") != null) {
                                nickName = extras.get("nickname");
                            }
                            openId = extras.get("openid");
                            if (openId == null) {
                                openId = extras.get("uid");
                            }
                        }catch (NumberFormatException e){

                        }
                    } else {
                        // With null extras, nothing is read, so openId keeps any value set
                        // earlier, for example by a bound account.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        IMUIHelper.showToast(WithDrawWechatActivity.this, "获取第三方登录信息失败，错误码：" + action, Toast.LENGTH_SHORT);
                        Log.d("TestData", "发生错误：" + action);
                    }
                    // With no openId from either source, the error toast is shown and the screen
                    // keeps its unauthorized state. After null extras this toast follows the
                    // earlier one.
                    if (openId == null || android.text.TextUtils.isEmpty(openId)) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        IMUIHelper.showToast(WithDrawWechatActivity.this, "授权错误", Toast.LENGTH_SHORT);
                        return;
                    }
                    // The account is only marked authorized while the IM service is available.
                    // Otherwise a login-error toast is shown, even though openId may already be
                    // set.
                    if (mServiceHelper.getService() == null) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        IMUIHelper.showToast(WithDrawWechatActivity.this, "登录错误", Toast.LENGTH_SHORT);
                    } else {
                        accountText.setText(nickName);
                        wechatAuthButton.setText("授权成功");
                        wechatAuthButton.setBackgroundResource(R.drawable.wechat_authed_bg);
                        wechatAuthButton.setTextColor(IMUIHelper.getColor(WithDrawWechatActivity.this, R.color.white));
                        // Needed because openId changed without any watched field being edited by
                        // the user.
                        updateConfirmButton();
                    }

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onIMServiceConnected() {
        // Asks for bound accounts of type 2 with operation 0. The reply is handled in the
        // operation_type 0 branch of onAction.
        WithDrawAccountInfo withDrawAccountInfo = new WithDrawAccountInfo.Builder()
                .type(2)
                .build();
        MessageInfoManager.getInstant().operationWithDrawAccountListInfo(withDrawAccountInfo,0);
    }

    @Override
    public void onAction(final String action, Intent intent) {
        super.onAction(action, intent);
        // Only a successful withdraw result closes this screen; other result codes are ignored
        // here.
        if ("com.aoetech.swapshop.action.user.with.draw"
                .equals(action)) {
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                finish();
            }
        }else if("com.aoetech.swapshop.action.operation.with.draw.account".equals(action)){
            // Only operation type 0, the query sent on connect, is handled. A missing or negative
            // result code, or a positive error code, closes the screen after a toast. A successful
            // reply with an empty list leaves the form open for manual authorization.
            int operationType = intent.getIntExtra("operation_type", 0);
            if(operationType == 0){
                int resultCode = intent.getIntExtra("result_code", -1);
                if (resultCode == 0) {
                    ArrayList<WithDrawAccountInfo> withDrawAccountInfoList = (ArrayList<WithDrawAccountInfo>) intent
                            .getSerializableExtra("with_draw_account_info");
                    if(withDrawAccountInfoList != null && ! withDrawAccountInfoList.isEmpty()){
                        showBoundAccount(withDrawAccountInfoList.get(0));
                    }
                } else if (resultCode < 0) {
                    IMUIHelper.showToast(WithDrawWechatActivity.this, "操作"
                            + getString(R.string.time_out));
                    finish();
                } else {
                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                    finish();
                }
            }
        }

    }

    /**
     * Only the first account in the list is passed here. When its account_id is empty, the button
     * stays unauthorized and openId is left untouched, but the name is still prefilled.
     * accountText gets a fixed label here instead of a nickname.
     */
    private void showBoundAccount(WithDrawAccountInfo withDrawAccountInfo) {
        if(!android.text.TextUtils.isEmpty(withDrawAccountInfo.account_id)){
            accountText.setText("已授权");
            wechatAuthButton.setText("授权成功");
            wechatAuthButton.setBackgroundResource(R.drawable.wechat_authed_bg);
            wechatAuthButton.setTextColor(IMUIHelper.getColor(WithDrawWechatActivity.this, R.color.white));
            openId = withDrawAccountInfo.account_id;
        }
        nameEdit.setText(withDrawAccountInfo.account_name);
        updateConfirmButton();
    }
}
