/*
 * Provides View-receiver accessors for the same seven chapter item ids, so code holding an
 * inflated item view, rather than an Activity or Fragment, can reach its widgets. Each getter
 * passes the receiver as the search root to ViewExtensions.findViewByIdCached without any cast.
 */
package kotlinx.android.synthetic.main.ssx_item_chapter.view

import android.view.View
import com.cytavel.kace.ViewExtensions

/**
 * Declared as ConstraintLayout, which matches the Activity and Fragment forms of this id.
 */
public val View.cv_home_chapter_item: androidx.constraintlayout.widget.ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.cv_home_chapter_item,
        androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val View.iv_home_chapter_more: android.widget.ImageView
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.iv_home_chapter_more,
        android.widget.ImageView::class.java)

public val View.tv_home_chapter_more: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_more,
        android.widget.TextView::class.java)

public val View.tv_home_chapter_name: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_name,
        android.widget.TextView::class.java)

public val View.tv_home_chapter_nods: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_nods,
        android.widget.TextView::class.java)

public val View.tv_home_chapter_order: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_order,
        android.widget.TextView::class.java)

/**
 * Here View is the imported android.view.View, so the declared type and the class argument are the
 * base type, unlike the concrete widgets above.
 */
public val View.v_home_chapter_status: View
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.v_home_chapter_status,
        View::class.java)
