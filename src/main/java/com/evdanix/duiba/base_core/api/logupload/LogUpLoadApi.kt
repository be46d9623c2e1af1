/*
 * Sets up the log upload manager from a given Context.
 */
package com.evdanix.duiba.base_core.api.logupload

import android.content.Context

import utils.SelectionBuilder

import log.LogUploadManager

object LogUpLoadApi : IlogUpLoad {
    override fun init(context: Context) {
        // Both setup arguments are built the same way, from the package name and "/log".
        LogUploadManager.getInstance()
                .setup(context,
                        SelectionBuilder.buildPath(context.packageName, "/log"),
                        SelectionBuilder.buildPath(context.packageName, "/log"))
    }
}
