/* Stand-in for the FengMap SDK (a vendor renderer): 2D or 3D display. */
package com.fengmap.android.map;

public enum FMViewMode {
    FMVIEW_MODE_2D, FMVIEW_MODE_3D
}
