/*
 * Backs an exam report screen. getExamData requests the report for a user paper id through
 * QbankReportModel and maps the callback state onto loading, empty, network-error and maintenance
 * signals and the LiveData the view observes. The other methods use no shared state: some scale
 * bars and the chart axis or split score strings into whole and decimal parts. The jump methods
 * build a QbankSkipApi from the paper, class and user paper ids and open the answer screen for
 * full analysis, a single question, wrong answers or continued work. The model and LiveData are
 * created once in init and reused by every request.
 */
package com.evdanix.qbank.ui.report.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.report.ReportEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.report.model.QbankReportModel

class QbankReportViewModel : QbankBaseViewModel() {
    var mModel: QbankReportModel
    var reportLiveData: MutableLiveData<ReportEntity>
    /**
     * false reveals the report detail and true hides it; on success it is set before
     * reportLiveData, so its observers are notified first.
     */
    var reportViewLiveData: MutableLiveData<Boolean>
    var qbankServerBusyMaintainLivaData: MutableLiveData<Boolean>
    var isRecreate = false
    fun getExamData(userPaperId: String) {
        //创建参数集合
        val params = HashMap<String, Any>()
        params["userPaperId"] = userPaperId
        mModel.getReports(
            params,
            object : NetCallback<ReportEntity?>() {
                override fun onResponse(response: NetResource<ReportEntity?>?) {
                    // State 2 shows loading, 1 handles a completed response and 0 a failure; a
                    // null response or any other state falls through the when and changes nothing.
                    when (response?.state) {
                        2 -> {
                            //未获取到数据
                            showLoadingProgress()
                        }
                        1 -> {
                            //获取到接口请求成功
                            hideLoadingProgress()
                            //需要做 是否有数据的判断
                            if (response.data != null) {
                                //是否隐藏报告详情页
                                reportViewLiveData.setValue(false)
                                //请求成功结果封装
                                reportLiveData.setValue(response.data)
                            } else {
                                // Null data on success counts as empty: the detail is hidden
                                // first, and then the empty view is shown.
                                reportViewLiveData.setValue(true)
                                showEmptyView()
                            }
                        }
                        0 -> {
                            hideLoadingProgress()
                            reportViewLiveData.setValue(true)
                            // Code 552 routes only to the maintenance LiveData, through postValue,
                            // so the change is queued for the main thread; other failures show the
                            // empty view when connected and the network error view when offline.
                            if (response.code == 552) {
                                qbankServerBusyMaintainLivaData.postValue(true)
                            } else {
                                if (NetworkUtils.isConnected()) {
                                    showEmptyView()
                                } else {
                                    showNetErrorView()
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * 计算最大值
     * 传入所有数值的的list
     * 对list降序排序，按最大值计算Y轴上限
     */
    fun computerMaxY(rateList: List<ReportEntity.Correc>): Float {
        // The largest correct value; the caller's Correc objects are left untouched, and an empty
        // list throws.
        val max = rateList.maxOf { it.correct }
        val unit = 100f
        return if (max <= unit) {
            unit
        } else {
            // This takes the whole hundreds of the maximum, so 250 gives temp 2 and a
            // result of (2 + 1) * 100 = 300.
            val temp = (max.toFloat() / unit).toInt().toFloat()
            // An exact multiple has no remainder and keeps its value: a maximum of 300 gives temp
            // 3 and a top of 300, while anything at or below 100 already returned 100.
            if (max % unit > 0) {
                (temp + 1) * unit
            } else {
                (temp) * unit
            }

        }
    }

    /**
     * 获得难度对应的icon图标
     * 小于4为易
     * 大于等于4小于5为中度
     * 大于等于5为难
     * */
    fun getDifficultyIcon(difficulty: Float): Int {
        // 3.9 maps to the first icon, 4.0 up to just below 5.0 maps to the second, and 5.0 or more
        // maps to the last.
        return if (difficulty < 4F) {
            R.drawable.nqbank_report_yi_daynight
        } else if (difficulty < 5F) {
            R.drawable.nqbank_report_zhong_daynight
        } else {
            R.drawable.nqbank_report_nan_daynight
        }
    }

    /**
     * 根据满分分数获取条形进度
     */
    fun getBarProgressByscore(it: ReportEntity):Float{
        // Scales correct against the full score to a 0 to 100 bar: 45 out of a score of 150 gives
        // 45 * (100 / 150) = 30.0; a non-positive correct gives 0.02 rather than 0.
        return if(it.correct > 0){
            it.correct.toFloat()*(100 / (it.score.toFloat()))
        }else{
            0.02f
        }
    }
    /**
     * 根据得分获取条形进度
     */
    fun getBarProgress(it: ReportEntity):Float{
        // Uses correct as it is, with the same 0.02 value for zero or less.
        return if(it.correct > 0){
            (it.correct).toFloat()
        }else{
            0.02f
        }
    }

    /**
     * 获得小数点左边的数值
     */
    fun getScoreNum(str:String):String{
        // Returns the part before the last dot, so "85.5" gives "85"; the string must contain a
        // dot.
        val temp = str.lastIndexOf(".")
        return str.substring(0,temp)
    }


    /**
     * 小数部分为0时去掉小数部分，两位及以上小数时只保留一位
     * 格式化得分
     */
    fun wipeOutScoreZore(str: String):String{
        val temp = str.lastIndexOf(".")
        val strZ = str.substring(temp+1)
        val strZZ = str.substring(temp+1)
        Log.e("QbankReportViewModel","str:"+strZ+"length:"+strZZ.length)
        // Examples: "85.0" gives "85", "85.5" is returned unchanged, and "85.25" is cut, not
        // rounded, to "85.2".
        if(strZZ == "0"){
            return str.substring(0,temp)
        }else{
            val strZZZ = str.substring(temp+1)
            if(strZZZ.length<2){
                return str
            }else{
                return str.substring(0,temp+2)
            }
        }
    }

    /**
     * 获得对于分数小数点后面的数值
     */
    fun getScoreDecimal(str:String):String{
        val temp = str.lastIndexOf(".")
        var strZ ="0"
        // A string with no dot, or one that starts with the dot, keeps "0". Otherwise the digits
        // after the last dot are returned, cut to the first digit when there are two or more, so
        // "85.25" gives "2" and "85.5" gives "5".
        if(temp > 0){
            strZ = str.substring(temp+1)
            Log.e("QbankReportViewModel","temp:"+strZ)
            if(strZ.length>=2){
                return strZ.substring(0,1)
            }
        }
        return strZ
    }
    /**
     * 去掉小数点及其后面的部分
     * 格式化得分
     */
    fun wipeScoreZore(str: String):String{
        // Same cut as getScoreNum: "90.0" becomes "90".
        return str.substring(0,str.lastIndexOf("."))
    }

    /**
     * 跳转全部解析
     */
    fun jumpAllresolution(baseContext:Context,paperId: String, userPaperId: String?,
                                  paperSource:Int, classId:Int, classInfo: HashMap<*, *>?){
        // The third argument is 100 here and in the other analysis jumps, but -1 when continuing
        // work.
        val qbankSkipApi = QbankSkipApi(
            baseContext,
            paperSource,
            100
        )
        qbankSkipApi.setId(paperId)
        // A class id is only passed when positive, and class info only when the map has entries;
        // userPaperId must be non-null because of the !! below.
        if (classId > 0) {
            qbankSkipApi.setClassId(classId)
        }
        if (classInfo != null && classInfo.isNotEmpty()) {
            qbankSkipApi.setClassInfo(classInfo)
        }
        // Analysis type 1 without a title id opens the analysis of the whole paper.
        qbankSkipApi.setAnalysisType(1)
            .setUserPaperId(userPaperId!!)
            .goToAnswer()
    }


    /**
     * 跳转到指定题目的解析
     */
    fun jumCardResolution(baseContext: Context,
                                  titleId: Long, paperId: String, userPaperId: String?,
                                  paperSource: Int, classId: Int, classInfo: HashMap<*, *>?) {
        val qbankSkipApi = QbankSkipApi(
            baseContext,
            paperSource,
            100
        )
        qbankSkipApi.setId(paperId)
        if (classId > 0) {
            qbankSkipApi.setClassId(classId)
        }
        if (classInfo != null && classInfo.isNotEmpty()) {
            qbankSkipApi.setClassInfo(classInfo)
        }
        // Same analysis type as jumpAllresolution, plus the title id of the question to open.
        qbankSkipApi.setAnalysisType(1)
            .setCurrentTitleId(titleId)
            .setUserPaperId(userPaperId!!)
            .goToAnswer()

    }


    /**
     * 跳转继续做题
     */
    fun jumpGoonWork(
        baseContext: Context, paperId: String, userPaperId: String?,
        paperSource: Int, classId: Int,
        classInfo: HashMap<*, *>?, paperName: String?,workClass: Int,is3in1: Int
    ) {
        val qbankSkipApi = QbankSkipApi(
            baseContext,
            paperSource,
            -1
        )
        qbankSkipApi.setId(paperId)

        if (classId > 0) {
            qbankSkipApi.setClassId(classId)
        }
        if (classInfo != null && classInfo.isNotEmpty()) {
            // A non-empty classInfo must hold a list under pointOfAI; its ids are joined with
            // commas, so [11, 12, 13] becomes "11,12,13".
            val pointOfAIList = classInfo["pointOfAI"] as ArrayList<Long>
            //遍历传递所有的继续做题id
            var idList = ""
            for (index in pointOfAIList.indices) {
                if (index == pointOfAIList.size - 1) {
                    idList = idList + pointOfAIList[index].toLong()
                } else {
                    idList = idList + pointOfAIList[index].toLong() + ','
                }
            }
            Log.e("jumpGoonWork"," pointOfAI str:$idList")
            // The joined id list replaces the paper id set above.
            qbankSkipApi.setId(idList)
            qbankSkipApi.setClassInfo(classInfo)
        }
        // Analysis type -1, together with the paper name, work class and 3in1 flag, continues work
        // instead of opening an analysis.
        qbankSkipApi.setAnalysisType(-1)
            .setUserPaperId(userPaperId!!)
            .setPaperName(paperName)
            .setWorkClass(workClass)
            .set3in1(is3in1)
            .goToAnswer()
    }

    /**
     * 跳转错题解析
     */
    fun jumpWrongresolution(baseContext:Context,paperId: String, userPaperId: String?,
                          paperSource:Int, classId:Int, classInfo: HashMap<*, *>?){
        val qbankSkipApi = QbankSkipApi(
            baseContext,
            paperSource,
            100
        )
        qbankSkipApi.setId(paperId)
        if (classId > 0) {
            qbankSkipApi.setClassId(classId)
        }
        if (classInfo != null && classInfo.isNotEmpty()) {
            qbankSkipApi.setClassInfo(classInfo)
        }
        // Analysis type 2 is the only difference from jumpAllresolution.
        qbankSkipApi.setAnalysisType(2)
            .setUserPaperId(userPaperId!!)
            .goToAnswer()

    }


    /**
     * 根据试卷来源获取咨询位置
     */
    fun getConsultPosition(paperSource: Int):String{
        var consultPositionStr = "c_report"
        // Only sources 5 and 3 get their own position; every other source keeps "c_report".
        when(paperSource){
            5->{
                consultPositionStr = "c_tkbgzxmn_tikuconsult"
            }
            3 ->{
                consultPositionStr = "c_tkbgzxzt_tikuconsult"
            }
        }
        return consultPositionStr
    }

    /**
     * 正确率达到70、VIP用户或未开启咨询时返回true
     */
    fun consultIsShow(correct:Double):Boolean{
        // A non-VIP user with consulting on gets false at 69.9 and true at 70.0.
        return correct >= 70.0 || UserInfo.userVip || !AppInfo.skuZxStatus
    }

    init {
        mModel = QbankReportModel()
        reportLiveData = MutableLiveData()
        reportViewLiveData = MutableLiveData()
        qbankServerBusyMaintainLivaData = MutableLiveData<Boolean>()
    }
}
