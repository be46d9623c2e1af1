package com.evdanix.ai_class.ui.mycertificate.bean;

/**
 * A tap on an item of a class list: its position, its data, and a tag naming what in the item
 * was tapped.
 */
public interface OnItemClickListener {
    void OnItemClick(int position, Object o, int tag);
}
