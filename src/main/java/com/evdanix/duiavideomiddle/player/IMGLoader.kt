package com.evdanix.duiavideomiddle.player

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evdanix.duiavideomiddle.net.UrlManager

/** Loads the player's ad pictures (paths on the picture host, or full urls). */
object IMGLoader {
    @JvmStatic
    fun load(view: ImageView?, url: String?) {
        if (view == null || url.isNullOrEmpty()) return
        Glide.with(view).load(UrlManager.toPicUrl(url)).into(view)
    }
}
