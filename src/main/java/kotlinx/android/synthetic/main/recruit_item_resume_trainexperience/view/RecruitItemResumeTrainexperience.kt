/*
 * Gives the four widgets of a train-experience item as extension properties on any View, each
 * resolved by id through ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.recruit_item_resume_trainexperience.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * This shares its name with the Activity and Fragment getters in the parent package; the receiver
 * type and the caller's imports decide which one runs.
 */
val View.iv_check: ImageView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.iv_check, ImageView::class.java)

val View.rl_content_layout: RelativeLayout
    get()  = ViewExtensions.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

val View.tv_data: TextView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.tv_data, TextView::class.java)

val View.tv_title: TextView
    get()  = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)
