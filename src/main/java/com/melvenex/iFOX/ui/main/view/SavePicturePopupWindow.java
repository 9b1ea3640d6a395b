/*
 * Pops up a full-width menu that either copies an image file, supplied earlier, into the picture
 * save directory or closes itself. setShowBitmap must be given the source path before the save
 * button is pressed. Both buttons are handled by the single onClick, and lifting a finger above
 * the menu's pop_layout container dismisses it.
 */
package com.melvenex.iFOX.ui.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.FileUtil;

import java.io.File;

public class SavePicturePopupWindow extends PopupWindow implements
		View.OnClickListener {
	/*
	 * 界面控件
	 */
	private View contentView = null;
	private Context context;
	private String picPath;
	private Button savePictureButton, cancelButton;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	@SuppressLint("InflateParams")
	public SavePicturePopupWindow(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.contentView = inflater.inflate(R.layout.save_picture_popupwindow,
				null);
		this.setContentView(this.contentView);
		// 绑定控件ID
		this.savePictureButton = (Button) this.contentView
				.findViewById(R.id.btn_save_picture);
		this.cancelButton = (Button) this.contentView
				.findViewById(R.id.btn_cancel_popupwindow);

		// 绑定各个响应函数
		this.bindClickListeners();

		// 设置PopupWindow的可用宽度和高度
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// Focusable lets the popup take input focus; the fully transparent background drawable
		// gives the window a background without tinting the screen behind the menu.
		this.setFocusable(true);

		this.setBackgroundDrawable(new ColorDrawable(0x00000000));

		// 点击非菜单区域，关闭菜单
		this.contentView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {

				// 获取菜单布局容器的坐标
				int top = contentView.findViewById(R.id.pop_layout)
						.getTop();
				// y is in contentView's coordinates and top is pop_layout's offset within its
				// parent. Lifting at y 100 with top 300 dismisses the menu, while lifting inside
				// the menu does not.
				int y = (int) event.getY();

				// 抬起时若位于菜单上方，则关闭
				if (event.getAction() == MotionEvent.ACTION_UP) {

					if (y < top) {
						dismiss();
					}
				}

				// Returning true consumes every touch on the content view, including the down
				// event that must be taken for the later up event to arrive.
				return true;
			}
		});
	}

	/*
	 * 绑定监听函数
	 */
	private void bindClickListeners() {
		// 取消按钮的响应函数
		this.cancelButton.setOnClickListener(this);
		// 保存图片按钮的响应函数
		this.savePictureButton.setOnClickListener(this);
	}

	/*
	 * 根据用户当前的选择处理
	 */
	@Override
	@SuppressLint("ShowToast")
	public void onClick(View v) {
		// 获取ID
		switch (v.getId()) {
		// 取消
		case R.id.btn_cancel_popupwindow:
			this.dismiss();
			break;

		// 保存图片
		case R.id.btn_save_picture:

			String saveDirPathString = FileUtil.getPicSaveFilePathString();
			if (FileUtil.isSdCardAvailuable()) {

				// An empty path shows a failure toast and breaks out before dismiss, so the popup
				// stays open.
				if (TextUtils.isEmpty(picPath)) {
					IMUIHelper.showToast(context, "保存失败");
					break;
				}

				File fromFile = null;
				String fileType = ".jpg";
				fromFile = new File(picPath);
				if(FileUtil.isGifFile(fromFile)) {
					fileType = ".gif";
				}
				// The name is the current time in milliseconds plus .jpg, or .gif when FileUtil
				// reports the source as a GIF. A time of 1234 yields saveDir + "1234.jpg", because
				// the two parts are joined here with no separator added.
				String time = System.currentTimeMillis() + "";
				String tofilename = saveDirPathString + time + fileType;

				FileUtil.fileChannelCopy(fromFile, new File(tofilename));
				// After the copy, a media update is requested for the new file, and a toast then
				// reports the file name and the folder.
				CommonUtil.updateMeida(saveDirPathString, tofilename, context);
				IMUIHelper.showToast(context, "文件" + time + fileType + "已保存在"
						+ saveDirPathString + "中", 1);
			} else {
				IMUIHelper.showToast(context, "SD卡不可用");
			}
			// Reached both after a save and when the SD card is unavailable, so the menu closes in
			// either case.
			this.dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * 传入图片路径，供保存使用
	 * 
	 * @param picPath
	 */
	public void setShowBitmap(String picPath) {
		this.picPath = picPath;
	}
}
