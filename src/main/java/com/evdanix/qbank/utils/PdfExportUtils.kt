package com.evdanix.qbank.utils

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.evdanix.qbank.bean.ExportPdfVo
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * An exported PDF (its address from the question bank): downloaded into the app's files and
 * opened in OpenPdfActivity; extraData goes to the PDF screen as extras.
 */
object PdfExportUtils {

    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun exportPdf(activity: Activity, vo: ExportPdfVo?, extraData: HashMap<*, *>?) {
        val url = vo?.url
        if (url.isNullOrEmpty()) {
            Toast.makeText(activity, "导出失败", Toast.LENGTH_SHORT).show()
            return
        }
        val fileName = vo?.fileName
        val name = if (fileName.isNullOrEmpty()) url.substringAfterLast('/') else fileName
        val dir = File(activity.filesDir, "qbank_pdf")
        dir.mkdirs()
        val file = File(dir, if (name.endsWith(".pdf")) name else "$name.pdf")
        Thread {
            val ok = try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful() || body == null) false
                    else {
                        file.outputStream().use { out -> body.byteStream().copyTo(out) }
                        true
                    }
                }
            } catch (e: Exception) {
                false
            }
            main.post {
                if (ok) open(activity, file, extraData)
                else Toast.makeText(activity, "导出失败", Toast.LENGTH_SHORT).show()
            }
        }.start()
    }

    @JvmStatic
    fun open(activity: Activity, file: File, extraData: HashMap<*, *>?) {
        val intent = Intent(activity, OpenPdfActivity::class.java)
        intent.putExtra("filePath", file.absolutePath)
        intent.putExtra("fileName", file.name)
        extraData?.forEach { (k, v) -> if (v is String) intent.putExtra(k.toString(), v) }
        activity.startActivity(intent)
    }
}
