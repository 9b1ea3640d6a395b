/*
 * Copies the "applyId" string extra from the launching intent into ApplyGroupInfoActivity.applyId,
 * and keeps the field's existing value when the extra is absent.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

public class ApplyGroupInfoActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        ApplyGroupInfoActivity targetCasted = (ApplyGroupInfoActivity) target;
        Intent intent = targetCasted.getIntent();
        Bundle bundle = intent.getExtras();

        targetCasted.applyId = bundle.getString("applyId", targetCasted.applyId);
    }
}
