package kotlinx.android.synthetic.main.activity_login_identityverify

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.core.view.TitleView

/**
 * kace自动生成的代码，不要修改
 */
val Activity.tv_login_status_verify: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_login_status_verify, TextView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Activity.fl_status_verify: LoginLoadingLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_status_verify, LoginLoadingLayout::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Activity.titleview: TitleView get() = (this as ViewContainer).findViewByIdCached(this, R.id.titleview, TitleView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Fragment.tv_login_status_verify: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_login_status_verify, TextView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Fragment.fl_status_verify: LoginLoadingLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_status_verify, LoginLoadingLayout::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Fragment.titleview: TitleView get() = (this as ViewContainer).findViewByIdCached(this, R.id.titleview, TitleView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
private val ViewContainer.tv_login_status_verify: TextView get() = findViewByIdCached(this, R.id.tv_login_status_verify, TextView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
private val ViewContainer.fl_status_verify: LoginLoadingLayout get() = findViewByIdCached(this, R.id.fl_status_verify, LoginLoadingLayout::class.java)

/**
 * kace自动生成的代码，不要修改
 */
private val ViewContainer.titleview: TitleView get() = findViewByIdCached(this, R.id.titleview, TitleView::class.java)
