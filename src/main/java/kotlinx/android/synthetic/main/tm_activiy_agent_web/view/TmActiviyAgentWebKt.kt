/*
 * These View-receiver forms of the agent web accessors use ids from the app_ssx R class and pass
 * the receiver unchanged to ViewExtensions.findViewByIdCached. No ViewContainer cast is made, and
 * each access calls the helper again.
 */
package kotlinx.android.synthetic.main.tm_activiy_agent_web.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

val View.tm_cl_web_title: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.tm_cl_web_title, ConstraintLayout::class.java)

val View.tm_iv_web_back: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tm_iv_web_back, ImageView::class.java)

val View.tm_iv_web_share: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tm_iv_web_share, ImageView::class.java)

/**
 * The declared RelativeLayout type matches the Activity and Fragment forms of this id.
 */
val View.tm_rl_content: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.tm_rl_content, RelativeLayout::class.java)

val View.tm_tv_web_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tm_tv_web_title, TextView::class.java)
