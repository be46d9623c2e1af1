package com.evdanix.recruit.api;

/**
 * Tap on a list item: its position, its data and the kind of item it is.
 */
public interface OnItemClickListener {
    void OnItemClick(int postion, Object data, int type);
}
