/*
 * Adapts an Activity to AndroidExtensionsComponent. View lookup goes straight to the activity.
 * When a LifecycleOwner activity is destroyed, both callbacks run, view first, then component.
 */
package com.cytavel.kace

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner

class AndroidExtensionsActivity(
    private val activity: Activity,
    onViewDestroy: () -> Unit,
    onComponentDestroy: () -> Unit
) : AndroidExtensionsComponent {
    init {
        // An Activity that is not a LifecycleOwner gets no observer, so neither callback ever runs
        // for it.
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(object : KaceLifecycleObserver() {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    onViewDestroy()
                    onComponentDestroy()
                }
            })
        }
    }

    override fun <V : View> findViewById(id: Int): V? {
        return activity.findViewById<V>(id)
    }
}
