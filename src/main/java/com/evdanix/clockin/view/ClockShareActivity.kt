/*
 * Shows a full-screen share card for the user's clock-in streak. The continuous and total day
 * counts come from the launching intent, and today's date is rendered locally. The sentence pair
 * and background image arrive through the presenter, which onCreate starts only after every view
 * field is bound. The IClockShareActivityView callbacks switch the loading layout and the back
 * icon between states. The share button gets its listener only in showData, and it sends a
 * screenshot of the card either to an externally registered listener or to the built-in share
 * helper.
 */
package com.evdanix.clockin.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.evdanix.clockin.R
import com.evdanix.clockin.entity.ClockShare
import com.evdanix.clockin.module.ClockShareActivityModuleImp
import com.evdanix.clockin.presenter.ClockShareActivityPresenter
import com.evdanix.clockin.service.ClockModuleServiceImpl
import com.evdanix.clockin.utils.ClockFontHelper
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.library.share.selfshare.ShareBuilder
import com.evdanix.library.share.selfshare.ShareHelper2
import com.facebook.drawee.view.SimpleDraweeView

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date

import me.jessyan.autosize.AutoSize

open class ClockShareActivity : ClockBaseActivity(),
        IClockShareActivityView {

    var back_btn: SimpleDraweeView? = null
    var click_share_loading_layout: LoaddingLayout? = null

    var click_share_info_bg_view: View? = null
    var clock_share_sentence_en_tv: TextView? = null
    var clock_share_sentence_cn_tv: TextView? = null

    var clock_share_bg_sdv: SimpleDraweeView? = null

    var clock_share_need_share_layout: View? = null

    var mDetaultDensity: Float? = null
    var mDetaultDensityDpi: Int? = null

    /**
     * Keys keep the leading zero because the "MM" pattern in initLocalDateToView pads months, so
     * "03" maps to "Mar."; a month string outside these keys yields null text.
     */
    val mMonthEnChMap: Map<String, String> = mapOf("01" to "Jan.", "02" to "Feb.",
            "03" to "Mar.", "04" to "Apr.", "05" to "May.", "06" to "Jun.",
            "07" to "Jul.", "08" to "Aug.", "09" to "Sep.", "10" to "Oct.",
            "11" to "Nov.", "12" to "Dec.")

    /**
     * The presenter receives this view at construction, so it exists before onCreate calls
     * startLoad on it.
     */
    val mClockShareActivityPresenter: ClockShareActivityPresenter =
            ClockShareActivityPresenter(this)


    override fun getAtivity(): Activity? {
        return this
    }

    override fun initImmersionBar() {
        // 此页面不使用沉浸式状态栏
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before any content is set. For that reason it,
        // the hidden status bar and the fullscreen flag are all applied before super.onCreate and
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        BarUtils.setStatusBarVisibility(this, false)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        super.onCreate(savedInstanceState)

        //初始化密度
        setCustomDensity()

        // Density is converted before the layout is inflated, so the inflated views pick up the
        // adapted density.
        setContentView(R.layout.clock_activity_share)

        back_btn = findViewById(R.id.back_btn)

        back_btn?.setOnClickListener {
            finish()
        }

        click_share_info_bg_view = findViewById(R.id.click_share_info_bg_view)
        clock_share_sentence_en_tv = findViewById(R.id.clock_share_sentence_en_tv)
        clock_share_sentence_cn_tv = findViewById(R.id.clock_share_sentence_cn_tv)

        clock_share_bg_sdv = findViewById(R.id.clock_share_bg_sdv)
        clock_share_need_share_layout = findViewById(R.id.clock_share_need_share_layout)

        //初始化本地日期数据
        initLocalDateToView()

        click_share_loading_layout = findViewById(R.id.click_share_loading_layout)

        // Loading starts last because showLoading and the other callbacks use the loading layout
        // and the views bound above.
        mClockShareActivityPresenter.startLoad()
    }

    /**
     * 初始化本地日期数据
     */
    private fun initLocalDateToView() {
        // A missing extra defaults to 0, which still renders as "0" followed by the day text.
        val continuousClockNum = intent.getIntExtra(CONTINUOUS_CLOCK_NUM_OF_DAY, 0)
        val allClickNum = intent.getIntExtra(ALL_CLOCK_NUM_OF_DAY, 0)

        val continuous_clock_day_tv = findViewById<TextView>(R.id.continuous_clock_day_tv)
        continuous_clock_day_tv.typeface = ClockFontHelper.INSTANCE.DINCond_Bold

        val all_clock_day_tv = findViewById<TextView>(R.id.all_clock_day_tv)
        all_clock_day_tv.typeface = ClockFontHelper.INSTANCE.DINCond_Bold

        setFormattedNumToTextView(continuous_clock_day_tv, continuousClockNum)
        setFormattedNumToTextView(all_clock_day_tv, allClickNum)

        val clock_share_en_month_tv = findViewById<TextView>(R.id.clock_share_en_month_tv)

        val clock_share_num_day_tv = findViewById<TextView>(R.id.clock_share_num_day_tv)
        clock_share_num_day_tv.typeface = ClockFontHelper.INSTANCE.DINCond_Bold

        val clock_share_year_tv = findViewById<TextView>(R.id.clock_share_year_tv)
        clock_share_year_tv.typeface = ClockFontHelper.INSTANCE.DINCond_Bold

        // The pattern uses the default locale and time zone and zero-pads every part. Splitting on
        // "-" therefore gives [year, month, day]: the day part such as "07" is shown as is, and
        // the month part such as "03" is looked up in mMonthEnChMap.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val nowDateStr = simpleDateFormat.format(Date(System.currentTimeMillis()))

        val nowDateArray = nowDateStr.split("-")

        clock_share_num_day_tv.text = nowDateArray[2]
        clock_share_year_tv.text = nowDateArray[0]

        clock_share_en_month_tv.text = mMonthEnChMap.get(nowDateArray[1])
    }

    /**
     * 设置格式化后的天数到TextView
     */
    private fun setFormattedNumToTextView(textView: TextView, num: Int) {
        // With dip set to true, the size is in dp, so the day suffix is always 15dp whatever the
        // number's own text size.
        val dayTextSizeSpan = AbsoluteSizeSpan(15, true)
        val dayText = SpannableString(getText(R.string.clock_day_text))
        dayText.setSpan(dayTextSizeSpan, 0, dayText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val builder = SpannableStringBuilder()
        // Counts are capped for display. For example, 1200 becomes "999" plus a bold 15dp
        // superscript "+" directly before the day text, while 42 becomes "42", then a 25dp-wide
        // space, then the day text.
        if (num > 999) {
            // 超过999天显示为 999+
            val superscriptSpan = SuperscriptSpan()
            val plusText = SpannableString("+")
            val plusSizeSpan = AbsoluteSizeSpan(15, true)
            val boldSpan = StyleSpan(Typeface.BOLD)
            plusText.setSpan(superscriptSpan, 0, plusText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            plusText.setSpan(plusSizeSpan, 0, plusText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            plusText.setSpan(boldSpan, 0, plusText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(999.toString()).append(plusText)
        } else {
            val spaceSizeSpan = AbsoluteSizeSpan(25, true)
            val spaceText = SpannableString(" ")
            spaceText.setSpan(spaceSizeSpan, 0, spaceText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(num.toString()).append(spaceText)
        }
        builder.append(dayText)
        textView.text = builder
    }

    override fun startLoad(disposable: Disposable) {
        // Passes the presenter's load subscription to addDisposable, the base class's register.
        addDisposable(disposable)
    }

    override fun showLoading() {
        click_share_loading_layout?.showLoading()
        // The dark back icon is used while loading and on error or no network. endLoading switches
        // back to the regular icon.
        back_btn?.setActualImageResource(R.drawable.clock_share_back_icon_black)
    }

    override fun showData(clockShare: ClockShare?) {
        click_share_info_bg_view?.setBackgroundResource(R.drawable.clock_share_clock_info_bg)
        // The success backgrounds are only applied once data arrives, so loading and error states
        // keep the layout defaults.
        findViewById<View>(R.id.success_bg_view).setBackgroundResource(R.color.clock_share_activity_load_success_bg)

        clock_share_sentence_en_tv?.text = clockShare?.enSentence
        clock_share_sentence_cn_tv?.text = clockShare?.zhSentence

        // A null clockShare or cover is passed straight to the URL helper, and its result goes to
        // the background image.
        val clockShareBgUrl = HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(clockShare?.cover)
        clock_share_bg_sdv?.setImageURI(clockShareBgUrl)

        // Sharing becomes possible only after a successful load, and each later showData replaces
        // the click listener.
        initShareBtnClick()
    }

    override fun showNoData() {
        click_share_loading_layout?.showNoData()
    }

    override fun showLoadError() {
        click_share_loading_layout?.showLoadFailed()
        setClickReloadListener()

        back_btn?.setActualImageResource(R.drawable.clock_share_back_icon_black)
    }

    override fun showNoNet() {
        back_btn?.setActualImageResource(R.drawable.clock_share_back_icon_black)

        click_share_loading_layout?.showNoNetwork()
        setClickReloadListener()
    }

    /**
     * 设置重新加载监听事件
     */
    private fun setClickReloadListener() {
        // The layout becomes clickable again on each failure. The click makes it unclickable
        // first, so repeated taps cannot start overlapping reloads.
        click_share_loading_layout?.isClickable = true

        click_share_loading_layout?.setOnClickListener {
            click_share_loading_layout?.isClickable = false
            mClockShareActivityPresenter.startLoad()
        }
    }

    override fun endLoading() {
        back_btn?.setActualImageResource(R.drawable.clock_share_back_icon)
        // Removes the current loading-state view so the loaded card underneath is visible.
        click_share_loading_layout?.clearCurrentView()
    }

    /**
     * 初始化分享按钮事件
     */
    private fun initShareBtnClick() {
        // A new module instance is created on each showData and captured by the click listener
        // below.
        val clockShareActivityModule = ClockShareActivityModuleImp()
        val shareBtn = findViewById<SimpleDraweeView>(R.id.share_btn)

        shareBtn?.setOnClickListener {
            //保存截屏并且添加上APP标签
            val shareFilePath = clockShareActivityModule.saveViewShotAppendAppLabel(applicationContext, clock_share_need_share_layout)

            //存在外部分享实现则使用
            if (ClockModuleServiceImpl.onClickClockShareListener != null) {
                // The static listener on ClockModuleServiceImpl takes precedence whenever it is
                // set, and then ShareHelper2 is not used.
                ClockModuleServiceImpl.onClickClockShareListener?.showShare(shareFilePath)
            } else {
                //创建自定义分享
                val shareObj = ShareBuilder().setImagePath(shareFilePath)
                ShareHelper2.share(applicationContext, shareObj)
            }
        }
    }

    /**
     * 设置自定义DPI 分辨率
     */
    private fun setCustomDensity() {
        // Density is adapted through AutoSize with 640f and false as the arguments. onPause undoes
        // this through cancelAdapt.
        AutoSize.autoConvertDensity(this, 640f, false)
    }

    override fun onPause() {
        // The system density is restored before super.onPause runs.
        resumeSystemDensity()
        super.onPause()
    }

    private fun resumeSystemDensity() = AutoSize.cancelAdapt(this)

    companion object {

        /**
         * 连续打卡天数
         */
        const val CONTINUOUS_CLOCK_NUM_OF_DAY = "continuous_clock_num_of_day"

        /**
         * 累积打卡的天数
         */
        const val ALL_CLOCK_NUM_OF_DAY = "all_clock_num_of_day"

        const val SHARE_URL = "http://a.app.clockin.example/o/simple.jsp?pkgname="

        // A caller outside an Activity needs FLAG_ACTIVITY_NEW_TASK, because starting an activity
        // from a plain Context without a task fails.
        fun open(context: Context, continuousClockNumOfDay: Int, allClockNumOfDay: Int) {
            val intent = Intent(context, ClockShareActivity::class.java)
            intent.putExtra(CONTINUOUS_CLOCK_NUM_OF_DAY, continuousClockNumOfDay)
            intent.putExtra(ALL_CLOCK_NUM_OF_DAY, allClockNumOfDay)

            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }


}
