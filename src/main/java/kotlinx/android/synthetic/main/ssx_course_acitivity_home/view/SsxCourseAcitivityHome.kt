/*
 * Gives any View a typed container property that resolves R.id.container as a FrameLayout through
 * ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ssx_course_acitivity_home.view

import android.view.View
import android.widget.FrameLayout
import com.android.duia.courses.R
import com.cytavel.kace.ViewExtensions

public inline val View.container: FrameLayout
  	get() = ViewExtensions.findViewByIdCached(this, R.id.container, FrameLayout::class.java)
