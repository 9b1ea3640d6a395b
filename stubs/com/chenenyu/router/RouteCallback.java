// Stand-in for the unserved com.chenenyu.router library: receives the outcome of a route.
package com.chenenyu.router;

import android.net.Uri;

public interface RouteCallback {
    void callback(RouteResult result, Uri uri, String message);
}
