/*
 * Shows a bottom sheet with one course's study record: total video minutes, plus watched minutes
 * and watch progress for up to three record slots. A caller creates it with getInstance and then
 * calls showDialog, which stores the course and the isSingle flag before showing.
 * onActivityCreated reads both of these once and fills the views. Millisecond values become whole
 * minutes, and any minute count above 999 is shown as "999+". When isSingle is set, two of the
 * slots are hidden and a study-record title is shown instead.
 */
package com.evdanix.ai_class.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.evdanix.ai_class.R
import com.evdanix.ai_class.entity.CourseBean
import com.evdanix.tool_core.helper.BaseDialogHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import com.cytavel.kace.findViewByIdCached

class MainStudyRecordDialog: BaseDialogHelper(),AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * Both fields must be set before the dialog is shown. showDialog does this, and
     * onActivityCreated reads them only once, so later changes do not update the views.
     */
    var course: CourseBean? = null
    var  isSingle = false
    companion object{
        /**
         * Configures the dialog to sit at the bottom at full width, to cancel on back or on an
         * outside touch, and to use the al_work_report_progressDialogAnim style.
         */
        fun getInstance():MainStudyRecordDialog{
            val mainStudyRecordDialog  = MainStudyRecordDialog()
            return mainStudyRecordDialog.apply {
                setCanceledBack(true)
                setCanceledOnTouchOutside(true)
                setGravity(Gravity.BOTTOM)
                setWidth(1.0f)
                setAnimations(R.style.al_work_report_progressDialogAnim)
            }
        }
    }
    override fun createView(context: Context?, inflater: LayoutInflater?, container: ViewGroup?): View? {
        return inflater?.inflate(R.layout.ai_dialog_main_study_reocrd,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewClickHelper.setOnClick(findViewByIdCached<AppCompatImageView>(this,R.id.main_study_recpord_close)){
            dismiss()
        }
        findViewByIdCached<AppCompatTextView>(this,R.id.main_study_recpord_title)?.text = course?.courseName
        // videoTime is used only when it parses to a positive number; otherwise the total falls
        // back to the videoLength text. For example, videoTime "150000" gives 150000 / 1000 / 60 =
        // 2 minutes, while "0" goes to videoLength.
        if(course?.videoTime != null && (course?.videoTime?.toInt() ?: 0) > 0)
        {
            course?.videoTime?.let {
                // video time is given in milliseconds
                var videoMinute = it.toInt() / 1000 / 60
                if (videoMinute < 0) {
                    videoMinute = 0
                }
                // The same total is written to all three total-time labels; 60000000 ms is 1000
                // minutes and shows as "999+".
                findViewByIdCached<AppCompatTextView>(this,R.id.main_study_record_totle_time).text = if (videoMinute > 999) "999+" else "$videoMinute"
                findViewByIdCached<AppCompatTextView>(this,R.id.main_study_record_totle_time2).text = if (videoMinute > 999) "999+" else "$videoMinute"
                findViewByIdCached<AppCompatTextView>(this,R.id.main_study_record_totle_time3).text = if (videoMinute > 999) "999+" else "$videoMinute"
            }
        }else{
            course?.videoLength?.let {
                getMinute(it)
            }
        }
        if(isSingle)
        {
            findViewByIdCached<ConstraintLayout>(this,R.id.main_study_record_cl3)?.visibility = View.INVISIBLE
            findViewByIdCached<ConstraintLayout>(this,R.id.main_study_record_cl2)?.visibility = View.INVISIBLE
            findViewByIdCached<AppCompatTextView>(this,R.id.main_study_record_tv1)?.text = "学习记录"
        }
        // The third slot takes watchProgress and watchTime when the record is old data
        // (oldDataStatus "1") and not single; otherwise it takes the r-prefixed values. The hint
        // appears only for old data with type 1 and a lectureId.
        if (!isSingle && course?.oldDataStatus == "1") {
            if (course?.type == 1 && course?.lectureId != null) {
                findViewByIdCached<AppCompatTextView>(this,R.id.main_study_record_hint).visibility = View.VISIBLE
            }
            course?.watchProgress?.let {
                setIsOldDataProgress(it)
            }
            course?.watchTime?.let {
                setIsOldDataWatch(it)
            }
        } else {
           course?.getrWatchPercentage()?.let {
               setIsOldDataProgress(it)
           }
            course?.getrWatchTime()?.let {
                setIsOldDataWatch(it)
            }
        }
        // The first slot always uses watchProgress and watchTime, and the second slot uses the
        // l-prefixed values, whichever branch ran above.
        course?.watchProgress?.let {
            // Non-numeric progress such as "" or "abc" sets the bar to 0.
            findViewByIdCached<ProgressBar>(this,R.id.main_study_record_progress).progress = if (CommonUtils2.isNumeric(it)) it.toInt() else 0
        }
        course?.watchTime?.let {
            // Integer division truncates, so 119999 ms gives 1 minute.
            var watchMinute = it.toInt() / 1000 / 60
            if (watchMinute< 0) {
                watchMinute = 0
            }
            findViewByIdCached<AppCompatTextView>(this,R.id.main_study_record_look_time).text = if (watchMinute > 999) "999+" else "$watchMinute"
        }
        course?.getlWatchPercentage()?.let {
            findViewByIdCached<ProgressBar>(this,R.id.main_study_record_progress2).progress = if (CommonUtils2.isNumeric(it)) it.toInt() else 0
        }
        course?.getlWatchTime()?.let {
            var watchMinute = it.toInt() / 1000 / 60
            if (watchMinute < 0) {
                watchMinute = 0
            }
            findViewByIdCached<AppCompatTextView>(this,R.id.main_study_record_look_time2).text = if (watchMinute > 999) "999+" else "$watchMinute"
        }
    }
    /**
     * Order matters: course and isSingle are assigned before show, so onActivityCreated, which
     * runs after show attaches the fragment, sees them. s is passed as the fragment tag.
     */
    fun showDialog(
        course: CourseBean,
        isSingle: Boolean,
        fragmentManager: FragmentManager,
        s: String
    ) {
        this.course = course
        this.isSingle = isSingle
        this.show(fragmentManager,s)
    }
    /**
     * Example: "125:30" yields "125" and shows 125, while an empty or null value shows 0.
     */
    private fun getMinute(videoTime: String?){
        // the part before ':' is the number of minutes
        val studyTotal = if (TextUtils.isEmpty(videoTime)) "0" else videoTime?.substring(
            0,
            videoTime.indexOf(":")
        ).toString()
        val intStudyTotal = studyTotal.toInt()
        findViewByIdCached<AppCompatTextView>(this,R.id.main_study_record_totle_time).text = if (intStudyTotal > 999) "999+" else "$intStudyTotal"
        findViewByIdCached<AppCompatTextView>(this,R.id.main_study_record_totle_time2).text = if (intStudyTotal > 999) "999+" else "$intStudyTotal"
        findViewByIdCached<AppCompatTextView>(this,R.id.main_study_record_totle_time3).text = if (intStudyTotal > 999) "999+" else "$intStudyTotal"
    }
    /**
     * Fills only the third progress bar; non-numeric input gives 0.
     */
    private fun setIsOldDataProgress(watchProgress:String){
        findViewByIdCached<ProgressBar>(this,R.id.main_study_record_progress3).progress = if (CommonUtils2.isNumeric(watchProgress)) watchProgress.toInt() else 0
    }
    /**
     * Converts milliseconds to whole minutes for the third slot, clamps negatives to 0 and caps
     * the label at "999+".
     */
    private fun setIsOldDataWatch(watchTime:String){
        var watchMinute = watchTime.toInt() / 1000 / 60
        if (watchMinute < 0) {
            watchMinute = 0
        }
        findViewByIdCached<AppCompatTextView>(this,R.id.main_study_record_look_time3).text = if (watchMinute > 999) "999+" else "$watchMinute"
    }
    private fun <T> T.toLog() {
        Log.e("MainStudyRecordDialog", "(toStr:${Thread.currentThread().stackTrace[2].lineNumber}) $this")
    }

}
