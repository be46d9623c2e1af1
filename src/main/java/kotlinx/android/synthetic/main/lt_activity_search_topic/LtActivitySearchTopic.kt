/*
 * Lets an Activity or a Fragment reach a back icon, a text field, a submit icon, and a record
 * title and list, each by casting the receiver to ViewContainer and looking the id up through
 * findViewByIdCached. The getters hold no field, so each read makes a fresh call. A receiver that
 * lacks ViewContainer fails the cast with ClassCastException.
 */
package kotlinx.android.synthetic.main.lt_activity_search_topic

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewContainer
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R

/**
 * View accessors of layout lt_activity_search_topic: the receiver (an Activity or Fragment) must implement
 * com.cytavel.kace.AndroidExtensions; each lookup is cached by the kace runtime.
 */
val Activity.lt_activity_search_topic_itv: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_search_topic_itv, IconFontTextView::class.java)

val Fragment.lt_activity_search_topic_itv: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_search_topic_itv, IconFontTextView::class.java)

/**
 * R.id holds one value per id name across the module, so this lookup uses the same id wherever a
 * layout reuses lt_sq_fragment_forum_search_view_et. Which view comes back depends on the
 * receiver's view tree.
 */
val Activity.lt_sq_fragment_forum_search_view_et: EditText
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sq_fragment_forum_search_view_et, EditText::class.java)

val Fragment.lt_sq_fragment_forum_search_view_et: EditText
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sq_fragment_forum_search_view_et, EditText::class.java)

val Activity.lt_sq_fragment_forum_search_view_sbt_itv: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sq_fragment_forum_search_view_sbt_itv, IconFontTextView::class.java)

val Fragment.lt_sq_fragment_forum_search_view_sbt_itv: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sq_fragment_forum_search_view_sbt_itv, IconFontTextView::class.java)

val Activity.lt_activity_search_topic_record_tv: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_search_topic_record_tv, TextView::class.java)

val Fragment.lt_activity_search_topic_record_tv: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_search_topic_record_tv, TextView::class.java)

/**
 * Returned as a plain RecyclerView, so callers that need a subclass's members must cast.
 */
val Activity.lt_activity_search_topic_record_rv: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_search_topic_record_rv, RecyclerView::class.java)

val Fragment.lt_activity_search_topic_record_rv: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_search_topic_record_rv, RecyclerView::class.java)

