// Stand-in for the unserved JsBridge library (com.github.lzyzsd.jsbridge): a WebView whose page
// calls WebViewJavascriptBridge.callHandler(name, data); the handler registered under that name
// (else the default handler) runs, and its answer is returned to the page.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "WebViewJavascriptBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    @JavascriptInterface
    public String callHandler(String handlerName, String data) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        final String[] answer = new String[1];
        if (handler != null) {
            handler.handler(data, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    answer[0] = data;
                }
            });
        }
        // Only an answer given before the handler returns reaches the page in this stub; JsBridge
        // passes the answer back to the page's callback whenever the handler calls the function,
        // later ones included.
        return answer[0];
    }
}
