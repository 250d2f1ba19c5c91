/* Stand-in for the FengMap SDK (a vendor renderer): map-opening callbacks. */
package com.fengmap.android.map.event;

import com.fengmap.android.map.FMMapUpgradeInfo;

public interface OnFMMapInitListener {
    void onMapInitSuccess(String path);

    void onMapInitFailure(String path, int errorCode);

    boolean onUpgrade(FMMapUpgradeInfo upgradeInfo);
}
