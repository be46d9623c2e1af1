/*
 * Gives any View typed access to the chapter layout's guide ConstraintLayout and RecyclerView. The
 * inline getters call ViewExtensions.findViewByIdCached with the receiver, the id and the expected
 * class.
 */
package kotlinx.android.synthetic.main.ai_fragment_chapter_layout.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

public val View.ai_class_chapter_guide_cl: ConstraintLayout
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.ai_class_chapter_guide_cl, ConstraintLayout::class.java)

public val View.recycle_view: RecyclerView
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.recycle_view, RecyclerView::class.java)
