package kotlinx.android.synthetic.main.activity_login_verify_code.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.core.view.TitleView
import duia.duiaapp.login.ui.userlogin.view.AutoCompleteLoginView

/**
 * Extension properties have no backing field, so this getter runs ViewExtensions.findViewByIdCached on every access. The
 * declared type is non-null, so a caller never receives null from this property.
 */
public val View.act_verifyvcode_inputvcode: AutoCompleteLoginView
    get() = ViewExtensions.findViewByIdCached(this, R.id.act_verifyvcode_inputvcode, AutoCompleteLoginView::class.java)

public val View.fl_verifyvcode_loading: LoginLoadingLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_verifyvcode_loading, LoginLoadingLayout::class.java)

/**
 * Its name carries an iv prefix, but the type passed to ViewExtensions.findViewByIdCached is TextView. Keep the property type
 * and the class argument in step.
 */
public val View.iv_verifyvcode_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_verifyvcode_title, TextView::class.java)

/**
 * The type is ImageView here. Changing it means changing both the property type and the class
 * argument together.
 */
public val View.iv_verifyvcode_vcode: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_verifyvcode_vcode, ImageView::class.java)

/**
 * This getter, unlike its siblings, uses the LinearLayout class for the lookup.
 */
public val View.rl_verifyvcode_inputvcode: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_verifyvcode_inputvcode, LinearLayout::class.java)

/**
 * The property name titleview has no screen prefix. Any other View extension named titleview
 * imported into the same file would clash with it.
 */
public val View.titleview: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.titleview, TitleView::class.java)

public val View.tv_verifyvcode_next: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_verifyvcode_next, TextView::class.java)

/**
 * This getter follows the same pattern as the others. The id and class argument decide which view
 * is returned for the receiver.
 */
public val View.tv_verifyvcode_showp: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_verifyvcode_showp, TextView::class.java)

public val View.tv_verifyvcode_vcodeobtain: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_verifyvcode_vcodeobtain, TextView::class.java)
