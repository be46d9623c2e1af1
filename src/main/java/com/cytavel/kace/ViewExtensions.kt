package com.cytavel.kace

import android.view.View

/**
 * Lookup below a View receiver, for the `.view` accessors. A plain View has no lifecycle that
 * would tell when a cache goes stale, so each read searches the receiver's tree.
 */
object ViewExtensions {
    @JvmStatic
    fun <T : View> findViewByIdCached(view: View, id: Int, viewClass: Class<T>): T {
        // A view missing from the tree comes back as null, as the synthetic accessors did.
        return viewClass.cast(view.findViewById(id))
    }
}
