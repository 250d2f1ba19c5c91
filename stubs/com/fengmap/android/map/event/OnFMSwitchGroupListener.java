/* Stand-in for the FengMap SDK (a vendor renderer): floor-switch callbacks. */
package com.fengmap.android.map.event;

public interface OnFMSwitchGroupListener {
    void beforeGroupChanged();

    void afterGroupChanged();
}
