/*
 * Centered ad popup. It inflates dialog_center_ad, loads a fixed image address into the ad view
 * and makes the close view dismiss the dialog. When the host is DuiaVideoPlayerActivity, closing
 * also calls its centerAdDissmiss. On start, the window loses its default background and is
 * centered at 172×97 dp.
 */
package com.evdanix.duiavideomodule.fragments.dialogfragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ConvertUtils
import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.duiavideomodule.DuiaVideoPlayerActivity
import com.evdanix.duiavideomodule.R
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 中间的广告. The no-argument constructor lets the system make the dialog again (rotation, restore).
 */
class CenterAdDialog() : DialogFragment() {
    /**
     * Delegates to the no-argument constructor, so construction follows the same path either way.
     */
    constructor(adinfo: VideoAdBean) : this()

    private fun bindRootView(rootview: View) {
        rootview.run {
            val sdv_ad_img = findViewById<SimpleDraweeView>(R.id.sdv_ad_img)
            sdv_ad_img.setImageURI("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=100880508,1631435852&fm=26&gp=0.jpg")
            val sdv_close = findViewById<SimpleDraweeView>(R.id.sdv_close)
            sdv_close.setOnClickListener {
                dismiss()
                // The type check means another host activity simply gets no callback.
                if (activity is DuiaVideoPlayerActivity) {
                    val duiaVideoPlayerActivity = activity as DuiaVideoPlayerActivity
                    duiaVideoPlayerActivity.centerAdDissmiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A null parent means the root's XML size is ignored, and the window size set in
        // setDialogWindow applies instead.
        val rootview = inflater.inflate(R.layout.dialog_center_ad, null, false)
        bindRootView(rootview)
        return rootview
    }

    private fun setDialogWindow() {
        super.onStart()
        dialog?.window!!.run {
            //去掉系统默认的dialog背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Assigning attributes back to the window is what applies the new gravity and size.
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                // The size is converted to pixels by density. For example, a density of 3.0 gives
                // 516×291 px.
                width = ConvertUtils.dp2px(172f)
                height = ConvertUtils.dp2px(97f)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the window settings can be applied here.
        setDialogWindow()
    }
}
