/*
 * Gives Activity and Fragment code typed access to the views of the
 * ssx_fragment_book_half_screen_notify layout. For each id, a private inline getter on
 * ViewContainer calls findViewByIdCached with that id and the widget class. Two public wrappers
 * then cast an Activity or Fragment receiver to ViewContainer and read that getter. A read
 * therefore goes from wrapper to cast to the inlined lookup, and the receiver is what the lookup
 * works on. The declared property type and the class argument are fixed per id, so a widget type
 * change in the layout must update both.
 */
package kotlinx.android.synthetic.main.ssx_fragment_book_half_screen_notify

import android.app.Activity
import com.cytavel.kace.ViewContainer

// Activities and fragments using these accessors implement ViewContainer, which caches the looked-up views.
private inline val ViewContainer.ssx_cl_dialog_content: androidx.constraintlayout.widget.ConstraintLayout
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_cl_dialog_content, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The cast to ViewContainer throws ClassCastException for an Activity that does not implement it, so only
 * ViewContainer hosts may use these accessors.
 */
public val Activity.ssx_cl_dialog_content: androidx.constraintlayout.widget.ConstraintLayout
  get() = (this as ViewContainer).ssx_cl_dialog_content

/**
 * A Fragment receiver is cast to ViewContainer in the same way; the lookup goes through the fragment as the
 * ViewContainer receiver, not through a separate View.
 */
public val androidx.fragment.app.Fragment.ssx_cl_dialog_content: androidx.constraintlayout.widget.ConstraintLayout
  get() = (this as ViewContainer).ssx_cl_dialog_content

/**
 * Each private ViewContainer getter is inline, so findViewByIdCached is called directly at every public
 * accessor that reads it.
 */
private inline val ViewContainer.ssx_iv_book_cover: android.widget.ImageView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_iv_book_cover, android.widget.ImageView::class.java)

/**
 * A getter with no backing field, so every read runs the cast and the lookup again; code that uses
 * it often can keep the result in a local.
 */
public val Activity.ssx_iv_book_cover: android.widget.ImageView
  get() = (this as ViewContainer).ssx_iv_book_cover

/**
 * Resolves the same id as the Activity form, so the view is only found in a fragment whose views
 * include it.
 */
public val androidx.fragment.app.Fragment.ssx_iv_book_cover: android.widget.ImageView
  get() = (this as ViewContainer).ssx_iv_book_cover

/**
 * The ImageView class argument has to agree with the declared property type, since both describe
 * the widget the lookup returns.
 */
private inline val ViewContainer.ssx_iv_dialog_close: android.widget.ImageView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_iv_dialog_close, android.widget.ImageView::class.java)

public val Activity.ssx_iv_dialog_close: android.widget.ImageView
  get() = (this as ViewContainer).ssx_iv_dialog_close

/**
 * This works like every Fragment wrapper in the file: the cast happens at runtime on each read.
 */
public val androidx.fragment.app.Fragment.ssx_iv_dialog_close: android.widget.ImageView
  get() = (this as ViewContainer).ssx_iv_dialog_close

private inline val ViewContainer.ssx_iv_dialog_top_bg: android.widget.ImageView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_iv_dialog_top_bg, android.widget.ImageView::class.java)

/**
 * Typed as ImageView, so image calls on the result need no further cast.
 */
public val Activity.ssx_iv_dialog_top_bg: android.widget.ImageView
  get() = (this as ViewContainer).ssx_iv_dialog_top_bg

public val androidx.fragment.app.Fragment.ssx_iv_dialog_top_bg: android.widget.ImageView
  get() = (this as ViewContainer).ssx_iv_dialog_top_bg

/**
 * The tag views are declared as TextView, so callers can set text and styling directly.
 */
private inline val ViewContainer.ssx_tag_flash: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_tag_flash, android.widget.TextView::class.java)

public val Activity.ssx_tag_flash: android.widget.TextView
  get() = (this as ViewContainer).ssx_tag_flash

public val androidx.fragment.app.Fragment.ssx_tag_flash: android.widget.TextView
  get() = (this as ViewContainer).ssx_tag_flash

private inline val ViewContainer.ssx_tag_free: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_tag_free, android.widget.TextView::class.java)

public val Activity.ssx_tag_free: android.widget.TextView
  get() = (this as ViewContainer).ssx_tag_free

public val androidx.fragment.app.Fragment.ssx_tag_free: android.widget.TextView
  get() = (this as ViewContainer).ssx_tag_free

/**
 * The property name matches the R.id field exactly, so renaming the id in the layout also means
 * renaming this property and its callers.
 */
private inline val ViewContainer.ssx_tag_free_shipping: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_tag_free_shipping, android.widget.TextView::class.java)

public val Activity.ssx_tag_free_shipping: android.widget.TextView
  get() = (this as ViewContainer).ssx_tag_free_shipping

public val androidx.fragment.app.Fragment.ssx_tag_free_shipping: android.widget.TextView
  get() = (this as ViewContainer).ssx_tag_free_shipping

/**
 * This one and the TextViews after it share the same private-getter-plus-two-wrappers shape, so a
 * new TextView id needs all three declarations.
 */
private inline val ViewContainer.ssx_tv_book_name: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_tv_book_name, android.widget.TextView::class.java)

public val Activity.ssx_tv_book_name: android.widget.TextView
  get() = (this as ViewContainer).ssx_tv_book_name

public val androidx.fragment.app.Fragment.ssx_tv_book_name: android.widget.TextView
  get() = (this as ViewContainer).ssx_tv_book_name

/**
 * The name is used as it stands, digits included, because it mirrors the R.id field that the
 * lookup receives.
 */
private inline val ViewContainer.ssx_tv_jump2pay: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_tv_jump2pay, android.widget.TextView::class.java)

public val Activity.ssx_tv_jump2pay: android.widget.TextView
  get() = (this as ViewContainer).ssx_tv_jump2pay

public val androidx.fragment.app.Fragment.ssx_tv_jump2pay: android.widget.TextView
  get() = (this as ViewContainer).ssx_tv_jump2pay

private inline val ViewContainer.ssx_tv_next: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_tv_next, android.widget.TextView::class.java)

public val Activity.ssx_tv_next: android.widget.TextView
  get() = (this as ViewContainer).ssx_tv_next

public val androidx.fragment.app.Fragment.ssx_tv_next: android.widget.TextView
  get() = (this as ViewContainer).ssx_tv_next

/**
 * A ClassCastException from the cast surfaces here at first access on a host that lacks
 * ViewContainer, not at compile time.
 */
private inline val ViewContainer.ssx_tv_residue_book: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_tv_residue_book, android.widget.TextView::class.java)

public val Activity.ssx_tv_residue_book: android.widget.TextView
  get() = (this as ViewContainer).ssx_tv_residue_book

public val androidx.fragment.app.Fragment.ssx_tv_residue_book: android.widget.TextView
  get() = (this as ViewContainer).ssx_tv_residue_book

/**
 * This id and tv_real_price lack the ssx_ prefix that the other ids carry; the property still
 * mirrors the R.id field it looks up.
 */
private inline val ViewContainer.tv_original_price: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_original_price, android.widget.TextView::class.java)

public val Activity.tv_original_price: android.widget.TextView
  get() = (this as ViewContainer).tv_original_price

public val androidx.fragment.app.Fragment.tv_original_price: android.widget.TextView
  get() = (this as ViewContainer).tv_original_price

private inline val ViewContainer.tv_real_price: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_real_price, android.widget.TextView::class.java)

public val Activity.tv_real_price: android.widget.TextView
  get() = (this as ViewContainer).tv_real_price

/**
 * As with every Fragment accessor here, the lookup goes through the fragment as the ViewContainer
 * receiver.
 */
public val androidx.fragment.app.Fragment.tv_real_price: android.widget.TextView
  get() = (this as ViewContainer).tv_real_price
