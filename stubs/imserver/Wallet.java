// Stand-in for the app's IM server (not in these sources): one account's wallet ("零钱"): the balance
// and its records, kept by MoneyCommands.
package imserver;

import com.melvenex.iFOX.protobuf.RechargeDetailInfo;
import com.melvenex.iFOX.protobuf.WalletBalanceExchangeInfo;
import com.melvenex.iFOX.protobuf.WithDrawAccountInfo;
import com.melvenex.iFOX.protobuf.WithDrawInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wallet {
    // cents
    public int balance;
    // every balance movement (3219), oldest first
    public final List<WalletBalanceExchangeInfo> flows = new ArrayList<WalletBalanceExchangeInfo>();
    // withdrawals (3213) and recharges (3221), oldest first
    public final List<WithDrawInfo> withdraws = new ArrayList<WithDrawInfo>();
    public final List<RechargeDetailInfo> recharges = new ArrayList<RechargeDetailInfo>();
    // WithDrawAccountInfo.type -> the account last withdrawn to (3215)
    public final Map<Integer, WithDrawAccountInfo> accounts = new HashMap<Integer, WithDrawAccountInfo>();
}
