/*
 * Receives a picker's chosen direction and position, plus a hide notice.
 */
package com.evdanix.recruit.ui.job;

import com.evdanix.tool_core.entity.SelectorJobEntity;

public interface OnSelectListener {

    void onSelect(SelectorJobEntity mainEntity, SelectorJobEntity.JobEntity subEntity);

    void viewGone();
}
