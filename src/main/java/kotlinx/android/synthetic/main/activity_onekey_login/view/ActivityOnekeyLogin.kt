package kotlinx.android.synthetic.main.activity_onekey_login.view

import android.view.View
import android.widget.RelativeLayout
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * Searches under this View rather than an Activity or Fragment, so no ViewContainer cast is involved.
 */
public inline val View.rl_parent: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_parent, android.widget.RelativeLayout::class.java)
