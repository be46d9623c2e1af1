/*
 * Exposes views of the replace layout as typed extension properties on any View, with the receiver
 * acting as the root that the lookup searches. Each property pairs one R.id with the class it is
 * declared to return and forwards both to ViewExtensions.findViewByIdCached. Properties are
 * independent and share no state, so they can be read in any order once the receiver's layout
 * holds these views.
 */
package kotlinx.android.synthetic.main.activity_replace_wechat.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * Each getter has no backing field, so every read calls ViewExtensions.findViewByIdCached again with this view as the root,
 * the layout id and the expected class.
 */
val View.btn_no_replace_wx: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.btn_no_replace_wx, AppCompatTextView::class.java)
val View.btn_replace_wx: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.btn_replace_wx, AppCompatTextView::class.java)
val View.btn_replace_wx_back: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.btn_replace_wx_back, AppCompatTextView::class.java)
/**
 * Two ConstraintLayout containers with separate ids, so each getter resolves only its own
 * container.
 */
val View.cl_replace_wx: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_replace_wx, ConstraintLayout::class.java)
val View.cl_replace_wx2: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_replace_wx2, ConstraintLayout::class.java)
val View.iv_replace_wx_back: AppCompatImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_replace_wx_back, AppCompatImageView::class.java)
/**
 * Typed as plain View, so callers get no widget-specific methods from this getter without a cast.
 */
val View.line_replace_wx: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.line_replace_wx, View::class.java)
/**
 * Declared as ConstraintLayout, and ConstraintLayout::class.java is the class passed to the
 * lookup, so the view behind this id must be of that type.
 */
val View.ll_replace_wx: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_replace_wx, ConstraintLayout::class.java)
/**
 * The now and old account and state getters form two pairs with distinct ids, so each text view is
 * reached separately and updating one leaves the other unchanged.
 */
val View.tv_replace_now_account: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_replace_now_account, AppCompatTextView::class.java)
val View.tv_replace_now_state: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_replace_now_state, AppCompatTextView::class.java)
val View.tv_replace_old_account: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_replace_old_account, AppCompatTextView::class.java)
val View.tv_replace_old_state: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_replace_old_state, AppCompatTextView::class.java)
/**
 * The numbered tv_replace getters each read a different id, so they share nothing but the
 * receiver.
 */
val View.tv_replace_tv1: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_replace_tv1, AppCompatTextView::class.java)
val View.tv_replace_tv2: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_replace_tv2, AppCompatTextView::class.java)
val View.tv_replace_tv3: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_replace_tv3, AppCompatTextView::class.java)
val View.tv_replace_wx_account: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_replace_wx_account, AppCompatTextView::class.java)
val View.tv_replace_wx_title: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_replace_wx_title, AppCompatTextView::class.java)
