package com.evdanix.mock.view

import com.evdanix.mock.entity.BaobanEntity
import com.evdanix.mock.entity.OpenMockExamBean
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.textdown.TextDownBean

/**
 * The open mock contest's view (MockExamOrderActivity): the contest with its courseware download
 * records, the classes on sale, the description, the share state and a sign-up made.
 */
interface MockExamOrderView {
    fun setOpenMockExam(openMockExam: OpenMockExamBean, map: Map<Long, TextDownBean>)
    fun setBaobanlistData(listData: List<BaobanEntity>?)
    fun setShareState(isShare: Int)
    fun setAppointmentMockExam()
    fun showShareLoading()
    fun hideShareLoading()
    fun showLivingRedDialog(talkTypeList: ArrayList<String>?)
    fun finishActivity()
    fun setDescribe(describeDate: HomeDescribeEntity?)
}
