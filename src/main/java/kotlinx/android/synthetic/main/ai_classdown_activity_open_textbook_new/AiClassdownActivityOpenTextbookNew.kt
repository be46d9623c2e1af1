/*
 * Gives an Activity or Fragment typed access to ten views of a second layout: an ImageButton, two
 * ImageViews, a ConstraintLayout, a RelativeLayout, three TextViews, a plain View and a PDFView
 * from the barteksc pdfviewer library. Each id has a public inline property per receiver that
 * casts to AndroidExtensionsBase and calls its findViewByIdCached with the id and class. Each id
 * also has a private variant on AndroidExtensionsBase itself. The cast and the call run anew on
 * every read.
 */
package kotlinx.android.synthetic.main.ai_classdown_activity_open_textbook_new

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.github.barteksc.pdfviewer.PDFView
import com.cytavel.kace.AndroidExtensionsBase

/**
 * An Activity that is not an AndroidExtensionsBase fails at the cast with ClassCastException,
 * before the id is looked up.
 */
public inline val Activity.ib_pdf_back: ImageButton
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ib_pdf_back, ImageButton::class.java) }

public inline val Fragment.ib_pdf_back: ImageButton
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ib_pdf_back, ImageButton::class.java) }

/**
 * This is the private form, reachable only within this file. Its receiver is already typed, so no
 * cast is needed.
 */
private val AndroidExtensionsBase.ib_pdf_back: ImageButton
    get() = findViewByIdCached(this, R.id.ib_pdf_back, ImageButton::class.java)

public inline val Activity.iv_share: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_share, ImageView::class.java) }

public inline val Fragment.iv_share: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_share, ImageView::class.java) }

private val AndroidExtensionsBase.iv_share: ImageView
    get() = findViewByIdCached(this, R.id.iv_share, ImageView::class.java)

/**
 * This entry is declared and requested as ConstraintLayout, unlike iv_share and iv_turn, which are
 * ImageView. The property type and the class token must change together if the layout's widget for
 * this id changes.
 */
public inline val Activity.iv_tip: ConstraintLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_tip, ConstraintLayout::class.java) }

public inline val Fragment.iv_tip: ConstraintLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_tip, ConstraintLayout::class.java) }

private val AndroidExtensionsBase.iv_tip: ConstraintLayout
    get() = findViewByIdCached(this, R.id.iv_tip, ConstraintLayout::class.java)

public inline val Activity.iv_turn: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_turn, ImageView::class.java) }

public inline val Fragment.iv_turn: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_turn, ImageView::class.java) }

private val AndroidExtensionsBase.iv_turn: ImageView
    get() = findViewByIdCached(this, R.id.iv_turn, ImageView::class.java)

/**
 * The class token refers to the barteksc pdfviewer PDFView, so this module needs that library to
 * compile. Apart from that, the lookup works the same as for platform widgets.
 */
public inline val Activity.pdfView: PDFView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.pdfView, PDFView::class.java) }

public inline val Fragment.pdfView: PDFView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.pdfView, PDFView::class.java) }

private val AndroidExtensionsBase.pdfView: PDFView
    get() = findViewByIdCached(this, R.id.pdfView, PDFView::class.java)

/**
 * All three forms of this property name the same id and the same RelativeLayout class.
 */
public inline val Activity.rl_down_layout: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.rl_down_layout, RelativeLayout::class.java) }

public inline val Fragment.rl_down_layout: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.rl_down_layout, RelativeLayout::class.java) }

private val AndroidExtensionsBase.rl_down_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_down_layout, RelativeLayout::class.java)

public inline val Activity.tv_copy: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_copy, TextView::class.java) }

public inline val Fragment.tv_copy: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_copy, TextView::class.java) }

private val AndroidExtensionsBase.tv_copy: TextView
    get() = findViewByIdCached(this, R.id.tv_copy, TextView::class.java)

public inline val Activity.tv_downtitle: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_downtitle, TextView::class.java) }

public inline val Fragment.tv_downtitle: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_downtitle, TextView::class.java) }

private val AndroidExtensionsBase.tv_downtitle: TextView
    get() = findViewByIdCached(this, R.id.tv_downtitle, TextView::class.java)

public inline val Activity.tv_downurl: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_downurl, TextView::class.java) }

public inline val Fragment.tv_downurl: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_downurl, TextView::class.java) }

private val AndroidExtensionsBase.tv_downurl: TextView
    get() = findViewByIdCached(this, R.id.tv_downurl, TextView::class.java)

/**
 * Typed as plain View, so callers get only View members unless they cast the result themselves.
 */
public inline val Activity.v_down_shadow: View
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.v_down_shadow, View::class.java) }

public inline val Fragment.v_down_shadow: View
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.v_down_shadow, View::class.java) }

/**
 * As with every private property here, it uses the same id and class as its public counterparts.
 */
private val AndroidExtensionsBase.v_down_shadow: View
    get() = findViewByIdCached(this, R.id.v_down_shadow, View::class.java)
