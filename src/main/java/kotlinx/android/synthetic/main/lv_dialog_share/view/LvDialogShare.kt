/*
 * Extension properties give any View typed access to fourteen child views by resource id. Each
 * getter passes the receiver View itself to ViewExtensions.findViewByIdCached, along with the id
 * and the expected class, so the lookup starts from that View and not from an Activity or
 * Fragment. The file keeps no state, and each access runs the getter again.
 */
package kotlinx.android.synthetic.main.lv_dialog_share.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

// View lookups go through the Kace view cache.
val View.tv_share_weixin: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_share_weixin, TextView::class.java)
/**
 * The getters differ only in id and class. The R.id constant and the class token must name the
 * same view, because the result is returned under the declared type.
 */
val View.tv_share_moments: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_share_moments, TextView::class.java)
val View.tv_share_qq: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_share_qq, TextView::class.java)
val View.tv_share_sina: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_share_sina, TextView::class.java)
val View.ll_share_l: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_share_l, LinearLayout::class.java)
val View.ll_share_p: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_share_p, LinearLayout::class.java)
val View.tv_share: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_share, TextView::class.java)
val View.tv_share_weixin_p: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_share_weixin_p, TextView::class.java)
val View.tv_share_moments_p: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_share_moments_p, TextView::class.java)
val View.tv_share_qq_p: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_share_qq_p, TextView::class.java)
val View.tv_share_sina_p: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_share_sina_p, TextView::class.java)
val View.tv_cancel_p: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_cancel_p, TextView::class.java)
val View.ll_layout_p: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_layout_p, LinearLayout::class.java)
/**
 * This one is declared as plain View, so callers get no subtype members. Narrowing it means
 * changing the property type and the class argument together.
 */
val View.view_line_p: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_line_p, View::class.java)
