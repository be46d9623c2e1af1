/*
 * Gives any View typed shortcuts to the child views of the half-screen book notification layout.
 * Each property calls ViewExtensions.findViewByIdCached with the receiver as the search root, the
 * R.id constant of the same name and a widget class. The class argument sets the static type
 * returned. No state is kept in this file, so the properties can be read in any order.
 */
package kotlinx.android.synthetic.main.ssx_fragment_book_half_screen_notify.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Each property looks up its view by id on every read through ViewExtensions.findViewByIdCached, so nothing here holds the
 * view between calls; the result is cast to the declared type.
 */
public val View.ssx_cl_dialog_content: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_cl_dialog_content, ConstraintLayout::class.java)

public val View.ssx_iv_book_cover: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_iv_book_cover, ImageView::class.java)

public val View.ssx_iv_dialog_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_iv_dialog_close, ImageView::class.java)

public val View.ssx_iv_dialog_top_bg: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_iv_dialog_top_bg, ImageView::class.java)

/**
 * The three ssx_tag_* properties all resolve to TextView, each by its own id.
 */
public val View.ssx_tag_flash: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tag_flash, TextView::class.java)

public val View.ssx_tag_free: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tag_free, TextView::class.java)

public val View.ssx_tag_free_shipping: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tag_free_shipping, TextView::class.java)

public val View.ssx_tv_book_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_book_name, TextView::class.java)

public val View.ssx_tv_jump2pay: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_jump2pay, TextView::class.java)

public val View.ssx_tv_next: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_next, TextView::class.java)

public val View.ssx_tv_residue_book: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_residue_book, TextView::class.java)

/**
 * These two ids have no ssx_ prefix but go through the same call as the rest.
 */
public val View.tv_original_price: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_original_price, TextView::class.java)

public val View.tv_real_price: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_real_price, TextView::class.java)
