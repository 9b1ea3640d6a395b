// Stand-in for the unserved Agora signalling SDK: the service is not rebuilt. Every queried user
// is online, every invite is received and accepted by the peer, and ending an invite reports the
// end; a peer's invite comes through invitedByPeer; events reach the callback set at that time,
// posted to the main thread.
package io.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AgoraAPIOnlySignal {
    private static AgoraAPIOnlySignal instance;

    private NativeAgoraAPI.CallBack callBack;

    private AgoraAPIOnlySignal() {
    }

    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (instance == null) {
            instance = new AgoraAPIOnlySignal();
        }
        return instance;
    }

    // The stand-in service needs no login.
    public void login2(String appId, String account, String token, int uid, String deviceId,
                       int retryTimeInS, int retryCount) {
    }

    public void callbackSet(NativeAgoraAPI.CallBack callBack) {
        this.callBack = callBack;
    }

    public void queryUserStatus(final String account) {
        report(cb -> cb.onQueryUserStatusResult(account, "1"));
    }

    public void channelInviteUser2(final String channelID, final String account, String extra) {
        report(cb -> cb.onInviteReceivedByPeer(channelID, account, 0));
        report(cb -> cb.onInviteAcceptedByPeer(channelID, account, 0, ""));
    }

    // Accepting and refusing answer an inviting peer, which the stand-in does not have.
    public void channelInviteAccept(String channelID, String account, int uid) {
    }

    public void channelInviteRefuse(String channelID, String account, int uid, String extra) {
    }

    public void channelInviteEnd(final String channelID, final String account, final int uid) {
        report(cb -> cb.onInviteEndByMyself(channelID, account, uid));
    }

    /**
     * What the service delivers when a peer invites this user.
     */
    public void invitedByPeer(final String channelID, final String account, final String extra) {
        report(cb -> cb.onInviteReceived(channelID, account, 0, extra));
    }

    private void report(final Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callBack != null) {
                event.deliver(callBack);
            }
        });
    }

    private interface Event {
        void deliver(NativeAgoraAPI.CallBack callBack);
    }
}
