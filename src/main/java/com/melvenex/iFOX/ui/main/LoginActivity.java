/*
 * Shows the login screen and starts one of several logins through the bound ActivityService. The
 * options are account plus MD5-hashed password (mode 0), account plus SMS code (mode 5), Umeng
 * platform authorization for WEIXIN or QQ, and an Alipay AuthTask run on a worker thread. onClick
 * routes every tap, and replies arrive as broadcast actions in onAction, which dismisses the
 * progress dialog, starts the code countdown or calls onLoginSuccess. loginMode, the third-party
 * identity fields and progressDialog are shared across these callbacks. The Alipay result comes
 * back through the handler built in initHandler as message 1002.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewItemClickListener;
import com.melvenex.iFOX.config.AuthResult;
import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.LoginPhoneInfo;
import com.melvenex.iFOX.ui.main.adapter.PhoneInfoAdapter;
import com.melvenex.iFOX.ui.main.view.TimeCountTextView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.SharePreferenceUtil;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.DialogUtil;
import com.melvenex.swapshop.library.utils.Md5Helper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

/**
 * 登录页面
 */
@Route({"aoelailiao://platformapi/login", "aoelailiao://login"})
public class LoginActivity extends BaseActivity {
    // Static, so the last title-tap time is kept across instances; isDoubleClick reads it and
    // overwrites it on every call.
    private static long lastClickTime = 0;
    // Largest gap in milliseconds between two title taps that still counts as a quick repeat.
    private static final long doubleClickInterval = 500;
    private EditText usernameEdit = null;
    private EditText passwordEdit = null;
    private Button loginButton = null;
    private TextView authCodeView = null;
    private InputMethodManager inputMethodManager3;
    // Counts down quick title taps; the server-switch button appears when it reaches 0, and a slow
    // tap resets it to 5.
    private int tapCount = 5;
    private TimeCountTextView authCodeTimer;
    private View titleView;

    // 登录方式 0 密码登录 5 验证码登录
    private int loginMode = 0;
    private Button ipStatusButton;
    private TextView loginTypeView;
    private TextView forgottenPasswordView = null;
    // Loaded from the sp_is_test preference and flipped by the server button; it only picks the
    // button label here and is persisted on each flip.
    private boolean isTestServer;

    private View weixinLoginView;
    private View aliLoginView;
    private View qqLoginView;
    private UMShareAPI shareApi;
    // openId, accessToken and unionId are filled in the platform callback of thirdPartyLogin and
    // then passed to loginByProtoBuf.
    private String openId = "";
    private String accessToken = "";
    private String unionId = "";
    // gender, avatarUrl and nickname are overwritten only when the platform returns the matching
    // key, so otherwise they keep earlier values.
    private int gender;
    private String avatarUrl;
    private String nickname;
    // Read from the activity_open_from extra; a value of 1 stops onLoginSuccess from starting
    // MainActivity.
    private int openFrom = 0;// 打开来源

    // A reused instance gets the new caller's extra here, so onLoginSuccess sees the latest value.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openFrom = intent.getIntExtra("activity_open_from", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Default 0 when the launching intent has no such extra.
        openFrom = getIntent().getIntExtra("activity_open_from", 0);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Sets up the screen: inflates activity_login into contentLayout, sends every clickable
        // view to onClick, adds watchers, and prefills from the first saved account. The prefill
        // must come after showLoginMode, which clears the password field.
        headerView.clearLeftView();
        headerView.setLeftImage(R.drawable.close_activity);
        headerView.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The close icon goes through onBackPressed, which moves the task to the home
                // screen rather than finishing.
                LoginActivity.this.onBackPressed();
            }
        });
        toolbar.setVisibility(View.GONE);
        // Kept so the keyboard can be hidden when the login button is tapped.
        inputMethodManager3 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater.from(this).inflate(R.layout.activity_login, contentLayout);
        usernameEdit = (EditText) findViewById(R.id.login_et_username);
        passwordEdit = (EditText) findViewById(R.id.login_et_password);
        loginButton = (Button) findViewById(R.id.login_btn_login);
        titleView = findViewById(R.id.login_title);
        weixinLoginView = findViewById(R.id.third_platform_weixin);
        qqLoginView = findViewById(R.id.third_platform_qq);
        aliLoginView = findViewById(R.id.third_platform_ali);

        weixinLoginView.setOnClickListener(this);
        qqLoginView.setOnClickListener(this);
        aliLoginView.setOnClickListener(this);

        // The Alipay entry is wired to onClick but starts hidden.
        aliLoginView.setVisibility(View.GONE);
        titleView.setOnClickListener(this);
        ipStatusButton = (Button) findViewById(R.id.tt_activity_login_ip_status);
        ipStatusButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        authCodeView = (TextView) findViewById(R.id.login_tv_get_auth_code);
        authCodeView.setOnClickListener(this);
        // On finger-up, a tap whose x lies within the width of the right compound drawable opens
        // the saved-account list. For example, with a 600 px field and a 48 px icon, x >= 552
        // opens it. Returning true consumes that event so the field does not also handle it.
        usernameEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 点击右侧图标时弹出已保存账号列表
                    if (event.getX() >= usernameEdit.getWidth()
                            - usernameEdit.getCompoundDrawables()[2].getBounds().width()) {
                        showSavedAccounts();
                        consumed = true;
                    }
                }
                return consumed;
            }
        });
        // Counts 60000 ms in 1000 ms steps. It is started only when an SMS code request succeeds
        // in onAction; when it ends, the view becomes clickable again and shows the retry text.
        authCodeTimer = new TimeCountTextView(authCodeView, this, 60000, 1000, new TimeCountTextView.TimeCountTimer() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                authCodeView.setClickable(true);
                authCodeView.setText("点击重试");
            }
        });
        loginTypeView = (TextView) findViewById(R.id.tt_activity_login_login_type);
        loginTypeView.setOnClickListener(this);
        forgottenPasswordView = (TextView) findViewById(R.id.tt_login_forgotten);
        forgottenPasswordView.setOnClickListener(this);
        // Applies the initial mode 0 layout and clears the password field.
        showLoginMode();
        // 监听内容变化
        passwordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        usernameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        // The watchers above also fire on the setText calls below, so the button style follows the
        // prefill.
        updateLoginButton(); // 初始状态
        ArrayList<LoginPhoneInfo> phone = UserCache.getInstance().getPhone();
        // Only the first saved account is used to prefill both fields.
        if (!phone.isEmpty()) {
            usernameEdit.setText(phone.get(0).getPhone());
            passwordEdit.setText(phone.get(0).getPassword());
        }
        // Falls back to false when the preference key is missing.
        isTestServer = SharePreferenceUtil.getSharedPreferencesBoolean(false, "sp_data_file", "sp_is_test",
                this, false);
        updateIpStatusText();
    }

    /**
     * 在账号输入框下方弹出已保存的账号列表
     */
    private void showSavedAccounts() {
        final ListView listview = new ListView(this);
        final PhoneInfoAdapter adapter = new PhoneInfoAdapter(listview, this);
        final ArrayList<LoginPhoneInfo> phone = UserCache.getInstance().getPhone();
        // Nothing is shown when there are no saved accounts.
        if (phone != null && !phone.isEmpty()) {
            adapter.addItems(phone);
            // The adapter's item callback deletes an account both from the shown list and from
            // UserCache.
            adapter.setListener(new RecyclerViewItemClickListener<LoginPhoneInfo>() {
                @Override
                public void onItemClick(View view, int position, LoginPhoneInfo loginPhoneInfo) {
                    adapter.removeElement(position);
                    UserCache.getInstance().removePhone(loginPhoneInfo);
                }
            });

            listview.setDivider(new ColorDrawable(IMUIHelper.getColor(LoginActivity.this, R.color.split)));// 颜色
            listview.setDividerHeight(1);// 高度

            final PopupWindow popupWindow = new PopupWindow(listview);
            listview.setAdapter(adapter);

            // The popup spans the screen width minus 20 dp and is a fixed 100 dp tall.
            popupWindow.setWidth(CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(20, this));
            popupWindow.setHeight(CommonUtil.dip2px(100, this));

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            // A non-null background lets outside touches dismiss the popup on older platform
            // versions.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps use the list captured when the popup opened. The password is copied
                    // only in mode 0, because in mode 5 the field holds an SMS code.
                    usernameEdit.setText(phone.get(position).getPhone());
                    if (loginMode == 0) {
                        passwordEdit.setText(phone.get(position).getPassword());
                    }
                    popupWindow.dismiss();
                }
            });

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

            // Uses screen coordinates so the popup sits directly below the account field.
            int[] location = new int[2];
            usernameEdit.getLocationOnScreen(location);
            popupWindow.showAtLocation(usernameEdit, Gravity.NO_GRAVITY, location[0], location[1] + usernameEdit.getHeight());
        }
    }

    @Override
    protected String getBarTitle() {
        // Empty title, since the toolbar is hidden in onViewReady.
        return "";
    }

    private void showLoginMode() {
        // Clears the field on every switch, so a password is never shown as visible code text and
        // a code is never left masked. Any loginMode other than 0 or 5 only clears it.
        passwordEdit.setText("");
        if (loginMode == 0) {
            authCodeView.setVisibility(View.INVISIBLE);
            loginTypeView.setText("用短信验证码登录");
            passwordEdit.setHint("请填写密码");
            forgottenPasswordView.setVisibility(View.VISIBLE);
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (loginMode == 5) {
            authCodeView.setVisibility(View.VISIBLE);
            loginTypeView.setText("用密码登录");
            passwordEdit.setHint("请填写验证码");
            forgottenPasswordView.setVisibility(View.GONE);
            // In mode 5 the code is shown unmasked.
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    private void updateLoginButton() {
        // Only the background changes; the button stays clickable, so onClick checks the fields
        // again.
        if (!TextUtils.isEmpty(usernameEdit.getText().toString())
                && !TextUtils.isEmpty(passwordEdit.getText().toString())) {
            loginButton.setBackgroundResource(R.drawable.login_can_used);
        } else {
            loginButton.setBackgroundResource(R.drawable.login_unused);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; each branch handles one control wired in onViewReady.
        int id = v.getId();
        if (R.id.login_btn_login == id) {// 点击登录
            inputMethodManager3.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);// 隐藏键盘
            String pass = passwordEdit.getText().toString();
            String user = usernameEdit.getText().toString();
            if (TextUtils.isEmpty(pass) || TextUtils.isEmpty(user)) {
                IMUIHelper.showToast(this, "请填写用户名、密码！", 0);
            } else {// 登录操作
                // Login is attempted only with a network connection; otherwise a one-button alert
                // is shown.
                if (CommonUtil.isNetworkConnected(this)) {
                    checkInputsAndLogin();
                } else {
                    DialogUtil.getInstance().showOnChooseAlertDialog(this, getString(R.string.no_net),
                            getString(R.string.yes), null);
                }
            }
        } else if (R.id.login_tv_get_auth_code == id) { // 手机号验证码
            if (TextUtils.isEmpty(usernameEdit.getText().toString())) {
                IMUIHelper.showToast(this, "请填写手机号码");
            } else {
                // The request carries operation type 1, and onAction only acts on code replies
                // whose operation_type is 1, which pairs reply with request.
                MessageInfoManager.getInstant().getSMSAuthCode(usernameEdit.getText().toString(), 1);
                showDialog("提示", "正在获取验证码", false);
            }
        } else if (R.id.tt_activity_login_ip_status == id) { // 测试服更改
            // Flips the flag, updates the label and persists it under sp_is_test in sp_data_file.
            isTestServer = !isTestServer;

            updateIpStatusText();
            SharePreferenceUtil.setSharedPreferenceBoolean(false, "sp_data_file", "sp_is_test",
                    LoginActivity.this, isTestServer);
        } else if (R.id.login_title == id) { // 隐藏 测试 正式服
            // Counts only while the account field holds exactly "666666". Starting fresh, the
            // first tap is never quick, so tapCount stays 5. Five more taps, each within 500 ms of
            // the previous one, bring it 4, 3, 2, 1, 0 and reveal the button. Further taps push it
            // below 0, and the button stays visible.
            if ("666666".equals(usernameEdit.getText().toString())) {
                if (isDoubleClick()) {
                    tapCount--;
                } else {
                    tapCount = 5;
                }
                if (tapCount == 0) {
                    ipStatusButton.setVisibility(View.VISIBLE);
                }
            }
        } else if (R.id.tt_activity_login_login_type == id) {
            // Toggles between the two modes, and showLoginMode clears the field.
            if (loginMode == 0) {
                loginMode = 5;
            } else if (loginMode == 5) {
                loginMode = 0;
            }
            showLoginMode();
        } else if (id == R.id.tt_login_forgotten) {
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        } else if (R.id.third_platform_weixin == id) {
            thirdPartyLogin(SHARE_MEDIA.WEIXIN);
        } else if (R.id.third_platform_qq == id) {
            thirdPartyLogin(SHARE_MEDIA.QQ);
        } else if (R.id.third_platform_ali == id) {
            // For Alipay, only the login config is requested here, with operation type 1. The
            // reply is handled in the third.platform.config branch of onAction, which runs the
            // AuthTask.
            MessageInfoManager.getInstant().getThirdLoginConfig(1);
            showDialog("", "", false);
        }
    }

    private void thirdPartyLogin(SHARE_MEDIA way) {
        // The install check is done for SHARE_MEDIA.WEIXIN only; QQ goes straight to the platform
        // request.
        shareApi = UMShareAPI.get(this);
        if (shareApi != null) {
            //判断微信是否安装
            if (way == SHARE_MEDIA.WEIXIN) {
                if (!shareApi.isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                    IMUIHelper.showToast(LoginActivity.this, "需要安装微信", 0);
                    return;
                }
            }

            shareApi.getPlatformInfo(LoginActivity.this, way, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Log.i("mShareAPI onStart");
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    handler.sendEmptyMessage(5010);

                    // The platform decides the login type sent to the service: SINA 3, QQ 2,
                    // WEIXIN 1. It stays 0 otherwise.
                    int type = 0;
                    if (data != null) {
                        try {
                            if (data.get("unionid") != null) {
                                unionId = data.get("unionid");
                            }
                            if (data.get("gender") != null) {
                                // "m", "男" or "1" map to 1, and any other non-null value to 2.
                                String sex = data.get("gender");
                                if ("m".equals(sex) || "男".equals(sex) || "1".equals(sex)) {
                                    gender = 1;
                                } else {
                                    gender = 2;
                                }
                            }
                            // A numeric "sex" value, read next, overrides gender; a non-numeric
                            // one is ignored. For example, gender "f" with sex "1" ends as 1.
                            if (data.get("sex") != null) {
                                try {
                                    gender = Integer.parseInt(data.get("sex"));
                                } catch (NumberFormatException e) {
                                    // 性别格式错误时忽略
                                }
                            }
                            if (data.get("screen_name") != null) {
                                nickname = data.get("screen_name");
                            }
                            // Checked after screen_name, so "nickname" wins when both are present;
                            // likewise "headimgurl" wins over "profile_image_url".
                            if (data.get("nickname") != null) {
                                nickname = data.get("nickname");
                            }
                            if (data.get("profile_image_url") != null) {
                                avatarUrl = data.get("profile_image_url");
                            }
                            if (data.get("headimgurl") != null) {
                                avatarUrl = data.get("headimgurl");
                            }
                            // Uses openid, falling back to uid when openid is absent.
                            openId = data.get("openid");
                            if (openId == null) {
                                openId = data.get("uid");
                            }

                            if (platform == SHARE_MEDIA.SINA) {
                                type = 3;
                                // Uses access_token, falling back to access_key for SINA.
                                accessToken = data.get("access_token");
                                if (accessToken == null) {
                                    accessToken = data.get("access_key");
                                }
                            } else if (platform == SHARE_MEDIA.QQ) {
                                type = 2;
                                accessToken = data.get("access_token");
                            } else if (platform == SHARE_MEDIA.WEIXIN) {
                                type = 1;
                                accessToken = data.get("access_token");
                            }

                        } catch (NumberFormatException e) {
                            // 性别格式错误时忽略
                        }
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        // action is the platform action code, shown to the user and logged.
                        IMUIHelper.showToast(LoginActivity.this, "获取第三方登录信息失败，错误码：" + action, 0);
                        com.melvenex.swapshop.library.log.Log.d("TestData", "发生错误：" + action);
                    }

                    // The service login is called only when both token and openId are non-empty;
                    // otherwise the dialog is dismissed and an error toast is shown.
                    if (accessToken != null && !TextUtils.isEmpty(accessToken) && openId != null && !TextUtils.isEmpty(openId)) {
                        // The service may not be bound yet, in which case the login is reported as
                        // an error instead of called.
                        if (mServiceHelper.getService() == null) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                            IMUIHelper.showToast(LoginActivity.this, "登录错误", 0);
                        } else {
                            mServiceHelper.getService().loginByProtoBuf(openId, type, accessToken, unionId);
                        }
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        IMUIHelper.showToast(LoginActivity.this, "授权错误", 0);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    Toast.makeText(getApplicationContext(), "授权错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    private boolean isDoubleClick() {
        // Returns true when this call comes within 500 ms of the previous one. The time is always
        // recorded, so each call compares with the one before. The very first call compares with 0
        // and returns false.
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (timeD <= doubleClickInterval) {
            return true;
        } else {
            return false;
        }
    }

    private void checkInputsAndLogin() {
        // Checks the fields again, since this path can be reached after onClick's own check.
        // Account and password get separate prompts.
        final String account = usernameEdit.getText().toString();
        final String pass = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            IMUIHelper.showToast(this, "请输入账号", 0);
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            IMUIHelper.showToast(this, "请输入密码", 0);
            return;
        }
        if (progressDialog != null) {
            progressDialog = null;
        }
        // The dialog is cancelable; it is dismissed when the login result arrives in onAction.
        showDialog(getString(R.string.wait), getString(R.string.logining), true);
        ActivityService service = mServiceHelper.getService();
        // With no bound service, nothing is sent and only a log line is written.
        if (service == null) {
            Log.e("IMService = null");
        } else {
            // The mode number is sent as the login type. In mode 0 the MD5 of the password is
            // sent; in mode 5 the code is sent as typed.
            if (loginMode == 0) {
                // 账号密码登录 需md5加密
                service.loginByProtoBuf(account, loginMode, Md5Helper.encode(pass), "");
            } else if (loginMode == 5) {
                // The SMS code is sent as typed, without hashing.
                service.loginByProtoBuf(account, loginMode, pass, "");
            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Routes by broadcast action: login result, SMS code result, or third-party login config.
        if (action.equals("com.aoetech.swapshop.action.login.result")) {
            // A missing result_code reads as -1 and falls into the timeout branch.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                onLoginSuccess();
            } else if (resultCode == 1201) {
                // For 1201, a message is shown only when the login_type extra is 0, which is also
                // the default when the extra is absent.
                if (intent.getIntExtra("login_type", 0) == 0) {
                    dismissDialog();
                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"), 0);
                }
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "登录" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
            // Runs for every login result, so the progress dialog never outlives a reply.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } else if (action.equals("com.aoetech.swapshop.action.user.get.sms.auth.code")) {
            // Only replies for operation type 1 are handled, which matches the request sent from
            // onClick.
            if (intent.getIntExtra("operation_type", -1) == 1) {
                dismissDialog();
                int resultCode = intent.getIntExtra("result_code", -1);
                if (resultCode == 0) {
                    // The countdown starts only on success, so a failed request leaves the code
                    // view as it was.
                    authCodeTimer.start();
                } else if (resultCode < 0) {
                    IMUIHelper.showToast(this, "获取验证码" + getString(R.string.time_out));
                } else {
                    IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                }
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.third.platform.config")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                final String loginConfig = intent.getStringExtra("third_login_config");
                // authV2 is run on a new thread and not on the UI thread. Its result Map is posted
                // to the handler as message 1002.
                if (intent.getIntExtra("operation_type", 0) == 1) {
                    // 支付宝授权需在子线程中调用，结果交给handler处理
                    Runnable authRunnable = new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> result = new AuthTask(LoginActivity.this).authV2(loginConfig, true);
                            Message msg = new Message();
                            msg.what = 1002;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    new Thread(authRunnable).start();
                }
            } else if (resultCode == -2) {
                // For -2 the login screen is opened again and this instance finishes; for 1102
                // AliAuthActivity is started.
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (resultCode == 1102) {
                startActivity(new Intent(LoginActivity.this, AliAuthActivity.class));
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
            } else {
                String message = intent.getStringExtra("result_string");
                // Falls back to a fixed text when the reply has no result_string.
                if (message != null) {
                    IMUIHelper.showToast(this, message);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }
    }

    private void onLoginSuccess() {
        // Only in mode 0 is the account with its typed password saved to UserCache, because in
        // mode 5 the field holds an SMS code.
        if (loginMode == 0) {
            LoginPhoneInfo loginPhoneInfo = new LoginPhoneInfo();
            loginPhoneInfo.setPassword(passwordEdit.getText().toString());
            loginPhoneInfo.setPhone(usernameEdit.getText().toString());
            UserCache.getInstance().addPhone(loginPhoneInfo);
        }
        // The account field is saved under sp_phone after every successful login, whatever the
        // mode.
        SharePreferenceUtil.setSharedPreferenceString(false, "sp_data_file", "sp_phone", LoginActivity.this, usernameEdit.getText().toString());
        // MainActivity is started only when the caller did not pass openFrom 1 and the activity is
        // resumed. The activity finishes in every case.
        if (openFrom != 1 && resumed) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen instead of finishing. The super call is skipped,
        // so this activity stays in the task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    private void updateIpStatusText() {
        // The label is change_ip while on the test server and change_ip_test otherwise.
        if (isTestServer) {
            ipStatusButton.setText(R.string.change_ip);
        } else {
            ipStatusButton.setText(R.string.change_ip_test);
        }
    }

    /**
     * 支持第三方登陆
     */
    @Override
    protected void initHandler() {
        // Replaces the base handler. Only message 1002, the Alipay AuthTask result Map, is acted
        // on here.
        super.initHandler();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1002:// 支付宝授权code回调
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        // Login goes ahead only when the result status is "9000" and the result
                        // code is "200". It sends the Alipay open id, login type 6, the auth code
                        // and the uid.
                        if (TextUtils.equals(authResult.getResultStatus(), "9000") &&
                                TextUtils.equals(authResult.getResultCode(), "200")) {
                            ActivityService service = mServiceHelper.getService();
                            if (service == null) {
                                com.melvenex.swapshop.library.log.Log.e("IMService = null");
                            } else {
                                service.loginByProtoBuf(authResult.getAlipayOpenId(), 6, authResult.getAuthCode(), authResult.getUid());
                                // An untitled dialog is shown while the login request is pending;
                                // onAction dismisses it with the result.
                                showDialog("", "", false);
                            }
                        } else {
                            // 其他状态值则为授权失败
                            Toast.makeText(LoginActivity.this,
                                    "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }
}
