// Stand-in for the unserved com.chenenyu.router library: the interface of the
// <Class>$$Router$$ParamInjector classes.
package com.chenenyu.router;

public interface ParamInjector {
    void inject(Object target);
}
