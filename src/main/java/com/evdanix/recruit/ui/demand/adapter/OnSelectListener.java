/*
 * Receives the chosen scale and salary entities, either of which may be null.
 */
package com.evdanix.recruit.ui.demand.adapter;

import com.evdanix.recruit.entity.SelectorDemandEntity;

/**
 * 筛选选中
 */
public interface OnSelectListener {
    void onSelect(SelectorDemandEntity scaleEntity, SelectorDemandEntity salaryEntity);
}
