/*
 * Click handler that finishes the BaseActivity passed to its constructor on every click of
 * whatever view it is attached to.
 */
package com.melvenex.iFOX.clicklistener;

import android.view.View;

import com.melvenex.iFOX.BaseActivity;

public class CloseListener implements View.OnClickListener {

    private BaseActivity baseActivity;

    public CloseListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        baseActivity.finish();
    }
}
