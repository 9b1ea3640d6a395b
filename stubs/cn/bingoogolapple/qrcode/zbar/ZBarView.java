// Stand-in for the unserved BGAQRCode library (cn.bingoogolapple.qrcode): the ZBar scanner view
// declared in the scan layout; it behaves as QRCodeView.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
