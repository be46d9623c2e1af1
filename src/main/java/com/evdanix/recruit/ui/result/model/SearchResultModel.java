/*
 * Builds the query parameters for a job search and sends them to the recruit service. Only the
 * newest request is kept alive. A value of -1 in any filter id means that filter is unset and its
 * key is left out. getListByNet disposes the Disposable held in listD before starting a new
 * request, and onSubscribe stores the new one. When searches follow each other quickly, the
 * earlier subscriptions are cancelled and only the latest reaches the callbacks.
 */
package com.evdanix.recruit.ui.result.model;

import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.entity.RecruitListEntity;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SearchResultModel {

    /**
     * Subscription of the latest search. It is replaced in onSubscribe and disposed when the next
     * search starts.
     */
    private Disposable listD;

    /**
     * 数据转化
     */
    private Map<String, String> changeSrcDate(
            long position_id, long occu_id,
            long industry_id, int companyScale_id, int salary_id, int idx, String searchValue) {
        Map<String, String> map = new HashMap<>();
        // Page size is fixed at 20, and idx is sent unchanged. Every number is turned into a
        // string by concatenation because the map holds strings only.
        map.put("len", "20");
        map.put("idx", idx + "");
        // "s" is only sent together with "sc", and "sc" needs occu_id set. Examples: position 3,
        // occu -1, industry 8 gives only cid=3. Position -1, occu 5, industry 8 gives sc=5 and
        // s=8. Position -1, occu -1 sends none of the three keys.
        if (position_id == -1) {
            if (occu_id != -1) {
                if (industry_id != -1) {
                    map.put("sc", occu_id + "");
                    map.put("s", industry_id + "");
                } else {
                    map.put("sc", occu_id + "");
                }
            }
        } else {
            if (occu_id == -1) {
                map.put("cid", position_id + "");
            } else {
                if (industry_id != -1) {
                    map.put("cid", position_id + "");
                    map.put("sc", occu_id + "");
                    map.put("s", industry_id + "");
                } else {
                    map.put("cid", position_id + "");
                    map.put("sc", occu_id + "");
                }
            }
        }
        // Company scale and salary do not depend on the other filters or on each other. Each is
        // added only when it is not -1.
        if (companyScale_id != -1) {
            map.put("coms", companyScale_id + "");
        }

        if (salary_id != -1) {
            map.put("sal", salary_id + "");
        }
        // The search text is sent as "sv" only when CommonUtils2.hasText accepts it. Otherwise the
        // key is left out.
        if (CommonUtils2.hasText(searchValue)) {
            map.put("sv", searchValue);
        }
        return map;
    }

    /**
     * 获取搜索结果
     */
    public void getListByNet(
            long position_id, long occu_id,
            long industry_id, int companyScale_id, int salary_id, int idx, String searchValue,
            final MVPModelCallbacks<RecruitListEntity> callbacks) {
        // Cancelling the previous subscription here stops an older, slower response from reaching
        // the callbacks after a newer search has started.
        if (listD != null) {
            listD.dispose();
            listD = null;
        }
        RestRecruitApi mService = ServiceGenerator.getCustomService(ApiDomains.getBaseUrl(), RestRecruitApi.class);
        mService.getRecruitJobListNormal(changeSrcDate(position_id, occu_id, industry_id, companyScale_id, salary_id, idx, searchValue))
                .compose(RxSchedulers.<RecruitListEntity>compose())
                .subscribe(new BaseObserver<RecruitListEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callbacks.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        super.onException(model);
                        callbacks.onException(model);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super runs first so BaseObserver's own subscription handling happens,
                        // and then the Disposable is kept so the next search can cancel this one.
                        super.onSubscribe(d);
                        listD = d;
                    }

                    @Override
                    protected void onSuccess(RecruitListEntity result) {
                        callbacks.onSuccess(result);
                    }
                });
    }
}
