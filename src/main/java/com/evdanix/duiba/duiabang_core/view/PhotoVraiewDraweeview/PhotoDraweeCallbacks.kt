/*
 * Groups the single-tap listener that PhotoDraweeView calls on click.
 */
package com.evdanix.duiba.duiabang_core.view.PhotoVraiewDraweeview

/**
 * Callbacks of PhotoDraweeView.
 */
interface PhotoDraweeCallbacks {
    /** 单击图片 */
    interface OnOneClickListener {
        fun onOneClick()
    }
}
