@file:JvmName("ScHomeForumKt")

package kotlinx.android.synthetic.main.sc_home_forum

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Activity and Fragment accessors both cast to ViewContainer before the cached lookup; a host missing ViewContainer
 * throws ClassCastException instead of returning a view.
 */
public val Activity.rv_home_bbs_certificate: RecyclerView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_home_bbs_certificate, RecyclerView::class.java)

/**
 * The Fragment is passed as its own owner to findViewByIdCached, so the lookup is scoped to that
 * Fragment and not its Activity.
 */
public val Fragment.rv_home_bbs_certificate: RecyclerView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_home_bbs_certificate, RecyclerView::class.java)

/**
 * Private ViewContainer overloads exist so code already typed as ViewContainer gets the same lookup without a
 * redundant cast.
 */
private val ViewContainer.rv_home_bbs_certificate: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_home_bbs_certificate, RecyclerView::class.java)

public val Activity.rv_home_bbs_module: RecyclerView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_home_bbs_module, RecyclerView::class.java)

public val Fragment.rv_home_bbs_module: RecyclerView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_home_bbs_module, RecyclerView::class.java)

private val ViewContainer.rv_home_bbs_module: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_home_bbs_module, RecyclerView::class.java)

public val Activity.rv_home_bbs_tops: RecyclerView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_home_bbs_tops, RecyclerView::class.java)

public val Fragment.rv_home_bbs_tops: RecyclerView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_home_bbs_tops, RecyclerView::class.java)

private val ViewContainer.rv_home_bbs_tops: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_home_bbs_tops, RecyclerView::class.java)

/**
 * Ids here come from com.evdanix.ssx.app_ssx.R, not the recruit module's R; mixing the imports would
 * point these names at a different id table.
 */
public val Activity.ssx_home_tv_forum_certificate_label: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_tv_forum_certificate_label, TextView::class.java)

public val Fragment.ssx_home_tv_forum_certificate_label: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_tv_forum_certificate_label, TextView::class.java)

private val ViewContainer.ssx_home_tv_forum_certificate_label: TextView
  get() = findViewByIdCached(this, R.id.ssx_home_tv_forum_certificate_label, TextView::class.java)

public val Activity.ssx_home_tv_forum_community_label: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_tv_forum_community_label, TextView::class.java)

public val Fragment.ssx_home_tv_forum_community_label: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_tv_forum_community_label, TextView::class.java)

private val ViewContainer.ssx_home_tv_forum_community_label: TextView
  get() = findViewByIdCached(this, R.id.ssx_home_tv_forum_community_label, TextView::class.java)

public val Activity.ssx_home_tv_forum_tops_label: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_tv_forum_tops_label, TextView::class.java)

public val Fragment.ssx_home_tv_forum_tops_label: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_tv_forum_tops_label, TextView::class.java)

private val ViewContainer.ssx_home_tv_forum_tops_label: TextView
  get() = findViewByIdCached(this, R.id.ssx_home_tv_forum_tops_label, TextView::class.java)

/**
 * The declared type is TextView, and the id resolved by R.id.ssx_tv_home_forum_more must be
 * inflated as a TextView or a subclass for this lookup to match.
 */
public val Activity.ssx_tv_home_forum_more: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_home_forum_more, TextView::class.java)

public val Fragment.ssx_tv_home_forum_more: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_home_forum_more, TextView::class.java)

private val ViewContainer.ssx_tv_home_forum_more: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_home_forum_more, TextView::class.java)
