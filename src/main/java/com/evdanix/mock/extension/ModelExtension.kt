/*
 * Extensions on OpenMockExamBean: one finds a record by mock exam id, the other maps the current
 * time and record status to an appointment code.
 */
package com.evdanix.mock.extension

import com.evdanix.mock.entity.ClassMockExamRecordBean
import com.evdanix.mock.entity.OpenMockExamBean
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.utils.CommonUtils2

/**
 * 查找专项模考记录
 */
fun OpenMockExamBean.findClassMockExamRecordBean(mockExamId: Int): ClassMockExamRecordBean? {
    val records = classMockExamRecord ?: return null
    return records.firstOrNull {
        it.mockExamId == mockExamId
    }
}

/**
 * 获取试卷预约状态
 */
fun OpenMockExamBean.getAppointmentState(): Int {
    val time = TimeHelper.currentTime()
    // This branch is checked before states: it returns 1 only when the current time is in
    // [examStartTime+1, reportTime) and the first record's status isn't 100.
    if (time < reportTime && time >= examStartTime + 1 && CommonUtils2.isNotEmpty(classMockExamRecord) && classMockExamRecord[0].status != 100) {
        return 1
    }
    if (states == 1) return 2
    if (states == 2) return 3
    return 0
}
