/*
 * Callbacks through which address data, an empty result or an error is delivered to the screen.
 */
package com.evdanix.recruit.ui.address.view;

import com.evdanix.recruit.entity.SelectorAddressEntity;

import java.util.List;

public interface IAddressSelectorView {
    void onGetAddressData(List<SelectorAddressEntity> addressEntities);

    void onEmpty();

    void onError();

}
