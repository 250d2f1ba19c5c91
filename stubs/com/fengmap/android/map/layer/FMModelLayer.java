/* Stand-in for the FengMap SDK (a vendor renderer): the shop models of one floor and their tap listener. */
package com.fengmap.android.map.layer;

import com.fengmap.android.map.event.OnFMNodeListener;
import com.fengmap.android.map.marker.FMModel;

import java.util.ArrayList;
import java.util.List;

public class FMModelLayer {
    private final int groupId;
    private final List<FMModel> models = new ArrayList<>();
    private OnFMNodeListener listener;

    FMModelLayer(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public List<FMModel> getModels() {
        return models;
    }

    public void setOnFMNodeListener(OnFMNodeListener listener) {
        this.listener = listener;
    }

    /** A tap on a model of this floor. */
    public void click(FMModel model) {
        if (listener != null) listener.onClick(model);
    }
}
