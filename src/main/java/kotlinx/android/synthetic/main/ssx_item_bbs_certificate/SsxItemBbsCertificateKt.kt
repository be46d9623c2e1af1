/*
 * Gives an Activity or Fragment typed access to the views of the ssx_item_bbs_certificate layout.
 * Each public getter casts its receiver to ViewContainer and hands off to a private inline getter
 * of the same name. That private getter calls findViewByIdCached with the host, one R.id and the
 * expected widget class. The cast runs each time a property is read, so a host without that
 * interface fails only at that point, not at compile time.
 */
package kotlinx.android.synthetic.main.ssx_item_bbs_certificate

import com.cytavel.kace.ViewContainer

/**
 * The avatar is declared as the library CircleImageView rather than a plain ImageView, so the
 * class token passed below must name that same widget.
 */
public val android.app.Activity.ssx_iv_bbs_certificate_avatar:
    com.evdanix.ssx.lib_common.ui.widget.CircleImageView
  get() = (this as ViewContainer).ssx_iv_bbs_certificate_avatar

public val androidx.fragment.app.Fragment.ssx_iv_bbs_certificate_avatar:
    com.evdanix.ssx.lib_common.ui.widget.CircleImageView
  get() = (this as ViewContainer).ssx_iv_bbs_certificate_avatar

/**
 * Because it is private and inline, this body is copied into both public getters above, and the
 * same id and class reach findViewByIdCached from either kind of host.
 */
private inline val ViewContainer.ssx_iv_bbs_certificate_avatar:
    com.evdanix.ssx.lib_common.ui.widget.CircleImageView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_iv_bbs_certificate_avatar,
      com.evdanix.ssx.lib_common.ui.widget.CircleImageView::class.java)

public val android.app.Activity.ssx_iv_bbs_certificate_cover: android.widget.ImageView
  get() = (this as ViewContainer).ssx_iv_bbs_certificate_cover

public val androidx.fragment.app.Fragment.ssx_iv_bbs_certificate_cover: android.widget.ImageView
  get() = (this as ViewContainer).ssx_iv_bbs_certificate_cover

private inline val ViewContainer.ssx_iv_bbs_certificate_cover: android.widget.ImageView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_iv_bbs_certificate_cover,
      android.widget.ImageView::class.java)

/**
 * tv_user_name, tv_topic_title, tv_topic_time and tv_view_num all follow the same three-part
 * pattern: an Activity getter, a Fragment getter and a private ViewContainer lookup.
 */
public val android.app.Activity.tv_user_name: android.widget.TextView
  get() = (this as ViewContainer).tv_user_name

/**
 * The Fragment getter shares its body with the Activity one, so either host returns the view under
 * R.id.tv_user_name once it is cast to ViewContainer.
 */
public val androidx.fragment.app.Fragment.tv_user_name: android.widget.TextView
  get() = (this as ViewContainer).tv_user_name

/**
 * Reads are cached per ViewContainer host by findViewByIdCached, so after the view tree is replaced the
 * cache must be cleared for a fresh lookup.
 */
private inline val ViewContainer.tv_user_name: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_user_name,
      android.widget.TextView::class.java)

public val android.app.Activity.tv_topic_title: android.widget.TextView
  get() = (this as ViewContainer).tv_topic_title

public val androidx.fragment.app.Fragment.tv_topic_title: android.widget.TextView
  get() = (this as ViewContainer).tv_topic_title

private inline val ViewContainer.tv_topic_title: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_topic_title,
      android.widget.TextView::class.java)

public val android.app.Activity.tv_topic_time: android.widget.TextView
  get() = (this as ViewContainer).tv_topic_time

public val androidx.fragment.app.Fragment.tv_topic_time: android.widget.TextView
  get() = (this as ViewContainer).tv_topic_time

private inline val ViewContainer.tv_topic_time: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_topic_time,
      android.widget.TextView::class.java)

/**
 * The host must implement ViewContainer; for list items, use the view-package getters on the item root
 * instead.
 */
public val android.app.Activity.tv_view_num: android.widget.TextView
  get() = (this as ViewContainer).tv_view_num

public val androidx.fragment.app.Fragment.tv_view_num: android.widget.TextView
  get() = (this as ViewContainer).tv_view_num

private inline val ViewContainer.tv_view_num: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_view_num,
      android.widget.TextView::class.java)
