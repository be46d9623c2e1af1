/*
 * Mirrors the banner accessors for the zdp variant ids: banner_recruit_zdp, iv_banner_close_zdp
 * and v_replace_zdp. Activity and Fragment getters cast the receiver to AndroidExtensions and call
 * findViewByIdCached with the id and expected class on every read. Private AndroidExtensions
 * getters make the same call directly. These ids are separate from the non-zdp ones, so a layout
 * must contain the zdp ids for these properties to resolve.
 */
package kotlinx.android.synthetic.main.recruit_item_recruit_banner_zdp

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.evdanix.recruit.R
import com.evdanix.recruit.ui.home.view.BannerView
import com.cytavel.kace.AndroidExtensions

/**
 * The receiver must implement AndroidExtensions, or the cast throws ClassCastException.
 */
public val Activity.banner_recruit_zdp: BannerView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.banner_recruit_zdp, BannerView::class.java)

public val Fragment.banner_recruit_zdp: BannerView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.banner_recruit_zdp, BannerView::class.java)

private val AndroidExtensions.banner_recruit_zdp: BannerView
  get() = findViewByIdCached(this, R.id.banner_recruit_zdp, BannerView::class.java)

public val Activity.iv_banner_close_zdp: ImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_banner_close_zdp, ImageView::class.java)

public val Fragment.iv_banner_close_zdp: ImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_banner_close_zdp, ImageView::class.java)

private val AndroidExtensions.iv_banner_close_zdp: ImageView
  get() = findViewByIdCached(this, R.id.iv_banner_close_zdp, ImageView::class.java)

/**
 * Requested as plain View, so no widget type is assumed for this id.
 */
public val Activity.v_replace_zdp: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_replace_zdp, View::class.java)

public val Fragment.v_replace_zdp: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_replace_zdp, View::class.java)

private val AndroidExtensions.v_replace_zdp: View
  get() = findViewByIdCached(this, R.id.v_replace_zdp, View::class.java)
