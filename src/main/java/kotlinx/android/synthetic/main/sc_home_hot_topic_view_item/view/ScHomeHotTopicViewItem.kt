/*
 * Typed getters on any View that fetch three text widgets by resource id through
 * ViewExtensions.findViewByIdCached, passing TextView as the expected class.
 */
package kotlinx.android.synthetic.main.sc_home_hot_topic_view_item.view

import android.view.View
import android.widget.TextView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * The property has no backing field, so every read calls the helper again with the receiver view.
 */
val View.tv_content: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val View.tv_join: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_join, TextView::class.java)

val View.tv_number: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_number, TextView::class.java)
