/*
 * Copies the "redPacketId" string extra into EnvelopeDetailActivity.redPacketIdArg, keeping the
 * field's current value when that extra is absent.
 */
package com.melvenex.iFOX.ui.main;

import com.chenenyu.router.ParamInjector;

public class EnvelopeDetailActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        EnvelopeDetailActivity substitute = (EnvelopeDetailActivity) target;
        substitute.redPacketIdArg = substitute.getIntent().getExtras().getString("redPacketId", substitute.redPacketIdArg);
    }
}
