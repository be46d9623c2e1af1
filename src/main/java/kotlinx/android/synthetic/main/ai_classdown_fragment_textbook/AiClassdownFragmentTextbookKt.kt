/*
 * Adds typed lookups for the textbook list fragment layout: a ListView of textbooks, a
 * ProgressFrameLayout for state, and a group of cache-size and download-progress views. Each id
 * gets two public properties, one on Activity and one on Fragment, with matching bodies: cast the
 * receiver to AndroidExtensions, then call findViewByIdCached with the receiver, the id and the
 * class to return. The cast is checked at runtime, so the Activity or Fragment must implement
 * AndroidExtensions or the first read throws ClassCastException. Each read calls the lookup again,
 * since none of these properties stores a value.
 */
package kotlinx.android.synthetic.main.ai_classdown_fragment_textbook

import android.app.Activity
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.AndroidExtensions

/**
 * Each property name matches its R.id name. If an id is renamed in the layout resource, the R.id
 * reference here no longer compiles until the Activity, Fragment and private properties are
 * renamed with it.
 */
val Activity.addDownNotify: RelativeLayout
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.addDownNotify, RelativeLayout::class.java)
val Fragment.addDownNotify: RelativeLayout
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.addDownNotify, RelativeLayout::class.java)
private val AndroidExtensions.addDownNotify: RelativeLayout
     get() = findViewByIdCached(this, R.id.addDownNotify, RelativeLayout::class.java)
val Activity.lv_textbooks_content: ListView
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.lv_textbooks_content, ListView::class.java)
val Fragment.lv_textbooks_content: ListView
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.lv_textbooks_content, ListView::class.java)
private val AndroidExtensions.lv_textbooks_content: ListView
     get() = findViewByIdCached(this, R.id.lv_textbooks_content, ListView::class.java)
val Activity.showChacheSize: RelativeLayout
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.showChacheSize, RelativeLayout::class.java)
val Fragment.showChacheSize: RelativeLayout
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.showChacheSize, RelativeLayout::class.java)
private val AndroidExtensions.showChacheSize: RelativeLayout
     get() = findViewByIdCached(this, R.id.showChacheSize, RelativeLayout::class.java)
/**
 * This property returns a ProgressFrameLayout from the tool_core view package, so callers get that
 * type's members without casting.
 */
val Activity.state_layout: ProgressFrameLayout
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)
val Fragment.state_layout: ProgressFrameLayout
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)
private val AndroidExtensions.state_layout: ProgressFrameLayout
     get() = findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)
val Activity.textdownCachesize: TextView
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.textdownCachesize, TextView::class.java)
val Fragment.textdownCachesize: TextView
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.textdownCachesize, TextView::class.java)
private val AndroidExtensions.textdownCachesize: TextView
     get() = findViewByIdCached(this, R.id.textdownCachesize, TextView::class.java)
/**
 * textdownCachesizetoGo and textdownCachesizetoGo1 are separate ids with different types, a
 * TextView and an ImageView, so only the suffix tells them apart at call sites.
 */
val Activity.textdownCachesizetoGo: TextView
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.textdownCachesizetoGo, TextView::class.java)
val Fragment.textdownCachesizetoGo: TextView
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.textdownCachesizetoGo, TextView::class.java)
private val AndroidExtensions.textdownCachesizetoGo: TextView
     get() = findViewByIdCached(this, R.id.textdownCachesizetoGo, TextView::class.java)
val Activity.textdownCachesizetoGo1: ImageView
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.textdownCachesizetoGo1, ImageView::class.java)
val Fragment.textdownCachesizetoGo1: ImageView
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.textdownCachesizetoGo1, ImageView::class.java)
private val AndroidExtensions.textdownCachesizetoGo1: ImageView
     get() = findViewByIdCached(this, R.id.textdownCachesizetoGo1, ImageView::class.java)
/**
 * This property returns a ProgressBar, whose maximum defaults to 100 unless the layout or calling
 * code sets another, so progress values passed through it follow that range.
 */
val Activity.textdownpro: ProgressBar
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.textdownpro, ProgressBar::class.java)
val Fragment.textdownpro: ProgressBar
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.textdownpro, ProgressBar::class.java)
private val AndroidExtensions.textdownpro: ProgressBar
     get() = findViewByIdCached(this, R.id.textdownpro, ProgressBar::class.java)
