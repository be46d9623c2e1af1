/*
 * Wraps a banner row view, inflated from its layout resource, as a holder for String items.
 */
package com.android.duia.courses.holder

import android.content.Context
import android.view.View
import com.android.duia.courses.R

class BannerHolder(itemView:View) : BaseHolder<String>(itemView){
    override fun update(item: String) {
    }

    companion object {
        fun newInstance(context: Context):BannerHolder{
            // With a null parent, the layout's root is inflated without parent layout params.
            return BannerHolder(View.inflate(context, R.layout.ssx_course_item_banner,null))
        }
    }
}
