package kotlinx.android.synthetic.main.sc_home_hot_topic_view_item

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The row ids tv_number, tv_join and tv_content come from the item layout. The Activity and
 * Fragment versions still require the receiver to implement ViewContainer.
 */
public inline val Activity.tv_number: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_number, TextView::class.java)
    }

/**
 * If the Fragment does not implement ViewContainer, the cast throws before any lookup happens.
 */
public inline val Fragment.tv_number: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_number, TextView::class.java)
    }

private inline val ViewContainer.tv_number: TextView
    get() = findViewByIdCached(this, R.id.tv_number, TextView::class.java)

public inline val Activity.tv_join: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_join, TextView::class.java)
    }

public inline val Fragment.tv_join: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_join, TextView::class.java)
    }

private inline val ViewContainer.tv_join: TextView
    get() = findViewByIdCached(this, R.id.tv_join, TextView::class.java)

/**
 * The tv_content name is also declared in this package by other layout files only through separate
 * imports, so the import decides which binding is used.
 */
public inline val Activity.tv_content: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_content, TextView::class.java)
    }

public inline val Fragment.tv_content: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_content, TextView::class.java)
    }

private inline val ViewContainer.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)
