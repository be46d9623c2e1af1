package kotlinx.android.synthetic.main.sc_home_hot_topic_view

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

public inline val Activity.rv_hot_topic: RecyclerView
    get() {
        // This fails with ClassCastException if the Activity is not a ViewContainer. The id must belong to
        // the layout the owner shows, or the cached lookup cannot find it.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.rv_hot_topic, RecyclerView::class.java)
    }

public inline val Fragment.rv_hot_topic: RecyclerView
    get() {
        // The Fragment itself is cast, not its view, so the Fragment class has to implement ViewContainer.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.rv_hot_topic, RecyclerView::class.java)
    }

private inline val ViewContainer.rv_hot_topic: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_hot_topic, RecyclerView::class.java)

public inline val Activity.tv_hot_topic: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_hot_topic, TextView::class.java)
    }

public inline val Fragment.tv_hot_topic: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_hot_topic, TextView::class.java)
    }

private inline val ViewContainer.tv_hot_topic: TextView
    get() = findViewByIdCached(this, R.id.tv_hot_topic, TextView::class.java)

/**
 * tv_shrink follows the same cast-then-cached-lookup rule as the other getters in this file. The
 * requested class is TextView, so the view behind the id is expected to be one.
 */
public inline val Activity.tv_shrink: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_shrink, TextView::class.java)
    }

public inline val Fragment.tv_shrink: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_shrink, TextView::class.java)
    }

private inline val ViewContainer.tv_shrink: TextView
    get() = findViewByIdCached(this, R.id.tv_shrink, TextView::class.java)
