/*
 * Exposes four views of one layout as typed properties on Activity and on androidx Fragment. Each
 * public getter casts its host to ViewContainer and forwards to a private inline ViewContainer
 * property of the same name. That private getter passes the container, the R.id constant and the
 * expected class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ssx_course_fragment_banner_recycler

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.duia.courses.R
import com.evdanix.posters.ui.PosterBannerView
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The Activity must implement ViewContainer, or the cast throws ClassCastException on first access.
 */
public val Activity.poster_banner: PosterBannerView
  	get() = (this as ViewContainer).poster_banner

/**
 * Same rule for fragments: a fragment not implementing ViewContainer fails the cast at runtime.
 */
public val Fragment.poster_banner: PosterBannerView
  	get() = (this as ViewContainer).poster_banner

/**
 * Being private and inline, this body is copied into both public getters above, so each id's
 * lookup is written once and cannot be called from other files.
 */
private inline val ViewContainer.poster_banner: PosterBannerView
  	get() = findViewByIdCached(this, R.id.poster_banner, PosterBannerView::class.java)

/**
 * Applies to android.app.Activity subclasses, while the Fragment variant below takes
 * androidx.fragment.app.Fragment and not the platform Fragment class.
 */
public val Activity.ssx_course_cl_content: ConstraintLayout
  	get() = (this as ViewContainer).ssx_course_cl_content

public val Fragment.ssx_course_cl_content: ConstraintLayout
  	get() = (this as ViewContainer).ssx_course_cl_content

private inline val ViewContainer.ssx_course_cl_content: ConstraintLayout
  	get() = findViewByIdCached(this, R.id.ssx_course_cl_content, ConstraintLayout::class.java)

public val Activity.ssx_course_refresh: SmartRefreshLayout
  	get() = (this as ViewContainer).ssx_course_refresh

public val Fragment.ssx_course_refresh: SmartRefreshLayout
  	get() = (this as ViewContainer).ssx_course_refresh

/**
 * The class literal matches the declared SmartRefreshLayout type, so callers get the widget
 * already typed without a cast of their own.
 */
private inline val ViewContainer.ssx_course_refresh: SmartRefreshLayout
  	get() = findViewByIdCached(this, R.id.ssx_course_refresh, SmartRefreshLayout::class.java)

public val Activity.ssx_course_rv: RecyclerView
  	get() = (this as ViewContainer).ssx_course_rv

public val Fragment.ssx_course_rv: RecyclerView
  	get() = (this as ViewContainer).ssx_course_rv

/**
 * Same three-accessor shape as the other ids; a new id needs all three to be reachable from both
 * kinds of host.
 */
private inline val ViewContainer.ssx_course_rv: RecyclerView
  	get() = findViewByIdCached(this, R.id.ssx_course_rv, RecyclerView::class.java)
