/*
 * Router injector that copies the "redPacketId" string extra from the activity's intent into
 * redPacketIdParam, keeping the field's current value when that extra is absent.
 */
package com.melvenex.iFOX.ui.main;

import com.chenenyu.router.ParamInjector;

public class AliRedPacketDetailActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        AliRedPacketDetailActivity substitute = (AliRedPacketDetailActivity) target;
        substitute.redPacketIdParam = substitute.getIntent().getExtras().getString("redPacketId", substitute.redPacketIdParam);
    }
}
