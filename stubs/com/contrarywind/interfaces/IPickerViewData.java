/*
 * Stand-in for Android-PickerView (com.contrarywind, not served): the text an option shows on a wheel.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
