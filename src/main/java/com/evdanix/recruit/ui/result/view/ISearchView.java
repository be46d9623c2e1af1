/*
 * Declares the callbacks a search result screen receives: a new job list to show, a no-data
 * signal, and the demand and ask option lists for a selector.
 */
package com.evdanix.recruit.ui.result.view;

import com.evdanix.recruit.entity.RecruitJobEntity;
import com.evdanix.recruit.entity.SelectorDemandEntity;

import java.util.List;

public interface ISearchView {
    void resetList(List<RecruitJobEntity> jobList);
    void noData();
    void showDemandSelector(List<SelectorDemandEntity> demandList, List<SelectorDemandEntity> askList);
}
