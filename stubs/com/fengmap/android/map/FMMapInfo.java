/* Stand-in for the FengMap SDK (a vendor renderer): the opened map's floors. */
package com.fengmap.android.map;

import java.util.ArrayList;

public class FMMapInfo {
    private final ArrayList<FMGroupInfo> groups = new ArrayList<>();

    public ArrayList<FMGroupInfo> getGroups() {
        return groups;
    }
}
