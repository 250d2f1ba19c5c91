/* Stand-in for the FengMap SDK (a vendor renderer): taps on map nodes. */
package com.fengmap.android.map.event;

import com.fengmap.android.map.marker.FMNode;

public interface OnFMNodeListener {
    boolean onClick(FMNode node);

    boolean onLongPress(FMNode node);
}
