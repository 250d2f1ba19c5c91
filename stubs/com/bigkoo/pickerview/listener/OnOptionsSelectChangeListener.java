/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): called as a wheel of an options picker turns.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
