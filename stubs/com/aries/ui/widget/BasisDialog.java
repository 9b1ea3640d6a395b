// Stand-in for the unserved UIWidget library (com.aries.ui): the base of its dialogs; T is the
// concrete dialog type, so setDimAmount chains without casts.
package com.aries.ui.widget;

import android.app.Dialog;
import android.content.Context;

public class BasisDialog<T extends BasisDialog<T>> extends Dialog {

    public BasisDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public T setDimAmount(float dimAmount) {
        getWindow().setDimAmount(dimAmount);
        return (T) this;
    }
}
