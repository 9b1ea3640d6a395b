// Stand-in for the app's IM server (not in these sources): SMS codes, login, relogin, logout, user
// info, push token and the function list.
package imserver;

import com.melvenex.iFOX.protobuf.ClientGetUserInfoAns;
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
import com.melvenex.iFOX.protobuf.UserPlatformInfo;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AccountCommands {
    // LoginActivity only toasts 1201 for password logins, so the other failures use their own codes
    static final int RESULT_BAD_PASSWORD = 1201;
    static final int RESULT_BAD_SMS_CODE = 1202;
    static final int RESULT_LOGIN_TYPE = 1203;
    static final int RESULT_NO_USER = 1;

    private final ImServer server;

    AccountCommands(ImServer server) {
        this.server = server;
        server.on(1001, false, this::getAuthCode);
        server.on(1005, false, this::login);
        server.on(1007, true, this::logout);
        server.on(1011, true, this::getUserInfo);
        server.on(1017, true, this::uploadPushToken);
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
     * token is the SMS code; a phone without an account gets one.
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
