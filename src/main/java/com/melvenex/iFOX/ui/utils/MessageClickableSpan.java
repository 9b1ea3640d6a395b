/*
 * A ClickableSpan that sends a tap to IMUIHelper.jumpRouter with its URL and can recolour the link
 * text.
 */
package com.melvenex.iFOX.ui.utils;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class MessageClickableSpan extends ClickableSpan {

    /**
     * Sentinel for "keep the paint's colour": passing 0x80000000 as linkColor leaves the text
     * colour unchanged.
     */
    private final static int NO_COLOR = 0x80000000;

    private int linkColor = NO_COLOR;

    private Context context;

    private String jumpUrl;

    public MessageClickableSpan(String jumpUrl, int linkColor, Context context) {
        this.linkColor = linkColor;
        this.jumpUrl = jumpUrl;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // The widget must be a TextView with Spannable text, or these casts throw.
        Selection.removeSelection((Spannable) ((TextView) widget).getText());
        IMUIHelper.jumpRouter(jumpUrl, context);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the usual ClickableSpan underline and default link colour are
        // not applied.
        if (linkColor != NO_COLOR) {
            ds.setColor(linkColor);
        }
    }

}
