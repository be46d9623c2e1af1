package kotlinx.android.synthetic.main.ai_fragment_chapter_layout

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The unchecked cast throws ClassCastException for any Activity that is not a ViewContainer. This extension
 * only suits Activities of that type.
 */
public val Activity.ai_class_chapter_guide_cl: ConstraintLayout
	get() = (this as ViewContainer).ai_class_chapter_guide_cl

/**
 * This has the same rule as the Activity form: a Fragment that is not a ViewContainer fails at the cast,
 * before any lookup.
 */
public val Fragment.ai_class_chapter_guide_cl: ConstraintLayout
	get() = (this as ViewContainer).ai_class_chapter_guide_cl

/**
 * This is private so callers reach it only through the casting Activity and Fragment extensions
 * above.
 */
private val ViewContainer.ai_class_chapter_guide_cl: ConstraintLayout
	inline get() = findViewByIdCached(this, R.id.ai_class_chapter_guide_cl, ConstraintLayout::class.java)

public val Activity.recycle_view: RecyclerView
	get() = (this as ViewContainer).recycle_view

public val Fragment.recycle_view: RecyclerView
	get() = (this as ViewContainer).recycle_view

private val ViewContainer.recycle_view: RecyclerView
	inline get() = findViewByIdCached(this, R.id.recycle_view, RecyclerView::class.java)
