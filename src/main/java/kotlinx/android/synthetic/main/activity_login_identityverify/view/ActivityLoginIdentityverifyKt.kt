package kotlinx.android.synthetic.main.activity_login_identityverify.view

import android.view.View
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.core.view.TitleView

/**
 * kace自动生成的代码，不要修改
 */
val View.fl_status_verify: LoginLoadingLayout get() = ViewExtensions.findViewByIdCached(this, R.id.fl_status_verify, LoginLoadingLayout::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val View.titleview: TitleView get() = ViewExtensions.findViewByIdCached(this, R.id.titleview, TitleView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val View.tv_login_status_verify: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_login_status_verify, TextView::class.java)
