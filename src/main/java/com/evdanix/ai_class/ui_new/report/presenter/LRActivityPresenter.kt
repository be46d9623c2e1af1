/*
 * Presenter for the learning-report screen. It fetches report data and a rank number through
 * LRActivityModel and passes only successful results to the ILearnReportView. It also formats
 * durations and class-average times for display, rounds the user's avatar, and draws a view into a
 * PNG under the app's external data directory, reporting the outcome through a Handler. Views that
 * are not yet on screen need layoutView before viewSaveToImage, because the bitmap takes the
 * view's current size. Two entry points open QueryResultWebActivity with a generated URL: one from
 * an Activity, and one statically through the application context.
 */
package com.evdanix.ai_class.ui_new.report.presenter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Handler
import android.view.View
import com.evdanix.ai_class.R
import com.evdanix.ai_class.entity.ClassLearnReportBean
import com.evdanix.ai_class.ui.queryresult.QueryResultWebActivity
import com.evdanix.ai_class.ui_new.report.model.LRActivityModel
import com.evdanix.ai_class.ui_new.report.view.ILearnReportView
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ImageHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.facebook.drawee.view.SimpleDraweeView
import com.evdanix.tool_core.utils.SpHelper
import session.UserSession
import com.facebook.drawee.generic.RoundingParams
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import pay.clientZfb.paypost.creater.PayCreater
import pay.freelogin.NewWapLoginUrlUtil
import pay.freelogin.WapJumpUtils
import pay.freelogin.WapLoginFree

class LRActivityPresenter(private var view: ILearnReportView) {

    /**
     * Each presenter creates and owns its own model instance.
     */
    private var model = LRActivityModel()

    /**
     * 时间转换成字符串
     */
    fun convertTimeToString(duration: Float): String {
        var timeStr: String
        timeStr = String.format("%.1f", duration)

        // Only a value whose one-decimal text ends in 0 is rounded to an integer; for example,
        // 5.04 formats as "5.0" and shows "5".
        if (timeStr.endsWith("0")) {
            val time = Math.round(duration)
            // Rounds to the nearest whole number, so 12.96 formats as "13.0" and is shown as "13". Values up to
            // 10000 print as digits, and larger ones print as "9999+".
            timeStr = if (time <= 10000) {
                "$time"
            } else {
                "9999+"
            }
        } else {
            // Otherwise the raw Float text is used, not the one-decimal form, so 12.34 formats as
            // "12.3" but shows "12.34".
            timeStr = if (!(duration > 10000f)) {
                "$duration"
            } else {
                "9999+"
            }
        }
        return timeStr
    }

    /**
     * 班级平均时间：classAvgTime 大于 studyTime 的1.2倍时取 studyTime 的1.2倍，
     * 大于1.1倍时取 studyTime 的1.1倍，否则取 studyTime，结果四舍五入取整
     */
    fun getClassAvg(studyTime: Long, classAvgTime: Long): String = when {
        // Example with studyTime 100: classAvgTime 130 gives "120", 115 gives "110", and 105 or
        // anything lower gives "100". The result is capped at 1.2 times studyTime, rounded half
        // up.
        classAvgTime > studyTime * 1.2 -> BigDecimal((studyTime * 1.2).toString()).setScale(0, RoundingMode.HALF_UP).toString()
        classAvgTime > studyTime * 1.1 -> BigDecimal((studyTime * 1.1).toString()).setScale(0, RoundingMode.HALF_UP).toString()
        else -> BigDecimal.valueOf(studyTime).setScale(0, RoundingMode.HALF_UP).toString()
    }

    /**
     * 获取班级数据
     */
    fun getLearnReportData(classListBean: ClassListBean) {
        // Only onSuccess reaches the view. Errors and server exceptions are dropped, so after a
        // failure the view keeps whatever it showed before. A null bean is passed on unchanged.
        model.getLearnReportData(
            classId = classListBean.classId,
            skuId = classListBean.skuId,
            baseScheduleUuid = classListBean.baseScheduleUuid,
            classScheduleId = classListBean.classScheduleId,
            object : MVPModelCallbacks<ClassLearnReportBean> {
                override fun onError(e: Throwable?) {

                }

                override fun onException(model: BaseModel<ClassLearnReportBean>?) {

                }

                override fun onSuccess(bean: ClassLearnReportBean?) {
                    view.updateStudyProgress(bean)
                }

            }
        )
    }

    /**
     * 获取排名数值
     */
    fun getUserStaryRankNum(skuId: Long) {
        // As with the report data, failures are dropped and only a successful rank reaches the
        // view.
        model.getUserStaryRankNum(
            skuId,
            object : MVPModelCallbacks<Long> {
                override fun onError(e: Throwable?) {

                }

                override fun onException(model: BaseModel<Long>?) {

                }

                override fun onSuccess(bean: Long) {
                    view.updateRank(bean)
                }
            }
        )
    }

    /**
     * 获取存储的根目录
     */
    fun getExternalStoragePath(): String {
        // The result is external storage root, then Android/data/<package>/, then one more
        // separator. It always ends in a separator, so a file name can be appended directly.
        val sb = StringBuilder()
        sb.append(Environment.getExternalStorageDirectory().absolutePath)
        sb.append(File.separator)
        val ROOT_DIR = "Android/data/${AppContextHelper.getContext().packageName}/"
        sb.append(ROOT_DIR)
        sb.append(File.separator)
        return sb.toString()
    }

    /**
     * 学习报告头像圆角处理
     */
    fun headImgRoundCorner(view: SimpleDraweeView) {
        val params = RoundingParams.fromCornersRadius(35F)
        // The 35 corner radius is set first, but round-as-circle makes Fresco clip the avatar to a
        // full circle.
        params.setRoundAsCircle(true)
        view.hierarchy.roundingParams = params
        ImageHelper.loadImage(view, UserSession.getAvatarUrl(), R.drawable.ai_v489_ic_home_no_login1)
    }

    /**
     * 按指定宽高测量并布局View
     */
    fun layoutView(v: View, width: Int, height: Int) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height)
        // EXACTLY specs ask the view to take exactly the given width and height.
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

        /**
         * 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去
         * 进行布局。调用layout函数后，View的大小将会变成你想要设置成的大小。
         */
        v.measure(measuredWidth, measuredHeight)
        // Lays out again at the measured size. This gives a view that was never attached a real
        // size, which loadBitmapFromView needs.
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }

    /**
     * 将View绘制成Bitmap
     */
    fun loadBitmapFromView(v: View): Bitmap {
        // These sizes come from the last layout. If either is 0, Bitmap.createBitmap throws, so
        // off-screen views must go through layoutView first.
        val width = v.width
        val height = v.height

        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Re-anchors the view at the origin so it draws into the canvas's top-left corner.
        v.layout(0, 0, width, height)
        v.draw(canvas)

        return bmp
    }

    /**
     * 学习报告保存为图片
     */
    fun viewSaveToImage(v: View, filename: String, handler: Handler) {
        // The Handler receives 1 when the file exists afterwards and 2 otherwise. A write
        // exception sends 2 and skips the existence check.
        val cachebmp = loadBitmapFromView(v)

        val path = getExternalStoragePath()

        val file = File(path)
        if (!file.exists()) {
            // The result of mkdirs is not checked. If the directory cannot be created, opening the
            // stream throws and the catch reports 2.
            file.mkdirs()
        }

        val newfile = File(file, filename)
        try {
            // FileOutputStream replaces any existing file with this name. use closes the stream
            // even when compress throws. PNG is lossless, so the quality value 100 has no effect.
            FileOutputStream(newfile).use { fos ->
                cachebmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            handler.sendEmptyMessage(2)
            v.destroyDrawingCache()
            return
        }

        // Everything runs on the caller's thread, so a message is sent only after the write has
        // finished or failed.
        v.destroyDrawingCache()
        if (newfile.exists()) {
            handler.sendEmptyMessage(1)
        } else {
            handler.sendEmptyMessage(2)
        }
    }

    /**
     * Fills a WapLoginFree with user id, sku, app type and class id. It stores sku and class id
     * through SpHelper under clr_skuId and clr_classId, then opens QueryResultWebActivity with the
     * URL built from that request.
     */
    fun toQueryResult(activity: Activity, classListBean: ClassListBean) {
        val free = WapLoginFree()
        free.userId = UserSession.getUserId().toString()+""
        free.sku = classListBean.skuId.toString()+""
        free.appType = PayCreater.getInstance().appType
        free.classId = classListBean.classId.toString()+""
        SpHelper.putString(AppContextHelper.getContext(), "clr_skuId", classListBean.skuId.toString()+"")
        SpHelper.putString(AppContextHelper.getContext(), "clr_classId", classListBean.classId.toString()+"")
        val url = NewWapLoginUrlUtil.getWapUrl("68", free)
        val intent = Intent(activity, QueryResultWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("skuId", -333)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    /**
     * Static, so callers without a presenter instance can open the page.
     */
    companion object{
        /**
         * 跳转查分页
         */
        fun jumpQueryResult(classId: String) {
            // Unlike toQueryResult, this sets uid rather than userId, leaves sku unset, stores
            // nothing through SpHelper, and builds the URL with WapJumpUtils.
            val free = WapLoginFree()
            free.uid = UserSession.getUserId().toString()+""
            free.appType = PayCreater.getInstance().appType
            free.classId = classId
            val url = WapJumpUtils.getWapUrl("68", free)
            val intent = Intent(AppContextHelper.getContext(), QueryResultWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("skuId", -333)
            // The activity is started from the application context, not an Activity, and Android
            // requires FLAG_ACTIVITY_NEW_TASK for that.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppContextHelper.getContext().startActivity(intent)
        }
    }

}
