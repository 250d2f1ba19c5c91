/*
 * Stand-in for MarqueeView (com.gongwen:marqueelibrary 1.1.x, not served): makes one item view per data item.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    protected List<T> mViews;
    protected List<E> datas;
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public List<T> getMarqueeViews() {
        return mViews != null ? mViews : new ArrayList<T>();
    }

    public List<E> getData() {
        return datas;
    }

    /** Makes the item views and, once the factory is set on a MarqueeView, shows them there. */
    public void setData(List<E> datas) {
        if (datas == null) return;
        this.datas = datas;
        mViews = new ArrayList<>();
        for (E data : datas) mViews.add(generateMarqueeItemView(data));
        if (marqueeView != null) marqueeView.refreshChildViews();
    }

    void attachedToMarqueeView(MarqueeView<T, E> marqueeView) {
        this.marqueeView = marqueeView;
    }
}
