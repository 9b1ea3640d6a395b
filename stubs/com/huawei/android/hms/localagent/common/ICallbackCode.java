// Stand-in for the unserved HMS Agent library: the common parent of the push handler interfaces.
package com.huawei.android.hms.localagent.common;

public interface ICallbackCode {
}
