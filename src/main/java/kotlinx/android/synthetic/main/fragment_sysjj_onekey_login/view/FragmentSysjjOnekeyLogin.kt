package kotlinx.android.synthetic.main.fragment_sysjj_onekey_login.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * Unlike the Activity and Fragment forms, these take any View and go through ViewExtensions.findViewByIdCached with no cast,
 * so they work on an inflated layout root that is neither an Activity nor a ViewContainer.
 */
inline val View.sysjj_c_onekeyParent: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.sysjj_c_onekeyParent, ConstraintLayout::class.java)

inline val View.sysjj_checkbox_rootlayout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.sysjj_checkbox_rootlayout, RelativeLayout::class.java)

inline val View.sysjj_iv_xyguide: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sysjj_iv_xyguide, ImageView::class.java)

inline val View.sysjj_privacy_checkbox: CheckBox
    get() = ViewExtensions.findViewByIdCached(this, R.id.sysjj_privacy_checkbox, CheckBox::class.java)

inline val View.sysjj_tv_num: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sysjj_tv_num, TextView::class.java)

inline val View.sysjj_tv_onekeyLogin: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sysjj_tv_onekeyLogin, TextView::class.java)

inline val View.sysjj_tv_otherLogin: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sysjj_tv_otherLogin, TextView::class.java)

/**
 * The same ids as the Activity and Fragment accessors, so one layout can be reached through either
 * entry point.
 */
inline val View.sysjj_tv_privacy: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sysjj_tv_privacy, TextView::class.java)
