/*
 * Provides Activity and Fragment properties for four kb_dialog_insurance_compensation ids: one
 * ScrollView and three TextViews. Every public getter casts its receiver to AndroidExtensions and
 * then calls findViewByIdCached with the receiver, the id and the class to return. Nothing is
 * stored in a field, so each read makes a fresh call. An Activity or Fragment without that
 * interface fails with ClassCastException when it reads one of these properties.
 */
package kotlinx.android.synthetic.main.kb_dialog_insurance_compensation

import android.app.Activity
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.AndroidExtensions

/**
 * R here is com.evdanix.tool_core.R, a different module from the other files. Ids with the same name
 * in both modules are different values.
 */
public val Activity.sv_middle: ScrollView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.sv_middle, ScrollView::class.java)

/**
 * On a Fragment, the first argument passed is the Fragment itself, not its view or its host
 * Activity.
 */
public val Fragment.sv_middle: ScrollView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.sv_middle, ScrollView::class.java)

/**
 * This form is private to this file and needs no cast, because its receiver is already an
 * AndroidExtensions.
 */
private val AndroidExtensions.sv_middle: ScrollView
  get() = (this.findViewByIdCached(this, R.id.sv_middle, ScrollView::class.java))

public val Activity.tv_content: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Fragment.tv_content: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

private val AndroidExtensions.tv_content: TextView
  get() = (this.findViewByIdCached(this, R.id.tv_content, TextView::class.java))

public val Activity.tv_know: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_know, TextView::class.java)

public val Fragment.tv_know: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_know, TextView::class.java)

private val AndroidExtensions.tv_know: TextView
  get() = (this.findViewByIdCached(this, R.id.tv_know, TextView::class.java))

public val Activity.tv_title: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Fragment.tv_title: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val AndroidExtensions.tv_title: TextView
  get() = (this.findViewByIdCached(this, R.id.tv_title, TextView::class.java))
