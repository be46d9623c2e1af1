/*
 * Gives Activities and Fragments typed access to five dialog controls by resource id, with no
 * fields or stored state. Each public getter casts its receiver to ViewContainer, then calls
 * findViewByIdCached on that container, passing the container itself, the id and the widget class
 * the property declares. The lookup runs again on every read, and the receiver's class must
 * implement ViewContainer before any of these getters is used.
 */
@file:JvmName("DialogPerfectWeixinKt")

package kotlinx.android.synthetic.main.dialog_perfect_weixin

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * These private ViewContainer properties are not referenced by the public getters below, which call
 * findViewByIdCached directly.
 */
private val ViewContainer.perfet_content: LinearLayout get() = findViewByIdCached(this, R.id.perfet_content, LinearLayout::class.java)

/**
 * Like the accessor above, this passes the container twice: once as the object the call runs on
 * and once as its first argument.
 */
private val ViewContainer.tv_finish_register: TextView get() = findViewByIdCached(this, R.id.tv_finish_register, TextView::class.java)

private val ViewContainer.et_getWeixin_number: EditText get() = findViewByIdCached(this, R.id.et_getWeixin_number, EditText::class.java)

private val ViewContainer.iv_weixin_icon: ImageView get() = findViewByIdCached(this, R.id.iv_weixin_icon, ImageView::class.java)

private val ViewContainer.rl_weixin: RelativeLayout get() = findViewByIdCached(this, R.id.rl_weixin, RelativeLayout::class.java)

/**
 * The cast to ViewContainer throws ClassCastException when the Activity does not implement ViewContainer, so callers
 * must only use these properties on such Activities.
 */
val Activity.perfet_content: LinearLayout get() {
    val extensions = this as ViewContainer
    // The class argument matches the declared return type, so the caller receives a LinearLayout
    // for this id.
    return extensions.findViewByIdCached(extensions, R.id.perfet_content, LinearLayout::class.java)
}

val Activity.tv_finish_register: TextView get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.tv_finish_register, TextView::class.java)
}

/**
 * The EditText type lets callers read or change the entered text without casting.
 */
val Activity.et_getWeixin_number: EditText get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.et_getWeixin_number, EditText::class.java)
}

val Activity.iv_weixin_icon: ImageView get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.iv_weixin_icon, ImageView::class.java)
}

val Activity.rl_weixin: RelativeLayout get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.rl_weixin, RelativeLayout::class.java)
}

/**
 * The same cast rule applies to Fragments: a Fragment that is not a ViewContainer fails here instead of
 * returning null.
 */
val Fragment.perfet_content: LinearLayout get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.perfet_content, LinearLayout::class.java)
}

val Fragment.tv_finish_register: TextView get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.tv_finish_register, TextView::class.java)
}

/**
 * The cast applies to the Fragment object itself, not to its view, so the Fragment class must
 * implement ViewContainer.
 */
val Fragment.et_getWeixin_number: EditText get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.et_getWeixin_number, EditText::class.java)
}

val Fragment.iv_weixin_icon: ImageView get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.iv_weixin_icon, ImageView::class.java)
}

/**
 * This getter keeps no result either, so each read repeats both the cast and the lookup call.
 */
val Fragment.rl_weixin: RelativeLayout get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.rl_weixin, RelativeLayout::class.java)
}
