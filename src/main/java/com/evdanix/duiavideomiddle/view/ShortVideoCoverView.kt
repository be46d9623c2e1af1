/*
 * Shows a short video's cover image with its duration text. Each constructor runs the init block,
 * which inflates the cover layout and adds it so that it fills this view; loadCover then fills in
 * the image and the text.
 */
package com.evdanix.duiavideomiddle.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.evdanix.duiavideomiddle.R
import com.evdanix.tool_core.utils.UrlUtils
import kotlinx.android.synthetic.main.layout_short_video_cover_view.view.*

/**
 * 短视频封面view界面
 */
class ShortVideoCoverView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        initView()
    }
    private fun initView(){
        val root = inflate(context, R.layout.layout_short_video_cover_view, null)
        addView(root,  FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    // UrlUtils.getPicUrl turns videoPicUrl into the address Glide loads; totalTime is shown
    // exactly as passed, with no formatting.
    fun loadCover(videoPicUrl: String,totalTime:String){
        Glide.with(thumbImage).load(UrlUtils.getPicUrl(videoPicUrl)).into(thumbImage)
        tv_cover_time.text = totalTime
    }

}
