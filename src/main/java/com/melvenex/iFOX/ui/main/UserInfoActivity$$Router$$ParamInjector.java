/*
 * Copies the "uid" string extra from the launching intent into UserInfoActivity.uid, keeping the
 * field's current value when that key is absent.
 */
package com.melvenex.iFOX.ui.main;

import com.chenenyu.router.ParamInjector;

public class UserInfoActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        UserInfoActivity t = (UserInfoActivity) target;
        t.uid = t.getIntent().getExtras().getString("uid", t.uid);
    }
}
