/*
 * Gives an Activity or a Fragment typed access to six views of one layout, and each view comes as
 * three getters: a public one on Activity, a public one on Fragment and a private one on
 * ViewContainer. Each public getter casts its receiver to ViewContainer and calls
 * findViewByIdCached on it. It passes that same object as the first argument, along with an id
 * from duia.duiaapp.login.R and the expected widget class. The private forms make the same call
 * with no cast. The getters keep no state of their own and need no call order among themselves.
 */
package kotlinx.android.synthetic.main.fragment_login_bindphone

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

public inline val Activity.act_bindphone_inputphone: ClearEditText
  get() {
    // The cast throws ClassCastException when the Activity does not implement ViewContainer, so only hosts
    // that implement ViewContainer may use these accessors.
    val appConfig = this as ViewContainer
    // The host fills two roles here: it is the receiver of findViewByIdCached and also its first
    // argument.
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.act_bindphone_inputphone, ClearEditText::class.java)
  }

/**
 * This getter is chosen over the Activity one by the static receiver type alone, and a Fragment is
 * never an Activity, so the two never compete.
 */
public inline val Fragment.act_bindphone_inputphone: ClearEditText
  get() {
    // A Fragment must implement ViewContainer as well; a plain Fragment fails at this cast before any lookup
    // is tried.
    val appConfig = this as ViewContainer
    // The Fragment itself is handed over, not the Activity holding it, so a Fragment inside a
    // ViewContainer Activity still fails the cast unless its own class implements the interface.
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.act_bindphone_inputphone, ClearEditText::class.java)
  }

/**
 * This private form is the same lookup for code that already holds a ViewContainer, and it needs no cast.
 */
private inline val ViewContainer.act_bindphone_inputphone: ClearEditText
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.act_bindphone_inputphone,
      ClearEditText::class.java)

/**
 * The getters below repeat this cast-then-lookup shape with only the id and class changed. Because
 * they are inline, the cast is repeated at every call site rather than done once.
 */
public inline val Activity.fl_bindphone_loading: LoginLoadingLayout
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.fl_bindphone_loading,
        LoginLoadingLayout::class.java)
  }

public inline val Fragment.fl_bindphone_loading: LoginLoadingLayout
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.fl_bindphone_loading,
        LoginLoadingLayout::class.java)
  }

/**
 * Private and top-level, so this form can be called only from code in this file.
 */
private inline val ViewContainer.fl_bindphone_loading: LoginLoadingLayout
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.fl_bindphone_loading,
      LoginLoadingLayout::class.java)

public inline val Activity.iv_bindphone_bindphone: ImageView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.iv_bindphone_bindphone, ImageView::class.java)
  }

public inline val Fragment.iv_bindphone_bindphone: ImageView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.iv_bindphone_bindphone, ImageView::class.java)
  }

private inline val ViewContainer.iv_bindphone_bindphone: ImageView
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.iv_bindphone_bindphone,
      ImageView::class.java)

/**
 * The authsetpw view package declares a property of the same name on View. Since the receivers
 * differ, this one and that one can be imported into one file without clashing.
 */
public inline val Activity.iv_bindphone_title: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.iv_bindphone_title,
        TextView::class.java)
  }

public inline val Fragment.iv_bindphone_title: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.iv_bindphone_title,
        TextView::class.java)
  }

private inline val ViewContainer.iv_bindphone_title: TextView
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.iv_bindphone_title,
      TextView::class.java)

public inline val Activity.iv_bindphone_w: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.iv_bindphone_w,
        TextView::class.java)
  }

public inline val Fragment.iv_bindphone_w: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.iv_bindphone_w,
        TextView::class.java)
  }

private inline val ViewContainer.iv_bindphone_w: TextView
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.iv_bindphone_w, TextView::class.java)

/**
 * The return type is non-null, so Kotlin callers use the result with no null check required by the
 * compiler.
 */
public inline val Activity.tv_bindphone_vcodeobtain: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.tv_bindphone_vcodeobtain, TextView::class.java)
  }

public inline val Fragment.tv_bindphone_vcodeobtain: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.tv_bindphone_vcodeobtain, TextView::class.java)
  }

private inline val ViewContainer.tv_bindphone_vcodeobtain: TextView
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_bindphone_vcodeobtain,
      TextView::class.java)
