/*
 * Exposes the seven child ids of this dialog layout as typed properties on any View. Each one
 * calls ViewExtensions.findViewByIdCached with the receiver as the root and an id from
 * duia.living.sdk.R.
 */
package kotlinx.android.synthetic.main.dialog_public.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * This child is typed as a plain View, so the layout can use any widget for bottom_center_line.
 */
public val View.bottom_center_line: View
    get() = ViewExtensions.findViewByIdCached<View>(this, R.id.bottom_center_line, View::class.java)

public val View.bottom_line: View
    get() = ViewExtensions.findViewByIdCached<View>(this, R.id.bottom_line, View::class.java)

/**
 * The class argument matches the declared property type, so the bottom_ll child is expected to be
 * a LinearLayout.
 */
public val View.bottom_ll: LinearLayout
    get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.bottom_ll, LinearLayout::class.java)

public val View.public_content: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.public_content, TextView::class.java)

public val View.public_left_btn: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.public_left_btn, TextView::class.java)

public val View.public_right_btn: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.public_right_btn, TextView::class.java)

public val View.public_title: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.public_title, TextView::class.java)
