/*
 * Gives Activity and Fragment receivers read-only properties for the views of the
 * lv_record_end_layout layout, one property name per R.id, each typed to the widget class it
 * expects. Every public getter casts its receiver to AndroidExtensions with an unsafe as cast,
 * then calls findViewByIdCached on that object, passing the same object as the container along
 * with the id and Class token. That cast throws ClassCastException when the Activity or Fragment
 * does not implement AndroidExtensions, so only such hosts can read these properties. Beside each
 * public pair sits a private AndroidExtensions property of the same name that makes the same call
 * directly on its receiver.
 */
package kotlinx.android.synthetic.main.lv_record_end_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.AndroidExtensions
import duia.living.sdk.R

/**
 * Receiver and container are the same cast object, so the lookup goes through this Activity itself
 * rather than through a separate root View, as the message-list properties do.
 */
val Activity.cl_play_end_next: ConstraintLayout
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.cl_play_end_next, ConstraintLayout::class.java)
    }

/**
 * For a Fragment the cast applies to the Fragment instance, not its host Activity, so the Fragment
 * class itself must implement AndroidExtensions even when its Activity does.
 */
val Fragment.cl_play_end_next: ConstraintLayout
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.cl_play_end_next, ConstraintLayout::class.java)
    }

/**
 * Same lookup as the two public getters above, but declared on AndroidExtensions and private to
 * this file, so only code in this file that already holds an AndroidExtensions reference can reach
 * it.
 */
private val AndroidExtensions.cl_play_end_next: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_play_end_next, ConstraintLayout::class.java)

/**
 * Each id below repeats the three-property pattern. Adding a view means adding an Activity getter,
 * a Fragment getter and the private AndroidExtensions one, all with the same id and class.
 */
val Activity.iv_record_end_back: ImageView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.iv_record_end_back, ImageView::class.java)
    }

val Fragment.iv_record_end_back: ImageView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.iv_record_end_back, ImageView::class.java)
    }

private val AndroidExtensions.iv_record_end_back: ImageView
    get() = findViewByIdCached(this, R.id.iv_record_end_back, ImageView::class.java)

val Activity.iv_record_end_next_back: ImageView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.iv_record_end_next_back, ImageView::class.java)
    }

val Fragment.iv_record_end_next_back: ImageView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.iv_record_end_next_back, ImageView::class.java)
    }

private val AndroidExtensions.iv_record_end_next_back: ImageView
    get() = findViewByIdCached(this, R.id.iv_record_end_next_back, ImageView::class.java)

/**
 * Nothing checks at compile time that RelativeLayout matches the widget declared for rl_back in
 * the layout. If the layout's widget type changes, the declared type and the Class token of all
 * three rl_back properties must change with it.
 */
val Activity.rl_back: RelativeLayout
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.rl_back, RelativeLayout::class.java)
    }

val Fragment.rl_back: RelativeLayout
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.rl_back, RelativeLayout::class.java)
    }

private val AndroidExtensions.rl_back: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java)

/**
 * Kotlin chooses between the Activity and Fragment versions by the static type of the receiver.
 * Inside an Activity subclass, an unqualified rl_record_play_end_root binds to this getter with
 * this as receiver.
 */
val Activity.rl_record_play_end_root: RelativeLayout
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.rl_record_play_end_root, RelativeLayout::class.java)
    }

val Fragment.rl_record_play_end_root: RelativeLayout
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.rl_record_play_end_root, RelativeLayout::class.java)
    }

private val AndroidExtensions.rl_record_play_end_root: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_record_play_end_root, RelativeLayout::class.java)

/**
 * The three next-course hint properties differ only in their R.id constants. Each one resolves on
 * its own, so reading one does not fetch the others.
 */
val Activity.tv_next_course_play_hint: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_next_course_play_hint, TextView::class.java)
    }

val Fragment.tv_next_course_play_hint: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_next_course_play_hint, TextView::class.java)
    }

private val AndroidExtensions.tv_next_course_play_hint: TextView
    get() = findViewByIdCached(this, R.id.tv_next_course_play_hint, TextView::class.java)

val Activity.tv_next_course_play_hint2: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_next_course_play_hint2, TextView::class.java)
    }

val Fragment.tv_next_course_play_hint2: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_next_course_play_hint2, TextView::class.java)
    }

private val AndroidExtensions.tv_next_course_play_hint2: TextView
    get() = findViewByIdCached(this, R.id.tv_next_course_play_hint2, TextView::class.java)

val Activity.tv_next_course_play_hint3: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_next_course_play_hint3, TextView::class.java)
    }

val Fragment.tv_next_course_play_hint3: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_next_course_play_hint3, TextView::class.java)
    }

private val AndroidExtensions.tv_next_course_play_hint3: TextView
    get() = findViewByIdCached(this, R.id.tv_next_course_play_hint3, TextView::class.java)

val Activity.tv_next_title: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_next_title, TextView::class.java)
    }

val Fragment.tv_next_title: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_next_title, TextView::class.java)
    }

private val AndroidExtensions.tv_next_title: TextView
    get() = findViewByIdCached(this, R.id.tv_next_title, TextView::class.java)

val Activity.tv_record_end_finish: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_record_end_finish, TextView::class.java)
    }

/**
 * The receiver is the Fragment, and the lookup is handed to findViewByIdCached through it. The
 * getter itself never touches the Fragment's view or activity.
 */
val Fragment.tv_record_end_finish: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_record_end_finish, TextView::class.java)
    }

private val AndroidExtensions.tv_record_end_finish: TextView
    get() = findViewByIdCached(this, R.id.tv_record_end_finish, TextView::class.java)

val Activity.tv_record_end_play: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_record_end_play, TextView::class.java)
    }

val Fragment.tv_record_end_play: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_record_end_play, TextView::class.java)
    }

private val AndroidExtensions.tv_record_end_play: TextView
    get() = findViewByIdCached(this, R.id.tv_record_end_play, TextView::class.java)

/**
 * Distinct from tv_record_replay below. The two names map to different R.id constants, so mixing
 * them up in calling code reaches the other view.
 */
val Activity.tv_record_end_replay: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_record_end_replay, TextView::class.java)
    }

val Fragment.tv_record_end_replay: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_record_end_replay, TextView::class.java)
    }

private val AndroidExtensions.tv_record_end_replay: TextView
    get() = findViewByIdCached(this, R.id.tv_record_end_replay, TextView::class.java)

val Activity.tv_record_end_str: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_record_end_str, TextView::class.java)
    }

val Fragment.tv_record_end_str: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_record_end_str, TextView::class.java)
    }

private val AndroidExtensions.tv_record_end_str: TextView
    get() = findViewByIdCached(this, R.id.tv_record_end_str, TextView::class.java)

val Activity.tv_record_replay: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_record_replay, TextView::class.java)
    }

val Fragment.tv_record_replay: TextView
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.tv_record_replay, TextView::class.java)
    }

/**
 * Like every private variant here, it passes its own receiver as the container argument, the same
 * pairing the public getters produce after their cast.
 */
private val AndroidExtensions.tv_record_replay: TextView
    get() = findViewByIdCached(this, R.id.tv_record_replay, TextView::class.java)
