/*
 * Provides the chapter-name dialog's three view lookups on any View receiver. Each getter forwards
 * the receiver, resource id and expected class to ViewExtensions.findViewByIdCached without
 * storing the result.
 */
package kotlinx.android.synthetic.main.ai_dialog_chapter_name.view

import android.view.View
import android.widget.ListView
import android.widget.RelativeLayout

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Lookup from a View receiver goes through ViewExtensions.findViewByIdCached instead of the AndroidExtensions cache.
 */
val View.rcl_chapter_list: ListView get() =  ViewExtensions.findViewByIdCached(this, R.id.rcl_chapter_list, ListView::class.java)

val View.rl_chapter_list: RelativeLayout get() =  ViewExtensions.findViewByIdCached(this, R.id.rl_chapter_list, RelativeLayout::class.java)

val View.v_bottomshadow_bg: View get() =  ViewExtensions.findViewByIdCached(this, R.id.v_bottomshadow_bg, View::class.java)
