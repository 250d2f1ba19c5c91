/* Stand-in for the FengMap SDK (a vendor renderer): a shop model, named by its gate number. */
package com.fengmap.android.map.marker;

public class FMModel extends FMNode {
    private final String name;

    public FMModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
