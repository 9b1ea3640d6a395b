package com.melvenex.iFOX.ui.main;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

public class BarCodeActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        BarCodeActivity activity = (BarCodeActivity) target;
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // Absent keys keep the field's current value; with no extras at all, every field keeps it.
        activity.barCodeType = extras.getString("barCodeType", activity.barCodeType);
        activity.barCodeId = extras.getString("barCodeId", activity.barCodeId);
    }
}
