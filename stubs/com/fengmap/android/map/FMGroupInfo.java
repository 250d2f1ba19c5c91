/* Stand-in for the FengMap SDK (a vendor renderer): one floor of a map. */
package com.fengmap.android.map;

public class FMGroupInfo {
    private final int groupId;
    private final String groupName;

    public FMGroupInfo(int groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
