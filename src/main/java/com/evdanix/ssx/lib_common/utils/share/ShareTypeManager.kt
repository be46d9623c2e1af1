/*
 * Lets a caller ask for storage read and write permission and, once it is granted, start an image
 * share through PlatformShareManager for a stored platform name. The listener is either supplied
 * by the caller or is the inner MyPlatformActionListener. That listener logs each outcome and
 * shows a toast, posting the success and error toasts through the stored activity's runOnUiThread.
 */
package com.evdanix.ssx.lib_common.utils.share

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import permission.PermissionRequester

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.mob.MobSDK

class ShareTypeManager {

    private var context: Activity? = null
    private lateinit var platform: String
    private var myPlatformActionListener: PlatformActionListener? = null

    constructor(context: Activity?, platformName: String) {
        this.context = context
        this.platform = platformName
        // The default listener is an inner class because its callbacks use the outer context
        // field.
        myPlatformActionListener = MyPlatformActionListener()
    }


    constructor(context: Activity?, platformName: String, myPlatformActionListener: PlatformActionListener?) {
        this.context = context
        this.platform = platformName
        this.myPlatformActionListener = myPlatformActionListener
    }


    /**
     * A new PlatformShareManager is made for each share, and the listener is set on it before
     * shareImage so that it is passed on.
     */
    private fun shareImage(imagePath: String? = null) {
        PlatformShareManager().let {
            it.setPlatformActionListener(myPlatformActionListener)
            it.shareImage(platform, imagePath)
        }
    }

    inner class MyPlatformActionListener : PlatformActionListener {
        override fun onCancel(platform: Platform, i: Int) {
            Log.e("ShareTypeManager", "onCancel")
            Toast.makeText(MobSDK.getContext(), "取消分享", Toast.LENGTH_SHORT).show()
        }

        override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
            Log.e("ShareTypeManager", "onComplete")
            // Requires the activity given to the constructor to be non-null, because !! throws
            // otherwise.
            context!!.runOnUiThread {
                Toast.makeText(MobSDK.getContext(), "分享成功", Toast.LENGTH_SHORT).show()
            }

        }

        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
            Log.e("ShareTypeManager", "onError")
            throwable.printStackTrace()
            // The throwable's text is appended to the failure toast.
            val str = throwable.toString()
            context!!.runOnUiThread {
                Toast.makeText(MobSDK.getContext(), "分享失败$str", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The activity passed here drives the permission request and may be finished. The
     * constructor's activity is used only for the listener's toasts.
     */
    fun shareImage(context: FragmentActivity, imagePath: String? = null) {
        PermissionRequester.with(context)
            .runtime()
            .permission(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            .onGranted {
                shareImage(imagePath)
                // When imagePath is null or empty, the activity is finished right after the share
                // is started.
                if (TextUtils.isEmpty(imagePath))
                    context.finish()
            }
            .onDenied {
                Toast.makeText(
                    context,
                    "分享图片请前往设置打开读写文件权限",
                    Toast.LENGTH_SHORT
                ).show()
            }
            .start()
    }
}
