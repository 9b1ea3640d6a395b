/*
 * Base for pages that load lazily: loadData runs once the view exists and the page is visible to
 * the user. Subclasses can react to being hidden after a load through onInvisibleAfterLoad.
 */
package com.melvenex.iFOX.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvenex.iFOX.BaseFragment;

public abstract class ScrollNotLoadFragment extends BaseFragment {
    // 是否已经加载过数据
    protected boolean dataLoaded = false;

    /**
     * 可见时尝试懒加载数据
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isDataLoaded = true;
            tryLoad();
        } else {
            isDataLoaded = false;
            tryLoad();
        }
    }

    private void tryLoad() {
        // lazy load mode
        if (isViewCreated && (!isPendingLoad || !getUserVisibleHint())) {
            if (getUserVisibleHint()) {
                loadData();
                isPendingLoad = true;
                dataLoaded = true;
            } else {
                if (dataLoaded) {
                    onInvisibleAfterLoad();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Called after super.onCreateView, so a page already marked visible before its view
        // existed still gets its load here.
        tryLoad();
        return rootView;
    }

    protected abstract void loadData();

    protected void onInvisibleAfterLoad() {
    }
}
