package com.evdanix.opencourse.other;

/**
 * The recent-notice screen's list taps.
 */
public interface RecentNoticeListener extends ItemClickListener {
}
