package kotlinx.android.synthetic.main.recruit_dialog_recruit_fast

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException at runtime when this Activity does not implement ViewContainer.
 */
public val Activity.iv_bg: ImageView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)

/**
 * Same cast as the Activity getter, so the Fragment must also implement ViewContainer for this to work.
 */
public val Fragment.iv_bg: ImageView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)

/**
 * Private overload for receivers already typed as ViewContainer; it skips the cast and calls the cached lookup
 * directly.
 */
private val ViewContainer.iv_bg: ImageView
 get() {
	return findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)
}

public val Activity.iv_close: ImageView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Fragment.iv_close: ImageView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

private val ViewContainer.iv_close: ImageView
 get() {
	return findViewByIdCached(this, R.id.iv_close, ImageView::class.java)
}

public val Activity.iv_to_resume: ImageView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_to_resume, ImageView::class.java)

public val Fragment.iv_to_resume: ImageView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_to_resume, ImageView::class.java)

private val ViewContainer.iv_to_resume: ImageView
 get() {
	return findViewByIdCached(this, R.id.iv_to_resume, ImageView::class.java)
}

public val Activity.tv_no_tip: TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_no_tip, TextView::class.java)

public val Fragment.tv_no_tip: TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_no_tip, TextView::class.java)

private val ViewContainer.tv_no_tip: TextView
 get() {
	return findViewByIdCached(this, R.id.tv_no_tip, TextView::class.java)
}

/**
 * v_line is typed as plain View, so callers get no widget-specific API without their own cast.
 */
public val Activity.v_line: View
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

public val Fragment.v_line: View
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

private val ViewContainer.v_line: View
 get() {
	return findViewByIdCached(this, R.id.v_line, View::class.java)
}
