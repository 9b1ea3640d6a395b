/*
 * Fragment pager base that adds an abstract getTabView, so each subclass supplies the custom tab
 * view for every page position.
 */
package com.melvenex.iFOX.ui.main.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

public abstract class PagerAdapterEx extends FragmentStatePagerAdapter {
    public PagerAdapterEx(FragmentManager fm) {
        super(fm);
    }
    public abstract View getTabView(int position);
}
