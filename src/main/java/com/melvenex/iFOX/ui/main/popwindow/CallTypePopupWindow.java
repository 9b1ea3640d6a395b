/*
 * Lets the user choose between a voice call and a video call for one session. Either button starts
 * VideoCallActivity with the session id, a call_type (1 for voice, 2 for video) and
 * call_receive_type 1, then closes the popup. A touch released above the pop_layout panel also
 * closes it.
 */
package com.melvenex.iFOX.ui.main.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.VideoCallActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

public class CallTypePopupWindow extends PopupWindow implements
		View.OnClickListener {
	private Context context;
	private int sessionId;
	private View contentView = null;
	private Button voiceButton;
	private Button videoButton;
	private int type;
	
	@SuppressLint("InflateParams")
	public CallTypePopupWindow(Context context, int sessionId, int type) {
		// The window spans the full width, sizes its height to the content, and takes focus.
		super(context);
		this.sessionId = sessionId;
		this.type = type;
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.call_type_choose, null);
		setContentView(contentView);
		voiceButton = (Button) contentView.findViewById(R.id.voice);
		videoButton = (Button) contentView.findViewById(R.id.video);
		bindListeners();
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// 设置PopWindow的背景
		setBackgroundDrawable(new ColorDrawable(IMUIHelper.getColor(context,
				R.color.red_packet_rain_bg)));
		// 设置触屏监听
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility") 
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 获取弹出布局的顶部Y坐标
				int bottom = contentView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				// For example, with the panel top at 300 px, a release at y 120 dismisses and a
				// release at 450 does not. Only ACTION_UP is checked, and returning true consumes
				// every touch on contentView.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < bottom) {
						dismiss();
					}
				}
				return true;
			}
		});
	}

	private void bindListeners() {
		videoButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
	}

	@Override
	@SuppressLint("ShowToast") 
	public void onClick(View v) {
		// Both branches differ only in call_type, and both close the popup after starting the
		// activity.
		int id = v.getId();
		if (id == R.id.voice) {
			Intent intent = new Intent(context, VideoCallActivity.class);
			intent.putExtra("session_id", sessionId);
			intent.putExtra("call_type", 1);
			intent.putExtra("call_receive_type", 1);
			context.startActivity(intent);
			CallTypePopupWindow.this.dismiss();
		} else if (id == R.id.video) {
			Intent intent = new Intent(context, VideoCallActivity.class);
			intent.putExtra("session_id", sessionId);
			intent.putExtra("call_type", 2);
			intent.putExtra("call_receive_type", 1);
			context.startActivity(intent);
			CallTypePopupWindow.this.dismiss();
		}
	}
}
