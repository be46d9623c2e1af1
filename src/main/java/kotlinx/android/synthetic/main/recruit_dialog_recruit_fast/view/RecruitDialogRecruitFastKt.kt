package kotlinx.android.synthetic.main.recruit_dialog_recruit_fast.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * These View getters mirror the Activity and Fragment ones for the same ids but go through ViewExtensions.findViewByIdCached
 * instead of the a cache.
 */
public val View.iv_bg: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)

public val View.iv_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val View.iv_to_resume: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_to_resume, ImageView::class.java)

public val View.tv_no_tip: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_no_tip, TextView::class.java)

public val View.v_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)
