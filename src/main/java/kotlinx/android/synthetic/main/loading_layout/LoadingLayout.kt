/*
 * Gives each view of the loading layout a typed extension property in three forms, on Activity, on
 * Fragment and on ViewContainer, so callers can read a view as if it were a field. Every getter
 * passes the receiver, an id and the expected widget class to findViewByIdCached and returns that
 * result as is. Extension properties have no backing field, so nothing is stored here and every
 * read repeats the call.
 */
package kotlinx.android.synthetic.main.loading_layout

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * Every Activity getter in this file casts the receiver to ViewContainer, so a plain Activity throws
 * ClassCastException. The ids here come from duia.duiaapp.login.R, not the living sdk R, so a view
 * with the same name in another module's layout does not match.
 */
val Activity.activity_loading_rootRel: android.widget.RelativeLayout
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.activity_loading_rootRel, RelativeLayout::class.java)

/**
 * Fragment getters share the same rule: the receiver must be a ViewContainer, or the cast throws
 * ClassCastException.
 */
val Fragment.activity_loading_rootRel: android.widget.RelativeLayout
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.activity_loading_rootRel, RelativeLayout::class.java)

/**
 * The private ViewContainer getters are visible only in this file and skip the cast, because the receiver is
 * already typed as ViewContainer.
 */
private val ViewContainer.activity_loading_rootRel: android.widget.RelativeLayout
	get() = findViewByIdCached(this, R.id.activity_loading_rootRel, RelativeLayout::class.java)

/**
 * Reading this on an Activity that is a ViewContainer becomes findViewByIdCached(activity,
 * R.id.loading_expiretime, TextView::class.java). The declared type and the class argument are
 * written separately, so changing one means changing the other.
 */
val Activity.loading_expiretime: android.widget.TextView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_expiretime, TextView::class.java)

/**
 * The Fragment itself, not a view inside it, is both the call target and the first argument.
 */
val Fragment.loading_expiretime: android.widget.TextView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_expiretime, TextView::class.java)

/**
 * Being private, this getter can be renamed or removed without touching code outside this file.
 */
private val ViewContainer.loading_expiretime: android.widget.TextView
	get() = findViewByIdCached(this, R.id.loading_expiretime, TextView::class.java)

/**
 * The only id in this file that is read as a ProgressBar, in all three forms; the class argument
 * must stay ProgressBar::class.java to match.
 */
val Activity.loading_layout_WarrantyBar: android.widget.ProgressBar
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_WarrantyBar, ProgressBar::class.java)

val Fragment.loading_layout_WarrantyBar: android.widget.ProgressBar
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_WarrantyBar, ProgressBar::class.java)

private val ViewContainer.loading_layout_WarrantyBar: android.widget.ProgressBar
	get() = findViewByIdCached(this, R.id.loading_layout_WarrantyBar, ProgressBar::class.java)

/**
 * Read as TextView, while the two Button ids are read as Button. Button extends TextView, so in
 * these getters the two differ only in the class argument they pass.
 */
val Activity.loading_layout_WarrantyText: android.widget.TextView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_WarrantyText, TextView::class.java)

val Fragment.loading_layout_WarrantyText: android.widget.TextView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_WarrantyText, TextView::class.java)

private val ViewContainer.loading_layout_WarrantyText: android.widget.TextView
	get() = findViewByIdCached(this, R.id.loading_layout_WarrantyText, TextView::class.java)

/**
 * The Activity and Fragment forms pass the receiver twice, once as the cast target and once as the
 * first argument. The private form passes its ViewContainer receiver in the same two places.
 */
val Activity.loading_layout_againWarrantyBtn: android.widget.Button
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_againWarrantyBtn, Button::class.java)

val Fragment.loading_layout_againWarrantyBtn: android.widget.Button
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_againWarrantyBtn, Button::class.java)

private val ViewContainer.loading_layout_againWarrantyBtn: android.widget.Button
	get() = findViewByIdCached(this, R.id.loading_layout_againWarrantyBtn, Button::class.java)

/**
 * Read as LinearLayout here and for loading_layout_versionLinear. The root,
 * activity_loading_rootRel, is the one RelativeLayout.
 */
val Activity.loading_layout_barLinear: android.widget.LinearLayout
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_barLinear, LinearLayout::class.java)

val Fragment.loading_layout_barLinear: android.widget.LinearLayout
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_barLinear, LinearLayout::class.java)

private val ViewContainer.loading_layout_barLinear: android.widget.LinearLayout
	get() = findViewByIdCached(this, R.id.loading_layout_barLinear, LinearLayout::class.java)

/**
 * Reading the same property twice calls findViewByIdCached twice, since a property with only a
 * getter keeps no value between reads.
 */
val Activity.loading_layout_icon: android.widget.ImageView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_icon, ImageView::class.java)

val Fragment.loading_layout_icon: android.widget.ImageView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_icon, ImageView::class.java)

private val ViewContainer.loading_layout_icon: android.widget.ImageView
	get() = findViewByIdCached(this, R.id.loading_layout_icon, ImageView::class.java)

/**
 * Passes Button::class.java like loading_layout_againWarrantyBtn; the two differ only in their id.
 */
val Activity.loading_layout_livenessBtn: android.widget.Button
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_livenessBtn, Button::class.java)

val Fragment.loading_layout_livenessBtn: android.widget.Button
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_livenessBtn, Button::class.java)

private val ViewContainer.loading_layout_livenessBtn: android.widget.Button
	get() = findViewByIdCached(this, R.id.loading_layout_livenessBtn, Button::class.java)

/**
 * As a traced read, fragment.loading_layout_version becomes findViewByIdCached(fragment,
 * R.id.loading_layout_version, TextView::class.java) after the cast to ViewContainer.
 */
val Activity.loading_layout_version: android.widget.TextView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_version, TextView::class.java)

val Fragment.loading_layout_version: android.widget.TextView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_version, TextView::class.java)

private val ViewContainer.loading_layout_version: android.widget.TextView
	get() = findViewByIdCached(this, R.id.loading_layout_version, TextView::class.java)

val Activity.loading_layout_versionLinear: android.widget.LinearLayout
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_versionLinear, LinearLayout::class.java)

val Fragment.loading_layout_versionLinear: android.widget.LinearLayout
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout_versionLinear, LinearLayout::class.java)

private val ViewContainer.loading_layout_versionLinear: android.widget.LinearLayout
	get() = findViewByIdCached(this, R.id.loading_layout_versionLinear, LinearLayout::class.java)
