/* Stand-in for the FengMap SDK (a vendor renderer): a node on the map. */
package com.fengmap.android.map.marker;

public class FMNode {
}
