package kotlinx.android.synthetic.main.activity_onekey_login.view

import android.view.View
import android.widget.RelativeLayout
import com.cytavel.kace.c_2
import duia.duiaapp.login.R

/**
 * Searches under this View rather than an Activity or Fragment, so no a_2 cast is involved.
 */
public inline val View.rl_parent: RelativeLayout
    get() = c_2.a(this, R.id.rl_parent, android.widget.RelativeLayout::class.java)
