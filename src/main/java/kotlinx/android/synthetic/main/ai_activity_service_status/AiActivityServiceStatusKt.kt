package kotlinx.android.synthetic.main.ai_activity_service_status

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

// Activity and Fragment hosts are expected to implement the cached view lookup
public val Activity.iv_bg: ImageView
    get() = (this as ViewContainer).iv_bg

/**
 * The cast throws ClassCastException if the Fragment does not implement ViewContainer, so only Fragments
 * with the cached lookup may use these getters.
 */
public val Fragment.iv_bg: ImageView
    get() = (this as ViewContainer).iv_bg

/**
 * The private ViewContainer getter is the single place holding the id and class token; the Activity and
 * Fragment getters both delegate here so the two stay in step.
 */
private inline val ViewContainer.iv_bg: ImageView
    get() = findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)

public val Activity.title_view: TitleView
    get() = (this as ViewContainer).title_view

public val Fragment.title_view: TitleView
    get() = (this as ViewContainer).title_view

private inline val ViewContainer.title_view: TitleView
    get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

public val Activity.tv_bt: TextView
    get() = (this as ViewContainer).tv_bt

public val Fragment.tv_bt: TextView
    get() = (this as ViewContainer).tv_bt

private inline val ViewContainer.tv_bt: TextView
    get() = findViewByIdCached(this, R.id.tv_bt, TextView::class.java)

public val Activity.tv_content: TextView
    get() = (this as ViewContainer).tv_content

public val Fragment.tv_content: TextView
    get() = (this as ViewContainer).tv_content

private inline val ViewContainer.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)
