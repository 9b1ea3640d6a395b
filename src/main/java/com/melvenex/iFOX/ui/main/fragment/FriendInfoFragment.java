/*
 * Shows the friend list sorted by the pinyin of each display name. A letter index bar jumps to the
 * first friend for a touched letter and briefly pops up that letter as a hint. initLayout fills
 * the list at once from UserCache and also asks the server for the list. Friend list actions
 * received later reload the list from the cache. Refresh and load-more are turned off.
 */
package com.melvenex.iFOX.ui.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.entity.PinyinInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.adapter.FriendInfoAdapter;
import com.melvenex.iFOX.ui.main.view.QuickIndexBar;
import com.melvenex.iFOX.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.github.promeg.pinyinhelper.Pinyin;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendInfoFragment extends ScrollNotLoadFragment {

	private SmartRefreshLayout smartRefreshLayout;

	private RecyclerView recyclerView;
	private FriendInfoAdapter friendAdapter;
	private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
	private QuickIndexBar quickIndexBar;
	private TextView letterHintView;
	private LinearLayoutManager layoutManager;

	/**
	 * True while the letter hint is grown or growing, so repeated touches do not restart the grow
	 * animation.
	 */
	private boolean isHintShown = false;
	/**
	 * Used only to schedule hiding the letter hint.
	 */
	private Handler handler = new Handler();

	@Override
	protected void loadData() {

	}

	@Override
	public void scrollToTop() {

	}

	@Override
	public void onAction(String action, Intent data) {
		if (action.equals("com.aoetech.swapshop.action.get.friend.list")) {
			loadFriendList();
		} else if (action.equals("com.aoetech.swapshop.action.friend.list.refresh")) {
			loadFriendList();
		} else if ("com.aoetech.swapshop.action.update.apply.not.deal.count".equals(action)) {
			tryLoad();
		}

	}

	private void tryLoad() {
		if (friendAdapter != null) {
			// Only the first row is redrawn for a changed pending apply count; the list itself is
			// not rebuilt.
			friendAdapter.notifyItemChanged(0);
		}
	}

	private void loadFriendList() {
		List<UserInfo> friendList = UserCache.getInstance().getFriends();
		// A null cache result leaves the current list unchanged.
		if (friendList != null) {
			List<PinyinInfo<UserInfo>> pinyinInfoList = new ArrayList<PinyinInfo<UserInfo>>();
			for (UserInfo userInfo : friendList) {
				PinyinInfo<UserInfo> pinyinInfo = new PinyinInfo<UserInfo>();
				pinyinInfo.setInfo(userInfo);
				// Takes the pinyin of the display name with no separator between syllables. Its
				// first character is what the index bar matches against.
				pinyinInfo.setPinYin(Pinyin.toPinyin(IMUIHelper.getUserShowName(userInfo, ""), ""));
				pinyinInfoList.add(pinyinInfo);
			}
			// The order comes from PinyinInfo's own comparison.
			Collections.sort(pinyinInfoList);
			friendAdapter.clearItem();
			friendAdapter.addItems(pinyinInfoList);
		}
	}

	@Override
	public void initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.tt_layout_receyclerview_sort, container, false);
		refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) mRootView.findViewById(R.id.tt_recycler_view);
		this.quickIndexBar = (QuickIndexBar) mRootView.findViewById(R.id.quickIndexBar);
		this.letterHintView = (TextView) mRootView.findViewById(R.id.currentWord);
		// The hint starts at zero scale, so it stays invisible until a letter is touched.
		ViewHelper.setScaleX(this.letterHintView, 0.0f);
		ViewHelper.setScaleY(this.letterHintView, 0.0f);
		this.quickIndexBar.setTextColor(Color.parseColor("#FF4AAC6D"));
		this.quickIndexBar.setTextSize(10);
		smartRefreshLayout = refreshRecyclerView.getSmartRefreshLayout();
		recyclerView = refreshRecyclerView.getRecyclerView();
		friendAdapter = new FriendInfoAdapter(recyclerView,mContext);
		smartRefreshLayout.setEnableRefresh(false);
		smartRefreshLayout.setEnableLoadmore(false);

		layoutManager = new LinearLayoutManager(mContext);
		recyclerView.setLayoutManager(layoutManager);

		refreshRecyclerView.setAdapter(friendAdapter);
		// The reply to this request arrives through onAction. Loading from the cache right after
		// shows any friends already cached.
		MessageInfoManager.getInstant().getFriendList();
		loadFriendList();

		this.quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {

			@Override
			public void onTouchLetter(String letter) {
				List<PinyinInfo<UserInfo>> list = friendAdapter.adapterItems;
				// Scans linearly for the first item whose pinyin starts with exactly the touched
				// letter and scrolls it to the top. With no match the list stays put, but the hint
				// still shows.
				for (int i = 0; i < list.size(); i++) {
					PinyinInfo<UserInfo> pinsInfo = list.get(i);
					String one = pinsInfo.getPinYin().charAt(0) + "";
					if (letter.equals(one)) {
						layoutManager.scrollToPositionWithOffset(i, 0);
						break;
					}
				}
				showLetterHint(letter);
			}
		});
		this.quickIndexBar.bindRecyclerViewScrollListener(recyclerView, layoutManager, friendAdapter, 1);
	}

	protected void showLetterHint(String letter) {
		this.letterHintView.setText(letter);

		// The hint grows only when it is hidden, so sliding across letters just changes its text.
		if (!this.isHintShown) {
			this.isHintShown = true;

			ViewPropertyAnimator.animate(this.letterHintView).scaleX(1.0f).setInterpolator(new OvershootInterpolator()).setDuration(450L)
					.start();
			ViewPropertyAnimator.animate(this.letterHintView).scaleY(1.0f).setInterpolator(new OvershootInterpolator()).setDuration(450L)
					.start();
		}

		// Drops any pending hide so the hint stays up while letters keep being touched. The new
		// hide runs 200 ms after the latest touch and shrinks the hint over 450 ms.
		handler.removeCallbacksAndMessages(null);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				ViewPropertyAnimator.animate(letterHintView).scaleX(0).setDuration(450).start();
				ViewPropertyAnimator.animate(letterHintView).scaleY(0).setDuration(450).start();
				isHintShown = false;
			}
		}, 200);

	}

}
