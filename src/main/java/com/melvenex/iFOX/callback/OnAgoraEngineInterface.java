/*
 * Callback contract for video-channel events: first decoded remote frame with its size, joining a
 * channel, per-user video toggles and mutes, and a user going offline.
 */
package com.melvenex.iFOX.callback;

public interface OnAgoraEngineInterface {

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserEnableVideo(int uid, boolean enable);

    void onUserMuteVideo(int uid, boolean muted);

    void onUserOffline(int uid, int reason);
}
