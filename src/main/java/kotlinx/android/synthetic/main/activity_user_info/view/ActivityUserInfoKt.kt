/*
 * Gives each view id listed here a typed getter on View. Each extension passes its receiver as the
 * root, one R.id constant and a widget class to ViewExtensions.findViewByIdCached, and returns the
 * result as that class. The getters keep no state of their own and need no call order; any lookup
 * or reuse happens inside ViewExtensions. Because every getter is inline, its id and class are
 * copied into each caller, so callers must be rebuilt after an edit here.
 */
package kotlinx.android.synthetic.main.activity_user_info.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

/**
 * The receiver is the root passed to the lookup, so calling this on a different view searches from
 * that view instead of the one the caller may expect.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getAct_user_center_photo(): SimpleDraweeView = ViewExtensions.findViewByIdCached(this, R.id.act_user_center_photo, SimpleDraweeView::class.java)

/**
 * The class literal and the declared return type name the same widget in every getter here; change
 * both together or the declared type stops matching the class requested.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getAct_user_center_username(): TextView = ViewExtensions.findViewByIdCached(this, R.id.act_user_center_username, TextView::class.java)

/**
 * The RelativeLayout getters return containers only; the TextView and ImageView getters further
 * down take their own ids from the same root rather than searching inside these containers.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getAct_user_info_logout(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.act_user_info_logout, RelativeLayout::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getAct_user_info_password_edit(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.act_user_info_password_edit, RelativeLayout::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getAct_user_school_edit(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.act_user_school_edit, RelativeLayout::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getAct_wauth(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.act_wauth, RelativeLayout::class.java)

/**
 * The function name follows the id iv_ as it stands. Renaming the function leaves the id alone,
 * while renaming or removing the id in R breaks this line at build time.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getIv_(): ImageView = ViewExtensions.findViewByIdCached(this, R.id.iv_, ImageView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getRl_userinfo_bg(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.rl_userinfo_bg, RelativeLayout::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getUser_info_username(): TextView = ViewExtensions.findViewByIdCached(this, R.id.user_info_username, TextView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getUser_info_view_username_nickname(): TextView = ViewExtensions.findViewByIdCached(this, R.id.user_info_view_username_nickname, TextView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getUser_infor_edit_user_name(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.user_infor_edit_user_name, RelativeLayout::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getUser_wauthBind_state(): TextView = ViewExtensions.findViewByIdCached(this, R.id.user_wauthBind_state, TextView::class.java)

/**
 * This is the one getter whose class comes from the login core package rather than a platform or
 * library widget, so the layout entry for userinfo_title has to be that custom type.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getUserinfo_title(): TitleView = ViewExtensions.findViewByIdCached(this, R.id.userinfo_title, TitleView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getView_about_duia(): TextView = ViewExtensions.findViewByIdCached(this, R.id.view_about_duia, TextView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getView_logout(): TextView = ViewExtensions.findViewByIdCached(this, R.id.view_logout, TextView::class.java)

/**
 * Text and arrow ids come in pairs, such as view_logout and view_logout_goto; each is looked up
 * separately, so renaming one leaves its partner untouched.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getView_logout_goto(): ImageView = ViewExtensions.findViewByIdCached(this, R.id.view_logout_goto, ImageView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getView_nickname_goto(): ImageView = ViewExtensions.findViewByIdCached(this, R.id.view_nickname_goto, ImageView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getView_password(): TextView = ViewExtensions.findViewByIdCached(this, R.id.view_password, TextView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getView_password_goto(): ImageView = ViewExtensions.findViewByIdCached(this, R.id.view_password_goto, ImageView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getView_school(): TextView = ViewExtensions.findViewByIdCached(this, R.id.view_school, TextView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getView_school_goto(): ImageView = ViewExtensions.findViewByIdCached(this, R.id.view_school_goto, ImageView::class.java)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getView_username(): TextView = ViewExtensions.findViewByIdCached(this, R.id.view_username, TextView::class.java)

/**
 * New getters should keep this shape: one annotation line, then a single-expression inline
 * extension passing this, the id and the matching class.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "USELESS_CAST")
public inline fun View.getView_wauth(): TextView = ViewExtensions.findViewByIdCached(this, R.id.view_wauth, TextView::class.java)
