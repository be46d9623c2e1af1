package com.evdanix.duiba.duiabang_core.view.PhotoVraiewDraweeview

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Drawee view of a full-screen picture; setPhotoUri shows the picture at its own size ratio.
 */
class PhotoDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SimpleDraweeView(context, attrs) {

    fun update(imageInfoWidth: Int, imageInfoHeight: Int) {
        if (imageInfoWidth > 0 && imageInfoHeight > 0) {
            aspectRatio = imageInfoWidth.toFloat() / imageInfoHeight
        }
    }
}
