/*
 * Callback that receives an AMapLocation whenever implementers are told the location changed.
 */
package com.melvenex.iFOX.callback;

import com.amap.api.location.AMapLocation;

public interface IMyLocationChangedListener {
    void onMyLocationChanged(AMapLocation location);
}
