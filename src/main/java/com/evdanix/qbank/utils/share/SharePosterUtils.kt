/*
 * Builds a shareable report poster as a detached Android view. getReportShareView stores the
 * report, mock type and classify id, then inflates the layout, looks up its child views and fills
 * them from the report, in that order, since initData reads the stored fields. The QR code image
 * is generated on a background thread and set on the poster later from the main thread, so it may
 * appear after the view is returned. layoutView can give such an unattached view a measured size
 * and layout.
 */
package com.evdanix.qbank.utils.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.bean.report.ReportEntity
import com.evdanix.qbank.ui.report.view.QbankDashboardView
import com.evdanix.qbank.utils.QrCodeUtils
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2

import com.bumptech.glide.request.RequestOptions

class SharePosterUtils(var mContext: Context) {
    private var posterView: View? = null
    private var titlesReport: ReportEntity? = null
    private var nqbank_poster_share_iv_bg: ImageView? = null
    private var nqbank_poster_share_qdv: QbankDashboardView? = null
    private var nqbank_poster_share_tv_paper_name: TextView? = null
    private var nqbank_poster_share_tv_point_num: TextView? = null
    private var nqbank_poster_share_tv_ranking: TextView? = null
    private var nqbank_poster_share_tv_ranknum: TextView? = null
    private var nqbank_poster_share_tv_time: TextView? = null
    private var nqbank_poster_share_tv_title_num: TextView? = null
    private var nqbank_poster_share_iv_qr: ImageView? = null
    /**
     * Selects a branch in initData; set from the mockType argument on each getReportShareView
     * call.
     */
    private var mMockType = 1
    /**
     * Becomes part of the QR code content built in initData's background thread.
     */
    var mClassifyId: String = ""

    companion object {
        /**
         * 测量并布局未挂载到窗口的view
         */
        fun layoutView(v: View?, width: Int, height: Int) {
            // The width and height arguments are ignored: width is always exactly 375dp as given
            // to x_2.a, and height is unconstrained from 0, so the view takes its content height.
            val measuredWidth = View.MeasureSpec.makeMeasureSpec(SizeUtils.dp2px(375f), View.MeasureSpec.EXACTLY)
            val measuredHeight =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // Throws NullPointerException if v is null.
            v!!.measure(measuredWidth, measuredHeight)
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        }
    }

    /**
     * 初始化view
     */
    fun initView() {
        // Inflated with no parent, so the poster is not attached to any window and has no size
        // until measured, for example via layoutView.
        posterView = LayoutInflater.from(mContext).inflate(R.layout.nqbank_report_share_poster_view, null)
        initReportShareView(posterView)
    }

    fun onDestroy() {}

    /**
     * 获取报告分享快照
     */
    fun getReportShareView(vo: ReportEntity?, mClassifyId: String?, mockType: Int): View? {
        titlesReport = vo
        mMockType = mockType
        // Throws NullPointerException if mClassifyId is null; must be stored before initView
        // because the QR thread reads it.
        this.mClassifyId = mClassifyId!!
        // Each call inflates a fresh poster and replaces every stored child-view reference.
        initView()
        return posterView
    }

    /**
     * 初始化Report分享view
     */
    private fun initReportShareView(view: View?) {
        RequestOptions.bitmapTransform(CircleCrop())
        nqbank_poster_share_iv_bg = view?.findViewById(R.id.nqbank_poster_share_iv_bg)
        nqbank_poster_share_tv_paper_name =
            view?.findViewById(R.id.nqbank_poster_share_tv_paper_name)
        nqbank_poster_share_qdv = view?.findViewById(R.id.nqbank_poster_share_qdv)
        nqbank_poster_share_tv_ranking =
            view?.findViewById(R.id.nqbank_poster_share_tv_ranking)
        nqbank_poster_share_tv_ranknum =
            view?.findViewById(R.id.nqbank_poster_share_tv_ranknum)
        nqbank_poster_share_tv_time =
            view?.findViewById(R.id.nqbank_poster_share_tv_time)
        nqbank_poster_share_tv_point_num =
            view?.findViewById(R.id.nqbank_poster_share_tv_point_num)
        nqbank_poster_share_tv_title_num =
            view?.findViewById(R.id.nqbank_poster_share_tv_title_num)
        nqbank_poster_share_iv_qr = view?.findViewById(R.id.nqbank_poster_share_iv_qr)
        // Runs only after all child views are looked up, since initData writes into them.
        initData()
    }

    /**
     * 把报告数据填充到分享view里
     */
    private fun initData() {
        if (mMockType == 1) {
            nqbank_poster_share_iv_bg?.let {
                it.setImageResource(
                    (com.evdanix.qbank.R.drawable.nqbank_poster_share_mock_bg
                    )
                )
            }
        } else {
            nqbank_poster_share_iv_bg?.let {
                it.setImageResource(
                    (com.evdanix.qbank.R.drawable.nqbank_poster_share_mock_bg
                    )
                )
            }
        }
        nqbank_poster_share_tv_paper_name?.setText(titlesReport?.name)

        //仪表盘
        nqbank_poster_share_qdv?.let {
            it.setProgressStyle(
                90f,
                ContextCompat.getColor(mContext, R.color.qbank_c_317eff)
            )
            it.setArcStyle(
                15f,
                ContextCompat.getColor(
                    mContext,
                    R.color.qbank_c_AD98C1
                )
            )
            it.setArcColor(ContextCompat.getColor(mContext, R.color.qbank_c_AD98C1))
            it.setProgressColor(ContextCompat.getColor(mContext, R.color.qbank_c_317eff))
            // An animation time of zero has the dashboard show its final value immediately rather
            // than animating.
            it.setProgressAnimTime(0.toLong())
            // Both values are force-unwrapped, so a null report, correct or score throws here.
            it.showProgress(
                titlesReport?.correct!!,
                titlesReport?.score!!
            )

        }

        // String concatenation turns a null ranking or total into the literal text "null".
        nqbank_poster_share_tv_ranking?.setText("排名" + titlesReport?.ranking)
        nqbank_poster_share_tv_ranknum?.setText("共" + titlesReport?.totleNum)
        // A null totleTime makes the let return null, so the label ends with "null" instead of a
        // formatted time.
        nqbank_poster_share_tv_time?.setText("刷题用时 " + titlesReport?.totleTime?.let { useTime(it) })
        nqbank_poster_share_tv_point_num?.setText(titlesReport?.pointCount.toString() + "")
        nqbank_poster_share_tv_title_num?.setText(titlesReport?.count.toString() + "")
        // The current time in milliseconds makes the file name differ between calls made in
        // different milliseconds.
        val filePath = QrCodeUtils.getQrCodeDirPath() + "qr_" + System.currentTimeMillis() + ".jpg"
        // The QR bitmap is created off the main thread; the poster is already returned to the
        // caller while this runs.
        Thread(Runnable {
            val bmp = QrCodeUtils.createQrCodeBitmap(
                QrCodeUtils.buildQrContent(mClassifyId, AppInfo.skuCode, AppInfo.appType),
                CommonUtils2.dpToPx(140f), CommonUtils2.dpToPx(
                    140f
                ), BitmapFactory.decodeResource(mContext.resources, R.drawable.logo_qcodecenter), filePath
            )
            // If no bitmap is produced, the QR image view is left as the layout defines it.
            if (bmp != null) {
                // View updates must happen on the main thread, so the bitmap is posted back there.
                ViewClickHelper.postToMainThread(0) {
                    nqbank_poster_share_iv_qr?.setImageBitmap(bmp)
                }
            }
        }).start()
    }

    /**
     * Formats a count of seconds as minutes and seconds with two-digit padding; minutes are not
     * capped at 59. Example: 125 gives minute 2 and remainder 5, so "02:05"; 3725 gives minute 62
     * and remainder 5, so "62:05".
     */
    fun useTime(time: Long): String {
        val result: String
        var minute: Long? = null
        var alltime = time

        minute = alltime / 60// 计算出分钟
        alltime %= 60 // 剩余的秒

        val str: StringBuilder = StringBuilder()
        str.append("")
        // 不足10分钟，补0
        if (minute!! < 10) {
            str.append("0")
        }
        str.append("$minute:")
        // A remainder below 10 gets a leading zero, so 5 seconds becomes "05" while 42 stays "42".
        result = if (alltime < 10) {
            str.toString() + "0" + alltime
        } else str.toString() + alltime
        return result
    }
}
