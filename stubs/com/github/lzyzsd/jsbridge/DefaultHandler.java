// Stand-in for the unserved JsBridge library (com.github.lzyzsd.jsbridge): takes the calls whose
// handler name is not registered, and gives no answer.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
