/*
 * Backs a practice report screen. getPractiesData sends the user paper id through QbankReportModel
 * and turns the callback state into loading, empty, network-error or maintenance signals, plus
 * LiveData that the view observes. The other methods use no shared state: they scale the chart
 * axis and bars, format score strings, and pick difficulty icons and consult positions. The model
 * and the three LiveData fields are created once in init and reused by every request.
 */
package com.evdanix.qbank.ui.report.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.report.ReportEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.report.model.QbankReportModel
import kotlin.math.floor

class QbankPractiesViewModel : QbankBaseViewModel() {
    var mModel: QbankReportModel
    var reportLiveData: MutableLiveData<ReportEntity?>
    /**
     * true hides the report detail and false shows it; on success it is set just before
     * reportLiveData, so its observers are notified first.
     */
    var rpViewLiveData: MutableLiveData<Boolean>
    /**
     * Only ever receives true, posted when a failed response carries code 552.
     */
    var qbankServerBusyMaintainLivaData: MutableLiveData<Boolean>
    var isRecreate = false
    fun getPractiesData(userPaperId: String) {
        //创建参数集合
        val params = HashMap<String, Any>()
        params["userPaperId"] = userPaperId
        mModel.getReports(
            params,
            object : NetCallback<ReportEntity?>() {
                override fun onResponse(response: NetResource<ReportEntity?>?) {
                    // State 2 shows loading, 1 handles a completed response and 0 a failure; a
                    // null response or any other state changes nothing.
                    if (response?.state == 2) {
                        //未获取到数据
                        showLoadingProgress()
                    } else if (response?.state == 1) {
                        //获取到接口请求成功
                        hideLoadingProgress()
                        //需要做 是否有数据的判断
                        if (response.data != null) {
                            //是否隐藏报告详情页
                            rpViewLiveData.value = false
                            //请求成功结果封装
                            reportLiveData.setValue(response.data)
                        } else {
                            // A success with null data counts as empty: the empty view is shown
                            // and the detail flag is set to true.
                            showEmptyView()
                            rpViewLiveData.setValue(true)
                        }
                    } else if (response?.state == 0) {
                        hideLoadingProgress()
                        rpViewLiveData.setValue(true)
                        // Code 552 goes only to the maintenance LiveData, through postValue, so
                        // the update is queued for the main thread instead of being dispatched
                        // here.
                        if (response.code == 552) {
                            qbankServerBusyMaintainLivaData.postValue(true)
                        } else {
                            // Other failures are split by connectivity when the callback runs:
                            // connected shows the empty view, offline shows the network error
                            // view.
                            if (NetworkUtils.isConnected()) {
                                showEmptyView()
                            } else {
                                showNetErrorView()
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
        // Any maximum of 100 or less, including zero, gives an axis top of 100.
        return if (max <= unit) {
            unit
        } else {
            // The value is a whole multiple of 100 only when the remainder check below fails; for
            // 250, 250 / 100 = 2.5 is floored to 2 and the result is (2 + 1) * 100 = 300, the next
            // multiple of 100.
            val temp = floor(max / unit.toFloat())

            // An exact multiple keeps its value, so a maximum of 300 gives temp 3 and a top of
            // 300.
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
        // The ranges are half-open: 3.9 takes the first icon, 4.0 to 4.9 the second, and 5.0 or
        // more the last.
        return if (difficulty < 4F) {
            R.drawable.nqbank_report_yi_daynight
        } else if (difficulty < 5F) {
            R.drawable.nqbank_report_zhong_daynight
        } else {
            R.drawable.nqbank_report_nan_daynight
        }
    }

    /**
     * 根据得分获取条形进度
     */
    fun getBarProgress(source: Int, it: ReportEntity): Double {
        // For these five sources the bar is the share of right answers scaled to 100, so 3 right
        // out of 12 gives 25.0; any other source uses correct directly.
        return if (source == 10 || source == 12 ||source == 21 ||
            source == 24 || source == 26) {
            if (it.rightCount > 0) {
                (100 / (it.count.toDouble())) * it.rightCount
            } else {
                // A zero right count yields 0.02 rather than 0, as does a non-positive correct
                // below.
                0.02
            }
        } else {
            if (it.correct > 0) {
                it.correct
            } else {
                0.02
            }
        }
    }
    /**
     * 去掉小数点及其后面的部分
     * 格式化得分
     */
    fun wipeScoreZore(str: String):String{
        // Cuts at the last dot, so "85.5" becomes "85"; the string must contain a dot.
        return str.substring(0,str.lastIndexOf("."))
    }

    /**
     * 小数部分为0时去掉小数部分，两位及以上小数时只保留一位
     * 格式化得分
     */
    fun wipeOutScoreZore(str: String):String{
        val temp = str.lastIndexOf(".")
        var strZ = str.substring(temp+1)
        val strZZ = str.substring(temp+1)
        Log.e("QbankReportViewModel","str:"+strZ)
        // Worked cases: "85.0" returns "85", "85.5" stays "85.5", and "85.25" is cut, not rounded,
        // to "85.2".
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
     * 正确率达到70、VIP用户或未开启咨询时返回true
     */
    fun consultIsShow(correct:Double):Boolean{
        // A non-VIP user at 65.0 with consulting switched on gets false; any one of the three
        // conditions alone gives true.
        return correct >= 70.0 || UserInfo.userVip || !AppInfo.skuZxStatus
    }

    /**
     * 根据试卷来源获取咨询位置
     */
    fun getConsultPosition(paperSource: Int):String{
        var consultPositionStr = "c_report"
        // Sources 10 and 21 share one position string, and every unlisted source keeps "c_report".
        when(paperSource){
            2->{
                consultPositionStr = "c_tkbgzxzj_tikuconsult"
            }
            8 ->{
                consultPositionStr = "c_tkbgzxzx_tikuconsult"
            }
            10->{
                consultPositionStr = "c_tkbgzxkd_tikuconsult"
            }
            21->{
               consultPositionStr = "c_tkbgzxkd_tikuconsult"
            }
        }
        return consultPositionStr
    }

    init {
        mModel = QbankReportModel()
        reportLiveData = MutableLiveData()
        rpViewLiveData = MutableLiveData()
        qbankServerBusyMaintainLivaData = MutableLiveData<Boolean>()
    }
}
