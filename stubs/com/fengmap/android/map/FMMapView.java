/*
 * Stand-in for the FengMap indoor-map SDK (a vendor renderer, not served): a plain view that draws no map. It
 * lists the shop models of the floors on display as buttons named by gate number; a tap reports the model to
 * the floor's model layer, as a tap on the map would.
 */
package com.fengmap.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fengmap.android.map.layer.FMModelLayer;
import com.fengmap.android.map.marker.FMModel;

public class FMMapView extends LinearLayout {

    private final FMMap map;

    public FMMapView(Context context) {
        this(context, null);
    }

    public FMMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        map = new FMMap(this);
    }

    public FMMap getFMMap() {
        return map;
    }

    /** One button a shop model of each floor on display. */
    void render() {
        removeAllViews();
        for (int groupId : map.displayed()) {
            final FMModelLayer layer = map.getFMLayerProxy().getFMModelLayer(groupId);
            for (final FMModel model : layer.getModels()) {
                Button button = new Button(getContext());
                button.setText(model.getName());
                button.setOnClickListener(v -> layer.click(model));
                addView(button);
            }
        }
    }
}
