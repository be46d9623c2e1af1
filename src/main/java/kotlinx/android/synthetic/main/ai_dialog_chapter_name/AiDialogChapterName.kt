/*
 * Applies the same pattern to the chapter-name dialog. Activity and Fragment properties cast the
 * receiver to AndroidExtensions and hand the id and class of a ListView, a RelativeLayout or a
 * plain View to findViewByIdCached through private inline twins.
 */
package kotlinx.android.synthetic.main.ai_dialog_chapter_name

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.AndroidExtensions

/**
 * Reads throw ClassCastException when the Activity does not implement AndroidExtensions, and each
 * read calls the lookup again because there is no backing field.
 */
val Activity.rcl_chapter_list: ListView get() = (this as AndroidExtensions).rcl_chapter_list

val Fragment.rcl_chapter_list: ListView get() = (this as AndroidExtensions).rcl_chapter_list

private inline val AndroidExtensions.rcl_chapter_list: ListView get() = findViewByIdCached(this, R.id.rcl_chapter_list, ListView::class.java)

val Activity.rl_chapter_list: RelativeLayout get() = (this as AndroidExtensions).rl_chapter_list

val Fragment.rl_chapter_list: RelativeLayout get() = (this as AndroidExtensions).rl_chapter_list

private inline val AndroidExtensions.rl_chapter_list: RelativeLayout get() = findViewByIdCached(this, R.id.rl_chapter_list, RelativeLayout::class.java)

val Activity.v_bottomshadow_bg: View get() = (this as AndroidExtensions).v_bottomshadow_bg

val Fragment.v_bottomshadow_bg: View get() = (this as AndroidExtensions).v_bottomshadow_bg

private inline val AndroidExtensions.v_bottomshadow_bg: View get() = findViewByIdCached(this, R.id.v_bottomshadow_bg, View::class.java)
