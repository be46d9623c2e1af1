package kotlinx.android.synthetic.main.activity_login_login.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.cytavel.kace.ViewExtensions
import com.shizhefei.view.indicator.FixedIndicatorView

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

/**
 * kace自动生成的代码，不要修改
 */
val View.sanfangimg: RelativeLayout get() = ViewExtensions.findViewByIdCached(this, R.id.sanfangimg, RelativeLayout::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val View.fiview_login: FixedIndicatorView get() = ViewExtensions.findViewByIdCached(this, R.id.fiview_login, FixedIndicatorView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val View.iv_login_wx: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.iv_login_wx, ImageView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val View.iv_login_qq: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.iv_login_qq, ImageView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val View.viewpager_login: ViewPager get() = ViewExtensions.findViewByIdCached(this, R.id.viewpager_login, ViewPager::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val View.rl_agree: RelativeLayout get() = ViewExtensions.findViewByIdCached(this, R.id.rl_agree, RelativeLayout::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val View.tv_thrid: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_thrid, TextView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val View.titleview: TitleView get() = ViewExtensions.findViewByIdCached(this, R.id.titleview, TitleView::class.java)
