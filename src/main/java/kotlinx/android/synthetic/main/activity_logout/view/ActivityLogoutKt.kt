/*
 * Offers the logout layout's widgets as extension properties on any View, for code holding an
 * inflated view rather than an Activity or Fragment. Each getter passes the receiver, the id and
 * the class to ViewExtensions.findViewByIdCached without a cast. Names, ids and types match the
 * Activity and Fragment getters in the logout package.
 */
package kotlinx.android.synthetic.main.activity_logout.view

import android.view.View
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

public val View.act_logout: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.act_logout, TextView::class.java)

public val View.logoutAccountNotice: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.logoutAccountNotice, TextView::class.java)

public val View.logout_title: TitleView
    get() = ViewExtensions.findViewByIdCached<TitleView>(this, R.id.logout_title, TitleView::class.java)

public val View.v_l: View
    get() = ViewExtensions.findViewByIdCached<View>(this, R.id.v_l, View::class.java)

public val View.xq1: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.xq1, TextView::class.java)

public val View.xq2: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.xq2, TextView::class.java)

public val View.xxt_tv: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.xxt_tv, TextView::class.java)
