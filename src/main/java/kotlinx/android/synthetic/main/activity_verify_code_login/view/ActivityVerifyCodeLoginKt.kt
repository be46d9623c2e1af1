package kotlinx.android.synthetic.main.activity_verify_code_login.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.cytavel.kace.c_2
import duia.duiaapp.login.R

/**
 * This view-scoped variant takes any View as the root, unlike the Activity and Fragment getters,
 * which need an a_2 receiver.
 */
@Suppress("UNCHECKED_CAST")
public inline fun View.getCl_et_ver(): View = c_2.a(this, R.id.cl_et_ver, View::class.java)

@Suppress("UNCHECKED_CAST")
public inline fun View.getCl_verify_code(): ConstraintLayout = c_2.a(this, R.id.cl_verify_code, ConstraintLayout::class.java)

@Suppress("UNCHECKED_CAST")
public inline fun View.getGuideline_verify_1(): Guideline = c_2.a(this, R.id.guideline_verify_1, Guideline::class.java)

@Suppress("UNCHECKED_CAST")
public inline fun View.getGuideline_verify_2(): Guideline = c_2.a(this, R.id.guideline_verify_2, Guideline::class.java)

/**
 * The names mirror the Activity-scoped properties but as get-prefixed functions. Keep both files
 * in step when an id changes.
 */
@Suppress("UNCHECKED_CAST")
public inline fun View.getIv_verify_login_back(): AppCompatImageView = c_2.a(this, R.id.iv_verify_login_back, AppCompatImageView::class.java)

@Suppress("UNCHECKED_CAST")
public inline fun View.getTv_verify_hint(): AppCompatTextView = c_2.a(this, R.id.tv_verify_hint, AppCompatTextView::class.java)

@Suppress("UNCHECKED_CAST")
public inline fun View.getTv_verify_title(): AppCompatTextView = c_2.a(this, R.id.tv_verify_title, AppCompatTextView::class.java)
