/*
 * Holds one shared instance carrying an optional app-wide ad click listener, and builds configured
 * banner fragments; the fragment asks that listener last when a banner is tapped.
 */
package com.example.ad_banner

import com.example.ad_banner.ADBannerFragment.Companion.DEFAULT_HEIGHT
import com.example.ad_banner.ADBannerFragment.Companion.DEFAULT_PLACEHOLDER
import com.example.ad_banner.ADBannerFragment.Companion.DEFAULT_WIDTH
import kotlin.LazyThreadSafetyMode

class ADBannerAPI private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so every thread sees the same instance and the
         * same adClickListener.
         */
        val Instance: ADBannerAPI by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ADBannerAPI() }

        fun getADBannerFragment( position   : Int,
                                 order : Int = DEFAULT_HEIGHT,
                                 width : Int = DEFAULT_WIDTH,
                                 height: Int = DEFAULT_HEIGHT,
                                 placeholderResId: Int = DEFAULT_PLACEHOLDER): ADBannerFragment {
            return ADBannerFragment.newInstance(position,order,width,height,placeholderResId)
        }
    }

    var adClickListener   : IOnADClickListener? = null

}
