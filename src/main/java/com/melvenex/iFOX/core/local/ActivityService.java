/*
 * Wires the app's singleton managers and caches to this Android service and its application
 * context, restores a saved login from shared preferences, and runs protobuf login over
 * PacketManager. onCreate and every onStartCommand call initManagers, which ends by calling
 * restoreLoginState. loginByProtoBuf builds a LoginReq on a pool thread and sends it expecting
 * response command 1. On success it stores the token, saves and restores state, and requests
 * offline messages, and each outcome is broadcast as a login-result intent. A receiver registered
 * in onCreate restarts reconnection on connectivity change or screen-on while ConnectManager
 * reports status 1001.
 */
package com.melvenex.iFOX.core.local;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;

import com.melvenex.iFOX.cache.CityCache;
import com.melvenex.iFOX.cache.LocalCache;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ConnectManager;
import com.melvenex.iFOX.core.local.manager.HeartBeatManager;
import com.melvenex.iFOX.core.local.manager.HttpManager;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.local.manager.NotificationManager;
import com.melvenex.iFOX.core.local.manager.PacketManager;
import com.melvenex.iFOX.core.local.manager.ReconnectTimer;
import com.melvenex.iFOX.core.local.manager.UnAckMsgManager;
import com.melvenex.iFOX.core.local.manager.UserDbManager;
import com.melvenex.iFOX.core.packet.DataBuffer;
import com.melvenex.iFOX.core.packet.Header;
import com.melvenex.iFOX.core.proto.ProtoBufPacket;
import com.melvenex.iFOX.core.thread.ThreadPoolManager;
import com.melvenex.iFOX.entity.PacketSendCallback;
import com.melvenex.iFOX.protobuf.LoginAns;
import com.melvenex.iFOX.protobuf.LoginReq;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.protobuf.UserPlatformInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.SharePreferenceUtil;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.ChannelUtil;
import com.melvenex.swapshop.library.utils.Md5Helper;
import com.melvenex.swapshop.library.utils.XXTEA;
import com.peng.one.push.OnePush;

public class ActivityService extends Service{
	public final int HANDLER_MSG_SEND = 2001;
	public final int HANDLER_MSG_SEND_OK = 2002;

	private ServiceBinder serviceBinder = new ServiceBinder();
	private MessageInfoManager messageInfoManager = MessageInfoManager.getInstant();
	private int serverTime = 0;
	/**
	 * Written as the first two shorts of the prefix buffer built in loginByProtoBuf.
	 */
	private short headerVersion = 0x01;
	private short headerFlags = 0x01;
	/**
	 * This class only reads it: it goes into the login prefix buffer and is persisted as
	 * sp_user_id by saveLoginState.
	 */
	public int loginUserId = 0;
	/**
	 * Filled from a successful LoginAns or decoded from the sp_user_token preference in
	 * restoreLoginState, and mirrored into UserCache.
	 */
	private byte[] loginToken;// 登陆用户token
	private byte[] loginPacket;
	private String extraData = "";
	/**
	 * Derived in encryptPacket as the binary MD5 of the message string.
	 */
	private byte[] xxteaKey;
	public int getServerTime() {
		return serverTime;
	}

	public MessageInfoManager getMessageInfoManager() {
		return messageInfoManager;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// initManagers already catches Exception itself, so this outer catch only guards anything
		// escaping it.
		try {
			initManagers();
		} catch (Exception e) {
		}
		// Registered once per service instance and unregistered in onDestroy; the two registered
		// actions are the only ones the receiver handles.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);// 网络状态
		filter.addAction(Intent.ACTION_SCREEN_ON);// 屏幕点亮
		registerReceiver(connectivityReceiver,filter);

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Runs the whole initialisation again on every start, including restoring login state;
		// START_STICKY asks the system to recreate the service if it is killed.
		initManagers();
		return START_STICKY;
	}

	/**
	 * Each manager gets its context and service before restoreLoginState runs, because the restore
	 * calls into MessageInfoManager, UserCache and MessageCache. An exception at any step skips
	 * every later step, restore included, and is only printed.
	 */
	private void initManagers() {
		try {
			Context appContext = this.getApplicationContext();

			messageInfoManager.setService(this);
			messageInfoManager.setContext(appContext);

			LocalCache.getInstance().setContext(
					appContext.getApplicationContext());
			UserCache.getInstance().setContext(appContext);
			MessageCache.getInstant().setContext(appContext);
			UserDbManager.getInstant().setContext(appContext);
			UserDbManager.getInstant().setService(this);

			UnAckMsgManager.instance().setContext(appContext);
			UnAckMsgManager.instance().startUnAckTimeoutTimer();
			NotificationManager.getInstant().setContext(appContext);
			NotificationManager.getInstant().setService(this);
			ImageLoadManager.getInstant().setContext(appContext);
		
			HeartBeatManager.getInstance().setContext(appContext);
			HeartBeatManager.getInstance().setService(this);
			PacketManager.getInstant().setContext(appContext);
			PacketManager.getInstant().setService(this);
			// ReconnectTimer and HttpManager receive the service itself as context, while the
			// managers above get the application context.
			ReconnectTimer.getInstance().setContext(this);
			ReconnectTimer.getInstance().setService(this);
			CityCache.getInstance().initData(this);

			HttpManager.getInstance().setContext(this);
			HttpManager.getInstance().setService(this);
			restoreLoginState();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(connectivityReceiver);
	}
	@Override
	public IBinder onBind(Intent intent) {
		return serviceBinder;
	}

	/**
	 * Returns the running instance so that clients binding in the same process can call its public
	 * methods directly.
	 */
	public class ServiceBinder extends Binder {
		public ActivityService getService() {
			return ActivityService.this;
		}

	}

	/**
	 * Resets only the packet and connection managers; stored preferences and caches are left as
	 * they are here.
	 */
	public void logout() {
		//登出应重置所有manager状态
		PacketManager.getInstant().reset();
		ConnectManager.getInstant().reset();
	}

	/**
	 * Reads the command id from the packet header; only 2004 is handed, as the full packet, to
	 * MessageInfoManager, and any other id is dropped.
	 */
	public void dealReceivePacket(final byte[] packet) {

		Header header = decodeHeader(packet);
		int cid = header.getCommandId();
		switch (cid) {
		// 接收消息PROTOBUF
		case 2004:
			Log.i("deal uncallback recieve message packet ,cid : 2004");
			getMessageInfoManager().receiveMessageByProto(packet);
			break;
		default:
			break;
		}

	}

	/**
	 * Copies the whole packet into a fresh buffer and decodes the header from its start.
	 */
	private Header decodeHeader(byte[] data) {
		DataBuffer header = new DataBuffer();
		header.writeBytes(data);
		Header uc = new Header();
		uc.decode(header);
		return uc;
	}

	/**
	 * Returns at once, because the work runs on the thread pool; the outer catch only covers
	 * scheduling failures, and the result arrives later as a broadcast.
	 */
	public void loginByProtoBuf(final String loginId, final int loginType, final String passwordToken,final String wxUnionId) {
		try {

			ThreadPoolManager.getInstance().executeThread(new Runnable() {

				@Override
				public void run() {

					// The prefix holds header version, flags, loginUserId and a device UUID
					// string, in that order.
					DataBuffer b1 = new DataBuffer();
					b1.writeShort(headerVersion);
					b1.writeShort(headerFlags);
					b1.writeInt(loginUserId);
					b1.writeString(CommonUtil.getUUid());
					DataBuffer b = new DataBuffer(b1.readableBytes());
					b.writeDataBuffer(b1);
					LoginReq reqBuilder = new LoginReq.Builder()
							.login_info(
									new UserPlatformInfo.Builder()
											.login_type(loginType)
											.login_id(loginId)
											.login_passwd_token(passwordToken)
											.wx_union_id(wxUnionId).build())
							.distribution_channel_id(ChannelUtil.getChannel(ActivityService.this)).device_public_ip(CommonUtil.getNetIp())
							.device_private_ip(CommonUtil.getHostIP())
							.device_uuid(IMUIHelper.getIMEI(ActivityService.this))
							.build();

					// The request is wrapped under command 1005 and kept in loginPacket.
					ProtoBufPacket packetProto = new ProtoBufPacket(
							1005, 0, reqBuilder);

					loginPacket = packetProto.getBytes();
					PacketSendCallback callback = new PacketSendCallback() {
						@Override
						public void callback(byte[] recievedData) {
							// A null reply is reported as result_code -1.
							if (recievedData == null) {
								Intent intent1 = new Intent(
										"com.aoetech.swapshop.action.login.result");
								intent1.putExtra("result_code", -1);
								IMUIHelper.sendEvent(intent1, ActivityService.this);
								return;
							}
							byte[] protoBufInputByte = ProtoBufPacket
									.getProtoBufInputByte(recievedData);
							Intent intent = new Intent(
									"com.aoetech.swapshop.action.login.result");
							// If decoding throws, the exception is only logged and the intent is
							// still broadcast, without a result_code extra.
							try {
								LoginAns tmpbuilder = LoginAns.ADAPTER
										.decode(protoBufInputByte);
								int resultCode = tmpbuilder.result_code;
								// On success the token is stored before saveLoginState, which
								// Base64-encodes it; restoreLoginState then reads that same token
								// back and sets up callbacks, and offline messages are requested
								// starting from 0.
								if (resultCode == 0) {
									loginToken = tmpbuilder.user_login_token
											.toByteArray();
									UserCache.getInstance().setUserToken(loginToken);
									// 用户信息
									UserDetailInfo userDetailInfo = tmpbuilder.user_detail_info;
									UserCache.getInstance().setLoginUserInfo(userDetailInfo);

									saveLoginState();
									intent.putExtra("result_code", 0);
									restoreLoginState();
									MessageInfoManager.getInstant().getOfflineMessage(0L); 
								} else {// 登陆失败

									// On failure, the server's code and text are passed on
									// together with the login type the caller used.
									intent.putExtra("result_code", resultCode);
									intent.putExtra("result_string",
											tmpbuilder.result_string);
									intent.putExtra("login_type", loginType);
								}

							} catch (Exception e) {
								Log.e("login message" + e.toString());
							}
							IMUIHelper.sendEvent(intent, ActivityService.this);
						}

						@Override
						public void errorCallback(int errorCode) {
							Intent intent1 = new Intent(
									"com.aoetech.swapshop.action.login.result");
							intent1.putExtra("result_code", errorCode);
							IMUIHelper.sendEvent(intent1, ActivityService.this);
						}

					};
					// Response command 1 tells PacketManager which reply should trigger the
					// callback.
					sendPacket(loginPacket, callback, 1);
				}
			});

		} catch (Exception e) {
			Log.e(e.toString());
		}
	}

	// 如果登录成功，保存user_id和token,由于token改变，需要保存，下次登录使用缓存的token。
	private void saveLoginState() {
		// 重置下线状态
		SharePreferenceUtil.setSharedPreferenceBoolean(false,
				"sp_data_file", "sp_login_state", this, true);
		// Clears the offline flag, then stores the user id and token under sp_data_file.
		SharePreferenceUtil.setSharePreferenceInt(false, "sp_data_file",
				"sp_user_id", ActivityService.this, loginUserId);
		// NO_WRAP encoding matches the NO_WRAP decode in restoreLoginState.
		SharePreferenceUtil
				.setSharedPreferenceString(false, "sp_data_file",
						"sp_user_token", ActivityService.this,
						Base64.encodeToString(loginToken, Base64.NO_WRAP));
		SharePreferenceUtil.saveLoginUser(ActivityService.this);
	}

	private byte[] encryptPacket(byte[] userPacket, String message) {
		// The key is kept in xxteaKey and is the binary MD5 of the given message, so the same
		// message always yields the same key.
		xxteaKey = Md5Helper.encodeBinary(message);
		byte[] encryptData = XXTEA.encrypt(userPacket, xxteaKey);
		return encryptData;
	}

	public void sendPacket(byte[] msgPacketByte, PacketSendCallback callback,
			int responseResultCid) {
		// Forwards to PacketManager, adding -1 as its last argument.
		PacketManager.getInstant().sendMsg(msgPacketByte, callback,
				responseResultCid, -1);
	}

	/**
	 * 初始化消息收取相关callback
	 */
	private void initMessageCallbacks() {
		MessageInfoManager.getInstant().initMessageRecieveCallbackByProto();
		MessageInfoManager.getInstant().initFunctionCallBack();
		MessageInfoManager.getInstant().initApplyNotDealNum();
	}

	// 恢复登陆状态
	private void restoreLoginState() {

		// Prefers the stored detailed user. Otherwise it falls back to the basic stored user and
		// asks the server for details. In both cases the push alias is bound to the uid as a
		// string.
		UserDetailInfo detailUserInfo = SharePreferenceUtil
				.getLoginDetailUser(ActivityService.this);

		if (detailUserInfo == null) {
			// load login user info
			UserInfo loginUser = SharePreferenceUtil
					.getLoginUser(ActivityService.this);
			if (loginUser != null) {
				MessageInfoManager.getInstant().getUserDetailByProto(loginUser.uid);
				OnePush.bindAlias(loginUser.uid+"");
			}
		
		} else {
			UserCache.getInstance().setLoginUserInfo(detailUserInfo);
			OnePush.bindAlias(detailUserInfo.user_info.uid+"");
		}
		// Reads the sp_user_token value written by saveLoginState; the empty default is used when
		// nothing has been saved.
		loginToken = Base64.decode(SharePreferenceUtil
				.getSharedPreferenceString(false, "sp_data_file",
						"sp_user_token", this, "").getBytes(),
				Base64.NO_WRAP);
		UserCache.getInstance().setUserToken(loginToken);

		//检测是否有deviceToken发送到服务器，有则发送
		String pushToken = OnePush.getDeviceToken();
	// The push token is uploaded only when non-empty, the same check uploadDeviceToken makes.
	if(!TextUtils.isEmpty(pushToken)){
			MessageInfoManager.getInstant().uploadDeviceId(pushToken, 1, OnePush.getPushPlatFormCode());
		}
		// Caches and message callbacks are initialised after the token is set.
		MessageCache.getInstant().initData(this);
		UserCache.getInstance().initData(this);
		// 收消息callback初始化
		initMessageCallbacks();
		MessageInfoManager.getInstant().getFunction();
		// The video signature is requested only when UserCache holds a nonzero login user id.
		if (UserCache.getInstance().getLoginUserId() != 0) {
			MessageInfoManager.getInstant().getTencentVideoSign();
		}
	}

	public void exit() {
	}

	// 网络变更接收器
	private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// Both branches restart reconnection only when the connection status is 1001; for any
			// other status the event is only logged.
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				Log.d("网络状态已经改变");
				if (ConnectManager.getInstant().getConnectStatus() == 1001) {
					// 重连
					ReconnectTimer.getInstance().restartReconnect();
				}
			} else if (action.equals(Intent.ACTION_SCREEN_ON)) {
				Log.d("屏幕点亮");
				if (ConnectManager.getInstant().getConnectStatus() == 1001) {
					// 重连
					ReconnectTimer.getInstance().restartReconnect();
				}
			}
		}
	};

	private void uploadDeviceToken() {
		String pushToken = OnePush.getDeviceToken();
		if(!TextUtils.isEmpty(pushToken)){
			MessageInfoManager.getInstant().uploadDeviceId(pushToken, 1, OnePush.getPushPlatFormCode());
		}
	}

	/**
	 * Only uploads the push device token; cnt is not read.
	 */
	public void loadData(int cnt) {
		Log.i("ActivityService#loadData#start");
		uploadDeviceToken();
	}

	public void setReceiveCallback(String messageId, PacketSendCallback callback) {
		// Registers the callback in PacketManager under messageId.
		PacketManager.getInstant().setRecieveCallBack(messageId, callback);

	}

	public static final int LOGIN_FLAG_FIRST = 1;// 第一次登陆
	public static final int LOGIN_FLAG_UPDATE = 2;// 更新数据
	public static final int LOGIN_FLAG_REAUTH = 3;// 重新授权
	public boolean isConnectService = false;

}
