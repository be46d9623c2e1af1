/*
 * Clock-in page. It binds its views, wires the clicks, the month pager and the reminder switch,
 * and then starts ClockInPresenter, which calls back through IClockInView to fill the calendar,
 * the counts, the award list and the dialogs. The streak and total counts are cached in fields as
 * they are set, so the share button can pass them on. When the calendar changes month, the label
 * updates and the presenter loads that month's logs. The award dialog is kept so that a later
 * award reuses the open one.
 */
package com.evdanix.clockin.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.clockin.R
import com.evdanix.clockin.adapter.ClockInTargetAwardAdapter
import com.evdanix.clockin.dialog.ClockAwardCompleteDialog
import com.evdanix.clockin.dialog.ClockDesDialog
import com.evdanix.clockin.dialog.ClockDialogSignRemindSetting
import com.evdanix.clockin.entity.BaseAward
import com.evdanix.clockin.entity.TargetAward
import com.evdanix.clockin.presenter.ClockInPresenter
import com.evdanix.clockin.service.ClockModuleServiceImpl
import com.evdanix.clockin.utils.ClockFontHelper
import com.evdanix.clockin.utils.ClockSignNoticeHelper
import com.evdanix.clockin.widget.ClockAnimTextView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import io.reactivex.disposables.Disposable

/**
 * 签到页：进入即为当天打卡（ClockInPresenter 查询到未打卡时自动打卡），显示连续/累计打卡天数、
 * 打卡日历、待达成的奖品和打卡提醒开关。
 */
class ClockInActivity : ClockBaseActivity(), IClockInView, ClockAwardDialogView {

    /**
     * Built at construction with this screen as its view, but only told to start at the end of
     * onCreate, once every view field is set.
     */
    private val mPresenter = ClockInPresenter(this)

    private lateinit var mMonthTv: TextView
    private lateinit var mCalendarView: CalendarView
    private lateinit var mContinuouslyDayTv: ClockAnimTextView
    private lateinit var mTotalDayTv: ClockAnimTextView
    private lateinit var mDesTv: View
    private lateinit var mSignNoticeLayout: View
    private lateinit var mSignNoticeSwitch: CompoundButton
    private lateinit var mTargetAwardRv: RecyclerView
    private lateinit var mTargetAwardAdapter: ClockInTargetAwardAdapter

    /**
     * Kept so that a second award arriving while the dialog is still added replaces its content
     * instead of stacking another dialog.
     */
    private var mAwardDialog: ClockAwardCompleteDialog? = null

    /**
     * Both start at 0 and follow the last values the presenter set; the share button sends
     * whatever they hold when it is tapped.
     */
    private var mContinuouslyDayNum = 0
    private var mTotalDayNum = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.clock_activity_clock_in)

        mMonthTv = findViewById(R.id.clock_month_tv)
        mCalendarView = findViewById(R.id.clock_calendar_view)
        mContinuouslyDayTv = findViewById(R.id.clock_continuously_day_tv)
        mTotalDayTv = findViewById(R.id.clock_total_day_tv)
        mContinuouslyDayTv.typeface = ClockFontHelper.INSTANCE.DINCond_Bold
        mTotalDayTv.typeface = ClockFontHelper.INSTANCE.DINCond_Bold
        mDesTv = findViewById(R.id.clock_des_tv)
        mSignNoticeLayout = findViewById(R.id.clock_sign_notice_layout)
        mSignNoticeSwitch = findViewById(R.id.clock_sign_notice_switch)
        mTargetAwardRv = findViewById(R.id.clock_target_award_rv)

        mTargetAwardAdapter = ClockInTargetAwardAdapter(this)
        mTargetAwardRv.layoutManager = LinearLayoutManager(this)
        mTargetAwardRv.adapter = mTargetAwardAdapter

        findViewById<View>(R.id.clock_back_iv).setOnClickListener { finish() }
        findViewById<View>(R.id.clock_share_iv).setOnClickListener {
            ClockShareActivity.open(this, mContinuouslyDayNum, mTotalDayNum)
        }
        findViewById<View>(R.id.clock_feedback_tv).setOnClickListener {
            ClockModuleServiceImpl.onClickFeedbackButtonListener?.onClick(it)
        }
        mDesTv.setOnClickListener { mPresenter.showDescriptionDialog() }
        findViewById<View>(R.id.clock_pre_month_iv).setOnClickListener { mCalendarView.scrollToPre() }
        findViewById<View>(R.id.clock_next_month_iv).setOnClickListener { mCalendarView.scrollToNext() }
        // Each month the calendar lands on updates the label and asks the presenter for that
        // month's clock-in logs.
        mCalendarView.setOnMonthChangeListener { year, month ->
            setMonthTv(year, month)
            mPresenter.loadLogAndAdvanceLoadForMonth(year, month)
        }

        // The saved state is applied before the listener is attached, so restoring it neither
        // writes it back nor opens the settings dialog.
        mSignNoticeSwitch.isChecked = ClockSignNoticeHelper.switchStatus
        mSignNoticeSwitch.setOnCheckedChangeListener { _, isChecked ->
            ClockSignNoticeHelper.switchStatus = isChecked
            // 打开提醒但系统通知被关闭时，引导去设置页打开通知
            if (isChecked && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                ClockDialogSignRemindSetting().show(supportFragmentManager, "ClockDialogSignRemindSetting")
            }
        }

        // Started last, since its callbacks write to the views bound above.
        mPresenter.start()
    }

    override fun getAppContext(): Context = applicationContext

    override fun setMonthTv(year: Int, month: Int) {
        mMonthTv.text = getString(R.string.clock_month_format, year, month)
    }

    override fun setCalendarRange(minYear: Int, minYearMonth: Int, maxYear: Int, maxYearMonth: Int) {
        // The first month starts at day 1 and the last month ends at day 31, so both end months
        // lie fully inside the range; e.g. months 3 and 5 give day 1 of month 3 through day 31 of
        // month 5.
        mCalendarView.setRange(minYear, minYearMonth, 1, maxYear, maxYearMonth, 31)
    }

    override fun scrollToMonth(year: Int, month: Int) {
        mCalendarView.scrollToCalendar(year, month, 1)
    }

    override fun setCurMonthToCalendar(year: Int, month: Int) {
        // Skips the scroll when the calendar already shows that month, so no needless page change
        // happens.
        if (mCalendarView.curYear != year || mCalendarView.curMonth != month) {
            mCalendarView.scrollToCalendar(year, month, 1)
        }
    }

    override fun putClockDay(vararg days: Calendar) {
        // Each day gets the same scheme text and colour before it is added, so all marked days
        // look alike.
        for (day in days) {
            day.scheme = getString(R.string.clock_calendar_scheme)
            day.schemeColor = resources.getColor(R.color.clock_calendar_scheme)
            mCalendarView.addSchemeDate(day)
        }
    }

    override fun setContinuouslyDayNum(dayNum: Int, anim: Boolean) {
        mContinuouslyDayNum = dayNum
        mContinuouslyDayTv.setText(dayNum.toString(), anim)
    }

    override fun setTotalDayNum(dayNum: Int, anim: Boolean) {
        mTotalDayNum = dayNum
        mTotalDayTv.setText(dayNum.toString(), anim)
    }

    override fun showAwardCompleteDialog(award: BaseAward) {
        val dialog = mAwardDialog
        // An added dialog only takes the new award; no second dialog is shown.
        if (dialog != null && dialog.isAdded) {
            dialog.updateAward(award)
            return
        }
        // Once the state is saved, show() would throw, so the award is dropped instead of shown.
        if (supportFragmentManager.isStateSaved) {
            return
        }
        mAwardDialog = ClockAwardCompleteDialog.instance.apply {
            updateAward(award)
            show(supportFragmentManager, "ClockAwardCompleteDialog")
        }
    }

    override fun showClockSuccessToast() {
        Toast.makeText(this, R.string.clock_clock_success, Toast.LENGTH_SHORT).show()
    }

    override fun showClockFailureDialog(failureInfo: String?) {
        // A closing screen shows no dialog, since its window may already be going away.
        if (isFinishing) {
            return
        }
        // A null message falls back to the generic failure text.
        AlertDialog.Builder(this)
            .setMessage(failureInfo ?: getString(R.string.clock_clock_failure))
            .setPositiveButton(R.string.clock_i_know, null)
            .show()
    }

    override fun showClockSignNoticeView() {
        mSignNoticeLayout.visibility = View.VISIBLE
    }

    override fun hideClockSignNoticeView() {
        mSignNoticeLayout.visibility = View.GONE
    }

    override fun setTargetAwardData(awards: List<TargetAward>) {
        // The list is copied into a new ArrayList, so the adapter holds its own list apart from
        // the caller's.
        mTargetAwardAdapter.setNewData(ArrayList(awards))
    }

    override fun setTargetAwardData(awards: List<TargetAward>, continuouslyDayNum: Int) {
        mTargetAwardAdapter.setNewData(ArrayList(awards), continuouslyDayNum)
    }

    override fun showClockDes() {
        mDesTv.visibility = View.VISIBLE
    }

    override fun hideClockDes() {
        mDesTv.visibility = View.GONE
    }

    override fun showClockDesDialog(des: String) {
        // Like the award dialog, this is skipped once the state is saved; the text travels in the
        // arguments under DES_CONTENT.
        if (supportFragmentManager.isStateSaved) {
            return
        }
        ClockDesDialog().apply {
            arguments = Bundle().apply { putString(ClockDesDialog.DES_CONTENT, des) }
        }.show(supportFragmentManager, "ClockDesDialog")
    }

    /**
     * The award list is the target, so a closing award dialog heads toward it.
     */
    override fun getAwardDialogDismissAnimTargetView(): View = mTargetAwardRv
}
