/*
 * Connects the address view to AddressSelectorModel. It fetches the list, puts the model's
 * whole-country entry in front of it, and reports either the list or a bare error to the view.
 */
package com.evdanix.recruit.ui.address.presenter;

import com.evdanix.recruit.entity.SelectorAddressEntity;
import com.evdanix.recruit.ui.address.model.AddressSelectorModel;
import com.evdanix.recruit.ui.address.view.IAddressSelectorView;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectorPresenter {
    private AddressSelectorModel mModel;
    private IAddressSelectorView mView;

    public AddressSelectorPresenter(IAddressSelectorView mView) {
        this.mView = mView;
        mModel = new AddressSelectorModel();
    }

    /**
     * Network errors and server exceptions both reach the view as the same onError() call, with no
     * detail.
     */
    public void getAddressData(){
        mModel.getAddressData(new MVPModelCallbacks<List<SelectorAddressEntity>>() {
            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onException(BaseModel model) {
                mView.onError();
            }

            @Override
            public void onSuccess(List<SelectorAddressEntity> addressEntities) {
                // A null result becomes an empty list, so the view always gets at least the
                // whole-country entry.
                if(addressEntities == null){
                    addressEntities = new ArrayList<>();
                }
                // Inserting at index 0 shifts the server entries down. For example, three
                // provinces from the server reach the view as four entries, with the -1 entry
                // first. The list must be mutable because add is called on it.
                addressEntities.add(0, mModel.getCustomData());
                mView.onGetAddressData(addressEntities);
            }
        });
    }


}
