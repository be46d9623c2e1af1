/*
 * ViewModel behind the mock-test report screen. getExamData asks QbankReportModel for a report and
 * turns the status it gets back into loading, error and empty calls on the base ViewModel. It also
 * pushes results into three LiveData fields: the report itself, whether the report view should
 * show a fallback state, and a server-maintenance flag. The other methods only format values for
 * display or build the intent that opens the ranking page.
 */
package com.evdanix.qbank.ui.report.viewmodel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.report.ReportEntity
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.report.QbankMockRankActivity
import com.evdanix.qbank.ui.report.model.QbankReportModel
import pay.freelogin.WapJumpUtils
import pay.freelogin.WapLoginFree

class QbankModelTestViewModel : QbankBaseViewModel() {

    var mModel = QbankReportModel()
    var liveData = MutableLiveData<ReportEntity>()
    var reportViewLiveData = MutableLiveData<Boolean>()
    var qbankServerBusyMaintainLivaData = MutableLiveData<Boolean>()

    /**
     * A null or empty id returns at once, so no request is sent and no loading state is shown.
     */
    fun getExamData(userPaperId:String?){

        if (userPaperId.isNullOrEmpty()) {
            return
        }
        val response = hashMapOf<String,Any>()
        response["userPaperId"] = userPaperId

        mModel.getReports(response,object :NetCallback<ReportEntity?>(){
            override fun onResponse(resource: NetResource<ReportEntity?>?) {
               // status: 2 loading, 0 failed, 1 succeeded
               when(resource?.status){
                   2 ->{
                       showLoadingProgress()
                   }
                   0 ->{
                       hideLoadingProgress()
                       reportViewLiveData.value = true
                       // A 552 code only raises the maintenance flag. It skips both the
                       // network-error view and the empty view.
                       if (resource.code == 552) {
                           qbankServerBusyMaintainLivaData.postValue(true)
                           return
                       }
                       if (!NetworkUtils.isConnected()){
                         showNetErrorView()
                       } else{
                         showEmptyView()
                       }
                   }
                   1 ->{
                       hideLoadingProgress()
                       // On success, the fallback flag is set to false before the report is
                       // published. A success with null data is handled like an empty result.
                       if (resource.data!=null){
                           reportViewLiveData.setValue(false)
                           liveData.setValue(resource.data)
                           return
                       }else{
                           reportViewLiveData.value = true
                           showEmptyView()
                       }
                   }
               }
            }
        })
    }


    /**
     * The first color covers the two-character prefix plus the ranking digits; the second covers
     * the rest. For example, ranking 12 with a total of 30 gives a 10-character string: characters
     * 0 to 4 are the prefix and "12", and characters 4 to 10 are the two spaces, the total label
     * and "30".
     */
    fun getRankingSpann(ranking: Int, totleNum: Int): SpannableString {
        val builderNum = SpannableString("排名" + ranking + "  共" + totleNum)
        builderNum.setSpan(ForegroundColorSpan(Color.parseColor("#ADA5BC")), 0, ranking.toString().length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builderNum.setSpan(ForegroundColorSpan(Color.parseColor("#786A93")), ranking.toString().length + 2, builderNum.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builderNum
    }

    /**
     * Builds the free-login web URL from app, user and paper details, appends the member flag, and
     * opens QbankMockRankActivity with that URL, the mock type and the classify id. The new-task
     * flag lets a non-activity context start it.
     */
    fun jumpToMockRank(context: Context, userPaperId: String?, paperId: String, contestId: Long, classifyId: String,papaerName:String,mMockType:Int) {
        val wapLoginFree =  WapLoginFree()
        wapLoginFree.appType = AppInfo.appType
        wapLoginFree.sku = AppInfo.skuCode.toString()
        wapLoginFree.uid =  UserInfo.userId.toString()
        wapLoginFree.setContestId(contestId.toString())
        wapLoginFree.setPaperId(paperId)
        wapLoginFree.setUserPaperId( userPaperId)

        wapLoginFree.mockName = papaerName
        var url =  WapJumpUtils.getWapUrl("55", wapLoginFree)+  "&isMember=1"
        val intent = Intent(context, QbankMockRankActivity::class.java).apply {
            putExtra("key_web_url", url)
            putExtra("qbank_mock_type", mMockType)
            putExtra("key_classify_id", classifyId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent )
    }


    /**
     * Splits text into two lines after the fourth character. Text of length 4 or less gets a
     * trailing newline, so "ABC" becomes "ABC\n". Lengths 5 to 8 keep the whole tail, so
     * "ABCDEFGH" becomes "ABCD\nEFGH". Anything longer keeps only characters 4 to 6 plus an
     * ellipsis, so "ABCDEFGHIJ" becomes "ABCD\nEFG...".
     */
    fun subString(str:String):String {
        return if (str.length > 8) {

            str.substring(0, 4) + "\n" + str.substring(4, 7) + "..."

        } else if (str.length <= 4) {

            str + "\n"

        } else {

            str.substring(0, 4) + "\n" + str.substring(4)
        }
    }


    /**
     * Formats a count of seconds as mm:ss, with no hour rollover. For example, 125 gives "02:05"
     * and 3725 gives "62:05".
     */
    fun  useTime(time: Long): String {
        val min = time / 60
        val second = time % 60
        //当分钟数小于10，需要补0
        var display = if (min < 10) "0$min" else "" + min

        display += ":"

        display += if (second < 10) "0$second" else "" + second

        return display
    }





}
