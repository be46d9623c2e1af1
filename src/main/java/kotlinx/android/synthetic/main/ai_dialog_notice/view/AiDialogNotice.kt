/*
 * Provides the same eleven ai_dialog_notice views as properties on any View, so a caller needs
 * only a View, not an Activity or Fragment host. Each getter hands the receiver, the R.id value
 * and the expected class to ViewExtensions.findViewByIdCached, and nothing is stored between
 * reads.
 */
package kotlinx.android.synthetic.main.ai_dialog_notice.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.ai_class.view.AlignTextView
import com.cytavel.kace.ViewExtensions

/**
 * Extensions on any View receiver, with no cast to ViewContainer, so they compile for a host that is not an
 * ViewContainer.
 */
public val View.iv_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val View.iv_notice_bg: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_notice_bg, ImageView::class.java)

public val View.tv_bt: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bt, TextView::class.java)

/**
 * Returns AlignTextView here too, matching the Activity and Fragment form of this layout.
 */
public val View.tv_content: AlignTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, AlignTextView::class.java)

public val View.tv_content_replace: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content_replace, TextView::class.java)

public val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val View.tv_title_second_data: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title_second_data, TextView::class.java)

public val View.tv_title_second_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title_second_name, TextView::class.java)

public val View.tv_title_second_time: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title_second_time, TextView::class.java)

/**
 * Typed View, so the result needs a cast for any subtype-specific call.
 */
public val View.v_content_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_content_replace, View::class.java)

public val View.v_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)
