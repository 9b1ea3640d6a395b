/*
 * Supplies EnvelopeHeader with its Alipay notice text; all layout and other behaviour come from
 * the parent.
 */
package com.melvenex.iFOX.ui.main.view;

import android.content.Context;

/**
 * 支付宝红包详情的列表头，和零钱红包相同，只是领到的金额存入支付宝
 */
public class AliRedPacketHeader extends EnvelopeHeader {

    public AliRedPacketHeader(Context context) {
        super(context);
    }

    @Override
    protected String getSaveNotice() {
        return "已存入支付宝";
    }
}
