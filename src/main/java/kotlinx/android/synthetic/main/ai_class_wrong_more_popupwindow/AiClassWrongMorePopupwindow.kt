/*
 * Gives an Activity or Fragment typed, named access to nine views of one layout, each found by the
 * R.id constant of the same name. Every id has three properties. Two are public inline ones on
 * Activity and Fragment: they cast the receiver to AndroidExtensionsBase and pass it, the id and
 * the expected widget class to its findViewByIdCached. The third is a private one that makes the
 * same call on an AndroidExtensionsBase directly. Because the getters are inline, each read
 * expands into a cast plus a call at the caller, and nothing is stored in this file.
 */
package kotlinx.android.synthetic.main.ai_class_wrong_more_popupwindow

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.AndroidExtensionsBase

/**
 * Each read repeats the cast and the lookup at the call site. The cast throws ClassCastException
 * when the Activity does not implement AndroidExtensionsBase, so these properties only work in
 * activities built on that type. The receiver is passed twice: once as the call target and once as
 * the container argument.
 */
public inline val Activity.imageView: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.imageView, ImageView::class.java) }

/**
 * The Fragment itself must implement AndroidExtensionsBase, or the cast fails before any view is
 * searched. Kotlin picks this property or the Activity one from the static type of the receiver,
 * so the shared name does not clash.
 */
public inline val Fragment.imageView: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.imageView, ImageView::class.java) }

/**
 * Being private, this property can only be read from inside this file. It needs no cast because
 * the receiver already has the AndroidExtensionsBase type.
 */
private val AndroidExtensionsBase.imageView: ImageView
    get() = findViewByIdCached(this, R.id.imageView, ImageView::class.java)

public inline val Activity.imageView2: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.imageView2, ImageView::class.java) }

public inline val Fragment.imageView2: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.imageView2, ImageView::class.java) }

private val AndroidExtensionsBase.imageView2: ImageView
    get() = findViewByIdCached(this, R.id.imageView2, ImageView::class.java)

/**
 * The class token matches the declared property type. If the widget for this id changes in the
 * layout, both the token and the type must change, in all three variants.
 */
public inline val Activity.qbank_cl_more_wrong_clear: ConstraintLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.qbank_cl_more_wrong_clear, ConstraintLayout::class.java) }

public inline val Fragment.qbank_cl_more_wrong_clear: ConstraintLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.qbank_cl_more_wrong_clear, ConstraintLayout::class.java) }

private val AndroidExtensionsBase.qbank_cl_more_wrong_clear: ConstraintLayout
    get() = findViewByIdCached(this, R.id.qbank_cl_more_wrong_clear, ConstraintLayout::class.java)

public inline val Activity.qbank_cl_more_wrong_export: ConstraintLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.qbank_cl_more_wrong_export, ConstraintLayout::class.java) }

public inline val Fragment.qbank_cl_more_wrong_export: ConstraintLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.qbank_cl_more_wrong_export, ConstraintLayout::class.java) }

private val AndroidExtensionsBase.qbank_cl_more_wrong_export: ConstraintLayout
    get() = findViewByIdCached(this, R.id.qbank_cl_more_wrong_export, ConstraintLayout::class.java)

public inline val Activity.qbank_cl_more_wrong_right_remove: ConstraintLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.qbank_cl_more_wrong_right_remove, ConstraintLayout::class.java) }

public inline val Fragment.qbank_cl_more_wrong_right_remove: ConstraintLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.qbank_cl_more_wrong_right_remove, ConstraintLayout::class.java) }

private val AndroidExtensionsBase.qbank_cl_more_wrong_right_remove: ConstraintLayout
    get() = findViewByIdCached(this, R.id.qbank_cl_more_wrong_right_remove, ConstraintLayout::class.java)

/**
 * The same pattern with an ImageView token. The Activity, Fragment and private forms below must
 * keep the same id and class so all receivers agree on the type.
 */
public inline val Activity.qbank_iv_more_wrong_right_remove_state: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.qbank_iv_more_wrong_right_remove_state, ImageView::class.java) }

public inline val Fragment.qbank_iv_more_wrong_right_remove_state: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.qbank_iv_more_wrong_right_remove_state, ImageView::class.java) }

private val AndroidExtensionsBase.qbank_iv_more_wrong_right_remove_state: ImageView
    get() = findViewByIdCached(this, R.id.qbank_iv_more_wrong_right_remove_state, ImageView::class.java)

public inline val Activity.textView: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.textView, TextView::class.java) }

public inline val Fragment.textView: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.textView, TextView::class.java) }

private val AndroidExtensionsBase.textView: TextView
    get() = findViewByIdCached(this, R.id.textView, TextView::class.java)

public inline val Activity.textView1: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.textView1, TextView::class.java) }

public inline val Fragment.textView1: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.textView1, TextView::class.java) }

private val AndroidExtensionsBase.textView1: TextView
    get() = findViewByIdCached(this, R.id.textView1, TextView::class.java)

/**
 * textView, textView1 and textView2 are separate R.id constants, so the suffix picks a different
 * view, not a position in a list.
 */
public inline val Activity.textView2: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.textView2, TextView::class.java) }

public inline val Fragment.textView2: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.textView2, TextView::class.java) }

private val AndroidExtensionsBase.textView2: TextView
    get() = findViewByIdCached(this, R.id.textView2, TextView::class.java)
