package com.evdanix.opencourse.other;

/**
 * A tap on a row of the open-course lists: the row, its data and what was tapped (0 the row,
 * 1 the subscribe button, 2 a class that is live, 3 a replay, 4 the live classes' red packets).
 */
public interface ItemClickListener {
    void OnItemClick(int position, Object data, int type);
}
