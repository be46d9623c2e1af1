package kotlinx.android.synthetic.main.ssx_activity_course.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * View properties call ViewExtensions.findViewByIdCached with the receiver view, the id and the expected class; no cast of the
 * receiver is made, so any View can be used.
 */
public val View.ssx_fragment_content
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_fragment_content, FrameLayout::class.java)

public val View.cl_title
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_title, ConstraintLayout::class.java)

public val View.ssx_bar_back
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_bar_back, ImageView::class.java)

public val View.ss_bar_title
    get() = ViewExtensions.findViewByIdCached(this, R.id.ss_bar_title, TextView::class.java)

/**
 * The same five ids are repeated in the Activity and Fragment files, so renaming one needs the
 * change in all three places.
 */
public val View.ll_root
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_root, LinearLayout::class.java)
