/* Stand-in for the FengMap SDK (a vendor renderer): switches map gestures on and off. */
package com.fengmap.android.map;

public class FMMapGestureEnableController {
    private boolean rotate = true;

    public void setEnableMapRotate(boolean enable) {
        rotate = enable;
    }

    public boolean isEnableMapRotate() {
        return rotate;
    }
}
