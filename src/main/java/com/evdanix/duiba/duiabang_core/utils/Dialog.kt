/*
 * Builds and shows a fixed-text dialog whose two buttons have empty handlers, so either one only
 * closes it.
 */
package com.evdanix.duiba.duiabang_core.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

class  Dialog {


    private fun showNormalDialog(ctx: Context) {
        val normalDialog = AlertDialog.Builder(ctx)
        normalDialog.setTitle("我是一个普通Dialog")
        normalDialog.setMessage("你要点击哪一个按钮呢?")
        normalDialog.setPositiveButton("确定") { _, _ ->
        }
        normalDialog.setNegativeButton("关闭") { _, _ ->
        }
        // 显示
        normalDialog.show()
    }
}
