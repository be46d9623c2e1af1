/*
 * Looks up the ratio-choice layout's views on any View by passing the View, the matching R.id and
 * the widget class to ViewExtensions.findViewByIdCached. Without a ViewContainer cast, it also
 * works for views inflated outside an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.lv_layout_record_l_ratio.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

val View.rl_beisu_l_rootview: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_beisu_l_rootview, LinearLayout::class.java)

val View.tv_record_l_allScreen: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_l_allScreen, TextView::class.java)

val View.tv_record_l_defult: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_l_defult, TextView::class.java)

val View.tv_record_l_stretch: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_l_stretch, TextView::class.java)
