/*
 * Stand-in for the FengMap SDK's map (a vendor renderer): every map it opens has three floors (groups 1-3,
 * named F1-F3), each with four shop models named by gate number ("1F-01" ... "3F-04"). Opening reports
 * success on the main thread; floor focus and multi-floor display only change which models FMMapView lists.
 */
package com.fengmap.android.map;

import android.os.Handler;
import android.os.Looper;

import com.fengmap.android.map.animator.FMLinearInterpolator;
import com.fengmap.android.map.event.OnFMMapInitListener;
import com.fengmap.android.map.event.OnFMSwitchGroupListener;
import com.fengmap.android.map.layer.FMLayerProxy;

import java.util.ArrayList;

public class FMMap {

    private final FMMapView view;
    private final FMLayerProxy layerProxy = new FMLayerProxy();
    private final FMMapInfo mapInfo = new FMMapInfo();
    private final FMMapGestureEnableController gestures = new FMMapGestureEnableController();
    private OnFMMapInitListener initListener;
    private FMViewMode viewMode = FMViewMode.FMVIEW_MODE_3D;
    private int focusGroupId = 1;
    private int[] displayed = {1};
    private String mapId;
    private int zoomLevel = 19;
    private float rotateAngle;

    FMMap(FMMapView view) {
        this.view = view;
        for (int g = 1; g <= 3; g++) {
            mapInfo.getGroups().add(new FMGroupInfo(g, "f" + g));
            for (int m = 1; m <= 4; m++) layerProxy.getFMModelLayer(g).getModels().add(new com.fengmap.android.map.marker.FMModel(g + "F-0" + m));
        }
    }

    public void openMapById(String mapId, boolean autoUpgrade) {
        this.mapId = mapId;
        new Handler(Looper.getMainLooper()).post(() -> {
            view.render();
            if (initListener != null) initListener.onMapInitSuccess("fengmap/" + this.mapId);
        });
    }

    public void setOnFMMapInitListener(OnFMMapInitListener listener) {
        initListener = listener;
    }

    public String getMapId() {
        return mapId;
    }

    public int getFocusGroupId() {
        return focusGroupId;
    }

    public FMViewMode getFMViewMode() {
        return viewMode;
    }

    public void setFMViewMode(FMViewMode mode) {
        viewMode = mode;
    }

    public FMLayerProxy getFMLayerProxy() {
        return layerProxy;
    }

    public FMMapInfo getFMMapInfo() {
        return mapInfo;
    }

    public void setZoomLevelRange(int min, int max) {
    }

    public FMMapGestureEnableController getFMMapGestureEnableController() {
        return gestures;
    }

    public void setZoomLevel(int level, boolean animate) {
        zoomLevel = level;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setRotateAngle(float angle) {
        rotateAngle = angle;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public int[] getMapGroupIds() {
        ArrayList<FMGroupInfo> groups = mapInfo.getGroups();
        int[] ids = new int[groups.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = groups.get(i).getGroupId();
        return ids;
    }

    /** Shows the given floors; the focus index names the focused one among them. */
    public void setMultiDisplay(int[] groupIds, int focusIndex, OnFMSwitchGroupListener listener) {
        if (listener != null) listener.beforeGroupChanged();
        displayed = groupIds.clone();
        focusGroupId = groupIds[focusIndex];
        view.render();
        if (listener != null) listener.afterGroupChanged();
    }

    public void setFocusByGroupIdAnimated(int groupId, FMLinearInterpolator interpolator, OnFMSwitchGroupListener listener) {
        if (listener != null) listener.beforeGroupChanged();
        focusGroupId = groupId;
        if (displayed.length <= 1) displayed = new int[]{groupId};
        view.render();
        if (listener != null) listener.afterGroupChanged();
    }

    /** Releases the map: no floor stays on display, and a pending open reports to no one. */
    public void onDestroy() {
        initListener = null;
        displayed = new int[0];
        view.render();
    }

    int[] displayed() {
        return displayed;
    }
}
