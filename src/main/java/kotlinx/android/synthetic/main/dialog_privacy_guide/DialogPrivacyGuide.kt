/*
 * Exposes each view of the dialog_privacy_guide layout as a typed property on Activity and
 * Fragment, plus a file-private form on AndroidExtensions. Every public getter casts its receiver
 * to AndroidExtensions and passes it, the R.id constant and the expected class to
 * findViewByIdCached, so the lookup itself sits behind that interface. These extension properties
 * have no backing fields, so each read repeats the call. A receiver that does not implement
 * AndroidExtensions fails at the cast with ClassCastException.
 */
package kotlinx.android.synthetic.main.dialog_privacy_guide

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.cytavel.kace.AndroidExtensions
import duia.duiaapp.login.R

/**
 * Resolves R.id.nsv_guide_1 within the Activity and returns it as a NestedScrollView; with no
 * field behind it, every access runs the lookup again.
 */
public val Activity.nsv_guide_1: NestedScrollView
  get() {
    // This is a hard cast, so an Activity that does not implement AndroidExtensions throws
    // ClassCastException here instead of yielding null.
    val extensions = this as AndroidExtensions
    // The receiver goes in twice, as call target and as first argument, and
    // NestedScrollView::class.java tells the lookup which type to hand back for this id.
    return extensions.findViewByIdCached(extensions, R.id.nsv_guide_1, NestedScrollView::class.java)
  }

public val Fragment.nsv_guide_1: NestedScrollView
  get() {
    // The Fragment object itself must implement AndroidExtensions, because the cast is applied to
    // this; its host Activity implementing the interface does not satisfy it.
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.nsv_guide_1, NestedScrollView::class.java)
  }

/**
 * File-private form for receivers already typed as AndroidExtensions, so the cast step is skipped.
 */
private val AndroidExtensions.nsv_guide_1: NestedScrollView
  get() = findViewByIdCached(this, R.id.nsv_guide_1, NestedScrollView::class.java)

/**
 * The second scroll container follows the same pattern as nsv_guide_1, keyed on R.id.nsv_guide_2.
 */
public val Activity.nsv_guide_2: NestedScrollView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.nsv_guide_2, NestedScrollView::class.java)
  }

public val Fragment.nsv_guide_2: NestedScrollView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.nsv_guide_2, NestedScrollView::class.java)
  }

private val AndroidExtensions.nsv_guide_2: NestedScrollView
  get() = findViewByIdCached(this, R.id.nsv_guide_2, NestedScrollView::class.java)

/**
 * The TextView getters below follow the same cast-then-lookup steps and differ only in the id and
 * in passing TextView::class.java.
 */
public val Activity.tv_first_1: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_first_1, TextView::class.java)
  }

public val Fragment.tv_first_1: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_first_1, TextView::class.java)
  }

private val AndroidExtensions.tv_first_1: TextView
  get() = findViewByIdCached(this, R.id.tv_first_1, TextView::class.java)

public val Activity.tv_first_2: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_first_2, TextView::class.java)
  }

public val Fragment.tv_first_2: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_first_2, TextView::class.java)
  }

private val AndroidExtensions.tv_first_2: TextView
  get() = findViewByIdCached(this, R.id.tv_first_2, TextView::class.java)

public val Activity.tv_first_3: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_first_3, TextView::class.java)
  }

public val Fragment.tv_first_3: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_first_3, TextView::class.java)
  }

private val AndroidExtensions.tv_first_3: TextView
  get() = findViewByIdCached(this, R.id.tv_first_3, TextView::class.java)

/**
 * Each id is resolved separately, so reading tv_guide_left and then tv_guide_right performs two
 * lookups.
 */
public val Activity.tv_guide_left: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_guide_left, TextView::class.java)
  }

public val Fragment.tv_guide_left: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_guide_left, TextView::class.java)
  }

private val AndroidExtensions.tv_guide_left: TextView
  get() = findViewByIdCached(this, R.id.tv_guide_left, TextView::class.java)

public val Activity.tv_guide_right: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_guide_right, TextView::class.java)
  }

public val Fragment.tv_guide_right: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_guide_right, TextView::class.java)
  }

private val AndroidExtensions.tv_guide_right: TextView
  get() = findViewByIdCached(this, R.id.tv_guide_right, TextView::class.java)

public val Activity.tv_guide_title: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_guide_title, TextView::class.java)
  }

public val Fragment.tv_guide_title: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_guide_title, TextView::class.java)
  }

private val AndroidExtensions.tv_guide_title: TextView
  get() = findViewByIdCached(this, R.id.tv_guide_title, TextView::class.java)

/**
 * Same lookup as the tv_first_* getters, keyed on R.id.tv_second_1.
 */
public val Activity.tv_second_1: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_second_1, TextView::class.java)
  }

public val Fragment.tv_second_1: TextView
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.tv_second_1, TextView::class.java)
  }

private val AndroidExtensions.tv_second_1: TextView
  get() = findViewByIdCached(this, R.id.tv_second_1, TextView::class.java)

/**
 * Returned as a plain View, so callers need their own cast to use widget methods. The property
 * name keeps the id spelling v_gruide_replcace exactly, and renaming one without the other breaks
 * the reference.
 */
public val Activity.v_gruide_replcace: View
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.v_gruide_replcace, View::class.java)
  }

public val Fragment.v_gruide_replcace: View
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.v_gruide_replcace, View::class.java)
  }

private val AndroidExtensions.v_gruide_replcace: View
  get() = findViewByIdCached(this, R.id.v_gruide_replcace, View::class.java)

public val Activity.v_guide_bottom_replace: View
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.v_guide_bottom_replace, View::class.java)
  }

/**
 * Fragment form for R.id.v_guide_bottom_replace; the same ClassCastException applies if the
 * Fragment lacks AndroidExtensions.
 */
public val Fragment.v_guide_bottom_replace: View
  get() {
    val extensions = this as AndroidExtensions
    return extensions.findViewByIdCached(extensions, R.id.v_guide_bottom_replace, View::class.java)
  }

/**
 * The last file-private form, again without a cast, returns the untyped View for
 * R.id.v_guide_bottom_replace.
 */
private val AndroidExtensions.v_guide_bottom_replace: View
  get() = findViewByIdCached(this, R.id.v_guide_bottom_replace, View::class.java)
