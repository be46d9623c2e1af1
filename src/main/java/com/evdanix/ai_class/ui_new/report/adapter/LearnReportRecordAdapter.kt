/*
 * Renders one learning-report list whose rows are all of one kind, chosen by index: 0 course
 * recordings, 1 homework, 2 uploaded videos, 3 question-bank papers. The caller sets the list and
 * index together through setUpdateData. onCreateViewHolder then inflates the layout for that
 * index, and onBindViewHolder casts each item to the matching bean and fills its title and
 * progress text. Percentages pass through remainInteger, and paper rows get their label and state
 * from getPaperType and getPaperStatus. Row taps are forwarded by position to the listener, which
 * must be set before any row is tapped.
 */
package com.evdanix.ai_class.ui_new.report.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ai_class.R
import com.evdanix.ai_class.entity.ClassLearnHWorkBean
import com.evdanix.ai_class.entity.ClassLearnTkuBean
import com.evdanix.ai_class.entity.VideoRecordingBean
import com.evdanix.qbank_transfer.QbankTag.QBankPaperSource
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.videotransfer.VideoTransferHelper
import com.evdanix.videotransfer.entity.UploadBean

class LearnReportRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the row view inflated most recently; each onCreateViewHolder call overwrites it.
     */
    lateinit var view: View
    /**
     * Items of mixed bean types; the expected type depends on index, so a list of another type
     * makes the cast in onBindViewHolder throw ClassCastException.
     */
    var mList = mutableListOf<Any>()
    /**
     * Row kind for the whole list, 0 to 3; it, not viewType, picks the layout.
     */
    var index = 0
    lateinit var listener: OnItemClickListener

    /**
     * Ids equal adapter positions, so an item's id changes when items move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount() = mList.size

    /**
     * Adopts the caller's list itself rather than a copy, so later addData calls also grow the
     * caller's list; index is set before the full refresh so newly created holders use the new
     * layout.
     */
    fun setUpdateData(list: MutableList<Any>, index: Int) {
        mList = list
        this.index = index
        notifyDataSetChanged()
    }

    /**
     * Appends at the end and reports each new row separately, starting at the old count: with 5
     * rows and 3 new items it notifies 5, 6 and 7.
     */
    fun addData(list: List<Any>, position: Int) {
        val temp = itemCount
        mList.addAll(list)
        for (i in list.indices) {
            notifyItemInserted(temp + i)
        }
    }

    /**
     * Ignores viewType and branches on index; any index outside 0 to 3 leaves holder null and the
     * final !! throws NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when (index) {
            0 -> {
                view = LayoutInflater.from(AppContextHelper.context()).inflate(R.layout.ai_view_course_list, parent, false)
                holder = CourseViewHolder(view)
            }
            1 -> {
                view = LayoutInflater.from(AppContextHelper.context()).inflate(R.layout.ai_view_work_list, parent, false)
                holder = WorkViewHolder(view)
            }
            2 -> {
                view = LayoutInflater.from(AppContextHelper.context()).inflate(R.layout.ai_view_video_list, parent, false)
                holder = VideoViewHolder(view)
            }
            3 -> {
                view = LayoutInflater.from(AppContextHelper.context()).inflate(R.layout.ai_view_qbank_list, parent, false)
                holder = QbankViewHolder(view)
            }
        }
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CourseViewHolder -> {
                // Course progress goes straight to formatTime, unlike the video branch below.
                val mCourse = mList[position] as VideoRecordingBean
                holder.title.text = mCourse.chapterName + " - " + mCourse.courseName
                holder.state.text = "观看至" + DateUtils2.formatTime(mCourse.progress.toLong())
            }
            is WorkViewHolder -> {
                val mWork = mList[position] as ClassLearnHWorkBean
                holder.workTitle.text = mWork.courseName
                // Status 100 shows the rounded accuracy; any other status shows the continue
                // prompt.
                if (mWork.status == 100) {
                    holder.workState.text = "正确率" + remainInteger(mWork.accuracy) + "%"
                } else {
                    holder.workState.text = "继续做题"
                }
            }
            is VideoViewHolder -> {
                val mVideo = mList[position] as UploadBean
                holder.videoTitle.text = mVideo.title
                holder.videoContent.text = mVideo.chapterName + "-" + mVideo.lectureName
                // Shadows the bound position; the helper's result is divided by 1000 and truncated
                // to Int before formatting.
                val position = (VideoTransferHelper.getInstance().getVideposition(mVideo.progress, mVideo.videoLength) / 1000).toInt()
                holder.videoState.text = "观看至" + DateUtils2.formatTime(position.toLong())
            }
            is QbankViewHolder -> {
                val mQBank = mList[position] as ClassLearnTkuBean
                holder.qbankTitle.text = getPaperType(mQBank.paperType)
                // Contest papers with a non-empty mock name show that name; every other case shows
                // the paper name.
                val name = if (mQBank.paperType == QBankPaperSource.QBANK_SOURCE_MKDS && !TextUtils.isEmpty(mQBank.mockName)) {
                    mQBank.mockName
                } else {
                    mQBank.paperName
                }
                holder.qbankContent.text = name
                holder.qbankState.text = getPaperStatus(mQBank)
            }
        }

        // The listener gets the position captured at bind time; a tap before
        // setOnItemClickListener throws because listener is lateinit.
        holder.itemView.setOnClickListener {
            listener.onItemClick(position)
        }
    }

    /**
     * Maps a paper-source code to its label; codes not listed give an empty string.
     */
    fun getPaperType(paperType: Int): String {
        if (paperType == QBankPaperSource.QBANK_SOURCE_JTZY) {
            return "家庭作业"
        } else if (paperType == QBankPaperSource.QBANK_SOURCE_ZJLX) {
            return "章节练习"
        } else if (paperType == QBankPaperSource.QBANK_SOURCE_LNZT) {
            return "真题试卷"
        } else if (paperType == QBankPaperSource.QBANK_SOURCE_MNKS) {
            return "模拟试卷"
        } else if (paperType == QBankPaperSource.QBANK_SOURCE_ZXLX) {
            return "专项练习"
        } else if (paperType == QBankPaperSource.QBANK_SOURCE_MKDS) {
            return "模考大赛"
        } else if (paperType == QBankPaperSource.QBANK_SOURCE_KDLX_NEW) {
            return "考点练习"
        } else if (paperType == QBankPaperSource.QBANK_SOURCE_KSLX) {
            return "刷一刷"
        } else if (paperType == QBankPaperSource.QBANK_SOURCE_AI) {
            return "AI家庭作业"
        } else if (paperType == 10) { // 类型 10 同样按 AI 家庭作业显示
            return "AI家庭作业"
        }
        return ""
    }

    fun getPaperStatus(bean: ClassLearnTkuBean): String {
        //判断答题状态
        var status = ""

        // These six practice types report accuracy when status is 100.
        if (bean.paperType == QBankPaperSource.QBANK_SOURCE_JTZY
                || bean.paperType == QBankPaperSource.QBANK_SOURCE_ZJLX
                || bean.paperType == QBankPaperSource.QBANK_SOURCE_KDLX_NEW
                || bean.paperType == QBankPaperSource.QBANK_SOURCE_ZXLX
                || bean.paperType == QBankPaperSource.QBANK_SOURCE_KSLX
                || bean.paperType == QBankPaperSource.QBANK_SOURCE_AI) {
            if (bean.doStatus == 100) {
                status = "正确率" + remainInteger(bean.correct) + "%"
            } else {
                status = "继续做题"
            }
        } else if (bean.paperType == QBankPaperSource.QBANK_SOURCE_LNZT || bean.paperType == QBankPaperSource.QBANK_SOURCE_MNKS) {
            if (bean.doStatus == 100) {
                status = "得分 " + bean.userScore + "分"
            } else {
                status = "继续做题"
            }

        } else if (bean.paperType == QBankPaperSource.QBANK_SOURCE_MKDS) {
            if (bean.doStatus == 100) {
                val value = bean.userScore
                // Drops the fraction for contest scores ending in 0, e.g. "85.0" becomes "85". A
                // value ending in 0 with no dot is shown as it is.
                if (value.endsWith("0") && value.contains(".")) {
                    val suffixIndex = value.lastIndexOf(".")
                    status = "得分" + value.substring(0, suffixIndex)
                } else {
                    status = "得分" + bean.userScore
                }
                // Appended after either branch, so a userScore of "92" gives the score text 92
                // followed by the unit.
                status += "分"
            } else {
                status = "继续做题"
            }
        } else {
            // Paper types not matched above fall back to the continue prompt.
            status = "继续做题"
        }
        return status
    }

    /**
     * Rounds a percentage to a whole-number string, but keeps nonzero values off 0 and values
     * below 100 off 100: 0.3 gives "1" and 99.2 gives "99".
     */
    fun remainInteger(mAccuracy: Double): String {
        when {
            mAccuracy == 0.0 -> return "0"
            mAccuracy > 0.0 && mAccuracy < 1.5 -> return "1"
            mAccuracy >= 98.5 && mAccuracy < 100.0 -> return "99"
            mAccuracy == 100.0 -> return "100"
        }
        // Other values round on the first decimal digit of toString: 72.46 has digit 4 and gives
        // "72", while 72.5 has digit 5 and gives "73".
        var realAccuracy = mAccuracy
        val accuracyStr = realAccuracy.toString() + ""
        val suffixIndex = accuracyStr.lastIndexOf(".")
        // 按小数点后第一位四舍五入
        val symbolInt = accuracyStr.substring(suffixIndex + 1, suffixIndex + 2).toInt()
        val accuracy = realAccuracy.toInt()
        if (symbolInt >= 5) {
            realAccuracy = (accuracy + 1).toDouble()
            return realAccuracy.toInt().toString() + ""
        } else {
            realAccuracy = accuracy.toDouble()
            return realAccuracy.toInt().toString() + ""
        }

    }

    //课程
    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.ai_view_course_tv_title)
        var state: TextView = itemView.findViewById(R.id.ai_view_course_state)
    }

    //作业
    class WorkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var workTitle: TextView = itemView.findViewById(R.id.ai_view_work_tv_title)
        var workState: TextView = itemView.findViewById(R.id.ai_view_work_state)
    }

    //视频
    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var videoTitle: TextView = itemView.findViewById(R.id.ai_view_video_tv_title)
        var videoContent: TextView = itemView.findViewById(R.id.ai_view_video_tv_content)
        var videoState: TextView = itemView.findViewById(R.id.ai_view_video_state)
    }

    //题库
    class QbankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var qbankTitle: TextView = itemView.findViewById(R.id.ai_view_qbank_tv_title)
        var qbankContent: TextView = itemView.findViewById(R.id.ai_view_qbank_tv_content)
        var qbankState: TextView = itemView.findViewById(R.id.ai_view_qbank_state)
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

}
