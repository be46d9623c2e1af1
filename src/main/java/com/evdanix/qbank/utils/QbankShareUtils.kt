package com.evdanix.qbank.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import cn.sharesdk.onekeyshare.OnekeyShare
import com.evdanix.module_frame.mock.MockHelper
import com.evdanix.qbank.api.AppInfo
import com.evdanix.ssx.app_ssx.ConsultNavigator
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.qbank_transfer.bean.QbankHomePageStateChangeEventVo
import com.tencent.mars.xlog.Log
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/**
 * The question bank's ways out to the host: login and consult asked for from a position ("r_..."
 * positions ask the user to register/log in, "c_..." positions open the consult), the home's
 * state, the mock exam and recite entries, and sharing a report image (ShareSDK).
 * The callers name the same steps under several names; each name leads to one of them.
 */
object QbankShareUtils {

    private const val TAG = "QbankShareUtils"
    private const val SCENE = "tiku_index"

    private fun context(): Context = AppContextProvider.context()

    /** A position that asks for the consult ("c_...") opens it; any other asks for the login. */
    @JvmStatic
    fun jump(position: String?) {
        val pos = position ?: ""
        if (pos.startsWith("c_")) consult(pos) else login(context(), pos)
    }

    @JvmStatic
    fun login(context: Context, position: String?) {
        LoginHelper.jumpToLogin(context, AppInfo.skuCode, SCENE, position ?: "")
    }

    @JvmStatic
    fun consult(position: String?) {
        ConsultNavigator.openConsult(context(), SCENE, position ?: "", "c_report", null)
    }

    // ---- login ----
    @JvmStatic fun jumpLogin(context: Context, position: String?) = login(context, position)
    @JvmStatic fun toLogin(context: Context, position: String?) = login(context, position)
    @JvmStatic fun goToLogin(position: String?) = login(context(), position)

    // ---- consult ----
    @JvmStatic fun jumpConsult(position: String?) = consult(position)
    @JvmStatic fun toConsult(position: String?) = consult(position)

    /** The home scrolled past (true) or back above (false) its top part: the host shows its "to top" state. */
    @JvmStatic
    fun homeScrollStateChanged(scrolledDown: Boolean) {
        Log.d(TAG, "home scrolled down: $scrolledDown")
        EventBus.getDefault().post(QbankHomePageStateChangeEventVo(2))
    }

    /** The home's mock exam entry (module code 1): the mock exam list of the sku. */
    @JvmStatic
    fun openMockExamList() {
        MockHelper.getInstance().jumpToMockExamList(context(), AppInfo.skuCode, 1)
    }

    /** The home's recite entry (module code 9). */
    @JvmStatic
    fun openRecite() {
        val intent = Intent(context(), com.evdanix.qbank.ui.recite.QbankReciteActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context().startActivity(intent)
    }

    // ---- share ----
    @JvmStatic
    fun shareImage(imgPath: String?, url: String?) {
        val share = OnekeyShare()
        share.setImagePath(imgPath)
        if (!url.isNullOrEmpty()) share.setUrl(url)
        share.show(context())
    }

    @JvmStatic
    fun shareReport(imgPath: String?, url: String?) = shareImage(imgPath, url)

    /** Puts the second image under the first (aligned by gravity), saves it next to them and shares it. */
    @JvmStatic
    fun mergeImages(topPath: String, bottomPath: String, gravity: Int) {
        val top = BitmapFactory.decodeFile(topPath)
        val bottom = BitmapFactory.decodeFile(bottomPath)
        if (top == null || bottom == null) {
            Log.e(TAG, "mergeImages: missing image")
            return
        }
        val width = Math.max(top.width, bottom.width)
        val merged = Bitmap.createBitmap(width, top.height + bottom.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(merged)
        canvas.drawColor(Color.WHITE)
        fun left(b: Bitmap) = when (gravity) {
            Gravity.CENTER, Gravity.CENTER_HORIZONTAL -> (width - b.width) / 2f
            Gravity.END, Gravity.RIGHT -> (width - b.width).toFloat()
            else -> 0f
        }
        canvas.drawBitmap(top, left(top), 0f, null)
        canvas.drawBitmap(bottom, left(bottom), top.height.toFloat(), null)
        val file = File(File(topPath).parentFile, "share_merge_img.png")
        FileOutputStream(file).use { merged.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shareImage(file.absolutePath, "")
    }
}
