// Stand-in for the app's IM server (not in these sources): profile items, login and pay
// passwords, the customer service account and the open platform's apps and authorization codes.
package imserver;

import com.melvenex.iFOX.protobuf.AppInfoInOpenPlatform;
import com.melvenex.iFOX.protobuf.AuthAuthCodeAns;
import com.melvenex.iFOX.protobuf.AuthAuthCodeReq;
import com.melvenex.iFOX.protobuf.AuthInfo;
import com.melvenex.iFOX.protobuf.ClientGetAppInfoInOpenPlatformAns;
import com.melvenex.iFOX.protobuf.ClientGetAppInfoInOpenPlatformReq;
import com.melvenex.iFOX.protobuf.ClientGetAuthorizationCodeAns;
import com.melvenex.iFOX.protobuf.ClientGetAuthorizationCodeReq;
import com.melvenex.iFOX.protobuf.ClientGetCustomerServicerUidAns;
import com.melvenex.iFOX.protobuf.ItemSettingInfo;
import com.melvenex.iFOX.protobuf.UserChangePassWordAns;
import com.melvenex.iFOX.protobuf.UserChangePassWordReq;
import com.melvenex.iFOX.protobuf.UserSetItemAns;
import com.melvenex.iFOX.protobuf.UserSetItemReq;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import static imserver.ContactCommands.RESULT_FAILED;
import static imserver.ContactCommands.num;
import static imserver.ContactCommands.str;

public class ProfileCommands {
    private final ImServer server;
    // seed "service <uid>"; 0 means the lowest uid
    int serviceUid;
    // seed "app <app_id> <package name> <name>": app_id -> name, and app_id -> the Android package
    // it is registered to
    final Map<String, String> apps = new LinkedHashMap<String, String>();
    final Map<String, String> appPackages = new LinkedHashMap<String, String>();
    // authorization code -> uid that granted it
    private final Map<String, Integer> authCodes = new HashMap<String, Integer>();

    ProfileCommands(ImServer server) {
        this.server = server;
        server.on(1003, false, this::resetPassword);
        server.on(1013, true, this::setItems);
        server.on(1021, true, this::changePassword);
        server.on(1067, true, this::getServiceUid);
        server.on(2013, true, this::getAppInfo);
        server.on(2015, true, this::getAuthorizationCode);
    }

    public int serviceUid() {
        synchronized (server) {
            return serviceUid != 0 || server.accounts.isEmpty() ? serviceUid
                    : server.accounts.keySet().stream().min(Integer::compare).get();
        }
    }

    public Integer authorizedUid(String code) {
        synchronized (server) {
            return authCodes.get(code);
        }
    }

    /**
     * type 2 resets the login password, type 3 the pay password, with the SMS code sent to the
     * phone (1001).
     */
    private Message resetPassword(Session session, Frame request, Account caller) throws IOException {
        AuthAuthCodeReq req = AuthAuthCodeReq.ADAPTER.decode(request.body);
        Account account = server.accountByPhone(str(req.phone));
        String code = server.smsCodes.get(str(req.phone));
        int type = num(req.type);
        if (account == null) {
            return new AuthAuthCodeAns.Builder().result_code(AccountCommands.RESULT_NO_USER)
                    .result_string("该手机号未注册").build();
        }
        if (code == null || !code.equals(req.auth_code)) {
            return new AuthAuthCodeAns.Builder().result_code(AccountCommands.RESULT_BAD_SMS_CODE)
                    .result_string("验证码错误").build();
        }
        if (type != 2 && type != 3 || str(req.new_passwd_md5).isEmpty()) {
            return new AuthAuthCodeAns.Builder().result_code(RESULT_FAILED).result_string("参数错误").build();
        }
        server.smsCodes.remove(req.phone);
        if (type == 2) {
            account.passwordMd5 = req.new_passwd_md5;
        } else {
            account.payPasswordMd5 = req.new_passwd_md5;
        }
        return new AuthAuthCodeAns.Builder().result_code(0).result_string("").build();
    }

    /**
     * item_no 1 avatar URL, 2 nickname, 3 sex (1 male, 2 female), 4 region code, 6 signature.
     */
    private Message setItems(Session session, Frame request, Account caller) throws IOException {
        UserSetItemReq req = UserSetItemReq.ADAPTER.decode(request.body);
        for (ItemSettingInfo item : req.item_infos) {
            String value = str(item.item_value);
            int itemNo = num(item.item_no);
            String error = itemNo == 2 && value.trim().isEmpty() ? "昵称不能为空"
                    : itemNo == 3 && !value.matches("[012]") ? "性别错误"
                    : itemNo < 1 || itemNo > 6 || itemNo == 5 ? "不支持的资料项" : null;
            if (error != null) {
                return new UserSetItemAns.Builder().result_code(RESULT_FAILED).result_string(error).build();
            }
        }
        for (ItemSettingInfo item : req.item_infos) {
            String value = str(item.item_value);
            switch (num(item.item_no)) {
                case 1:
                    caller.icon = value;
                    break;
                case 2:
                    caller.nickname = value.trim();
                    break;
                case 3:
                    caller.sex = Integer.parseInt(value);
                    break;
                case 4:
                    caller.cityCode = value;
                    break;
                default:
                    caller.sign = value;
            }
        }
        return new UserSetItemAns.Builder().result_code(0).result_string("").item_infos(req.item_infos).build();
    }

    /**
     * password_type 1 changes the login password (old one checked), 3 sets the first one, 2
     * changes the pay password (old one checked). All values are lowercase MD5 hex.
     * ChangePassWordActivity sends a first set as type 1 with an empty old password.
     */
    private Message changePassword(Session session, Frame request, Account caller) throws IOException {
        UserChangePassWordReq req = UserChangePassWordReq.ADAPTER.decode(request.body);
        int type = num(req.password_type);
        String old = type == 2 ? caller.payPasswordMd5 : caller.passwordMd5;
        String error = str(req.new_password_md5).isEmpty() ? "新密码不能为空"
                : type == 3 ? (old != null ? "已设置过登录密码" : null)
                : type != 1 && type != 2 ? "不支持的密码类型"
                : old == null ? (type == 1 ? (str(req.old_password_md5).isEmpty() ? null : "请先设置登录密码") : "请先设置支付密码")
                : !old.equalsIgnoreCase(req.old_password_md5) ? "原密码错误" : null;
        if (error != null) {
            return new UserChangePassWordAns.Builder().result_code(RESULT_FAILED).result_string(error).build();
        }
        if (type == 2) {
            caller.payPasswordMd5 = req.new_password_md5;
        } else {
            caller.passwordMd5 = req.new_password_md5;
        }
        return new UserChangePassWordAns.Builder().result_code(0).result_string("").build();
    }

    private Message getServiceUid(Session session, Frame request, Account caller) {
        int uid = serviceUid();
        if (server.account(uid) == null) {
            return new ClientGetCustomerServicerUidAns.Builder().result_code(RESULT_FAILED).result_string("暂时没有客服")
                    .build();
        }
        return new ClientGetCustomerServicerUidAns.Builder().result_code(0).result_string("").customer_servicer_uid(uid)
                .build();
    }

    /**
     * An unknown app is answered without app_info, which RequestReceiveActivity shows as "not
     * opened for this function".
     */
    private Message getAppInfo(Session session, Frame request, Account caller) throws IOException {
        String appId = str(ClientGetAppInfoInOpenPlatformReq.ADAPTER.decode(request.body).app_id);
        ClientGetAppInfoInOpenPlatformAns.Builder ans = new ClientGetAppInfoInOpenPlatformAns.Builder().result_code(0)
                .result_string("");
        if (apps.containsKey(appId)) {
            ans.app_info(new AppInfoInOpenPlatform.Builder().app_id(appId).app_name(apps.get(appId)).app_icon("")
                    .app_package_name(appPackages.get(appId))
                    .build());
        }
        return ans.build();
    }

    /**
     * scope is the calling package and state its own token; both come back in auth_info beside
     * the new code.
     */
    private Message getAuthorizationCode(Session session, Frame request, Account caller) throws IOException {
        ClientGetAuthorizationCodeReq req = ClientGetAuthorizationCodeReq.ADAPTER.decode(request.body);
        if (!apps.containsKey(str(req.app_id))) {
            return new ClientGetAuthorizationCodeAns.Builder().result_code(RESULT_FAILED).result_string("应用不存在")
                    .build();
        }
        byte[] code = new byte[16];
        server.random.nextBytes(code);
        String hex = ByteString.of(code).hex();
        authCodes.put(hex, caller.uid);
        return new ClientGetAuthorizationCodeAns.Builder().result_code(0).result_string("")
                .auth_info(new AuthInfo.Builder().app_id(req.app_id).scope(str(req.scope)).state(str(req.state))
                        .code(hex).build())
                .build();
    }
}
