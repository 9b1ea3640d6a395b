/*
 * Shows the app's modal dialogs from inflated layouts: confirm/cancel alerts, single-button
 * notices, an account confirmation, a text input and a wheel picker. The user's choice is reported
 * through ConfirmCallBack. One lazily created instance holds at most one dialog in a shared field.
 * Each show method dismisses the previous dialog before creating its own, and every button handler
 * calls dismissDialog before invoking a callback. Cancel buttons go through CancelClickListener,
 * which reaches cancelCallback only for a DialogCallBack.
 */
package com.melvenex.swapshop.library.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.melvenex.swapshop.library.R;
import com.melvenex.swapshop.library.widget.emoji.EmojiconEditText;
import com.melvenex.swapshop.library.widget.spinnerwheel.WheelVerticalView;
import com.melvenex.swapshop.library.widget.spinnerwheel.adapters.ArrayWheelAdapter;

public class DialogUtil {

	private static DialogUtil instance = null;
	/**
	 * The dialog currently shown by this instance, or null; each show method replaces it and
	 * dismissDialog clears it.
	 */
	private Dialog dialog = null;

	private DialogUtil() {

	}

	public synchronized static DialogUtil getInstance() {
		if (instance == null) {
			instance = new DialogUtil();
		}
		return instance;
	}

	/**
	 * Delegates with cancel set to true.
	 */
	public void showHasTitleAlertDialog(Context context, String msg1, String msg2, String alert1, String alert2,
			ConfirmCallBack callback) {
		showHasTitleAlertDialog(context, msg1, msg2, alert1, alert2, callback, true);
	}

	/**
	 * Shows a centered dialog in the DialogTheme style. msg2 is parsed as HTML, so markup in it is
	 * rendered rather than shown literally. The confirm button dismisses and then calls
	 * confirmCallback(null), so callback must not be null here.
	 */
	@SuppressLint("InflateParams")
	public void showHasTitleAlertDialog(Context context, String msg1, String msg2, String alert1, String alert2,
			final ConfirmCallBack callback, boolean cancel) {
		// Dismissing first keeps the field pointing only at the dialog about to be created;
		// otherwise the previous dialog would stay on screen with no reference left to close it.
		dismissDialog();
		View view = LayoutInflater.from(context).inflate(R.layout.tt_dialog_alert, null);
		TextView tv_msg2 = (TextView) view.findViewById(R.id.tt_alert_content);
		tv_msg2.setText(Html.fromHtml(msg2));
		TextView tv_confirm = (TextView) view.findViewById(R.id.tt_alert_confirm);
		tv_confirm.setText(alert1);
		tv_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismissDialog();
				callback.confirmCallback(null);
			}
		});
		TextView tv_cancel = (TextView) view.findViewById(R.id.tt_alert_cancel);
		tv_cancel.setText(alert2);
		// Cancel passes null data, so a DialogCallBack receives cancelCallback(null).
		tv_cancel.setOnClickListener(new CancelClickListener(callback, null));
		this.dialog = new Dialog(context, R.style.DialogTheme);
		this.dialog.setContentView(view);
		Window win = this.dialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		// Centers the window; this plain Dialog is built with the DialogTheme style rather than
		// through AlertDialog.Builder.
		params.gravity = Gravity.CENTER;
		win.setAttributes(params);
		this.dialog.show();
	}

	/**
	 * Follows the same flow as the titled alert but inflates the snatch-goods layout and shows num
	 * in the content view; callback must be non-null for the confirm button.
	 */
	@SuppressLint("InflateParams")
	public void showSnatchGoodsDialog(Context context, final int num, String msg1, String alert1, String alert2,
			final ConfirmCallBack callback) {
		dismissDialog();
		View view = LayoutInflater.from(context).inflate(R.layout.tt_dialog_snatch_goods, null);
		TextView tv_msg2 = (TextView) view.findViewById(R.id.tt_alert_content);
		// num + "" turns the int into its decimal string, e.g. 3 becomes "3"; passing the int
		// directly would pick the setText(int) overload, which looks it up as a string resource
		// id.
		tv_msg2.setText(num + "");
		TextView tv_confirm = (TextView) view.findViewById(R.id.tt_alert_confirm);
		tv_confirm.setText(alert1);
		tv_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismissDialog();
				callback.confirmCallback(null);
			}
		});
		TextView tv_cancel = (TextView) view.findViewById(R.id.tt_alert_cancel);
		tv_cancel.setText(alert2);
		tv_cancel.setOnClickListener(new CancelClickListener(callback, null));
		this.dialog = new Dialog(context, R.style.DialogTheme);
		this.dialog.setContentView(view);
		Window win = this.dialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.gravity = Gravity.CENTER;
		win.setAttributes(params);
		this.dialog.show();
	}

	// 显示账户信息确认dialog
	@SuppressLint("InflateParams")
	public void showConfirmAccountDialog(Context context, String title, String numTitle, String num, String typeTitle,
			String type, String msg1, String alert1, final ConfirmCallBack callback) {
		// Fills five text views from the arguments, with msg1 labelling the confirm button and
		// alert1 the cancel button; the dialog comes from AlertDialog.Builder, not the centered
		// DialogTheme.
		dismissDialog();
		View view = LayoutInflater.from(context).inflate(R.layout.tt_dialog_account_confirm, null);
		TextView tv_acc_title = (TextView) view.findViewById(R.id.tt_account_title);
		tv_acc_title.setText(title);
		TextView tv_acc_num_title = (TextView) view.findViewById(R.id.tt_account_info_title);
		tv_acc_num_title.setText(numTitle);
		TextView tv_acc_num = (TextView) view.findViewById(R.id.tt_account_info);
		tv_acc_num.setText(num);
		TextView tv_acc_type = (TextView) view.findViewById(R.id.tt_account_name);
		tv_acc_type.setText(type);
		TextView tv_acc_type_title = (TextView) view.findViewById(R.id.tt_account_name_title);
		tv_acc_type_title.setText(typeTitle);
		TextView tv_confirm = (TextView) view.findViewById(R.id.tt_alert_confirm);
		tv_confirm.setText(msg1);
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismissDialog();
				callback.confirmCallback(null);
			}
		});
		TextView tv_cancel = (TextView) view.findViewById(R.id.tt_alert_cancel);
		tv_cancel.setText(alert1);
		tv_cancel.setOnClickListener(new CancelClickListener(callback, null));
		this.dialog = new AlertDialog.Builder(context).setView(view).create();
		this.dialog.show();
	}

	/**
	 * Single-button notice with plain text; a null callback is allowed here because the confirm
	 * handler checks for it.
	 */
	@SuppressLint("InflateParams")
	public void showOnChooseAlertDialog(Context context, String msg2, String alert1, final ConfirmCallBack callback) {
		dismissDialog();
		View view = LayoutInflater.from(context).inflate(R.layout.tt_dialog_one_choose, null);
		TextView tv_msg2 = (TextView) view.findViewById(R.id.tt_alert_content);
		tv_msg2.setText(msg2);
		TextView tv_confirm = (TextView) view.findViewById(R.id.tt_alert_confirm);
		tv_confirm.setText(alert1);
		tv_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismissDialog();
				if (callback != null) {
					callback.confirmCallback(null);
				}
			}
		});

		this.dialog = new AlertDialog.Builder(context).setView(view).create();
		this.dialog.show();
	}

	/**
	 * Works like showOnChooseAlertDialog but inflates another layout and renders msg2 as HTML.
	 */
	@SuppressLint("InflateParams")
	public void showNoticeAlertDialog(Context context, String msg2, String alert1, final ConfirmCallBack callback) {
		dismissDialog();
		View view = LayoutInflater.from(context).inflate(R.layout.tt_dialog_notice_choose, null);
		TextView tv_msg2 = (TextView) view.findViewById(R.id.tt_alert_content);
		tv_msg2.setText(Html.fromHtml(msg2));
		TextView tv_confirm = (TextView) view.findViewById(R.id.tt_alert_confirm);
		tv_confirm.setText(alert1);
		tv_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismissDialog();
				if (callback != null) {
					callback.confirmCallback(null);
				}
			}
		});

		this.dialog = new AlertDialog.Builder(context).setView(view).create();
		this.dialog.show();
	}

	/**
	 * 显示剩余积分的提示dialog
	 */
	@SuppressLint("InflateParams")
	public void showRewardAlertDialog(Context context, int reward, String alert1, String alert2,
			final ConfirmCallBack callback) {
		String msg1 = "";
		// Embeds reward in a fixed message and delegates to the titled alert with an empty msg1,
		// so this text also goes through Html.fromHtml.
		String msg2 = "您还剩:￥" + reward + "积分";
		showHasTitleAlertDialog(context, msg1, msg2, alert1, alert2, callback);
	}

	/**
	 * Delegates with an empty hint.
	 */
	public void showChangeNickNameInput(Context context, String msg, final String input, ConfirmCallBack callbanck,
			int inputType, String filter) {
		showChangeNickNameInput(context, msg, input, "", callbanck, inputType, filter);
	}

	/**
	 * 修改昵称的dialog
	 */
	@SuppressLint("InflateParams")
	public void showChangeNickNameInput(final Context context, String msg, final String input, String hintInput,
			final ConfirmCallBack callback, final int inputType, String filter) {

		// Here the previous dialog is dismissed only after the view is built, just before the new
		// dialog is created.
		View view = LayoutInflater.from(context).inflate(R.layout.tt_item_input_nickname_dailog, null);
		TextView tv_msg = (TextView) view.findViewById(R.id.tt_dialog_input_title);
		tv_msg.setText(msg);
		final EmojiconEditText et_input = (EmojiconEditText) view.findViewById(R.id.tt_dialog_input);
		et_input.setText(input);
		// Puts the cursor after the prefilled text so typing appends to it.
		et_input.setSelection(et_input.getText().length());
		TextView tv_confirm = (TextView) view.findViewById(R.id.tt_dialog_input_confirm);
		// The hint is set only when there is no prefilled text, since any text would hide it
		// anyway.
		if (android.text.TextUtils.isEmpty(input)) {
			et_input.setHint(hintInput);
		}
		tv_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The unqualified TextUtils here resolves to a class in this package, not
				// android.text.TextUtils, which is why the emptiness checks spell out the full
				// name.
				String inputStr = et_input.getText().toString().trim();
				inputStr = TextUtils.remove(inputStr);
				// Empty input shows a toast and leaves the dialog open, so the callback only
				// receives nonempty text.
				if (android.text.TextUtils.isEmpty(inputStr)) {
					Toast.makeText(context, "内容不能为空", Toast.LENGTH_SHORT).show();
				} else {
					InputMethodManager imm = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					// Closes the soft keyboard before the dialog goes away; the cancel button does
					// the same.
					imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
					dismissDialog();
					callback.confirmCallback(inputStr);
				}

			}
		});
		// The caller's InputType flags decide which keyboard and characters the field accepts.
		et_input.setInputType(inputType);
		View cancel = view.findViewById(R.id.tt_dialog_input_cancel);
		// Cancel dismisses without calling any callback, so callers are not told when the input is
		// abandoned.
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
				dismissDialog();

			}
		});
		dismissDialog();
		this.dialog = new AlertDialog.Builder(context).setView(view).create();
		this.dialog.show();
	}

	/**
	 * Nulling the field makes repeated calls do nothing; every button handler relies on this
	 * method to close whichever dialog is current.
	 */
	public void dismissDialog() {
		if (this.dialog != null) {
			this.dialog.dismiss();
			this.dialog = null;
		}
	}

	/**
	 * Shows a wheel picker over array, starting at index deff; confirm passes the chosen element
	 * and cancel goes through CancelClickListener.
	 */
	@SuppressLint("InflateParams")
	public void showUploadCoinInput(String title, String hint, final String[] array, int deff, final Context context,
			final ConfirmCallBack callback) {
		dismissDialog();
		View view = LayoutInflater.from(context).inflate(R.layout.tt_item_input_upload, null);
		TextView tv_msg = (TextView) view.findViewById(R.id.tt_dialog_input_title);
		tv_msg.setText(title);
		TextView tv_hit = (TextView) view.findViewById(R.id.tt_dialog_input_notice);
		tv_hit.setText(hint);
		final WheelVerticalView wheelView = (WheelVerticalView) view.findViewById(R.id.tt_dialog_input);
		wheelView.setVisibleItems(3);
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, array);
		adapter.setTextSize(16);
		wheelView.setViewAdapter(adapter);
		wheelView.setCurrentItem(deff);
		TextView tv_confirm = (TextView) view.findViewById(R.id.tt_dialog_input_confirm);
		tv_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The wheel position is used as an index into array, so the adapter and the array
				// hold the same list; e.g. array {"10","20","50"} with the wheel on index 1 sends
				// "20".
				int current = wheelView.getCurrentItem();
				String inputStr = array[current];
				dismissDialog();
				callback.confirmCallback(inputStr);

			}
		});
		View cancel = view.findViewById(R.id.tt_dialog_input_cancel);
		cancel.setOnClickListener(new CancelClickListener(callback, null));
		this.dialog = new AlertDialog.Builder(context).setView(view).create();
		this.dialog.show();
	}

	/**
	 * Receives null from plain confirm buttons and the entered or picked String from the input and
	 * wheel dialogs.
	 */
	public interface ConfirmCallBack {
		void confirmCallback(Object obj);
	}

	/**
	 * Adds a cancel notification, delivered only through CancelClickListener.
	 */
	public interface DialogCallBack extends ConfirmCallBack {
		void cancelCallback(Object obj);
	}

	/**
	 * Non-static inner class, so its dismissDialog call closes whatever dialog the owning instance
	 * currently holds.
	 */
	public class CancelClickListener implements View.OnClickListener {

		private ConfirmCallBack callback;
		private Object data;

		public CancelClickListener(ConfirmCallBack callback, Object data) {
			this.callback = callback;
			this.data = data;
		}

		@Override
		public void onClick(View view) {
			dismissDialog();
			// instanceof is false for null and for a plain ConfirmCallBack, so those callers get
			// no notice of cancellation.
			if (callback instanceof DialogCallBack) {
				((DialogCallBack) callback).cancelCallback(data);
			}
		}
	}
}
