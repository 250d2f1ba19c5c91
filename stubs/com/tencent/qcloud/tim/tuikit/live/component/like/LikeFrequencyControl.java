/* Stand-in for the Tencent TUIKit live UI (a live-room UI SDK): at most `times` likes in `seconds`. */
package com.tencent.qcloud.tim.tuikit.live.component.like;

public class LikeFrequencyControl {
    private int times;
    private long periodMs;
    private int count;
    private long periodStart;

    public void init(int times, int seconds) {
        this.times = times;
        this.periodMs = seconds * 1000L;
    }

    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        if (now - periodStart > periodMs) {
            periodStart = now;
            count = 0;
        }
        return ++count <= times;
    }
}
