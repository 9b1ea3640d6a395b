// Stand-in for the unserved JsBridge library (com.github.lzyzsd.jsbridge): takes a handler's
// answer for the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
