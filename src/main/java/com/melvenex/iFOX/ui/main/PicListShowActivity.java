/*
 * Shows a swipeable full-screen list of pictures passed in under the "pic_md5" extra, opening at
 * the "position" extra, and hands the possibly shortened list back as the activity result.
 * loadIntent fills picMd5List and currentPosition before initViews builds the pager, so the
 * adapter reads a list that is already loaded. The adapter builds one PictureShowView per page: a
 * tap closes the screen and a long press opens the save popup. Page changes update currentPosition
 * and the "n/total" label. The back button, the back key, a tap on a picture and deleting the last
 * picture all call setResultData before finishing, so the caller always receives the current list.
 */
package com.melvenex.iFOX.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.entity.BitmapUploadEntity;
import com.melvenex.iFOX.ui.main.view.ExtendedViewPager;
import com.melvenex.iFOX.ui.main.view.PictureShowView;
import com.melvenex.iFOX.ui.main.view.SavePicturePopupWindow;
import com.melvenex.swapshop.library.utils.DialogUtil;

import java.util.ArrayList;

public class PicListShowActivity extends Activity implements
		ViewPager.OnPageChangeListener {
	private ExtendedViewPager viewPager = null;
	private ImageView deleteButton = null;

	private TextView indexText = null;
	private View backButton = null;

	/**
	 * Replaced by the caller's list in loadIntent. confirmDelete removes entries from this same
	 * object, and setResultData returns it.
	 */
	private ArrayList<String> picMd5List = new ArrayList<String>();
	/**
	 * Index of the page on screen. It starts from the intent, onPageSelected keeps it in step, and
	 * confirmDelete adjusts it after a removal.
	 */
	private int currentPosition = 0;
	/**
	 * Created in onCreate, before any page exists, so a long press always finds the popup ready.
	 */
	private SavePicturePopupWindow savePopup = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tt_activity_pic_list_show);
		savePopup = new SavePicturePopupWindow(PicListShowActivity.this);
		// Must run before initViews, because initPager sets the adapter and the current item from
		// picMd5List and currentPosition.
		loadIntent(getIntent());
		initViews();
	}

	private void initViews() {
		backButton = (View) findViewById(R.id.tt_pic_list_back);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResultData();
				finish();
				// An enter animation of 0 leaves the screen underneath unanimated while this one
				// plays zoom_exit.
				overridePendingTransition(0, R.anim.zoom_exit);
			}
		});
		backButton.setVisibility(View.GONE);
		viewPager = (ExtendedViewPager) findViewById(R.id.tt_pic_list_viewpager);
		viewPager.addOnPageChangeListener(this);
		deleteButton = (ImageView) findViewById(R.id.tt_pic_delete);
		deleteButton.setVisibility(View.GONE);
		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmDelete();
			}
		});
		indexText = (TextView) findViewById(R.id.tt_pic_index);
		initPager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Packs the current list under "pic_md5" with RESULT_OK. It is called before each finish so
	 * the caller sees any deletions.
	 */
	private void setResultData() {
		Intent data = new Intent();
		Bundle extras = new Bundle();
		extras.putStringArrayList("pic_md5", picMd5List);
		data.putExtras(extras);
		setResult(RESULT_OK, data);
	}

	@Override
	public void onBackPressed() {
		setResultData();
		super.onBackPressed();
	}

	/**
	 * Builds a 1-based label: currentPosition 2 with 5 pictures shows "3/5". The modulo and the
	 * negative correction keep the shown index between 1 and size. On an empty list the old text
	 * stays.
	 */
	private void updateIndexText() {
		if (!picMd5List.isEmpty()) {
			int position = currentPosition % picMd5List.size();
			if (position < 0)
				position += picMd5List.size();
			String indexString = (position + 1) + "/" + picMd5List.size();
			indexText.setText(indexString);
		}
	}

	/**
	 * Reads picMd5List live, so getCount follows deletions once initPager sets this adapter again.
	 */
	private PagerAdapter pagerAdapter = new PagerAdapter() {

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			return picMd5List.size();
		}

		@SuppressLint("InflateParams")
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final PictureShowView pictureView = new PictureShowView(
					PicListShowActivity.this);
			pictureView.mImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					setResultData();
					finish();
					overridePendingTransition(0, R.anim.zoom_exit);
				}
			});
			// For an empty list it returns a bare view, without adding it to the container or
			// binding an image.
			if (picMd5List.size() == 0)
				return pictureView;
			String path = "";
			path = picMd5List.get(position);
			// The list entry goes into uploadUrl of a fresh BitmapUploadEntity, which is then
			// passed to setImageView.
			BitmapUploadEntity bean = new BitmapUploadEntity();
			bean.uploadUrl = path;
			pictureView.setImageView(bean);

			pictureView.mImageView
					.setOnLongClickListener(new View.OnLongClickListener() {

						@Override
						public boolean onLongClick(View v) {
							// Gives the popup the path this view holds for its bitmap. Returning
							// false leaves the long press unconsumed.
							savePopup
									.setShowBitmap(pictureView.mBitmapPath);
							savePopup.showAtLocation(pictureView, Gravity.BOTTOM
									| Gravity.CENTER_HORIZONTAL, 0, 0);
							return false;
						}
					});

			// Added at full size. destroyItem removes the same object, because isViewFromObject
			// matches by identity.
			container.addView(pictureView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return pictureView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	};

	/**
	 * Setting the adapter again rebuilds every page, which is how confirmDelete refreshes after a
	 * removal. An offscreen limit of 1 keeps one neighbour alive on each side.
	 */
	private void initPager() {
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(1);
		viewPager.setCurrentItem(currentPosition);
		updateIndexText();
	}

	private void loadIntent(Intent intent) {
		picMd5List = intent.getStringArrayListExtra("pic_md5");
		currentPosition = intent.getIntExtra("position", 0);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// arg0 is the newly selected page index.
		currentPosition = arg0;
		updateIndexText();
	}

	/**
	 * After confirmation, removes the picture on screen. If pictures remain and the removed one
	 * was last, the position steps back: deleting index 4 of 5 leaves 4 pictures and position 3.
	 * Otherwise the next picture slides into the same index. Removing the only picture returns the
	 * empty list and closes the screen.
	 */
	private void confirmDelete() {
		DialogUtil.getInstance().showHasTitleAlertDialog(
				PicListShowActivity.this, "删除图片", "您确定删除该图片？", "删除", "取消",
				new DialogUtil.ConfirmCallBack() {
					@Override
					public void confirmCallback(Object obj) {
						try {
							picMd5List.remove(currentPosition);
							if (!picMd5List.isEmpty()) {
								if (currentPosition >= picMd5List.size()) {
									currentPosition--;
								}
								initPager();
							} else {
								setResultData();
								finish();
								overridePendingTransition(0, R.anim.zoom_exit);
							}
						} catch (Exception e) {
						}
					}
				});
	}
}
