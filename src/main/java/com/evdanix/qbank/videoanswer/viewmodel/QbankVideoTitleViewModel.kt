/*
 * Holds a lazily created QbankVideoTitleModel for this view model.
 */
package com.evdanix.qbank.videoanswer.viewmodel

import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.videoanswer.model.QbankVideoTitleModel

class QbankVideoTitleViewModel :QbankBaseViewModel(){

    private val mQbankVideoTitleModel by lazy { QbankVideoTitleModel() }
}
