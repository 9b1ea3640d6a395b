package com.melvenex.iFOX;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvenex.swapshop.library.entity.IntentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for the main tab fragments. Subclasses build mRootView in initLayout and receive the
 * EventBus actions in onAction, as BaseActivity does, while their view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected View mRootView;

    // 懒加载状态，由子类维护；isViewCreated 在 onCreateView 中置位
    protected boolean isViewCreated = false;
    protected boolean isDataLoaded = false;
    protected boolean isPendingLoad = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before initLayout, whose requests may be answered before it returns; onAction
        // works on the views, and MAIN events from the socket threads arrive after this returns.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initLayout(inflater, container, savedInstanceState);
        isViewCreated = true;
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        isViewCreated = false;
    }

    /**
     * Runs on the main thread. An exception from onAction is printed and does not reach EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntentEvent event) {
        try {
            onAction(event.intent.getAction(), event.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must set mRootView.
     */
    public abstract void initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void onAction(String action, Intent intent);

    public abstract void scrollToTop();
}
