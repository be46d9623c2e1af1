/*
 * Gives any View typed properties for the twelve ids of recruit_activity_resume_down. Each read
 * passes the receiver, the id and the expected class to ViewExtensions.findViewByIdCached, and no
 * field is stored.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_down.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * These View-receiver forms use ViewExtensions.findViewByIdCached and need no cast. They work on any inflated View, including
 * a parent that holds recruit_activity_resume_down, and they resolve the id under that view.
 */
inline val View.et_name: EditText
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_name, EditText::class.java)

/**
 * The property name matches the Activity form of iv_qq in the sibling package. The two differ by
 * receiver type and by which package is imported.
 */
inline val View.iv_qq: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_qq, ImageView::class.java)

inline val View.iv_tip: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_tip, ImageView::class.java)

inline val View.iv_wechat: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_wechat, ImageView::class.java)

inline val View.tv_cancel: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

inline val View.tv_down_tip: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_down_tip, TextView::class.java)

inline val View.tv_qq: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_qq, TextView::class.java)

/**
 * This View form resolves tv_tip as TextView, distinct from the ImageView id iv_tip above.
 */
inline val View.tv_tip: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_tip, TextView::class.java)

inline val View.tv_wechat: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_wechat, TextView::class.java)

/**
 * v_replace and both share views are declared as plain View. Callers needing a subclass must cast
 * the result themselves.
 */
inline val View.v_replace: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)

inline val View.v_share_left: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_share_left, View::class.java)

inline val View.v_share_right: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_share_right, View::class.java)
