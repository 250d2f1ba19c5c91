/* Stand-in for GSYVideoPlayer (a video renderer, not run here): the options builder, which hands the URL to the player. */
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url;
    private boolean cacheWithPlay;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    /**
     * This and the next four setters ignore their argument; GSYVideoPlayer's builder stores each
     * and applies it in build.
     */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        return this;
    }

    public GSYVideoOptionBuilder setSeekRatio(float seekRatio) {
        return this;
    }

    public void build(NormalGSYVideoPlayer player) {
        player.setUp(url, cacheWithPlay, "");
    }
}
