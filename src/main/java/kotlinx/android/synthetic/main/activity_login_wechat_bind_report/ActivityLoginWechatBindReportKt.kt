/*
 * Exposes the views of one layout as typed, read-only extension properties, so screen code can
 * write activity.login_tv_bind_report_back instead of looking up an id by hand. Every id gets an
 * Activity getter, a Fragment getter and a file-private ViewContainer getter, and each one hands
 * the receiver, the R.id constant and a class literal to findViewByIdCached and returns that
 * call's result. No state is held in this file: the lookup runs when a property is read, so the
 * screen that reads these properties decides when lookups happen and in what order.
 */
package kotlinx.android.synthetic.main.activity_login_wechat_bind_report

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

/**
 * The receiver is cast to ViewContainer before the lookup. An Activity that does not implement ViewContainer throws
 * ClassCastException on first access instead of returning a view.
 */
public val Activity.login_cl_current_bind: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_cl_current_bind, ConstraintLayout::class.java)

/**
 * The Fragment variant makes the same cast to ViewContainer. Any Fragment that reads this property must
 * implement ViewContainer, or the cast fails at runtime.
 */
public val Fragment.login_cl_current_bind: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_cl_current_bind, ConstraintLayout::class.java)

/**
 * This private overload lets code in this file that already holds a ViewContainer skip the cast. It passes
 * the ViewContainer itself as the first argument to findViewByIdCached.
 */
private val ViewContainer.login_cl_current_bind: ConstraintLayout
    get() = findViewByIdCached(this, R.id.login_cl_current_bind, ConstraintLayout::class.java)

/**
 * Each id has three getters: Activity, Fragment and private ViewContainer. All three must pass the same id
 * and class, or they disagree on which view they return.
 */
public val Activity.login_cl_current_login: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_cl_current_login, ConstraintLayout::class.java)

/**
 * This receiver is androidx.fragment.app.Fragment, as imported above. A screen built on the
 * platform android.app.Fragment class gets none of these Fragment getters and has to use the
 * Activity ones or look the view up itself.
 */
public val Fragment.login_cl_current_login: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_cl_current_login, ConstraintLayout::class.java)

/**
 * Top-level private limits this getter to this file. Code elsewhere whose static type is only
 * ViewContainer sees no property of this name. It has to hold the object as an Activity or a
 * Fragment to reach the public getters.
 */
private val ViewContainer.login_cl_current_login: ConstraintLayout
    get() = findViewByIdCached(this, R.id.login_cl_current_login, ConstraintLayout::class.java)

/**
 * Reading a property twice runs the lookup twice. Code that touches the same view several times in
 * a row, for example inside a loop, can keep it in a local val.
 */
public val Activity.login_ll_change_bind_tip: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_ll_change_bind_tip, LinearLayout::class.java)

/**
 * The class literal is the only thing that fixes the result type. In every group here, the
 * Activity and Fragment getters for one id declare the same type, so switching a caller between
 * them never changes what it gets back.
 */
public val Fragment.login_ll_change_bind_tip: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_ll_change_bind_tip, LinearLayout::class.java)

private val ViewContainer.login_ll_change_bind_tip: LinearLayout
    get() = findViewByIdCached(this, R.id.login_ll_change_bind_tip, LinearLayout::class.java)

/**
 * This property returns a TextView, while login_titleview_wechat_bind_report, three getters
 * further on, returns a TitleView. The two names differ only by "view", so picking the wrong one
 * changes both which widget the caller gets and which methods it can call on it.
 */
public val Activity.login_title_wechat_bind_report: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_title_wechat_bind_report, TextView::class.java)

public val Fragment.login_title_wechat_bind_report: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_title_wechat_bind_report, TextView::class.java)

private val ViewContainer.login_title_wechat_bind_report: TextView
    get() = findViewByIdCached(this, R.id.login_title_wechat_bind_report, TextView::class.java)

/**
 * Each property is a val with only a getter, so none of them can be assigned. If the layout swaps
 * this view for another class, the class literal and the declared type here must change in all
 * three getters together.
 */
public val Activity.login_titleview_wechat_bind_report: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_titleview_wechat_bind_report, TitleView::class.java)

public val Fragment.login_titleview_wechat_bind_report: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_titleview_wechat_bind_report, TitleView::class.java)

private val ViewContainer.login_titleview_wechat_bind_report: TitleView
    get() = findViewByIdCached(this, R.id.login_titleview_wechat_bind_report, TitleView::class.java)

public val Activity.login_tv_bind_info_subtitle: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_bind_info_subtitle, TextView::class.java)

public val Fragment.login_tv_bind_info_subtitle: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_bind_info_subtitle, TextView::class.java)

private val ViewContainer.login_tv_bind_info_subtitle: TextView
    get() = findViewByIdCached(this, R.id.login_tv_bind_info_subtitle, TextView::class.java)

/**
 * Example: inside a class that extends Activity, plain login_tv_bind_report_back resolves to this
 * getter through the implicit receiver. Code holding the same object as val host: Any can use none
 * of these getters until it casts host to Activity or Fragment, because extension resolution goes
 * by static type.
 */
public val Activity.login_tv_bind_report_back: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_bind_report_back, TextView::class.java)

public val Fragment.login_tv_bind_report_back: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_bind_report_back, TextView::class.java)

private val ViewContainer.login_tv_bind_report_back: TextView
    get() = findViewByIdCached(this, R.id.login_tv_bind_report_back, TextView::class.java)

public val Activity.login_tv_bind_report_change_bind: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_bind_report_change_bind, TextView::class.java)

public val Fragment.login_tv_bind_report_change_bind: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_bind_report_change_bind, TextView::class.java)

private val ViewContainer.login_tv_bind_report_change_bind: TextView
    get() = findViewByIdCached(this, R.id.login_tv_bind_report_change_bind, TextView::class.java)

public val Activity.login_tv_bind_report_not_change: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_bind_report_not_change, TextView::class.java)

public val Fragment.login_tv_bind_report_not_change: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_bind_report_not_change, TextView::class.java)

private val ViewContainer.login_tv_bind_report_not_change: TextView
    get() = findViewByIdCached(this, R.id.login_tv_bind_report_not_change, TextView::class.java)

public val Activity.login_tv_bind_report_success_tip: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_bind_report_success_tip, TextView::class.java)

public val Fragment.login_tv_bind_report_success_tip: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_bind_report_success_tip, TextView::class.java)

private val ViewContainer.login_tv_bind_report_success_tip: TextView
    get() = findViewByIdCached(this, R.id.login_tv_bind_report_success_tip, TextView::class.java)

/**
 * The current_bind views (tag, nick name, nick name title, login account) have a matching
 * current_login set further down, with the same view types. Code that fills one block and then the
 * other must use the matching prefix, or it writes into the wrong block without any compile error.
 */
public val Activity.login_tv_current_bind_login_account: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_bind_login_account, TextView::class.java)

public val Fragment.login_tv_current_bind_login_account: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_bind_login_account, TextView::class.java)

private val ViewContainer.login_tv_current_bind_login_account: TextView
    get() = findViewByIdCached(this, R.id.login_tv_current_bind_login_account, TextView::class.java)

public val Activity.login_tv_current_bind_nick_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_bind_nick_name, TextView::class.java)

public val Fragment.login_tv_current_bind_nick_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_bind_nick_name, TextView::class.java)

private val ViewContainer.login_tv_current_bind_nick_name: TextView
    get() = findViewByIdCached(this, R.id.login_tv_current_bind_nick_name, TextView::class.java)

public val Activity.login_tv_current_bind_nick_name_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_bind_nick_name_title, TextView::class.java)

public val Fragment.login_tv_current_bind_nick_name_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_bind_nick_name_title, TextView::class.java)

private val ViewContainer.login_tv_current_bind_nick_name_title: TextView
    get() = findViewByIdCached(this, R.id.login_tv_current_bind_nick_name_title, TextView::class.java)

public val Activity.login_tv_current_bind_tag: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_bind_tag, TextView::class.java)

public val Fragment.login_tv_current_bind_tag: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_bind_tag, TextView::class.java)

private val ViewContainer.login_tv_current_bind_tag: TextView
    get() = findViewByIdCached(this, R.id.login_tv_current_bind_tag, TextView::class.java)

/**
 * The title that pairs with this view, login_tv_current_login_login_account_title, keeps the
 * login_ prefix. The account title in the bind block does not, as
 * tv_current_bind_login_account_title at the end shows.
 */
public val Activity.login_tv_current_login_login_account: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_login_login_account, TextView::class.java)

public val Fragment.login_tv_current_login_login_account: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_login_login_account, TextView::class.java)

private val ViewContainer.login_tv_current_login_login_account: TextView
    get() = findViewByIdCached(this, R.id.login_tv_current_login_login_account, TextView::class.java)

public val Activity.login_tv_current_login_login_account_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_login_login_account_title, TextView::class.java)

public val Fragment.login_tv_current_login_login_account_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_login_login_account_title, TextView::class.java)

private val ViewContainer.login_tv_current_login_login_account_title: TextView
    get() = findViewByIdCached(this, R.id.login_tv_current_login_login_account_title, TextView::class.java)

public val Activity.login_tv_current_login_nick_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_login_nick_name, TextView::class.java)

public val Fragment.login_tv_current_login_nick_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_login_nick_name, TextView::class.java)

private val ViewContainer.login_tv_current_login_nick_name: TextView
    get() = findViewByIdCached(this, R.id.login_tv_current_login_nick_name, TextView::class.java)

public val Activity.login_tv_current_login_nick_name_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_login_nick_name_title, TextView::class.java)

public val Fragment.login_tv_current_login_nick_name_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_login_nick_name_title, TextView::class.java)

private val ViewContainer.login_tv_current_login_nick_name_title: TextView
    get() = findViewByIdCached(this, R.id.login_tv_current_login_nick_name_title, TextView::class.java)

public val Activity.login_tv_current_login_tag: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_login_tag, TextView::class.java)

/**
 * Every Fragment getter passes the Fragment object itself, not a view, as the first argument.
 * Which view tree gets searched is therefore decided inside findViewByIdCached.
 */
public val Fragment.login_tv_current_login_tag: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_tv_current_login_tag, TextView::class.java)

private val ViewContainer.login_tv_current_login_tag: TextView
    get() = findViewByIdCached(this, R.id.login_tv_current_login_tag, TextView::class.java)

/**
 * This id has no login_ prefix, so a search for login_tv_current_bind finds the nick name, tag and
 * account views but not this title. Renaming it in the layout means editing this getter and the
 * two that follow.
 */
public val Activity.tv_current_bind_login_account_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_current_bind_login_account_title, TextView::class.java)

/**
 * The Fragment variant of the unprefixed name casts to ViewContainer the same way as the others.
 */
public val Fragment.tv_current_bind_login_account_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_current_bind_login_account_title, TextView::class.java)

/**
 * This private ViewContainer variant is the only one in this group reachable without a cast, and only from
 * inside this file.
 */
private val ViewContainer.tv_current_bind_login_account_title: TextView
    get() = findViewByIdCached(this, R.id.tv_current_bind_login_account_title, TextView::class.java)
