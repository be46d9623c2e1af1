/*
 * Offers the same dialog_privacy_guide views as extension properties on any View, for code that
 * holds an inflated dialog root rather than an Activity or Fragment. Each getter calls the
 * imported top-level findViewByIdCached with the View as receiver, the id and the expected class.
 * Because the properties have no backing field, every read repeats that call.
 */
package kotlinx.android.synthetic.main.dialog_privacy_guide.view

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.cytavel.kace.findViewByIdCached
import duia.duiaapp.login.R

public val View.nsv_guide_1: NestedScrollView
  get() = findViewByIdCached(R.id.nsv_guide_1, NestedScrollView::class.java)

public val View.nsv_guide_2: NestedScrollView
  get() = findViewByIdCached(R.id.nsv_guide_2, NestedScrollView::class.java)

public val View.tv_first_1: TextView
  get() = findViewByIdCached(R.id.tv_first_1, TextView::class.java)

public val View.tv_first_2: TextView
  get() = findViewByIdCached(R.id.tv_first_2, TextView::class.java)

public val View.tv_first_3: TextView
  get() = findViewByIdCached(R.id.tv_first_3, TextView::class.java)

public val View.tv_guide_left: TextView
  get() = findViewByIdCached(R.id.tv_guide_left, TextView::class.java)

public val View.tv_guide_right: TextView
  get() = findViewByIdCached(R.id.tv_guide_right, TextView::class.java)

public val View.tv_guide_title: TextView
  get() = findViewByIdCached(R.id.tv_guide_title, TextView::class.java)

public val View.tv_second_1: TextView
  get() = findViewByIdCached(R.id.tv_second_1, TextView::class.java)

/**
 * Typed as a plain View, and the property name mirrors the id's spelling exactly.
 */
public val View.v_gruide_replcace: View
  get() = findViewByIdCached(R.id.v_gruide_replcace, View::class.java)

public val View.v_guide_bottom_replace: View
  get() = findViewByIdCached(R.id.v_guide_bottom_replace, View::class.java)
