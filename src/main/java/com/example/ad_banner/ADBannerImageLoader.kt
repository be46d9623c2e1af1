/*
 * Loads banner pages with Fresco: each page is a SimpleDraweeView that shows an ADBanner's image
 * URL stretched with FIT_XY over a placeholder. A positive aspectRatio gives the view full width
 * and a height derived from that ratio; otherwise it fills its parent both ways.
 */
package com.example.ad_banner

import android.content.Context
import android.view.ViewGroup
import com.example.welcome_banner.ImagePathHelper
import com.facebook.drawee.view.SimpleDraweeView
import loader.ImageLoader
import com.facebook.drawee.drawable.ScalingUtils

class ADBannerImageLoader(private val aspectRatio: Float = 0f,
                          private val placeholderResId: Int = ADBannerFragment.DEFAULT_PLACEHOLDER) : ImageLoader<SimpleDraweeView> {
    override fun createImageView(context: Context): SimpleDraweeView {
        return SimpleDraweeView(context)
    }

    override fun displayImage(context: Context, path: Any, imageView: SimpleDraweeView) {
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            if (aspectRatio > 0) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT)
        if (aspectRatio > 0)
            imageView.setAspectRatio(aspectRatio)

        // path must be an ADBanner; any other type throws ClassCastException.
        val adBanner = path as ADBanner
        val imagePath = ImagePathHelper.getImageUrl(adBanner.image)
        imageView.setImageURI(imagePath)

        val fHierarchy = imageView.hierarchy
        fHierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
        fHierarchy.setPlaceholderImage(placeholderResId)
        imageView.hierarchy = fHierarchy
    }
}
