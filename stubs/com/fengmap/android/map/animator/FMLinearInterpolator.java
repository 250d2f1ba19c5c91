/* Stand-in for the FengMap SDK (a vendor renderer): the floor-switch animation curve (no animation here). */
package com.fengmap.android.map.animator;

public class FMLinearInterpolator {
}
