package kotlinx.android.synthetic.main.activity_replace_wechat.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytavel.kace.c_2
import duia.duiaapp.login.R.id as ViewIds

/**
 * Each getter has no backing field, so every read calls c_2.a again with this view as the root,
 * the layout id and the expected class.
 */
val View.btn_no_replace_wx: AppCompatTextView
  get() = c_2.a(this, ViewIds.btn_no_replace_wx, AppCompatTextView::class.java)
val View.btn_replace_wx: AppCompatTextView
  get() = c_2.a(this, ViewIds.btn_replace_wx, AppCompatTextView::class.java)
val View.btn_replace_wx_back: AppCompatTextView
  get() = c_2.a(this, ViewIds.btn_replace_wx_back, AppCompatTextView::class.java)
/**
 * cl_replace_wx and cl_replace_wx2 are separate ids. Renaming one in the layout breaks only its
 * own getter.
 */
val View.cl_replace_wx: ConstraintLayout
  get() = c_2.a(this, ViewIds.cl_replace_wx, ConstraintLayout::class.java)
val View.cl_replace_wx2: ConstraintLayout
  get() = c_2.a(this, ViewIds.cl_replace_wx2, ConstraintLayout::class.java)
val View.iv_replace_wx_back: AppCompatImageView
  get() = c_2.a(this, ViewIds.iv_replace_wx_back, AppCompatImageView::class.java)
/**
 * line_replace_wx is typed as plain View, so callers get no widget-specific API without a cast.
 */
val View.line_replace_wx: View
  get() = c_2.a(this, ViewIds.line_replace_wx, View::class.java)
/**
 * ll_replace_wx is typed as ConstraintLayout despite its prefix. The class argument must match the
 * widget declared in the layout.
 */
val View.ll_replace_wx: ConstraintLayout
  get() = c_2.a(this, ViewIds.ll_replace_wx, ConstraintLayout::class.java)
val View.tv_replace_now_account: AppCompatTextView
  get() = c_2.a(this, ViewIds.tv_replace_now_account, AppCompatTextView::class.java)
val View.tv_replace_now_state: AppCompatTextView
  get() = c_2.a(this, ViewIds.tv_replace_now_state, AppCompatTextView::class.java)
val View.tv_replace_old_account: AppCompatTextView
  get() = c_2.a(this, ViewIds.tv_replace_old_account, AppCompatTextView::class.java)
val View.tv_replace_old_state: AppCompatTextView
  get() = c_2.a(this, ViewIds.tv_replace_old_state, AppCompatTextView::class.java)
val View.tv_replace_tv1: AppCompatTextView
  get() = c_2.a(this, ViewIds.tv_replace_tv1, AppCompatTextView::class.java)
val View.tv_replace_tv2: AppCompatTextView
  get() = c_2.a(this, ViewIds.tv_replace_tv2, AppCompatTextView::class.java)
val View.tv_replace_tv3: AppCompatTextView
  get() = c_2.a(this, ViewIds.tv_replace_tv3, AppCompatTextView::class.java)
val View.tv_replace_wx_account: AppCompatTextView
  get() = c_2.a(this, ViewIds.tv_replace_wx_account, AppCompatTextView::class.java)
val View.tv_replace_wx_title: AppCompatTextView
  get() = c_2.a(this, ViewIds.tv_replace_wx_title, AppCompatTextView::class.java)
