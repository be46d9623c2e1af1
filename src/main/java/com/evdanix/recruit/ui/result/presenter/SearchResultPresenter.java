/*
 * Drives the search-result screen: it builds the two filter selectors from locally stored
 * dictionary lists and forwards search requests to SearchResultModel. getDemandList turns each
 * dictionary bean into a SelectorDemandEntity with its code and content. It then puts a "全部" entry
 * with id -1 at the front of each list. getListByNet gives the view a non-empty data list through
 * resetList and reports every other outcome, errors included, as noData.
 */
package com.evdanix.recruit.ui.result.presenter;

import com.evdanix.recruit.entity.MapJsonEntity;
import com.evdanix.recruit.entity.RecruitListEntity;
import com.evdanix.recruit.entity.SelectorDemandEntity;
import com.evdanix.recruit.ui.result.model.SearchResultModel;
import com.evdanix.recruit.ui.result.view.ISearchView;
import com.evdanix.recruit.utils.MapJsonHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPresenter {

    ISearchView iSearchView;
    SearchResultModel model;


    public SearchResultPresenter(ISearchView iSearchView) {
        this.iSearchView = iSearchView;
        model = new SearchResultModel();
    }

    /**
     * 拉取数据显示选择器
     */
    @SuppressWarnings("Unchecked")
    public void getDemandList() {
        List<MapJsonEntity.Bean> tmpDegreeList=MapJsonHelper.getInstance().getDateList(12035);
        List<MapJsonEntity.Bean> tmpMoneyList=MapJsonHelper.getInstance().getDateList(12034);
        List<SelectorDemandEntity> degreeList=new ArrayList<>();
        List<SelectorDemandEntity> moneyList=new ArrayList<>();
        // Both selectors are filled only when both dictionary lists are present and non-empty. If
        // either one is missing, both selectors get only the "全部" entry.
        if(tmpDegreeList != null && tmpMoneyList !=null && !tmpDegreeList.isEmpty() && !tmpMoneyList.isEmpty()) {
            for (MapJsonEntity.Bean bean:tmpDegreeList) {
                SelectorDemandEntity sde=new SelectorDemandEntity();
                sde.setId(bean.getCode());
                sde.setContent(bean.getContent());
                degreeList.add(sde);
            }
            for (MapJsonEntity.Bean bean:tmpMoneyList) {
                SelectorDemandEntity sde=new SelectorDemandEntity();
                sde.setId(bean.getCode());
                sde.setContent(bean.getContent());
                moneyList.add(sde);
            }
        }
        // The entry is added after filling, at index 0, so it always comes first. Its id of -1 is
        // the same value SearchResultModel treats as an unset filter.
        degreeList.add(0,new SelectorDemandEntity(-1,"全部",true));
        moneyList.add(0,new SelectorDemandEntity(-1,"全部",true));
        iSearchView.showDemandSelector(degreeList,moneyList);
    }

    /**
     * 从网络获取数据
     */
    public void getListByNet(
            long position_id, long occu_id,
            long industry_id, int companyScale_id, int salary_id, int idx, String searchValue) {
        model.getListByNet(position_id, occu_id, industry_id, companyScale_id, salary_id, idx, searchValue, new MVPModelCallbacks<RecruitListEntity>() {
            @Override
            public void onSuccess(RecruitListEntity result) {
                // A null result, an empty data list, a network error and a server exception all
                // end in noData. The view cannot tell a failed search from one with no matches.
                if (null != result && CommonUtils2.isNotEmpty(result.getData())) {
                    iSearchView.resetList(result.getData());
                } else {
                    iSearchView.noData();
                }
            }

            @Override
            public void onError(Throwable e) {
                iSearchView.noData();
            }

            @Override
            public void onException(BaseModel model) {
                iSearchView.noData();
            }
        });
    }
}
