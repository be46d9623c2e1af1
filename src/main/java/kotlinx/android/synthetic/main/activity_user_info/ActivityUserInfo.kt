/*
 * Gives Activity and Fragment receivers typed read-only properties for the view ids of one layout,
 * with a private ViewContainer form of each. Every public getter casts its receiver to
 * ViewContainer. It then passes that same object, the id from the imported R class and the Java
 * class of the declared type to findViewByIdCached, and returns the result as that type. No field
 * or shared state is declared here, so each read repeats the call, and any reuse between reads
 * lies inside findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_user_info

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

/**
 * Each Activity getter casts the receiver to ViewContainer, so it throws ClassCastException when called on
 * an Activity that does not implement ViewContainer. The lookup goes through findViewByIdCached with the
 * receiver passed as both target and owner, so repeated reads of one id go through that one call
 * per receiver rather than a direct findViewById.
 */
public val Activity.act_user_center_photo: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_user_center_photo, SimpleDraweeView::class.java)

/**
 * The Fragment variant applies the same cast to ViewContainer and throws ClassCastException for a Fragment
 * that does not implement it. The declared type is non-null, so the getter must only be read while
 * the Fragment's layout holding this id is available.
 */
public val Fragment.act_user_center_photo: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_user_center_photo, SimpleDraweeView::class.java)

/**
 * This private receiver needs no cast because it is already ViewContainer. It is not visible outside this
 * file, so the public Activity and Fragment getters, not this one, are what callers reach.
 */
private val ViewContainer.act_user_center_photo: SimpleDraweeView
    get() = this.findViewByIdCached(this, R.id.act_user_center_photo, SimpleDraweeView::class.java)

/**
 * Reads the id as a TextView: the class argument and the declared type name the same class, and
 * both must change together if the layout element's type changes.
 */
public val Activity.act_user_center_username: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_user_center_username, TextView::class.java)

/**
 * Uses the same id and class as the Activity getter above, so an Activity and a Fragment that each
 * implement ViewContainer go through the identical call for this name.
 */
public val Fragment.act_user_center_username: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_user_center_username, TextView::class.java)

private val ViewContainer.act_user_center_username: TextView
    get() = this.findViewByIdCached(this, R.id.act_user_center_username, TextView::class.java)

/**
 * The lookup asks for RelativeLayout, so the element behind act_user_info_logout has to be a
 * RelativeLayout for the value to be used as one.
 */
public val Activity.act_user_info_logout: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_user_info_logout, RelativeLayout::class.java)

/**
 * The cast runs before findViewByIdCached, so a Fragment that is not a ViewContainer throws before
 * R.id.act_user_info_logout is looked up at all.
 */
public val Fragment.act_user_info_logout: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_user_info_logout, RelativeLayout::class.java)

private val ViewContainer.act_user_info_logout: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.act_user_info_logout, RelativeLayout::class.java)

/**
 * Each read calls findViewByIdCached again with the same three arguments; nothing from an earlier
 * read is kept in this getter.
 */
public val Activity.act_user_info_password_edit: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_user_info_password_edit, RelativeLayout::class.java)

/**
 * The receiver appears twice in the call, once through the cast for dispatch and once as the first
 * argument, and both are the same Fragment object.
 */
public val Fragment.act_user_info_password_edit: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_user_info_password_edit, RelativeLayout::class.java)

private val ViewContainer.act_user_info_password_edit: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.act_user_info_password_edit, RelativeLayout::class.java)

/**
 * As with the other RelativeLayout getters, the id and the class are separate arguments, so this
 * getter itself does not check that they agree.
 */
public val Activity.act_user_school_edit: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_user_school_edit, RelativeLayout::class.java)

public val Fragment.act_user_school_edit: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_user_school_edit, RelativeLayout::class.java)

private val ViewContainer.act_user_school_edit: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.act_user_school_edit, RelativeLayout::class.java)

/**
 * act_wauth is read as a RelativeLayout, while view_wauth further down is read as a TextView under
 * its own separate id.
 */
public val Activity.act_wauth: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_wauth, RelativeLayout::class.java)

public val Fragment.act_wauth: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_wauth, RelativeLayout::class.java)

private val ViewContainer.act_wauth: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.act_wauth, RelativeLayout::class.java)

/**
 * The R.id.iv_ field must exist in the imported R class for this file to compile, and the lookup
 * requests ImageView for it.
 */
public val Activity.iv_: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_, ImageView::class.java)

public val Fragment.iv_: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_, ImageView::class.java)

private val ViewContainer.iv_: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_, ImageView::class.java)

/**
 * rl_userinfo_bg is requested as RelativeLayout, the same class requested for act_user_info_logout
 * and act_wauth above.
 */
public val Activity.rl_userinfo_bg: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_userinfo_bg, RelativeLayout::class.java)

public val Fragment.rl_userinfo_bg: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_userinfo_bg, RelativeLayout::class.java)

private val ViewContainer.rl_userinfo_bg: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.rl_userinfo_bg, RelativeLayout::class.java)

/**
 * user_info_username and act_user_center_username are distinct ids, each read as a TextView
 * through its own call.
 */
public val Activity.user_info_username: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_info_username, TextView::class.java)

public val Fragment.user_info_username: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_info_username, TextView::class.java)

/**
 * For a ViewContainer receiver this makes the same call that the public user_info_username getters
 * make after their cast.
 */
private val ViewContainer.user_info_username: TextView
    get() = this.findViewByIdCached(this, R.id.user_info_username, TextView::class.java)

public val Activity.user_info_view_username_nickname: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_info_view_username_nickname, TextView::class.java)

public val Fragment.user_info_view_username_nickname: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_info_view_username_nickname, TextView::class.java)

private val ViewContainer.user_info_view_username_nickname: TextView
    get() = this.findViewByIdCached(this, R.id.user_info_view_username_nickname, TextView::class.java)

/**
 * Requests R.id.user_infor_edit_user_name as a RelativeLayout; the property name and the R field
 * use the same spelling.
 */
public val Activity.user_infor_edit_user_name: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_infor_edit_user_name, RelativeLayout::class.java)

public val Fragment.user_infor_edit_user_name: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_infor_edit_user_name, RelativeLayout::class.java)

private val ViewContainer.user_infor_edit_user_name: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.user_infor_edit_user_name, RelativeLayout::class.java)

/**
 * The mixed-case field R.id.user_wauthBind_state is referenced as written and read as a TextView.
 */
public val Activity.user_wauthBind_state: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_wauthBind_state, TextView::class.java)

public val Fragment.user_wauthBind_state: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_wauthBind_state, TextView::class.java)

private val ViewContainer.user_wauthBind_state: TextView
    get() = this.findViewByIdCached(this, R.id.user_wauthBind_state, TextView::class.java)

/**
 * The only getter here typed as TitleView, a view class from the login core view package, so its
 * class argument is TitleView rather than a platform widget.
 */
public val Activity.userinfo_title: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.userinfo_title, TitleView::class.java)

public val Fragment.userinfo_title: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.userinfo_title, TitleView::class.java)

private val ViewContainer.userinfo_title: TitleView
    get() = this.findViewByIdCached(this, R.id.userinfo_title, TitleView::class.java)

/**
 * A plain TextView lookup; the cast, id and class follow the same shape as every other Activity
 * getter in the file.
 */
public val Activity.view_about_duia: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_about_duia, TextView::class.java)

public val Fragment.view_about_duia: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_about_duia, TextView::class.java)

private val ViewContainer.view_about_duia: TextView
    get() = this.findViewByIdCached(this, R.id.view_about_duia, TextView::class.java)

/**
 * view_logout is a TextView while act_user_info_logout above is a RelativeLayout; they are
 * separate ids with separate getters.
 */
public val Activity.view_logout: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_logout, TextView::class.java)

public val Fragment.view_logout: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_logout, TextView::class.java)

private val ViewContainer.view_logout: TextView
    get() = this.findViewByIdCached(this, R.id.view_logout, TextView::class.java)

/**
 * view_logout_goto is one of five ids the file requests as ImageView, alongside iv_ and the other
 * names ending in _goto.
 */
public val Activity.view_logout_goto: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_logout_goto, ImageView::class.java)

public val Fragment.view_logout_goto: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_logout_goto, ImageView::class.java)

private val ViewContainer.view_logout_goto: ImageView
    get() = this.findViewByIdCached(this, R.id.view_logout_goto, ImageView::class.java)

public val Activity.view_nickname_goto: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_nickname_goto, ImageView::class.java)

public val Fragment.view_nickname_goto: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_nickname_goto, ImageView::class.java)

private val ViewContainer.view_nickname_goto: ImageView
    get() = this.findViewByIdCached(this, R.id.view_nickname_goto, ImageView::class.java)

/**
 * view_password and view_password_goto are separate ids: the first is read as a TextView, the
 * second as an ImageView.
 */
public val Activity.view_password: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_password, TextView::class.java)

public val Fragment.view_password: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_password, TextView::class.java)

private val ViewContainer.view_password: TextView
    get() = this.findViewByIdCached(this, R.id.view_password, TextView::class.java)

public val Activity.view_password_goto: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_password_goto, ImageView::class.java)

public val Fragment.view_password_goto: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_password_goto, ImageView::class.java)

private val ViewContainer.view_password_goto: ImageView
    get() = this.findViewByIdCached(this, R.id.view_password_goto, ImageView::class.java)

/**
 * view_school is a TextView and view_school_goto an ImageView, each fetched by its own call with
 * its own class argument.
 */
public val Activity.view_school: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_school, TextView::class.java)

public val Fragment.view_school: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_school, TextView::class.java)

private val ViewContainer.view_school: TextView
    get() = this.findViewByIdCached(this, R.id.view_school, TextView::class.java)

public val Activity.view_school_goto: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_school_goto, ImageView::class.java)

public val Fragment.view_school_goto: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_school_goto, ImageView::class.java)

private val ViewContainer.view_school_goto: ImageView
    get() = this.findViewByIdCached(this, R.id.view_school_goto, ImageView::class.java)

/**
 * view_username is read as a TextView under its own id, distinct from act_user_center_username and
 * user_info_username.
 */
public val Activity.view_username: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_username, TextView::class.java)

public val Fragment.view_username: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_username, TextView::class.java)

private val ViewContainer.view_username: TextView
    get() = this.findViewByIdCached(this, R.id.view_username, TextView::class.java)

/**
 * Like every Activity getter in the file, this last one returns whatever findViewByIdCached gives
 * for the id, with no extra handling in the getter.
 */
public val Activity.view_wauth: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_wauth, TextView::class.java)

/**
 * The Fragment form of view_wauth, using the same id and TextView class as the Activity getter
 * above.
 */
public val Fragment.view_wauth: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_wauth, TextView::class.java)

/**
 * Sends the same id and class as the two public view_wauth getters above, so all three forms make
 * the same call for a given ViewContainer object.
 */
private val ViewContainer.view_wauth: TextView
    get() = this.findViewByIdCached(this, R.id.view_wauth, TextView::class.java)
