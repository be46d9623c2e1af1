/*
 * Lets an Activity or a Fragment reach a back icon, two texts and a RecyclerView by id. Each
 * getter casts the receiver to ViewContainer and calls findViewByIdCached with the receiver, the
 * luntan R.id and the declared class.
 */
package kotlinx.android.synthetic.main.lt_actvity_choose

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewContainer
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R

/**
 * View accessors of layout lt_actvity_choose: the receiver (an Activity or Fragment) must implement
 * com.cytavel.kace.AndroidExtensions; each lookup is cached by the kace runtime.
 */
val Activity.lt_sendtopic_back_view: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopic_back_view, IconFontTextView::class.java)

/**
 * The same property name and id are declared in package lt_activity_sendtopic. Importing both
 * packages in one file makes the name ambiguous unless one import is aliased.
 */
val Fragment.lt_sendtopic_back_view: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopic_back_view, IconFontTextView::class.java)

val Activity.lt_sendtopic_push: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopic_push, TextView::class.java)

val Fragment.lt_sendtopic_push: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopic_push, TextView::class.java)

/**
 * lt_sendtopic_push and lt_sendtopic_push_view are different ids, both typed TextView, so using
 * one in place of the other finds a different view.
 */
val Activity.lt_sendtopic_push_view: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopic_push_view, TextView::class.java)

val Fragment.lt_sendtopic_push_view: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_sendtopic_push_view, TextView::class.java)

val Activity.lt_RecyclerView_choosetype: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_RecyclerView_choosetype, RecyclerView::class.java)

val Fragment.lt_RecyclerView_choosetype: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_RecyclerView_choosetype, RecyclerView::class.java)

