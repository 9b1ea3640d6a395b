/*
 * Acts as the client gateway for the chat server's protobuf protocol. Most request methods build a
 * request message, send it under a numeric command id, and wait for the reply. On a reply they
 * decode the answer and update UserCache, MessageCache, LocalCache or UserDbManager, then post an
 * Intent with result_code and result_string for the screens to receive. Incoming pushes are routed
 * by the init methods, which register receive callbacks under keys built from numbers. New
 * messages go to handleReceivedMessages, and offline pages go to handleSectionOfflineMessages,
 * which requests the next page itself. Both handlers are synchronized on the single shared
 * instance and acknowledge message ids back to the server.
 */
package com.melvenex.iFOX.core.local.manager;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.melvenex.iFOX.cache.LocalCache;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.BaseManager;
import com.melvenex.iFOX.core.proto.ProtoBufPacket;
import com.melvenex.iFOX.core.task.HttpGetFileRunnable;
import com.melvenex.iFOX.core.task.UploadFileMessageThread;
import com.melvenex.iFOX.core.thread.ThreadPoolManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.PacketSendCallback;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.AuthAuthCodeAns;
import com.melvenex.iFOX.protobuf.AuthAuthCodeReq;
import com.melvenex.iFOX.protobuf.ClientGetAppInfoInOpenPlatformAns;
import com.melvenex.iFOX.protobuf.ClientGetAppInfoInOpenPlatformReq;
import com.melvenex.iFOX.protobuf.ClientGetAuthorizationCodeAns;
import com.melvenex.iFOX.protobuf.ClientGetAuthorizationCodeReq;
import com.melvenex.iFOX.protobuf.ClientGetCustomerServicerUidAns;
import com.melvenex.iFOX.protobuf.ClientGetCustomerServicerUidReq;
import com.melvenex.iFOX.protobuf.ClientGetFileUploadTokenAns;
import com.melvenex.iFOX.protobuf.ClientGetFileUploadTokenReq;
import com.melvenex.iFOX.protobuf.ClientGetGroupInfoAns;
import com.melvenex.iFOX.protobuf.ClientGetGroupInfoReq;
import com.melvenex.iFOX.protobuf.ClientGetPhoneContactUserInfoAns;
import com.melvenex.iFOX.protobuf.ClientGetPhoneContactUserInfoReq;
import com.melvenex.iFOX.protobuf.ClientGetSectionOfflineMsgAns;
import com.melvenex.iFOX.protobuf.ClientGetSectionOfflineMsgReq;
import com.melvenex.iFOX.protobuf.ClientGetSystemSwitchAns;
import com.melvenex.iFOX.protobuf.ClientGetSystemSwitchReq;
import com.melvenex.iFOX.protobuf.ClientGetTencentVideoSignAns;
import com.melvenex.iFOX.protobuf.ClientGetTencentVideoSignReq;
import com.melvenex.iFOX.protobuf.ClientGetThirdPlatformAuthConfigInfoAns;
import com.melvenex.iFOX.protobuf.ClientGetThirdPlatformAuthConfigInfoReq;
import com.melvenex.iFOX.protobuf.ClientGetUserInfoAns;
import com.melvenex.iFOX.protobuf.ClientGetUserInfoReq;
import com.melvenex.iFOX.protobuf.ClientRevokeMsgAns;
import com.melvenex.iFOX.protobuf.ClientRevokeMsgReq;
import com.melvenex.iFOX.protobuf.ClientSendMsgAckToServerAns;
import com.melvenex.iFOX.protobuf.ClientSendMsgAckToServerReq;
import com.melvenex.iFOX.protobuf.ClientSendMsgReceiveAckToServerAns;
import com.melvenex.iFOX.protobuf.ClientSendMsgReceiveAckToServerReq;
import com.melvenex.iFOX.protobuf.ClientSendMsgToServerAns;
import com.melvenex.iFOX.protobuf.ClientSendMsgToServerReq;
import com.melvenex.iFOX.protobuf.ClientUploadDevicePushTokenAns;
import com.melvenex.iFOX.protobuf.ClientUploadDevicePushTokenReq;
import com.melvenex.iFOX.protobuf.GetAuthCodeAns;
import com.melvenex.iFOX.protobuf.GetAuthCodeReq;
import com.melvenex.iFOX.protobuf.GetWalletBalanceAns;
import com.melvenex.iFOX.protobuf.GetWalletBalanceExchangeListAns;
import com.melvenex.iFOX.protobuf.GetWalletBalanceExchangeListReq;
import com.melvenex.iFOX.protobuf.GetWalletBalanceReq;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.ItemSettingInfo;
import com.melvenex.iFOX.protobuf.LogOutAns;
import com.melvenex.iFOX.protobuf.LogOutReq;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.NewFriendsApplyNotice;
import com.melvenex.iFOX.protobuf.PhoneContactUserInfo;
import com.melvenex.iFOX.protobuf.PrePayInfo;
import com.melvenex.iFOX.protobuf.SWGetAppFunctionInfoAns;
import com.melvenex.iFOX.protobuf.SWGetAppFunctionInfoReq;
import com.melvenex.iFOX.protobuf.SWGetAppUpdateInfoAns;
import com.melvenex.iFOX.protobuf.SWGetAppUpdateInfoReq;
import com.melvenex.iFOX.protobuf.ServerSendApplyNotDealWithNum;
import com.melvenex.iFOX.protobuf.ServerSendFunctionInfoNotify;
import com.melvenex.iFOX.protobuf.ServerSendMsgToClientNotify;
import com.melvenex.iFOX.protobuf.SetUpSystemSwitchAns;
import com.melvenex.iFOX.protobuf.SetUpSystemSwitchReq;
import com.melvenex.iFOX.protobuf.SwitchOfSystem;
import com.melvenex.iFOX.protobuf.TransferAccountsAns;
import com.melvenex.iFOX.protobuf.TransferAccountsDetailInfo;
import com.melvenex.iFOX.protobuf.TransferAccountsReq;
import com.melvenex.iFOX.protobuf.UserApplyWithDrawAns;
import com.melvenex.iFOX.protobuf.UserApplyWithDrawReq;
import com.melvenex.iFOX.protobuf.UserBindThirdPlatformAccountAns;
import com.melvenex.iFOX.protobuf.UserBindThirdPlatformAccountReq;
import com.melvenex.iFOX.protobuf.UserChangePassWordAns;
import com.melvenex.iFOX.protobuf.UserChangePassWordReq;
import com.melvenex.iFOX.protobuf.UserDecodeConentAns;
import com.melvenex.iFOX.protobuf.UserDecodeConentReq;
import com.melvenex.iFOX.protobuf.UserDeleteFileMsgAns;
import com.melvenex.iFOX.protobuf.UserDeleteFileMsgReq;
import com.melvenex.iFOX.protobuf.UserForwardMsgInfoAns;
import com.melvenex.iFOX.protobuf.UserForwardMsgInfoReq;
import com.melvenex.iFOX.protobuf.UserGetApplyInfoAns;
import com.melvenex.iFOX.protobuf.UserGetApplyInfoReq;
import com.melvenex.iFOX.protobuf.UserGetEnvelopeDetailInfoAns;
import com.melvenex.iFOX.protobuf.UserGetEnvelopeDetailInfoReq;
import com.melvenex.iFOX.protobuf.UserGetEnvelopeListInfoAns;
import com.melvenex.iFOX.protobuf.UserGetEnvelopeListInfoReq;
import com.melvenex.iFOX.protobuf.UserGetFileListInfoAns;
import com.melvenex.iFOX.protobuf.UserGetFileListInfoReq;
import com.melvenex.iFOX.protobuf.UserGetFriendsAndGroupsListAns;
import com.melvenex.iFOX.protobuf.UserGetFriendsAndGroupsListReq;
import com.melvenex.iFOX.protobuf.UserGetMoreMsgInfoAns;
import com.melvenex.iFOX.protobuf.UserGetMoreMsgInfoReq;
import com.melvenex.iFOX.protobuf.UserGetPayOrderInfoAns;
import com.melvenex.iFOX.protobuf.UserGetPayOrderInfoReq;
import com.melvenex.iFOX.protobuf.UserGetRechargeItemListInfoAns;
import com.melvenex.iFOX.protobuf.UserGetRechargeItemListInfoReq;
import com.melvenex.iFOX.protobuf.UserGetRechargeListInfoAns;
import com.melvenex.iFOX.protobuf.UserGetRechargeListInfoReq;
import com.melvenex.iFOX.protobuf.UserGetTransferAccountsDetailInfoAns;
import com.melvenex.iFOX.protobuf.UserGetTransferAccountsDetailInfoReq;
import com.melvenex.iFOX.protobuf.UserGetWithDrawListInfoAns;
import com.melvenex.iFOX.protobuf.UserGetWithDrawListInfoReq;
import com.melvenex.iFOX.protobuf.UserGetWithDrawTaxRateAns;
import com.melvenex.iFOX.protobuf.UserGetWithDrawTaxRateReq;
import com.melvenex.iFOX.protobuf.UserGrantAliEnvelopeInfoAns;
import com.melvenex.iFOX.protobuf.UserGrantAliEnvelopeInfoReq;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.protobuf.UserOpenEnvelopeAns;
import com.melvenex.iFOX.protobuf.UserOpenEnvelopeReq;
import com.melvenex.iFOX.protobuf.UserOperateApplyAns;
import com.melvenex.iFOX.protobuf.UserOperateApplyReq;
import com.melvenex.iFOX.protobuf.UserOperateBlackListAns;
import com.melvenex.iFOX.protobuf.UserOperateBlackListReq;
import com.melvenex.iFOX.protobuf.UserOperateFriendShipAns;
import com.melvenex.iFOX.protobuf.UserOperateFriendShipReq;
import com.melvenex.iFOX.protobuf.UserOperateGroupInfoAns;
import com.melvenex.iFOX.protobuf.UserOperateGroupInfoReq;
import com.melvenex.iFOX.protobuf.UserOperateSettingItemSwitchAns;
import com.melvenex.iFOX.protobuf.UserOperateSettingItemSwitchReq;
import com.melvenex.iFOX.protobuf.UserOperateWithDrawAccountListInfoAns;
import com.melvenex.iFOX.protobuf.UserOperateWithDrawAccountListInfoReq;
import com.melvenex.iFOX.protobuf.UserPlatformInfo;
import com.melvenex.iFOX.protobuf.UserQueryApplyStateAns;
import com.melvenex.iFOX.protobuf.UserQueryApplyStateReq;
import com.melvenex.iFOX.protobuf.UserQueryGroupInfoAns;
import com.melvenex.iFOX.protobuf.UserQueryGroupInfoReq;
import com.melvenex.iFOX.protobuf.UserQueryPayResultAns;
import com.melvenex.iFOX.protobuf.UserQueryPayResultReq;
import com.melvenex.iFOX.protobuf.UserQueryUserInfoAns;
import com.melvenex.iFOX.protobuf.UserQueryUserInfoReq;
import com.melvenex.iFOX.protobuf.UserRechargeAppointItemAns;
import com.melvenex.iFOX.protobuf.UserRechargeAppointItemReq;
import com.melvenex.iFOX.protobuf.UserRecvTransferAccountsAns;
import com.melvenex.iFOX.protobuf.UserRecvTransferAccountsReq;
import com.melvenex.iFOX.protobuf.UserReportAndComplaintsAns;
import com.melvenex.iFOX.protobuf.UserReportAndComplaintsReq;
import com.melvenex.iFOX.protobuf.UserSearchHistoryMsgAns;
import com.melvenex.iFOX.protobuf.UserSearchHistoryMsgReq;
import com.melvenex.iFOX.protobuf.UserSendScreenShotEventNotifyReq;
import com.melvenex.iFOX.protobuf.UserSetItemAns;
import com.melvenex.iFOX.protobuf.UserSetItemReq;
import com.melvenex.iFOX.protobuf.VideoCallActionUploadAns;
import com.melvenex.iFOX.protobuf.VideoCallActionUploadReq;
import com.melvenex.iFOX.protobuf.WithDrawAccountInfo;
import com.melvenex.iFOX.protobuf.WithDrawInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.ProtobufUtil;
import com.melvenex.iFOX.util.RongCloudUtils;
import com.melvenex.iFOX.util.SharePreferenceUtil;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.utils.Md5Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Single shared manager built on BaseManager, from which it takes context, activityService,
 * sendBytes, sendPacket2, postIntentEvent and createResultIntent. Replies arrive on
 * PacketSendCallback: errorCallback gets a code when no usable answer came, and callback gets the
 * raw reply bytes. Nearly every errorCallback posts that code as the result code, with an empty or
 * no result string, so one receiver per action handles both transport failures and server answers.
 */
public class MessageInfoManager extends BaseManager {
	/**
	 * Maps a group id to the System.currentTimeMillis() of its last getGroupInfo request. Reads
	 * and writes happen inside a synchronized block on this map, because the message handlers call
	 * getGroupInfo from pool threads.
	 */
	private SparseArray<Long> groupInfoRequestTimes = new SparseArray<Long>();
	/**
	 * Lazily created in getInstant and then reused for every later call, so all callers share the
	 * same throttle map and the same registered callbacks.
	 */
	private static MessageInfoManager instance;

	/**
	 * Private so that getInstant is the only way to obtain the manager.
	 */
	private MessageInfoManager() {
	}

	/**
	 * Creates the instance on the first call and returns the same object afterwards; the lookup
	 * itself takes no lock.
	 */
	public static MessageInfoManager getInstant() {
		if (instance == null) {
			instance = new MessageInfoManager();
		}
		return instance;
	}

	/**
	 * Requests an SMS code for the phone number. The request carries the device id from
	 * IMUIHelper.getIMEI and no login user id. Both result paths put type back as operation_type,
	 * so a screen that issues several kinds of code request can tell which one came back.
	 */
	public void getSMSAuthCode(String phone, final int type) {
		GetAuthCodeReq inner = new GetAuthCodeReq.Builder().phone(phone)
				.type(type)
				.register_device_uuid(IMUIHelper.getIMEI(context)).build();
		sendPacket2(new ProtoBufPacket(1001, inner), new PacketSendCallback() {

			@Override
			public void errorCallback(int s_userID) {
				// On failure the code handed to errorCallback becomes the result code and the
				// result string is empty; the methods below follow the same pattern.
				Intent intent = createResultIntent(
						"com.aoetech.swapshop.action.user.get.sms.auth.code", s_userID, "");
				intent.putExtra("operation_type", type);
				postIntentEvent(intent);
			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					// Extracts the body bytes from the framed reply. The generated ADAPTER then
					// decodes them into the answer message.
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					GetAuthCodeAns listAns = GetAuthCodeAns.ADAPTER.decode(data);

					Intent intent = createResultIntent(
							"com.aoetech.swapshop.action.user.get.sms.auth.code", listAns.result_code, listAns.result_string);
					intent.putExtra("operation_type", type);
					postIntentEvent(intent);
				} catch (Exception e) {
					// A decode failure is only logged. No result event is posted for it, so a
					// screen waiting on this action receives nothing.
					Log.e("getSMSAuthCode error " + e.toString());
				}
			}

		});
	}

	/**
	 * Sends one changed profile setting. On success it follows up with a fresh profile fetch for
	 * the logged-in user, so listeners see the change event first and a get-user-info event later.
	 */
	public void uploadUserInfoChange(final ItemSettingInfo settingInfo) {
		List<ItemSettingInfo> settingInfos = new ArrayList<ItemSettingInfo>();
		// The request field takes a list, so the single setting is wrapped in a one-element list.
		settingInfos.add(settingInfo);
		UserSetItemReq inner = new UserSetItemReq.Builder().item_infos(settingInfos).build();
		// Unlike the sendPacket2 calls, this packet is built with the login user id and sent as
		// raw bytes through sendBytes.
		sendBytes(new ProtoBufPacket(1013, UserCache.getInstance()
				.getLoginUserId(), inner).getBytes(), new PacketSendCallback() {

			@Override
			public void errorCallback(int s_userID) {
				// Both paths attach the original settingInfo, so the receiver knows which setting
				// the result belongs to even when the request failed.
				Intent intent = new Intent("com.aoetech.swapshop.action.change.user.info");
				intent.putExtra("result_code", s_userID);
				intent.putExtra("user_setting_info", settingInfo);
				postIntentEvent(intent);

			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					UserSetItemAns inner = UserSetItemAns.ADAPTER.decode(data);
					int result_code = inner.result_code;
					// A result code of 0 means the server accepted the change. Only then is the
					// profile refetched, so UserCache receives the server's copy rather than a
					// locally edited one.
					if (result_code == 0) {
						getUserDetailByProto(UserCache.getInstance().getLoginUserId());
					}
					Intent intent = new Intent("com.aoetech.swapshop.action.change.user.info");
					intent.putExtra("result_code",
							result_code);
					intent.putExtra("user_setting_info", settingInfo);
					intent.putExtra("result_string", inner.result_string);
					postIntentEvent(intent);
				} catch (Exception e) {
					Log.e("uploadUserInfoChange " + e.toString());
				}
			}

		});
	}

	/**
	 * Fetches one user's full profile. It stores the profile in UserCache on success and posts the
	 * outcome with user_id, so each screen can filter for the user it shows.
	 */
	public void getUserDetailByProto(final int userId) {
		ClientGetUserInfoReq inner = new ClientGetUserInfoReq.Builder().uid(userId).build();
		sendBytes(new ProtoBufPacket(1011, UserCache.getInstance().getLoginUserId(),
				inner).getBytes(), new PacketSendCallback() {

			@Override
			public void errorCallback(int s_userID) {
				Intent intent = new Intent("com.aoetech.swapshop.action.get.user.info");
				intent.putExtra("result_code", s_userID);
				intent.putExtra("user_id", userId);
				// On transport failure the id is taken out of UserCache through removeGetUserId
				// before the event is posted, so a listener that reacts by retrying finds the
				// cache already updated.
				UserCache.getInstance().removeGetUserId(userId);
				postIntentEvent(intent);

			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					ClientGetUserInfoAns inner = ClientGetUserInfoAns.ADAPTER.decode(data);
					int result_code = inner.result_code;
					if (result_code == 0) {
						// On success the detail is stored with context, and removeGetUserId is not
						// called on this path. Any nonzero code takes the else branch and removes
						// the id, as the error path does.
						UserCache.getInstance().addUserInfo(inner.user_detail_info, context);
					} else {
						UserCache.getInstance().removeGetUserId(userId);
					}
					Intent intent = new Intent("com.aoetech.swapshop.action.get.user.info");
					intent.putExtra("result_code",
							result_code);
					intent.putExtra("result_string", inner.result_string);
					intent.putExtra("user_id", userId);
					postIntentEvent(intent);

				} catch (Exception e) {
					Log.e("getUserDetailByProto " + e.toString());
				}
			}

		});
	}
	
	/**
	 * Shorthand for a forced request: bfull is true, so the 5-second throttle is bypassed.
	 */
	public void getGroupInfo(final int groupId) {
		getGroupInfo(groupId,true);
	}
	
	/**
	 * Fetches a group's details and stores them in UserCache. With bfull false, repeated requests
	 * for the same group within 5 seconds are dropped; with bfull true the request always goes
	 * out. Either way the request time is recorded.
	 */
	public void getGroupInfo(final int groupId,boolean bfull) {
		
		// The lock covers both the check and the update of the timestamp. Without it, two pool
		// threads could both pass the check and send duplicate requests.
		synchronized (groupInfoRequestTimes) {
		// without a forced refresh, skip requests for the same group within 5 seconds
		if(!bfull){
			// Returns null when the group was never requested. A null time falls through to
			// sending the request.
			Long time = groupInfoRequestTimes.get(groupId, null);
			long newtime = System.currentTimeMillis();
			// Worked example: the last request was at 10,000 ms and it is now 13,000 ms. Then
			// 10,000 + 5,000 = 15,000 > 13,000, so this request is skipped. At 15,001 ms the
			// condition fails and the request is sent.
			if(time != null && time + 5 * 1000 > newtime){
				Log.i("getGroupInfo time near :" + groupId);
				return;
			}
		}
		
		// The time is written even for forced requests, so a forced fetch also starts a new
		// 5-second window for later unforced ones.
		groupInfoRequestTimes.put(groupId,System.currentTimeMillis());
		}
		
		// Built and sent outside the lock, so a slow send does not block other threads that are
		// checking the throttle.
		ClientGetGroupInfoReq inner = new ClientGetGroupInfoReq.Builder().group_id(groupId).build();
		sendBytes(new ProtoBufPacket(1029, UserCache.getInstance().getLoginUserId(),
				inner).getBytes(), new PacketSendCallback() {

			@Override
			public void errorCallback(int s_userID) {
				Intent intent = new Intent("com.aoetech.swapshop.action.get.group.info");
				intent.putExtra("result_code", s_userID);
				intent.putExtra("operation_id", groupId);
				// Mirrors removeGetUserId: the group id is cleared from UserCache on failure so
				// that it is no longer held as requested.
				UserCache.getInstance().removeGetGroupId(groupId);
				postIntentEvent(intent);

			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					ClientGetGroupInfoAns inner = ClientGetGroupInfoAns.ADAPTER.decode(data);
					int result_code = inner.result_code;
					if (result_code == 0) {
						// Success stores group_detail_info. Any nonzero result code removes the id
						// instead, exactly as the transport-error path does.
						UserCache.getInstance().setGroupInfo(inner.group_detail_info);
					} else {
						UserCache.getInstance().removeGetGroupId(groupId);
					}
					Intent intent = new Intent("com.aoetech.swapshop.action.get.group.info");
					intent.putExtra("result_code",
							result_code);
					intent.putExtra("result_string", inner.result_string);
					intent.putExtra("operation_id", groupId);
					postIntentEvent(intent);

				} catch (Exception e) {
					Log.e("getGroupInfo " + e.toString());
				}
			}

		});
	}

	/**
	 * Tells the server the session ends. activityService.logout() runs after every outcome: on
	 * transport error, on any answer, and on a decode failure, through the finally block.
	 */
	public void logout() {
		LogOutReq inner = new LogOutReq.Builder().build();

		sendBytes(new ProtoBufPacket(1007, UserCache.getInstance().getLoginUserId(), inner)
				.getBytes(), new PacketSendCallback() {

			@Override
			public void errorCallback(int s_userID) {
				Intent intent = new Intent("com.aoetech.swapshop.action.login.out");
				intent.putExtra("result_code", s_userID);
				postIntentEvent(intent);
				// On a transport failure the local logout still happens. The stored login flag is
				// left unchanged on this path, however.
				activityService.logout();
			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					LogOutAns listAns = LogOutAns.ADAPTER.decode(data);
					int result_code = listAns.result_code;
					if (result_code == 0) {
						// Only a result code of 0 clears sp_login_state in the sp_data_file
						// preferences. A refused logout keeps the stored login flag while still
						// logging out locally.
						SharePreferenceUtil.setSharedPreferenceBoolean(false,
								"sp_data_file",
								"sp_login_state", context, false);
					}

					Intent intent = new Intent("com.aoetech.swapshop.action.login.out");
					intent.putExtra("result_code",
							listAns.result_code);
					intent.putExtra("result_string",
							listAns.result_string);
					postIntentEvent(intent);
				} catch (Exception e) {
					Log.e("logout " + e.toString());
				} finally {
					// Placed in finally so that the local logout also runs when decoding throws,
					// after the error has been logged.
					activityService.logout();
				}
			}

		});
	}

	/**
	 * Image messages take the same path as other file messages.
	 */
	public void sendFileImage(MessagesInfo messagesInfo){
		uploadMessageFile(messagesInfo);
	}

	/**
	 * Registers the message as unacknowledged before the upload thread starts on the shared pool.
	 * The message is therefore tracked from the moment the work is queued, and this call returns
	 * immediately.
	 */
	public void uploadMessageFile(final MessagesInfo messagesInfo) {
		UnAckMsgManager.instance().add(messagesInfo);
		UploadFileMessageThread messageThread = new UploadFileMessageThread(
				messagesInfo, context);
		ThreadPoolManager.getInstance().executeThread(messageThread);
	}

	/**
	 * Sends a text-type message and tracks it until the server confirms. A success answer replaces
	 * the local message info with the server's copy, updates the cached message and the recent
	 * contact, and posts a msg.ack event carrying message_id. A failure answer or a transport
	 * error hands the message to UnAckMsgManager's timeout handling instead.
	 */
	public void sendMessage(final MessagesInfo messagesInfo) {
		// Added before sending, so the message is already tracked if the send fails at once and
		// errorCallback fires.
		UnAckMsgManager.instance().add(messagesInfo);
		// random_num is taken from messagesInfo.randnum and travels with the message info.
		ClientSendMsgToServerReq inner = new ClientSendMsgToServerReq.Builder()
				.msg_info(messagesInfo.getMsgInfo())
				.random_num(messagesInfo.randnum).build();

		sendBytes(new ProtoBufPacket(2001, UserCache.getInstance().getLoginUserId(),
				inner).getBytes(), new PacketSendCallback() {

			@Override
			public void errorCallback(int s_userID) {
				// Errors are handled as timeouts. No event is posted on this path; any UI update
				// is left to UnAckMsgManager.
				UnAckMsgManager.instance().handleTimeoutUnAckMsg(
						messagesInfo.getMsgId());
			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					ProtoBufPacket packet = new ProtoBufPacket();
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					ClientSendMsgToServerAns listAns = ClientSendMsgToServerAns.ADAPTER.decode(data);
					Intent intent = new Intent("com.aoetech.swapshop.action.msg.ack");
					int result = listAns.result_code;
					intent.putExtra("result_code", result);
					intent.putExtra("result_string",listAns.result_string);
					if (result == 0) {
						MsgInfo msgInfo = listAns.msg_info;
						// The server's MsgInfo, which carries the server msg_id and msg_time,
						// replaces the local one before the cache update that reads those values.
						messagesInfo.setMsgInfo(msgInfo);
						// Removing the message from the unacked set on success stops it from being
						// treated as timed out later.
						UnAckMsgManager.instance().remove(
								messagesInfo.getMsgId());
						// Rewrites the stored message from its current id to the server-assigned
						// msg_id and msg_time. The recent-contact update that follows then works
						// on the final values.
						MessageCache.getInstant().updataMessage(messagesInfo,
								messagesInfo.getMsgId(), msgInfo.msg_id, msgInfo.msg_time);
						MessageCache.getInstant().updateRecentContact(
								messagesInfo, true, true);
						intent.putExtra("message_id",
								messagesInfo.getMsgId());
					} else {
						// A nonzero result code is handled like a timeout, but the ack event is
						// still posted below with that code and result_string.
						UnAckMsgManager.instance().handleTimeoutUnAckMsg(
								messagesInfo.getMsgId());
					}
					// The event is posted only when context is set. Without a context the cache
					// and unacked state are still updated, but no event is sent.
					if (context != null) {
						postIntentEvent(intent);
					}
				} catch (Exception e) {
					Log.e("sendMessage " + e.toString());
				}

			}

		});

	}

	/**
	 * Loads the friend and group lists incrementally. The request sends the locally stored update
	 * time, and the caches are replaced only when the server's answer signals new data.
	 */
	public void getFriendList() {
		UserGetFriendsAndGroupsListReq inner = new UserGetFriendsAndGroupsListReq.Builder()
				.update_time(LocalCache.getInstance().getUpdateTime()).build();
		sendBytes(new ProtoBufPacket(1009, UserCache.getInstance().getLoginUserId(),
				inner).getBytes(), new PacketSendCallback() {
			@Override
			public void errorCallback(int s_userID) {
				Intent intent = new Intent(
						"com.aoetech.swapshop.action.get.friend.list");
				intent.putExtra("result_code", s_userID);
				postIntentEvent(intent);
			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					UserGetFriendsAndGroupsListAns listAns = UserGetFriendsAndGroupsListAns.ADAPTER.decode(data);
					int result_code = listAns.result_code;
					if (result_code == 0) {
						// Worked example: local update time 500 and answer update time 500, so
						// nothing is replaced. An answer time of 0, or any time other than 500,
						// replaces the friends, the groups and the bind-phone flag, then stores
						// the new time.
						if (CommonUtil.equal(listAns.update_time, 0)
								|| !CommonUtil.equal(LocalCache.getInstance()
										.getUpdateTime(),
										listAns.update_time)) {
							UserCache.getInstance().setFriendInfo(listAns.friend_infos);
							UserCache.getInstance().setGroupInfos(listAns.group_infos);
							UserCache.getInstance().setNeedBindPhone(listAns.is_need_bind_phone);
							// The time is stored after the caches are set. If a setter throws, the
							// old time stays and the next request asks for the data again.
							LocalCache.getInstance().setUpdateTime(
									listAns.update_time);
						}
					}
					// The event is posted for every decoded answer, including when the cached
					// lists were left as they were.
					Intent intent = new Intent(
							"com.aoetech.swapshop.action.get.friend.list");
					intent.putExtra("result_code",
							result_code);
					intent.putExtra("result_string",
							listAns.result_string);
					postIntentEvent(intent);
				} catch (Exception e) {
					Log.e("getFriendList " + e.toString());
				}
			}
		});
	}

	/**
	 * Searches users by a free-text query. On success it posts the matching users as
	 * query_user_info.
	 */
	public void queryInfo(String queryInfo) {
		UserQueryUserInfoReq inner = new UserQueryUserInfoReq.Builder()
				.query_string(queryInfo).build();
		sendBytes(new ProtoBufPacket(1015, UserCache.getInstance().getLoginUserId(),
				inner).getBytes(), new PacketSendCallback() {
			@Override
			public void errorCallback(int s_userID) {
				Intent intent = createResultIntent(
						"com.aoetech.swapshop.action.get.query.info", s_userID, "");
				postIntentEvent(intent);
			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					UserQueryUserInfoAns listAns = UserQueryUserInfoAns.ADAPTER.decode(data);
					int result = listAns.result_code;
					Intent intent = createResultIntent(
							"com.aoetech.swapshop.action.get.query.info", result,
							listAns.result_string);

					if (result == 0) {
						// The decoded list is copied into an ArrayList, which implements
						// Serializable, so it can be put into the Intent as a Serializable extra.
						intent.putExtra("query_user_info", new ArrayList(listAns.user_detail_infos));
					}
					postIntentEvent(intent);
				} catch (Exception e) {
					Log.e("queryInfo " + e.toString());
				}
			}

		});
	}
	/**
	 * Searches groups by a free-text query and posts the matches as query_info on success.
	 */
	public void queryGrouInfo(String queryInfo) {
		UserQueryGroupInfoReq inner = new UserQueryGroupInfoReq.Builder()
				.query_string(queryInfo).build();
		sendBytes(new ProtoBufPacket(1101, UserCache.getInstance().getLoginUserId(),
				inner).getBytes(), new PacketSendCallback() {
			@Override
			public void errorCallback(int s_userID) {
				Intent intent = createResultIntent(
						"com.aoetech.swapshop.action.query.group.info", s_userID, "");
				postIntentEvent(intent);
			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					UserQueryGroupInfoAns listAns = UserQueryGroupInfoAns.ADAPTER.decode(data);
					int result = listAns.result_code;
					Intent intent = createResultIntent(
							"com.aoetech.swapshop.action.query.group.info", result,
							listAns.result_string);

					if (result == 0) {
						// Copied into an ArrayList for the same Serializable extra as the user
						// search.
						intent.putExtra("query_info", new ArrayList<GroupInfo>(listAns.group_infos));
					}
					postIntentEvent(intent);
				} catch (Exception e) {
					Log.e("queryGrouInfo " + e.toString());
				}
			}

		});
	}
	
	/**
	 * Submits an SMS code together with a new password. Only the MD5 hash of newPsd from Md5Helper
	 * is sent, never the plain text. The packet is built without a login user id.
	 */
	public void authPassWord(final int type, String phone, String authCode, String newPsd) {
		AuthAuthCodeReq inner = new AuthAuthCodeReq.Builder().auth_code(authCode).phone(phone).type(type).new_passwd_md5(Md5Helper.encode(newPsd)).build();

		// Sent through sendBytes with no user id, like sendReport, unlike most requests in this
		// class.
		sendBytes(new ProtoBufPacket(1003, inner).getBytes(), new PacketSendCallback() {

			@Override
			public void errorCallback(int s_userID) {
				Intent intent = createResultIntent("com.aoetech.swapshop.action.res.authcode", s_userID, "");
				postIntentEvent(intent);
			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					AuthAuthCodeAns listAns = AuthAuthCodeAns.ADAPTER.decode(data);

					Intent intent = createResultIntent("com.aoetech.swapshop.action.res.authcode", listAns.result_code,
							listAns.result_string);
					postIntentEvent(intent);
				} catch (Exception e) {
					Log.e("authPassWord" + e.toString());
				}

			}

		});
	}

	/**
	 * Registers a push token with the reason and the push SDK type. No event is posted on either
	 * path, so callers get no feedback.
	 */
	public void uploadDeviceId(String deviceToken, int operate_reason, int push_sdk_type) {
		String imei = IMUIHelper.getIMEI(context);
		ClientUploadDevicePushTokenReq inner = new ClientUploadDevicePushTokenReq.Builder().device_token(deviceToken)
				.operate_reason(operate_reason).push_sdk_type(push_sdk_type).build();
		sendBytes(new ProtoBufPacket(1017, UserCache.getInstance()
				.getLoginUserId(), inner).getBytes(), new PacketSendCallback() {
			@Override
			public void errorCallback(int s_userID) {
			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					ProtoBufPacket packet = new ProtoBufPacket();
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					ClientUploadDevicePushTokenAns listAns = ClientUploadDevicePushTokenAns.ADAPTER.decode(data);
					int result = listAns.result_code;

				} catch (Exception e) {
					Log.e("uploadDeviceId " + e.toString());
				}
			}

		});
	}

	/**
	 * Changes a password, with both the old and the new password already hashed by the caller. The
	 * login user's profile is refetched before the event is posted, whatever the result code,
	 * unlike uploadUserInfoChange, which refetches only on success.
	 */
	public void changeUserPassword(int password_type, String old_pwd_md5, String new_pwd_md5) {
		UserChangePassWordReq inner = new UserChangePassWordReq.Builder().password_type(password_type)
				.new_password_md5(new_pwd_md5).old_password_md5(old_pwd_md5).build();

		sendBytes(new ProtoBufPacket(1021, UserCache.getInstance()
				.getLoginUserId(), inner).getBytes(), new PacketSendCallback() {
			@Override
			public void errorCallback(int s_userID) {
				Intent intent = new Intent("com.aoetech.swapshop.action.user.change.password");
				intent.putExtra("result_code", s_userID);
				postIntentEvent(intent);
			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					ProtoBufPacket packet = new ProtoBufPacket();
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					UserChangePassWordAns listAns = UserChangePassWordAns.ADAPTER.decode(data);

					// Called for every decoded answer, including failures, so a get-user-info
					// event always follows.
					getUserDetailByProto(UserCache.getInstance().getLoginUserId());

					Intent intent = new Intent("com.aoetech.swapshop.action.user.change.password");
					intent.putExtra("result_code",
							listAns.result_code);
					intent.putExtra("result_string",
							listAns.result_string);
					postIntentEvent(intent);
				} catch (Exception e) {
					Log.e("changeUserPassword " + e.toString());
				}
			}

		});
	}
	/**
	 * Asks the server to decode an encoded string. The result goes out as decode_content, which is
	 * attached whether or not the result code is 0.
	 */
	public void getDecodeContent(String code) {
		UserDecodeConentReq inner = new UserDecodeConentReq.Builder()
				.encode_string(code).build();

		sendPacket2(new ProtoBufPacket(1023, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.decode.content",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserDecodeConentAns listAns = UserDecodeConentAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.decode.content",
									listAns.result_code, listAns.result_string);
							// Attached without checking result_code, so on failure the extra may
							// hold whatever the answer carried for that field.
							intent.putExtra("decode_content", listAns.decode_result_info);
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getDecodeContent " + e.toString());
						}

					}

				});
	}

	/**
	 * Applies a friendship operation chosen by operate_type to userInfo. On success the returned
	 * user_info is stored through UserCache.setFriendInfo. Both paths echo operate_type as
	 * operation_type.
	 */
	public void operationFriendShip(final int operate_type, final int query_info_type,
			UserInfo userInfo) {

		UserOperateFriendShipReq inner = new UserOperateFriendShipReq.Builder()
				.operate_type(operate_type).query_type(query_info_type).user_info(userInfo).build();
		sendPacket2(new ProtoBufPacket(1025, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.operation.friendship",
								s_userID, "");
						intent.putExtra("operation_type",
								operate_type);
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserOperateFriendShipAns listAns = UserOperateFriendShipAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.operation.friendship",
									listAns.result_code, listAns.result_string);
							intent.putExtra("operation_type",
									operate_type);
							if (CommonUtil.equal(listAns.result_code, 0)) {
								// CommonUtil.equal compares the boxed result code against 0. Only
								// then is the server's version of the user written to the friend
								// cache.
								UserCache.getInstance().setFriendInfo(listAns.user_info);
							}
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("operationFriendShip " + e.toString());
						}

					}

				});
	}
	/**
	 * Same request and handling as the overload above, plus an apply_desc text sent with the
	 * request.
	 */
	public void operationFriendShip(final int operate_type, final int query_info_type,
			UserInfo userInfo, String apply_desc) {

		UserOperateFriendShipReq inner = new UserOperateFriendShipReq.Builder()
				.operate_type(operate_type).query_type(query_info_type).apply_desc(apply_desc).user_info(userInfo).build();
		sendPacket2(new ProtoBufPacket(1025, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.operation.friendship",
								s_userID, "");
						intent.putExtra("operation_type",
								operate_type);
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserOperateFriendShipAns listAns = UserOperateFriendShipAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.operation.friendship",
									listAns.result_code, listAns.result_string);
							intent.putExtra("operation_type",
									operate_type);
							if (CommonUtil.equal(listAns.result_code, 0)) {
								UserCache.getInstance().setFriendInfo(listAns.user_info);
							}
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("operationFriendShip " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Applies a group operation. On success it stores the returned group, then forces a full
	 * refetch so UserCache gets the complete detail, and posts the returned group as group_info.
	 */
	public void operationGroup(final int operate_type, int query_type,
			final GroupInfo groupInfo) {

		UserOperateGroupInfoReq inner = new UserOperateGroupInfoReq.Builder()
				.operate_type(operate_type).query_group_info_type(query_type)
				.group_info(groupInfo).build();
		sendPacket2(new ProtoBufPacket(1027, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.operation.group", s_userID,
								"");
						intent.putExtra("operation_type",
								operate_type);
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserOperateGroupInfoAns listAns = UserOperateGroupInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.operation.group",
									listAns.result_code, listAns.result_string);
							intent.putExtra("operation_type",
									operate_type);
							
							if (CommonUtil.equal(listAns.result_code, 0)) {
								// Stores the summary from the answer first. The forced
								// getGroupInfo that follows replaces it with the full detail when
								// that reply arrives.
								UserCache.getInstance().setGroupInfo(listAns.group_info);
								
								// The id comes from the answer's group when present. Otherwise the
								// group the caller passed is used, so the refetch still happens
								// for a group the answer did not echo.
								if(listAns.group_info != null){
									getGroupInfo(listAns.group_info.group_id);
								}else{
									getGroupInfo(groupInfo.group_id);
								}
								intent.putExtra("group_info", listAns.group_info);
							}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("operationGroup " + e.toString());
						}

					}

				});
	}


	/**
	 * Registers the handler for server-pushed messages. Nothing is registered while
	 * activityService is null, so this must run after the service is set.
	 */
	public void initMessageRecieveCallbackByProto() {
		// The key is the decimal strings joined: "3" + "2004" + "0" gives "320040". The same
		// scheme builds the keys in initFunctionCallBack and initApplyNotDealNum.
		String key = String.valueOf(3) + String.valueOf(2004)
				+ String.valueOf(0);
		PacketSendCallback sendCallback = new PacketSendCallback() {

			@Override
			public void errorCallback(int s_userID) {
			}

			@Override
			public void callback(byte[] msgBytes) {
				// The errorCallback above is empty; only pushed bytes are handled, by handing them
				// to receiveMessageByProto.
				receiveMessageByProto(msgBytes);
			}
		};
		if (activityService != null) {
			activityService.setReceiveCallback(key, sendCallback);
		}
	}


	/**
	 * Moves decoding and storage off the callback thread onto the shared pool. Because
	 * handleReceivedMessages is synchronized, batches arriving close together are processed one at
	 * a time, in the order they take the lock.
	 */
	public void receiveMessageByProto(final byte[] msgBytes) {
		
		ThreadPoolManager.getInstance().executeThread(new Runnable()
		{

			@Override
			public void run()
			{
				try {
					ProtoBufPacket packet = new ProtoBufPacket();

					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					ServerSendMsgToClientNotify listAns = ServerSendMsgToClientNotify.ADAPTER
							.decode(data);
					List<MsgInfo> msgInfos = listAns.msg_infos;
					// Online path: bOffline is false, so poke messages trigger showPoke.
					handleReceivedMessages(msgInfos,false,0);
				} catch (Exception e) {
					Log.e("recieve message by proto ,can deal it :" + e.toString());
				}
			}
			
		});
	}

	/**
	 * Does the same decode and handling as receiveMessageByProto, inside an AsyncTask. The first
	 * parameter holds the raw pushed bytes, and the task always returns null.
	 */
	public class AsyncReceiveByProtoTask extends AsyncTask<byte[], Integer, Integer> {
		@Override
		protected Integer doInBackground(byte[]... params) {

			try {
				ProtoBufPacket packet = new ProtoBufPacket();

				byte[] data = ProtoBufPacket.getProtoBufInputByte(params[0]);
				ServerSendMsgToClientNotify listAns = ServerSendMsgToClientNotify.ADAPTER
						.decode(data);
				List<MsgInfo> msgInfos = listAns.msg_infos;
				handleReceivedMessages(msgInfos,false,0);
			} catch (Exception e) {
				Log.e("recieve message by proto ,can deal it :" + e.toString());
			}

			return null;
		}

	}

	/**
	 * Stores each pushed message, updates the related caches and flags, posts events, and raises
	 * notifications. It then acknowledges the batch with one sendReceiveAck call. It is
	 * synchronized on the instance, as handleSectionOfflineMessages is, so online and offline
	 * batches never interleave.
	 */
	private synchronized void handleReceivedMessages(
			List<MsgInfo> lstMsgInfo,boolean bOffline,int isOffLine) {
		// Collects the ids that are acknowledged at the end. This includes duplicates and messages
		// whose save failed; only malformed messages are left out.
		List<Long> msgIds = new ArrayList<Long>();
		long lastMsgId = 0;
		// Set when any message in the batch raised a notification. The shared notice sound or
		// alert then fires once per batch, not once per message.
		boolean isShowNotify = false;
		for (MsgInfo msgInfo : lstMsgInfo) {
			// A message without content, or with content type 0, is skipped and not acknowledged.
			if (msgInfo.msg_content == null) {
				Log.e("receive an error message \uff0cno content msgId:"
						+ msgInfo.msg_id);
				continue;
			}

			if (CommonUtil.equal(msgInfo.msg_content.msg_content_type,
					0)) {
				Log.e("receive an error message \uff0ccontent type error msgId:"
						+ msgInfo.msg_id);
				continue;
			}

			// Messages already in the database are skipped here but still acknowledged.
			if (UserDbManager.getInstant().isMessageExist(msgInfo)) {
				Log.e("receive msg has receive msgId:" + msgInfo.msg_id);
				msgIds.add(msgInfo.msg_id);
				continue;
			}

			if (msgInfo.msg_id > lastMsgId) {
				lastMsgId = msgInfo.msg_id;
			}
			// The id is added before the save, so a message that addLoadMessage rejects is still
			// acknowledged.
			msgIds.add(msgInfo.msg_id);
			MessagesInfo messagesInfo = ProtobufUtil
					.getMessagesFromProtoBuf(msgInfo);
			// A false result is logged as already received and the rest of the processing is
			// skipped for that message.
			if (!UserDbManager.getInstant().addLoadMessage(messagesInfo)) {
				Log.e("receive message has receive msgId:" + msgInfo.msg_id);
				continue;
			}
			Log.i("receive msg save ok,msgId : " + msgInfo.msg_id);
			// Content type 7 sets an at-notify flag on the session. In a one-to-one chat this is
			// unconditional; in a group it happens only when the login user is among at_users.
			if (CommonUtil.equal(msgInfo.msg_content.msg_content_type,
					7)) {
				if (messagesInfo.getIsGroup() == 0) {
					UserCache.getInstance().setUserAtNotify(
							messagesInfo.getSessionId(),
							1);
				} else if (messagesInfo.getIsGroup() == 1) {
					if (IMUIHelper.isInAt(
							msgInfo.msg_content.group_at_info.at_users,
							UserCache.getInstance().getLoginUserId())) {
						UserCache.getInstance().setGroupAtNotify(
								messagesInfo.getSessionId(),
								1);
					}
				}

			} else if (CommonUtil.equal(msgInfo.msg_content.msg_content_type,
					8)) {
				// Content type 8 removes the message that revoke_msg_id points to from the cached
				// session. A receive.msg.revoke event then tells open screens which session and
				// message to drop.
				MessageCache.getInstant().removeMessageInfo(
						messagesInfo.getSessionId(),
						messagesInfo.getIsGroup(),
						msgInfo.msg_content.revoke_info.revoke_msg_id);
				Intent intent = new Intent(
						"com.aoetech.swapshop.action.receive.msg.revoke");
				intent.putExtra("session_id",
						messagesInfo.getSessionId());
				intent.putExtra("contact_type",
						messagesInfo.getIsGroup());
				intent.putExtra("msg_seq_num",
						msgInfo.msg_content.revoke_info.revoke_msg_id);
				postIntentEvent(intent);
			}

			// Called for every saved message. The method filters the messages itself and refreshes
			// group info only for matching group system notices.
			refreshGroupOnSystemNotify(msgInfo);

			// The message joins MessageCache before any notification or event, so receivers
			// reading the cache find it.
			MessageCache.getInstant().addMessage(messagesInfo, false, true,
					false);
			// File messages start their download on the pool without waiting.
			if (messagesInfo.isFile()) {
				httpGetFile(messagesInfo);
			}

			// The message counts as in the open session only when the app is in the foreground,
			// the screen is unlocked, and its session id equals UserCache's current session.
			// Example: foreground, unlocked, current session 42, message session 42 gives true; a
			// locked screen gives false.
			boolean isInSession = (CommonUtil.isRunningForeground(context)) ? (CommonUtil
					.isScreenLocked(context) ? false
					: (messagesInfo.getSessionId() == UserCache.getInstance()
							.getSessionId()))
					: false;
			Intent intent;
			boolean granted = false;
			// granted means muted: msg_mute for a one-to-one sender, or group_msg_mute for the
			// target group, equal to 1. A missing user, group or attach info counts as not muted.
			if (CommonUtil.equal(msgInfo.is_group_msg, 0)) {
				UserInfo dInfo = UserCache.getInstance().getUserInfo(
						msgInfo.from_id);
				if (dInfo != null && dInfo.user_attach_info != null
						&& CommonUtil.equal(dInfo.user_attach_info.msg_mute, 1)) {
					granted = true;
				}
			} else if (CommonUtil.equal(msgInfo.is_group_msg, 1)) {
				GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(
						msgInfo.to_id);
				if (groupInfo != null && groupInfo.group_attach_info != null
						&& CommonUtil.equal(groupInfo.group_attach_info.group_msg_mute, 1)) {
					granted = true;
				}
			}

			// A notification is shown only for an unmuted message outside the open session.
			if (granted == false && !isInSession) {
				NotificationManager.getInstant().receiveMessage(
						messagesInfo, true);
				isShowNotify = true;
			}


			// A poke received online shakes or alerts through showPoke and clears the batch flag.
			// A later message in the same batch can set the flag again, so the final value depends
			// on order.
			if (bOffline == false && CommonUtil.equal(msgInfo.msg_content.msg_content_type, 
					16)) {
				CommonUtil.showPoke(context);
				isShowNotify = false;
			}
			// A transfer message updates the stored transfer detail and tells screens which
			// transfer_id changed.
			if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 13)) {
				LocalCache.getInstance().updateTransferAccountsDetailInfo(msgInfo.msg_content.user_wallet_transfer_accounts.transfer_detail_info);
				intent = new Intent("com.aoetech.swapshop.action.update_transfer_detail_info");
				intent.putExtra("transfer_id", msgInfo.msg_content.user_wallet_transfer_accounts.transfer_detail_info.transfer_id);
				postIntentEvent(intent);
			}
			
			// Posted for each stored message with its session id and is_online_message true, after
			// all of the special handling above.
			intent = new Intent("com.aoetech.swapshop.action.msg.recv");
			intent.putExtra("session_id",
					messagesInfo.getSessionId());
			intent.putExtra("is_online_message", true);
			postIntentEvent(intent);

		}
		
		// One acknowledgement for the whole batch. It is sent even when the list is empty, for
		// example when every message was malformed.
		sendReceiveAck(msgIds);
		
		// Recent contacts are rebuilt once, after the whole batch, rather than per message.
		MessageCache.getInstant().updateRecentContact();
		
		if(isShowNotify){
			CommonUtil.showMessageNotice(context);
		}
	}

	/**
	 * Handles one page of offline messages. It saves the page in a batch, builds recent contacts
	 * and per-session lists, fills the caches, and requests the next page until the server's
	 * minimum id shows up. It then applies revocations and acknowledges. Any exception aborts the
	 * rest of the page, with only a stack trace printed.
	 */
	private synchronized void handleSectionOfflineMessages(
			List<MsgInfo> lstMsgInfo,Long nTotalUnreadPkgNum,Long lOfflineMsgMinId) {

		try{
			List<Long> msgIds = new ArrayList<Long>();
			// A null or empty list, a null or 0 total, or a null or 0 minimum id ends the paging.
			// Example: a page answer with un_received_msg_id_min 0 stores nothing and requests
			// nothing further.
			if(lstMsgInfo != null && lstMsgInfo.isEmpty() == false && nTotalUnreadPkgNum != null && nTotalUnreadPkgNum != 0 && lOfflineMsgMinId != null && lOfflineMsgMinId != 0){
				Log.i("receive message offline all count :"+lstMsgInfo.size());
    			// Converted messages waiting for the batch database insert.
    			List<MessagesInfo> todoList = new ArrayList<MessagesInfo>();

    			// This ends up as the smallest msg_id in the page: it starts at
    			// Long.MAX_VALUE and only ever moves down. Example: ids 120, 118 and 125 leave it
    			// at 118, and the next page is requested from 118.
    			Long lNewMinOfflineId = Long.MAX_VALUE;
    			// Recent contacts for this page, keyed by session id. The single show-type-5
    			// contact is also stored here under the session id of the first such message.
    			SparseArray<RecentContact> sessionList = new SparseArray<RecentContact>();
    			// Per-session lists of show-type-5-free messages, handed to
    			// MessageCache.addMessages in one call.
    			SparseArray<List<MessagesInfo>> messageInfos = new SparseArray<List<MessagesInfo>>();
    			// Show-type-5 messages, which are passed with the contacts to
    			// addOffLineRecentContact.
    			List<MessagesInfo> msgRoboter = new ArrayList<MessagesInfo>();
    			
    			// Stays true unless the page contains the server's minimum unreceived id.
    			boolean bNeedGetNext = true;
    			
    			for(MsgInfo msgInfo : lstMsgInfo)
    			{
    				// Show-type-5 messages skip the content checks, so they may arrive without
    				// content and are still stored.
    				if (!CommonUtil.equal(msgInfo.msg_show_type, 5)){
    					if (msgInfo.msg_content == null)
    					{
    						Log.e("receive an error message \uff0cno content msgId:"
    								+ msgInfo.msg_id);
    						continue;
    					}
    
    					if (CommonUtil.equal(msgInfo.msg_content.msg_content_type,
    							0))
    					{
    						Log.e("receive an error message \uff0ccontent type error msgId:"
    								+ msgInfo.msg_id);
    						continue;
    					}
    				}
    				
    				// the section holding the server's minimum unreceived id is the last one to fetch
    				bNeedGetNext = (lOfflineMsgMinId.equals(msgInfo.msg_id)) ? false : bNeedGetNext;
    				
    				if(lNewMinOfflineId.longValue() > msgInfo.msg_id)
    				{
    					lNewMinOfflineId = msgInfo.msg_id;
    				}
    				// Every message that passes the checks is queued, whether or not it is already
    				// stored; the batch insert below decides which are new.
    				MessagesInfo mInfo = ProtobufUtil.getMessagesFromProtoBuf(msgInfo);
    				todoList.add(mInfo);
    			}

    			// msgIds goes in empty, and the final acknowledgement sends whatever
    			// addMessageInfos has put into it. Only the returned list goes on to the cache and
    			// notify steps.
    			List<MessagesInfo> addInfos = UserDbManager.getInstant().addMessageInfos(todoList, msgIds);

    			Log.i("receive message addMessageInfos all count :"+addInfos.size());
    			// Walks only the messages that the database accepted, so duplicates do not raise
    			// at-notify flags or unread counts a second time.
    			for(MessagesInfo messagesInfo : addInfos){
    				MsgInfo msgInfo = messagesInfo.getMsgInfo();
    				Integer is_group = msgInfo.is_group_msg;
    				int type = is_group;
    				int seesionId = messagesInfo.getSessionId();
    				
    				if (!CommonUtil.equal(msgInfo.msg_show_type, 5)){


    					if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 7))
    					{
    						if (CommonUtil.equal(type, 0)){
    							UserCache.getInstance().setUserAtNotify(seesionId, 1);
    						}else if(CommonUtil.equal(type, 1)){
    							if(IMUIHelper.isInAt(msgInfo.msg_content.group_at_info.at_users, UserCache.getInstance().getLoginUserId())){
    								UserCache.getInstance().setGroupAtNotify(seesionId, 1);
    							}
    						}
    					}

    					// Only show type 2 is checked for group refresh.
    					// refreshGroupOnSystemNotify applies its own further checks.
    					if(CommonUtil.equal(msgInfo.msg_show_type, 2)){
    						refreshGroupOnSystemNotify(msgInfo);
    					}
    				}else{
    					// For show type 5 the related group or user is refreshed. The group fetch
    					// is unforced, so many such messages for one group within 5 seconds lead
    					// to a single request.
    					if(CommonUtil.equal(type, 1)){
    						getGroupInfo(msgInfo.to_id,false);
    					}else{
    						getUserDetailByProto(msgInfo.from_id);
    					}
    				}

    				if (CommonUtil.equal(msgInfo.msg_show_type, 5)){
    					msgRoboter.add(messagesInfo);
    					
    					RecentContact contact = null;
    					// Finds the show-type-5 contact by scanning, because it is keyed by the
    					// first such message's session. Example: type-5 messages from sessions 7
    					// and 9 share one contact keyed 7, with unread count 2.
    					for(int i = 0; i < sessionList.size(); i++){
    						RecentContact nextContact = sessionList.valueAt(i);
    						if(nextContact.getRecentContactType() == 5){
    							contact = nextContact;
    						}
    					}
    					
    					// The first message of a contact sets its time and preview text. Later
    					// messages only raise the unread count, so the preview stays on the first
    					// message in page order.
    					if(contact == null){
    						contact = new RecentContact();
    						contact.setContactId(seesionId);
    						contact.setRecentContactType(5);
    						contact.setLastMessageTime(messagesInfo.getCreateTime());
    						String content = IMUIHelper.getLastContactContent(messagesInfo,context);
    						contact.setLastMessageContent(content);
    						contact.setUnreadCnt(1);
    						sessionList.put(seesionId, contact);
    					}else{
    						contact.setUnreadCnt(contact.getUnreadCnt() + 1);
    					}
    					
    				}else{
    					// Ordinary messages get one contact per session id, with type 0 or 1 taken
    					// from is_group_msg.
    					RecentContact contact = sessionList.get(seesionId);

    					if(contact == null){
    						contact = new RecentContact();
    						contact.setContactId(seesionId);
    						contact.setRecentContactType(type);
    						contact.setLastMessageTime(messagesInfo.getCreateTime());
    						String content = IMUIHelper.getLastContactContent(messagesInfo,context);
    						contact.setLastMessageContent(content);
    						contact.setUnreadCnt(1);
    						sessionList.put(seesionId, contact);
    					}else{
    						contact.setUnreadCnt(contact.getUnreadCnt() + 1);
    					}

    					// The session's message list is created on first use and then appended to
    					// in page order.
    					List<MessagesInfo> list = messageInfos.get(seesionId);

    					if(list == null){
    						list = new ArrayList<MessagesInfo>();
    						
    						list.add(messagesInfo);
    						
    						messageInfos.put(seesionId, list);
    					}else{
    						list.add(messagesInfo);
    					}
    				}

    				if (messagesInfo.isFile()){
    					httpGetFile(messagesInfo);
    				}
    			}

    			// Contacts and show-type-5 messages go to the cache first, then the per-session
    			// lists.
    			MessageCache.getInstant().addOffLineRecentContact(sessionList, msgRoboter);

    			MessageCache.getInstant().addMessages(messageInfos);
    			
    			// Asks for the next page from this page's smallest id. The reply is handled by
    			// this same method on another pool thread, after this call returns and releases
    			// the lock.
    			if(bNeedGetNext){
    				getInstant().getOfflineMessage(lNewMinOfflineId);
    			}
    			
    			// Revocations run after the page is in the cache, so a revoked message stored
    			// earlier in the same page can be found and removed.
    			for(MessagesInfo messagesInfo : addInfos){
    				MsgInfo msgInfo = messagesInfo.getMsgInfo();
    				Integer is_group = msgInfo.is_group_msg;
    				int type = is_group;
    				int seesionId = messagesInfo.getSessionId();

    				if (!CommonUtil.equal(msgInfo.msg_show_type, 5)){
    					if(CommonUtil.equal(msgInfo.msg_content.msg_content_type, 8)){
    		    			MessageCache.getInstant().removeMessageInfo(
    		    					seesionId,
    		    					type,
    		    					msgInfo.msg_content.revoke_info.revoke_msg_id);
    					
    		    			Intent intent = new Intent("com.aoetech.swapshop.action.receive.msg.revoke");
    		    			intent.putExtra("session_id", seesionId);
    		    			intent.putExtra("contact_type", is_group);
    		    			intent.putExtra("msg_seq_num", msgInfo.msg_content.revoke_info.revoke_msg_id);
    		    			postIntentEvent(intent);
    		    		}
    				}
    			}
    			
    			// Acknowledges after the next-page request has been sent.
    			sendReceiveAck(msgIds);
			}
		}catch(Exception e)
		{
			// Failures are printed and not posted. The page's acknowledgement is skipped when the
			// exception comes before it.
			e.printStackTrace();
		}
	}
	
	/**
	 * Refreshes a group's info when a group system notice suggests a change. The message must be
	 * show type 2, content type 6 and a group message, with a non-null notice text containing one
	 * of the keywords.
	 */
	private void refreshGroupOnSystemNotify(MsgInfo msgInfo){
		// A fixed keyword list matched by plain substring against the notice text.
		String[] keyword = new String[]{"发起","加入","退出","邀请","移出","转让","修改","开启","关闭","设置","取消"};
		
		if(CommonUtil.equal(msgInfo.msg_show_type, 2)){
			if(msgInfo.msg_content != null && CommonUtil.equal(msgInfo.msg_content.msg_content_type, 6)){
				if(CommonUtil.equal(msgInfo.is_group_msg, 1)){
					if(msgInfo.msg_content.system_notify_info != null && msgInfo.msg_content.system_notify_info.other_user_notify_info != null && msgInfo.msg_content.system_notify_info.other_user_notify_info.msg_text != null){
						// Each matching keyword issues a call. Example: a text with two keywords
						// calls twice, and the unforced throttle drops the second call because it
						// falls within 5 seconds of the first.
						for(String key : keyword){
							if(msgInfo.msg_content.system_notify_info.other_user_notify_info.msg_text.contains(key)){
								getGroupInfo(msgInfo.to_id,false);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Processes a full list of offline messages in one pass. It saves them in a batch, builds
	 * contacts and per-session lists for all saved messages, applies revocations, then sends a
	 * single sendMsgAck with the highest acknowledged id. Unlike the section handler, it uses
	 * forced refreshes, and it updates a contact's preview to the newest message.
	 */
	private void handleOfflineMessages(List<MsgInfo> lstMsgInfo) {
		List<Long> msgIds = new ArrayList<Long>();
		if(lstMsgInfo == null || lstMsgInfo.isEmpty()){
			return;
		}
		
		Log.i("receive message offline all count :"+lstMsgInfo.size());
		List<MessagesInfo> todoList = new ArrayList<MessagesInfo>();
		Long lMaxOfflineId = Long.MAX_VALUE;
		SparseArray<RecentContact> sessionList = new SparseArray<RecentContact>();
		SparseArray<List<MessagesInfo>> messageInfos = new SparseArray<List<MessagesInfo>>();
		List<MessagesInfo> msgRoboter = new ArrayList<MessagesInfo>();
		
		for(MsgInfo msgInfo : lstMsgInfo){
			
			if (!CommonUtil.equal(msgInfo.msg_show_type, 5)){
				
				if (msgInfo.msg_content == null)
				{
					Log.e("receive an error message \uff0cno content msgId:" + msgInfo.msg_id);
					continue;
				}
				
				if (CommonUtil.equal(msgInfo.msg_content.msg_content_type,
						0))
				{
					Log.e("receive an error message \uff0ccontent type error msgId:"
							+ msgInfo.msg_id);
					continue;
				}
			}
			
			if(lMaxOfflineId.longValue() > msgInfo.msg_id)
			{
				lMaxOfflineId = msgInfo.msg_id;
			}
			
			MessagesInfo mInfo = ProtobufUtil.getMessagesFromProtoBuf(msgInfo);
			todoList.add(mInfo);
		}
		
		// The same batch insert as in the section handler. msgIds is filled by it and later
		// reduced to its maximum.
		List<MessagesInfo> addInfos = UserDbManager.getInstant().addMessageInfos(todoList, msgIds);

		Log.i("receive message addMessageInfos all count :"+addInfos.size());
		for(MessagesInfo messagesInfo : addInfos){
			MsgInfo msgInfo = messagesInfo.getMsgInfo();
			Integer is_group = msgInfo.is_group_msg;
			int type = is_group;
			int seesionId = messagesInfo.getSessionId();
			
			if (!CommonUtil.equal(msgInfo.msg_show_type, 5)){
				if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 7))
				{
					if (CommonUtil.equal(type, 0)){
						UserCache.getInstance().setUserAtNotify(seesionId, 1);
					}else if(CommonUtil.equal(type, 1)){
						if(IMUIHelper.isInAt(msgInfo.msg_content.group_at_info.at_users, UserCache.getInstance().getLoginUserId())){
							UserCache.getInstance().setGroupAtNotify(seesionId, 1);
						}
					}
				}
				
				// A show-type-2 message with notice text refreshes the group, forced, for group
				// messages, or the sender's profile otherwise.
				if(CommonUtil.equal(msgInfo.msg_show_type, 2)){
					if (msgInfo.msg_content != null
							&& msgInfo.msg_content.system_notify_info != null && msgInfo.msg_content.system_notify_info.other_user_notify_info != null && msgInfo.msg_content.system_notify_info.other_user_notify_info.msg_text != null){
						msgInfo.msg_content.system_notify_info.other_user_notify_info.msg_text.contains("群红包信息");
						if(CommonUtil.equal(type, 1)){
							getGroupInfo(msgInfo.to_id);
						}else{
							getUserDetailByProto(msgInfo.from_id);
						}
					}		

				}
			}else{
				// Show-type-5 messages always refresh the group or the user, forced, without
				// checking any text.
				if(CommonUtil.equal(type, 1)){
					getGroupInfo(msgInfo.to_id);
				}else{
					getUserDetailByProto(msgInfo.from_id);
				}
			}
			
			// Every saved message here, including show type 5, is grouped by its own session id.
			RecentContact contact = sessionList.get(seesionId);

			if(contact == null){
				contact = new RecentContact();
				contact.setContactId(seesionId);
				contact.setRecentContactType(type);
				contact.setLastMessageTime(messagesInfo.getCreateTime());
				String content = IMUIHelper.getLastContactContent(messagesInfo,context);
				contact.setLastMessageContent(content);
				contact.setUnreadCnt(1);
				sessionList.put(seesionId, contact);
			}else{
				contact.setUnreadCnt(contact.getUnreadCnt() + 1);
				// Keeps the preview on the newest message. Example: an existing time of 100 and a
				// message at 150 move the time to 150 and replace the content; a message at 90
				// only adds to the unread count.
				if(contact.getLastMessageTime() < messagesInfo.getCreateTime()){
					contact.setLastMessageTime(messagesInfo.getCreateTime());
					String content = IMUIHelper.getLastContactContent(messagesInfo,context);
					contact.setLastMessageContent(content);
				}
				
			}

			List<MessagesInfo> list = messageInfos.get(seesionId);

			if(list == null){
				list = new ArrayList<MessagesInfo>();
				
				list.add(messagesInfo);
				
				messageInfos.put(seesionId, list);
			}else{
				list.add(messagesInfo);
			}

			if (messagesInfo.isFile()){
				httpGetFile(messagesInfo);
			}
		}

		
		MessageCache.getInstant().addOffLineRecentContact(sessionList, msgRoboter);

		MessageCache.getInstant().addMessages(messageInfos);

		// As in the section handler, revocations run after the caches are filled.
		for(MessagesInfo messagesInfo : addInfos){
			MsgInfo msgInfo = messagesInfo.getMsgInfo();
			Integer is_group = msgInfo.is_group_msg;
			int type = is_group;
			int seesionId = messagesInfo.getSessionId();

			if (!CommonUtil.equal(msgInfo.msg_show_type, 5)){
				if(CommonUtil.equal(msgInfo.msg_content.msg_content_type, 8)){
	    			MessageCache.getInstant().removeMessageInfo(
							seesionId,
							type,
							msgInfo.msg_content.revoke_info.revoke_msg_id);
	    			Intent intent = new Intent("com.aoetech.swapshop.action.receive.msg.revoke");
	    			intent.putExtra("session_id", seesionId);
	    			intent.putExtra("contact_type", is_group);
	    			intent.putExtra("msg_seq_num", msgInfo.msg_content.revoke_info.revoke_msg_id);
	    			postIntentEvent(intent);
	    		}
			}
		}
		
		// Acknowledges with the largest id that addMessageInfos reported. Example: ids 5, 9 and 7
		// send 9; an empty list sends 0.
		long msgid = 0l;
		for(Long i : msgIds){
			if(i > msgid){
				msgid = i;
			}
		}
		// The second argument is passed to the server as is_off_line.
		sendMsgAck(msgid,1);
	}

	/**
	 * Starts the file download for a message on the shared pool and returns at once.
	 */
	public void httpGetFile(MessagesInfo messagesInfo) {
		HttpGetFileRunnable runnable = new HttpGetFileRunnable(messagesInfo, context);
		ThreadPoolManager.getInstance().executeThread(runnable);
	}

	/**
	 * Marks the message's transfer state as changed in MessageCache through changeUploadState.
	 */
	public void changeDownloadCompleteMessageState(MessagesInfo messagesInfo) {
		MessageCache.getInstant().changeUploadState(messagesInfo);
	}

	/**
	 * Acknowledges a list of received message ids with command 2051. Results are only logged;
	 * nothing is retried.
	 */
	private void sendReceiveAck(List<Long> msgids) {
		ClientSendMsgReceiveAckToServerReq req = new ClientSendMsgReceiveAckToServerReq.Builder().msg_ids(msgids).build();
		sendBytes(new ProtoBufPacket(2051, req).getBytes(), new PacketSendCallback() {

			@Override
			public void errorCallback(int s_userID) {
				Log.e("sendReceiveMessageAck error " + s_userID);
			}

			@Override
			public void callback(byte[] data) {
				try {
					byte[] recvData = ProtoBufPacket.getProtoBufInputByte(data);
					ClientSendMsgReceiveAckToServerAns ans = ClientSendMsgReceiveAckToServerAns.ADAPTER.decode(recvData);
					Log.e("sendReceiveMessageAck result : " + ans.result_code + " ; " + ans.result_string);
				} catch (Exception e) {
					Log.e("sendRedPacket " + e.toString());
				}
			}
		});
	}
	
	/**
	 * Acknowledges a single message id, with a flag the server gets as is_off_line, using command
	 * 2005. The outcome is only logged.
	 */
	private void sendMsgAck(long msgId,int offline) {
		ClientSendMsgAckToServerReq req = new ClientSendMsgAckToServerReq.Builder().msg_id(msgId).is_off_line(offline).build();
		sendBytes(new ProtoBufPacket(2005, req).getBytes(), new PacketSendCallback() {

			@Override
			public void errorCallback(int s_userID) {
				Log.e("sendReceiveMessageAck error " + s_userID);
			}

			@Override
			public void callback(byte[] data) {
				try {
					byte[] recvData = ProtoBufPacket.getProtoBufInputByte(data);
					ClientSendMsgAckToServerAns ans = ClientSendMsgAckToServerAns.ADAPTER.decode(recvData);
					Log.e("sendReceiveMessageAck result : " + ans.result_code + " ; " + ans.result_string);
				} catch (Exception e) {
					Log.e("sendRedPacket " + e.toString());
				}
			}
		});
	}
	/**
	 * Creates a red packet. On success the event carries prepay_info, which the caller presumably
	 * uses to complete payment through getPayInfo or a similar step.
	 */
	public void sendRedPacket(AliEnvelopeDetailInfo envelopeDetailInfo) {
		UserGrantAliEnvelopeInfoReq inner = new UserGrantAliEnvelopeInfoReq.Builder()
				.ali_envelope_detail_info(envelopeDetailInfo).build();

		sendPacket2(new ProtoBufPacket(3001, inner),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.send.red.packet", s_userID,
								"");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserGrantAliEnvelopeInfoAns listAns = UserGrantAliEnvelopeInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.send.red.packet",
									listAns.result_code, listAns.result_string);
							if (CommonUtil.equal(listAns.result_code, 0)) {
								intent.putExtra("prepay_info", listAns.pre_pay_info);
							}
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("sendRedPacket " + e.toString());
						}

					}

				});
	}

	/**
	 * Fetches a red packet's details and posts them as red_packet_info on success.
	 */
	public void getRedPacketDetail(int envelopeId) {
		UserGetEnvelopeDetailInfoReq inner = new UserGetEnvelopeDetailInfoReq.Builder()
				.envelope_id(envelopeId).build();

		sendPacket2(new ProtoBufPacket(3003, inner),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.red.packet.detail",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserGetEnvelopeDetailInfoAns listAns = UserGetEnvelopeDetailInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.red.packet.detail",
									listAns.result_code, listAns.result_string);
							if (CommonUtil.equal(listAns.result_code, 0)) {
								intent.putExtra("red_packet_info", listAns.ali_envelope_detail_info);
							}
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getRedPacketDetail " + e.toString());
						}

					}

				});
	}

	/**
	 * Opens a red packet. The success answer carries the updated detail as red_packet_info, under
	 * the same extra key as getRedPacketDetail.
	 */
	public void openRedPacket(int envelopeId) {
		UserOpenEnvelopeReq inner = new UserOpenEnvelopeReq.Builder().envelope_id(envelopeId).build();

		sendPacket2(new ProtoBufPacket(3005, inner),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.open.red.packet", s_userID,
								"");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
							UserOpenEnvelopeAns listAns = UserOpenEnvelopeAns.ADAPTER.decode(data);

							Intent intent = createResultIntent("com.aoetech.swapshop.action.open.red.packet",listAns.result_code, listAns.result_string);
							if (CommonUtil.equal(listAns.result_code, 0)) {
								intent.putExtra("red_packet_info", listAns.ali_envelope_detail_info);
							}
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("openRedPacket " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Requests a payment order for a pre-pay record, with the payment password. On success
	 * pay_type, pay_info and pay_order_no are posted, and pay_order_no is the key that
	 * queryPayResult takes.
	 */
	public void getPayInfo(int payType,PrePayInfo prePayInfo,String passWord) {
		UserGetPayOrderInfoReq req = new UserGetPayOrderInfoReq.Builder()
		.pay_type(payType).pre_pay_info(prePayInfo).pay_password(passWord).build();

		sendPacket2(new ProtoBufPacket(1031, req),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.pay.info",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserGetPayOrderInfoAns ans = UserGetPayOrderInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.pay.info",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("pay_type", ans.pay_type);
								intent.putExtra("pay_info", ans.pay_order_info);
								intent.putExtra("pay_order_no", ans.pay_order_no);
							}
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getPayInfo " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Looks up the outcome of a payment order by its number and posts pay_result on success.
	 */
	public void queryPayResult(String payOrderNo) {
		UserQueryPayResultReq req = new UserQueryPayResultReq.Builder()
		.pay_order_no(payOrderNo).build();

		sendPacket2(new ProtoBufPacket(1033, req),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.query.pay.result",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserQueryPayResultAns ans = UserQueryPayResultAns.ADAPTER.decode(data);
							Intent intent = createResultIntent("com.aoetech.swapshop.action.query.pay.result",ans.result_code, 
									ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("pay_result", ans.pay_result_desc);
							}
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("queryPayResult " + e.toString());
						}

					}

				});
	}

	/**
	 * Shorthand that passes envelope_pay_type 0.
	 */
	public void getMyRedPacketRecord(int query_type) {
		getMyRedPacketRecord(query_type, 0);
	}

	/**
	 * Lists red packet records. On success it posts the records, the total count, the total amount
	 * and the linked account info, and echoes query_type as operation_type on every path.
	 */
	public void getMyRedPacketRecord(final int query_type, int envelope_pay_type) {
		UserGetEnvelopeListInfoReq inner = new UserGetEnvelopeListInfoReq.Builder().query_type(query_type)
				.envelope_pay_type(envelope_pay_type).build();

		sendPacket2(new ProtoBufPacket(3007, inner),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.red.packet.record",
								s_userID, "");
						intent.putExtra("operation_type",
								query_type);
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserGetEnvelopeListInfoAns listAns = UserGetEnvelopeListInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.red.packet.record",
									listAns.result_code, listAns.result_string);
							if (CommonUtil.equal(listAns.result_code, 0)) {
								intent.putExtra("red_packet_record", 
										new ArrayList(listAns.ali_envelope_record_infos));
								intent.putExtra("red_packet_count", listAns.envelope_total_count);
								intent.putExtra("red_packet_amount", listAns.envelope_total_amount);
								intent.putExtra("ali_account_info", listAns.alipay_user_info);
							}
							intent.putExtra("operation_type",
									query_type);
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getMyRedPacketRecord " + e.toString());
						}

					}

				});
	}

	/**
	 * Binds or unbinds a third-party login, depending on operate_type, with an SMS code. On
	 * success the returned bind list replaces the platform infos in UserCache.
	 */
	public void bindThirdLogin(final int operate_type,
			UserPlatformInfo platformInfo, String sms_auth_code) {

		UserBindThirdPlatformAccountReq inner = new UserBindThirdPlatformAccountReq.Builder()
				.operate_type(operate_type).bind_infos(platformInfo)
				.sms_auth_code(sms_auth_code).build();
		sendPacket2(new ProtoBufPacket(1035, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.bind.third.platform",
								s_userID, "");
						intent.putExtra("operation_type",
								operate_type);
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserBindThirdPlatformAccountAns listAns = UserBindThirdPlatformAccountAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.bind.third.platform",
									listAns.result_code, listAns.result_string);
							intent.putExtra("operation_type",
									operate_type);
							if (CommonUtil.equal(listAns.result_code, 0)) {
								UserCache.getInstance().setUserPlatformInfos(listAns.bind_infos);
							}

							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("bindThirdLogin error " + e.toString());
						}

					}

				});
	}


	/**
	 * Fetches the login configuration for a third-party platform type. On errors operation_type is
	 * the requested type; on answers it is the type the server returns.
	 */
	public void getThirdLoginConfig(final int third_platform_type) {
		ClientGetThirdPlatformAuthConfigInfoReq inner = new ClientGetThirdPlatformAuthConfigInfoReq.Builder()
				.third_platform_type(third_platform_type).build();
		sendPacket2(new ProtoBufPacket(1037,
				inner), new PacketSendCallback() {
			@Override
			public void errorCallback(int s_userID) {
				Intent intent = createResultIntent(
						"com.aoetech.swapshop.action.get.third.platform.config",
						s_userID, "");
				intent.putExtra("operation_type",
						third_platform_type);
				postIntentEvent(intent);
			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					byte[] data = ProtoBufPacket
							.getProtoBufInputByte(msgBytes);
					ClientGetThirdPlatformAuthConfigInfoAns listAns = ClientGetThirdPlatformAuthConfigInfoAns.ADAPTER
							.decode(data);

					Intent intent = createResultIntent(
							"com.aoetech.swapshop.action.get.third.platform.config",
							listAns.result_code, listAns.result_string);
					intent.putExtra("operation_type",
							listAns.third_platform_type);
					if (CommonUtil.equal(listAns.result_code, 0)) {
						intent.putExtra("third_login_config",
								listAns.third_platform_config_info);
					}

					postIntentEvent(intent);
				} catch (Exception e) {
					Log.e("getThirdLoginConfig error " + e.toString());
				}

			}

		});
	}

	/**
	 * Adds to or removes from the blacklist, per operate_type, and posts the server's blacklist
	 * entry as operation_blacklist on success.
	 */
	public void operationBlacklist(final int operate_type, int operate_uid) {
		UserOperateBlackListReq inner = new UserOperateBlackListReq.Builder().operate_type(operate_type).operate_uid(operate_uid).build();

		sendPacket2(new ProtoBufPacket(1039,
				inner), new PacketSendCallback() {
			@Override
			public void errorCallback(int s_userID) {
				Intent intent = createResultIntent(
						"com.aoetech.swapshop.action.operation.blacklist", s_userID, "");
				intent.putExtra("operation_type", operate_type);
				postIntentEvent(intent);
			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					byte[] data = ProtoBufPacket
							.getProtoBufInputByte(msgBytes);
					UserOperateBlackListAns listAns = UserOperateBlackListAns.ADAPTER
							.decode(data);

					Intent intent = createResultIntent(
							"com.aoetech.swapshop.action.operation.blacklist",
							listAns.result_code, listAns.result_string);
					intent.putExtra("operation_type",
							operate_type);
					if (CommonUtil.equal(listAns.result_code, 0)) {
						intent.putExtra("operation_blacklist",
								listAns.user_blacklist_info);
					}

					postIntentEvent(intent);
				} catch (Exception e) {
					Log.e("operationBlacklist error " + e.toString());
				}

			}

		});
	}

	/**
	 * Flips one setting switch on a target. On success the affected record is refetched: type 0
	 * refreshes the login user, type 1 the user operate_object_cid, type 2 the group
	 * operate_object_cid (forced). Other types refetch nothing.
	 */
	public void userOperationSettingItem(final int operate_object_type,
			final int operate_object_cid, final int set_item_id, int on_off) {

		UserOperateSettingItemSwitchReq inner = new UserOperateSettingItemSwitchReq.Builder()
				.object_type(operate_object_type).object_id(operate_object_cid)
				.setting_item_id(set_item_id).switch_state(on_off).build();
		sendPacket2(new ProtoBufPacket(1041, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.user.operation.setting.item",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserOperateSettingItemSwitchAns listAns = UserOperateSettingItemSwitchAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.user.operation.setting.item",
									listAns.result_code, listAns.result_string);
							if (CommonUtil.equal(listAns.result_code, 0)) {
								if (operate_object_type == 0) {
									getUserDetailByProto(UserCache.getInstance()
											.getLoginUserId());

								} else if (operate_object_type == 1) {
									getUserDetailByProto(operate_object_cid);
								} else if (operate_object_type == 2) {
									getGroupInfo(operate_object_cid);
								}
							}

							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("operationBlacklist error " + e.toString());
						}

					}

				});
	}

	/**
	 * Reports a screenshot event on an object. Both callbacks are empty, so no result reaches the
	 * caller.
	 */
	public void uploadScreenShot(final int notify_type,
			final int notify_object_id) {
		UserSendScreenShotEventNotifyReq inner = new UserSendScreenShotEventNotifyReq.Builder().notify_type(notify_type)
				.notify_object_id(notify_object_id).build();
		sendPacket2(new ProtoBufPacket(1045,
				inner), new PacketSendCallback() {
			@Override
			public void errorCallback(int s_userID) {
			}

			@Override
			public void callback(byte[] msgBytes) {
			}

		});
	}

	/**
	 * Uploads phone contacts. On success it posts the matched contacts and the invite SMS text.
	 */
	public void clientUploadPhoneContact(
			List<PhoneContactUserInfo> phone_contact_user_info) {
		ClientGetPhoneContactUserInfoReq inner = new ClientGetPhoneContactUserInfoReq.Builder()
				.phone_contact_user_info(phone_contact_user_info).build();

		sendPacket2(new ProtoBufPacket(1047, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent("com.aoetech.swapshop.action.upload.phone.contact",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							ClientGetPhoneContactUserInfoAns listAns = ClientGetPhoneContactUserInfoAns.ADAPTER
									.decode(data);
							Intent intent = createResultIntent("com.aoetech.swapshop.action.upload.phone.contact",
									listAns.result_code, listAns.result_string);
							if (CommonUtil.equal(listAns.result_code, 0)) {
								intent.putExtra("phone_contacts",
										new ArrayList<PhoneContactUserInfo>(listAns.phone_contact_user_info));
								intent.putExtra("sms_content", listAns.user_invite_friend_sms_content);
							}
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("operationBlacklist error " + e.toString());
						}

					}

				});
	}

	/**
	 * Asks the server to revoke a sent message by its id. Removing it locally is left to the
	 * revoke message the server pushes back, which handleReceivedMessages handles.
	 */
	public void revokeMessage(final long msg_seq_no) {
		ClientRevokeMsgReq inner = new ClientRevokeMsgReq.Builder().msg_id(msg_seq_no).build();

		sendPacket2(new ProtoBufPacket(2007, inner),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.revoke.msg", s_userID,
								"");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							ClientRevokeMsgAns listAns = ClientRevokeMsgAns.ADAPTER
									.decode(data);
							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.revoke.msg",
									listAns.result_code, listAns.result_string);
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("operationBlacklist error " + e.toString());
						}

					}

				});
	}

	/**
	 * Deletes a file message on the server and posts the result only; no local cache is changed
	 * here.
	 */
	public void deleteFileMessage(final long msg_seq_no) {
		UserDeleteFileMsgReq inner = new UserDeleteFileMsgReq.Builder().msg_id(msg_seq_no).build();

		sendPacket2(new ProtoBufPacket(2061, inner),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.delete_file.msg", s_userID,
								"");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserDeleteFileMsgAns listAns = UserDeleteFileMsgAns.ADAPTER.decode(data);
							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.delete_file.msg",
									listAns.result_code, listAns.result_string);
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("deleteFileMessage error " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Gets an upload token for a file identified by etag. The result goes to sendCallback rather
	 * than an Intent: the error code with a null packet, or the answer's code, string and decoded
	 * answer.
	 */
	public void getFileUploadToken(final int sdk_type,String etag,final SendPacketCallBack sendCallback) {
		ClientGetFileUploadTokenReq inner = new ClientGetFileUploadTokenReq.Builder().file_etag(etag).file_sdk_type(sdk_type).build();

		sendPacket2(new ProtoBufPacket(1051, inner),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						if(sendCallback != null){
							sendCallback.callBack(s_userID, "", null);
						}
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							ClientGetFileUploadTokenAns listAns = ClientGetFileUploadTokenAns.ADAPTER.decode(data);
							if(sendCallback != null){
								sendCallback.callBack(listAns.result_code, listAns.result_string, listAns);
							}
						} catch (Exception e) {
							Log.e("getFileUploadToken error " + e.toString());
							if(sendCallback != null){
								// A decode failure reports -4 to the caller, so the caller is not
								// left waiting.
								sendCallback.callBack(-4, "", null);
							}
						}

					}

				});
	}
	
	/**
	 * Registers the push handler that replaces the function item list in UserCache. The key is "3"
	 * + "1054" + "0" = "310540", and nothing is registered while activityService is null.
	 */
	public void initFunctionCallBack() {
		String key = String.valueOf(3) + String.valueOf(1054)
				+ String.valueOf(0);
		PacketSendCallback sendCallback = new PacketSendCallback() {
			@Override
			public void errorCallback(int s_userID) {

			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					ServerSendFunctionInfoNotify listAns = ServerSendFunctionInfoNotify.ADAPTER.decode(data);
					UserCache.getInstance().setFunctionItemInfos(listAns.function_item_infos);
					
				} catch (Exception e) {
					Log.e("getFileUploadToken error " + e.toString());
				}
			}
		};
		if (activityService != null) {
			activityService.setReceiveCallback(key, sendCallback);
		}
	}

	/**
	 * Reports a video call action. The talk_cnt argument is sent in the talk_uid field.
	 */
	public void uploadVideoCallAction(final int action_type, final int video_type, int talk_cnt) {
		VideoCallActionUploadReq inner =new VideoCallActionUploadReq.Builder()
			.action_type(action_type).video_type(video_type).talk_uid(talk_cnt).build();
		
		sendPacket2(new ProtoBufPacket(2009, inner),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.video.call.action.upload", s_userID,
								"");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							VideoCallActionUploadAns listAns = VideoCallActionUploadAns.ADAPTER.decode(data);
							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.video.call.action.upload",
									listAns.result_code, listAns.result_string);
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("uploadVideoCallAction error " + e.toString());
						}

					}

				});
	}

	/**
	 * Fetches an app's info by id. app_id is echoed on both paths, so a screen can match the
	 * answer to its request; app_info is attached regardless of the result code.
	 */
	public void getAppInfo(final String appId) {
		ClientGetAppInfoInOpenPlatformReq inner = new ClientGetAppInfoInOpenPlatformReq.Builder().app_id(appId).build();

		sendPacket2(new ProtoBufPacket(2013, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.app.info",
								s_userID, "");
						intent.putExtra("app_id", appId);
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							ClientGetAppInfoInOpenPlatformAns listAns = ClientGetAppInfoInOpenPlatformAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.app.info",
									listAns.result_code, listAns.result_string);
							intent.putExtra("app_info", listAns.app_info);
							intent.putExtra("app_id", appId);
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getAppInfo error " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Files a report about an object. Like authPassWord it is sent through sendBytes without a
	 * login user id.
	 */
	public void sendReport(final int reportType, final int reportObject, String explanation) {
		UserReportAndComplaintsReq inner = new UserReportAndComplaintsReq.Builder().explanation(explanation).report_type(reportType).report_object(reportObject).build();

		sendBytes(new ProtoBufPacket(1043, inner).getBytes(),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.report.complaints",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							ProtoBufPacket packet = new ProtoBufPacket();

							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserReportAndComplaintsAns listAns = UserReportAndComplaintsAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.report.complaints",
									listAns.result_code, listAns.result_string);
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("sendReport " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Requests an authorization code for an app. The request's scope field carries packageName and
	 * its state field carries code.
	 */
	public void getAuthInfo(final String appId, String packageName, String code) {
		ClientGetAuthorizationCodeReq inner = new ClientGetAuthorizationCodeReq.Builder().app_id(appId).scope(packageName).state(code).build();

		sendPacket2(new ProtoBufPacket(2015, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.auth.info",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							ClientGetAuthorizationCodeAns listAns = ClientGetAuthorizationCodeAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.auth.info",
									listAns.result_code, listAns.result_string);
							
							intent.putExtra("auth_info", listAns.auth_info);
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getAuthInfo " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Updates the account-level switches. On success UserCache takes the server's echoed switches
	 * rather than the ones that were sent.
	 */
	public void setSystemSwitch(SwitchOfSystem switchOfSystem) {
		SetUpSystemSwitchReq inner = new SetUpSystemSwitchReq.Builder().switch_of_system(switchOfSystem).build();

		sendPacket2(new ProtoBufPacket(2043, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.set.system.switch",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							SetUpSystemSwitchAns listAns = SetUpSystemSwitchAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.set.system.switch",
									listAns.result_code, listAns.result_string);
							
							if (CommonUtil.equal(listAns.result_code, 0)) {
								UserCache.getInstance().setSystemSwitch(listAns.switch_of_system);
				        	}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("setSystemSwitch error " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Reads the account-level switches and caches them on success.
	 */
	public void getSystemSwitch() {
		ClientGetSystemSwitchReq inner = new ClientGetSystemSwitchReq.Builder().build();

		sendPacket2(new ProtoBufPacket(2045, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.system.switch",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							ClientGetSystemSwitchAns listAns = ClientGetSystemSwitchAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.system.switch",
									listAns.result_code, listAns.result_string);
							
							if (CommonUtil.equal(listAns.result_code, 0)) {
								UserCache.getInstance().setSystemSwitch(listAns.switch_of_system);
				        	}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getSystemSwitch error " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Starts a transfer. On success prepay_info is posted for the payment step.
	 */
	public void transferAccounts(TransferAccountsDetailInfo transferAccountsDetailInfo) {
		TransferAccountsReq req = new TransferAccountsReq.Builder().transfer_accounts_detail_info(transferAccountsDetailInfo).build();

		sendPacket2(new ProtoBufPacket(3201, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.transfer.account",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							TransferAccountsAns ans = TransferAccountsAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.transfer.account",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("prepay_info", ans.pre_pay_info);
							}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getSystemSwitch error " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Fetches one transfer's details and posts them as transfer_detail on success.
	 */
	public void getTransferDetail(int transferId) {
		UserGetTransferAccountsDetailInfoReq req = new UserGetTransferAccountsDetailInfoReq.Builder()
				.transfer_id(transferId).build();

		sendPacket2(new ProtoBufPacket(3203, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.transfer.detail",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserGetTransferAccountsDetailInfoAns ans = UserGetTransferAccountsDetailInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.transfer.detail",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("transfer_detail", ans.transfer_accounts_detail_info);
							}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getSystemSwitch error " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Accepts or refuses a transfer per operateType, and posts the updated detail under the same
	 * transfer_detail key as getTransferDetail.
	 */
	public void operationTransfer(int operateType,int transferId) {
		UserRecvTransferAccountsReq req = new UserRecvTransferAccountsReq.Builder()
				.operate_type(operateType).transfer_id(transferId).build();

		sendPacket2(new ProtoBufPacket(3205, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.operation_transfer",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserRecvTransferAccountsAns ans = UserRecvTransferAccountsAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.operation_transfer",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("transfer_detail", ans.transfer_accounts_detail_info);
							}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getSystemSwitch error " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Loads the recharge options. On success it posts the items, the notice text and the minimum
	 * and maximum amounts.
	 */
	public void getRechargeItem() {
		UserGetRechargeItemListInfoReq req = new UserGetRechargeItemListInfoReq.Builder()
				.build();

		sendPacket2(new ProtoBufPacket(3207, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.recharge.item",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserGetRechargeItemListInfoAns ans = UserGetRechargeItemListInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.recharge.item",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("recharge_item", new ArrayList(ans.recharge_item_infos));
								intent.putExtra("recharge_input_notice", ans.recharge_desc);
								intent.putExtra("recharge_min_amount", ans.recharge_amount_min);
								intent.putExtra("recharge_max_amount", ans.recharge_amount_max);
							}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getSystemSwitch error " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Starts a recharge of amount through payType. The call returns at once; the request is sent
	 * from a pool thread, and its answer arrives later as a user.recharge event.
	 */
	public void userRecharge(final int payType,final int amount) {
		
		// resolving the client IP needs network access, so the request is built off the calling thread
		ThreadPoolManager.getInstance().executeThread(new Runnable()
		{

			@Override
			public void run()
			{
				UserRechargeAppointItemReq req = new UserRechargeAppointItemReq.Builder()
				.pay_type(payType).amount(amount).client_ip(CommonUtil.getNetIp()).build();
				
				ProtoBufPacket packet = new ProtoBufPacket(3209, req);
				// Sent from the pool thread, so the callbacks below never run on the caller's
				// thread.
				sendPacket2(packet,
						new PacketSendCallback() {
							@Override
							public void errorCallback(int s_userID) {
								Intent intent = createResultIntent(
										"com.aoetech.swapshop.action.user.recharge",
										s_userID, "");
								postIntentEvent(intent);
							}

							@Override
							public void callback(byte[] msgBytes) {
								try {
									byte[] data = ProtoBufPacket
											.getProtoBufInputByte(msgBytes);
									UserRechargeAppointItemAns ans = UserRechargeAppointItemAns.ADAPTER
											.decode(data);

									Intent intent = createResultIntent(
											"com.aoetech.swapshop.action.user.recharge",
											ans.result_code, ans.result_string);
									if (CommonUtil.equal(ans.result_code, 0)) {
										intent.putExtra("pay_type",ans.pay_type);
										intent.putExtra("pay_info", ans.pay_info);
										intent.putExtra("pay_order_no", ans.recharge_order_no);
									}
									
									postIntentEvent(intent);
								} catch (Exception e) {
									Log.e("getSystemSwitch error " + e.toString());
								}

							}

						});
			}
			
		});
	}
	
	/**
	 * Applies for a withdrawal with the payment password and the login user id. On success the
	 * server's withdrawal record is posted.
	 */
	public void userWithDraw(WithDrawInfo withDrawInfo,String passWord) {
		UserApplyWithDrawReq req = new UserApplyWithDrawReq.Builder()
		.pass_word(passWord).with_draw_info(withDrawInfo).uid(UserCache.getInstance().getLoginUserId()).build();

		sendPacket2(new ProtoBufPacket(3211, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.user.with.draw",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserApplyWithDrawAns ans = UserApplyWithDrawAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.user.with.draw",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("with_draw_info", ans.with_draw_info);
							}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("userWithDraw error:" + e.toString());
						}

					}

				});
	}
	
	/**
	 * Pages withdrawal records starting from localFlowId and posts them as an ArrayList on
	 * success.
	 */
	public void getWithDrawList(int localFlowId) {
		UserGetWithDrawListInfoReq req = new UserGetWithDrawListInfoReq.Builder()
				.local_flow_id_min(localFlowId).build();

		sendPacket2(new ProtoBufPacket(3213, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.with.draw.list.info",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserGetWithDrawListInfoAns ans = UserGetWithDrawListInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.with.draw.list.info",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("with_draw_info", new ArrayList<WithDrawInfo>(ans.with_draw_infos));
							}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getWithDrawList error:" + e.toString());
						}

					}

				});
	}
	
	/**
	 * Changes the withdrawal account list per operateType. On success the full list is posted, and
	 * operation_type is echoed on both paths.
	 */
	public void operationWithDrawAccountListInfo(WithDrawAccountInfo withDrawAccountInfo,final int operateType) {
		UserOperateWithDrawAccountListInfoReq req = new UserOperateWithDrawAccountListInfoReq.Builder()
				.with_draw_account_info(withDrawAccountInfo).operate_type(operateType).build();

		sendPacket2(new ProtoBufPacket(3215, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.operation.with.draw.account",
								s_userID, "");
						intent.putExtra("operation_type", operateType);
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserOperateWithDrawAccountListInfoAns ans = UserOperateWithDrawAccountListInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.operation.with.draw.account",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("with_draw_account_info", new ArrayList<WithDrawAccountInfo>(ans.with_draw_account_infos));
							}
							intent.putExtra("operation_type", operateType);
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("operationWithDrawAccountListInfo error:" + e.toString());
						}

					}

				});
	}
	
	/**
	 * Fetches the wallet balance. On success it caches the balance in UserCache; the event carries
	 * only the result.
	 */
	public void getWalletInfo() {
		GetWalletBalanceReq req = new GetWalletBalanceReq.Builder()
				.build();

		sendPacket2(new ProtoBufPacket(3217, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.wallet.info",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							GetWalletBalanceAns ans = GetWalletBalanceAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.wallet.info",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								UserCache.getInstance().setWalletBalanceInfo(ans.wallet_balance_info);
							}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("operationWithDrawAccountListInfo error:" + e.toString());
						}

					}

				});
	}
	
	/**
	 * Pages wallet balance changes from local_flow_id_min. It posts under the same action as
	 * getWalletInfo, so a receiver of that action sees both kinds of event.
	 */
	public void getWalletExchangeList(int local_flow_id_min) {
		GetWalletBalanceExchangeListReq req = new GetWalletBalanceExchangeListReq.Builder()
				.local_flow_id_min(local_flow_id_min).build();

		sendPacket2(new ProtoBufPacket(3219, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.wallet.info",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							GetWalletBalanceExchangeListAns ans = GetWalletBalanceExchangeListAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.wallet.info",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("wallet_exchange_info", new ArrayList(ans.wallet_balance_exchange_infos));
							}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getWithDrawList error:" + e.toString());
						}

					}

				});
	}

	/**
	 * Pages recharge records starting from localFlowId.
	 */
	public void getRechargeList(int localFlowId) {
		UserGetRechargeListInfoReq req = new UserGetRechargeListInfoReq.Builder()
				.local_flow_id_min(localFlowId).build();

		sendPacket2(new ProtoBufPacket(3221, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.recharge.list.info",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserGetRechargeListInfoAns ans = UserGetRechargeListInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.recharge.list.info",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("recharge_info", new ArrayList(ans.recharge_detail_infos));
							}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getWithDrawList error:" + e.toString());
						}

					}

				});
	}
	
	/**
	 * Loads the withdrawal tax, rate and amount limits, posted on success.
	 */
	public void getWithDrawRate() {
		UserGetWithDrawTaxRateReq req = new UserGetWithDrawTaxRateReq.Builder()
				.build();
		
		sendPacket2(new ProtoBufPacket(3223, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.with.draw.rate",
								s_userID, "");
						postIntentEvent(intent);
					}
					
					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserGetWithDrawTaxRateAns ans = UserGetWithDrawTaxRateAns.ADAPTER
									.decode(data);
							
							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.with.draw.rate",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("with_draw_tax", ans.tax);
								intent.putExtra("with_draw_rate", ans.rate);
								// The minimum amount uses the dotted key with.draw.min.amount,
								// while the other keys use underscores; receivers must read it by
								// that exact key.
								intent.putExtra("with.draw.min.amount", ans.min_with_draw_amount);
								intent.putExtra("with_draw_max_amount", ans.max_with_draw_amount);
							}
							
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getWithDrawList error:" + e.toString());
						}
						
					}
					
				});
	}
	
	/**
	 * Fetches the app's function list. The event is posted first and UserCache is updated after
	 * it, so a listener that reads the cache straight away may still see the previous items.
	 */
	public void getFunction() {
		SWGetAppFunctionInfoReq req = new SWGetAppFunctionInfoReq.Builder()
				.build();

		sendPacket2(new ProtoBufPacket(1055, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.function.info",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							SWGetAppFunctionInfoAns ans = SWGetAppFunctionInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.function.info",
									ans.result_code, ans.result_string);
							postIntentEvent(intent);
							
							UserCache.getInstance().setFunctionItemInfos(ans.function_item_infos);
						} catch (Exception e) {
							Log.e("getFunction " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Requests one page of offline messages older than lOfflineMsgMinId, with 0 for the first
	 * page. A success answer is handled on a pool thread by handleSectionOfflineMessages, which
	 * calls back here with the next starting id. Errors and failure codes end the paging silently.
	 */
	public void getOfflineMessage(long lOfflineMsgMinId)
	{
		ClientGetSectionOfflineMsgReq req = new ClientGetSectionOfflineMsgReq.Builder().last_offline_msg_id_min(lOfflineMsgMinId).build();

		sendPacket2(new ProtoBufPacket(2053, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							final ClientGetSectionOfflineMsgAns ans = ClientGetSectionOfflineMsgAns.ADAPTER.decode(data);
							
							if(CommonUtil.equal(ans.result_code, 0)){
								// The page is processed on a pool thread so the reply callback
								// returns at once. The synchronized handler keeps pages and online
								// batches from interleaving.
								ThreadPoolManager.getInstance().executeThread(new Runnable(){
									
									@Override
									public void run()
									{
										handleSectionOfflineMessages(ans.offline_msg_infos,ans.un_received_msg_total_num,ans.un_received_msg_id_min);
									}
									
								});
							}
						} catch (Exception e) {
							Log.e("getOfflineMessage " + e.toString());
						}
					}
		});
	}
	
	/**
	 * Starts offline paging from the beginning, using 0 as the first minimum id.
	 */
	public void getOfflineMessage() {
		getOfflineMessage(0);
	}

	/**
	 * Requests the video-call signature only when a user is logged in (login user id not 0). On
	 * success the signature is passed to the connect call of the video helper; failures are only
	 * logged.
	 */
	public void getTencentVideoSign() {
		if (UserCache.getInstance().getLoginUserId() != 0) {
			ClientGetTencentVideoSignReq req = new ClientGetTencentVideoSignReq.Builder()
					.uid(UserCache.getInstance().getLoginUserId()).build();
			sendPacket2(new ProtoBufPacket(2011, req),
					new PacketSendCallback() {
						@Override
						public void errorCallback(int resultCode) {
						}

						@Override
						public void callback(byte[] msgBytes) {
							try {

								byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
								ClientGetTencentVideoSignAns listAns = ClientGetTencentVideoSignAns.ADAPTER
										.decode(data);
								if (CommonUtil.equal(listAns.result_code, 0)) {
									RongCloudUtils.getInstant().connect(listAns.tencent_video_sign);
								}

							} catch (Exception e) {
								Log.e("getTencentVideoSign error " + e.toString());
							}

						}

					});
		}
	}
	
	/**
	 * Accepts or rejects an application. On success it stores the updated notice in the database
	 * and posts it. When the new apply_state is 2, it also caches the friend for apply type 1 or
	 * the group for apply type 2.
	 */
	public void operationApplyInfo(final int applyId,final int applyType,final int operate) {

		UserOperateApplyReq inner = new UserOperateApplyReq.Builder()
				.apply_id(applyId).apply_type(applyType).operate(operate).build();
		sendPacket2(new ProtoBufPacket(1061, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.operation.apply.info",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserOperateApplyAns listAns = UserOperateApplyAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.operation.apply.info",
									listAns.result_code, listAns.result_string);
							intent.putExtra("apply_id", applyId);
							if (CommonUtil.equal(listAns.result_code, 0)) {
								// Reads apply_state from the notice directly, so the answer must
								// carry new_friends_apply_notice when the result is 0.
								if(CommonUtil.equal(listAns.new_friends_apply_notice.apply_state, 2)){
									if(CommonUtil.equal(applyType, 1)){
										UserCache.getInstance().setFriendInfo(listAns.user_info);
									}else if(CommonUtil.equal(applyType, 2)){
										UserCache.getInstance().setGroupInfo(listAns.group_info);
									}
								}
								
								intent.putExtra("apply_info", listAns.new_friends_apply_notice);
								
								UserDbManager.getInstant().updateApplyInfo(listAns.new_friends_apply_notice);
							}

							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("operationApplyInfo error " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Re-reads one application's state, stores it in the database and posts it as apply_info on
	 * success.
	 */
	public void getApplyInfo(final int applyId) {
		UserQueryApplyStateReq inner = new UserQueryApplyStateReq.Builder()
				.apply_id(applyId).build();

		sendPacket2(new ProtoBufPacket(1063, inner),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.get.apply.info", s_userID,
								"");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserQueryApplyStateAns listAns = UserQueryApplyStateAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.get.apply.info",
									listAns.result_code, listAns.result_string);
							intent.putExtra("apply_id", applyId);
							if (CommonUtil.equal(listAns.result_code, 0)) {
								intent.putExtra("apply_info",
										listAns.new_friends_apply_notice);
								
								UserDbManager.getInstant().updateApplyInfo(listAns.new_friends_apply_notice);
							}

							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getApplyInfo error " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Registers the push handler that updates the count of unhandled applications. The key is "3"
	 * + "1060" + "0" = "310600", and nothing is registered while activityService is null.
	 */
	public void initApplyNotDealNum() {
		String key = String.valueOf(3) + String.valueOf(1060)
				+ String.valueOf(0);
		PacketSendCallback sendCallback = new PacketSendCallback() {
			@Override
			public void errorCallback(int s_userID) {

			}

			@Override
			public void callback(byte[] msgBytes) {
				try {
					byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
					ServerSendApplyNotDealWithNum listAns = ServerSendApplyNotDealWithNum.ADAPTER.decode(data);
					UserCache.getInstance().setApplyNotDealCount(listAns.not_deal_with_num);
					
				} catch (Exception e) {
					Log.e("getFileUploadToken error " + e.toString());
				}
			}
		};
		if (activityService != null) {
			activityService.setReceiveCallback(key, sendCallback);
		}
	}
	
	/**
	 * Loads the application list for a type and writes each notice to the database. The event
	 * carries only apply_type and the result, so screens reload the list from the database.
	 */
	public void getApplyList(final int applyType) {
		UserGetApplyInfoReq inner = new UserGetApplyInfoReq.Builder()
				.apply_type(applyType).build();

		sendPacket2(new ProtoBufPacket(1065, inner),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.get.apply.list", s_userID,
								"");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserGetApplyInfoAns listAns = UserGetApplyInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.get.apply.list",
									listAns.result_code, listAns.result_string);
							intent.putExtra("apply_type", applyType);
							if (CommonUtil.equal(listAns.result_code, 0) && 
									listAns.new_friends_apply_notice != null) {
								for(NewFriendsApplyNotice apply : listAns.new_friends_apply_notice){
									UserDbManager.getInstant().updateApplyInfo(apply);
								}
							}

							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getApplyList error " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Checks for an app update. The whole answer is stored in UserCache whatever its result code,
	 * then the event is posted.
	 */
	public void checkUpdate() {
		SWGetAppUpdateInfoReq inner = new SWGetAppUpdateInfoReq.Builder().build();

		sendPacket2(new ProtoBufPacket(1057, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.check.update",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							SWGetAppUpdateInfoAns listAns = SWGetAppUpdateInfoAns.ADAPTER
									.decode(data);

							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.check.update",
									listAns.result_code, listAns.result_string);
							
							UserCache.getInstance().setUpdateInfo(listAns);
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("checkUpdate error " + e.toString());
						}

					}

				});
	}
	
	/**
	 * Forwards the listed message ids to a user or group, with isGroup choosing which, and posts
	 * only the result.
	 */
	public void forwardMsgInfo(int forwardType,int isGroup,int toId,List<Long> msgIds) {
		UserForwardMsgInfoReq inner = new UserForwardMsgInfoReq.Builder()
				.forward_type(forwardType).forward_msg_ids(msgIds).is_group_msg(isGroup).to_id(toId).build();

		sendPacket2(new ProtoBufPacket(2055, inner),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.forward.msg.info",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
							UserForwardMsgInfoAns listAns = UserForwardMsgInfoAns.ADAPTER.decode(data);
							
							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.forward.msg.info",
									listAns.result_code, listAns.result_string);
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("forwardMsgInfo error:" + e.toString());
						}
						
					}
					
				});
	}
	
	/**
	 * Callback for direct result delivery. code and msg come from the answer or the error path,
	 * and packet is the decoded answer, or null on error.
	 */
	public interface SendPacketCallBack{
		void callBack(int code,String msg,Object packet); 
	}
	
	/**
	 * Asks for a customer service user id and returns the decoded answer through sendCallback. A
	 * decode failure is only logged, and the callback is not called in that case.
	 */
	public void getOnlineCustomer(final SendPacketCallBack sendCallback) {
		ClientGetCustomerServicerUidReq req = new ClientGetCustomerServicerUidReq.Builder()
				.build();
		
		sendPacket2(new ProtoBufPacket(1067, req),
				new PacketSendCallback() {
					@Override
					public void errorCallback(int s_userID) {
						if(sendCallback != null){
							sendCallback.callBack(s_userID, "", null);
						}
					}
					
					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							ClientGetCustomerServicerUidAns listAns = ClientGetCustomerServicerUidAns.ADAPTER
									.decode(data);
							
							if(sendCallback != null){
								sendCallback.callBack(listAns.result_code, listAns.result_string, listAns);
							}
						} catch (Exception e) {
							Log.e("queryPayResult " + e.toString());
						}
						
					}
					
				});
	}
	
	/**
	 * Searches a conversation's history for keyword starting from msgId, and posts matches as
	 * more_message.
	 */
	public void searchMessage(final int seesionId,int conversationType,String keyword,long msgId) {
		
		UserSearchHistoryMsgReq req = new UserSearchHistoryMsgReq.Builder()
		.is_group_msg(conversationType).object_id(seesionId).key_word(keyword).msg_id_min(msgId).build();

		sendPacket2(new ProtoBufPacket(2063, req),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.search.message",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket.getProtoBufInputByte(msgBytes);
							UserSearchHistoryMsgAns ans = UserSearchHistoryMsgAns.ADAPTER.decode(data);
							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.search.message",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("more_message", new ArrayList<MsgInfo>(ans.msg_infos));
							}
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getMoreMsg " + e.toString());
						}
						
					}
					
				});
	}
	
	/**
	 * Pages history in a conversation from msgId in the given direction. It posts under the same
	 * more_message key as the search, but on its own action.
	 */
	public void getMoreMsg(final int seesionId,int conversationType,long msgId,int msgDirection) {
		
		UserGetMoreMsgInfoReq req = new UserGetMoreMsgInfoReq.Builder()
		.is_group_msg(conversationType).object_id(seesionId).msg_id_min(msgId).msg_direction(msgDirection).build();

		sendPacket2(new ProtoBufPacket(2057, req),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.more.message",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserGetMoreMsgInfoAns ans = UserGetMoreMsgInfoAns.ADAPTER
									.decode(data);
							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.more.message",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("more_message", new ArrayList<MsgInfo>(ans.msg_infos));
							}
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getMoreMsg " + e.toString());
						}
						
					}
					
				});
	}
	
	/**
	 * Pages the file messages of a conversation from msgId, posting them as more_message on the
	 * get.file.message action.
	 */
	public void getFileMsg(final int seesionId,int conversationType,long msgId) {
		
		UserGetFileListInfoReq req = new UserGetFileListInfoReq.Builder()
		.is_group_msg(conversationType).object_id(seesionId).msg_id_min(msgId).build();

		sendPacket2(new ProtoBufPacket(2059, req),
				new PacketSendCallback() {

					@Override
					public void errorCallback(int s_userID) {
						Intent intent = createResultIntent(
								"com.aoetech.swapshop.action.get.file.message",
								s_userID, "");
						postIntentEvent(intent);
					}

					@Override
					public void callback(byte[] msgBytes) {
						try {
							byte[] data = ProtoBufPacket
									.getProtoBufInputByte(msgBytes);
							UserGetFileListInfoAns ans = UserGetFileListInfoAns.ADAPTER
									.decode(data);
							Intent intent = createResultIntent(
									"com.aoetech.swapshop.action.get.file.message",
									ans.result_code, ans.result_string);
							if (CommonUtil.equal(ans.result_code, 0)) {
								intent.putExtra("more_message", new ArrayList<MsgInfo>(ans.msg_infos));
							}
							postIntentEvent(intent);
						} catch (Exception e) {
							Log.e("getFileMsg " + e.toString());
						}
					}

				});
	}

	/**
	 * Keeps nothing to clear: the throttle map and registered callbacks survive a reset.
	 */
	@Override
	public void reset()
	{
		
	}

}
