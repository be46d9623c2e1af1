/*
 * Shows a poster image already stored as share_poster_img.png in the app's Android/data folder on
 * external storage, and lets the user close the screen or copy the image into the device gallery.
 * initView looks up the three image views, and initAfterView decodes the file into the poster
 * view. initListener wires throttled taps: close finishes the activity, and save asks for storage
 * permissions and then calls saveImage. saveImage picks a path by API level. Both paths do the
 * file work on Dispatchers.IO and show the result toast from MainScope.
 */
package com.evdanix.qbank.ui.report

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import yi.ViewClicks
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 海报分享
 */
class QbankPosterShareActivity : QbankBaseActivity() {

    /**
     * These views stay null until initView binds them. initListener unwraps the two button views
     * with !!, so it needs initView to have run first.
     */
    private var qbank_poster_share_iv_finish: ImageView ?= null
    private var qbank_poster_share_iv_save_img: ImageView ?= null

    private var qbank_poster_share_iv_posterimg: ImageView ?= null

    override fun getLayoutId(): Int {
        return R.layout.activity_qbank_poster_share_activity
    }

    override fun initView(view: View?) {
        qbank_poster_share_iv_finish = findViewById(R.id.qbank_poster_share_iv_finish)
        qbank_poster_share_iv_save_img = findViewById(R.id.qbank_poster_share_iv_save_img)
        qbank_poster_share_iv_posterimg = findViewById(R.id.qbank_poster_share_iv_posterimg)
    }

    /**
     * 界面加载之前的操作
     */
    override fun initBeforeView(savedInstanceState: Bundle?) {
    }

    /**
     * 界面加载之后的操作
     */
    override fun initAfterView() {
        /**
         * 获取app专属路径
         */
        val dirPath = Environment.getExternalStorageDirectory().absolutePath+File.separator + "Android/data/" + mContext.packageName+File.separator
        // mkdirs creates the app folder on first run if it is missing. It makes directories only,
        // never the poster file itself.
        val file = File(dirPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        // The file name must match the one read in saveImage and saveImage29, or the saved image
        // differs from the shown one.
        val targetFile = File(file, "share_poster_img.png")
        val targetImageInputStream = FileInputStream(targetFile)

        // use closes the input stream once BitmapFactory has decoded it, so the view receives a
        // fully read bitmap.
        qbank_poster_share_iv_posterimg?.setImageBitmap(targetImageInputStream.use { BitmapFactory.decodeStream(it) })
    }

    /**
     * 监听
     */
    override fun initListener() {
        // throttleFirst passes the first tap and drops any further taps for 2 seconds, so a double
        // tap finishes the screen only once.
        qbank_poster_share_iv_finish!!.let {
            ViewClicks.clicks(it).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    finish()
                }
        }
        qbank_poster_share_iv_save_img!!.let {
            ViewClicks.clicks(it).throttleFirst(2, TimeUnit.SECONDS).
            subscribe {
                // Both storage permissions are requested together. The lambda gets one boolean
                // that is true only when every requested permission was granted, and saveImage
                // runs only in that case.
                val RxPermissions = RxPermissions(this)
                RxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe({
                    granted -> if(granted) {
                            saveImage()
                } else {
                        showToast("获取权限失败")
                }

            })
            }
        }
    }

    /**
     * 保存图片
     */
    private fun saveImage() {
        // This is the same Android/data folder string that getExternalStoragePath builds. It ends
        // with a separator so the file name can be appended directly.
        val absolutePath: String = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator + "Android/data/" + mContext.getPackageName()+File.separator

        // API 29 and up save through a MediaStore entry; older versions insert the poster file by
        // its path. Both report the result in a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The save runs in a coroutine so the main thread is not held while saveImage29 does its IO work.
            MainScope().launch { saveImage29() }
        } else {
            // insertImage runs on Dispatchers.IO and returns the new entry's URL as a string, or
            // null when the insert fails. The toast then runs back on the main dispatcher.
            MainScope().launch {
                val url = withContext(Dispatchers.IO) {
                    MediaStore.Images.Media.insertImage(mContext.contentResolver, absolutePath + "share_poster_img.png", "share_poster_img", null)
                }
                showToast(if (url != null) "保存成功！" else "保存失败！")
            }
        }
    }

    /**
     * Builds the same folder path used in initAfterView and saveImage, ending in a separator so a
     * file name can be appended.
     */
    fun getExternalStoragePath(): String? {
        return Environment.getExternalStorageDirectory()
                .absolutePath + File.separator + "Android/data/" + mContext.packageName + File.separator
    }

    /**
     * 保存图片
     */
    private suspend fun saveImage29() {
        // The whole body runs on Dispatchers.IO. It decodes the stored PNG, creates a MediaStore
        // image entry, and then writes the bitmap into that entry as JPEG at quality 90.
        withContext(Dispatchers.IO) {
            val bitmap =
                    BitmapFactory.decodeFile(getExternalStoragePath() + "share_poster_img.png")
            val contentValues = ContentValues()
            //执行insert操作，向系统文件夹中添加文件
            //EXTERNAL_CONTENT_URI代表外部存储器，该值不变
            val uri = mContext.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues)
            // A null uri means the resolver created no entry, which is reported as a failure.
            if (uri != null) {
                //若生成了uri，则表示该文件添加成功
                //使用流将内容写入该uri中即可
                mContext.contentResolver.openOutputStream(uri)
                        .use { outputStream ->
                            if (bitmap.compress(
                                            Bitmap.CompressFormat.JPEG,
                                            90,
                                    outputStream
                                    )
                            ) {
                                // The toasts are launched on MainScope because this block runs on
                                // an IO thread. compress returns false when the bitmap could not
                                // be written to the stream.
                                MainScope().launch {
                                    showToast("保存成功！")
                                }
                            } else {
                                MainScope().launch {
                                    showToast("保存失败！")
                                }
                            }
                        }
            } else {
                MainScope().launch {
                    showToast("保存失败！")
                }
            }
        }
    }

    /**
     * 获取需要使用的VM
     */
    override fun initViewModel(): QbankBaseViewModel? {
        // This screen keeps no view model, so it returns null.
        return null
    }
}
