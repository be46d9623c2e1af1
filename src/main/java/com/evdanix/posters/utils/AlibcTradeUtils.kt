/*
 * Copies the given text to the system clipboard, then opens the Taobao app by its package name, or
 * shows a toast asking the user to install it when the app is not present.
 */
package com.evdanix.posters.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.evdanix.tool_core.helper.ToastHelper

object AlibcTradeUtils {



    fun openTaboBykouling(context: Context, kouling: String) {

        //获取剪贴板管理器：
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("Label", kouling)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        // The clipboard is written before this check, so the text stays copied even when the app
        // is missing.
        if (AppUtils.isAppInstalled("com.taobao.taobao"))
            context.startActivity(context.packageManager.getLaunchIntentForPackage("com.taobao.taobao"))
        else ToastHelper.show("请安装淘宝应用！")
    }


}
