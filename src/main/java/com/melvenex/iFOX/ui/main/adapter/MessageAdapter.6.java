package com.melvenex.iFOX.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.clicklistener.RecyclerViewLongClickListener;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.protobuf.AppInfoInOpenPlatform;
import com.melvenex.iFOX.protobuf.FileInfo;
import com.melvenex.iFOX.protobuf.ForwardMsgInfo;
import com.melvenex.iFOX.protobuf.GroupUserInviteMsgInfo;
import com.melvenex.iFOX.protobuf.MsgInfo;
import com.melvenex.iFOX.protobuf.ShareUserCustomInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.EnvelopeDetailActivity;
import com.melvenex.iFOX.ui.main.FileInfoActivity;
import com.melvenex.iFOX.ui.main.ShareMessageDetailActivity;
import com.melvenex.iFOX.ui.main.adapter.messageHolder.MessageHolderBase;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.ui.utils.LinkMovementClickMethod;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.iFOX.util.ProtobufUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;
import java.util.ArrayList;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @Description 消息列表的Adapter
 *
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	private BaseActivity context = null;
	/**
	 * Called without a null check on a long press in normal mode, so it must be set before the
	 * list can be pressed.
	 */
	private RecyclerViewLongClickListener<MessagesInfo> mMessagesInfoRecyclerViewLongClickListener;
	/** 消息模式 0：普通模式 1：多选模式 */
	private int mMessageMode = 0;
	/** 选择的消息集合 */
	private ArrayList<MessagesInfo> mSelectMessages = new ArrayList<MessagesInfo>();
	/**
	 * May be null; the unopened red packet tap then skips the handler message and still requests
	 * the detail.
	 */
	private Handler mHandler;

	/**
	 * Counts ACTION_DOWN events in pairs. Every second press resets all three counters, whether or
	 * not it fell inside the time window.
	 */
	static class DoubleClickTouchListener implements View.OnTouchListener {
		int clickCount = 0;
		int firstClickTime = 0;
		int secondClickTime = 0;

		String content = null;

		private DoubleClickTouchListener(String content) {
			this.content = content;
		}

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				clickCount++;
				if (clickCount == 1) {
					// Only the low 32 bits of the clock are kept. Int subtraction of two such
					// values still gives the right gap for short intervals, e.g. a 300 ms gap
					// stays 300 even across a wrap.
					firstClickTime = (int) System.currentTimeMillis();
				} else if (clickCount == 2) {
					secondClickTime = (int) System.currentTimeMillis();
					// Two presses less than 1000 ms apart on the message content view count as a
					// double click.
					if (secondClickTime - firstClickTime < 1000
							&& v.getId() == R.id.message_content) {
						// 双击消息内容，暂无处理
					}
					clickCount = 0;
					firstClickTime = 0;
					secondClickTime = 0;
				}
			}
			// Returning false leaves the touch unconsumed, so the click and long-click listeners
			// on the same view still run.
			return false;
		}
	}
	
	static class TextMessageHolder extends MessageHolderBase {
		EmojiconTextView message_content;

		public TextMessageHolder(View convertView) {
			super(convertView);
		}
	}
	
	static class FileInfoHolder extends MessageHolderBase {
		/** 文件图标 */
		public ImageView mFileIcon;
		/** 文件名称 */
		public TextView mFileName;
		/** 文件大小 */
		public TextView mFileSize;
		/** 文件类型 */
		public TextView mFileType;
		/** 布局  */
		public LinearLayout message_layout;

		public FileInfoHolder(View convertView) {
			super(convertView);
		}
	}
	
	public class ForwardMessageHolder extends MessageHolderBase {
		/** 整个布局 */
		public LinearLayout mContentLayout;
		/** 标题 */
		public TextView mForwardMessageTitle;
		/** 内容 */
		public TextView mForwardMessageContent;

		public ForwardMessageHolder(View convertView) {
			super(convertView);
		}
	}
	
	public static class InviteGroupMessageHolder extends MessageHolderBase {
		/** 标题 */
		public TextView mInviteTitle;
		/** 内容 */
		public TextView mInviteContent;
		/** 群图标 */
		public ImageView mGroupIcon;
		/** 布局 */
		public RelativeLayout message_layout;

		public InviteGroupMessageHolder(View convertView) {
			super(convertView);
		}
	}
	
	public static class ShareMessageHolder extends MessageHolderBase {
		/** ShareTitle */
		public TextView mShareTitle;
		/** ShareContent */
		public TextView mShareContent;
		/** 分享图标 */
		public ImageView mShareIcon;
		/** AppName */
		public TextView mAppName;
		/** 应用图标 */
		public ImageView mAppIcon;
		/** 布局 */
		public LinearLayout mMsgLayout;

		public ShareMessageHolder(View convertView) {
			super(convertView);
		}
	}
	
	public static class EnvelopeHolder extends MessageHolderBase {
		/** 布局 */
		public LinearLayout envelope_content;
		public ImageView envelope_icon;
		public TextView envelope_status;
		public TextView envelope_title;
		public TextView envelope_notice;
		
		public EnvelopeHolder(View convertView) {
			super(convertView);
		}
	}
	
	
	// 根据消息的类型配置cell的内容，消息内容太多了，所以拆分每个消息类型的填充
	@SuppressLint("ClickableViewAccessibility")
	private void handleTextMessage(TextMessageHolder holder,
			final MessagesInfo messagesInfo, final int position) {

		if (holder == null || messagesInfo == null) {
			return;
		}
		// Holders are recycled, so each bind sets every listener and visibility again; nothing
		// from a previous message may be left unset.
		setMessageAvator(messagesInfo, holder, context);
		setName(holder, messagesInfo);
		setSelectStatus(messagesInfo, holder);
		final View baseView = getBaseViewForMenu(holder, messagesInfo);
		// Status 5 shows the failed marker, 102 the progress bar, and any other value hides both.
		// The else branch is needed because a reused holder may still show either one.
		if (messagesInfo.getStatus() == 5) {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.VISIBLE);
			holder.messageFailed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 0) {
						// For text, tapping the failed marker sets state 5 and opens the message
						// menu instead of resending. The menu only appears when getMenuType
						// returns a positive type.
						updateItemState(messagesInfo.getMsgId(), 5);
						int menuType = getMenuType(messagesInfo);
						if (menuType > 0) {
							showMenu(context, menuType, (View) holder.convertView.getParent(),
									messagesInfo, baseView);
						}
					}
				}
			});
		}else if (messagesInfo.getStatus() == 102) {
			holder.loadingProgressBar.setVisibility(View.VISIBLE);
			holder.messageFailed.setVisibility(View.GONE);
		} else {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.GONE);
		}
		// The length check keeps charAt(length - 2) in range for empty and one-character content.
		if(messagesInfo.getMsgContentInfo().string_content.length()>1){
			// When the second-to-last char is '\r', the last two chars are dropped, e.g. "hi\r\n"
			// (length 4) shows as "hi".
			if(messagesInfo.getMsgContentInfo().string_content.charAt(messagesInfo.getMsgContentInfo().string_content.length()-2)=='\r'){
				holder.message_content.setText(messagesInfo.getMsgContentInfo().string_content.substring(0,messagesInfo.getMsgContentInfo().string_content.length()-2));
			}else{
				holder.message_content.setText(messagesInfo.getMsgContentInfo().string_content);
			}
		}else{
			holder.message_content.setText(messagesInfo.getMsgContentInfo().string_content);
		}
		
		
		holder.message_content.setMovementMethod(LinkMovementClickMethod.getInstance());
		IMUIHelper.textHtmlClick(context , holder.message_content);
		// 消息长按事件
		holder.message_content.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// Long press is only reported in normal mode; in multi-select mode it is ignored.
				if (mMessageMode == 0) {
					// 触发长按事件
					mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
				}
				return false;
			}
		});
		// 消息点击事件
		holder.message_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In multi-select mode a tap on the text only redraws the list.
				if (mMessageMode == 1) {
					notifyDataSetChanged();
				}

			}

		});
		// A new listener per bind, so the press count never carries over from another message
		// shown in this view.
		holder.message_content
				.setOnTouchListener(new DoubleClickTouchListener(messagesInfo
						.getMsgContentInfo().string_content));
		handlePortraitClick(holder, messagesInfo);
	}
	
	// 根据消息的类型配置cell的内容，消息内容太多了，所以拆分每个消息类型的填充
	private void handleFileMessage(FileInfoHolder holder,
			final MessagesInfo messagesInfo,boolean isMyMessage, final int position) {

		if (holder == null || messagesInfo == null) {
			return;
		}
		setMessageAvator(messagesInfo, holder, context);
		setName(holder, messagesInfo);
		setSelectStatus(messagesInfo, holder);
		if (messagesInfo.getStatus() == 5) {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.VISIBLE);
			holder.messageFailed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 0) {
						// Sets state 102 before resending, so the row shows progress while the
						// send is under way.
						updateItemState(messagesInfo.getMsgId(), 102);
						MessageInfoManager.getInstant().sendMessage(messagesInfo);
					}
				}
			});
		}else if (messagesInfo.getStatus() == 102) {
			holder.loadingProgressBar.setVisibility(View.VISIBLE);
			holder.messageFailed.setVisibility(View.GONE);
		} else {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.GONE);
		}
		holder.mFileIcon.setImageResource(R.drawable.icon_file_message);
		// file_info and its boxed file_size must be present; if either is null, longValue() throws
		// a NullPointerException.
		final FileInfo fileInfo = messagesInfo.getMsgContentInfo().file_info;
		holder.mFileName.setText(fileInfo.file_name);
		holder.mFileSize.setText(FileUtil.FormetFileSize(fileInfo.file_size.longValue()));
		holder.mFileType.setText("文件");
		// 消息长按事件
		holder.message_layout.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (mMessageMode == 0) {
					// 触发长按事件
					mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
				}
				return false;
			}
		});
		// 消息点击事件
		holder.message_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,FileInfoActivity.class);
				intent.putExtra("file_info", fileInfo);
				intent.putExtra("message_info", messagesInfo);
				context.startActivity(intent);
			}

		});
	}
	
	// 根据消息的类型配置cell的内容，消息内容太多了，所以拆分每个消息类型的填充
	private void handleForwardMessage(ForwardMessageHolder holder,
			final MessagesInfo messagesInfo, boolean isMine, final int position) {

		if (holder == null || messagesInfo == null) {
			return;
		}
		setMessageAvator(messagesInfo, holder, context);
		setName(holder, messagesInfo);
		setSelectStatus(messagesInfo, holder);
		if (messagesInfo.getStatus() == 5) {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.VISIBLE);
			holder.messageFailed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 0) {
						updateItemState(messagesInfo.getMsgId(), 102);
						MessageInfoManager.getInstant().sendMessage(messagesInfo);
					}
				}
			});
		}else if (messagesInfo.getStatus() == 102) {
			holder.loadingProgressBar.setVisibility(View.VISIBLE);
			holder.messageFailed.setVisibility(View.GONE);
		} else {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.GONE);
		}
		final ForwardMsgInfo forwardMsgInfo = messagesInfo.getMsgContentInfo().forward_msg;
		holder.mForwardMessageTitle.setText(forwardMsgInfo.forward_msg_title);
		StringBuilder contentForward = new StringBuilder();
		// Builds one line per forwarded message as "sender:summary", joined by "\n", e.g. two
		// messages give "Ann:hello\nBob:ok". The sender is the cached nickname, or the raw from_id
		// when the user is not cached.
		for(int i=0;i<forwardMsgInfo.forward_msg_infos.size();i++){
			if(i!=0){
				contentForward.append("\n");
			}
			MsgInfo msgInfo = forwardMsgInfo.forward_msg_infos.get(i);
			UserInfo user = UserCache.getInstance().getUserInfo(msgInfo.from_id);
			if(user!=null){
				contentForward.append(user.nickname);
			}else{
				contentForward.append(msgInfo.from_id);
			}
			contentForward.append(":");
			contentForward.append(IMUIHelper.getLastContactContent(ProtobufUtil.getMessagesFromProtoBuf(msgInfo), context));
		}
		holder.mForwardMessageContent.setText(contentForward);
		// 消息长按事件
		holder.mContentLayout.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (mMessageMode == 0) {
					// 触发长按事件
					mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
				}
				return false;
			}
		});
		// 消息点击事件
		holder.mContentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IMUIHelper.jumpToForwardMessage(messagesInfo,context);
			}

		});
	}
	
	// 根据消息的类型配置cell的内容，消息内容太多了，所以拆分每个消息类型的填充
	private void handleInviteGroupMessage(InviteGroupMessageHolder holder,
			final MessagesInfo messagesInfo, boolean isMine, final int position) {

		if (holder == null || messagesInfo == null) {
			return;
		}
		setMessageAvator(messagesInfo, holder, context);
		setName(holder, messagesInfo);
		setSelectStatus(messagesInfo, holder);
		if (messagesInfo.getStatus() == 5) {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.VISIBLE);
			holder.messageFailed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 0) {
						updateItemState(messagesInfo.getMsgId(), 102);
						MessageInfoManager.getInstant().sendMessage(messagesInfo);
					}
				}
			});
		}else if (messagesInfo.getStatus() == 102) {
			holder.loadingProgressBar.setVisibility(View.VISIBLE);
			holder.messageFailed.setVisibility(View.GONE);
		} else {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.GONE);
		}
		final GroupUserInviteMsgInfo groupUserInviteInfo = messagesInfo.getMsgContentInfo().group_user_invite_info;
		holder.mInviteTitle.setText(groupUserInviteInfo.invite_title);
		holder.mInviteContent.setText(groupUserInviteInfo.invite_desc);
		ImageLoadManager.getInstant().loadBitmap(context, groupUserInviteInfo.invite_group_icon_url, 0, holder.mGroupIcon);
		// 消息长按事件
		holder.message_layout.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (mMessageMode == 0) {
					// 触发长按事件
					mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
				}
				return false;
			}
		});
		// 消息点击事件
		holder.message_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IMUIHelper.jumpToInviteGroupMessage(messagesInfo,context);
			}

		});
	}

	/**
	 * Mode 0 hides the checkbox and clears the item click listener, so a recycled view does not
	 * keep a multi-select toggle. Mode 1 shows the current check state and toggles selection on
	 * tap.
	 */
	private void setSelectStatus(final MessagesInfo messagesInfo, MessageHolderBase baseHolder) {
		if (mMessageMode == 0) {
			baseHolder.mIvSelect.setVisibility(View.GONE);
			baseHolder.convertView.setOnClickListener(null);
		} else if (mMessageMode == 1) {
			// 多选模式，点击item切换选中状态
			baseHolder.mIvSelect.setVisibility(View.VISIBLE);
			if (isMessageSelect(messagesInfo)) {
				baseHolder.mIvSelect.setImageResource(R.drawable.select_status_selected);
			} else {
				baseHolder.mIvSelect.setImageResource(R.drawable.select_status_none);
			}
			// 消息点击事件
			baseHolder.convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The mode is checked again at tap time, since it may have changed after this
					// row was bound.
					if (mMessageMode == 1) {
						if (isMessageSelect(messagesInfo)) {
							mSelectMessages.remove(messagesInfo);
						} else {
							mSelectMessages.add(messagesInfo);
						}
						// Full refresh so every row redraws its checkbox.
						notifyDataSetChanged();
					} 
				}
			});
		}
	}
	
	/**
	 * Selection is matched by message id, not by object identity, so another MessagesInfo instance
	 * for the same message counts as selected.
	 */
	private boolean isMessageSelect(MessagesInfo messagesInfo) {
		for(MessagesInfo message : mSelectMessages){
			if(message.getMsgId().equals(messagesInfo.getMsgId())){
				return true;
			}
		}
		return false;
	}
	
	// 根据消息的类型配置cell的内容，消息内容太多了，所以拆分每个消息类型的填充
	private void handleShareMessage(ShareMessageHolder holder, final MessagesInfo messagesInfo,
			boolean isMine, final int position) {

		if (holder == null || messagesInfo == null) {
			return;
		}
		setMessageAvator(messagesInfo, holder, context);
		setName(holder, messagesInfo);
		setSelectStatus(messagesInfo, holder);
		if (messagesInfo.getStatus() == 5) {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.VISIBLE);
			holder.messageFailed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 0) {
						updateItemState(messagesInfo.getMsgId(), 102);
						MessageInfoManager.getInstant().sendMessage(messagesInfo);
					}
				}
			});
		} else if (messagesInfo.getStatus() == 102) {
			holder.loadingProgressBar.setVisibility(View.VISIBLE);
			holder.messageFailed.setVisibility(View.GONE);
		} else {
			holder.loadingProgressBar.setVisibility(View.GONE);
			holder.messageFailed.setVisibility(View.GONE);
		}
		final ShareUserCustomInfo share_user_custom_info = messagesInfo.getMsgContentInfo().share_user_custom_info;
		holder.mShareContent.setText(share_user_custom_info.share_content);
		holder.mShareTitle.setText(share_user_custom_info.share_title);
		// Both images get 5 dp rounded corners with zero margin.
		ImageLoadManager.getInstant().loadBitmap(context, share_user_custom_info.share_image, 0, holder.mShareIcon,
				new RoundedCornersTransformation(CommonUtil.dip2px(5.0F, context), 0));
		AppInfoInOpenPlatform app_info = share_user_custom_info.share_app_info;
		if (app_info != null) {
			ImageLoadManager.getInstant().loadBitmap(context, app_info.app_icon, 0, holder.mAppIcon,
					new RoundedCornersTransformation(CommonUtil.dip2px(5.0F, context), 0));
			holder.mAppName.setText(app_info.app_name);
		}
		// 消息点击事件
		holder.mMsgLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/*
				 * 1-URL链接, 2-分享详情
				 */
				if (CommonUtil.equal(share_user_custom_info.share_type, 1)) {
					IMUIHelper.jumpToWebview(context, share_user_custom_info.share_http_url);
				} else if (CommonUtil.equal(share_user_custom_info.share_type, 2)) {
					Intent intent = new Intent(context, ShareMessageDetailActivity.class);
					intent.putExtra("share_message_info", share_user_custom_info);
					context.startActivity(intent);
				}
			}
		});
	}



	/**
	 *
	 * @Description  红包消息的填充
	 */
	private void handleEnvelopeMessage(final EnvelopeHolder holder, final MessagesInfo messagesInfo,
			boolean isMine, final int position) {
		if (holder == null || messagesInfo == null) {
			return;
		}
		// Red packet rows never show the failed marker or progress, so both are hidden before
		// binding.
		holder.messageFailed.setVisibility(View.GONE);
		holder.loadingProgressBar.setVisibility(View.GONE);
		setMessageAvator(messagesInfo, holder, context);
		setName(holder, messagesInfo);
		setSelectStatus(messagesInfo, holder);
		// Status 101 draws the opened style and opens the detail screen on tap. Any other status
		// draws the unopened style and requests the packet detail on tap.
		if (messagesInfo.getStatus() == 101) {
			if(isMine){
				holder.envelope_content.setBackgroundResource(R.drawable.my_transfer_open_bg);
			} else {
				holder.envelope_content.setBackgroundResource(R.drawable.other_transfer_open_bg);
			}
			holder.envelope_icon.setImageResource(R.drawable.icon_envelope_open);
			holder.envelope_status.setText("红包已领取");
			// 消息点击事件
			holder.envelope_content.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// envelope_content takes the tap itself, so in multi-select mode it has to
					// toggle selection the same way the item view does.
					if (mMessageMode == 1) {
						if (isMessageSelect(messagesInfo)) {
							mSelectMessages.remove(messagesInfo);
						} else {
							mSelectMessages.add(messagesInfo);
						}
						notifyDataSetChanged();
					} else {
						Intent intent = new Intent(context,EnvelopeDetailActivity.class);
						intent.putExtra("red_packet_id", messagesInfo.getMsgContentInfo().red_packet_info.envelope_id);
						context.startActivity(intent);
					}
				}
			});
		} else {
			if(isMine){
				holder.envelope_content.setBackgroundResource(R.drawable.my_transfer_bg);
			} else {
				holder.envelope_content.setBackgroundResource(R.drawable.other_transfer_bg);
			}
			holder.envelope_icon.setImageResource(R.drawable.icon_envelope_open_normal);
			holder.envelope_status.setText("领取红包");
			// 消息点击事件
			holder.envelope_content.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mMessageMode == 1) {
						if (isMessageSelect(messagesInfo)) {
							mSelectMessages.remove(messagesInfo);
						} else {
							mSelectMessages.add(messagesInfo);
						}
						notifyDataSetChanged();
					} else {
						// Shows a dialog, sends the host handler what = 1009 with the envelope id
						// when a handler is set, then requests the packet detail.
						context.showDialog("", "", false);
						if (mHandler != null) {
							Message message = mHandler.obtainMessage();
							message.what = 1009;
							message.obj = messagesInfo.getMsgContentInfo().red_packet_info.envelope_id;
							mHandler.sendMessage(message);
						}
						MessageInfoManager.getInstant().getRedPacketDetail(messagesInfo.getMsgContentInfo().red_packet_info.envelope_id);
					}
				}
			});
		}
		holder.envelope_notice.setText(messagesInfo.getMsgContentInfo().red_packet_info.envelope_desc);
		holder.envelope_title.setText("零钱红包");
		Drawable drawable = IMUIHelper.getDrawable(context , R.drawable.message_icon_envelope);
		// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
		// to its minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
		holder.envelope_title.setCompoundDrawables(drawable, null,null,null);
		holder.envelope_title.setCompoundDrawablePadding(CommonUtil.dip2px(5.0F, context));
		// 消息长按事件
		holder.envelope_content.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (mMessageMode == 0) {
					// 触发长按事件
					mMessagesInfoRecyclerViewLongClickListener.onLongClickListener(messagesInfo, position);
				}
				return false;
			}
		});
		handlePortraitClick(holder, messagesInfo);
	}
}
