package kotlinx.android.synthetic.main.ai_activity_insure_off

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer is unchecked at compile time: an Activity that does not implement ViewContainer throws
 * ClassCastException on first access.
 */
val Activity.iv_bg : ImageView
get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)
/**
 * The same cast applies to a Fragment, which must itself implement ViewContainer; reaching the host
 * Activity's views does not avoid the cast.
 */
val Fragment.iv_bg : ImageView
get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)
/**
 * Private to this file, so it never clashes with the public Activity and Fragment properties of
 * the same name.
 */
private val ViewContainer.iv_bg : ImageView
get() = findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)
val Activity.title_view : TitleView
get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_view, TitleView::class.java)
val Fragment.title_view : TitleView
get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_view, TitleView::class.java)
private val ViewContainer.title_view : TitleView
get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)
val Activity.tv_content : TextView
get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)
val Fragment.tv_content : TextView
get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)
private val ViewContainer.tv_content : TextView
get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)
