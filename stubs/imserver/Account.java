// Stand-in for the app's IM server (not in these sources): one user account as the server keeps it.
package imserver;

import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.UserAttachInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Account {
    public final int uid;
    // null until one is bound (1035 login_type 0) for accounts made by a third-party login
    public String phone;
    // Md5Helper.encode(password), lowercase hex as LoginActivity sends it; null until one is set
    public String passwordMd5;
    // the same for the pay password (1021 type 2, 1003 type 3)
    public String payPasswordMd5;
    public String nickname;
    public String icon = "";
    public int sex;
    public String cityCode = "";
    public String sign = "";
    // third-party login ids (1035, 1005): login_type 1 WeChat / 2 QQ / 6 Alipay -> openid
    public final Map<Integer, String> thirdIds = new HashMap<Integer, String>();
    public String token;
    public String pushToken;
    public int pushSdkType;
    // messages not yet acknowledged with 2051, ascending msg_id
    public final List<MsgInfo> offline = new ArrayList<MsgInfo>();
    // friend uids, in the order they became friends
    public final Set<Integer> friends = new LinkedHashSet<Integer>();
    // uid -> what this user set for that user: remark (1025 op 11) and chat switches (1041)
    public final Map<Integer, UserAttachInfo> attach = new HashMap<Integer, UserAttachInfo>();
    public final Set<Integer> blacklist = new LinkedHashSet<Integer>();
    // balance and records, kept by MoneyCommands
    public final Wallet wallet = new Wallet();

    public Account(int uid, String phone, String passwordMd5, String nickname) {
        this.uid = uid;
        this.phone = phone;
        this.passwordMd5 = passwordMd5;
        this.nickname = nickname;
    }
}
