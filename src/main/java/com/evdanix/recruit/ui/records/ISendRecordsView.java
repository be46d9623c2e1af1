/*
 * Lets the presenter hand the records screen a batch, or report empty or failed.
 */
package com.evdanix.recruit.ui.records;

import com.evdanix.recruit.entity.SendRecordsEntity;

import java.util.List;

public interface ISendRecordsView {
    void showData(List<SendRecordsEntity> data);
    void showEmpty();
    void showError();
}
