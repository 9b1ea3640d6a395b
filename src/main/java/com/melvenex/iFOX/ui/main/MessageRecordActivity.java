/*
 * Shows one conversation's message history in a pull-to-refresh list and lets the user act on
 * single messages from a long-press menu. initViews reads the session id, contact type and
 * starting sequence number from the launching Intent, and onViewReady uses them to set up the
 * adapter and send the first history request. Replies arrive later through onAction, which routes
 * each action string to adapter updates, popups or toasts. The Handler takes messages posted by
 * the adapter and popups for audio, burn-after-read and red-packet events. pendingEnvelopeId is
 * written by the Handler and later compared in onAction.
 */
package com.melvenex.iFOX.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.MessageCache;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewLongClickListener;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.entity.RecentContact;
import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.ui.main.adapter.MessageAdapter;
import com.melvenex.iFOX.ui.main.popwindow.BurnAfterReadMessagePopupWindow;
import com.melvenex.iFOX.ui.main.popwindow.OpenAliRedPacketPopupWindow;
import com.melvenex.iFOX.ui.main.popwindow.OpenEnvelopePopupWindow;
import com.melvenex.iFOX.ui.main.popwindow.OperationListPopupWindow;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.ui.utils.MessageHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.ProtobufUtil;
import com.melvenex.swapshop.library.log.Log;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageRecordActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener{
	//内容view
	private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
	private SmartRefreshLayout smartRefreshLayout;
	private RecyclerView recyclerView;
	private MessageAdapter messageAdapter;
	private LinearLayoutManager layoutManager;
    //数据全局变量
    private long msgSeqNum = 0, minMsgId ;
    /**
     * Set before each history request and read when the reply arrives, so the adapter can tell a
     * refresh batch from a load-more batch.
     */
    private boolean isRefreshing;

	//阅后即焚
	private BurnAfterReadMessagePopupWindow burnAfterReadPopup;
	/**
	 * Set by Handler message 1009. A red-packet detail reply opens a popup only when its envelope
	 * id matches this value, and the value is then reset to 0.
	 */
	private int pendingEnvelopeId;
	private OpenAliRedPacketPopupWindow aliRedPacketPopup;
	private OpenEnvelopePopupWindow envelopePopup;

    /**
     * Both default to 0 when the Intent lacks them. They identify the conversation and are
     * compared against incoming broadcasts so that events from other sessions are ignored.
     */
    private int sessionId, contactType;

    @Override
    protected void initViews() {
        super.initViews();
        // onViewReady depends on these three values already being read when it builds the session
        // and sends the first fetch.
        msgSeqNum = getIntent().getLongExtra("msg_seq_num", 0);
        sessionId = getIntent().getIntExtra("session_id",0);
        contactType = getIntent().getIntExtra("contact_type", 0);
    }

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);

        //content布局初始化
		refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);

		smartRefreshLayout = refreshRecyclerView.getSmartRefreshLayout();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

		recyclerView = refreshRecyclerView.getRecyclerView();
		layoutManager= new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		// The Handler is passed in so the adapter can post the 2003, 45, 46, 47 and 1009 messages
		// handled in initHandler.
		messageAdapter = new MessageAdapter(this, handler);
        RecentContact recentInfo = new RecentContact();
        recentInfo.setContactId(sessionId);
        recentInfo.setRecentContactType(contactType);

        messageAdapter.setRecyclerView(recyclerView);
        messageAdapter.setSession(recentInfo);
        messageAdapter.setIMServiceHelper(mServiceHelper);
        messageAdapter.setMessagesInfoRecyclerViewLongClickListener(
                new RecyclerViewLongClickListener<MessagesInfo>() {
            @Override
            public void onLongClickListener(final MessagesInfo info, int position) {
                // The menu is built again on every long press, so which items appear always
                // reflects the message and the current time.
                List<OperationListPopupWindow.OperationItem> operationItemList = new ArrayList<>();
                // Copy is offered only for messages whose content type is 1.
                if(CommonUtil.equal(info.getMsgContentInfo().msg_content_type, 1)){
                    OperationListPopupWindow.OperationItem item = new OperationListPopupWindow.OperationItem();
                    item.mItemName = "复制";
                    item.mOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IMUIHelper.copyContentToClipborad(activity, info.getMsgContentInfo().string_content);
                        }
                    };
                    operationItemList.add(item);
                }

                if(MessageHelper.isMessageCanReward(info)){
                    OperationListPopupWindow.OperationItem item = new OperationListPopupWindow.OperationItem();
                    item.mItemName = "转发";
                    item.mOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, ChooseUserforwardMsgActivity.class);
                            ArrayList<MessagesInfo> messageInfoList = new ArrayList<>();
                            messageInfoList.add(info);
                            intent.putExtra("forward_message",  messageInfoList);
                            intent.putExtra("forward_type",  1);
                            startActivity(intent);
                        }
                    };
                    operationItemList.add(item);
                }

                // Times are in seconds, so own messages can be revoked for 120 seconds. Example:
                // now = 1,000,000 s gives revokeTime = 999,880; a message created at 999,900
                // passes, one created at 999,800 does not.
                int revokeTime = (int)(System.currentTimeMillis()/1000) - 2*60;
                boolean canRevoke = info.getFromId() == (UserCache.getInstance().getLoginUserId()) && info.getCreateTime() > revokeTime;

                // In a group (contact type 1), a group role of 1 or 2 allows revoking any message,
                // whatever its sender or age.
                if(recentInfo.getRecentContactType() == 1){
                    int myRole = IMUIHelper.getGroupRole(UserCache.getInstance().getGroupInfo(recentInfo.getContactId()));

                    if(myRole == 1 || myRole == 2){
                        canRevoke = true;
                    }
                }

                if(canRevoke){
                    OperationListPopupWindow.OperationItem item = new OperationListPopupWindow.OperationItem();
                    item.mItemName = "撤回";
                    item.mOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MessageInfoManager.getInstant().revokeMessage(info.getSeqNo());
                            // The dialog opened here is dismissed when the revoke reply reaches
                            // onAction.
                            showDialog("","",false);
                        }
                    };
                    operationItemList.add(item);
                }

                // Delete is always offered. It removes the message only from the adapter and the
                // local MessageCache and sends nothing to the server.
                OperationListPopupWindow.OperationItem item = new OperationListPopupWindow.OperationItem();
                item.mItemName = "删除";
                item.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageAdapter.removeMessageItem(info);
                        MessageCache.getInstant().removeMessageInfo(info);
                    }
                };
                operationItemList.add(item);
                OperationListPopupWindow operationPopup = new OperationListPopupWindow(activity, operationItemList);
                operationPopup.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
            }
        });
		recyclerView.setAdapter(messageAdapter);
        // The first load counts as a refresh for the adapter.
        isRefreshing = true;
        // A nonzero starting sequence number is moved up by one before the first request, and the
        // shifted value is also reused by onRefresh when the list is empty; 0 is passed through
        // unchanged.
        if(msgSeqNum != 0){
           msgSeqNum += 1;
        }
        MessageInfoManager.getInstant().getMoreMsg(sessionId, contactType, msgSeqNum, 0);
	}
	
	@Override
	protected void initHandler() {
		super.initHandler();
		handler = new Handler(){
			@SuppressLint("NewApi")
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				 // Codes 2000–2002 are accepted and deliberately produce no effect.
				 if(msg.what == 2000
						|| msg.what == 2001
						|| msg.what == 2002
					){
				}else if(msg.what == 2003){
					// arg1 is used as an index among the RecyclerView's currently attached child
					// views. If no child is attached at that index, or it has no message_layout,
					// the code logs the problem and returns.
					int position = msg.arg1;
					View view = recyclerView.getChildAt(position);
					if(view == null){
						Log.e("play next audio view is null:" + position);
						return;
					}
					View audioMsgView = view.findViewById(R.id.message_layout);
					if(audioMsgView == null){
						Log.e("play next audio content view is null:" + position);
						return;
					}
					// Clicking the audio message view programmatically starts the next clip
					// through the view's own click handler.
					boolean result = audioMsgView.performClick();
					Log.i("perform click :" + position + ";perform:" + result);
				}else if(msg.what == 45){
					MessagesInfo messagesInfo = (MessagesInfo)msg.obj;
					 // This popup gets the same Handler, which is how its later 46 and 47 messages
					 // come back here.
					 burnAfterReadPopup = new BurnAfterReadMessagePopupWindow(activity,
                              messagesInfo,  handler);
					 // The touch listener only logs events and returns false, so touches still
					 // reach the popup's normal handling.
					 burnAfterReadPopup.getContentView().setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							Log.i(event.toString());
							return false;
						}
					});
					 burnAfterReadPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
				}else if(msg.what == 46){
					MessagesInfo messagesInfo = (MessagesInfo)msg.obj;
					// A burned message is removed from the cache and from the adapter, matching
					// the delete menu item.
					MessageCache.getInstant().removeMessageInfo(messagesInfo);
					messageAdapter.removeMessageItem(messagesInfo);
				}else if(msg.what == 47){
					// The burn is triggered only while the popup is still showing; if it has
					// already closed, the message is ignored.
					if(burnAfterReadPopup != null && burnAfterReadPopup.isShowing()){
						burnAfterReadPopup.burnMessage(); 
					}
				}else if(msg.what == 1008){
					int user_id = (Integer) msg.obj;
					if(UserCache.getInstance().getUserInfo(user_id) == null){
					}
				}else if(msg.what == 1009){
					// Saved so that the matching red-packet detail reply, which comes back
					// asynchronously, can be recognised in onAction.
					pendingEnvelopeId = (Integer)msg.obj;
				}
			}
		};
	}

	@Override
	public void onClick(View v) {
		
	}
	
	@Override
	public void onIMServiceConnected() {
		MessageInfoManager.getInstant().operationBlacklist(1, 0);
	}

	@Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		// Every branch of the history reply stops both the refresh and load-more indicators,
		// whatever the result, so the list never stays stuck in a loading state. A negative result
		// means timeout, and a positive one shows the server's text.
		if(action.equals("com.aoetech.swapshop.action.get.more.message")){
			int result = intent.getIntExtra("result_code", -1);
			dismissDialog();
			smartRefreshLayout.finishLoadmore();
			smartRefreshLayout.finishRefresh();

			if(result == 0){
				ArrayList<MsgInfo> msgInfoList = (ArrayList<MsgInfo>) intent.getSerializableExtra("more_message");
				handleMoreMessages(msgInfoList);
			}else if(result < 0){
				String errStr = "操作超时" + getString(R.string.time_out);
				IMUIHelper.showToast(this, errStr);
			}else{
				String resultString = intent.getStringExtra("result_string");
				IMUIHelper.showToast(this, resultString);
			}
		}else if(action.equals("com.aoetech.swapshop.action.get.user.info")){
			int result = intent.getIntExtra("result_code", -1);
			if(result == 0){
				int userId = intent.getIntExtra("user_id", 0);
				messageAdapter.updateUserInfo(userId);
			}

		}else if(action.equals("com.aoetech.swapshop.action.get.red.packet.detail")){
			dismissDialog();
			int result = intent.getIntExtra("result_code", -1);
			if (result == 0) {
				AliEnvelopeDetailInfo aliEnvelopeDetailInfo = (AliEnvelopeDetailInfo)intent.getSerializableExtra("red_packet_info");
				// Only the reply for the envelope the user asked for opens a popup. Clearing
				// pendingEnvelopeId means a repeated reply for the same id does not open it again.
				if(CommonUtil.equal(aliEnvelopeDetailInfo.envelope_info.envelope_id, pendingEnvelopeId)){
					pendingEnvelopeId = 0;
					if (CommonUtil.equal(aliEnvelopeDetailInfo.envelope_info.pay_type, 0)) {
						// Any open popup of either kind is dismissed before a new one is shown, so
						// at most one red-packet popup is visible.
						if(aliRedPacketPopup != null){
							aliRedPacketPopup.dismiss();
							aliRedPacketPopup = null;
						}
						if(envelopePopup != null){
							envelopePopup.dismiss();
							envelopePopup = null;
						}
						aliRedPacketPopup = new OpenAliRedPacketPopupWindow(this, aliEnvelopeDetailInfo);
						aliRedPacketPopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
					} else if (CommonUtil.equal(aliEnvelopeDetailInfo.envelope_info.pay_type, 1)) {
						if(aliRedPacketPopup != null){
							aliRedPacketPopup.dismiss();
							aliRedPacketPopup = null;
						}
						if(envelopePopup != null){
							envelopePopup.dismiss();
							envelopePopup = null;
						}
						envelopePopup = new OpenEnvelopePopupWindow(this, aliEnvelopeDetailInfo);
						envelopePopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
					}
				}

				// The adapter item is set to state 101 when envelope_state is not 1, or when it is
				// 1 but the current user's own claim is found in the detail.
				if(aliEnvelopeDetailInfo != null){
                    if (aliEnvelopeDetailInfo.envelope_state.intValue() != 1) {
                        messageAdapter.updateRedPacketState(aliEnvelopeDetailInfo.envelope_info.envelope_id,
                                101);
                    }else if((IMUIHelper.getMyGetRedPacketInfo(aliEnvelopeDetailInfo)) != null){
                        messageAdapter.updateRedPacketState(aliEnvelopeDetailInfo.envelope_info.envelope_id,
                                101);
                    }
				}
			}else if(result == -2){
                IMUIHelper.jumpToLogin(this);
                finish();
            }else if(result == 1102){
				startActivity(new Intent(this, AliAuthActivity.class));
			} else if (result < 0) {
				String errStr = "获取红包" + getString(R.string.time_out);
				IMUIHelper.showToast(this, errStr);
			} else {
				String error = intent.getStringExtra("result_string");
				if (error != null) {
					IMUIHelper.showToast(this, error);
				} else {
					IMUIHelper.showToast(this, "未知错误");
				}
			}
		}else if(action.equals("com.aoetech.swapshop.action.open.red.packet")){
			dismissDialog();
			int result = intent.getIntExtra("result_code", -1);
			if (result == 0) {
				AliEnvelopeDetailInfo aliEnvelopeDetailInfo = (AliEnvelopeDetailInfo)intent.getSerializableExtra("red_packet_info");
				// On a successful open, pay_type chooses the detail screen: 0 opens
				// AliRedPacketDetailActivity and 1 opens EnvelopeDetailActivity, each given the
				// envelope id.
				if (CommonUtil.equal(aliEnvelopeDetailInfo.envelope_info.pay_type, 0)) {
					Intent open_success = new Intent(this, AliRedPacketDetailActivity.class);
					open_success.putExtra("red_packet_id", aliEnvelopeDetailInfo.envelope_info.envelope_id);
					startActivity(open_success);
				}else if (CommonUtil.equal(aliEnvelopeDetailInfo.envelope_info.pay_type, 1)) {
					Intent open_success = new Intent(this, EnvelopeDetailActivity.class);
					open_success.putExtra("red_packet_id", aliEnvelopeDetailInfo.envelope_info.envelope_id);
					startActivity(open_success);
				}
			} else if(result == -2){
                IMUIHelper.jumpToLogin(this);
                finish();
            }else if(result == 1102){
				startActivity(new Intent(this, AliAuthActivity.class));
			} else if (result < 0) {
				String errStr = "获取红包" + getString(R.string.time_out);
				IMUIHelper.showToast(this, errStr);
			} else {
				String error = intent.getStringExtra("result_string");
				if (error != null) {
					IMUIHelper.showToast(this, error);
				} else {
					IMUIHelper.showToast(this, "未知错误");
				}
			}
		}else if("com.aoetech.swapshop.action.revoke.msg".equals(action)){
            dismissDialog();
            int result = intent.getIntExtra("result_code", -1);
            if(result == 0){

            }else if(result == -2){
                IMUIHelper.jumpToLogin(this);
                finish();
            }else if(result < 0){
                String errStr = "撤回消息" + getString(R.string.time_out);
                IMUIHelper.showToast(this, errStr);
            }else{
                String error = intent.getStringExtra("result_string");
                if(error != null){
                    IMUIHelper.showToast(this, error);
                }else{
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }else if(action.equals("com.aoetech.swapshop.action.receive.msg.revoke")){
			 // These locals hide the fields of the same names, which is why the comparisons use
			 // this. to reach the screen's own session.
			 int sessionId = intent.getIntExtra("session_id", 0);
			 if(sessionId == this.sessionId){
                 int contactType = intent.getIntExtra("contact_type", -1);
                 if(contactType == this.contactType){
                     long msgSeqNum =  intent.getLongExtra("msg_seq_num", 0);
                     // The revoked message is removed from the list by its sequence number, and
                     // only when both session id and contact type match.
                     messageAdapter.removeMessageItem(msgSeqNum);
                 }
			 }else{
				 Log.d("messageactivity#not this session msg -> id:" + sessionId);
			 }
        }else if(action.equals("com.aoetech.swapshop.action.get.get.apply.info")){
            int applyId = intent.getIntExtra("apply_id", 0);
            int result = intent.getIntExtra("result_code", -1);
            dismissDialog();

            if(result == 0){
                messageAdapter.updateApplyInfo(applyId);
            }

        }else if(action.equals("com.aoetech.swapshop.action.operation.apply.info")){
            int applyId = intent.getIntExtra("apply_id", 0);
            int result = intent.getIntExtra("result_code", -1);
            dismissDialog();

            if(result == 0){
                messageAdapter.updateApplyInfo(applyId);
            }
        }else if("com.aoetech.swapshop.action.update_transfer_detail_info".equals(action)){
            int transfer_id = intent.getIntExtra("transfer_id", 0);
            messageAdapter.updateTransferInfo(transfer_id);
        }else if("com.aoetech.swapshop.action.send.msg.info".equals(action)){
		    RecentContact recentContact = (RecentContact)intent.getSerializableExtra("recent_contact");
            MessagesInfo messagesInfo = intent.getParcelableExtra("message_info");
            // A sent message is added to this record screen only if it belongs to the same
            // conversation.
            if(recentContact.getContactId() == this.sessionId && recentContact.getRecentContactType() == this.contactType){
                messageAdapter.addItem(messagesInfo);
            }
        }

    }

    /**
     * Turns protobuf messages into MessagesInfo objects and hands them to the adapter in one
     * batch. A null list adds nothing. Messages with show type 3 are skipped, and content type 3
     * gets status 101 while every other type gets 100.
     */
    private void handleMoreMessages(ArrayList<MsgInfo> msgInfoList) {
        if(msgInfoList != null){
            List<MessagesInfo> messagesInfoList = new ArrayList<>();
            for(MsgInfo msgInfo : msgInfoList){
                if(msgInfo.msg_id < minMsgId){
                    minMsgId = msgInfo.msg_id;
                }

                if(CommonUtil.equal(msgInfo.msg_show_type, 3)){
                    continue;
                }
                MessagesInfo messagesInfo = ProtobufUtil.getMessagesFromProtoBuf(msgInfo);
                if(msgInfo.msg_content.msg_content_type.intValue() == 3){
                    messagesInfo.setStatus(101);
                }else{
                    messagesInfo.setStatus(100);
			    }
                messagesInfoList.add(messagesInfo);

            }
            messageAdapter.addMessageRecord(isRefreshing, messagesInfoList);
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more asks for messages after the adapter's last id, with direction flag 0.
        isRefreshing = false;
        MessageInfoManager.getInstant().getMoreMsg(sessionId, contactType, messageAdapter.getLastMsgId(), 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefreshing = true;
        // If the adapter holds no messages, refresh repeats the initial request. Otherwise it asks
        // for messages before the adapter's first id, with direction flag 1.
        if(messageAdapter.getLastMsgId() == 0){
            MessageInfoManager.getInstant().getMoreMsg(sessionId, contactType, msgSeqNum, 0);
        }else{
            MessageInfoManager.getInstant().getMoreMsg(sessionId, contactType,
                    messageAdapter.getFirstMsgId(), 1);
        }

    }

    @Override
	protected String getBarTitle() {
		return "聊天记录";
	}
}
