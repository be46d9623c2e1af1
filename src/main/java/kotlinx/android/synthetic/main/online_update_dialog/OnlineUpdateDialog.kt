/*
 * Gives Activity and Fragment code typed access to the views of the online update dialog layout,
 * with one property per view id. Each public getter casts its receiver to ViewContainer, then
 * passes the receiver, the R.id constant and the expected widget class to findViewByIdCached, and
 * returns the result as that class. Extension properties cannot hold a backing field, so every
 * read repeats that call, and any reuse of views already found depends on findViewByIdCached. The
 * private ViewContainer variants follow the same path without a cast.
 */
package kotlinx.android.synthetic.main.online_update_dialog

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException if this Activity does not implement ViewContainer, so only
 * activities that do may use these accessors.
 */
inline val Activity.ff: ScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ff, ScrollView::class.java)

/**
 * The Fragment is cast too, so a Fragment that does not implement ViewContainer throws
 * ClassCastException on its first read, and the Fragment itself is passed as the first argument of
 * the lookup.
 */
inline val Fragment.ff: ScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ff, ScrollView::class.java)

/**
 * This private overload takes the receiver as ViewContainer directly, so no cast can fail here.
 */
private inline val ViewContainer.ff: ScrollView
    get() = findViewByIdCached(this, R.id.ff, ScrollView::class.java)

/**
 * Each id repeats the same pattern, so changing an id or its widget class means editing the
 * Activity, Fragment and private ViewContainer forms together.
 */
inline val Activity.fl_update: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_update, FrameLayout::class.java)

inline val Fragment.fl_update: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_update, FrameLayout::class.java)

/**
 * The private form can only be read inside this file, on a receiver already typed as
 * ViewContainer.
 */
private inline val ViewContainer.fl_update: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_update, FrameLayout::class.java)

inline val Activity.iv_top_bg: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_top_bg, ImageView::class.java)

inline val Fragment.iv_top_bg: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_top_bg, ImageView::class.java)

private inline val ViewContainer.iv_top_bg: ImageView
    get() = findViewByIdCached(this, R.id.iv_top_bg, ImageView::class.java)

/**
 * The class argument and the declared type agree here, LinearLayout for lv_button, and that
 * pairing holds for every id in this file.
 */
inline val Activity.lv_button: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lv_button, LinearLayout::class.java)

inline val Fragment.lv_button: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lv_button, LinearLayout::class.java)

private inline val ViewContainer.lv_button: LinearLayout
    get() = findViewByIdCached(this, R.id.lv_button, LinearLayout::class.java)

/**
 * This view is requested as plain View, so callers get only the View API unless they cast it
 * themselves.
 */
inline val Activity.online_horizontal_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.online_horizontal_line, View::class.java)

inline val Fragment.online_horizontal_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.online_horizontal_line, View::class.java)

private inline val ViewContainer.online_horizontal_line: View
    get() = findViewByIdCached(this, R.id.online_horizontal_line, View::class.java)

/**
 * The getter has no setter and stores nothing, so two reads in a row make two findViewByIdCached
 * calls.
 */
inline val Activity.online_tv_cancel: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.online_tv_cancel, TextView::class.java)

inline val Fragment.online_tv_cancel: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.online_tv_cancel, TextView::class.java)

private inline val ViewContainer.online_tv_cancel: TextView
    get() = findViewByIdCached(this, R.id.online_tv_cancel, TextView::class.java)

inline val Activity.online_tv_download: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.online_tv_download, TextView::class.java)

inline val Fragment.online_tv_download: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.online_tv_download, TextView::class.java)

private inline val ViewContainer.online_tv_download: TextView
    get() = findViewByIdCached(this, R.id.online_tv_download, TextView::class.java)

/**
 * online_tv_message is declared as TextView like the title, cancel and download views, so it
 * shares the same lookup shape with only the id changed.
 */
inline val Activity.online_tv_message: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.online_tv_message, TextView::class.java)

inline val Fragment.online_tv_message: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.online_tv_message, TextView::class.java)

private inline val ViewContainer.online_tv_message: TextView
    get() = findViewByIdCached(this, R.id.online_tv_message, TextView::class.java)

inline val Activity.online_tv_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.online_tv_title, TextView::class.java)

/**
 * As with every Fragment accessor, a read before the Fragment can reach its views depends entirely
 * on what findViewByIdCached does then, because this getter adds no check.
 */
inline val Fragment.online_tv_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.online_tv_title, TextView::class.java)

private inline val ViewContainer.online_tv_title: TextView
    get() = findViewByIdCached(this, R.id.online_tv_title, TextView::class.java)

/**
 * online_vertical_line, like online_horizontal_line, is typed as plain View rather than a widget
 * subclass.
 */
inline val Activity.online_vertical_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.online_vertical_line, View::class.java)

inline val Fragment.online_vertical_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.online_vertical_line, View::class.java)

/**
 * This is the last of the ten ids. Its private form mirrors the public ones without the cast.
 */
private inline val ViewContainer.online_vertical_line: View
    get() = findViewByIdCached(this, R.id.online_vertical_line, View::class.java)
