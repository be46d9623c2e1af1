package com.cytavel.kace

import android.app.Activity
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The cached lookup an Activity or Fragment delegates to (`AndroidExtensions by
 * AndroidExtensionsImpl()`). The cache is bound to the owner of the first lookup and dropped when
 * that owner's view is destroyed.
 */
class AndroidExtensionsImpl : AndroidExtensions {
    private val cache = SparseArray<View>()
    private var component: AndroidExtensionsComponent? = null

    /**
     * A view missing from the layout is not cached and comes back as null, as the synthetic
     * accessors did, although the declared type is non-null.
     */
    override fun <T : View> findViewByIdCached(owner: ViewContainer, id: Int, viewClass: Class<T>): T {
        val cached = cache.get(id)
        if (cached != null) {
            return viewClass.cast(cached)
        }
        val component = component ?: createComponent(owner).also { component = it }
        val view = component.findViewById<View>(id)
        if (view != null) {
            cache.put(id, view)
        }
        return uncheckedCast(viewClass.cast(view))
    }

    /** A cast to a type that may be null checks nothing, so a missing view passes as null. */
    @Suppress("UNCHECKED_CAST")
    private fun <R> uncheckedCast(view: View?): R = view as R

    private fun createComponent(owner: ViewContainer): AndroidExtensionsComponent = when (owner) {
        is Activity -> AndroidExtensionsActivity(owner, ::onViewDestroy, ::onComponentDestroy)
        is Fragment -> AndroidExtensionsFragment(owner, ::onViewDestroy, ::onComponentDestroy)
        else -> throw IllegalArgumentException("Not an Activity or Fragment: ${owner.javaClass.name}")
    }

    private fun onViewDestroy() {
        cache.clear()
    }

    private fun onComponentDestroy() {
        cache.clear()
        component = null
    }
}
