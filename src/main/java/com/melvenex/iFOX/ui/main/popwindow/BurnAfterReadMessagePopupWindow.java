/*
 * Shows one chat message's content in a full-screen popup: text, an image, or a voice clip. The
 * constructor inflates the layout, hides all three content views and then calls showContent, which
 * reveals only the view for the content type. For voice, a new thread starts playback through the
 * shared AudioPlayer, and the caller's Handler gets code 2001 before playback and again from the
 * player's callbacks. burnMessage sends code 46 with the message to that same handler, then queues
 * the dismiss behind it.
 */
package com.melvenex.iFOX.ui.main.popwindow;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.audio.AudioPlayer;
import com.melvenex.iFOX.callback.PicMessageDisplayCallback;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.task.TaskCallback;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.protobuf.MsgContentInfo;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.log.Log;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class BurnAfterReadMessagePopupWindow extends PopupWindow implements
		View.OnClickListener {
	public static final int SHOW_TIME = 3000;
	private BaseActivity activity;
	private ImageView imageView;
	private ImageView audioView;
	private EmojiconTextView textView;

	private LinearLayout contentLayout;
	private RelativeLayout shadeLayout;
	private MessagesInfo messageInfo;
	/**
	 * Handler owned by the caller: showContent checks it for null, but burnMessage uses it
	 * directly, so burnMessage needs it non-null.
	 */
	private Handler msgHandler;

	public BurnAfterReadMessagePopupWindow(BaseActivity activity,
			MessagesInfo info, Handler handler) {
		msgHandler = handler;
		LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
		View barShowView = mLayoutInflater.inflate(
				R.layout.layout_burn_after_read_message, null);
		imageView = (ImageView) barShowView
				.findViewById(R.id.layout_burn_after_read_image);
		audioView = (ImageView) barShowView
				.findViewById(R.id.layout_burn_after_read_audio);
		textView = (EmojiconTextView) barShowView
				.findViewById(R.id.layout_burn_after_read_text);
		contentLayout = (LinearLayout) barShowView
				.findViewById(R.id.layout_burn_after_read_content);
		shadeLayout = (RelativeLayout) barShowView
				.findViewById(R.id.layout_burn_after_read_shade);
		shadeLayout.setOnClickListener(this);
		// All three start hidden so that at most one becomes visible; a null content info or a
		// type other than 1, 2 or 3 leaves the content area empty.
		imageView.setVisibility(View.GONE);
		audioView.setVisibility(View.GONE);
		textView.setVisibility(View.GONE);
		setContentView(barShowView);
		// -1 is MATCH_PARENT, so the popup covers the whole window in both directions.
		setHeight(-1);
		setWidth(-1);
		setFocusable(true);
		// Color 0 is fully transparent, so only the inflated layout is drawn over the screen.
		ColorDrawable dw = new ColorDrawable(0);
		messageInfo = info;
		this.activity = activity;
		setBackgroundDrawable(dw);
		// Runs last because showContent reads messageInfo, activity and msgHandler, which must
		// already be assigned.
		showContent();
	}

	/**
	 * Branches on msg_content_type: 1 shows string_content, 2 loads image_url into imageView, 3
	 * plays the voice file while animating audioView.
	 */
	private void showContent() {
		MsgContentInfo info = messageInfo.getMsgContentInfo();
		if (info != null) {
			if (CommonUtil.equal(info.msg_content_type, 1)) {
				textView.setVisibility(View.VISIBLE);
				textView.setText(info.string_content);
			} else if (CommonUtil.equal(info.msg_content_type,
					2)) {
				imageView.setVisibility(View.VISIBLE);
				ImageLoadManager.getInstant()
						.displayPictureBurnMessageImageView(activity,
								imageView, messageInfo.getMsgContentInfo().image_msg.image_url,
								R.drawable.tt_load_false_mine,
								messageInfo.getIsGroup(), 0, 0, 0,
								new PicMessageDisplayCallback() {

									@Override
									public void onDisplayComplete(
											Bitmap bitmap) {
										if (bitmap!=null) {
											// Layout changes are posted with runOnUiThread, so
											// they run on the main thread whatever thread delivers
											// the callback.
											activity.runOnUiThread(new Runnable() {
												
												@Override
												public void run() {
													int width = bitmap.getWidth();
													int height = bitmap.getHeight();
													LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();//获取layoutParams
													// Height is scaled to keep the bitmap's aspect ratio
													// at the view's current width. For example, a 600 px
													// wide view showing a 1200x800 bitmap gets
													// 600*800/1200 = 400. Multiplying before dividing
													// keeps integer precision.
													layoutParams.height = (imageView.getWidth()*height)/width;//设置高  
													layoutParams.width = imageView.getWidth();//设置宽 
													imageView.setLayoutParams(layoutParams);
													Log.e("BurnAfterReadMessagePopupWindow onDisplayComplete bitmap width :"+width+";height "+height);
												}
											});
										}else{
											Log.e("BurnAfterReadMessagePopupWindow onDisplayComplete bitmap is null");
										}
									}
								});
			} else if (CommonUtil.equal(info.msg_content_type, 3)) {
				audioView.setVisibility(View.VISIBLE);
				// Any clip already playing is stopped before this one starts, and the handler is
				// told with 2001.
				AudioPlayer.getInstant(activity).stopPlayer(true);
				if (msgHandler!=null) {
					msgHandler.sendEmptyMessage(2001);
				}
				// The cast needs the layout to give audioView an animation-list background; any
				// other drawable throws ClassCastException here.
				final AnimationDrawable ad = (AnimationDrawable) audioView
						.getBackground();
				ad.start();
				new Thread() {
					@Override
					public void run() {
						try {
							// The handler is set on the shared player before playback starts, so
							// the player can report to this screen's handler.
							AudioPlayer.getInstant(activity).setHandler(msgHandler);
							AudioPlayer
									.getInstant(activity)
									.startPlayer(
											IMUIHelper
													.getVoiceFilePath(
															activity,
															messageInfo
																	.getMsgContentInfo().voice_msg.voice_url),
											new TaskCallback() {

												@Override
												public void startCallback(
														Object param) {
												}

												@Override
												public void callback(
														Object o) {
													if (msgHandler!=null) {
														msgHandler.sendEmptyMessage(2001);
													}else{
														Log.e("can not get message activity msgHandler");
													}
												}

												@Override
												public void stopCallback(
														Object param) {
													AudioPlayer
															.getInstant(activity).stopPlayer(false);
													if (msgHandler != null) {
														msgHandler.sendEmptyMessage(2001);
													}else{
														Log.e("can not get message activity msgHandler");
													}
												}
											});
						} catch (Exception e) {
							// Any failure in path lookup or playback is logged here, and the
							// thread then ends without rethrowing.
							e.printStackTrace();
							Log.e("MessageAdapter#playAudio#" + e.toString());
						}
					}
				}.start();
			}
		}
	}

	/**
	 * Stops audio, hands the message to the handler under code 46, then posts dismiss. Both go
	 * into the same handler queue, so code 46 is handled before the popup closes.
	 */
	public void burnMessage() {
		Message message = new Message();
		message.what = 46;
		message.obj = messageInfo;
		AudioPlayer.getInstant(activity).stopPlayer(true);
		msgHandler.sendMessage(message);
		msgHandler.post(new Runnable() {
			
			@Override
			public void run() {
				dismiss();
			}
		});
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (R.id.layout_burn_after_read_shade == viewId) {
		}
	}
}
