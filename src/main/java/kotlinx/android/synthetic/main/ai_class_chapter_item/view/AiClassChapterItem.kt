/*
 * Typed getters on any View for the same ids that the Activity and Fragment getters cover. Each
 * property passes its receiver, the id and the expected class to ViewExtensions.findViewByIdCached
 * and returns the result. The receiver is the search root.
 */
package kotlinx.android.synthetic.main.ai_class_chapter_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity and Fragment getters, these take any View and need no ViewContainer cast, so they also
 * work on inflated item views such as a RecyclerView row.
 */
val View.class_qbank_list_chapter_course: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_chapter_course, RecyclerView::class.java)

/**
 * No cast comes before the lookup, so the receiver goes to findViewByIdCached unchanged.
 */
val View.class_qbank_list_chapter_icon: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_chapter_icon, ImageView::class.java)

val View.class_qbank_list_chapter_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_chapter_line, View::class.java)

val View.class_qbank_list_chapter_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_chapter_name, TextView::class.java)

val View.class_qbank_list_chapter_num: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_chapter_num, TextView::class.java)

/**
 * The vertical1 and vertical2 getters are typed as plain View, the same as line, so only View
 * members are reachable through them.
 */
val View.class_qbank_list_chapter_vertical1: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_chapter_vertical1, View::class.java)

val View.class_qbank_list_chapter_vertical2: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_chapter_vertical2, View::class.java)

val View.class_qbank_list_exported_select_iv: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_exported_select_iv, ImageView::class.java)

val View.class_qbank_list_right_img: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_right_img, ImageView::class.java)

/**
 * This name also exists on Activity and Fragment in the parent package. A View receiver resolves
 * to this getter.
 */
val View.textview1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.textview1, TextView::class.java)
