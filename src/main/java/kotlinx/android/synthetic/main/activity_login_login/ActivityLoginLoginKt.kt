package kotlinx.android.synthetic.main.activity_login_login

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.cytavel.kace.ViewContainer
import com.shizhefei.view.indicator.FixedIndicatorView

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

/**
 * kace自动生成的代码，不要修改
 */
val Activity.sanfangimg: RelativeLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.sanfangimg, RelativeLayout::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Activity.fiview_login: FixedIndicatorView get() = (this as ViewContainer).findViewByIdCached(this, R.id.fiview_login, FixedIndicatorView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Activity.iv_login_wx: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_login_wx, ImageView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Activity.iv_login_qq: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_login_qq, ImageView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Activity.viewpager_login: ViewPager get() = (this as ViewContainer).findViewByIdCached(this, R.id.viewpager_login, ViewPager::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Activity.rl_agree: RelativeLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_agree, RelativeLayout::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Activity.tv_thrid: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_thrid, TextView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Activity.titleview: TitleView get() = (this as ViewContainer).findViewByIdCached(this, R.id.titleview, TitleView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Fragment.sanfangimg: RelativeLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.sanfangimg, RelativeLayout::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Fragment.fiview_login: FixedIndicatorView get() = (this as ViewContainer).findViewByIdCached(this, R.id.fiview_login, FixedIndicatorView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Fragment.iv_login_wx: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_login_wx, ImageView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Fragment.iv_login_qq: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_login_qq, ImageView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Fragment.viewpager_login: ViewPager get() = (this as ViewContainer).findViewByIdCached(this, R.id.viewpager_login, ViewPager::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Fragment.rl_agree: RelativeLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_agree, RelativeLayout::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Fragment.tv_thrid: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_thrid, TextView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
val Fragment.titleview: TitleView get() = (this as ViewContainer).findViewByIdCached(this, R.id.titleview, TitleView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
private val ViewContainer.sanfangimg: RelativeLayout get() = findViewByIdCached(this, R.id.sanfangimg, RelativeLayout::class.java)

/**
 * kace自动生成的代码，不要修改
 */
private val ViewContainer.fiview_login: FixedIndicatorView get() = findViewByIdCached(this, R.id.fiview_login, FixedIndicatorView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
private val ViewContainer.iv_login_wx: ImageView get() = findViewByIdCached(this, R.id.iv_login_wx, ImageView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
private val ViewContainer.iv_login_qq: ImageView get() = findViewByIdCached(this, R.id.iv_login_qq, ImageView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
private val ViewContainer.viewpager_login: ViewPager get() = findViewByIdCached(this, R.id.viewpager_login, ViewPager::class.java)

/**
 * kace自动生成的代码，不要修改
 */
private val ViewContainer.rl_agree: RelativeLayout get() = findViewByIdCached(this, R.id.rl_agree, RelativeLayout::class.java)

/**
 * kace自动生成的代码，不要修改
 */
private val ViewContainer.tv_thrid: TextView get() = findViewByIdCached(this, R.id.tv_thrid, TextView::class.java)

/**
 * kace自动生成的代码，不要修改
 */
private val ViewContainer.titleview: TitleView get() = findViewByIdCached(this, R.id.titleview, TitleView::class.java)
