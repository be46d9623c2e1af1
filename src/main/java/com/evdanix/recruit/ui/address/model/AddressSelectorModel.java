/*
 * Loads the recruiting address list from the recruit API domain and hands the result to a caller's
 * MVPModelCallbacks. It also builds a local whole-country entry, labelled 全国, that the presenter
 * puts in front of the server data.
 */
package com.evdanix.recruit.ui.address.model;

import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.entity.SelectorAddressEntity;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectorModel {

    /**
     * A new service is obtained on every call. RxSchedulers.compose() is applied before
     * subscribing, so the callbacks fire on whatever schedulers it sets up. Each failure override
     * calls super first, so BaseObserver does its own handling before the caller is told.
     */
    public void getAddressData(final MVPModelCallbacks<List<SelectorAddressEntity>> callbacks) {
        ServiceGenerator.getCustomService(ApiDomains.getRecruitDomain(), RestRecruitApi.class)
                .getRecruitAddressList()
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<List<SelectorAddressEntity>>() {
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
                    protected void onSuccess(List<SelectorAddressEntity> addressEntities) {
                        callbacks.onSuccess(addressEntities);
                    }
                });
    }

    /**
     * Each call returns a fresh parent whose id and parent id are -1, holding exactly one child
     * with the same -1 ids and label. Callers can therefore tell it apart from server entries by
     * the -1 id.
     */
    public SelectorAddressEntity getCustomData(){
        SelectorAddressEntity parent = new SelectorAddressEntity();
        parent.setId(-1);
        parent.setParentId(-1);
        parent.setName("全国");

        // CityEntity is an inner class, so it has to be created through the parent instance it
        // belongs to.
        SelectorAddressEntity.CityEntity child = parent.new CityEntity();
        child.setId(-1);
        child.setParentId(-1);
        child.setName("全国");

        List<SelectorAddressEntity.CityEntity> childList = new ArrayList<>();
        childList.add(child);

        parent.setData(childList);
        return parent;
    }

}
