package com.evdanix.ai_class.ui.mycertificate.bean;

/**
 * A long press on an item of a class list: its position, its data, and a tag naming the item.
 */
public interface OnItemLongClickListener<T> {
    void OnItemLongClick(int position, T t, int tag);
}
