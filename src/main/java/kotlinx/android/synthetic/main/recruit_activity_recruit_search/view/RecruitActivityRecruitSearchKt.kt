/*
 * Gives any View typed, non-null access to the search screen's child views by resource id. Each
 * getter passes its receiver, an R.id constant and the expected class to
 * ViewExtensions.findViewByIdCached and returns the result. The getters keep no state of their own
 * and can be read in any order, from the root view or from any ancestor of the wanted view.
 */
package kotlinx.android.synthetic.main.recruit_activity_recruit_search.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Every read calls findViewByIdCached again, so a caller that uses the same child many times can
 * keep the returned reference in a local.
 */
public val View.cl_second_title: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_second_title, ConstraintLayout::class.java)

/**
 * The class passed here must match the widget the layout declares for this id, since the getter
 * promises an EditText to its callers.
 */
public val View.et_second_search: EditText
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_second_search, EditText::class.java)

public val View.iv_search_del: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_search_del, ImageView::class.java)

public val View.iv_search_his_del: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_search_his_del, ImageView::class.java)

public val View.iv_second_search: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_second_search, ImageView::class.java)

/**
 * Typed as the flow layout library's TagFlowLayout, so the layout has to declare that class for
 * tfl_tag.
 */
public val View.tfl_tag: TagFlowLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.tfl_tag, TagFlowLayout::class.java)

public val View.tv_search_his: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_search_his, TextView::class.java)

public val View.tv_second_cancel: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_second_cancel, TextView::class.java)

public val View.tv_second_place: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_second_place, TextView::class.java)

/**
 * Typed as plain View, so callers need their own cast to reach any subclass API.
 */
public val View.v_second_his_replace: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_second_his_replace, View::class.java)

public val View.v_second_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_second_line, View::class.java)

/**
 * Reading any of these from a view whose subtree lacks the id depends on
 * ViewExtensions.findViewByIdCached's handling of a missing view, which the non-null return type does not
 * guard.
 */
public val View.v_second_search: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_second_search, View::class.java)
