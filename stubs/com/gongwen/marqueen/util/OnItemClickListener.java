/*
 * Stand-in for MarqueeView (com.gongwen:marqueelibrary 1.1.x, not served): the item click listener.
 */
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
