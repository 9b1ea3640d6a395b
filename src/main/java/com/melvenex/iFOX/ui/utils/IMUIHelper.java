package com.melvenex.iFOX.ui.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.RouteCallback;
import com.chenenyu.router.RouteResult;
import com.chenenyu.router.Router;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.BaseApplication;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.ActivityService;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.service.NotificationService;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.AppointUserSystemNotifyInfo;
import com.melvenex.iFOX.protobuf.AppointUserTextInfo;
import com.melvenex.iFOX.protobuf.AtInfo;
import com.melvenex.iFOX.protobuf.ClientGetCustomerServicerUidAns;
import com.melvenex.iFOX.protobuf.EnvelopeUserGetInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.ReplaceMsgInfo;
import com.melvenex.iFOX.protobuf.ReplaceMsgItem;
import com.melvenex.iFOX.protobuf.SystemNotifyInfo;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.AuthPhoneActivity;
import com.melvenex.iFOX.ui.main.ChangePassWordActivity;
import com.melvenex.iFOX.ui.main.CustomerMessageActivity;
import com.melvenex.iFOX.ui.main.EditUesrApplyInfoActivity;
import com.melvenex.iFOX.ui.main.FileMessageActivity;
import com.melvenex.iFOX.ui.main.ForwardMessageActivity;
import com.melvenex.iFOX.ui.main.GroupInfoActivity;
import com.melvenex.iFOX.ui.main.InviteGroupInfoActivity;
import com.melvenex.iFOX.ui.main.LoginActivity;
import com.melvenex.iFOX.ui.main.MessageActivity;
import com.melvenex.iFOX.ui.main.MessageRecordActivity;
import com.melvenex.iFOX.ui.main.PersonInfoActivity;
import com.melvenex.iFOX.ui.main.RecentMessageInfoActivity;
import com.melvenex.iFOX.ui.main.ScanBarcodeActivity;
import com.melvenex.iFOX.ui.main.SearchMessageActivity;
import com.melvenex.iFOX.ui.main.UserInfoActivity;
import com.melvenex.iFOX.ui.main.WebViewActivity;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.iFOX.util.RongCloudUtils;
import com.melvenex.iFOX.util.SharePreferenceUtil;
import com.melvenex.swapshop.library.entity.IntentEvent;
import com.melvenex.swapshop.library.log.Log;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.greenrobot.eventbus.EventBus;

public class IMUIHelper {

    public static void showToast(final Context context, final String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(final Context context, final String text, final int length) {
        // Toasts are shown only while the app is in the foreground and the text is non-empty; a
        // null context is ignored.
        if (context != null && CommonUtil.isRunningForeground(context)) {
            if (text != null && !TextUtils.isEmpty(text)) {
                Toast.makeText(context, text, length).show();
            }
        }
    }

    public static void showToast(final Context context, final int resId, final int length) {
        // Context must be non-null here, because resources are read before the null check in the
        // overload below.
        showToast(context, context.getResources().getString(resId), length);
    }

    public static void jumpRouter(String url, Context context) {
        jumpRouter(url, context, 0);
    }

    public static void jumpRouter(String url, final Context context, int requestCode) {
        // Any URL starting with "http", https included, opens in the in-app WebView; everything
        // else goes through Router.
        if (url.startsWith("http")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("web_url", url);
            context.startActivity(intent);
        } else {
            Router.build(url).requestCode(requestCode).go(context, new RouteCallback() {
                @Override
                public void callback(RouteResult routeResult, Uri uri, String s) {
                    // A route that fails to resolve shows the upgrade toast instead of failing
                    // silently.
                    if (routeResult != RouteResult.SUCCEED) {
                        showToast(context, "该版本暂不支持该跳转,请升级版本");
                    }
                }
            });
        }
    }

    public static void scrollVertical(final ListView listView, Activity activity, final int y) {
        if (listView != null) {
            // The reflective scroll is posted to the UI thread, so callers may come from any
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The private list method is reached by reflection and both of its arguments
                    // get -y; a failed lookup leaves the list where it is.
                    invokeMethod(listView, "trackMotionScroll", new Object[]{-y, -y}, new Class[]{
                            int.class, int.class
                    });
                }
            });
        }
    }

    private static Object invokeMethod(Object obj, String methodName, Object[] p,
                                       Class[] parameterTypes) {
        Object returnObj = null;
        if (obj != null) {
            Class objClass = obj.getClass();
            Method method = null;
            // getDeclaredMethod only sees methods declared on that exact class, so the search
            // climbs the superclasses until it finds a declaration or reaches Object.
            while (true) {
                if (objClass == Object.class) {
                    break;
                }
                try {
                    method = objClass.getDeclaredMethod(methodName, parameterTypes);
                    break;
                } catch (NoSuchMethodException | SecurityException e) {
                    objClass = objClass.getSuperclass();
                }
            }
            // Returns null when no class declares the method or the call throws; callers get no
            // other signal.
            if (method != null) {
                method.setAccessible(true);
                try {
                    returnObj = method.invoke(obj, p);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return returnObj;
    }

    public static void startTTService(Context context) {
        Intent intent = new Intent(context, ActivityService.class);
        context.startService(intent);

    }

    public static void startTTNotificationService(Context context) {
        Intent intent = new Intent(context, NotificationService.class);
        context.startService(intent);

    }

    public static void jumpToLogin(final Context context) {
        // Skipped when the login screen is already in front, so repeated calls do not stack login
        // screens.
        if (!CommonUtil.isForeground(context, BaseApplication.mPackageName + ".ui.main.LoginActivity")) {
            Router.build("aoelailiao://platformapi/login").go(context);
        }
    }

    public static boolean isLogin(Context context) {
        // A login user id of 0 means no one is logged in; this check also redirects to login as a
        // side effect.
        if (UserCache.getInstance().getLoginUserId() == 0) {
            jumpToLogin(context);
            return false;
        } else {
            return true;
        }
    }

    public static void relogin(final Context context) {
        Intent relogin = new Intent("com.aoetech.swapshop.action.relogin");
        // Only posts an EventBus event; the context is not used for delivery.
        sendEvent(relogin, context);
    }

    public static void loginOut(BaseActivity activity) {
        UserDetailInfo userInfo = UserCache.getInstance().getLoginUserInfo();
        // A value of 2 in is_set_password sends the user to set a password (password_type 3)
        // instead of logging out.
        if (userInfo != null && CommonUtil.equal(userInfo.is_set_password, 2)) {
            Intent intent = new Intent(activity, ChangePassWordActivity.class);
            intent.putExtra("password_type", 3);
            activity.startActivity(intent);
        } else {
            // The message manager logs out before local user and message caches are cleared, and
            // the second chat client logs out last.
            MessageInfoManager.getInstant().logout();
            jumpToLoginAndClearDate(activity);
            RongCloudUtils.getInstant().logout();
        }

    }

    public static String getLastContactContent(MessagesInfo messagesInfo, Context context) {
        // Only show types 0, 1 and 5 are described by content type; 2 and 4 give the system-notice
        // label, 3 the burn-after-reading label, and any other show type gives "".
        if (CommonUtil.equal(messagesInfo.getMsgInfo().msg_show_type, 0) ||
                CommonUtil.equal(messagesInfo.getMsgInfo().msg_show_type, 1) ||
                CommonUtil.equal(messagesInfo.getMsgInfo().msg_show_type, 5)) {
            if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 1)) {
                return messagesInfo.getMsgContentInfo().string_content;
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 2)) {
                return "[图片]";
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 3)) {
                return "[语音]";
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 4)) {
                return "[红包]";
            } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 6)) {
                // System notices show the text chosen for the current user, rendered with the same
                // separator rules as getReplaceMsgContent.
                SystemNotifyInfo systemNotifyInfo = messagesInfo.getMsgContentInfo().system_notify_info;
                ReplaceMsgInfo replaceMsgInfo = getShowReplaceInfo(systemNotifyInfo);
                return getReplaceMsgContent(replaceMsgInfo, context).toString();
            } else if (!CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 5)) {
                if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 7)) {
                    return messagesInfo.getMsgContentInfo().group_at_info.string_content;

                } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 8)) {
                    return messagesInfo.getMsgContentInfo().revoke_info.string_content;
                } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 9)) {
                    if (CommonUtil.equal(messagesInfo.getMsgContentInfo().video_call_info.video_type, 1)) {
                        return "[语音通话]";
                    } else {
                        return "[视频通话]";
                    }
                } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 10)) {
                    if (CommonUtil.equal(messagesInfo.getMsgContentInfo().share_user_custom_info.share_type, 3)) {
                        return "[图片]";
                    }
                    return "[链接]" + messagesInfo.getMsgContentInfo().share_user_custom_info.share_title;
                } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 15)) {
                    return "[名片]" + messagesInfo.getMsgContentInfo().visiting_card.name;
                } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 16)) {
                    return "[戳一戳]" + messagesInfo.getMsgContentInfo().poke_and_poke.str_tip;
                } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 13)) {
                    return "[转账]" + messagesInfo.getMsgContentInfo().user_wallet_transfer_accounts.transfer_detail_info.transfer_desc;
                } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 14)) {
                    return "[零钱红包]";
                } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 11)) {
                    return "[位置]";

                } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 18)) {
                    return "[聊天记录]";
                } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 17)) {
                    return "[邀请消息]";
                } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 17)) {
                    return "[聊天记录]";
                } else if (CommonUtil.equal(messagesInfo.getMsgContentInfo().msg_content_type, 19)) {
                    return "[文件]";
                } else {
                    return messagesInfo.getMsgContentInfo().string_content;
                }
            }
        } else if (CommonUtil.equal(messagesInfo.getMsgInfo().msg_show_type, 2) ||
                CommonUtil.equal(messagesInfo.getMsgInfo().msg_show_type, 4)) {

            return "[系统通知]";
        } else if (CommonUtil.equal(messagesInfo.getMsgInfo().msg_show_type, 3)) {
            return "[阅后即焚]";
        }
        return "";
    }

    public static SpannableStringBuilder getReplaceMsgContent(ReplaceMsgInfo receiveReplaceMsgInfo, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String SpileText = receiveReplaceMsgInfo.spile_text;
        String msgText = receiveReplaceMsgInfo.msg_text;
        for (int i = 0; i < receiveReplaceMsgInfo.replace_msg_items.size(); i++) {
            ReplaceMsgItem replaceMsgItem = receiveReplaceMsgInfo.replace_msg_items.get(i);
            // A null item ends the walk early and appends whatever text is still unconsumed,
            // separators included.
            if (replaceMsgItem == null) {
                return builder.append(msgText);
            }
            if (!TextUtils.isEmpty(replaceMsgItem.show_content)) {
                SpannableString spannableString = new SpannableString(replaceMsgItem.show_content);
                // Items without their own colour use the app link colour; a given colour string
                // must be accepted by Color.parseColor or it throws.
                if (TextUtils.isEmpty(replaceMsgItem.show_content_color)) {
                    MessageClickableSpan clickableSpan = new MessageClickableSpan(replaceMsgItem.jump_url, IMUIHelper.getColor(context, R.color.link_text_color), context);
                    spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    MessageClickableSpan clickableSpan = new MessageClickableSpan(replaceMsgItem.jump_url, Color.parseColor(replaceMsgItem.show_content_color), context);
                    spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Each item with non-empty show_content consumes one occurrence of spile_text from
                // msg_text, so msg_text must hold at least that many separators; with none left,
                // indexOf returns -1 and substring throws. For msg_text "A#B#C", spile_text "#"
                // and items x, y the result is "A" + x + "B" + y + "C".
                int index = msgText.indexOf(SpileText);
                String start = msgText.substring(0, index);
                msgText = msgText.substring(index + SpileText.length());

                builder.append(start);
                builder.append(spannableString);
            }
        }
        // Text after the last consumed separator is appended unchanged, so trailing text survives.
        return builder.append(msgText);
    }

    public static ReplaceMsgInfo getShowReplaceInfo(SystemNotifyInfo systemNotifyInfo) {
        // The first group listing the current user wins; if no group lists the user, the shared
        // text for everyone else is used.
        if (systemNotifyInfo.appoint_user_system_notify_infos != null) {
            for (AppointUserSystemNotifyInfo appointUserSystemNotifyInfo : systemNotifyInfo.appoint_user_system_notify_infos) {
                if (isInReceive(appointUserSystemNotifyInfo.user_ids, UserCache.getInstance().getLoginUserId())) {
                    return appointUserSystemNotifyInfo.appoint_user_notify_info;
                }
            }
        }

        return systemNotifyInfo.other_user_notify_info;
    }

    public static String getShowTextInfo(List<AppointUserTextInfo> appoint_user_text_infos) {
        // The list must not be null. An empty string comes back when the current user is in no
        // group.
        for (AppointUserTextInfo appointUserTextInfo : appoint_user_text_infos) {
            if (isInReceive(appointUserTextInfo.user_ids, UserCache.getInstance().getLoginUserId())) {
                return appointUserTextInfo.msg_text;
            }
        }
        return "";
    }

    public static boolean isInReceive(List<Integer> user_ids, int userId) {
        // Compares with CommonUtil.equal, so boxed ids match by value rather than by reference.
        for (Integer user_id : user_ids) {
            if (CommonUtil.equal(user_id, userId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInAt(List<AtInfo> atInfos, int uid) {
        for (AtInfo atInfo : atInfos) {
            // An entry with type 1 matches every uid; otherwise only the entry's own uid matches.
            if (CommonUtil.equal(atInfo.type, 1) || CommonUtil.equal(atInfo.uid, uid)) {
                return true;
            }
        }
        return false;

    }

    public static boolean canDeleteGroupUser(GroupInfo groupInfo) {
        // The owner or any admin may remove members.
        if (CommonUtil.equal(groupInfo.group_member_lists.root_uid, UserCache.getInstance().getLoginUserId())) {
            return true;
        }
        if (isInReceive(groupInfo.group_member_lists.admin_uid_list, UserCache.getInstance().getLoginUserId())) {
            return true;
        }
        return false;
    }

    public static boolean isFriend(int uid) {
        List<UserInfo> userInfos = UserCache.getInstance().getFriends();
        if (userInfos != null) {
            for (UserInfo userInfo : userInfos) {
                if (CommonUtil.equal(uid, userInfo.uid)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void jumpToAddUser(Context context, int fromType, UserInfo userInfo) {
        Intent intent = new Intent(context, EditUesrApplyInfoActivity.class);
        intent.putExtra("from_type", fromType);
        intent.putExtra("user_info", userInfo);
        context.startActivity(intent);
    }

    public static void jumpToScan(Context context) {
        context.startActivity(new Intent(context, ScanBarcodeActivity.class));
    }

    public static void jumpToForwardMessage(MessagesInfo messagesInfo, Context context) {
        Intent intent = new Intent(context, ForwardMessageActivity.class);
        intent.putExtra("message_info", messagesInfo);
        context.startActivity(intent);
    }

    public static void jumpToInviteGroupMessage(MessagesInfo messagesInfo, Context context) {
        Intent intent = new Intent(context, InviteGroupInfoActivity.class);
        intent.putExtra("invite_group_info", messagesInfo.getMsgContentInfo().group_user_invite_info);
        context.startActivity(intent);
    }

    public interface ObtainCallBack {
        void callback(int code, String data);
    }

    public static class MyURLSpan extends ClickableSpan {

        private Context context;
        private String url;

        MyURLSpan(String url, Context context) {

            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // A click opens the stored URL in the in-app WebView rather than an external browser.
            Log.i("lee", url);
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("web_url", url);
            context.startActivity(intent);
        }
    }

    public static HttpClient getNewHttpClient() {
        try {
            // 使用系统默认的证书校验和主机名校验
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

            BasicHttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            // A thread-safe connection manager lets one client be shared by several threads.
            ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
                    params, registry);

            return new DefaultHttpClient(ccm, params);

        } catch (Exception e) {
            // If building the configured client throws, a default client without these scheme
            // settings is returned instead.
            return new DefaultHttpClient();

        }
    }

    public static void hideInputMethod(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    public static void startService(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = am
                .getRunningServices(Integer.MAX_VALUE);
        boolean isService1Run = false;
        boolean isService2Run = false;
        // Running services are matched by full class name built from BaseApplication.mPackageName;
        // only services not found are started.
        for (ActivityManager.RunningServiceInfo aServiceList : serviceList) {
            if (aServiceList.service.getClassName().equals(BaseApplication.mPackageName + ".core.local.ActivityService")) {
                isService1Run = true;
            }
            if (aServiceList.service.getClassName().equals(BaseApplication.mPackageName + ".core.service.NotificationService")) {
                isService2Run = true;
            }
        }
        if (!isService1Run) {
            startTTService(context);
        }
        if (!isService2Run) {
            startTTNotificationService(context);
        }
    }

    public static void sendEvent(Intent intent, Context context) {
        IntentEvent intentEvent = new IntentEvent(intent);
        EventBus.getDefault().post(intentEvent);
    }

    public static void copyContentToClipborad(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // From API 11 the ClipData API is used; older devices take the plain-text setter.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            ClipData clipData = ClipData.newPlainText("data", content);
            cmb.setPrimaryClip(clipData);
        } else {
            cmb.setText(content);
        }
        // Recording the copied text means the next clipboard check sees no change for the app's
        // own copy.
        getApplication(context).globalClipboardContent = content;
        showToast(context, "已经复制到剪切板");
    }

    public static void checkClipboardWishGoods(Context context) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        StringBuffer content = new StringBuffer();
        ClipData clipData = clip.getPrimaryClip();
        if (clipData != null) {
            int count = clipData.getItemCount();
            // All clip items are joined into one string before comparing, so a multi-item clip
            // counts as one value.
            for (int i = 0; i < count; i++) {
                ClipData.Item item = clipData.getItemAt(i);
                CharSequence str = item.coerceToText(context);
                content.append(str);
            }
            if (!TextUtils.isEmpty(content)) {
                // 如果内容不一样，那么才会有变化。
                if (!getApplication(context).globalClipboardContent.equals(content.toString())) {
                    getApplication(context).globalClipboardContent = content.toString();
                    // Only a changed, non-empty clipboard is stored in the shared preferences.
                    SharePreferenceUtil.setSharedPreferenceString(false, "sp_data_file"
                            , "sp_last_clipboard_content", context, content.toString());
                    Log.i("clipboardContent:" + getApplication(context).globalClipboardContent);
                }

            }
        }
    }

    // 注意读取phone state需要权限android.permission.READ_PHONE_STATE
    public static String getIMEI(Context context) {
        String imei;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception, including a missing phone-state permission, gives an empty string.
            imei = tm.getDeviceId();
        } catch (Exception e) {
            imei = "";
        }
        return imei;
    }

    /**
     * 获取当前设备的MAC 地址
     *
     * @param paramContext
     * @return
     */
    public static String getMac(Context paramContext) {
        try {
            String mac;
            TelephonyManager localTelephonyManager = (TelephonyManager) paramContext
                    .getSystemService("phone");
            WifiManager localWifiManager = (WifiManager) paramContext
                    .getSystemService("wifi");
            WifiInfo wifiInfo = localWifiManager.getConnectionInfo();
            // The address is upper-cased. Any failure, including a null connection info or
            // address, gives an empty string.
            mac = wifiInfo.getMacAddress().toUpperCase();

            return mac;
        } catch (Exception localException) {
        }
        return "";
    }

    public static void startWebViewActivity(Context context, String text, String url) {
    }

    public static void doStartApplicationWithPackageName(String packagename, Context context) {

        PackageInfo packageinfo = null;
        try {
            packageinfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A package that is not installed returns quietly without starting anything.
        if (packageinfo == null) {
            return;
        }

        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);

        List<ResolveInfo> resolveinfoList = context.getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        // next() on an empty list throws NoSuchElementException, so the package must expose a
        // launcher activity; only the first match is started.
        ResolveInfo resolveinfo = resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            String packageName = resolveinfo.activityInfo.packageName;
            String className = resolveinfo.activityInfo.name;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(packageName, className);
            intent.setComponent(cn);
            context.startActivity(intent);
        }
    }

    public static BaseApplication getApplication(Context context) {
        return (BaseApplication) context.getApplicationContext();
    }

    /**
     * 获取颜色
     *
     * @return
     */
    public static int getColor(Context context, int id) {
        if (context != null) {
            // Before API 23 the theme-less getter is used; from 23 the context theme is applied. A
            // null context gives 0.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {// 6以下
                return context.getResources().getColor(id);
            } else {
                return context.getResources().getColor(id, context.getTheme());
            }
        }
        return 0;
    }

    /**
     * 获取selector
     *
     * @return
     */
    public static Drawable getDrawable(Context context, int id) {
        if (context != null) {
            // Same API split as getColor; a null context gives null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return context.getResources().getDrawable(id);
            } else {
                return context.getResources().getDrawable(id, context.getTheme());
            }
        }
        return null;
    }

    public static void jumpToHelp(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", "https://help.example/index.html");
        context.startActivity(intent);
    }

    public static void jumpToGroupInfo(Context context, int sessionId, int fromType) {
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("group_id", sessionId);
        intent.putExtra("from_type", fromType);
        context.startActivity(intent);
    }

    public static void jumpToRecentMessageInfo(Context context, RecentContact recentContact) {
        Intent newIntent = new Intent("com.aoetech.swapshop.action.open.new.activity");
        // The close event is posted before the new screen starts, so an open recent-message screen
        // is closed rather than stacked.
        newIntent.putExtra("close_activity", "recent_message");
        IMUIHelper.sendEvent(newIntent, context);
        Intent intent = new Intent(context, RecentMessageInfoActivity.class);
        intent.putExtra("recent_contact", recentContact);
        context.startActivity(intent);
    }

    public static void jumpToUserInfo(Context context, int userId, int fromType) {
        // The current user's own id opens the personal profile, and from_type is not passed there.
        if (userId == UserCache.getInstance().getLoginUserId()) {
            context.startActivity(new Intent(context, PersonInfoActivity.class));
        } else {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("from_type", fromType);
            context.startActivity(intent);
        }
    }

    public static void jumpToSettingWalletPassword(Context context) {
        Intent intent = new Intent(context, AuthPhoneActivity.class);
        intent.putExtra("auth_phone_type", 3);
        context.startActivity(intent);

    }

    public static void jumpToWebview(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }


    public static void jumpToMessageRecord(Context context, int session_id, int contact_type, long seq_num) {
        Intent intent = new Intent(context, MessageRecordActivity.class);
        intent.putExtra("contact_type", contact_type);
        intent.putExtra("session_id", session_id);
        intent.putExtra("msg_seq_num", seq_num);
        context.startActivity(intent);
    }

    public static void jumpToMessage(Context context, int sessionId, int sessionType, long seq_num) {
        // Posted first so listeners can react before the chat screen opens.
        IMUIHelper.sendEvent(new Intent("com.aoetech.swapshop.action.open.new.message"), context);
        // Session type 5 opens the customer-service chat; all other types use the normal chat
        // screen with the same extras.
        if (sessionType == 5) {
            Intent intent = new Intent(context, CustomerMessageActivity.class);
            intent.putExtra("contact_type", sessionType);
            intent.putExtra("user_id", sessionId);
            intent.putExtra("msg_seq_num", seq_num);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MessageActivity.class);
            intent.putExtra("contact_type", sessionType);
            intent.putExtra("user_id", sessionId);
            intent.putExtra("msg_seq_num", seq_num);
            context.startActivity(intent);
        }
    }

    public static void jumpToMessage(Context context, int sessionId, int sessionType) {
        // Sequence number 0 is passed when no target message is given.
        jumpToMessage(context, sessionId, sessionType, 0);
    }

    public static void jumpToLoginAndClearDate(final Context context) {
        // The user and message caches are cleared before the login screen starts, so it never sees
        // the old account.
        UserCache.getInstance().exitUser(context);
        MessageCache.getInstant().reset(context);
        if (!CommonUtil.isForeground(context, LoginActivity.class.getName())) {
            Intent intent = new Intent(context, LoginActivity.class);
            // CLEAR_TOP removes screens above an existing LoginActivity instead of adding a second
            // one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public static EnvelopeUserGetInfo getMyGetRedPacketInfo(AliEnvelopeDetailInfo aliEnvelopeDetailInfo) {
        if (aliEnvelopeDetailInfo == null || aliEnvelopeDetailInfo.envelope_user_get_infos == null ||
                aliEnvelopeDetailInfo.envelope_user_get_infos.isEmpty()) {
            return null;
        }
        for (EnvelopeUserGetInfo envelopeUserGetInfo : aliEnvelopeDetailInfo.envelope_user_get_infos) {
            if (CommonUtil.equal(envelopeUserGetInfo.user_id, UserCache.getInstance().getLoginUserId())) {
                // Returns the first entry for the current user, or null when there is none or the
                // input is null or empty.
                return envelopeUserGetInfo;
            }
        }
        return null;

    }

    public static int getRedPacketTotalMoney(List<AliEnvelopeDetailInfo> aliEnvelopeDetailInfos) {
        int totalMoney = 0;
        if (aliEnvelopeDetailInfos != null) {
            for (AliEnvelopeDetailInfo aliEnvelopeDetailInfo : aliEnvelopeDetailInfos) {
                // Summed in an int, so totals past Integer.MAX_VALUE wrap around.
                totalMoney += aliEnvelopeDetailInfo.envelope_total_amount;
            }
        }
        return totalMoney;
    }

    public static String getUserShowName(UserInfo userInfo, String defaultStr) {
        String nikeName = defaultStr;
        if (userInfo != null) {
            // A non-empty remark name wins over the nickname; defaultStr is used only when
            // userInfo is null.
            if (userInfo.user_attach_info != null && !TextUtils.isEmpty(userInfo.user_attach_info.remark_name)) {
                nikeName = userInfo.user_attach_info.remark_name;
            } else {
                nikeName = userInfo.nickname;
            }
        }
        return nikeName;
    }

    public static String getGroupShowName(GroupInfo groupInfo, String defaultStr) {
        String nikeName = defaultStr;
        if (groupInfo != null) {
            // A non-empty group remark wins over the group name; defaultStr is used only when
            // groupInfo is null.
            if (groupInfo.group_attach_info != null && !TextUtils.isEmpty(groupInfo.group_attach_info.group_remark_name)) {
                nikeName = groupInfo.group_attach_info.group_remark_name;
            } else {
                nikeName = groupInfo.group_name;
            }
        }
        return nikeName;
    }

    public static String getGroupMemberShowName(GroupMemberUserInfo groupMemberUserInfo) {
        String nikeName;
        if (groupMemberUserInfo == null) {
            nikeName = "";
        } else {
            UserInfo userInfo = UserCache.getInstance().getUserInfo(groupMemberUserInfo.member_uid);
            // A user missing from the cache falls back to the member's group remark. Otherwise the
            // order is the user's remark, then the group remark, then the nickname.
            if (userInfo == null) {
                nikeName = groupMemberUserInfo.remark_name;
            } else {
                if (userInfo.user_attach_info != null && !TextUtils.isEmpty(userInfo.user_attach_info.remark_name)) {
                    nikeName = userInfo.user_attach_info.remark_name;
                } else if (!TextUtils.isEmpty(groupMemberUserInfo.remark_name)) {
                    nikeName = groupMemberUserInfo.remark_name;
                } else {
                    nikeName = userInfo.nickname;
                }
            }
        }
        return nikeName;
    }

    /**
     * 滚动RecyclerView到指定position
     *
     * @param position 指定位置
     */
    public static boolean smoothMoveToPosition(RecyclerView recyclerView, final int position) {
        boolean isScroll = false;
        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // Returns true when the target was before or inside the visible range, false when it lay
        // beyond it.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
            isScroll = true;
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
            isScroll = true;
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position);
        }
        return isScroll;
    }

    /**
     * 获得某ID的群成员信息
     *
     * @param groupInfo
     * @param groupMemberId
     * @return
     */
    public static GroupMemberUserInfo getGroupMemberUserInfo(GroupInfo groupInfo, int groupMemberId) {
        GroupMemberUserInfo groupMemberUserInfo = null;

        // group_member_lists must be non-null. Returns null when no member has the id.
        for (GroupMemberUserInfo info : groupInfo.group_member_lists.member_user_infos) {
            if (CommonUtil.equal(groupMemberId, info.member_uid)) {
                groupMemberUserInfo = info;
                break;
            }
        }

        return groupMemberUserInfo;
    }

    /**
     * 返回当前用户在群里的角色
     *
     * @param groupInfo
     * @return
     */
    public static int getGroupRole(GroupInfo groupInfo) {
        // Roles: 1 owner (root_uid), 2 admin, 0 plain member, -1 no member list or not in the
        // group.
        int role = -1;
        if (groupInfo.group_member_lists == null) {
            role = -1;
        } else {
            if (CommonUtil.equal(groupInfo.group_member_lists.root_uid, UserCache.getInstance().getLoginUserId())) {
                role = 1;
            } else {
                // Admin is checked before membership and returns at once, so an admin also listed
                // as a member still reports 2.
                for (Integer admin_uid : groupInfo.group_member_lists.admin_uid_list) {
                    if (CommonUtil.equal(admin_uid, UserCache.getInstance().getLoginUserId())) {
                        role = 2;
                        return role;
                    }
                }
                boolean memberRole = false;
                for (GroupMemberUserInfo info : groupInfo.group_member_lists.member_user_infos) {
                    if (CommonUtil.equal(info.member_uid, UserCache.getInstance().getLoginUserId())) {
                        role = 0;
                        memberRole = true;
                        break;
                    }
                }
                if (memberRole == false) {
                    role = -1;
                }
            }
        }

        return role;
    }

    public static void getMessageSearch(Context context, int sessionType, int sessionId) {
        Intent newIntent = new Intent("com.aoetech.swapshop.action.open.new.activity");
        newIntent.putExtra("close_activity", "recent_message");
        IMUIHelper.sendEvent(newIntent, context);
        Intent intent = new Intent(context, SearchMessageActivity.class);
        intent.putExtra("contact_type", sessionType);
        intent.putExtra("session_id", sessionId);
        context.startActivity(intent);
    }

    public static void getMessageRecord(Context context, int sessionType, int sessionId) {
        Intent intent = new Intent(context, MessageRecordActivity.class);
        intent.putExtra("contact_type", sessionType);
        intent.putExtra("session_id", sessionId);
        context.startActivity(intent);
    }

    public static void getMessageFile(Context context, int sessionType, int sessionId) {
        Intent intent = new Intent(context, FileMessageActivity.class);
        intent.putExtra("contact_type", sessionType);
        intent.putExtra("session_id", sessionId);
        context.startActivity(intent);
    }

    public static String getVoiceFilePath(final Context context, final String voicePath) {
        // Remote voice URLs map to a cache file named by the URL's md5 tag under the voice
        // directory; local paths are returned as they are.
        if (voicePath.startsWith("http")) {
            return FileUtil.getPttFilePath(context) + com.melvenex.swapshop.library.utils.TextUtils.getTagMd5(voicePath);
        } else {
            return voicePath;
        }
    }

    /**
     * 获取屏幕的真实高度（包含虚拟按键）
     *
     * @param context
     * @return
     */
    public static int getRealScreenHeight(final Activity context) {
        // Returns the real screen height in pixels, including system bars,
        // or 0 when the reflective call fails.
        int dpi = 0;
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class cls;
        try {
            cls = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = cls.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }

    /**
     * 获取屏幕宽高
     *
     * @param context
     * @return
     */
    public static int[] getScreenWH(Context context) {
        // Index 0 holds the width, index 1 the height, both excluding areas the display reserves.
        int[] size = new int[2];
        WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        size[0] = windowMgr.getDefaultDisplay().getWidth();
        size[1] = windowMgr.getDefaultDisplay().getHeight();
        return size;
    }

    /**
     * 获取虚拟按键的高度
     *
     * @param context
     * @return
     */
    public static int getVirtualBtnHeight(Context context) {
        int[] size = getScreenWH(context);
        // The context must be an Activity. The result is real height minus usable height, e.g.
        // 2340 - 2190 = 150 px; if getRealScreenHeight fails it returns 0 and the result goes negative.
        return getRealScreenHeight((Activity) context) - size[1];
    }

    /**
     * 将TextView中的http链接替换为在应用内WebView打开的链接
     *
     * @param context
     * @param textView
     */
    public static void textHtmlClick(Context context, TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        // Text that is not Spannable is left as it is, though the movement method is still set.
        if (text instanceof Spannable) {

            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // All spans are dropped from the copy and only http URLSpans are added back as in-app
            // WebView spans, so styling and other link types are lost.
            style.clearSpans();//should clear old spans
            for (URLSpan urlSpan : urlSpans) {
                Log.i("lee", urlSpan.getURL());
                if (urlSpan.getURL().startsWith("http")) {
                    MyURLSpan myURLSpan = new MyURLSpan(urlSpan.getURL(), context);
                    style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            textView.setText(style);
        }
    }

    public static void sendWeixinPayInfo(Activity context, PayReq payReq) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        msgApi.registerApp(getApplication(context).WEIXIN_APP_ID);
        msgApi.sendReq(payReq);
    }


    public static void takeCamera(final Activity activity, final int request_code, final String cameraFilePath) {
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted(permissions -> {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri fileUri;
                    // Up to API 23 a file Uri is passed. Newer releases reject file Uris shared
                    // with other apps, so a FileProvider Uri is used, and its authority must match
                    // package name + ".fileProvider" as declared in the manifest.
                    if (Build.VERSION.SDK_INT <= 23) {
                        fileUri = Uri.fromFile(new File(cameraFilePath));
                    } else {
                        fileUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileProvider", new File(cameraFilePath));
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    activity.startActivityForResult(intent, request_code);
                })
                .onDenied(permissions -> {
                    // The settings dialog appears only when the permission is permanently denied;
                    // a plain denial does nothing.
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        showSettingDialog(activity, permissions);
                    }
                })
                .rationale((context, permissions, executor) -> {
                    // The rationale step continues the request at once without showing anything to
                    // the user.
                    executor.execute();
                })
                .start();
    }


    public static void openCustomMessageActivity(final BaseActivity activity) {
        activity.showDialog("提示", "正在连接客服", false);
        MessageInfoManager.getInstant().getOnlineCustomer(new MessageInfoManager.SendPacketCallBack() {
            @Override
            public void callBack(final int resultCode, final String resultString, final Object packet) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress dialog is dismissed on the UI thread before any result is
                        // handled, so every branch leaves it closed.
                        activity.dismissDialog();
                        // Result codes: 0 success, -2 login needed, other negatives are shown as a
                        // timeout, positives show the server's message.
                        if (resultCode == 0) {
                            ClientGetCustomerServicerUidAns clientGetCustomerServicerUidAns = (ClientGetCustomerServicerUidAns) packet;
                            // A successful reply with no packet means no agent is available.
                            if (clientGetCustomerServicerUidAns == null) {
                                showToast(activity, "暂时没有客服");
                            } else {
                                int user_id = clientGetCustomerServicerUidAns.customer_servicer_uid;
                                Intent i = new Intent(activity, CustomerMessageActivity.class);
                                i.putExtra("user_id", user_id);
                                // Contact type 5 is the customer-service session type, the same
                                // value jumpToMessage routes to CustomerMessageActivity.
                                i.putExtra("contact_type", 5);
                                activity.startActivity(i);
                            }
                        } else if (resultCode == -2) {
                            IMUIHelper.jumpToLogin(activity);
                        } else if (resultCode < 0) {
                            showToast(activity, "连接客服" + activity.getString(R.string.time_out));
                        } else {
                            showToast(activity, resultString);
                        }
                    }
                });

            }
        });
    }

    public static String escapeExprSpecialWord(String keyword) {
        // Null or empty input is returned as it came.
        if (!TextUtils.isEmpty(keyword)) {
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            // The backslash is escaped first so the backslashes added for later characters are not
            // escaped again. For "a.b" the result is "a\.b".
            for (String key : fbsArr) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\" + key);
                }
            }
        }
        return keyword;
    }


    public static void openChooseFile(Activity activity, int request_code) {
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");//设置类型，这里是任意类型
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        // With no app able to pick content, the ActivityNotFoundException is
                        // swallowed and nothing happens.
                        activity.startActivityForResult(Intent.createChooser(intent, "Choose File"), request_code);
                    } catch (ActivityNotFoundException ex) {
                    }
                })
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        showSettingDialog(activity, permissions);
                    }
                })
                .rationale((context, permissions, executor) -> {
                    executor.execute();
                })
                .start();
    }


    /**
     * Display setting dialog.
     */
    public static void showSettingDialog(final Context context, final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndPermission.with(context)
                                .runtime()
                                .setting()
                                .start(2014);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    public interface ChangeGoodsStatusCallback {
        void changeGoodsStatus(int result_code, String result_desc, int goods_id, int new_status);
    }

}
