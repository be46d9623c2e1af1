/*
 * Shows a popup menu over the answer screen with share, calculator, error report, three font sizes
 * and a day/night switch. showPopupWindow stores the current title, paper source and mode in
 * fields. It then shows the popup at the spot from calculatePopWindowPos, or dismisses it if it is
 * already showing. The click handlers read those fields, so showPopupWindow must run before any
 * item is tapped. The font size is kept under "QBANK_FONT_SIZE" in the "qbank-setting"
 * preferences, with 2 as the default, and tagged text views are rescaled in place.
 */
package com.evdanix.qbank.view

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.bean.event.DayNightEntity
import com.evdanix.qbank.ui.answer.QbankAnswerActivity
import com.evdanix.qbank.utils.ShareHelper2
import com.evdanix.qbank.utils.DayNightHelper
import com.evdanix.qbank.view.calculator.CalcDialog

import yi.ViewClicks
import org.greenrobot.eventbus.EventBus

import java.util.concurrent.TimeUnit

/** 答题详情更多操作
 * @param answerActivity QbankAnswerActivity
 */
class QbankAnswerMorePopupWindow(private val answerActivity: QbankAnswerActivity) : PopupWindow(answerActivity) {
    /**
     * Inflated once and reused on every show; the child lookups below and the measuring in
     * calculatePopWindowPos all work on this one view.
     */
    private val conentView: View = View.inflate(answerActivity, R.layout.nqbank_answer_more_popupwindow, null)
    private val qbank_cl_answer_more_share = conentView.findViewById<ConstraintLayout>(R.id.qbank_cl_answer_more_share)
    private val qbank_cl_answer_more_calculator = conentView.findViewById<ConstraintLayout>(R.id.qbank_cl_answer_more_calculator)
    private val qbank_cl_answer_more_jiucuo = conentView.findViewById<ConstraintLayout>(R.id.qbank_cl_answer_more_jiucuo)
    private val qbank_tv_answer_more_size_s = conentView.findViewById<TextView>(R.id.qbank_tv_answer_more_size_s)
    private val qbank_tv_answer_more_size_m = conentView.findViewById<TextView>(R.id.qbank_tv_answer_more_size_m)
    private val qbank_tv_answer_more_size_l = conentView.findViewById<TextView>(R.id.qbank_tv_answer_more_size_l)
    private val qbank_iv_answer_more_day_nigth = conentView.findViewById<ImageView>(R.id.qbank_iv_answer_more_day_nigth)

    /**
     * Set by showPopupWindow. The share, error report and day/night handlers dereference it with
     * !!, so they throw if it is still null.
     */
    private var mTitle: TitleEntity? = null
    /**
     * Decides the subject id and paper ids sent by onJiuCuo.
     */
    private var mPaperSource: Int = 0
    private var mPaperMode: Int = 0

    init {
        setContentView(conentView)
        // Focusable and outside-touchable, together with a background drawable (here transparent),
        // let a tap outside the popup close it.
        isFocusable = true
        isOutsideTouchable = true
        update()
        setBackgroundDrawable(ColorDrawable(0))

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        initListener()
    }

    /**
     * Places the popup against the right screen edge, below the anchor if there is room and above
     * it if not. Example: screen 1080x2000, anchor top 1800, anchor height 100, popup 400x300. The
     * space below is 2000-1800-100=100, which is less than 300, so the position is x=1080-400=680
     * and y=1800-300=1500.
     */
    private fun calculatePopWindowPos(anchorView: View, contentView: View): IntArray {
        val windowPos = IntArray(2)
        val anchorLoc = IntArray(2)
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height
        val screenHeight = ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()
        // The popup has not been laid out yet, so an unspecified measure is needed to get its
        // natural wrap-content size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = contentView.measuredHeight
        val popupWidth = contentView.measuredWidth
        val isNeedShowUp = screenHeight - anchorLoc[1] - anchorHeight < popupHeight
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - popupWidth
            windowPos[1] = anchorLoc[1] - popupHeight
        } else {
            windowPos[0] = screenWidth - popupWidth
            windowPos[1] = anchorLoc[1] + anchorHeight
        }
        return windowPos
    }

    private fun initListener() {
        // Share, calculator and error report each close the popup after acting, and repeat taps
        // within 2 seconds are dropped.
        ViewClicks.clicks(qbank_cl_answer_more_share).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            onShare()
            dismiss()
        }
        ViewClicks.clicks(qbank_cl_answer_more_calculator).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            onCalculator()
            dismiss()
        }
        ViewClicks.clicks(qbank_cl_answer_more_jiucuo).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            onJiuCuo()
            dismiss()
        }
        // The font-size buttons leave the popup open, so the new highlight from fontSize() shows
        // right away.
        ViewClicks.clicks(qbank_tv_answer_more_size_s).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onFontSize(1)
        }
        ViewClicks.clicks(qbank_tv_answer_more_size_m).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onFontSize(2)
        }
        ViewClicks.clicks(qbank_tv_answer_more_size_l).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onFontSize(3)
        }
        ViewClicks.clicks(qbank_iv_answer_more_day_nigth).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Dismisses first, because onDayNight recreates the activity that hosts this popup.
            dismiss()
            onDayNight()

        }
    }

    /**
     * 显示/隐藏计算器
     * */
    private fun onCalculator() {
        // A new dialog is built on each tap and shown under the tag "calc_dialog".
        val calcDialog = CalcDialog()
        calcDialog.settings.setEnabled(true)
        calcDialog.show(answerActivity.supportFragmentManager, "calc_dialog")
    }

    /**
     * 切换主题
     * */
    private fun onDayNight() {
        // Toggles the mode and marks the view model for recreation. It also puts the jump target
        // into the activity's own intent, so the recreated activity can find the same question. A
        // negative child title id also saves the current position.
        answerActivity.showProgressDialog()
        DayNightHelper.getInstance(answerActivity).toggle()
        answerActivity.mViewModel.isReCreate = true
        val intent = answerActivity.intent
        val mViewModel = answerActivity.mViewModel
        intent.putExtra("QBANK_JUMP_TITLE_ID", mViewModel.getChildTitleByTitle(mTitle!!).titleId)
        if (mViewModel.getChildTitleByTitle(mTitle!!).titleId < 0) {
            answerActivity.intent.putExtra("QBANK_JUMP_POSITION", answerActivity.mViewModel.currentPosition)
        }
        answerActivity.dismissProgressDialog()
        answerActivity.recreate()
        // Posted as sticky after recreate(), so subscribers that register later still receive the
        // new mode.
        EventBus.getDefault().postSticky(DayNightEntity(DayNightHelper.getInstance(answerActivity).getMode()))
    }


    private fun onFontSize(targetSize: Int) {
        val decorView = answerActivity.window
                .decorView
        // Read before the new value is saved, because getChildViewsByTag needs the old size to
        // undo its scale factor.
        val currentSize = SPUtils.getInstance("qbank-setting").getInt("QBANK_FONT_SIZE", 2)
        answerActivity.showProgressDialog()
        getChildViewsByTag(decorView, currentSize, targetSize)
        SPUtils.getInstance("qbank-setting").put("QBANK_FONT_SIZE", targetSize)
        fontSize()
        answerActivity.dismissProgressDialog()
    }

    /**
     * 刷新字体大小选项的选中颜色
     * 1：小
     * 2：中
     * 3：大
     * */
    private fun fontSize() {
        // Every text option is reset to the plain color first; 1 and 2 highlight small and medium,
        // and any other value highlights large.
        val fontSize = SPUtils.getInstance("qbank-setting").getInt("QBANK_FONT_SIZE", 2)
        qbank_tv_answer_more_size_s.setTextColor(answerActivity.resources.getColor(R.color.nqbank_daynight_group24))
        qbank_tv_answer_more_size_m.setTextColor(answerActivity.resources.getColor(R.color.nqbank_daynight_group24))
        qbank_tv_answer_more_size_l.setTextColor(answerActivity.resources.getColor(R.color.nqbank_daynight_group24))
        when (fontSize) {
            1 -> qbank_tv_answer_more_size_s.setTextColor(answerActivity.resources.getColor(R.color.nqbank_daynight_group6))
            2 -> qbank_tv_answer_more_size_m.setTextColor(answerActivity.resources.getColor(R.color.nqbank_daynight_group6))
            else -> qbank_tv_answer_more_size_l.setTextColor(answerActivity.resources.getColor(R.color.nqbank_daynight_group6))
        }
    }


    /**
     * Walks the view tree depth first. Each TextView tagged "fontSizeVariable" is first scaled
     * back to the medium size (factor 1), then scaled to the target. Example: 40px text at small
     * (0.8) switched to large gives 40/0.8=50, then 50*1.2=60px. Sizes are set in pixels so the
     * stored pixel value is used as is.
     */
    private fun getChildViewsByTag(currentView: View, currentSize: Int, targetSize: Int) {
        if (currentView is ViewGroup) {
            for (i in 0 until currentView.childCount) {
                val child = currentView.getChildAt(i)
                if(child is TextView && "fontSizeVariable" == child.tag){
                    var size = child.textSize
                    when (currentSize){
                        1 ->size/=0.8f
                        3 ->size/=1.2f
                    }
                    when (targetSize){
                        1 ->size*=0.8f
                        3 ->size*=1.2f
                    }
                    child.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                }
                // Recurses into every child; for a non-ViewGroup the call returns at once.
                getChildViewsByTag(child, currentSize, targetSize)
            }
        }
    }

    /**
     * 纠错
     */
    private fun onJiuCuo() {
        val mPaper = answerActivity.mViewModel.mPaper
        val mViewModel = answerActivity.mViewModel
        val childTitle = mViewModel.getChildTitleByTitle(mTitle!!)
        // Needs a loaded paper and a positive child title id; otherwise it only shows a toast.
        if (mPaper == null || childTitle.titleId <= 0) {
            Toast.makeText(answerActivity, "请选择试题", Toast.LENGTH_SHORT).show()
        } else {
            val mSubjectId = AppInfo.subjectId.toInt()
            var paperId: String = mPaper.id.toString()
            val subjectId: Int
            var paperUserId = mPaper.userPaperId
            // Sources 1, 18 and 9 send subject id 0, and all others send the app's subject id as
            // an Int.
            subjectId = when (mPaperSource) {
                1,
                18,
                9 -> 0
                else -> mSubjectId
            }
            // Source 18 sends "0" for both paper id and user paper id. Sources -447 and -445
            // replace the user paper id with fixed labels.
            when (mPaperSource) {
                18 -> {
                    paperId = "0"
                    paperUserId = "0"
                }
                -447 ->
                    paperUserId = "ctxm"
                -445 ->
                    paperUserId = "sc"
            }
            // A missing user paper id is sent as "0".
            if (paperUserId == null) {
                paperUserId = "0"
            }
            // The question's index comes from the view model's getTitleIndex for the child title
            // id.
            ErrorReportLauncher(answerActivity).launch(
                    answerActivity,
                    answerActivity,
                    subjectId,
                    paperId,
                    childTitle.titleId.toInt(),
                    AppInfo.appType,
                    answerActivity.mViewModel.getTitleIndex(childTitle.titleId),
                    paperUserId
            )
        }
    }

    /**
     * 分享
     */
    private fun onShare() {
        // Builds a relative link whose query names the subject, question, user and sku.
        val appInfo = AppInfo
        val mViewModel = answerActivity.mViewModel
        val childTitle = mViewModel.getChildTitleByTitle(mTitle!!)
        val paperEntity = answerActivity.mViewModel.mPaper
        // The paper name is percent-encoded before it is written into the query; a null value
        // appears as the text "null".
        val url = "tiku/testPaper/testPaper?pageType=7&modelType=2" +
                "&subId=${appInfo.subjectId}" +
                "&titleId=${childTitle?.titleId}" +
                "&userId=${UserInfo.userId}" +
                "&skuId=${appInfo.skuCode}" +
                "&titleName=${Uri.encode(paperEntity?.name)}" +
                "&skuName=${appInfo.skuName}"
        // The link is handed to the share helper together with a source key for this screen.
        ShareHelper2.getInstance().share(answerActivity, "SHARE_SOURCE_QBANK_ANSWER", url)
    }

    /**
     * 展示PopupWindow
     *
     * @param parent          anchorView
     * @param title           TitleEntity
     * @param paperSource     Int
     * @param isShowCalculator Boolean
     */
    fun showPopupWindow(parent: View, title: TitleEntity, paperSource: Int, paperMode: Int, isShowCalculator: Boolean) {
        // Stored before the show/dismiss branch, so even a dismissing call updates the state the
        // handlers read.
        mTitle = title
        mPaperSource = paperSource
        mPaperMode = paperMode
        // The calculator entry's visibility is set again on every call.
        if (isShowCalculator) {
            qbank_cl_answer_more_calculator.visibility = View.VISIBLE
        } else {
            qbank_cl_answer_more_calculator.visibility = View.GONE
        }
        // Calling this while the popup is open closes it, so the anchor works as a toggle.
        if (!isShowing) {
            fontSize()
            val windowPos = calculatePopWindowPos(parent, conentView)
            // A 0dp offset, so the right-edge position from calculatePopWindowPos is used
            // unchanged.
            val xOff = SizeUtils.dp2px(0f)
            windowPos[0] -= xOff
            showAtLocation(parent, Gravity.START or Gravity.TOP, windowPos[0], windowPos[1])
        } else {
            dismiss()
        }
    }

}
