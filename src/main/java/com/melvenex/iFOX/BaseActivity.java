/*
 * Base for the app's screens: it builds a shared layout with a styled header, connects to a
 * background service, receives EventBus intents and handles incoming signalling callbacks for
 * calls. onCreate wires up the views, the service, EventBus and the signalling client. It then
 * lets subclasses inject router params and build their views, applies one of three header styles
 * chosen by getHeaderStyle, and hands off to onViewReady. IntentEvents arrive on the main thread
 * through onMessageEvent and are dispatched by onAction, which shows update, bind-phone or message
 * dialogs only while the screen is resumed. The signalling callback is installed on each resume
 * and cleared on destroy only by the activity that last installed it, which is tracked in a static
 * field.
 */
package com.melvenex.iFOX;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.chenenyu.router.Router;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.ServiceHelper;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.SWGetAppUpdateInfoAns;
import com.melvenex.iFOX.ui.main.BindPhoneActivity;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.VideoCallActivity;
import com.melvenex.iFOX.ui.main.view.HeaderView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.StatusBarUtil;
import com.melvenex.swapshop.library.entity.IntentEvent;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.DialogUtil;
import com.umeng.socialize.UMShareAPI;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener,
        ServiceHelper.OnServiceConnectListener {
    /**
     * Signalling client taken from the application object; it may be null, so every use here
     * checks it first.
     */
    private AgoraAPIOnlySignal agoraSignal;

    /**
     * No-op callback swapped in on destroy so the shared client stops calling into a destroyed
     * activity.
     */
    private static final NativeAgoraAPI.CallBack EMPTY_AGORA_CALLBACK = new NativeAgoraAPI.CallBack() {
    };

    /**
     * Static record of which activity last installed its callback on the shared client; since the
     * client holds one callback at a time, an activity destroyed after another one has resumed
     * must not reset it.
     */
    private static BaseActivity agoraCallbackOwner;

    /**
     * Bound in onCreate and unbound in onDestroy, with this activity as its connect listener.
     */
    public ServiceHelper mServiceHelper = new ServiceHelper();

    /**
     * Header styles returned by getHeaderStyle: NORMAL uses gray text, the standard back icon and
     * a white title layout; ALI and PHOTO use white text and a white back icon, hide the split
     * line and differ only in header color.
     */
    public static final int ACTIVITY_NORMAL = 1;
    public static final int ACTIVITY_ALI = 2;
    public static final int ACTIVITY_PHOTO = 3;



    protected LinearLayout titleLayout;
    protected LinearLayout contentLayout;
    protected LinearLayout rootLayout;
    protected Toolbar toolbar;
    protected HeaderView headerView;
    protected View headerSplit;

    protected ProgressDialog progressDialog;

    protected Handler handler;

    protected InputMethodManager inputMethodManager;
    /**
     * Set to this near the end of onCreate, and only when the header is shown.
     */
    protected BaseActivity activity;

    /**
     * Read after initViews, so a subclass can set it there to skip header styling; while it is
     * true, onCreate also leaves the activity field unset and never calls onViewReady.
     */
    protected boolean headerHidden = false;

    /**
     * True between onResume and onPause; dialogs triggered by events are shown only while it is
     * true, so a backgrounded activity ignores them.
     */
    protected boolean resumed = false;
    /**
     * Stops bind-phone dialogs from stacking when the event arrives repeatedly; cleared when
     * either dialog button is clicked.
     */
    protected boolean bindPhoneDialogShowing = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The base layout supplies the root, title, content and header views that the header
        // styling below depends on.
        rootLayout = (LinearLayout) this.findViewById(R.id.linearlayout);
        titleLayout = (LinearLayout) this.findViewById(R.id.base_title_layout);
        contentLayout = (LinearLayout) this.findViewById(R.id.base_content_layout);
        toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        headerView = (HeaderView)this.findViewById(R.id.headerView);
        headerSplit = this.findViewById(R.id.header_split);

        // Service binding and EventBus registration happen before subclass setup, so both are in
        // place by the time initViews and onViewReady run.
        mServiceHelper.conn(this, this);
        EventBus.getDefault().register(this);

        initAgoraSignal();

        // Router parameter injection is opt-in, and a failure is only logged so the screen still
        // opens.
        if (shouldInjectParams()) {
            try {
                Router.injectParams(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The Handler must exist because onDestroy clears its callbacks without a null check; a
        // subclass that overrides initHandler must still assign it.
        initHandler();
        // Subclass view setup runs before header styling, so it can set headerHidden or affect
        // what getHeaderStyle returns.
        initViews();

        if (!headerHidden) {
            // A style other than the three constants leaves the header unstyled but still gets its
            // title.
            if (getHeaderStyle() == BaseActivity.ACTIVITY_NORMAL) {
                headerView.setTextColor(IMUIHelper.getColor(this, R.color.gray_c5));
                headerView.setLeftImage(R.drawable.icon_back);
                headerView.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

                // NORMAL reuses the photo header color on the root layout, while the title layout
                // itself is painted white.
                this.setPhotoHeader();

                titleLayout.setBackgroundColor(IMUIHelper.getColor(this, R.color.white));
            }
            else if (getHeaderStyle() == BaseActivity.ACTIVITY_ALI) {
                headerView.setTextColor(IMUIHelper.getColor(this, R.color.white));
                headerView.setLeftImage(R.drawable.white_back);
                headerView.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                headerSplit.setVisibility(View.GONE);
                this.setRedPacketHeader();
            }
            else if (getHeaderStyle() == BaseActivity.ACTIVITY_PHOTO) {
                headerView.setTextColor(IMUIHelper.getColor(this, R.color.white));
                headerView.setLeftImage(R.drawable.white_back);
                headerView.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                headerSplit.setVisibility(View.GONE);
                this.setPhotoHeader();
            }

            // The title comes from the subclass and is set for every style.
            headerView.setTitle(getBarTitle());

            activity = this;
            onViewReady(savedInstanceState);
        }
    }

    protected boolean shouldInjectParams() {
        return false;
    }

    protected boolean isOptionEnabled() {
        return false;
    }

    private void setTitleGradient() {
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                new int[] { IMUIHelper.getColor(this, R.color.title_gradient_start),
                            IMUIHelper.getColor(this, R.color.title_gradient_start),
                            IMUIHelper.getColor(this, R.color.title_gradient_start),
                            IMUIHelper.getColor(this, R.color.title_gradient_end)});
        StatusBarUtil.setGradientDrawableForViewGroup(this, rootLayout, gradient, 0);
    }

    /**
     * Builds a BL_TR gradient whose four stops are the same color, so the fill is solid; it is
     * applied to the root layout through StatusBarUtil with a final argument of 0.
     */
    protected void setRedPacketHeader() {
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                new int[] { IMUIHelper.getColor(this, R.color.ali_red_packet_header_color),
                        IMUIHelper.getColor(this, R.color.ali_red_packet_header_color),
                        IMUIHelper.getColor(this, R.color.ali_red_packet_header_color),
                        IMUIHelper.getColor(this, R.color.ali_red_packet_header_color)});

        StatusBarUtil.setGradientDrawableForViewGroup(this, rootLayout, gradient, 0);
    }

    /**
     * Same solid four-stop fill as setRedPacketHeader, using the photo header color instead.
     */
    protected void setPhotoHeader() {
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                new int[] { IMUIHelper.getColor(this, R.color.photo_header_color),
                        IMUIHelper.getColor(this, R.color.photo_header_color),
                        IMUIHelper.getColor(this, R.color.photo_header_color),
                        IMUIHelper.getColor(this, R.color.photo_header_color)});

        StatusBarUtil.setGradientDrawableForViewGroup(this, rootLayout, gradient, 0);
    }

    /**
     * Called at the end of onCreate, after views, header and title are set, and skipped when
     * headerHidden is true.
     */
    protected abstract void onViewReady(Bundle savedInstanceState);

    protected abstract String getBarTitle();

    /**
     * Dispatches on the event's action string and ignores unknown actions; onMessageEvent catches
     * anything thrown here. Only the token-error branch acts while paused: it sends the user to
     * login and finishes, unless this screen is already the login screen.
     */
    public void onAction(String action, Intent intent) {
        if (action.equals("com.aoetech.swapshop.actiontoken.error")) {
            if (!(this instanceof LoginActivity)) {
                IMUIHelper.jumpToLoginAndClearDate(this);
                this.finish();
            }
        } else if (action.equals("com.aoetech.swapshop.action.check.update")) {
            if (resumed) {
                showUpdateDialog();
            }
        } else if (action.equals("com.aoetech.swapshop.action.show.toast")) {
            if (resumed) {
                String resultString = intent.getStringExtra("result_string");
                // Shows the intent's result_string in a dialog with a single button that only
                // closes it.
                UIAlertDialog alert = new UIAlertDialog.DividerIOSBuilder(this).
                        setMessage(resultString).
                        setMessageTextColorResource(R.color.gray_c5).
                        setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).
                        setPositiveButtonTextColorResource(R.color.normal_text_color).
                        create();
                alert.setDimAmount(0.6f);
                alert.show();
            }
        } else if ("com.aoetech.swapshop.action.get.friend.list".equals(action)) {
            if (resumed) {
                showBindPhoneDialog();
            }
        }
    }

    /**
     * Prompts unless the cached bind flag equals 0 or a prompt is already open. A flag of 1 also
     * offers a postpone button; any other non-zero value offers only the bind button, and because
     * cancel and outside touch are disabled, the dialog can then only be closed through that
     * button.
     */
    private void showBindPhoneDialog() {
        Integer needBindPhone = UserCache.getInstance().getNeedBindPhone();
        if (!CommonUtil.equal(needBindPhone, 0)
                && !bindPhoneDialogShowing) {
            bindPhoneDialogShowing = true;
            // Clearing the cached update info here means a later update event finds null and shows
            // no update dialog.
            UserCache.getInstance().setUpdateInfo(null);
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            AlertDialog alertDialog = alert.create();
            alertDialog.setTitle("");
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);

            // Sizes are dp scaled by density. For example, at density 2.0 the text is capped at
            // 500 px tall and scrolls past that, and the view gets 50/30/50/0 px spacing.
            float dpi = getResources().getDisplayMetrics().density;
            TextView textView = new TextView(this);
            textView.setMovementMethod(new ScrollingMovementMethod());
            textView.setVerticalScrollBarEnabled(true);
            textView.setTextSize(14.0f);
            textView.setMaxHeight((int)(250 * dpi));
            alertDialog.setView(textView, (int)(25 * dpi), (int)(15 * dpi), (int)(25 * dpi), 0);

            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Either button resets the showing flag and closes the dialog; only the
                    // positive button opens the bind-phone screen, and a launch failure is only
                    // logged.
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            try {
                                Intent intent = new Intent(BaseActivity.this, BindPhoneActivity.class);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                    bindPhoneDialogShowing = false;
                    dialog.dismiss();
                }
            };

            textView.setText("应国家法律对于账号实名的要求，为确保账号的所有功能正常使用，请完成手机绑定");
            if (CommonUtil.equal(needBindPhone, 1)) {
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "以后再说", listener);
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "立即绑定", listener);
            } else {
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "立即绑定", listener);
            }

            alertDialog.show();
        }
    }

    /**
     * Shows the cached update answer at most once: the cache is cleared before display, so
     * repeated check events don't reopen the dialog. Nothing happens unless need_update equals 1.
     */
    private void showUpdateDialog() {
        final SWGetAppUpdateInfoAns updateInfo =UserCache.getInstance().getUpdateInfo();
        if (updateInfo != null) {
            if(CommonUtil.equal(updateInfo.need_update, 1)) {
                UserCache.getInstance().setUpdateInfo(null);
                // The message is the version line, a blank line, a heading line, then the update
                // description.
                String message = "最新版本：" + updateInfo.new_version + "\n\n更新内容\n" +  updateInfo.update_desc;
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                AlertDialog alertDialog = alert.create();
                alertDialog.setTitle("应用更新");
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);

                float dpi = getResources().getDisplayMetrics().density;
                TextView textView = new TextView(this);
                textView.setMovementMethod(new ScrollingMovementMethod());
                textView.setVerticalScrollBarEnabled(true);
                textView.setTextSize(14.0f);
                textView.setMaxHeight((int)(250 * dpi));
                alertDialog.setView(textView, (int)(25 * dpi), (int)(15 * dpi), (int)(25 * dpi), 0);

                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The positive button opens update_url with a view intent, and any
                        // failure, such as a bad URL or no app to handle it, is only logged;
                        // either button then dismisses the dialog.
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                try {
                                    Uri uri = Uri.parse(updateInfo.update_url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                        dialog.dismiss();
                    }
                };

                // A force_update of 1 drops the postpone button and adds a must-update notice in
                // front of the message; since the dialog can't be cancelled, the update button is
                // then the only way out.
                if (CommonUtil.equal(updateInfo.force_update, 1)) {
                    textView.setText("您需要更新应用才能继续使用\n\n" + message);
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "立即更新", listener);
                } else {
                    textView.setText(message);
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "立即更新", listener);
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "以后再说", listener);
                }
                alertDialog.show();
            }
        }
    }

    /**
     * EventBus delivers on the main thread, so onAction may touch views and show dialogs;
     * exceptions are caught here so one bad event cannot crash the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntentEvent event) {
        String action = event.intent.getAction();

        try {
            onAction(action, event.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook for subclasses, run in onCreate after the handler exists and before header styling.
     */
    protected void initViews() {}

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here avoids leaking a dialog window still attached to this activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        EventBus.getDefault().unregister(this);
        mServiceHelper.disconn(this);
        handler.removeCallbacksAndMessages(null);
        // Resets the shared callback only if this activity installed it last, so another resumed
        // screen keeps receiving signalling events.
        clearAgoraCallback();
    }

    private void clearAgoraCallback() {
        if (agoraSignal != null && agoraCallbackOwner == this) {
            agoraSignal.callbackSet(EMPTY_AGORA_CALLBACK);
            agoraCallbackOwner = null;
        }
    }

    protected void initHandler() {
        handler = new Handler();
    }

    /**
     * 显示提示框
     */
    public void showDialog() {
        // Shows an untitled, empty progress dialog that the user can cancel.
        showDialog("", "", true);
    }

    /**
     * 显示提示框
     */
    public void showDialog(String title, String desc, boolean cancel) {
        // Does nothing once the activity is finishing; otherwise it replaces any open progress
        // dialog so that only one is tracked.
        if (!isFinishing()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = ProgressDialog.show(this, title, desc);
            progressDialog.setCancelable(cancel);
            progressDialog.setOnKeyListener(keyListener);
        }
    }

    /**
     * 隐藏提示框
     */
    public void dismissDialog() {
        // Dismisses the dialog but keeps the reference, so a later showDialog dismisses it again
        // before replacing it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * On back key down the progress dialog is dismissed and dropped; returning false leaves the
     * key to the dialog's default handling as well.
     */
    protected DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode,
                             KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Shows a single-button notice built from string resources; the confirm callback does nothing.
     */
    public void showNoPic() {
        DialogUtil
                .getInstance().showOnChooseAlertDialog(this, getString(R.string.get_register_image_error), getString(R.string.yes), new DialogUtil.ConfirmCallBack() {
            @Override
            public void confirmCallback(Object object) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared first so event dialogs are skipped while paused; the soft keyboard is then
        // hidden, and any failure while doing so is ignored.
        resumed = false;

        try {
            if ((null != inputMethodManager) && (null != getWindow())
                    && (null != getWindow().getDecorView())) {
                inputMethodManager.hideSoftInputFromWindow(getWindow()
                        .getDecorView().getWindowToken(), 0);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is also passed to UMShareAPI after the superclass has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true only when the permission is already granted; otherwise it starts a request with
     * the given code and returns false, and the outcome arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i("checkSelfPermission " + permission + " "+ requestCode);

        boolean result = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            result = false;
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
        return result;
    }

    /**
     * Override to choose ACTIVITY_ALI or ACTIVITY_PHOTO; onCreate reads it after initViews.
     */
    protected int getHeaderStyle() {
        return BaseActivity.ACTIVITY_NORMAL;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set before the callback is installed, so event dialogs are allowed again as soon as the
        // screen is in front.
        resumed = true;

        // 为信令事件设置回调对象
        setupAgoraCallback();
    }


    private void initAgoraSignal() {
        // Fetched once in onCreate; if the application returns null, callbacks are never installed
        // or cleared.
        agoraSignal = BaseApplication.the().getmAgoraAPI();
    }

    /**
     * Installs a fresh callback on every resume and records this activity as the owner, so the
     * screen most recently resumed handles incoming invites.
     */
    private void setupAgoraCallback() {
        if (agoraSignal == null) {
            return;
        }

        agoraSignal.callbackSet(new NativeAgoraAPI.CallBack() {
            @Override
            public void onLogout(int i) {
                Log.i("onLogout" + "  i = " + i);
            }

            @Override
            public void onLoginFailed(int i) {
                Log.i("onLoginFailed" + "  i = " + i);
            }

            @Override
            public void onInviteReceived(String channelID, String account, int uid, String extra) {
                Log.i("onInviteReceived" + "  channelID = " + channelID + "  account = " + account);
                // call_type stays 0 when extra is not valid JSON or lacks the key; the account
                // string is parsed as the caller's numeric id.
                int call_type = 0;
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    call_type = jsonObject.getInt("call_type");
                } catch (JSONException je) {
                    je.printStackTrace();
                    Log.e(je.toString());
                }
                // 上传音视频呼叫
                MessageInfoManager.getInstant().uploadVideoCallAction(2, call_type, Integer.parseInt(account));
                // The call screen receives the channel, the caller id as session_id, a receive
                // type of 0 and the parsed call type.
                Intent intent = new Intent(BaseActivity.this, VideoCallActivity.class);
                intent.putExtra("video_channel_id", channelID);
                intent.putExtra("session_id", Integer.parseInt(account));
                intent.putExtra("call_receive_type", 0);
                intent.putExtra("call_type", call_type);

                startActivity(intent);
            }

            @Override
            public void onInviteReceivedByPeer(String channelID, String account, int uid) {
                Log.i("onInviteReceivedByPeer" + "  channelID = " + channelID + "  account = " + account);
            }

            @Override
            public void onInviteFailed(String channelID, String account, int uid, int iFailedCode, String extra) {
                Log.i("onInviteFailed" + "  channelID = " + channelID + "  account = " + account + " s2 :" + extra + " i1:" + iFailedCode);
            }

            @Override
            public void onError(final String s, final int i, final String s1) {
                Log.i("onError" + "  s = " + s + " i = " + i + "  s1 = " + s1);
                // Only errors named query_user_status reach the user, as a toast of s1 shown on
                // the UI thread; all other errors are only logged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (s.equals("query_user_status")) {
                            IMUIHelper.showToast(BaseActivity.this, s1);
                        }
                    }
                });
            }

            @Override
            public void onQueryUserStatusResult(String s, String s1) {
                Log.i("onQueryUserStatusResult" + "  name = " + s + "  status = " + s1);
            }
        });
        // Recorded after the callback is installed, so clearAgoraCallback can tell whether this
        // activity's callback is the active one.
        agoraCallbackOwner = this;
    }

}
