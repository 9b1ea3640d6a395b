/*
 * Shows a full-screen card for an envelope from AliEnvelopeDetailInfo, with the sender, a notice,
 * a status line, and close, open and detail controls. initData runs from the constructor and sets
 * text and visibility from envelope_type, envelope_mode, envelope_state and the optional receiver
 * list. onClick closes the card from the shade or close button. Detail opens
 * EnvelopeDetailActivity with envelope_id, and open calls MessageInfoManager.openRedPacket, raises
 * a dialog on the activity and closes the card.
 */
package com.melvenex.iFOX.ui.main.popwindow;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.protobuf.AliEnvelopeDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.EnvelopeDetailActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

public class OpenEnvelopePopupWindow extends PopupWindow implements
		View.OnClickListener {
	private BaseActivity activity;
	private ImageView closeButton;
	private AliEnvelopeDetailInfo envelopeDetail;
	private EmojiconTextView sendName;
	private EmojiconTextView statusText;
	private EmojiconTextView noticeText;
	private TextView detailButton;
	private ImageView openButton;
	private View shadeView;
	private ImageView sendIcon;
	public OpenEnvelopePopupWindow(BaseActivity activity,AliEnvelopeDetailInfo envelopeDetail) {
		this.activity=activity;
		this.envelopeDetail=envelopeDetail;
		LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
		View barShowView = mLayoutInflater.inflate(
				R.layout.layout_pop_envelope_open, null);
		setContentView(barShowView);
		setHeight(-1);
		setWidth(-1);
		setFocusable(true);
		// Size -1 is MATCH_PARENT in both directions, and color 0 is transparent, so the layout's
		// shade fills the screen behind the card.
		setBackgroundDrawable(new ColorDrawable(0));
		closeButton=(ImageView)barShowView.findViewById(R.id.envelope_close);
		sendIcon=(ImageView)barShowView.findViewById(R.id.envelope_send_icon);
		sendName=(EmojiconTextView) barShowView.findViewById(R.id.envelope_send_name);
		statusText=(EmojiconTextView) barShowView.findViewById(R.id.envelope_status);
		noticeText=(EmojiconTextView) barShowView.findViewById(R.id.envelope_notice);
		openButton=(ImageView)barShowView.findViewById(R.id.envelope_open);
		detailButton=(TextView) barShowView.findViewById(R.id.envelope_detail);
		shadeView=barShowView.findViewById(R.id.envelope_shade);
		closeButton.setOnClickListener(this);
		shadeView.setOnClickListener(this);
		openButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
		initData();
	}
	/**
	 * Leaves every view untouched when envelopeDetail or envelope_info is null. An owner missing
	 * from UserCache leaves the icon and name at layout defaults.
	 */
	public void initData(){
		if (envelopeDetail!=null&&envelopeDetail.envelope_info!=null) {
			UserInfo user = UserCache.getInstance().getUserInfo(envelopeDetail.envelope_info.envelope_owner_uid);
			if (user!=null) {
				ImageLoadManager.getInstant().displayHeadImageView(activity, sendIcon, user.icon, 0,false);
				if (CommonUtil.equal(envelopeDetail.envelope_type, 1)) {
					sendName.setText(IMUIHelper.getUserShowName(user, "")+"的红包");
				}else{
					sendName.setText(IMUIHelper.getUserShowName(user, ""));
				}
			}
			// Starts true and drops to false only when a non-empty receiver list is present; it
			// becomes true again if the logged-in uid appears in that list.
			boolean isRe = true;
			if (envelopeDetail.group_envelope_receiver_list!=null&&envelopeDetail.group_envelope_receiver_list.group_envelope_receivers!=null&&!envelopeDetail.group_envelope_receiver_list.group_envelope_receivers.isEmpty()) {
				isRe = false;
				String receiverName="";
				// Each receiver adds a display name, or the raw uid when the cache has no entry,
				// with commas between entries. Three receivers where only the second is cached
				// read as "uid,name,uid" after the count 3.
				for (int neme : envelopeDetail.group_envelope_receiver_list.group_envelope_receivers) {
					UserInfo info = UserCache.getInstance().getUserInfo(neme);
					if (!TextUtils.isEmpty(receiverName)) {
						receiverName+=",";
					}
					if (info!=null) {
						receiverName+=IMUIHelper.getUserShowName(info, "");
					}else{
						receiverName+=neme;
					}
					if (neme==UserCache.getInstance().getLoginUserId()) {
						isRe = true;
					}
				}
				noticeText.setText(envelopeDetail.group_envelope_receiver_list.group_envelope_receivers.size()+"人可领取:"+receiverName);
			}else{
				noticeText.setText(envelopeDetail.envelope_info.envelope_desc);
			}
			// Type 1 uses a single status line; otherwise envelope_mode 1 selects the fixed-amount
			// text and any other mode the random-amount text.
			if (CommonUtil.equal(envelopeDetail.envelope_type, 1)) {
				statusText.setText("发你了一个零钱红包");
			}else{
				if (CommonUtil.equal(envelopeDetail.envelope_mode, 1)) {
					statusText.setText("发了一个零钱红包，金额固定");
				}else{
					statusText.setText("发了一个零钱红包，金额随机");
				}
				
			}
			// In state 1, open depends on isRe and detail only on ownership. In states 2 and 3,
			// open is hidden and the notice is replaced, with detail shown only in state 2. States
			// outside 1 to 3 keep the layout defaults.
			if (CommonUtil.equal(envelopeDetail.envelope_state, 1)) {
				if (isRe) {
					openButton.setVisibility(View.VISIBLE);
				}else{
					openButton.setVisibility(View.GONE);
				}
				if (CommonUtil.equal(envelopeDetail.envelope_info.envelope_owner_uid, UserCache.getInstance().getLoginUserId())) {
					detailButton.setVisibility(View.VISIBLE);
				}else{
					detailButton.setVisibility(View.GONE);
				}
			}else if (CommonUtil.equal(envelopeDetail.envelope_state, 2)) {
				openButton.setVisibility(View.GONE);
				detailButton.setVisibility(View.VISIBLE);
				noticeText.setText("手慢了，零钱红包已被抢完!");
			}else if (CommonUtil.equal(envelopeDetail.envelope_state, 3)) {
				openButton.setVisibility(View.GONE);
				detailButton.setVisibility(View.GONE);
				noticeText.setText("该红包已超过48小时。如已领取，可在“我的零钱红包”中查看");
			}
			
		}
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Shade and close share one path, so either tap only dismisses the card.
		if (R.id.envelope_shade==id||R.id.envelope_close==id) {
			OpenEnvelopePopupWindow.this.dismiss();
		}else if (R.id.envelope_detail==id) {
			if (envelopeDetail!=null&&envelopeDetail.envelope_info!=null) {
				Intent intent = new Intent(activity,EnvelopeDetailActivity.class);
				intent.putExtra("red_packet_id",envelopeDetail.envelope_info.envelope_id);
				activity.startActivity(intent);
				OpenEnvelopePopupWindow.this.dismiss();
			}
			
		}else if (R.id.envelope_open==id) {
			// When envelope_info is missing, the tap does nothing and the card stays open.
			if (envelopeDetail!=null&&envelopeDetail.envelope_info!=null) {
				MessageInfoManager.getInstant().openRedPacket(envelopeDetail.envelope_info.envelope_id);
				activity.showDialog("", "", false);
				OpenEnvelopePopupWindow.this.dismiss();
			}
		}
	}

}
