/* Stand-in for the FengMap SDK (a vendor renderer): a map-data upgrade notice (never sent here). */
package com.fengmap.android.map;

public class FMMapUpgradeInfo {
}
