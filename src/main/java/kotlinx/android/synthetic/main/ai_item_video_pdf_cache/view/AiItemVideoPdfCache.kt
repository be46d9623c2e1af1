/*
 * Gives the cache-item layout the same seven widget names as the Activity and Fragment accessors
 * in its sibling package, but with a View receiver. Each getter calls
 * ViewExtensions.findViewByIdCached directly, so there is no ViewContainer cast that could fail.
 */
package kotlinx.android.synthetic.main.ai_item_video_pdf_cache.view

import android.view.View
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

public val View.cl_cache_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_cache_root, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val View.iv_state: android.widget.ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_state, android.widget.ImageView::class.java)

public val View.tv_chapter_name: android.widget.TextView
    get() {
        // The block body behaves exactly like the expression bodies around it, and it also repeats
        // the lookup on every read.
        return ViewExtensions.findViewByIdCached(this, R.id.tv_chapter_name, android.widget.TextView::class.java)
    }

public val View.tv_course_name: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_course_name, android.widget.TextView::class.java)

public val View.tv_download_state: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_download_state, android.widget.TextView::class.java)

public val View.v_bottom_replace: android.view.View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_bottom_replace, android.view.View::class.java)

public val View.v_top_replace: android.view.View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_top_replace, android.view.View::class.java)
