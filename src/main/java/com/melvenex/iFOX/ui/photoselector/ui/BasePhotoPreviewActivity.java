package com.melvenex.iFOX.ui.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through photos one by one. The check box adds the current photo to or removes it from
 * selectedPhotos. Back and send both return the selection as "selects"; "isSend" tells whether
 * send was pressed. Subclasses fill photos, selectedPhotos and current, then call showPhotos,
 * updateIndex and initPreview.
 */
public class BasePhotoPreviewActivity extends Activity implements View.OnClickListener {
	protected List<PhotoModel> photos;
	protected ArrayList<PhotoModel> selectedPhotos;
	protected int current;

	private ViewPager viewPager;
	private TextView indexText;
	private CheckBox selectCheck;
	private Button sendButton;

	protected PagerAdapter adapter = new PagerAdapter() {
		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoPreview preview = new PhotoPreview(container.getContext());
			preview.loadImage(photos.get(position));
			container.addView(preview);
			return preview;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		// Rebuilds every page when the photo list is replaced.
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photopreview);
		viewPager = (ViewPager) findViewById(R.id.vp_base_app);
		indexText = (TextView) findViewById(R.id.tv_percent_app);
		selectCheck = (CheckBox) findViewById(R.id.cb_select_app);
		sendButton = (Button) findViewById(R.id.btn_send_app);
	}

	protected void initPreview() {
		findViewById(R.id.btn_back_app).setOnClickListener(this);
		selectCheck.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				current = position;
				updateIndex();
			}
		});
	}

	protected void showPhotos() {
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(current);
	}

	/**
	 * Shows "3/10" for the third of ten photos, the check box for the current photo, and the
	 * number selected on the send button, which is disabled while nothing is selected.
	 */
	protected void updateIndex() {
		indexText.setText((current + 1) + "/" + photos.size());
		selectCheck.setChecked(indexOfSelected(photos.get(current)) >= 0);
		sendButton.setText("发送(" + selectedPhotos.size() + ")");
		sendButton.setEnabled(!selectedPhotos.isEmpty());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cb_select_app) {
			toggleCurrent();
		} else if (v.getId() == R.id.btn_send_app) {
			returnSelection(true);
		} else if (v.getId() == R.id.btn_back_app) {
			returnSelection(false);
		}
	}

	@Override
	public void onBackPressed() {
		returnSelection(false);
	}

	/**
	 * Adding stops at PhotoSelectorActivity.mPhoneCnt photos.
	 */
	private void toggleCurrent() {
		PhotoModel photo = photos.get(current);
		int index = indexOfSelected(photo);
		if (index >= 0) {
			selectedPhotos.remove(index);
		} else if (selectedPhotos.size() < PhotoSelectorActivity.mPhoneCnt) {
			selectedPhotos.add(photo);
		} else {
			IMUIHelper.showToast(this, "您最多选取" + PhotoSelectorActivity.mPhoneCnt + "张图片", Toast.LENGTH_SHORT);
		}
		updateIndex();
	}

	/**
	 * Matches by original path, like PhotoSelectorActivity; -1 when the photo is not selected.
	 */
	private int indexOfSelected(PhotoModel photo) {
		for (int i = 0; i < selectedPhotos.size(); i++) {
			if (selectedPhotos.get(i).getOriginalPath().equals(photo.getOriginalPath())) {
				return i;
			}
		}
		return -1;
	}

	private void returnSelection(boolean isSend) {
		Intent data = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("selects", selectedPhotos);
		bundle.putBoolean("isSend", isSend);
		data.putExtras(bundle);
		setResult(RESULT_OK, data);
		finish();
	}
}
