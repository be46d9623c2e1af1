/*
 * Supplies the certificate item's seven views as extensions on any View, for code that holds an
 * item view rather than its host. Each getter calls ViewExtensions.findViewByIdCached with the
 * receiver, an id and the expected class on every access.
 */
package kotlinx.android.synthetic.main.ai_item_banji_mycertificate.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity and Fragment getters, the View form takes no ViewContainer and uses ViewExtensions,
 * so it suits recycled item views.
 */
public val View.dv_certificate_img: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.dv_certificate_img, SimpleDraweeView::class.java)

public val View.iv_share: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_share, ImageView::class.java)

public val View.tv_certificate_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_certificate_name, TextView::class.java)

public val View.tv_certificate_share: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_certificate_share, TextView::class.java)

/**
 * Shares its name with the Activity and Fragment v_click in the parent package; which import is in
 * scope decides the receiver form.
 */
public val View.v_click: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_click, View::class.java)

public val View.v_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

public val View.v_replace: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
