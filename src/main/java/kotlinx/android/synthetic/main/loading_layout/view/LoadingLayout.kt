/*
 * Offers the loading-layout views as typed extension properties on any View, keyed by ids from
 * duia.duiaapp.login.R. Each getter calls ViewExtensions.findViewByIdCached with the receiver
 * view, the id and the expected widget class, and returns what it gives back. No cast is made, and
 * nothing is kept between reads.
 */
package kotlinx.android.synthetic.main.loading_layout.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * For example, rootView.activity_loading_rootRel becomes findViewByIdCached(rootView,
 * R.id.activity_loading_rootRel, RelativeLayout::class.java).
 */
val View.activity_loading_rootRel: android.widget.RelativeLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.activity_loading_rootRel, RelativeLayout::class.java)

val View.loading_expiretime: android.widget.TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.loading_expiretime, TextView::class.java)

/**
 * These getters have the same names as the Activity and Fragment getters in the parent package, so
 * the imports decide which form a caller gets.
 */
val View.loading_layout_WarrantyBar: android.widget.ProgressBar
	get() = ViewExtensions.findViewByIdCached(this, R.id.loading_layout_WarrantyBar, ProgressBar::class.java)

val View.loading_layout_WarrantyText: android.widget.TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.loading_layout_WarrantyText, TextView::class.java)

val View.loading_layout_againWarrantyBtn: android.widget.Button
	get() = ViewExtensions.findViewByIdCached(this, R.id.loading_layout_againWarrantyBtn, Button::class.java)

val View.loading_layout_barLinear: android.widget.LinearLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.loading_layout_barLinear, LinearLayout::class.java)

val View.loading_layout_icon: android.widget.ImageView
	get() = ViewExtensions.findViewByIdCached(this, R.id.loading_layout_icon, ImageView::class.java)

val View.loading_layout_livenessBtn: android.widget.Button
	get() = ViewExtensions.findViewByIdCached(this, R.id.loading_layout_livenessBtn, Button::class.java)

val View.loading_layout_version: android.widget.TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.loading_layout_version, TextView::class.java)

val View.loading_layout_versionLinear: android.widget.LinearLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.loading_layout_versionLinear, LinearLayout::class.java)
