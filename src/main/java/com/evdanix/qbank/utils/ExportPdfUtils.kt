package com.evdanix.qbank.utils

import android.app.Activity
import android.widget.Toast
import com.evdanix.qbank.bean.ExportPdfVo

/**
 * The outcomes of exporting a homework PDF from a QR code: the paper belongs to another user, the
 * paper has expired, the export failed, or it succeeded (the PDF is fetched and opened).
 */
object ExportPdfUtils {

    @JvmStatic
    fun onUserMismatch(activity: Activity?) = toast(activity, "该试卷不属于当前账号")

    @JvmStatic
    fun onPaperExpired(activity: Activity?) = toast(activity, "该试卷已过期")

    @JvmStatic
    fun onExportFailed(activity: Activity?) = toast(activity, "导出失败")

    @JvmStatic
    fun onExportSuccess(activity: Activity?, vo: ExportPdfVo?, extraData: HashMap<*, *>?) {
        if (activity == null) return
        PdfExportUtils.exportPdf(activity, vo, extraData)
    }

    private fun toast(activity: Activity?, text: String) {
        if (activity != null) Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
