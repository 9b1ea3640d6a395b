// Stand-in for the unserved com.chenenyu.router library: the outcome of Router's go.
package com.chenenyu.router;

public enum RouteResult {
    SUCCEED,
    FAILED
}
