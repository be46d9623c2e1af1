/*
 * Stand-in for com.contrarywind.interfaces.IPickerViewData of Android-PickerView (wheelview),
 * which no registry serves: the text a picker shows for an item.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
