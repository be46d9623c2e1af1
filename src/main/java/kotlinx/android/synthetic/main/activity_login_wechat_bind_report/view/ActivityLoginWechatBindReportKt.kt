/*
 * Exposes the widgets of the wechat bind report layout as extension properties on any View, so
 * code holding a root view can read them by name instead of looking them up by id. Every getter
 * hands the receiver, an R.id constant and the widget's class to ViewExtensions.findViewByIdCached
 * and returns the result as the property's type. No property has a backing field, so each read
 * makes a fresh call, and any reuse of a found view is left to that helper. The receiver should be
 * a view that contains these ids; what happens when an id is absent depends on the helper.
 */
package kotlinx.android.synthetic.main.activity_login_wechat_bind_report.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

/**
 * The type argument, the class literal and the declared type all name ConstraintLayout here, as
 * they match in every getter below. If the layout swaps the widget class, all three must change
 * together.
 */
public val View.login_cl_current_bind: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached<ConstraintLayout>(this, R.id.login_cl_current_bind,
            ConstraintLayout::class.java)

public val View.login_cl_current_login: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached<ConstraintLayout>(this, R.id.login_cl_current_login,
            ConstraintLayout::class.java)

public val View.login_ll_change_bind_tip: LinearLayout
    get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.login_ll_change_bind_tip,
            LinearLayout::class.java)

/**
 * This one is a plain TextView, while login_titleview_wechat_bind_report below is the login
 * module's TitleView, so the two similar names return different types.
 */
public val View.login_title_wechat_bind_report: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_title_wechat_bind_report,
            TextView::class.java)

/**
 * TitleView is the only class in the file from the login module's own view package rather than the
 * platform or androidx, so moving or renaming it breaks both the import and this getter.
 */
public val View.login_titleview_wechat_bind_report: TitleView
    get() = ViewExtensions.findViewByIdCached<TitleView>(this, R.id.login_titleview_wechat_bind_report,
            TitleView::class.java)

public val View.login_tv_bind_info_subtitle: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_bind_info_subtitle, TextView::class.java)

public val View.login_tv_bind_report_back: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_bind_report_back, TextView::class.java)

public val View.login_tv_bind_report_change_bind: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_bind_report_change_bind,
            TextView::class.java)

public val View.login_tv_bind_report_not_change: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_bind_report_not_change,
            TextView::class.java)

public val View.login_tv_bind_report_success_tip: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_bind_report_success_tip,
            TextView::class.java)

public val View.login_tv_current_bind_login_account: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_current_bind_login_account,
            TextView::class.java)

public val View.login_tv_current_bind_nick_name: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_current_bind_nick_name,
            TextView::class.java)

public val View.login_tv_current_bind_nick_name_title: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_current_bind_nick_name_title,
            TextView::class.java)

public val View.login_tv_current_bind_tag: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_current_bind_tag, TextView::class.java)

public val View.login_tv_current_login_login_account: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_current_login_login_account,
            TextView::class.java)

public val View.login_tv_current_login_login_account_title: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_current_login_login_account_title,
            TextView::class.java)

public val View.login_tv_current_login_nick_name: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_current_login_nick_name,
            TextView::class.java)

public val View.login_tv_current_login_nick_name_title: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_current_login_nick_name_title,
            TextView::class.java)

public val View.login_tv_current_login_tag: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.login_tv_current_login_tag, TextView::class.java)

/**
 * Unlike its neighbours, this name has no login_ prefix, but it still mirrors its id exactly, so
 * renaming the id in the layout means renaming this property and its callers.
 */
public val View.tv_current_bind_login_account_title: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.tv_current_bind_login_account_title,
            TextView::class.java)
