package com.evdanix.mock.utils

import com.evdanix.qbank_transfer.QbankTag
import com.evdanix.qbank_transfer.QbankTransferHelper
import com.evdanix.tool_core.helper.AppContextHelper
import sku.SkuHelper2

/**
 * Opens a mock exam paper in the question bank (source 模考大赛): its answer page to sit the exam,
 * or its report (reportOrRank 0) / ranking (1) once the report time has come.
 */
object MockExamReportHelper {

    @JvmStatic
    fun toReport(reportOrRank: Int, paperId: String?, state: Int, userPaperId: String?, examId: Int,
                 reportTime: Long, mockType: Int, paperName: String?, examinationed: Boolean) {
        val map = paperMap(paperId, state, userPaperId, examId, reportTime, mockType)
        map["reportOrRank"] = reportOrRank
        map["paperName"] = paperName
        map["examinationed"] = examinationed
        QbankTransferHelper.toAnswerPage(map)
    }

    @JvmStatic
    fun showReport(reportOrRank: Int, paperId: String?, state: Int, userPaperId: String?, examId: Int,
                   reportTime: Long, mockType: Int, paperName: String?, examinationed: Boolean) =
        toReport(reportOrRank, paperId, state, userPaperId, examId, reportTime, mockType, paperName, examinationed)

    @JvmStatic
    fun toExam(paperId: String?, examId: Int, state: Int, userPaperId: String?, reportTime: Long, mockType: Int) {
        QbankTransferHelper.toAnswerPage(paperMap(paperId, state, userPaperId, examId, reportTime, mockType))
    }

    @JvmStatic
    fun startExam(paperId: String?, examId: Int, state: Int, userPaperId: String?, reportTime: Long, mockType: Int) =
        toExam(paperId, examId, state, userPaperId, reportTime, mockType)

    private fun paperMap(paperId: String?, state: Int, userPaperId: String?, examId: Int,
                         reportTime: Long, mockType: Int): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["source"] = QbankTag.QBankPaperSource.QBANK_SOURCE_MKDS
        map["state"] = state
        map["id"] = paperId
        map["userPaperId"] = userPaperId
        map["examId"] = examId
        map["examGameEndTime"] = reportTime
        map["mockType"] = mockType
        // the question bank's classify of a mock paper is the sku (the course home hands the
        // sku's menu id, which is the sku)
        map["classifyId"] = SkuHelper2.getSkuId(AppContextHelper.getAppContext()).toString()
        return map
    }
}
