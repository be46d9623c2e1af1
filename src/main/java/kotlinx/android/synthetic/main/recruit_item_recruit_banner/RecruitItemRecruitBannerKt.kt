/*
 * Exposes three views of the recruit banner layout as properties on Activity and Fragment: a
 * BannerView, a close ImageView and a plain View. Each public getter casts its receiver to
 * AndroidExtensions and passes the resource id and expected class to findViewByIdCached. Every
 * read repeats that call, and no field in this file holds the result. Each view also has a private
 * AndroidExtensions getter that calls the same method without a cast.
 */
package kotlinx.android.synthetic.main.recruit_item_recruit_banner

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.evdanix.recruit.R
import com.evdanix.recruit.ui.home.view.BannerView
import com.cytavel.kace.AndroidExtensions

/**
 * If the Activity does not implement AndroidExtensions, the cast throws ClassCastException. The
 * BannerView class argument sets the type that the lookup returns.
 */
public val Activity.banner_recruit: BannerView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.banner_recruit, BannerView::class.java)

public val Fragment.banner_recruit: BannerView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.banner_recruit, BannerView::class.java)

private val AndroidExtensions.banner_recruit: BannerView
  get() = findViewByIdCached(this, R.id.banner_recruit, BannerView::class.java)

public val Activity.iv_banner_close: ImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_banner_close, ImageView::class.java)

public val Fragment.iv_banner_close: ImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_banner_close, ImageView::class.java)

private val AndroidExtensions.iv_banner_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_banner_close, ImageView::class.java)

/**
 * v_replace is typed as plain View, so callers must cast it themselves to use anything more
 * specific.
 */
public val Activity.v_replace: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_replace, View::class.java)

public val Fragment.v_replace: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_replace, View::class.java)

private val AndroidExtensions.v_replace: View
  get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
