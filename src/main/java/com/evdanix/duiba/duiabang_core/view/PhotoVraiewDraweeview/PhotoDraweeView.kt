package com.evdanix.duiba.duiabang_core.view.PhotoVraiewDraweeview

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/**
 * A drawee view for one photo: it keeps the photo's aspect ratio once its size is known, and tells
 * a listener about a single tap.
 */
class PhotoDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SimpleDraweeView(context, attrs) {

    private var oneClickListener: PhotoDraweeCallbacks.OnOneClickListener? = null

    init {
        setOnClickListener { oneClickListener?.onOneClick() }
    }

    fun update(imageInfoWidth: Int, imageInfoHeight: Int) {
        if (imageInfoWidth > 0 && imageInfoHeight > 0) {
            aspectRatio = imageInfoWidth.toFloat() / imageInfoHeight
        }
    }

    /** The decoded size of the photo. */
    fun setImageSize(imageInfoWidth: Int, imageInfoHeight: Int) {
        update(imageInfoWidth, imageInfoHeight)
    }

    fun setOnPhotoDraweeViewOneClickListener(listener: PhotoDraweeCallbacks.OnOneClickListener?) {
        oneClickListener = listener
    }
}
