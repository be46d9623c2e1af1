package kotlinx.android.synthetic.main.ai_fragment_otherclass

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ListView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity receiver is cast to ViewContainer before lookup, so calling this on an Activity that is not
 * a ViewContainer throws ClassCastException rather than returning null.
 */
val Activity.listView: android.widget.ListView get() = (this as ViewContainer).findViewByIdCached(this, R.id.listView, ListView::class.java)
/**
 * Same cast applies to a Fragment: it must itself be a ViewContainer for this accessor to work.
 */
val Fragment.listView: android.widget.ListView get() = (this as ViewContainer).findViewByIdCached(this, R.id.listView, ListView::class.java)
/**
 * Private overload for ViewContainer receivers skips the cast and calls findViewByIdCached directly.
 */
private val ViewContainer.listView: android.widget.ListView get() = findViewByIdCached(this, R.id.listView, ListView::class.java)


/**
 * The result type is non-null, so the view with this id must exist in the inflated layout.
 */
val Activity.ll_empty_layout: android.widget.LinearLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_empty_layout, LinearLayout::class.java)
val Fragment.ll_empty_layout: android.widget.LinearLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_empty_layout, LinearLayout::class.java)
private val ViewContainer.ll_empty_layout: android.widget.LinearLayout get() = findViewByIdCached(this, R.id.ll_empty_layout, LinearLayout::class.java)
