/* Stand-in for the FengMap SDK (a vendor renderer): the layers of a map, one model layer a floor. */
package com.fengmap.android.map.layer;

import java.util.HashMap;
import java.util.Map;

public class FMLayerProxy {
    private final Map<Integer, FMModelLayer> modelLayers = new HashMap<>();

    public FMModelLayer getFMModelLayer(int groupId) {
        FMModelLayer layer = modelLayers.get(groupId);
        if (layer == null) {
            layer = new FMModelLayer(groupId);
            modelLayers.put(groupId, layer);
        }
        return layer;
    }
}
