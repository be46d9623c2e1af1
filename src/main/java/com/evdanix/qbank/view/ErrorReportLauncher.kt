package com.evdanix.qbank.view

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The answer screen's error report (纠错): asks what is wrong with the question and sends it, with
 * the question's place (subject, paper, title, its index and the user paper), to the question bank.
 */
class ErrorReportLauncher(private val activity: Activity) {

    fun launch(context: Activity, owner: LifecycleOwner, subjectId: Number, paperId: String?, titleId: Int,
               appType: Int, titleIndex: Int, userPaperId: String?) {
        val input = EditText(context)
        AlertDialog.Builder(context)
            .setTitle("纠错")
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("提交") { _, _ ->
                val content = input.text.toString()
                if (content.isBlank()) return@setPositiveButton
                val params = hashMapOf<String, Any>(
                    "subjectId" to subjectId, "paperId" to (paperId ?: ""), "titleId" to titleId,
                    "appType" to appType, "titleIndex" to titleIndex, "userPaperId" to (userPaperId ?: "0"),
                    "content" to content)
                RetrofitUtil.getService().errorReport(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show() },
                        { Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show() })
            }
            .show()
    }
}
