/*
 * Exposes the share dialog layout's root ConstraintLayout and its five TextViews as Activity and
 * Fragment extension properties, with ids from app_ssx's R. Every public getter casts the receiver
 * to ViewContainer and passes it, the id and the expected class to findViewByIdCached. Each read
 * is therefore a fresh call rather than a stored field. Private ViewContainer forms do the same
 * lookup without the cast for code in this file.
 */
package kotlinx.android.synthetic.main.ssx_share_layout_dailog

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Root container of the share dialog layout; the Activity must implement ViewContainer or the cast throws.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.comm_dialog_cl: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.comm_dialog_cl, ConstraintLayout::class.java)

/**
 * Casts the Fragment itself rather than its Activity, so a Fragment that does not implement
 * ViewContainer throws on first read.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Fragment.comm_dialog_cl: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.comm_dialog_cl, ConstraintLayout::class.java)

private inline val ViewContainer.comm_dialog_cl: ConstraintLayout
  get() = findViewByIdCached(this, R.id.comm_dialog_cl, ConstraintLayout::class.java)

/**
 * Each TextView property from here on repeats the root's steps, and only the id changes.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.ssx_tv_qq: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_qq, TextView::class.java)

/**
 * The Fragment form needs the same ViewContainer implementation on the Fragment.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Fragment.ssx_tv_qq: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_qq, TextView::class.java)

private inline val ViewContainer.ssx_tv_qq: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_qq, TextView::class.java)

/**
 * A separate id from ssx_tv_qq, so the two names resolve to different views.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.ssx_tv_qq_space: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_qq_space, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val Fragment.ssx_tv_qq_space: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_qq_space, TextView::class.java)

private inline val ViewContainer.ssx_tv_qq_space: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_qq_space, TextView::class.java)

/**
 * Looked up as TextView, so the class token and declared type must be changed together.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.ssx_tv_share_cancel: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_share_cancel, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val Fragment.ssx_tv_share_cancel: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_share_cancel, TextView::class.java)

private inline val ViewContainer.ssx_tv_share_cancel: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_share_cancel, TextView::class.java)

/**
 * Same cast-then-lookup pattern, for R.id.ssx_tv_wechat.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.ssx_tv_wechat: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_wechat, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val Fragment.ssx_tv_wechat: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_wechat, TextView::class.java)

private inline val ViewContainer.ssx_tv_wechat: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_wechat, TextView::class.java)

/**
 * Same cast-then-lookup pattern, for R.id.ssx_tv_wx_friend.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.ssx_tv_wx_friend: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_wx_friend, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val Fragment.ssx_tv_wx_friend: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_wx_friend, TextView::class.java)

/**
 * Private and inline, so it can be called only from within this file.
 */
private inline val ViewContainer.ssx_tv_wx_friend: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_wx_friend, TextView::class.java)
