// Stand-in for the unserved Agora RTC SDK: the media engine's events, the ones the app relays
// through OnAgoraEngineInterface; each does nothing unless overridden.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
