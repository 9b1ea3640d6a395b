// Stand-in for the app's IM server (not in these sources): SMS codes, login, relogin, logout, user
// info, push token and the function list.
package imserver;

import com.melvenex.iFOX.protobuf.ClientGetUserInfoAns;
import com.melvenex.iFOX.protobuf.ClientGetThirdPlatformAuthConfigInfoAns;
import com.melvenex.iFOX.protobuf.ClientGetThirdPlatformAuthConfigInfoReq;
import com.melvenex.iFOX.protobuf.ClientGetUserInfoReq;
import com.melvenex.iFOX.protobuf.ClientReloginAns;
import com.melvenex.iFOX.protobuf.ClientReloginReq;
import com.melvenex.iFOX.protobuf.ClientUploadDevicePushTokenAns;
import com.melvenex.iFOX.protobuf.ClientUploadDevicePushTokenReq;
import com.melvenex.iFOX.protobuf.FunctionItemInfo;
import com.melvenex.iFOX.protobuf.GetAuthCodeAns;
import com.melvenex.iFOX.protobuf.GetAuthCodeReq;
import com.melvenex.iFOX.protobuf.LogOutAns;
import com.melvenex.iFOX.protobuf.LoginAns;
import com.melvenex.iFOX.protobuf.LoginReq;
import com.melvenex.iFOX.protobuf.SWGetAppFunctionInfoAns;
import com.melvenex.iFOX.protobuf.UserBindThirdPlatformAccountAns;
import com.melvenex.iFOX.protobuf.UserBindThirdPlatformAccountReq;
import com.melvenex.iFOX.protobuf.UserPlatformInfo;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

class AccountCommands {
    // LoginActivity only toasts 1201 for password logins, so the other failures use their own codes
    static final int RESULT_BAD_PASSWORD = 1201;
    static final int RESULT_BAD_SMS_CODE = 1202;
    static final int RESULT_LOGIN_TYPE = 1203;
    static final int RESULT_NO_USER = 1;
    // third-party login_type -> the name a new account made by it gets
    static final Map<Integer, String> THIRD_PLATFORMS = new HashMap<Integer, String>();

    static {
        THIRD_PLATFORMS.put(1, "微信");
        THIRD_PLATFORMS.put(2, "QQ");
        THIRD_PLATFORMS.put(6, "支付宝");
    }

    private final ImServer server;

    AccountCommands(ImServer server) {
        this.server = server;
        server.on(1001, false, this::getAuthCode);
        server.on(1005, false, this::login);
        server.on(1007, true, this::logout);
        server.on(1011, true, this::getUserInfo);
        server.on(1017, true, this::uploadPushToken);
        server.on(1035, true, this::bindThirdPlatform);
        server.on(1037, false, this::getThirdPlatformConfig);
        server.on(1049, false, this::relogin);
        server.on(1055, false, this::getFunctions);
    }

    private Message getAuthCode(Session session, Frame request, Account caller) throws IOException {
        GetAuthCodeReq req = GetAuthCodeReq.ADAPTER.decode(request.body);
        if (req.phone == null || req.phone.isEmpty()) {
            return new GetAuthCodeAns.Builder().result_code(1).result_string("请输入手机号").build();
        }
        String code = String.format("%06d", server.random.nextInt(1000000));
        server.smsCodes.put(req.phone, code);
        ImServer.log("SMS code for " + req.phone + " (type " + req.type + "): " + code);
        return new GetAuthCodeAns.Builder().result_code(0).result_string("").build();
    }

    /**
     * login_type 0: login_id is the phone (or uid), the token the password MD5. login_type 5: the
     * token is the SMS code; a phone without an account gets one. login_type 1 WeChat, 2 QQ, 6
     * Alipay: login_id is the platform's openid (the platforms' tokens are not checked here); an
     * openid no account has bound gets a new account.
     */
    private Message login(Session session, Frame request, Account caller) throws IOException {
        UserPlatformInfo info = LoginReq.ADAPTER.decode(request.body).login_info;
        Account account;
        if (Integer.valueOf(0).equals(info.login_type)) {
            account = server.accountByPhone(info.login_id);
            if (account == null && info.login_id.matches("\\d{1,9}")) {
                account = server.account(Integer.parseInt(info.login_id));
            }
            if (account == null || account.passwordMd5 == null
                    || !account.passwordMd5.equalsIgnoreCase(info.login_passwd_token)) {
                return loginFailed(info, RESULT_BAD_PASSWORD, "账号或密码错误");
            }
        } else if (Integer.valueOf(5).equals(info.login_type)) {
            String code = server.smsCodes.get(info.login_id);
            if (code == null || !code.equals(info.login_passwd_token)) {
                return loginFailed(info, RESULT_BAD_SMS_CODE, "验证码错误");
            }
            server.smsCodes.remove(info.login_id);
            account = server.accountByPhone(info.login_id);
            if (account == null) {
                String phone = info.login_id;
                account = server.addAccount(phone, null, "用户" + phone.substring(Math.max(0, phone.length() - 4)));
                ImServer.log("new account " + account.uid + " for " + phone);
            }
        } else if (THIRD_PLATFORMS.containsKey(info.login_type)) {
            if (ContactCommands.str(info.login_id).isEmpty() || ContactCommands.str(info.login_passwd_token).isEmpty()) {
                return loginFailed(info, RESULT_LOGIN_TYPE, "授权错误");
            }
            account = accountByThirdId(info.login_type, info.login_id);
            if (account == null) {
                account = server.addAccount(null, null, THIRD_PLATFORMS.get(info.login_type) + "用户");
                account.thirdIds.put(info.login_type, info.login_id);
                ImServer.log("new account " + account.uid + " for login type " + info.login_type + " " + info.login_id);
            }
        } else {
            return loginFailed(info, RESULT_LOGIN_TYPE, "暂不支持该登录方式");
        }
        return new LoginAns.Builder()
                .result_code(0)
                .result_string("")
                .login_type(info.login_type)
                .server_time((int) (System.currentTimeMillis() / 1000))
                .user_login_token(server.login(account, session))
                .user_info(server.userInfo(account))
                .user_detail_info(server.detail(account, account))
                .build();
    }

    private Account accountByThirdId(int loginType, String id) {
        for (Account account : server.accounts.values()) {
            if (id.equals(account.thirdIds.get(loginType))) {
                return account;
            }
        }
        return null;
    }

    /**
     * operate_type 0 lists the caller's bindings, 1 binds bind_infos (login_type 0 a phone, with
     * the SMS code sent with 1001 and the login password MD5; 1/2/6 a platform openid), 2 unbinds
     * it. The answer carries the bindings after the operation.
     */
    private Message bindThirdPlatform(Session session, Frame request, Account caller) throws IOException {
        UserBindThirdPlatformAccountReq req = UserBindThirdPlatformAccountReq.ADAPTER.decode(request.body);
        int operate = ContactCommands.num(req.operate_type);
        UserPlatformInfo info = req.bind_infos;
        String error = null;
        if (operate == 1 || operate == 2) {
            int type = info == null ? -1 : ContactCommands.num(info.login_type);
            String id = info == null ? "" : ContactCommands.str(info.login_id);
            if (type != 0 && !THIRD_PLATFORMS.containsKey(type) || id.isEmpty()) {
                error = "不支持的绑定方式";
            } else if (operate == 2) {
                error = !id.equals(type == 0 ? caller.phone : caller.thirdIds.get(type)) ? "未绑定该账号" : null;
            } else if (type == 0) {
                Account other = server.accountByPhone(id);
                error = other != null && other != caller ? "该手机号已被其他账号绑定"
                        : !ContactCommands.str(req.sms_auth_code).equals(server.smsCodes.get(id)) ? "验证码错误" : null;
            } else {
                Account other = accountByThirdId(type, id);
                error = other != null && other != caller ? "该账号已被其他用户绑定" : null;
            }
            if (error == null && operate == 1 && type == 0) {
                server.smsCodes.remove(id);
                caller.phone = id;
                if (!ContactCommands.str(info.login_passwd_token).isEmpty()) {
                    caller.passwordMd5 = info.login_passwd_token;
                }
            } else if (error == null && operate == 1) {
                caller.thirdIds.put(type, id);
            } else if (error == null && type == 0) {
                caller.phone = null;
            } else if (error == null) {
                caller.thirdIds.remove(type);
            }
        } else if (operate != 0) {
            error = "不支持的操作";
        }
        if (error != null) {
            return new UserBindThirdPlatformAccountAns.Builder().result_code(ContactCommands.RESULT_FAILED)
                    .result_string(error).build();
        }
        List<UserPlatformInfo> bindings = new ArrayList<UserPlatformInfo>();
        if (caller.phone != null && !caller.phone.isEmpty()) {
            bindings.add(new UserPlatformInfo.Builder().login_type(0).login_id(caller.phone).build());
        }
        for (Map.Entry<Integer, String> e : caller.thirdIds.entrySet()) {
            bindings.add(new UserPlatformInfo.Builder().login_type(e.getKey()).login_id(e.getValue()).build());
        }
        return new UserBindThirdPlatformAccountAns.Builder().result_code(0).result_string("").bind_infos(bindings)
                .build();
    }

    /**
     * third_platform_type 1: the authorization request the app hands to Alipay's AuthTask.authV2.
     */
    private Message getThirdPlatformConfig(Session session, Frame request, Account caller) throws IOException {
        int type = ContactCommands.num(ClientGetThirdPlatformAuthConfigInfoReq.ADAPTER.decode(request.body)
                .third_platform_type);
        ClientGetThirdPlatformAuthConfigInfoAns.Builder ans = new ClientGetThirdPlatformAuthConfigInfoAns.Builder()
                .third_platform_type(type);
        if (type != 1) {
            return ans.result_code(ContactCommands.RESULT_FAILED).result_string("不支持的平台").build();
        }
        byte[] target = new byte[8];
        server.random.nextBytes(target);
        return ans.result_code(0).result_string("").third_platform_config_info("apiname=com.alipay.account.auth"
                + "&app_id=imserver&biz_type=openservice&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&target_id=" + ByteString.of(target).hex() + "&auth_type=AUTHACCOUNT").build();
    }

    private Message loginFailed(UserPlatformInfo info, int result, String text) {
        return new LoginAns.Builder().result_code(result).result_string(text).login_type(info.login_type).build();
    }

    private Message logout(Session session, Frame request, Account caller) {
        server.logout(caller, session);
        return new LogOutAns.Builder().result_code(0).result_string("").build();
    }

    /**
     * Sent on every connect with the cached token and uid; answered 1101 when they no longer
     * match a login.
     */
    private Message relogin(Session session, Frame request, Account caller) throws IOException {
        ClientReloginReq req = ClientReloginReq.ADAPTER.decode(request.body);
        if (caller == null || req.uid == null || req.uid != caller.uid) {
            return new ClientReloginAns.Builder()
                    .result_code(request.uid == 0 ? ImServer.RESULT_NOT_LOGGED_IN : ImServer.RESULT_TOKEN_ERROR)
                    .result_string("登录已失效，请重新登录").build();
        }
        server.bind(caller, session);
        return new ClientReloginAns.Builder().result_code(0).result_string("").build();
    }

    private Message getUserInfo(Session session, Frame request, Account caller) throws IOException {
        ClientGetUserInfoReq req = ClientGetUserInfoReq.ADAPTER.decode(request.body);
        Account account = req.uid == null ? null : server.account(req.uid);
        if (account == null) {
            return new ClientGetUserInfoAns.Builder().result_code(RESULT_NO_USER).result_string("用户不存在").build();
        }
        return new ClientGetUserInfoAns.Builder().result_code(0).result_string("")
                .user_detail_info(server.detail(account, caller)).build();
    }

    private Message uploadPushToken(Session session, Frame request, Account caller) throws IOException {
        ClientUploadDevicePushTokenReq req = ClientUploadDevicePushTokenReq.ADAPTER.decode(request.body);
        caller.pushToken = req.device_token;
        caller.pushSdkType = req.push_sdk_type == null ? 0 : req.push_sdk_type;
        return new ClientUploadDevicePushTokenAns.Builder().result_code(0).result_string("")
                .operate_reason(req.operate_reason).build();
    }

    private Message getFunctions(Session session, Frame request, Account caller) {
        List<FunctionItemInfo> items = new ArrayList<FunctionItemInfo>();
        for (Map.Entry<Integer, Integer> e : server.functions.entrySet()) {
            items.add(new FunctionItemInfo(e.getKey(), e.getValue()));
        }
        return new SWGetAppFunctionInfoAns.Builder().result_code(0).result_string("")
                .function_item_infos(items).build();
    }
}
