package com.melvenex.iFOX.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.BaseApplication;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.callback.OnAgoraEngineInterface;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.thread.ThreadPoolManager;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.view.VideoOperationButton;
import com.melvenex.iFOX.ui.main.view.VideoTipsView;
import com.melvenex.iFOX.ui.main.view.VideoUserInfoView;
import com.melvenex.iFOX.ui.main.view.VoiceUserInfoView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.DateUtil;
import com.melvenex.swapshop.library.log.Log;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallActivity extends BaseActivity
		implements OnAgoraEngineInterface {

	private ImageView videoImage;
	private View videoLayer;
	private FrameLayout remoteVideoContainer, localVideoContainer;
	private ImageView videoScale;
	private VideoUserInfoView videoUserInfoView;
	private VoiceUserInfoView voiceUserInfoView;
	private LinearLayout operationLayout;
	private VideoTipsView videoTipsView;

	private RtcEngine rtcEngine;
	private AgoraAPIOnlySignal signalApi;
	private MediaPlayer ringPlayer;

	/**
	 * 1 while ringing or inviting, 2 once connected.
	 */
	private int callState = 1;
	/**
	 * 0 for a call received here, 1 for a call placed from here.
	 */
	private int receiveType;
	private boolean callRefused = false;
	private int sessionId;
	/**
	 * 1 shows the voice layout, 2 enables video. 0 closes the screen in initViews.
	 */
	private int callType;

	private String channelId = "channelid";
	private int remoteUid = 0;

	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;
	private int callDuration = 0;
	private boolean timerRunning = false;

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		rootLayout.setVisibility(View.GONE);
		// Paired with the false call at the end of onDestroy.
		CommonUtil.controlBackgroudVoice(this, true);
		LayoutInflater.from(this).inflate(R.layout.activity_video_message,
				contentLayout);
		videoImage = (ImageView) findViewById(R.id.video_image);
		videoLayer = findViewById(R.id.video_layer);
		remoteVideoContainer = (FrameLayout) findViewById(R.id.remote_video_view_container);
		localVideoContainer = (FrameLayout) findViewById(R.id.local_video_view_container);

		videoScale = (ImageView) findViewById(R.id.video_scale);
		videoScale.setVisibility(View.GONE);
		videoUserInfoView = (VideoUserInfoView) findViewById(R.id.video_user_info);
		voiceUserInfoView = (VoiceUserInfoView) findViewById(R.id.voice_user_info);
		operationLayout = (LinearLayout) findViewById(R.id.operation_layout);
		videoTipsView = (VideoTipsView) findViewById(R.id.video_tips);

		// Reads callType, receiveType and the views bound above, so it must run after all of them
		// are set.
		prepareCall();

	}

	private void prepareCall() {
		loadUserInfo();
		voiceUserInfoView.setVisibility(View.GONE);
		videoUserInfoView.setVisibility(View.GONE);
		if (callType == 1) {
			voiceUserInfoView.setVisibility(View.VISIBLE);
			if (receiveType == 0) {
				voiceUserInfoView.setVoiceNotice("邀请你进行语音通话...");
			} else {
				voiceUserInfoView.setVoiceNotice("等待对方接受邀请...");
			}

			// Permission requests chain through onRequestPermissionsResult: a grant for 20001
			// (audio) asks for 20002 (camera), a grant for that asks for 20003 (storage), and only
			// the last grant starts the engine. When every check passes here, the && chain reaches
			// startCall directly.
			if (checkSelfPermission(
					Manifest.permission.RECORD_AUDIO,
					20001)
					&& checkSelfPermission(
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							20003)) {
				startCall();
			}
		} else if(callType == 2) {
			videoUserInfoView.setVisibility(View.VISIBLE);
			if (receiveType == 0) {
				videoUserInfoView.setVoiceNotice("邀请你进行视频通话...");
			} else {
				videoUserInfoView.setVoiceNotice("等待对方接受邀请...");
			}

			if (checkSelfPermission(
					Manifest.permission.RECORD_AUDIO,
					20001)
					&& checkSelfPermission(Manifest.permission.CAMERA,
							20002)
					&& checkSelfPermission(
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							20003)) {
				startCall();
			}
		}
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		handler = new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == 1007){
					// The notice set at call start is cleared from the 11th tick on, so it shows
					// for roughly the first ten seconds.
					if(callDuration > 10){
						videoTipsView.setVideoNotice("");
					}
					String time = DateUtil.getLastTime(callDuration);
					videoTipsView.setVideoTime(time);
				}
			}
		};
	}
	
	private void startCall() {
		initAgoraEngine();
		// Registers this screen for the engine's media callbacks (first frame, user offline, mute)
		// before the ring or invite starts.
		BaseApplication.the().setOnAgoraEngineInterface(this);
		startRingOrInvite();

	}
	

	private void startRingOrInvite() {
		if (receiveType == 0) {
			callRefused = true;
			callState = 1;
			rebuildOperationButtons();
			try {
				// MediaPlayer.create returns null when the sound cannot be prepared. The catch
				// absorbs the resulting exception, so the call goes on without a ring.
				ringPlayer = MediaPlayer.create(this, R.raw.basic_ring);
				ringPlayer.setLooping(true);
				ringPlayer.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
			setupLocalPreview();

		} else if (receiveType == 1) {
			callState = 1;
			rebuildOperationButtons();
			try {
				ringPlayer = MediaPlayer.create(this, R.raw.basic_tones);
				ringPlayer.setLooping(true);
				ringPlayer.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
			MessageInfoManager.getInstant().uploadVideoCallAction(
					1, callType, sessionId);
			// For an outgoing call, the invite is sent only after this query answers, in
			// onUserStatusResult.
			signalApi.queryUserStatus("" + sessionId);

		}
	}

	private void rebuildOperationButtons() {
		// The buttons are rebuilt from scratch on every state change, so clearing first keeps them
		// from piling up. They depend on receiveType, on callState, and in state 2 on callType:
		// mute, hang-up and speaker for 1, hang-up and camera switch for 2.
		operationLayout.removeAllViews();
		if (receiveType == 0) {
			if (callState == 1) {
				VideoOperationButton hang_btn = new VideoOperationButton(this);
				hang_btn.setButtonBackground(R.drawable.icon_hang_up, "挂断");
				hang_btn.addButtonCheckListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						refuseCall();
					}
				});
				operationLayout.addView(hang_btn, createButtonLayoutParams());

				VideoOperationButton pick_btn = new VideoOperationButton(this);
				pick_btn.setButtonBackground(R.drawable.icon_pick_up, "接听");
				pick_btn.addButtonCheckListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						acceptCall();
					}
				});
				operationLayout.addView(pick_btn, createButtonLayoutParams());

			} else if (callState == 2) {
				if (callType == 1) {
					VideoOperationButton mute_btn = new VideoOperationButton(
							this);
					mute_btn.setButtonStatus(false);
					mute_btn.setButtonBackground(R.drawable.select_checkbox_mute,
							"静音");
					mute_btn.addButtonCheckListener(new OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									rtcEngine.muteLocalAudioStream(isChecked);
								}
							});
					operationLayout.addView(mute_btn, createButtonLayoutParams());

					VideoOperationButton hang_btn = new VideoOperationButton(
							this);
					hang_btn.setButtonBackground(R.drawable.icon_hang_up, "挂断");
					hang_btn.addButtonCheckListener(new OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									endCall();
								}
							});
					operationLayout.addView(hang_btn, createButtonLayoutParams());

					VideoOperationButton speaker_btn = new VideoOperationButton(
							this);
					speaker_btn.setButtonStatus(false);
					speaker_btn.setButtonBackground(
							R.drawable.select_checkbox_speaker, "免提");
					speaker_btn
							.addButtonCheckListener(new OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									Log.i("setDefaultAudioRoutetoSpeakerphone : "
											+ rtcEngine.setDefaultAudioRoutetoSpeakerphone(isChecked));
									Log.i("setEnableSpeakerphone : "
											+ rtcEngine.setEnableSpeakerphone(isChecked));
								}
							});
					operationLayout.addView(speaker_btn, createButtonLayoutParams());
				} else if (callType == 2) {
					VideoOperationButton hang_btn = new VideoOperationButton(
							this);
					hang_btn.setButtonBackground(R.drawable.icon_hang_up, "挂断");
					hang_btn.addButtonCheckListener(new OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									endCall();
								}
							});
					operationLayout.addView(hang_btn, createButtonLayoutParams());

					VideoOperationButton camera_btn = new VideoOperationButton(
							this);
					camera_btn.setButtonStatus(false);
					camera_btn.setButtonBackground(
							R.drawable.icon_change_camera, "转换摄像头");
					camera_btn
							.addButtonCheckListener(new OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									rtcEngine.switchCamera();
								}
							});
					operationLayout.addView(camera_btn, createButtonLayoutParams());
				}
			}

		} else if (receiveType == 1) {
			if (callState == 1) {
				VideoOperationButton hang_btn = new VideoOperationButton(this);
				hang_btn.setButtonBackground(R.drawable.icon_hang_up, "取消");
				hang_btn.addButtonCheckListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						endCall();
					}
				});
				operationLayout.addView(hang_btn, createButtonLayoutParams());

			} else if (callState == 2) {

				if (callType == 1) {
					VideoOperationButton mute_btn = new VideoOperationButton(
							this);
					mute_btn.setButtonStatus(false);
					mute_btn.setButtonBackground(R.drawable.select_checkbox_mute,
							"静音");
					mute_btn.addButtonCheckListener(new OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									rtcEngine.muteLocalAudioStream(isChecked);
								}
							});
					operationLayout.addView(mute_btn, createButtonLayoutParams());

					VideoOperationButton hang_btn = new VideoOperationButton(
							this);
					hang_btn.setButtonBackground(R.drawable.icon_hang_up, "挂断");
					hang_btn.addButtonCheckListener(new OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									endCall();
								}
							});
					operationLayout.addView(hang_btn, createButtonLayoutParams());

					VideoOperationButton speaker_btn = new VideoOperationButton(
							this);
					speaker_btn.setButtonStatus(false);
					speaker_btn.setButtonBackground(
							R.drawable.select_checkbox_speaker, "免提");
					speaker_btn
							.addButtonCheckListener(new OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									Log.i("setDefaultAudioRoutetoSpeakerphone : "
											+ rtcEngine.setDefaultAudioRoutetoSpeakerphone(isChecked));
									Log.i("setEnableSpeakerphone : "
											+ rtcEngine.setEnableSpeakerphone(isChecked));
								}
							});
					operationLayout.addView(speaker_btn, createButtonLayoutParams());
				} else if (callType == 2) {
					VideoOperationButton hang_btn = new VideoOperationButton(
							this);
					hang_btn.setButtonBackground(R.drawable.icon_hang_up, "挂断");
					hang_btn.addButtonCheckListener(new OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									endCall();
								}
							});
					operationLayout.addView(hang_btn, createButtonLayoutParams());

					VideoOperationButton camera_btn = new VideoOperationButton(
							this);
					camera_btn.setButtonStatus(false);
					camera_btn.setButtonBackground(R.drawable.icon_change_camera,
							"转换摄像头");
					camera_btn
							.addButtonCheckListener(new OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    rtcEngine.switchCamera();
								}
							});
					operationLayout.addView(camera_btn, createButtonLayoutParams());
				}
			}

		}

	}

	private LayoutParams createButtonLayoutParams() {
		// Zero width with weight 1 gives every button an equal share of the row.
		LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
		param.weight = 1f;
		return param;
	}

	private void loadUserInfo() {
		UserInfo userInfo = UserCache.getInstance().getUserInfo(sessionId);
		if (userInfo != null) {
			ImageLoadManager.getInstant().displayHeadImageView(this,
					videoImage, userInfo.icon, 0, false);
			videoUserInfoView.initUser(userInfo);
			voiceUserInfoView.initUser(userInfo);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		sessionId = getIntent().getIntExtra("session_id", 0);
		// A missing session id or call type closes the screen at once.
		if (sessionId == 0) {
			headerHidden = true;
			finish();
			return;
		}
		
		
		callType = getIntent().getIntExtra("call_type", 0);
		if (callType == 0) {
			headerHidden = true;
			finish();
			return;
		}

		receiveType = getIntent().getIntExtra("call_receive_type", 0);

		channelId = getIntent().getStringExtra("video_channel_id");

	}

	@Override
	protected String getBarTitle() {
		return "";
	}
	
	@Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
			int result = intent.getIntExtra("result_code", -1);
			if (result == 0) {
				int userId = intent.getIntExtra("user_id", 0);
				loadUserInfo();
			} 
		}
	}
	
	@Override
	public void onClick(View v) {

	}

	/*
	 * ---------------------------------------------------------------------------------
	 * Init Methods
	 * ---------------------------------------------------------------------------------
	 */

	private void initAgoraEngine() {

		// The engine and the signal API are shared instances owned by the application, not created
		// here.
		signalApi = BaseApplication.the().getmAgoraAPI();
		rtcEngine = BaseApplication.the().getmRtcEngine();
		Log.i("initializeAgoraEngine mRtcEngine :" + rtcEngine);
		if (rtcEngine != null) {
			rtcEngine.setLogFile("/sdcard/sdklog.txt");
		}

		configureAudioRoute();
	}

	private void configureAudioRoute() {
		// Voice calls start on the earpiece and video calls on the speaker with video enabled. The
		// speaker button can change the route later.
		if (callType == 1) {
			rtcEngine.setDefaultAudioRoutetoSpeakerphone(false);
			rtcEngine.setEnableSpeakerphone(false);
		} else if (callType == 2) {
			rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
			rtcEngine.setEnableSpeakerphone(true);

			rtcEngine.enableVideo();
			rtcEngine.setVideoProfile(30, false);
		}
	}

	private void setupLocalPreview() {
		if (callType == 1) {
			remoteVideoContainer.setVisibility(View.GONE);
			localVideoContainer.setVisibility(View.GONE);
		} else if (callType == 2) {
			remoteVideoContainer.setVisibility(View.VISIBLE);
			localVideoContainer.setVisibility(View.VISIBLE);

			SurfaceView surface = RtcEngine
					.CreateRendererView(getBaseContext());
			remoteVideoContainer.addView(surface);
			rtcEngine.setupLocalVideo(new VideoCanvas(surface,
					1, 0));
			remoteVideoContainer.setVisibility(View.VISIBLE);
			
			Log.i("setupLocalVideo  startPreview enter >>");
			Log.i("setupLocalVideo mRtcEngine :" + rtcEngine);
			Log.i("setupLocalVideo  startPreview enter << ret :" + rtcEngine.startPreview());
		}
	}

	private void joinChannel() {
		// Passes a null token and uid 0; with uid 0 the engine assigns the local uid.
		int joinChannelRet = rtcEngine.joinChannel(null, channelId,"Extra Optional Data", 0);
		Log.i("joinChannel enter ret :" + joinChannelRet);
	}

	private void setupRemoteView(int uid) {
		if (callType == 1) {
			remoteVideoContainer.setVisibility(View.GONE);
			localVideoContainer.setVisibility(View.GONE);
		} else if (callType == 2) {
			Log.i("setupRemoteVideo  uid:" + uid + " " + remoteVideoContainer.getChildCount() );
			// Until the first remote frame, the big container holds the local preview from
			// setupLocalPreview. It is emptied here: the local camera moves to the small container
			// and the remote stream takes the big one.
			if (remoteVideoContainer.getChildCount() >= 1) {
				remoteVideoContainer.removeAllViews();

			}

			videoUserInfoView.setVisibility(View.GONE);
			
			SurfaceView zView = RtcEngine.CreateRendererView(getBaseContext());
			// Draws the small local surface above the full-screen remote surface, which would
			// otherwise cover it.
			zView.setZOrderMediaOverlay(true);
			localVideoContainer.addView(zView);
			rtcEngine.setupLocalVideo(new VideoCanvas(zView,
					1, 0));
			localVideoContainer.setVisibility(View.VISIBLE);
			
			
			SurfaceView surface = RtcEngine
					.CreateRendererView(getBaseContext());
			remoteVideoContainer.addView(surface);
			surface.setTag(uid);
			rtcEngine.setupRemoteVideo(new VideoCanvas(surface,
					1, uid));
			remoteVideoContainer.setVisibility(View.VISIBLE);
		}
	}

	public void onEncCallClicked() {
		Log.i( "VideoCallActivity onEncCallClicked");
		finish();
	}

	private void handleRemoteUserLeft(int uid) {
		if (uid == remoteUid) {
			Log.i("VideoCallActivity onRemoteUserLeft uid :" + uid);

			finish();
		}
	}

	private void setRemoteVideoMuted(int uid, boolean muted) {
		FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
		SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);
		Object tag = surfaceView.getTag();
		// Hides or shows only a surface whose tag equals uid. An untagged surface, or one tagged
		// with another uid, is left as it is.
		if (tag != null && ((Integer) tag) == uid) {
			surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onFirstRemoteVideoDecoded(final int uid, int width, int height,
			int elapsed) {
		Log.i("onFirstRemoteVideoDecoded  uid:" + uid );
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the first remote uid whose video decodes is bound; later uids get no view.
				// Only that uid leaving closes the screen.
				if (remoteUid == 0) {
					remoteUid = uid;
					setupRemoteView(uid);
				}
			}
		});
	}

	@Override
	public void onUserOffline(final int uid, int reason) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MessageInfoManager.getInstant().uploadVideoCallAction(16, 
                        callType, sessionId);
				// Every offline event is reported, but only the bound remote uid closes the
				// screen.
				handleRemoteUserLeft(uid);
			}
		});

	}

	@Override
	public void onUserMuteVideo(final int uid, final boolean muted) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setRemoteVideoMuted(uid, muted);
			}
		});
	}

	@Override
	public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
		Log.i("onJoinChannelSuccess channel:" + channel + " uid:" + uid);
	}

	@Override
	public void onUserEnableVideo(int uid, boolean enabled) {
		Log.i("onUserEnableVideo uid :" + uid + " ; enabled :" + enabled);
	}

	@Override
	public void onBackPressed() {
		Log.i("onBackPressed callType:" + receiveType + " mIsCallInRefuse:" + callRefused);
		// callRefused is true only from the ring of an incoming call until acceptCall. Back during
		// that ring refuses the invite, and back at any other time ends it; super then finishes
		// the screen.
		if (receiveType == 0 && callRefused) {
			refuseCall();
		} else {
			endCall();
		}
		super.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {

		Log.i( "onRequestPermissionsResult "
						+ (grantResults.length > 0 ? String.valueOf(grantResults[0]) : "") + " " + requestCode);
		switch (requestCode) {
		case 20001: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				// Granting audio moves on to the camera request for video, or to storage for voice.
				if (callType == 1) {
					checkSelfPermission(
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							20003);
				} else {
					checkSelfPermission(Manifest.permission.CAMERA,
							20002);
				}
			} else {
				// Permission Denied

				IMUIHelper.showToast(this, "No permission for "
						+ Manifest.permission.RECORD_AUDIO);
				// Any denial closes the screen before the engine, ring or invite has been set up.
				onEncCallClicked();
			}
		}
			break;
		case 20002: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				checkSelfPermission(
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						20003);

			} else {
				// Permission Denied

				IMUIHelper.showToast(this, "No permission for "
						+ Manifest.permission.CAMERA);

				onEncCallClicked();
			}
		}
			break;

		case 20003: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				startCall();
			} else {
				// Permission Denied

				IMUIHelper.showToast(this, "No permission for "
						+ Manifest.permission.WRITE_EXTERNAL_STORAGE);

				onEncCallClicked();
			}
		}
			break;

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i("VideoCallActivity onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerSignalCallback();
		
		if (wakeLock == null) {
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Keeps the screen lit during the call; ON_AFTER_RELEASE lets it stay on briefly after
		// release.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
				"==CallKeepScreenOn==");
		wakeLock.acquire();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("onDestroy");
		BaseApplication.the().setOnAgoraEngineInterface(null);
		// Stops the ring when the screen closes before the call was answered.
		if (ringPlayer != null && ringPlayer.isPlaying()) {
			ringPlayer.stop();
		}
		if (ringPlayer != null) {
			ringPlayer.release();
			ringPlayer = null;
		}
		timerRunning = false;
		
		// The engine is owned by the application and is not destroyed here. This screen only stops
		// the preview, leaves the channel and drops its reference.
		if (rtcEngine != null) {
			rtcEngine.stopPreview();
			rtcEngine.leaveChannel();
		}
		rtcEngine = null;
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
		CommonUtil.controlBackgroudVoice(this, false);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i("onNewIntent");
		if (ringPlayer != null) {
			ringPlayer.release();
			ringPlayer = null;
		}
		// A new intent re-reads the extras and reruns the ring or invite step. It does not ask for
		// permissions or fetch the engine again.
		initViews();
		startRingOrInvite();
	}

	private void refuseCall() {
		if (signalApi != null) {
			signalApi.channelInviteRefuse(channelId, "" + sessionId, 0,
					"{\"status\":0}");
		}

		onEncCallClicked();
	}

	/**
	 * The channel is joined before the invite is accepted. callState 2 swaps the buttons to the
	 * in-call set.
	 */
	private void acceptCall() {
		callRefused = false;
		joinChannel();
		signalApi.channelInviteAccept(channelId, "" + sessionId, 0);
		if (ringPlayer != null && ringPlayer.isPlaying()) {
			ringPlayer.stop();
		}
		callState = 2;
		rebuildOperationButtons();
		startCallTimer();
	}

	/**
	 * Only signals the end of the invite. The screen closes when onInviteEndByMyself or
	 * onInviteEndByPeer arrives, so with no signal API the hang-up does nothing.
	 */
	private void endCall() {
		if (signalApi != null) {
			signalApi.channelInviteEnd(channelId, "" + sessionId, 0);
		}
	}

	private void registerSignalCallback() {
		if (signalApi != null) {
			signalApi.callbackSet(new NativeAgoraAPI.CallBack() {
				@Override
				public void onLogout(final int i) {
					Log.i( " VideoCallActivity onLogout  i = " + i);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							// Codes 103 and 102 only choose the message. Every logout code returns
							// result "finish" and closes the screen.
							if (i == 103) {
								IMUIHelper.showToast(VideoCallActivity.this,
										"Other login account ,you are logout.",
										Toast.LENGTH_SHORT);
							} else if (i == 102) {
								IMUIHelper.showToast(VideoCallActivity.this,
										"Logout for Network can not be.",
										Toast.LENGTH_SHORT);
								finish();
							}
							Intent intent = new Intent();
							intent.putExtra("result", "finish");
							setResult(Activity.RESULT_OK, intent);
							finish();
						}
					});
				}

				@Override
				public void onInviteReceived(final String channelID,
						final String account, final int uid, String extra) {
					Log.i( "onInviteReceived  channelID = "
									+ channelID + "  account = " + account);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// While this screen holds the signal callback, every further incoming
							// invite is refused at once with status 1, which the inviting side
							// shows as busy.
							signalApi.channelInviteRefuse(channelID, account,
									uid, "{\"status\":1}");
						}
					});

				}

				@Override
				public void onInviteReceivedByPeer(final String channelID,
						final String account, final int uid) {
					Log.i( "onInviteReceivedByPeer  channelID = "
									+ channelID + "  account = " + account);

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							MessageInfoManager.getInstant()
									.uploadVideoCallAction(
											3,
											callType, sessionId);
							// The caller joins the media channel as soon as the peer has received
							// the invite, before it accepts. The callee joins only in acceptCall.
							joinPeerChannel(channelID, account, uid);
						}
					});

				}

				@Override
				public void onInviteAcceptedByPeer(final String channelID,
						final String account, final int uid, String extra) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (ringPlayer != null && ringPlayer.isPlaying()) {
								ringPlayer.stop();
							}
							MessageInfoManager.getInstant()
									.uploadVideoCallAction(
											4,
											callType, sessionId);
							startCallTimer();
						}
					});

				}

				@Override
				public void onInviteRefusedByPeer(final String channelID,
						final String account, final int uid, final String s2) {
					Log.i( "onInviteRefusedByPeer  channelID = "
									+ channelID + "  account = " + account
									+ " s2 = " + s2);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (ringPlayer != null && ringPlayer.isPlaying()) {
								ringPlayer.stop();
							}
							// A refusal counts as busy by substring alone: any extra holding
							// "status" and any "1" qualifies. The auto-refusal below sends
							// {"status":1}, while refuseCall sends {"status":0}, which falls
							// through to the plain message.
							if (s2.contains("status") && s2.contains("1")) {
								IMUIHelper.showToast(VideoCallActivity.this, account +
										" reject your call for busy", Toast.LENGTH_SHORT);
								
							} else {
								IMUIHelper.showToast(VideoCallActivity.this, account +
										" reject your call", Toast.LENGTH_SHORT);
							}
							
							MessageInfoManager.getInstant().uploadVideoCallAction(
									5,
									callType, sessionId);
							onEncCallClicked();
						}
					});

				}

				@Override
				public void onInviteFailed(final String channelID,
						final String account, final int uid, final int code,
						String extra) {
					Log.i( "VideoCallActivity onInviteFailed  channelID = "
									+ channelID + "  account = " + account);
					super.onInviteFailed(channelID, account, uid, code, extra);
					MessageInfoManager.getInstant().uploadVideoCallAction(
							6, callType,
							sessionId);
				}

				@Override
				public void onInviteEndByPeer(final String channelID,
						final String account, final int uid, String extra) {
					Log.i( "onInviteEndByPeer  channelID = " + channelID
									+ "  account = " + account);

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Only an end for the current channel closes the screen, but the event
							// is reported either way.
							if (channelID.equals(channelId)) {
								onEncCallClicked();
							}
							MessageInfoManager.getInstant().uploadVideoCallAction(
									7, callType, sessionId);
						}
					});

				}

				@Override
				public void onInviteEndByMyself(final String channelID,
						final String account, final int uid) {
					Log.i( "onInviteEndByMyself  channelID = "
									+ channelID + "  account = " + account);

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							onEncCallClicked();
							MessageInfoManager.getInstant().uploadVideoCallAction(
									8, callType, sessionId);
						}
					});

				}

				@Override
				public void onQueryUserStatusResult(final String name,
						final String status) {
					super.onQueryUserStatusResult(name, status);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							onUserStatusResult(name, status);
						}
					});
				}

				@Override
				public void onError(final String channelID, final int code,
						final String msg) {
					super.onError(channelID, code, msg);

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
						Log.i(  "VideoCallActivity onError : " + msg);
						MessageInfoManager.getInstant()
								.uploadVideoCallAction(
										10,
										callType, sessionId);

						IMUIHelper.showToast(VideoCallActivity.this, msg);
						Intent intent = new Intent();
						intent.putExtra("result", "finish");
						setResult(Activity.RESULT_OK, intent);
						// Any signal error is reported and shown, and the screen closes with
						// result "finish".
						finish();
						}
					});

				}

				@Override
				public void onReconnecting(int nretry) {
					Log.i( "VideoCallActivity onReconnecting  ");
					super.onReconnecting(nretry);
					MessageInfoManager.getInstant().uploadVideoCallAction(
							9, callType,
							sessionId);
				}

				@Override
				public void onReconnected(int fd) {
					Log.i( "VideoCallActivity onReconnected ");
					super.onReconnected(fd);
					MessageInfoManager.getInstant().uploadVideoCallAction(
							11, callType,
							sessionId);
				}

				@Override
				public void onChannelJoined(String channelID) {
					Log.i( "VideoCallActivity onChannelJoined  channelID = "
									+ channelID);
					super.onChannelJoined(channelID);
					MessageInfoManager.getInstant().uploadVideoCallAction(
							12, callType,
							sessionId);
				}

				@Override
				public void onChannelJoinFailed(String channelID, int ecode) {
					Log.i( "VideoCallActivity onChannelJoinFailed  channelID = "
									+ channelID + "  ecode = " + ecode);
					super.onChannelJoinFailed(channelID, ecode);
					MessageInfoManager.getInstant().uploadVideoCallAction(
							13,
							callType, sessionId);
				}

				@Override
				public void onChannelLeaved(String channelID, int ecode) {
					Log.i( "VideoCallActivity onChannelLeaved  channelID = "
									+ channelID + "  ecode = " + ecode);
					super.onChannelLeaved(channelID, ecode);
					MessageInfoManager.getInstant().uploadVideoCallAction(
							14,
							callType, sessionId);
				}

				@Override
				public void onChannelUserJoined(String account, int uid) {
					Log.i( "VideoCallActivity onInviteFailed  uid = "
									+ uid + "  account = " + account);
					super.onChannelUserJoined(account, uid);
					MessageInfoManager.getInstant().uploadVideoCallAction(
							15,
							callType, sessionId);
				}

				@Override
				public void onChannelUserLeaved(String account, int uid) {
					Log.i( "VideoCallActivity onChannelUserLeaved  account = "
									+ account + "  uid = " + uid);
					super.onChannelUserLeaved(account, uid);
					MessageInfoManager.getInstant().uploadVideoCallAction(
							16,
							callType, sessionId);
				}
			});
		}
	}
	
	
	private void startCallTimer(){
		voiceUserInfoView.setVoiceNotice("");
		videoUserInfoView.setVoiceNotice("");
		if (callType == 1) {
			videoTipsView.setVideoNotice("请用听筒接听");
		}
		// Marks the call as connected and rebuilds the buttons. The callee reaches this on accept,
		// the caller when the peer accepts.
		callState = 2;
		rebuildOperationButtons();
		timerRunning = true;
		Runnable timerTask = new Runnable() {
			
			@Override
			public void run() {
			// Runs on a pool thread. It ticks once a second and hands each tick to the handler,
			// because views may only be touched on the UI thread. The loop stops within about a
			// second after onDestroy clears timerRunning. callDuration is never reset, so a second
			// start keeps counting from where it was.
			while (timerRunning) {
				try {
					Thread.sleep(1000);
					callDuration++;
					handler.sendEmptyMessage(1007);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			}
		};
		ThreadPoolManager.getInstance().executeThread(timerTask);
	}

	protected void onUserStatusResult(String name, String status) {
		// Status "1" sends the invite with the call type as JSON, and "0" closes the screen with
		// an offline notice. Any other value leaves the screen waiting.
		if ("1".equals(status)) {
			JSONObject json = new JSONObject();
			try {
				json.put("call_type", callType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The caller builds the channel name from its login id and the peer's session id,
			// e.g. 123 and 456 give "123_456"; the separator keeps 12 and 3456 apart from them. The
			// callee takes the name from the invite in joinPeerChannel instead.
			channelId = "" + UserCache.getInstance().getLoginUserId() + "_" + sessionId;
			signalApi.channelInviteUser2(channelId, "" + sessionId,  json.toString());
		} else if ("0".equals(status)) {
			IMUIHelper.showToast(this,name + " 不在线 ");
			finish();
		} 
	}

	protected void joinPeerChannel(String channelID, final String account,
			final int uid) {
		channelId = channelID;
		setupLocalPreview();
		joinChannel();
	}

	@Override
	public void onIMServiceConnected() {
		
	}

}
