/*
 * Builds and launches the Intent that opens a question-bank screen. A caller constructs it with
 * context, source and paperState, chains setters to fill optional fields, then calls goToAnswer.
 * goToAnswer picks the target activity from reportOrRank, paperState and source, adds common
 * extras, then passes the intent to optionalParameter, which adds source-specific extras and
 * checks required ones. If a required value is missing, a toast is shown and nothing starts. Rank
 * mode skips all of this and opens a web-based rank page through jumpToMockRank.
 */
package com.evdanix.qbank.api

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.text.TextUtils
import android.widget.Toast
import com.evdanix.qbank.ui.answer.QbankAnswerActivity
import com.evdanix.qbank.ui.answer.QbankSimpleAnswerActivity
import com.evdanix.qbank.ui.answer.QbankTypeIntroductionActivity
import com.evdanix.qbank.ui.answer.QbankYaTiSeleteActivity
import com.evdanix.qbank.ui.report.QbankAIReportActivity
import com.evdanix.qbank.ui.report.QbankExamReportActivity
import com.evdanix.qbank.ui.report.QbankMockRankActivity
import com.evdanix.qbank.ui.report.QbankModelTestActivity
import com.evdanix.qbank.ui.report.QbankNoAIReportActivity
import com.evdanix.qbank.ui.report.QbankPractiseReportActivity
import java.util.HashMap
import pay.freelogin.WapJumpUtils
import pay.freelogin.WapLoginFree

/**
 * 题库跳转
 */
class QbankSkipApi(
        private val context: Context,
        private val source: Int,
        private var paperState: Int
) {
    /**
     * 报告或排名
     */
    private var reportOrRank: Int = 0

    /**
     * Sent as QBANK_ID when the paper is opened fresh (state -1), and used as paperId on the rank
     * page.
     */
    private var id: String? = null

    /**
     * When this is empty, goToAnswer forces state -1. Otherwise it is sent as QBANK_ID for
     * finished papers and for papers in any other state.
     */
    private var userPaperId: String? = null

    private var paperName: String? = null

    private var classifyId: String? = null

    /**
     * Defaults to true and is passed to both the report screens and the rank page.
     */
    private var examinationed = true

    /**
     * Always sent as QBANK_WORK_CLASS, even when it is still the default -1.
     */
    private var workClass: Int = -1

    /**
     * 错题部分
     */
    /**
     * point：收藏错题id
     */
    private var pointId: Long = -1

    /**
     * 是否开启错云同步
     */
    private var isSyncData: Boolean = false

    /**
     * Always sent as QBANK_IS_3IN1, whatever the source.
     */
    private var is3in1: Int = 0

    /**
     * 收藏错题类型
     */
    private var type = -1

    /**
     * 家庭作业id
     */
    private var classId = -1
    /**
     * 每日一练
     */
    private var topicId = -1
    /**
     * -1 means unset. Source 9 requires it, and the rank page falls back to 1.
     */
    private var mockType = -1
    /**
     * Required for sources 9, 4, 19 and 22, and passed as contestId on the rank page.
     */
    private var examId = -1L
    /**
     * Required only for source 9.
     */
    private var examGameEndTime: Long = -1
    /**
     * 解析类型，2为错题解析
     */
    private var analysisType: Int = -1
    /**
     * Required for source 18, and for favorite sources when type is 18.
     */
    private var classInfo: HashMap<*,*>? = null
    /**
     * Required only for source 20.
     */
    private var txjxMap: HashMap<*, *>? = null

    /**
     * 跳转到的题目id
     */
    private var currentTitleId = -1L

    /**
     * The setters only store the value and return this so calls can be chained. None of them
     * validates anything; checks happen in optionalParameter when launching.
     */
    fun setReportOrRankType(reportOrRank: Int): QbankSkipApi {
        this.reportOrRank = reportOrRank
        return this
    }

    fun setId(id: String?): QbankSkipApi {
        this.id = id
        return this
    }

    fun setUserPaperId(userPaperId: String?): QbankSkipApi {
        this.userPaperId = userPaperId
        return this
    }

    fun setPaperName(paperName: String?): QbankSkipApi {
        this.paperName = paperName
        return this
    }

    fun setClassifyId(classifyId: String?): QbankSkipApi {
        this.classifyId = classifyId
        return this
    }

    fun setExaminationed(examinationed: Boolean): QbankSkipApi {
        this.examinationed = examinationed
        return this
    }

    fun setWorkClass(workClass: Int): QbankSkipApi {
        this.workClass = workClass
        return this
    }

    /**
     * 设置错题Id
     */
    fun setPointId(pointId: Long): QbankSkipApi {
        this.pointId = pointId
        return this
    }

    /**
     * 收藏错题类型
     */
    fun setType(type: Int): QbankSkipApi {
        this.type = type
        return this
    }

    fun set3in1(is3in1: Int): QbankSkipApi {
        this.is3in1 = is3in1
        return this
    }

    /**
     * 设置家庭作业Id
     */
    fun setClassId(classId: Int): QbankSkipApi {
        this.classId = classId
        return this
    }

    /**
     * 设置每日一练Id
     */
    fun setTopicId(topicId: Int): QbankSkipApi {
        this.topicId = topicId
        return this
    }

    /**
     * 设置模考大赛Id
     */
    fun setExamId(examId: Long): QbankSkipApi {
        this.examId = examId
        return this
    }

    /**
     * 设置模考大赛结束时间
     */
    fun setExamGameEndTime(examGameEndTime: Long): QbankSkipApi {
        this.examGameEndTime = examGameEndTime
        return this
    }

    /**
     * 设置模考类型
     */
    fun setMockType(mockType: Int): QbankSkipApi {
        this.mockType = mockType
        return this
    }

    /**
     * 设置是否开启错云同步
     */
    fun setSyncData(isSyncData: Boolean): QbankSkipApi {
        this.isSyncData = isSyncData
        return this
    }

    /**
     * 设置解析类型
     */
    fun setAnalysisType(analysisType: Int): QbankSkipApi {
        this.analysisType = analysisType
        return this
    }

    fun setClassInfo(info: HashMap<*,*>?): QbankSkipApi {
        this.classInfo = info
        return this
    }


    fun setTxjxMap(txjxMap: HashMap<*,*>?): QbankSkipApi {
        this.txjxMap = txjxMap
        return this
    }

    fun setCurrentTitleId(currentTitleId: Long): QbankSkipApi {
        this.currentTitleId = currentTitleId
        return this
    }

    /**
     * 可选参数，缺少必填参数时提示并返回null
     */
    private fun optionalParameter(intent: Intent): Intent? {
        var str = ""
        intent.putExtra("QBANK_PAPER_SOURCE", source)
        intent.putExtra("QBANK_PAPER_STATE", paperState)
        intent.putExtra("QBANK_IS_3IN1", is3in1)
        // -1 is the unset marker, so the jump-target extra is added only when a title id was
        // given.
        if (currentTitleId != -1L) {
            intent.putExtra("QBANK_JUMP_TITLE_ID", currentTitleId)
        }
        // All four sources require examId, checked after the branch-specific fields. Source 9 also
        // needs end time, mockType and classifyId, and source 4 needs topicId. For example, source
        // 19 with examId -1 shows a toast and returns null.
        if (source == 9 || source == 4 || source == 19
                || source == 22) {
            if (source == 9) {
                // Checks stop at the first missing value, so only one toast appears even when
                // several fields are missing.
                if (examGameEndTime == -1L) {
                    str = "模考大赛,examGameEndTime不能为空"
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                    return null
                }
                intent.putExtra("QBANK_EXAM_GAME_ENDTIME", examGameEndTime)

                if (mockType == -1) {
                    str = "模考大赛,mockType不能为空"
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                    return null
                }
                intent.putExtra("qbank_mock_type", mockType)

                // isEmpty treats null and "" the same, so both fail here.
                if (TextUtils.isEmpty(classifyId)) {
                    str = "模考大赛,classifyId不能为空"
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                    return null
                }
                intent.putExtra("QBANK_CLASSIFY_ID", classifyId)

            } else if (source == 4) {
                if (topicId == -1) {
                    str = "每日一练,topicId不能为空"
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                    return null
                }
                intent.putExtra("QBANK_TOPIC_ID", topicId)
            }
            if (examId == -1L) {
                str = "模考大赛/每日一练/定制化练习,examId不能为空"
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                return null
            }
            intent.putExtra("QBANK_EXAM_ID", examId)
        }
        if (source == 1) {
            // Any negative classId fails, not just the default -1.
            if (classId <= -1) {
                str = "家庭作业,classId不能为空"
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                return null
            }
            intent.putExtra("QBANK_CLASS_ID", classId)
        }
        if (source == 18) {
            if (this.classInfo == null) {
                str = "AI家庭作业,classInfo不能为空"
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                return null
            }
            intent.putExtra("QBANK_CLASS_INFO", classInfo)
        }
        if (source == 20) {
            if (this.txjxMap == null) {
                str = "题型集训,txjxMap不能为空"
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                return null
            }
            intent.putExtra("QBANK_TXJX_INFO", txjxMap)
        }

        // 收藏错题
        if (source == -445 || source == -447) {
            // For sources -445 and -447, pointId and the sync flag are optional, but type is
            // required.
            if (pointId != -1L) {
                intent.putExtra("QBANK_POINT_ID", pointId)
            }
            if (isSyncData) {
                intent.putExtra("QBANK_SYNC_DATA", isSyncData)
            }
            // This runs before the general type check, so type 18 with no classInfo reports the
            // classInfo error.
            if (type == 18) {
                if (this.classInfo == null) {
                    str = "AI收藏错题,classInfo不能为空"
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                    return null
                }
                intent.putExtra("QBANK_CLASS_INFO", classInfo)
            }
            if (type != -1) {
                intent.putExtra("QBANK_LIST_POINT", type)
            } else {
                str = "收藏错题,type不能为空"
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                return null
            }
        }
        intent.putExtra("QBANK_WORK_CLASS", workClass)
        // The intent passed in is filled in place and returned. Callers use the result only to
        // decide whether to abort.
        return intent
    }


    /**
     * 开始答题
     */
    fun goToAnswer() {
        // With reportOrRank 1 and a non-null id, this opens the rank page and ignores paperState.
        // With a null id, reportOrRank 1 falls through to the normal flow.
        if (reportOrRank == 1 && id != null) {
            // An unset mockType is sent as 1, and null classifyId or paperName become "".
            jumpToMockRank(context, userPaperId, id!!, examId, classifyId ?: "", paperName ?: "", if (mockType != -1) mockType else 1, examinationed)
            return
        }
        // Favorite sources, and any call without userPaperId, are treated as a fresh open. This
        // overwrites the field, so it also affects later calls on this instance.
        if (source == -447 || source == -445 || TextUtils.isEmpty(userPaperId)) {
            paperState = -1
        }
        val intent: Intent
        when (paperState) {
            // 已完成，跳转报告或解析
            100 -> {
                // Any analysisType opens the answer screen instead of a report. Value 2
                // additionally sets the wrong-analysis flag below.
                if (analysisType != -1) {
                    intent = Intent(context, QbankAnswerActivity::class.java)
                } else {
                    // Sources not listed get the practise report, the same as the listed practise
                    // group.
                    when (source) {
                        3, 5, 16 ->
                            intent = Intent(context, QbankExamReportActivity::class.java)
                        1 -> intent = Intent(context, QbankNoAIReportActivity::class.java)
                        2, 4, 8, 10, 12,
                        19, 20, 21, 22, 24 ->
                            intent = Intent(context, QbankPractiseReportActivity::class.java)
                        9 -> intent = Intent(context, QbankModelTestActivity::class.java)
                        18 -> intent = Intent(context, QbankAIReportActivity::class.java)
                        else -> intent = Intent(context, QbankPractiseReportActivity::class.java)
                    }
                }
                intent.putExtra("QBANK_REPORTORRANK", reportOrRank)
                intent.putExtra("QBANK_EXAMINATIONED", examinationed)
                intent.putExtra("QBANK_PAPER_NAME", paperName)
                intent.putExtra("QBANK_USERPAPERNUMBER", userPaperId)
                // userPaperId is sent under both keys, so the report screens see it as the paper
                // id too.
                intent.putExtra("QBANK_ID", userPaperId)
                if (analysisType == 2) {
                    intent.putExtra("QBANK_WRONG_ANALYSIS", true)
                }
                // A failed check returns without starting anything, and the extras already added
                // are dropped along with the intent.
                optionalParameter(intent) ?: return
            }
            -1 -> {
                when (source) {
                    // Sources 9, 3 and 5 open an introduction screen first, and 16 a selection
                    // screen. All other sources go straight to answering.
                    9, 3, 5 -> intent = Intent(context, QbankTypeIntroductionActivity::class.java)
                    16 -> intent = Intent(context, QbankYaTiSeleteActivity::class.java)
                    else -> intent = Intent(context, QbankAnswerActivity::class.java)
                }
                intent.putExtra("QBANK_ID", id)
                intent.putExtra("QBANK_PAPER_NAME", paperName)
                optionalParameter(intent) ?: return
            }
            else -> {
                // Any state other than 100 or -1 resumes by userPaperId. Source 24 uses the simple
                // answer screen.
                if (source == 24) {
                    intent = Intent(context, QbankSimpleAnswerActivity::class.java)
                } else {
                    intent = Intent(context, QbankAnswerActivity::class.java)
                }
                intent.putExtra("QBANK_ID", userPaperId)
                optionalParameter(intent) ?: return
            }
        }
        // NEW_TASK lets startActivity work when context is not an Activity.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Takes all values as parameters instead of reading fields, fills a login-free request with
     * app, SKU and user data, and opens the rank screen with the resulting web URL. Nothing is
     * validated here.
     */
    fun jumpToMockRank(context: Context, userPaperId: String?, paperId: String, contestId: Long,
                       classifyId: String, papaerName: String, mMockType: Int, examinationed: Boolean) {
        val info = WapLoginFree()
        info.appType = AppInfo.appType
        info.sku = AppInfo.skuCode.toString()
        info.uid = UserInfo.userId.toString() + ""
        info.contestId = contestId.toString() + ""
        info.paperId = paperId
        info.userPaperId = userPaperId
        info.mockName = papaerName
        // The member flag is appended to whatever URL getWapUrl returns.
        var s = WapJumpUtils.getWapUrl("55", info) + "&isMember=1"
        val intentMock = Intent(context, QbankMockRankActivity::class.java)
        intentMock.putExtra("key_web_url", s)
        intentMock.putExtra("qbank_mock_type", mMockType)
        intentMock.putExtra("key_classify_id", classifyId)
        intentMock.putExtra("key_examinationed", examinationed)
        // Assigning flags replaces any existing flags, unlike the addFlags call in goToAnswer.
        intentMock.flags = FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intentMock)
    }


}
