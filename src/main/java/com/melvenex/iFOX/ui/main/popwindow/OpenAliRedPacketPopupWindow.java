/*
 * Shows a full-screen card for an envelope from AliEnvelopeDetailInfo, with the sender, a receiver
 * notice, a status line, and open and detail controls. The constructor binds the views and calls
 * initData, which sets text and visibility from envelope_type, envelope_mode, envelope_state and
 * the receiver list. onClick then routes by view id. The shade closes the card, detail opens
 * AliRedPacketDetailActivity with envelope_id, and open asks MessageInfoManager to open the
 * envelope, raises a dialog on the activity and closes the card.
 */
package com.melvenex.iFOX.ui.main.popwindow;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.AliRedPacketDetailActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class OpenAliRedPacketPopupWindow extends PopupWindow implements
		View.OnClickListener {
	private BaseActivity activity;
	private ImageView typeIcon;
	private AliEnvelopeDetailInfo envelopeDetail;
	private EmojiconTextView sendName;
	private EmojiconTextView statusText;
	private EmojiconTextView noticeText;
	private EmojiconTextView detailText;
	private ImageView openButton;
	private View shadeView;
	private ImageView sendIcon;

	public OpenAliRedPacketPopupWindow(BaseActivity activity,
			AliEnvelopeDetailInfo envelopeDetail) {
		this.activity = activity;
		this.envelopeDetail = envelopeDetail;
		LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
		View barShowView = mLayoutInflater.inflate(
				R.layout.layout_pop_ali_red_packet_open, null);
		setContentView(barShowView);
		setHeight(-1);
		setWidth(-1);
		setFocusable(true);
		// A transparent background with full-screen size leaves the layout's own shade view to
		// catch taps outside the card.
		setBackgroundDrawable(new ColorDrawable(0));
		sendIcon = (ImageView) barShowView
				.findViewById(R.id.ali_red_packet_send_icon);
		sendName = (EmojiconTextView) barShowView
				.findViewById(R.id.ali_red_packet_send_name);
		typeIcon = (ImageView) barShowView
				.findViewById(R.id.ali_red_packet_type);
		statusText = (EmojiconTextView) barShowView
				.findViewById(R.id.ali_red_packet_status);
		noticeText = (EmojiconTextView) barShowView
				.findViewById(R.id.ali_red_packet_notice);
		openButton = (ImageView) barShowView
				.findViewById(R.id.ali_red_packet_open);
		detailText = (EmojiconTextView) barShowView
				.findViewById(R.id.ali_red_packet_detail);
		shadeView = barShowView.findViewById(R.id.ali_red_packet_shade);
		shadeView.setOnClickListener(this);
		openButton.setOnClickListener(this);
		detailText.setOnClickListener(this);
		initData();
	}

	/**
	 * Does nothing when envelopeDetail or its envelope_info is null. If the owner is not in
	 * UserCache, the icon and name keep their layout defaults.
	 */
	public void initData() {
		if (envelopeDetail != null && envelopeDetail.envelope_info != null) {
			UserInfo user = UserCache.getInstance().getUserInfo(
					envelopeDetail.envelope_info.envelope_owner_uid);
			if (user != null) {
				ImageLoadManager.getInstant().displayHeadImageView(activity, sendIcon,
						user.icon, 0,false);
				// Type 1 appends a possessive suffix to the sender's name; other types show the
				// bare name.
				if (CommonUtil.equal(envelopeDetail.envelope_type,
						1)) {
					sendName.setText(IMUIHelper.getUserShowName(user, "") + "的红包");
				} else {
					sendName.setText(IMUIHelper.getUserShowName(user, ""));
				}
			}
			// isRe ends true unless a non-empty receiver list exists that leaves out the logged-in
			// user. For example, with receivers [5, 8], user 8 gets true and user 9 gets false.
			boolean isRe = true;
			if (envelopeDetail.group_envelope_receiver_list != null
					&& envelopeDetail.group_envelope_receiver_list.group_envelope_receivers != null
					&& !envelopeDetail.group_envelope_receiver_list.group_envelope_receivers
							.isEmpty()) {
				isRe = false;
				typeIcon.setVisibility(View.VISIBLE);
				String receiverName = "";
				// Builds a comma-joined list of display names and falls back to the numeric uid
				// for users not cached. For example, receivers [5, 8] with only 5 cached give
				// "<name of 5>,8", prefixed by the count 2.
				for (int neme : envelopeDetail.group_envelope_receiver_list.group_envelope_receivers) {
					UserInfo info = UserCache.getInstance().getUserInfo(neme);
					if (!TextUtils.isEmpty(receiverName)) {
						receiverName += ",";
					}
					if (info != null) {
						receiverName += IMUIHelper.getUserShowName(info, "");
					} else {
						receiverName += neme;
					}
					if (neme==UserCache.getInstance().getLoginUserId()) {
						isRe=true;
					}
				}
				noticeText
						.setText(envelopeDetail.group_envelope_receiver_list.group_envelope_receivers
								.size() + "人可领取:" + receiverName);
			} else {
				// With no receiver list, the type icon is hidden and the notice shows the
				// envelope's own description.
				typeIcon.setVisibility(View.GONE);
				noticeText
						.setText(envelopeDetail.envelope_info.envelope_desc);
			}
			// Type 1 gets one fixed status line; other types pick between two lines by
			// envelope_mode, where mode 1 is the fixed-amount text.
			if (CommonUtil.equal(envelopeDetail.envelope_type,
					1)) {
				statusText.setText("发你了一个支付宝红包");
			} else {
				if (CommonUtil.equal(
						envelopeDetail.envelope_mode,
						1)) {
					statusText.setText("发了一个支付宝红包，金额固定");
				} else {
					statusText.setText("发了一个支付宝红包，金额随机");
				}

			}
			// In state 1, open shows only for a permitted receiver and detail only for the owner.
			// In state 2, open is hidden, detail is shown and the notice is replaced. In state 3,
			// both are hidden. Any other state keeps the layout's defaults.
			if (CommonUtil.equal(envelopeDetail.envelope_state,
					1)) {
				if (isRe) {
					openButton.setVisibility(View.VISIBLE);
				} else {
					openButton.setVisibility(View.GONE);
				}
				if (CommonUtil.equal(
						envelopeDetail.envelope_info.envelope_owner_uid,
						UserCache.getInstance().getLoginUserId())) {
					detailText.setVisibility(View.VISIBLE);
				} else {
					detailText.setVisibility(View.GONE);
				}
			} else if (CommonUtil.equal(envelopeDetail.envelope_state,
					2)) {
				openButton.setVisibility(View.GONE);
				detailText.setVisibility(View.VISIBLE);
				noticeText.setText("手慢了，支付宝红包已被抢完!");
			} else if (CommonUtil.equal(envelopeDetail.envelope_state,
					3)) {
				openButton.setVisibility(View.GONE);
				detailText.setVisibility(View.GONE);
				noticeText.setText("该红包已超过24小时。如已领取，可在“我的支付宝红包”中查看");
			}

		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (R.id.ali_red_packet_shade == id) {
			OpenAliRedPacketPopupWindow.this.dismiss();
		} else if (R.id.ali_red_packet_detail == id) {
			// The same null guard as initData; without envelope_info there is no id to pass, so
			// the tap is ignored and the card stays open.
			if (envelopeDetail != null && envelopeDetail.envelope_info != null) {
				Intent intent = new Intent(activity,AliRedPacketDetailActivity.class);
				intent.putExtra("red_packet_id",
						envelopeDetail.envelope_info.envelope_id);
				activity.startActivity(intent);
				OpenAliRedPacketPopupWindow.this.dismiss();
			}

		} else if (R.id.ali_red_packet_open == id) {
			if (envelopeDetail != null && envelopeDetail.envelope_info != null) {
				MessageInfoManager.getInstant().openRedPacket(
						envelopeDetail.envelope_info.envelope_id);
				// The dialog is raised on the activity, which outlives this popup, just before the
				// popup dismisses itself.
				activity.showDialog("", "", false);
				OpenAliRedPacketPopupWindow.this.dismiss();
			}
		}
	}
}
