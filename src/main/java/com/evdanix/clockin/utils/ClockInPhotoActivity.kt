/*
 * openPhoto starts this activity with the image address as an extra. onCreate loads the address
 * into the full-screen image and finishes on a tap on the root view.
 */
package com.evdanix.clockin.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.evdanix.clockin.R
import com.evdanix.clockin.view.ClockBaseActivity
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 奖品大图：全屏显示图片，点击任意处关闭
 */
class ClockInPhotoActivity : ClockBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.clock_activity_photo)
        val photoSdv = findViewById<SimpleDraweeView>(R.id.clock_photo_sdv)
        val url = intent.getStringExtra(PHOTO_URL)
        // With no address, the image view is left empty.
        if (!TextUtils.isEmpty(url)) {
            photoSdv.setImageURI(url)
        }
        findViewById<View>(R.id.clock_photo_root).setOnClickListener { finish() }
    }

    companion object {
        const val PHOTO_URL = "photo_url"

        fun openPhoto(context: Context, view: View?, url: String?) {
            // 没有图片地址时没有可看的大图
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(context, ClockInPhotoActivity::class.java)
            intent.putExtra(PHOTO_URL, url)
            // Starting an activity from a non-Activity context needs a new task, otherwise Android
            // throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
