/*
 * Typed getters for the views of one item layout, declared three times per id: on Activity, on
 * Fragment and privately on ViewContainer. The Activity and Fragment versions cast their receiver
 * to ViewContainer. They then call findViewByIdCached on it and pass that same container as the
 * owner, together with the id and the expected class. Control flows receiver, then cast, then
 * container lookup, and this file keeps no state of its own.
 */
package kotlinx.android.synthetic.main.ai_class_chapter_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Trace: for an Activity that implements ViewContainer, activity.class_qbank_list_chapter_course
 * casts this to owner. It then returns owner.findViewByIdCached(owner,
 * R.id.class_qbank_list_chapter_course, RecyclerView::class.java).
 */
val Activity.class_qbank_list_chapter_course: RecyclerView
    get() {
        // This cast throws ClassCastException when the Activity does not implement ViewContainer, so the
        // getter only works on hosts that do. It fails before any id is looked up.
        val owner = this as ViewContainer
        // The owner is both the receiver of the call and its first argument, and the RecyclerView
        // class argument matches the declared return type.
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_course, RecyclerView::class.java)
    }

/**
 * Same rule as the Activity getter: a Fragment that is not a ViewContainer throws at the cast. The lookup
 * goes through the Fragment itself, not through its Activity.
 */
val Fragment.class_qbank_list_chapter_course: RecyclerView
    get() {
        val owner = this as ViewContainer
        // Apart from the receiver type, this call is the same as in the Activity getter, so both
        // resolve the id through the same container method.
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_course, RecyclerView::class.java)
    }

/**
 * Private copy for code that already holds a ViewContainer, so it skips the cast. Renaming an id in the
 * layout means changing all three getters of that name together.
 */
private val ViewContainer.class_qbank_list_chapter_course: RecyclerView
    get() = findViewByIdCached(this, R.id.class_qbank_list_chapter_course, RecyclerView::class.java)

/**
 * In every getter here, the declared type and the class argument are the same class, as with
 * ImageView on this icon.
 */
val Activity.class_qbank_list_chapter_icon: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_icon, ImageView::class.java)
    }

/**
 * The Fragment getter works only after the cast succeeds, so a Fragment that is not a
 * ViewContainer throws here even if its layout holds this icon.
 */
val Fragment.class_qbank_list_chapter_icon: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_icon, ImageView::class.java)
    }

/**
 * Every private ViewContainer getter in this file passes this as both receiver and owner, the same
 * arguments the public getters pass after their cast.
 */
private val ViewContainer.class_qbank_list_chapter_icon: ImageView
    get() = findViewByIdCached(this, R.id.class_qbank_list_chapter_icon, ImageView::class.java)

/**
 * The line and the two vertical views are typed as plain View, so only View members are reachable
 * through them. Changing one to a widget type means changing the declared type and the class
 * argument in all three declarations.
 */
val Activity.class_qbank_list_chapter_line: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_line, View::class.java)
    }

val Fragment.class_qbank_list_chapter_line: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_line, View::class.java)
    }

private val ViewContainer.class_qbank_list_chapter_line: View
    get() = findViewByIdCached(this, R.id.class_qbank_list_chapter_line, View::class.java)

/**
 * The name and num getters both return TextView and differ only in the id they pass.
 */
val Activity.class_qbank_list_chapter_name: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_name, TextView::class.java)
    }

val Fragment.class_qbank_list_chapter_name: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_name, TextView::class.java)
    }

private val ViewContainer.class_qbank_list_chapter_name: TextView
    get() = findViewByIdCached(this, R.id.class_qbank_list_chapter_name, TextView::class.java)

val Activity.class_qbank_list_chapter_num: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_num, TextView::class.java)
    }

val Fragment.class_qbank_list_chapter_num: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_num, TextView::class.java)
    }

private val ViewContainer.class_qbank_list_chapter_num: TextView
    get() = findViewByIdCached(this, R.id.class_qbank_list_chapter_num, TextView::class.java)

/**
 * The vertical1 and vertical2 getters follow the same three-part pattern, each with its own id.
 */
val Activity.class_qbank_list_chapter_vertical1: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_vertical1, View::class.java)
    }

val Fragment.class_qbank_list_chapter_vertical1: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_vertical1, View::class.java)
    }

private val ViewContainer.class_qbank_list_chapter_vertical1: View
    get() = findViewByIdCached(this, R.id.class_qbank_list_chapter_vertical1, View::class.java)

val Activity.class_qbank_list_chapter_vertical2: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_vertical2, View::class.java)
    }

val Fragment.class_qbank_list_chapter_vertical2: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_chapter_vertical2, View::class.java)
    }

private val ViewContainer.class_qbank_list_chapter_vertical2: View
    get() = findViewByIdCached(this, R.id.class_qbank_list_chapter_vertical2, View::class.java)

/**
 * The exported_select_iv getters return ImageView for their own id, separate from the icon and
 * right_img ids.
 */
val Activity.class_qbank_list_exported_select_iv: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_exported_select_iv, ImageView::class.java)
    }

val Fragment.class_qbank_list_exported_select_iv: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_exported_select_iv, ImageView::class.java)
    }

private val ViewContainer.class_qbank_list_exported_select_iv: ImageView
    get() = findViewByIdCached(this, R.id.class_qbank_list_exported_select_iv, ImageView::class.java)

val Activity.class_qbank_list_right_img: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_right_img, ImageView::class.java)
    }

val Fragment.class_qbank_list_right_img: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.class_qbank_list_right_img, ImageView::class.java)
    }

private val ViewContainer.class_qbank_list_right_img: ImageView
    get() = findViewByIdCached(this, R.id.class_qbank_list_right_img, ImageView::class.java)

/**
 * The .view package declares a View getter with this same name. The receiver's type decides which
 * one a call resolves to: an Activity or Fragment receiver takes a getter here, and a View
 * receiver takes the .view one.
 */
val Activity.textview1: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.textview1, TextView::class.java)
    }

/**
 * The same cast-then-lookup order applies as in every Fragment getter above.
 */
val Fragment.textview1: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.textview1, TextView::class.java)
    }

/**
 * This is the last private ViewContainer copy; its id and class match the two public textview1
 * getters above.
 */
private val ViewContainer.textview1: TextView
    get() = findViewByIdCached(this, R.id.textview1, TextView::class.java)
