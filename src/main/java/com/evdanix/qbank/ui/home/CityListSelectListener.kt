/*
 * Confirming a city in the city list dialog shows that entry's exam data on the fragment and saves
 * its city name in the qbank-setting preferences; cancelling does nothing.
 */
package com.evdanix.qbank.ui.home

import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.bean.home.HomeExamInfosEntity
import com.evdanix.qbank.ui.home.dialog.CityListDialog

class CityListSelectListener(
    val fragment: QbankHomeFragment,
    val items: ArrayList<HomeExamInfosEntity>
) :
    CityListDialog.CityListListener {
    override fun onConfirm(index: Int) {
        fragment.setExamData(items[index])
        // The key includes subjectId, so each subject keeps its own saved city.
        SPUtils.getInstance("qbank-setting")
            .put("qbank_home_exam_city_${fragment.subjectId}", items[index].cityName)
    }

    override fun onCancel() {
    }
}
