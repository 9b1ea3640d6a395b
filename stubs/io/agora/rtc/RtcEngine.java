// Stand-in for the unserved Agora RTC SDK: the media engine is a device service and is not
// rebuilt. Settings are accepted and answer 0 (success), video views are plain SurfaceViews, and
// joining a channel reports onJoinChannelSuccess on the main thread; no remote media arrives.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {
    // The uid the engine gives the local user when joinChannel is passed 0.
    private static final int LOCAL_UID = 1;

    private final IRtcEngineEventHandler handler;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, int uid) {
        final int localUid = uid == 0 ? LOCAL_UID : uid;
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.onJoinChannelSuccess(channelName, localUid, 0));
        }
        return 0;
    }

    public int leaveChannel() {
        return 0;
    }
}
